/*
 * Wraps two REST calls, login and password change, through TCommonRequestManager, tagged with TAG
 * so that cannelRequest can drop them. Results reach the caller as an integer type code: 0 with
 * the raw response body, 2 with a localized network-failure message, or 3 when no address is
 * configured.
 */
package com.ef.common.http;

import android.content.Context;

import com.ef.chat.R;
import com.ef.common.BaseRequestManager;
import com.ef.common.TCommonRequestManager;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.pf.utilcode.util.StringUtils;

import java.util.HashMap;

/**
 * 用于网络请求http
 */
public class RequestHttpDataUtil {
    public static final String TAG = "RequestHttpDataUtil";
    /**
     * 利用restful服务登录
     *
     * @param context
     * @param url
     * @param params
     * @param loginByRestFulCallBack
     */
    public static void loginByRestFul(Context context, String url, HashMap<String, String> params, final RequestHttpDataUtil.LoginByRestFulCallBack loginByRestFulCallBack) {
        // Defaults the request method to GET.
        loginByRestFul(context, url, params, loginByRestFulCallBack, "GET");
    }

    @Deprecated
    public static void loginByRestFul(Context context, String url, HashMap<String, String> params, final RequestHttpDataUtil.LoginByRestFulCallBack loginByRestFulCallBack, String requestType) {
        // Here the callback is used without a null check, so it must not be null when the url may
        // be empty.
        if (StringUtils.isEmpty(url)) {
            loginByRestFulCallBack.loginResponse(3, "请设置登录地址");//请设置登录地址
            return;
        }

        // Every failure goes through onReqFailedWithError, which ignores the status, exception and
        // body and always reports type 2; the single-argument overload is left empty.
        BaseRequestManager.ReqFullCallBack reqCallBack = new BaseRequestManager.ReqFullCallBack<String>() {

            @Override
            public void onReqSuccess(String result) {
                if (loginByRestFulCallBack != null) {
                    loginByRestFulCallBack.loginResponse(0, result);
                }
            }

            @Override
            public void onReqFailedWithError(int errorStatus, Throwable ex, String response) {
                if (loginByRestFulCallBack != null) {

                    loginByRestFulCallBack.loginResponse(2, ResStringUtil.getString(R.string.wechatview_network_connect_fail));//网络连接失败
                }
            }

            @Override
            public void onReqFailed(String errorMsg) {

            }
        };
        // Only the exact string "GET" selects GET; "get", null or anything else sends a POST.
        if ("GET".equals(requestType)) {
            TCommonRequestManager.getInstance().requestGetByAsyn(TAG, url, params, reqCallBack);
        } else {
            TCommonRequestManager.getInstance().requestPostByAsyn(TAG, url, params, reqCallBack);
        }

    }

    /**
     * 密码重置
     *
     * @param userId
     * @param passWord
     * @param newPassWord
     * @param alertPassWordByRestFulCallBack
     */
    public static void alertPassWordByRestFul(final Context context, String userId, String passWord, String newPassWord, final AlertPassWordByRestFulCallBack alertPassWordByRestFulCallBack) {
        // The password change goes to the configured RestfulInterface base with "/changePass"
        // appended.
        String loginUrl_Partern = EnvironmentVariable.getProperty("RestfulInterface", "");//RestFul接口地址
        if (loginUrl_Partern.equals("")) {
            // As with login, this path calls the callback without a null check.
            alertPassWordByRestFulCallBack.signResponse(3, ResStringUtil.getString(R.string.wechatview_please_set_update_password));//请设置密码修改地址
            return;
        }

        String changePassWord_Url_Patern = loginUrl_Partern + "/changePass";

        HashMap<String, String> params = new HashMap<String, String>();
        // The old and new passwords travel as parameters of a GET request.
        params.put("userId", userId);
        params.put("passWord", passWord);
        params.put("newPassWord", newPassWord);
        TCommonRequestManager.getInstance(context).requestGetByAsyn(TAG, changePassWord_Url_Patern, params, new BaseRequestManager.ReqCallBack<String>() {
            @Override
            public void onReqFailed(String errorMsg) {
                if (alertPassWordByRestFulCallBack != null) {
                    alertPassWordByRestFulCallBack.signResponse(2, ResStringUtil.getString(R.string.wechatview_network_connect_fail));//网络连接失败
                }
            }

            @Override
            public void onReqSuccess(String result) {
                if (alertPassWordByRestFulCallBack != null) {
                    alertPassWordByRestFulCallBack.signResponse(0, result);
                }
            }
        });
    }

    /**
     * 取消网络请求
     */
    public static void cannelRequest() {
        // Cancels every pending request tagged with TAG, covering both login and password change.
        TCommonRequestManager.cannelRequest(TAG);
    }

    /**
     * 利用restful服务登录
     */
    public interface LoginByRestFulCallBack {
        /**
         * type is 0 on success with the raw response, 2 on network failure, and 3 when the login
         * address is empty.
         */
        void loginResponse(int type, String response);
    }

    /**
     * 密码重置的回调方法
     */
    public interface AlertPassWordByRestFulCallBack {
        /**
         * Uses the same codes as login: 0 success with the raw result, 2 network failure, 3 no
         * address configured.
         */
        void signResponse(int type, String result);
    }
}
