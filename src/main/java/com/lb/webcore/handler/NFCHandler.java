/*
 * Starts or stops NFC listening on the hosting WebCoreBaseActivity when the page sends operation
 * "start" or "stop".
 */
package com.lb.webcore.handler;

import android.content.Context;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.ef.common.interfaces.web.IWebCoreUi;
import com.lb.webcore.jsbridge.core.BridgeHandler;
import com.lb.webcore.jsbridge.core.CallBackFunction;
import com.lb.webcore.ui.WebCoreBaseActivity;

/**
 * NFC能力处理
 *
 */

public class NFCHandler extends BridgeHandler {
    @Override
    public boolean handler(Context context, WebView webView, String handlerName, String jsonStr, CallBackFunction callBackFunction) {
        try {
            JSONObject paramObject = JSONObject.parseObject(jsonStr);
            // The JSON is parsed before this check, so a malformed payload lands in the catch and
            // reports an error. A non-IWebCoreUi context returns false with no callback.
            if(!(context instanceof IWebCoreUi)) {
                return false;
            }

            // An IWebCoreUi context that is not a WebCoreBaseActivity still returns true but gets
            // no callback.
            if (context instanceof WebCoreBaseActivity) {
                WebCoreBaseActivity activity = (WebCoreBaseActivity) context;
                String operation = paramObject.getString("operation");
                if ("start".equals(operation)) {
                    activity.startNFCListener();//开启监听
                } else if ("stop".equals(operation)) {
                    activity.stopNFCListener();//取消监听
                }
                // Success is reported for any operation value; other values, or a missing field,
                // change nothing.
                callBackFunction.onCallBack(this.successResponse("操作成功"));
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            callBackFunction.onCallBack(this.errorResponse(e.getMessage()));
        }
        return false;
    }

}
