/*
 * Sends GET or POST requests to the tcserver path under the TalkChainUrl property through
 * TCommonRequestManager and reports results through NeikongUploadImgRequestCallback.
 * getCommonRequest and postCommonRequest build the URL, pass success text and failure messages
 * straight on, and post a logout event when the tag is 400 and the APPID property equals the
 * special_appid string. neikongCommonRequest wraps the GET path and reduces any failure message to
 * either "UnknownHostException" or "fail".
 */
package com.ef.common.http;

import com.ef.common.BaseRequestManager;
import com.ef.common.TCommonRequestManager;
import com.ef.mobilecomps.R;
import com.ef.model.event.LogoutEvent;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.AppContext;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：上传图片请求工具<br>
 */
public class NeikongUploadImgRequest {
    private static final String TAG = "NeikongUploadImgRequest";
    /**
     * Computed once at class load, so later changes to TalkChainUrl are not picked up.
     */
    public final static String BASE_URL = EnvironmentVariable.getProperty("TalkChainUrl") + "/tcserver";

    /**
     * Example: a failure message containing UnknownHostException reaches the caller as exactly
     * that word, while a timeout message becomes "fail". A null callback drops all results.
     */
    public static void neikongCommonRequest(String methodName, String uri, HashMap<String, String> params, final NeikongUploadImgRequestCallback callback) {
        getCommonRequest(methodName, uri, params, new NeikongUploadImgRequestCallback() {
            @Override
            public void onSuccess(String result) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onFail(String errorMsg) {
                if (callback == null) {
                    return;
                }
                if (errorMsg != null && errorMsg.contains("UnknownHostException")) {
                    callback.onFail("UnknownHostException");
                } else {
                    callback.onFail("fail");
                }
            }
        });

    }

    public static void getCommonRequest(String methodName, String uri, HashMap<String, String> params, final NeikongUploadImgRequestCallback callback) {
        // uri is joined with a slash, so "user/x" gives BASE_URL + "/user/x", and a uri with a
        // leading slash gets a double slash.
        String url = String.format("%s/%s", BASE_URL, uri);

        // methodName fills the first argument slot of the request manager; OpenEthRequest puts its
        // class name there and cancels by that same name.
        TCommonRequestManager.getInstance().requestGetByAsyn(methodName, url, params, new BaseRequestManager.ReqCodeCallBack<String>() {
                    @Override
                    public void onReqSuccess(String result) {
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {

                    }

                    // The callback runs before the logout check. A 400 therefore both reports the
                    // failure and, for the special app id, posts a login-expired logout event.
                    @Override
                    public void onReqFailed(int tag, String errorMsg) {
                        if (callback != null) {
                            callback.onFail(errorMsg);
                        }

                        if (tag == 400&&EnvironmentVariable.getProperty("APPID","").equals(AppContext.getInstance().getString(R.string.special_appid))) {
                            EventBus.getDefault().post(new LogoutEvent(LogoutEvent.TYPE_LOGIN_OUT_OF_DATE));
                        }
                    }
                }
        );
    }

    public static void postCommonRequest(String methodName, String uri, HashMap<String, String> params, final NeikongUploadImgRequestCallback callback) {
        String url = String.format("%s/%s", BASE_URL, uri);
        // Same URL, callback and logout handling as getCommonRequest, but sent as a POST.
        TCommonRequestManager.getInstance().requestPostByAsyn(methodName, url, params, new BaseRequestManager.ReqCodeCallBack<String>() {
                    @Override
                    public void onReqSuccess(String result) {
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {

                    }

                    @Override
                    public void onReqFailed(int tag, String errorMsg) {
                        if (callback != null) {
                            callback.onFail(errorMsg);
                        }
                        if (tag == 400&&EnvironmentVariable.getProperty("APPID","").equals(AppContext.getInstance().getString(R.string.special_appid))) {
                            EventBus.getDefault().post(new LogoutEvent(LogoutEvent.TYPE_LOGIN_OUT_OF_DATE));
                        }
                    }
                }
        );
    }

    public interface NeikongUploadImgRequestCallback {
        //上传成功
        void onSuccess(String photoUrl);

        //上传失败
        void onFail(String errorMsg);
    }


}
