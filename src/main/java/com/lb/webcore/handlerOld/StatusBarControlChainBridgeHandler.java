/*
 * Restyles the status bar and title bar of the current web page. Mode and colour fields are read
 * from the payload and written into the WebViewParamBean taken from the context, which must be an
 * IWebCoreUi; the bean is then passed to refreshWebViewParams. Every listed field is overwritten,
 * so a field missing from the payload is reset to its default or to empty rather than keeping its
 * previous value. A context of the wrong type causes a ClassCastException; it is caught, its
 * message goes to the callback, and the method returns false.
 */
package com.lb.webcore.handlerOld;

import android.content.Context;
import android.webkit.WebView;

import com.ef.common.component.webview.WebViewParamBean;
import com.ef.common.interfaces.web.IWebCoreUi;
import com.lb.webcore.jsbridge.core.CallBackFunction;
import com.lb.webcore.jsbridge.core.ChainBridgeHandler;

import org.json.JSONObject;

/**
 * 功能：js调用，更新原生状态栏和标题栏显示
 * <p>
 */
@Deprecated
public class StatusBarControlChainBridgeHandler extends ChainBridgeHandler {
    private static StatusBarControlChainBridgeHandler defaulTitleBarControlBridgeHandler = new StatusBarControlChainBridgeHandler();

    public static StatusBarControlChainBridgeHandler getInstance() {
        return defaulTitleBarControlBridgeHandler;
    }

    //Params对象字段
    //titleBarBgColor : 标题栏背景色
    //titleBarTintColor : 标题栏标题文字颜色
    @Override
    public boolean handlerJsMessage(Context context, WebView view, String handlerName, String jsonObject, CallBackFunction callBack) {
        try {
            JSONObject jsonRoot = new JSONObject(jsonObject);

            String statusBarFontMode = WebViewParamBean.FONT_MODE_DEFAULT; // default
            // 1 maps to dark and 2 to light; any other code or an absent field maps to the default
            // mode.
            int fontModeCode = jsonRoot.optInt("statusBarFontMode", 0);
            if (fontModeCode == 1) {
                statusBarFontMode = WebViewParamBean.FONT_MODE_DARK;
            } else if (fontModeCode == 2) {
                statusBarFontMode = WebViewParamBean.FONT_MODE_LIGHT;
            } else {
                statusBarFontMode = WebViewParamBean.FONT_MODE_DEFAULT;
            }

            int statusBarShowMode = jsonRoot.optInt("statusBarShowMode", WebViewParamBean.STATUSBAR_DEFAULT); // default
            String statusBarColor = jsonRoot.optString("statusBarColor", "");
            String titleBarBgColor = jsonRoot.optString("titleBarBgColor", "");
            String titleBarTintColor = jsonRoot.optString("titleBarTintColor", "");
            // Defaults to "", so leaving showTitleBar out hides the title bar.
            String showTitleBar = jsonRoot.optString("showTitleBar", "");

            boolean showTitleBarFlag = showTitleBar.equals("1");

            // The type check runs before any UI state is touched, so a wrong context leaves the
            // page unchanged.
            if (!(context instanceof IWebCoreUi)) {
                throw new ClassCastException("WebView context类型不正确！");
            }
            IWebCoreUi coreUi = (IWebCoreUi) context;
            // The page's current params are fetched, overwritten below, then handed back to
            // refreshWebViewParams.
            WebViewParamBean  paramBean = coreUi.getWebViewParams();
            paramBean.setStatusBarFontMode(statusBarFontMode);
            paramBean.setStatusBarShowMode(statusBarShowMode);
            paramBean.setStatusBarColor(statusBarColor);
            paramBean.setTitleBarBgColor(titleBarBgColor);
            paramBean.setTitleBarTintColor(titleBarTintColor);
            paramBean.setShowTitleBar(showTitleBarFlag);
            coreUi.refreshWebViewParams(paramBean);
            callBack.onCallBack("success");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            callBack.onCallBack(e.getMessage());
        }
        return false;
    }
}
