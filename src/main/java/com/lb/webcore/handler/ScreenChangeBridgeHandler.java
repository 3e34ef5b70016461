/*
 * Switches the hosting screen between landscape and portrait at H5's request, mapping the page's
 * orientation code 1 or 2 to the Android constant and passing it to the IWebCoreUi host; no reply
 * is ever sent back to the page.
 */
package com.lb.webcore.handler;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.ef.common.interfaces.web.IWebCoreUi;
import com.lb.webcore.jsbridge.core.BridgeHandler;
import com.lb.webcore.jsbridge.core.CallBackFunction;

/**
 * @description 设置当前webView的横竖屏
 */
public class ScreenChangeBridgeHandler extends BridgeHandler {

    /**
     * Codes 1 and 2 are the same values ScreenStateBridgeHandler reports back, so the page uses
     * one scheme for both setting and reading the orientation.
     */
    public static final int SCREEN_ORIENTATION_LANDSCAPE = 1;//横屏
    public static final int SCREEN_ORIENTATION_PORTRAIT = 2;//竖屏
    public static final ScreenChangeBridgeHandler INSTANCE = new ScreenChangeBridgeHandler();

    private ScreenChangeBridgeHandler() {}

    @Override
    public boolean handler(Context context, WebView view, String handlerName, String data, CallBackFunction function) {
        // No try block wraps this, so both this exception and any parse failure reach the bridge
        // caller.
        if (!(context instanceof IWebCoreUi)) {
            throw new ClassCastException("WebView context类型不正确！");
        }
        // A missing key reads as 0, which matches neither branch and leaves the orientation
        // unchanged.
        int orientation = JSONObject.parseObject(data).getIntValue("orientation");
        if (orientation == SCREEN_ORIENTATION_LANDSCAPE) {
            //横屏
            ((IWebCoreUi) context).screenChange(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (orientation == SCREEN_ORIENTATION_PORTRAIT) {
            //竖屏
            ((IWebCoreUi) context).screenChange(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return true;
    }
}
