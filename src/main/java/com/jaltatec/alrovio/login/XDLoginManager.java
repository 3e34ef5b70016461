package com.jaltatec.alrovio.login;

import android.content.Context;

import com.ef.common.BaseRequestManager;
import com.ef.common.TCommonRequestManager;
import com.jaltatec.constant.EnvironmentVariable;

import java.util.HashMap;

/**
 * Logs in to the app's server with a Cydevio (4A) access token, in the same request form as the
 * REST password login, so CSLoginUtils.dealLoginResponse can read the answer.
 */
public class XDLoginManager {

    /**
     * Sends userId, passWord, turingCode, xdaccessToken, loginType, appId and deviceType to
     * loginUrl; the answer goes to callBack.
     */
    public void loginAlrovio(Context context, String xdaccessToken, String loginUrl, String userName,
                             String passWord, String turingCode, int loginType,
                             BaseRequestManager.ReqFullCallBack<String> callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userName);
        params.put("passWord", passWord);
        params.put("turingCode", turingCode);
        params.put("xdaccessToken", xdaccessToken);
        params.put("loginType", String.valueOf(loginType));
        params.put("appId", EnvironmentVariable.getProperty("APPID"));
        params.put("deviceType", "android");
        TCommonRequestManager.getInstance().requestGetByAsyn("XDLoginManager", loginUrl, params, callBack);
    }
}
