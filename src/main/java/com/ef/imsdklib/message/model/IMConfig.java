/*
 * Holds the settings the IM client is started with: app and sub-app ids, the IM user's id and
 * password, device id, push token, server base URL, log level and push options. Only getPushToken
 * and getDeviceId add fallbacks; the other getters return what was set or the field defaults.
 */
package com.ef.imsdklib.message.model;

import android.util.Log;

import com.ef.imsdklib.message.utils.AppUtils;

/**
 * JFMessage的配置参数对象
 */

public class IMConfig {

    private static final String TAG = "IMConfig";
    private String appId;
    /**
     * Defaults: subAppId is an empty string, imUserId is "0" and logLevel is Log.INFO, so these
     * getters return a value even if never set.
     */
    private String subAppId = "";
    private String imUserId = "0";
    private String deviceId;
    private String imPassword;
    private String pushToken;
    private String imServerBaseUrl;
    private int logLevel = Log.INFO;
    private boolean supportPush;
    private boolean supportGooglePush;
    private boolean isDecentrationServer;

    public String getImUserId() {
        return imUserId;
    }

    public void setImUserId(String imUserId) {
        this.imUserId = imUserId;
    }

    public String getImPassword() {
        return imPassword;
    }

    public void setImPassword(String imPassword) {
        this.imPassword = imPassword;
    }

    public String getPushToken() {
        // A null token comes back as an empty string, so callers can pass it on without a null
        // check.
        if (pushToken == null)
            return "";
        return pushToken;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }


    public String getDeviceId() {
        // When unset, the Android ID from AppUtils is fetched and stored, so the warning is logged
        // only on the first call; if that call also returns null, the fallback runs again next
        // time.
        if (deviceId == null) {
            Log.w(TAG, "deviceId未设置，使用AppUtils.getAndroidID()");
            deviceId = AppUtils.getAndroidID();
        }
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getSubAppId() {
        return subAppId;
    }

    public void setSubAppId(String subAppId) {
        this.subAppId = subAppId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getImServerBaseUrl() {
        return imServerBaseUrl;
    }

    public void setImServerBaseUrl(String imServerBaseUrl) {
        this.imServerBaseUrl = imServerBaseUrl;
    }

    public int getLogLevel() {
        return logLevel;
    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    public boolean isSupportPush() {
        return supportPush;
    }

    public void setSupportPush(boolean supportPush) {
        this.supportPush = supportPush;
    }

    public boolean isSupportGooglePush() {
        return supportGooglePush;
    }

    public void setSupportGooglePush(boolean supportGooglePush) {
        this.supportGooglePush = supportGooglePush;
    }

    public boolean isDecentrationServer() {
        return isDecentrationServer;
    }

    public void setDecentrationServer(boolean decentrationServer) {
        isDecentrationServer = decentrationServer;
    }
}
