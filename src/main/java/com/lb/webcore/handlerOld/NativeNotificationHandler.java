/*
 * Forwards a notification from page JavaScript into native code. The payload's type and param,
 * read with optString, are posted as a CommonWebEvent on the default EventBus, and the callback
 * gets "success". If parsing fails, the exception message goes to the callback and the method
 * returns false.
 */
package com.lb.webcore.handlerOld;

import android.content.Context;
import android.webkit.WebView;

import com.ef.model.event.CommonWebEvent;
import com.lb.webcore.jsbridge.core.CallBackFunction;
import com.lb.webcore.jsbridge.core.ChainBridgeHandler;

import net.sf.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：原生通知处理
 */
public class NativeNotificationHandler extends ChainBridgeHandler {

    private static NativeNotificationHandler sWebShareHandler = new NativeNotificationHandler();

    public static NativeNotificationHandler getInstance() {
        return sWebShareHandler;
    }

    @Override
    public boolean handlerJsMessage(Context context, WebView view, String uri, String jsonObject, CallBackFunction callBack) {
        try {
            JSONObject jsonParam = net.sf.json.JSONObject.fromObject(jsonObject);
            String type = jsonParam.optString("type");
            String param = jsonParam.optString("param");
            // Posting through EventBus means any native subscriber for CommonWebEvent receives it;
            // the page gets no reply from those subscribers.
            EventBus.getDefault().post(new CommonWebEvent(type,param));
            callBack.onCallBack("success");
            return true;
        }catch (Exception e){
            e.printStackTrace();
            callBack.onCallBack(e.getMessage());
        }
        return false;
    }
}
