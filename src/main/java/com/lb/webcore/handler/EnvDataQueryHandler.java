/*
 * Returns environment variable values requested by a web page. The message is a JSON array of
 * names, and the reply maps each name to its value; parse or lookup failures are returned as an
 * error reply.
 */
package com.lb.webcore.handler;

import android.content.Context;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jaltatec.constant.EnvironmentVariable;
import com.lb.webcore.jsbridge.core.BridgeHandler;
import com.lb.webcore.jsbridge.core.CallBackFunction;

public class EnvDataQueryHandler extends BridgeHandler {



    @Override
    public boolean handler(Context context, WebView webView, String handlerName, String data, CallBackFunction callBackFunction) {
        try {
            JSONArray jsonArray = JSONArray.parseArray(data);
            JSONObject jsonObject = new JSONObject();
            for (int i = 0; i < jsonArray.size(); i++) {
                // Each element is used in its string form, and unset names map to an empty string.
                // For example, ["a","b"] gives {"a":…,"b":…}, and a repeated name keeps a single
                // entry.
                jsonObject.put(jsonArray.get(i).toString(), EnvironmentVariable.getProperty(jsonArray.get(i).toString(), ""));
            }
            callBackFunction.onCallBack(successResponse(jsonObject));
        } catch (Exception e) {
            e.printStackTrace();
            callBackFunction.onCallBack(errorResponse(e.getMessage()));
        }
        return true;
    }
}
