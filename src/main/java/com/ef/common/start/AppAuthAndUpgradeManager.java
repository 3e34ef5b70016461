package com.ef.common.start;

import android.content.Context;

import com.ef.common.login.LoginByRestFul;
import com.ef.common.login.LoginByRestFulManager;
import com.jaltatec.constant.EnvironmentVariable;

import java.util.HashMap;

/**
 * Holds the login and upgrade URLs, and logs in again silently with the stored account before
 * checking the versions (the home screen does this when it opens).
 */
public class AppAuthAndUpgradeManager {

    private static String loginUrl = "";
    private static String upgradeUrl = "";

    private final Context context;

    private AppAuthAndUpgradeManager(Context context) {
        this.context = context;
    }

    public static AppAuthAndUpgradeManager with(Context context) {
        return new AppAuthAndUpgradeManager(context);
    }

    public static void setUrl(String login, String upgrade) {
        loginUrl = login;
        upgradeUrl = upgrade;
    }

    public static String getLoginUrl() {
        return loginUrl;
    }

    public static String getUpgradeUrl() {
        return upgradeUrl;
    }

    /** Logs in again without a dialog, then checks the app and resource versions silently. */
    public void silentLoginAndCheckVersion() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", EnvironmentVariable.getUserName());
        params.put("passWord", EnvironmentVariable.getPassword());
        new LoginByRestFulManager(LoginByRestFul.TYPE_NOT_LOGIN).loginBegin(context, loginUrl, params);
        AppVersionManager.with(context).checkAppAndResVersion(AppVersionManager.CHECK_TYPE_SILENT);
    }
}
