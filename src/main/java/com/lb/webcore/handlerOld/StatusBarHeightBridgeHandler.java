/*
 * Sends the status bar height from StatusBarUtil to the page as a decimal string, ignoring the
 * payload and always returning true.
 */
package com.lb.webcore.handlerOld;

import android.content.Context;
import android.webkit.WebView;

import com.lb.webcore.jsbridge.core.BridgeHandler;
import com.lb.webcore.jsbridge.core.CallBackFunction;
import com.utilcode.util.StatusBarUtil;

/**
 * 功能：状态栏高度获取
 */
@Deprecated
public class StatusBarHeightBridgeHandler extends BridgeHandler {

    @Override
    public boolean handler(Context context, WebView view, String uri, String jsonObject, CallBackFunction callBack) {

        int statusBarHeight = StatusBarUtil.getStatusBarHeight(context);
        // The height goes back as a bare number string, for example "72", not wrapped in a
        // successResponse.
        callBack.onCallBack("" + statusBarHeight);
        return true;
    }
}
