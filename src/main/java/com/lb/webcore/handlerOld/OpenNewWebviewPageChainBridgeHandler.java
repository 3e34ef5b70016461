/*
 * Opens a new web page window: the JSON payload is turned into a WebViewParamBean and pushed
 * through WebWindowManager. Missing fields fall back to defaults: an empty url, a hidden title
 * bar, the default font mode, STATUSBAR_DEFAULT and empty colours. The callback gets "success" and
 * the method returns true; on an exception, the callback gets its message and the method returns
 * false.
 */
package com.lb.webcore.handlerOld;

import android.content.Context;
import android.webkit.WebView;

import com.ef.common.component.webview.WebViewParamBean;
import com.lb.webcore.jsbridge.core.CallBackFunction;
import com.lb.webcore.jsbridge.core.ChainBridgeHandler;
import com.lb.webcore.window.WebWindowManager;

import org.json.JSONObject;

/**
 * 功能：js调用，原生打开新的webview界面
 * <p>
 */
@Deprecated
public class OpenNewWebviewPageChainBridgeHandler extends ChainBridgeHandler {
    private static OpenNewWebviewPageChainBridgeHandler openNewWebviewPageBridgeHandler = new OpenNewWebviewPageChainBridgeHandler();

    public static OpenNewWebviewPageChainBridgeHandler getInstance() {
        return openNewWebviewPageBridgeHandler;
    }

    @Override
    public boolean handlerJsMessage(Context context, WebView view, String handlerName,
                                    String jsonObject, CallBackFunction callBack) {

        // jsonObject格式：
        // {"url":"xxxxx","showTitleBar":"1","statusBarColor":"#ffffff","statusBarFontMode":1,"statusBarShowMode":0,
        //  "titleBarBgColor":"#ffffff","titleBarTintColor":"#ffffff"}

        try {
            JSONObject jsonRoot = new JSONObject(jsonObject);
            String url = jsonRoot.optString("url", "");
            // Only the value "1" shows the title bar; "0", "true" or an absent field hide it.
            String showTitleBar = jsonRoot.optString("showTitleBar", "0");

            // This starting value is always replaced by one of the branches below.
            String statusBarFontMode = WebViewParamBean.FONT_MODE_DEFAULT; // default
            // 1 maps to dark and 2 to light. Any other code, such as 0, 3 or an absent field, maps
            // to the default mode.
            int fontModeCode = jsonRoot.optInt("statusBarFontMode", 0);
            if (fontModeCode == 1) {
                statusBarFontMode = WebViewParamBean.FONT_MODE_DARK;
            } else if (fontModeCode == 2) {
                statusBarFontMode = WebViewParamBean.FONT_MODE_LIGHT;
            } else {
                statusBarFontMode = WebViewParamBean.FONT_MODE_DEFAULT;
            }

            // The value is not range-checked and goes straight into the bean.
            int statusBarShowMode = jsonRoot.optInt("statusBarShowMode", WebViewParamBean.STATUSBAR_DEFAULT); // default
            String statusBarColor = jsonRoot.optString("statusBarColor", "");
            String titleBarBgColor = jsonRoot.optString("titleBarBgColor", "");
            String titleBarTintColor = jsonRoot.optString("titleBarTintColor", "");

            WebViewParamBean paramBean = new WebViewParamBean();
            paramBean.setShowTitleBar(showTitleBar.equals("1"));
            paramBean.setUrl(url);
            paramBean.setStatusBarFontMode(statusBarFontMode);
            paramBean.setStatusBarShowMode(statusBarShowMode);
            paramBean.setStatusBarColor(statusBarColor);
            paramBean.setTitleBarBgColor(titleBarBgColor);
            paramBean.setTitleBarTintColor(titleBarTintColor);

            WebWindowManager.getInstance().pushWindow(context,paramBean);
            callBack.onCallBack("success");
            return true;
        }catch (Exception e) {
            e.printStackTrace();
            callBack.onCallBack(e.getMessage());
        }
        return false;
    }
}
