/*
 * Decides whether this device should use a vendor push channel. A config switch must be on first.
 * The manufacturer and model strings, read once when the class loads, are then matched by the
 * isSupport methods. isSupportPush tries isSupportHuaWeiPush first and returns its verdict at
 * once, so a matching device skips every later check. Some checks need extra proof: a system
 * property level, a manifest meta-data key, or two config values.
 */
package com.jaltatec.activity;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.AppContext;
import com.pf.utilcode.util.DeviceUtils;

import java.lang.reflect.Method;

/**
 * 手机推送工具类
 */
public class MobilePushUtils {
    private static final String TAG = "MobilePushUtils";
    /**
     * Spaces become hyphens so that a model reported as "Nexus 6P" matches the "Nexus-6P" literal
     * below; both values are fixed for the life of the process.
     */
    public static String deviceCompany = DeviceUtils.getManufacturer().replace(" ", "-");
    public static String deviceModel = DeviceUtils.getModel().replace(" ", "-");

    /**
     * 是否支持推送
     */
    public static boolean isSupportPush() {
        //是否配置push信息
        String isSupportPush = EnvironmentVariable.getProperty("isSupportPush", "0");
        // The default of "0" means push stays off unless isSupportPush is set to exactly "1".
        if (!"1".equals(isSupportPush)) {
            return false;
        }
        //华为推送
        if (isSupportHuaWeiPush()) {
            int value = getEMUIVersion();
            // Returns here either way, so on this branch a level below 9 gives false without
            // trying later checks; an unreadable level counts as 0 and also gives false.
            if (value >= 9) {
                return true;
            } else {
                return false;
            }
        }
        //小米推送
        if ("Xiaomi".equalsIgnoreCase(deviceCompany)) {
            // Repeats the test from isSupportXiaoMiPush inline.
            return true;
        }
        //vivo推送
        if (isSupportVivoPush()) {
            return true;
        }
        //oppo推送
        if (isSupportOppoPush()) {
            return true;
        }
        //荣耀推送
        if (isSupportHonorPush()) {
            return true;
        }
        return false;
    }

    //是否支持华为推送
    public static boolean isSupportHuaWeiPush() {
        //华为push 的判断方式
        if ("HUAWEI".equalsIgnoreCase(deviceCompany)) {
            //Nexus 6P单独标记不兼容华为push
            if ("Nexus-6P".equalsIgnoreCase(deviceModel)) {
                // This one model is excluded even though its manufacturer string matches.
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * 是否支持荣耀推送
     */
    public static boolean isSupportHonorPush() {
        // The comparison ignores case, as every manufacturer test in this class does.
        if ("honor".equalsIgnoreCase(deviceCompany)) {
            return true;
        }else {
            return false;
        }
    }
    /**
     * 是否支持小米推送
     */
    public static boolean isSupportXiaoMiPush(){
        if ("Xiaomi".equalsIgnoreCase(deviceCompany)){
            return true;
        }else {
            return false;
        }
    }

    /**
     * 获取emui版本号
     */
    private static int getEMUIVersion() {
        // Stays 0 when reflection fails or the property is empty, since Integer.parseInt("")
        // throws and is caught.
        int emui_version_code = 0;
        try {
            // SystemProperties is a hidden platform class, so its static get is reached through
            // reflection; the cls receiver passed to invoke is ignored for a static method.
            Class<?> cls = Class.forName("android.os.SystemProperties");
            Method method = cls.getDeclaredMethod("get", String.class);
            emui_version_code = Integer.parseInt((String) method.invoke(cls, "ro.build.hw_emui_api_level"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return emui_version_code;
    }

    //是否支持vivo推送
    public static boolean isSupportVivoPush() {
        if ("vivo".equalsIgnoreCase(deviceCompany)) {
            // Devices below API 23 fall through to false even when the manufacturer matches.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String vivoPushKey = "";
                try {
                    PackageManager pm = AppContext.getInstance().getPackageManager();
                    ApplicationInfo appInfo = pm.getApplicationInfo(AppContext.getInstance().getPackageName(), PackageManager.GET_META_DATA);
                    // metaData is null when the manifest has no meta-data, and the resulting
                    // NullPointerException is caught and returns false.
                    vivoPushKey = appInfo.metaData.getString("com.vivo.push.api_key");
                    if (TextUtils.isEmpty(vivoPushKey)) {
                        Log.e(TAG, "未配置vivoPushKey信息,不支持vivo推送" + vivoPushKey);
                        return false;
                    }
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(TAG, "不支持vivo推送");
                    return false;
                }
            }
        }
        return false;
    }

    //是否支持oppo推送
    public static boolean isSupportOppoPush() {
        String appKey = EnvironmentVariable.getProperty("oppoPushAppKey", "");
        String appSecret = EnvironmentVariable.getProperty("oppoPushAppSecret", "");
        // Both config values are required before the manufacturer is even checked, so a missing
        // key disables this channel on every device.
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appSecret)) {
            return false;
        }
        // Logged at error level on every call that gets past the key check.
        Log.e(TAG, "deviceCompany:" + deviceCompany);
        if ("oppo".equalsIgnoreCase(deviceCompany)) {
            return true;
        }
        // Two further manufacturer strings share the same channel as the first.
        if ("realme".equalsIgnoreCase(deviceCompany)) {
            return true;
        }
        if ("oneplus".equalsIgnoreCase(deviceCompany)) {
            return true;
        }
        return false;
    }
}
