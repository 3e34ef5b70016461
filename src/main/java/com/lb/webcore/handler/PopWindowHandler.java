/*
 * Closes web windows through WebWindowManager. HANDLER_POP_TO passes the raw payload and the
 * callback to popTo, while HANDLER_POP_WINDOW calls popToByIndex with the fixed index -1 and the
 * payload but no callback. handler returns false and answers nothing itself.
 */
package com.lb.webcore.handler;

import android.content.Context;
import android.webkit.WebView;

import com.lb.webcore.jsbridge.core.BridgeHandler;
import com.lb.webcore.jsbridge.core.CallBackFunction;
import com.lb.webcore.ui.WebNewConstant;
import com.lb.webcore.window.WebWindowManager;

public class PopWindowHandler extends BridgeHandler {
    public static final PopWindowHandler INSTANCE = new PopWindowHandler();

    private PopWindowHandler() {

    }

    @Override
    public boolean handler(Context context, WebView webView, String handlerName, String jsonStr, CallBackFunction callBackFunction) {
        if (handlerName.equals(WebNewConstant.HANDLER_POP_TO)) {
            WebWindowManager.getInstance().popTo(jsonStr, callBackFunction);
        } else if (handlerName.equals(WebNewConstant.HANDLER_POP_WINDOW)) {
            WebWindowManager.getInstance().popToByIndex(-1, jsonStr);
        }
        return false;
    }
}
