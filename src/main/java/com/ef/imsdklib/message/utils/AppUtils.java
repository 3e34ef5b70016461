/*
 * Holds the process-wide Application and derives app and device facts from it: version name and
 * code, a device ID that persists across launches, the device's market name, declared-and-granted
 * permissions and the UI locale. init must run before any other method, because the lookups
 * dereference the stored Application and throw NullPointerException while it is unset. The device
 * ID is cached in SharedPreferences through SPUtils. Two lookups reach a hidden framework class
 * and an optional library by reflection, and each falls back to a default when its target is
 * absent.
 */
package com.ef.imsdklib.message.utils;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.ef.imsdklib.message.common.IMContext;
import com.ef.imsdklib.message.common.IMLog;
import com.pf.utilcode.util.ReflectUtils;
import com.pf.utilcode.util.SPUtils;
import com.pf.utilcode.util.StringUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.UUID;

/**
 * app相关，获取app版本
 */
public class AppUtils {

    private static final String TAG = "AppUtils";
    /**
     * Set by the first init call and never replaced; it stays null until then.
     */
    private static Application sApplication;
    private static long startTime = System.currentTimeMillis();

    private AppUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 初始化工具类
     *
     * @param context 上下文
     */
    public static void init(final Context context) {
        // Calling getApplicationContext means an Activity or Service context still stores the
        // Application itself, not the short-lived component.
        init((Application) context.getApplicationContext());
    }

    /**
     * 初始化工具类
     *
     * @param app 应用
     */
    public static void init(final Application app) {
        // Only the first call takes effect; a later call with another Application is ignored.
        if (sApplication == null) {
            sApplication = app;
        }
    }

    /**
     * 获取Application
     *
     * @return Application
     */
    public static Application getApp() {
        return sApplication;
    }

    /**
     * 获取应用程序版本名称信息
     *
     * @return 当前应用的版本名称
     */
    public static String getAppVersionName() {
        return getAppVersionName(sApplication.getPackageName());
    }

    /**
     * 获取应用程序版本名称信息
     *
     * @param packageName 包名
     * @return 当前应用的版本名称
     */
    public static String getAppVersionName(final String packageName) {
        // An empty or null package name gives "" without a PackageManager call, and so does an
        // uninstalled package; a null PackageInfo gives null instead.
        if (TextUtils.isEmpty(packageName)) return "";

        try {
            PackageManager pm = sApplication.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(packageName, 0);
            return pi == null ? null : pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * 获取app的versioncode
     *
     * @return int
     */
    public static int getAppVersionCode() {
        return getAppVersionCode(getApp().getPackageName());
    }

    /**
     * 获取app的versioncode
     *
     * @param packageName 包名
     * @return 版本号
     */
    public static int getAppVersionCode(final String packageName) {
        // A name rejected by StringUtils.isSpace gives -1, the same value as an uninstalled
        // package, so callers cannot tell the two cases apart.
        if (StringUtils.isSpace(packageName)) return -1;
        try {
            PackageManager pm = getApp().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(packageName, 0);
            return pi == null ? -1 : pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return -1;
    }


    /**
     * 获取android_id 唯一标识
     *
     * @return android_id
     */

    public static String getAndroidID() {
        String android_id = null;
        // A stored ID takes precedence, so after the first call the same value is returned even if
        // the system ANDROID_ID later changes.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("devopsAndroidID", ""))) {
            return SPUtils.getInstance().getString("devopsAndroidID", "");
        }

        android_id = Settings.Secure.getString(getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
        // An empty system ID, or one containing either listed substring, is replaced by a random
        // UUID; removing the dashes leaves 32 hex characters.
        if (TextUtils.isEmpty(android_id) || android_id.contains("123456") || android_id.contains("0000000000000000")) {
            IMLog.i(TAG, "androidid为uuid");
            UUID uuid = UUID.randomUUID();
            String androidid = uuid.toString().replaceAll("-", "");
            SPUtils.getInstance().put("devopsAndroidID", androidid);
            android_id = androidid;
        } else {
            // The accepted system ID is stored as well, so both paths fill the cache and the check
            // above returns early on the next call.
            SPUtils.getInstance().put("devopsAndroidID", android_id);
        }
        return android_id;
    }

    /**
     * 获取设备市场名称
     *
     * @return 设备市场名称或者设备名
     */
    public static String getDeviceName() {
        String marketName = Build.MODEL;
        try {
            // SystemProperties is a hidden framework class, so it is reached by reflection; its
            // get(key, default) is static, so the receiver passed to invoke is ignored.
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method get = systemProperties.getDeclaredMethod("get", String.class, String.class);
            marketName = (String) get.invoke(systemProperties, "ro.product.marketname", "");
            // An empty market-name property falls back to the model property, and if that is also
            // empty the result is "". Build.MODEL is returned only when reflection fails before
            // the first invoke returns.
            if (TextUtils.isEmpty(marketName)) {
                marketName = (String) get.invoke(systemProperties, "ro.product.model", "");
            }
        } catch (InvocationTargetException | NoSuchMethodException | IllegalAccessException | ClassNotFoundException e) {
            IMLog.i(TAG, e.toString());
        }
        return marketName;
    }


    /**
     * 获取某个应用的 所有权限
     */
    public static String[] getAppPermissions(String packname) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = getApp().getPackageManager().getPackageInfo(packname, PackageManager.GET_PERMISSIONS);
            // requestedPermissions can be null when the manifest requests none; any failure,
            // including an unknown package, also gives null.
            return packageInfo.requestedPermissions;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 是否有某个权限
     */
    private static boolean checkHasPermission(String permission) {
        // A null or blank name is rejected before any PackageManager work.
        if (permission == null || permission.trim().length() <= 0) {
            return false;
        }
        try {
            // Checks that the manifest requests the permission and that it was granted.
            String[] permissions = getAppPermissions(getApp().getPackageName());
            // A null list, whether from no requested permissions or a failed lookup, gives false.
            if (permissions == null) {
                return false;
            }
            for (String per : permissions) {
                if (permission.equals(per)) {
                    return getApp().checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return false;
    }

    /**
     * 是否有权限读日志
     */
    public static boolean canReadLogs() {
        return checkHasPermission(Manifest.permission.READ_LOGS);
    }

    /**
     * 获取语言
     */
    public static String getLocale() {
        //如果工程使用了多语言库，需要使用语言库来获取语言
        try {
            // The language library is looked up by class name; when it is absent ReflectUtils
            // throws ReflectException and the method returns "zh_CN".
            Object obj = ReflectUtils.reflect("com.ef.frame.language.MultiLanguageUtil").method("getSetLanguageLocale", IMContext.getInstance().getApplicationContext()).get();
            Locale locale = (Locale) obj;
            String language = locale.getLanguage();
            // The country is appended only when it is non-empty, for example "en_US" for English
            // in the United States or just "en" for a locale without a region.
            if (locale.getCountry() != null && !TextUtils.isEmpty(locale.getCountry())) {
                language = language + "_" + locale.getCountry();
            }
            return language;
        } catch (ReflectUtils.ReflectException e) {
            IMLog.e(TAG, "未获取到MultiLanguageUtil语言配置");
        }
        return "zh_CN";
    }
}
