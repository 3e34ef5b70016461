/*
 * Handles a page's back request. If closeWindow is true it closes the hosting Activity; otherwise
 * it steps back in WebView history, or closes the Activity when there is no history, and answers
 * success either way.
 */
package com.lb.webcore.handler;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import com.lb.webcore.jsbridge.core.BridgeHandler;
import com.lb.webcore.jsbridge.core.CallBackFunction;

import org.json.JSONObject;

/**
 * Js返回上一页控制
 *
 */
public class NavigateBackControlBridgeHandler extends BridgeHandler {

    @Override
    public boolean handler(Context mActivity, WebView webView, String handlerName, String jsonStr, CallBackFunction jsHandler) {

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // Parse errors are only printed, so bad JSON falls through to the normal back
            // behaviour below. A false or absent closeWindow does the same.
            if (jsonObject.has("closeWindow")) {
                if (jsonObject.optBoolean("closeWindow", false)) {
                    // Answers before finishing and returns at once, so the callback at the end is
                    // not sent a second time.
                    jsHandler.onCallBack(successResponse(""));
                    ((Activity) mActivity).finish();
                    return true;
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            ((Activity) mActivity).finish();
        }
        jsHandler.onCallBack(successResponse(""));
        return true;
    }
}
