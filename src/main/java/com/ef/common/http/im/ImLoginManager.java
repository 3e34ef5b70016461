/*
 * Logs a user in to the IM server with an asynchronous GET request whose parameters describe the
 * user, device, app, language and push support. startLogin first calls getDeviceInfo, which fills
 * this instance's device fields and stores several of them in EnvironmentVariable. It then builds
 * the parameter map and passes reqCallBack to TCommonRequestManager. The supportPush field is
 * fixed in the constructor from MobilePushUtils.isSupportPush. The device fields keep the values
 * from the last getDeviceInfo call, so an instance carries state between logins.
 */
package com.ef.common.http.im;

import android.text.TextUtils;
import android.util.Log;

import com.ef.common.BaseRequestManager;
import com.ef.common.TCommonRequestManager;
import com.ef.common.http.GetHttpUtil;
import com.ef.frame.language.MultiLanguageUtil;
import com.ef.util.MobilePushUtils;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.AppContext;
import com.jaltatec.util.BaseDeviceUtils;
import com.pf.utilcode.util.AppUtils;
import com.pf.utilcode.util.DeviceUtils;
import com.pf.utilcode.util.LogUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

public class ImLoginManager {
    private static final String TAG = "ImLoginManager";

    /**
     * Fixes once, at construction, the supportPush value that is sent along with a device token.
     */
    public ImLoginManager() {
        if (MobilePushUtils.isSupportPush()) {
            supportPush = "1";
        } else {
            supportPush = "0";
        }
    }

    public void startLogin(String userId, String passWord,String deviceToken,BaseRequestManager.ReqCallBack<String> reqCallBack) {

        // Must run before the map is built. The device fields other than appVersion and locale are
        // null until it sets them, and null map values are still put.
        getDeviceInfo();
        // LoginExp is "1" when the property is unset.
        LoginExp= EnvironmentVariable.getProperty("LoginExp","1");

        HashMap<String, String> loginParams = new HashMap<>();
        loginParams.put("userId",userId);//用户ID
        loginParams.put("passWord", passWord);
        loginParams.put("deviceType", "Android");//设备类型
        loginParams.put("deviceVersion", deviceVersion);//设备系统版本号
        loginParams.put("deviceCompany", deviceCompany);//设备厂商
        loginParams.put("deviceModel", deviceModel);//设备型号
        loginParams.put("appVersion", appVersion);//应用版本号
        loginParams.put("deviceId", deviceId);//设备唯一标识
        loginParams.put("deviceClass", deviceClass);//设备类型
        loginParams.put("LoginExp", LoginExp);
        loginParams.put("locale", locale);//当前选择语言

        //添加子应用id
        loginParams.put("subAppId", EnvironmentVariable.getProperty("subAppId", ""));
        //添加设备token 推送使用
        if (MobilePushUtils.isSupportPush()&&!TextUtils.isEmpty(deviceToken)){
            loginParams.put("deviceToken",deviceToken);
            loginParams.put("supportPush",supportPush);
            if (MobilePushUtils.isSupportGooglePush(AppContext.getInstance())){
                LogUtils.e("使用google推送");
                loginParams.put("devicePushWay", "google");
            }

        }else{
            loginParams.put("supportPush","0");
        }

        // Sends the map to ROOTURL plus /IMServer/user/login, tagged with TAG. The outcome arrives
        // through reqCallBack.
        TCommonRequestManager.getInstance().requestGetByAsyn(TAG, GetHttpUtil.ROOTURL+ "/IMServer/user/login",loginParams,reqCallBack);

    }



    /**
     * 获取设备信息
     */
    public void getDeviceInfo() {
        // Spaces become hyphens, so a model named "Pixel 7" is sent as "Pixel-7".
        try {
            //设备系统版本号
            deviceVersion = DeviceUtils.getSDKVersionName().replace(" ", "-");
            //设备厂商
            deviceCompany = DeviceUtils.getManufacturer().replace(" ", "-");
            //设备型号
            deviceModel = BaseDeviceUtils.getDeviceModel().replace(" ", "-");
            //应用版本号
            appVersion = AppUtils.getAppVersionName();
            //设备唯一标识
            deviceId = BaseDeviceUtils.getUniqueId(AppContext.getInstance());
            // A null id becomes empty so the replace calls below and the equality checks are safe
            // to run.
            if (deviceId == null) {
                deviceId = "";
            } else {
                deviceId = deviceId.replace(" ", "-");
            }
            // An id equal to this literal, or an empty id, is replaced by the stored lxDeviceId.
            // If none is stored, a random UUID is generated and saved, so later logins reuse that
            // same value.
            if ("012345678912345".equals(deviceId) || "".equals(deviceId)) {
                deviceId = EnvironmentVariable.getProperty("lxDeviceId", "");
                if ("".equals(deviceId)) {
                    deviceId = UUID.randomUUID().toString();
                    EnvironmentVariable.setProperty("lxDeviceId", deviceId);
                }

            }

            //当前选择语言
            locale = getSystemLocale();

            Log.i("设备唯一id:", deviceId);
            // Shares the collected values through EnvironmentVariable. deviceCompany and locale
            // are not stored there.
            EnvironmentVariable.setProperty("deviceVersion", deviceVersion);
            EnvironmentVariable.setProperty("deviceModel", deviceModel);
            EnvironmentVariable.setProperty("appVersion", appVersion);
            EnvironmentVariable.setProperty("deviceId", deviceId);

        } catch (Exception e) {
            // Any exception stops collection at that step. Fields already set keep their new
            // values, and the rest keep their previous ones.
            LogUtils.e(e);
        }

    }

    /**
     * Builds a tag such as zh_CN from the language chosen in the app, or only the language, such
     * as en, when the locale has no country.
     */
    public static String getSystemLocale() {
        Locale locale = MultiLanguageUtil.getSetLanguageLocale(AppContext.getInstance());
        String language = locale.getLanguage();
        if (locale.getCountry() != null && !TextUtils.isEmpty(locale.getCountry())) {
            language = language + "_" + locale.getCountry();
        }
        return language;
    }


    /**
     * appVersion and locale start empty. The other device fields stay null until getDeviceInfo
     * assigns them.
     */
    private String appVersion = "";
    //系统版本号
    private String deviceVersion;
    //厂商
    private String deviceCompany;
    //设备型号
    private String deviceModel;
    //设备唯一标识
    private String deviceId;
    // 设置语言
    private String locale = "";
    //设备类型
    private final String deviceClass = "phone";
    //是否支持推送（用来接收IM消息）0为不支持。1为支持。默认不支持
    private String supportPush = "0";

    /**
     * Read from the LoginExp property on each startLogin call, and null before the first one.
     */
    private String LoginExp;
}
