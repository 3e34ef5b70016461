/*
 * Checks which of a list of package names are installed and returns them to H5 as one JSON object
 * that maps each name to "1" or "0", serialized to a string inside the success response.
 */
package com.lb.webcore.handler;

import android.content.Context;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lb.webcore.jsbridge.core.CallBackFunction;
import com.lb.webcore.jsbridge.core.ChainBridgeHandler;
import com.pf.utilcode.util.AppUtils;
import com.pf.utilcode.util.StringUtils;

/**
 * @description 检测是否安装了某个app
 */
public class WebCheckAPPNewHandler extends ChainBridgeHandler {
    private static WebCheckAPPNewHandler checkAPPHandler = new WebCheckAPPNewHandler();

    public static WebCheckAPPNewHandler getInstance() {
        return checkAPPHandler;
    }

    @Override
    public boolean handlerJsMessage(Context context, WebView view, String handlerName, String data, CallBackFunction function) {
        //data - H5传入的包名数组
        //function - 供android操作 运行在js端的函数
        try {
            // data must be a JSON array of strings; when parseArray gives null, the loop is
            // skipped and the page receives {}.
            JSONArray packageNames = JSONArray.parseArray(data);
            JSONObject result = new JSONObject();
            if (packageNames != null) {
                for (int i = 0; i < packageNames.size(); i++) {
                    String packageName = packageNames.getString(i);
                    // A repeated name overwrites the same key with the same value; for example,
                    // ["x",""] gives x mapped to its result and the empty key mapped to "0".
                    result.put(packageName, isAppInstalled(context.getApplicationContext(), packageName));
                }
            }
            function.onCallBack(successResponse(result.toString()));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            function.onCallBack(errorResponse(e.getMessage()));
            // Unlike the success path, a failure returns false after sending the error.
            return false;
        }
    }

    /**
     * 检测某个app包名是否存在
     *
     * @param context     上下文
     * @param packageName 包名
     */
    private String isAppInstalled(Context context, String packageName) {
        if (StringUtils.isEmpty(packageName)) {
            return "0";
        }
        if (AppUtils.isAppInstalled(packageName)) {
            return "1";
        } else {
            return "0";
        }
    }
}
