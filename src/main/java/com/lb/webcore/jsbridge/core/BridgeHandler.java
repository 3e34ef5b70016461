package com.lb.webcore.jsbridge.core;

import android.content.Context;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;

/**
 * A JS bridge handler: gets the handler name and data a page sent, answers through the callback,
 * and returns whether it handled the message. Answers are JSON {"code","msg","data"}: code 0 on
 * success, -1 on error.
 */
public abstract class BridgeHandler {

    public abstract boolean handler(Context context, WebView webView, String handlerName, String data, CallBackFunction function);

    public static String successResponse(Object data) {
        JSONObject result = new JSONObject();
        result.put("code", 0);
        result.put("msg", "success");
        result.put("data", data);
        return result.toJSONString();
    }

    public static String errorResponse(String msg) {
        JSONObject result = new JSONObject();
        result.put("code", -1);
        result.put("msg", msg);
        return result.toJSONString();
    }
}
