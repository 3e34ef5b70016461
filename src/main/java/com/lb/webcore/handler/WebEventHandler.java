/*
 * Forwards a named event from H5 to native code by posting a WebEventModel on the default
 * EventBus, then confirms to the page with an empty success response.
 */
package com.lb.webcore.handler;

import android.content.Context;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lb.webcore.bean.WebEventModel;
import com.lb.webcore.jsbridge.core.BridgeHandler;
import com.lb.webcore.jsbridge.core.CallBackFunction;
import com.pf.utilcode.util.LogUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * @description H5界面通知原生
 */
public class WebEventHandler extends BridgeHandler {

    public static final WebEventHandler INSTANCE = new WebEventHandler();

    private WebEventHandler() {
    }

    @Override
    public boolean handler(Context context, WebView view, String handlerName, String data, CallBackFunction function) {
        // No try block wraps parsing, so malformed data throws out of the method instead of
        // producing an error response.
        JSONObject jsonObject = JSON.parseObject(data);
        WebEventModel eventModel = new WebEventModel();

        if (jsonObject == null || !jsonObject.containsKey("name")) {
            //必须含最外层的name字段，否则返回错误
            LogUtils.e("数据中需要有name字段");
            function.onCallBack(errorResponse("数据中需要有name字段"));
            return true;
        }

        eventModel.setName(jsonObject.getString("name"));
        // data is read as a string, so an object value arrives as its JSON text; when the key is
        // absent, the model's data is left unset.
        if (jsonObject.containsKey("data")) {
            //实际的携带数据
            eventModel.setData(jsonObject.getString("data"));
        }
        EventBus.getDefault().post(eventModel);
        function.onCallBack(successResponse(""));
        return true;
    }
}
