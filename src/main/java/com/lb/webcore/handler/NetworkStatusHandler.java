/*
 * Answers the page with a fastjson object holding networkConnected, the boolean from
 * NetworkUtils.isConnected, and netInfo, the name from DeviceInfoBridgeHandler.getNetWorkName.
 */
package com.lb.webcore.handler;

import android.content.Context;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.lb.webcore.jsbridge.core.BridgeHandler;
import com.lb.webcore.jsbridge.core.CallBackFunction;
import com.pf.utilcode.util.NetworkUtils;

/**
 * 获取当前网络情况
 *
 */
public class NetworkStatusHandler extends BridgeHandler {

    @Override
    public boolean handler(Context context, WebView webView, String handlerName, String jsonStr, CallBackFunction callBackFunction) {

        try {
            JSONObject result = new JSONObject();
            result.put("networkConnected", NetworkUtils.isConnected());
            result.put("netInfo", DeviceInfoBridgeHandler.getNetWorkName());
            callBackFunction.onCallBack(successResponse(result));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return true;
    }
}
