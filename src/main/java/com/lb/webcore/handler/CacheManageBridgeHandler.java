/*
 * Opens the common storage-space management screen when a page asks for it; this is a singleton
 * with a private constructor.
 */
package com.lb.webcore.handler;

import android.content.Context;
import android.webkit.WebView;

import com.ef.activity.CommonSpaceManagerActivity;
import com.lb.webcore.jsbridge.core.BridgeHandler;
import com.lb.webcore.jsbridge.core.CallBackFunction;

public class CacheManageBridgeHandler extends BridgeHandler {

    public static final CacheManageBridgeHandler INSTANCE = new CacheManageBridgeHandler();
    private CacheManageBridgeHandler(){

    }

    @Override
    public boolean handler(Context context, WebView webView, String handlerName, String data,
                           CallBackFunction callBackFunction) {
        try {
            // A failure to start the screen is only printed. The callback is never invoked on
            // either path.
            CommonSpaceManagerActivity.start(context);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return true;
    }
}
