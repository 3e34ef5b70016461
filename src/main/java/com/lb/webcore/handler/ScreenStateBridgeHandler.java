/*
 * Reports the device's current orientation to H5 as 1 for landscape or 2 for portrait, the same
 * codes ScreenChangeBridgeHandler accepts; the incoming data is ignored.
 */
package com.lb.webcore.handler;

import android.content.Context;
import android.content.res.Configuration;
import android.webkit.WebView;

import com.lb.webcore.jsbridge.core.BridgeHandler;
import com.lb.webcore.jsbridge.core.CallBackFunction;

/**
 * @description H5获取系统的横竖屏状态
 */
public class ScreenStateBridgeHandler extends BridgeHandler {
    public static final ScreenStateBridgeHandler INSTANCE = new ScreenStateBridgeHandler();

    private ScreenStateBridgeHandler() {
    }
    @Override
    public boolean handler(Context context, WebView view, String handlerName, String data, CallBackFunction function) {
        try {
            int ori = context.getResources().getConfiguration().orientation; //获取屏幕方向
            // Any other configuration value, such as ORIENTATION_UNDEFINED, matches neither
            // branch, and the page gets no callback.
            if (ori == Configuration.ORIENTATION_LANDSCAPE) {
                function.onCallBack(successResponse(1));
            } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
                function.onCallBack(successResponse(2));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failure while reading resources comes back as an error response carrying the
            // exception message.
            function.onCallBack(errorResponse(e.getMessage()));
        }
        return true;

    }
}
