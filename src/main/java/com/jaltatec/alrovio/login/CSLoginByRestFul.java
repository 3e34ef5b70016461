package com.jaltatec.alrovio.login;

import android.content.Context;

import com.ef.common.BaseRequestManager;
import com.ef.common.TCommonRequestManager;
import com.ef.common.login.LoginByRestFul;
import com.ef.common.login.LoginByRestFulInterface;
import com.ef.util.LoadingDataUtilBlack;
import com.ef.utils.ResStringUtil;
import com.jaltatec.alrovio.utils.CSLoginUtils;
import com.jaltatec.constant.EnvironmentVariable;
import com.pm.app.R;

import java.util.HashMap;

/**
 * This app's REST login (the setting LoginExposedClass, which LoginByRestFulManager loads): the
 * password page's login and home's silent one. Sends the login as LoginByRestFul does and hands
 * the answer to CSLoginUtils.dealLoginResponse, which opens the new-device check, the
 * change-password page for a weak password, or home.
 */
public class CSLoginByRestFul implements LoginByRestFulInterface {

    private final int loginType;

    public CSLoginByRestFul(int loginType) {
        this.loginType = loginType;
    }

    @Override
    public void loginBegin(Context context, final String loginUrl, final String userId, final String passWord) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("passWord", passWord);
        loginBegin(context, loginUrl, params);
    }

    @Override
    public void loginBegin(Context context, final String loginUrl, final HashMap<String, String> params) {
        final String userId = params.get("userId");
        final String passWord = params.get("passWord");
        params.put("appId", EnvironmentVariable.getProperty("APPID"));
        params.put("deviceType", "android");
        if (loginType == LoginByRestFul.TYPE_LOGIN) {
            LoadingDataUtilBlack.show(context, ResStringUtil.getString(R.string.common_text_islogining));
        }
        TCommonRequestManager.getInstance().requestGetByAsyn("CSLoginByRestFul", loginUrl, params,
                new BaseRequestManager.ReqFullCallBack<String>() {
                    @Override
                    public void onReqSuccess(String result) {
                        LoadingDataUtilBlack.dismiss();
                        new CSLoginUtils().dealLoginResponse(context, CSLoginUtils.RESPONSE_NUM_SUCCESS, result,
                                userId, passWord, loginType, false);
                    }

                    @Override
                    public void onReqFailedWithError(int errorCode, Throwable error, String errorMsg) {
                        LoadingDataUtilBlack.dismiss();
                        new CSLoginUtils().dealLoginResponse(context, CSLoginUtils.RESPONSE_NUM_NETWORK_ERROR,
                                ResStringUtil.getString(R.string.common_text_network_error), userId, passWord, loginType, false);
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                    }
                });
    }
}
