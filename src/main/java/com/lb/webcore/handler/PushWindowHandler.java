/*
 * Opens a new web window from a page request. The payload's url is required, and the optional
 * param object fills a WebViewParamBean with title bar, status bar and dialog settings before
 * WebWindowManager.pushWindow starts the window. The current Activity is closed afterwards when
 * closeCurrentWindow is true, and the page gets success, or an error with the exception message.
 */
package com.lb.webcore.handler;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import com.ef.common.component.webview.WebViewParamBean;
import com.lb.webcore.jsbridge.core.BridgeHandler;
import com.lb.webcore.jsbridge.core.CallBackFunction;
import com.lb.webcore.window.WebWindowManager;

import org.json.JSONObject;

public class PushWindowHandler extends BridgeHandler {
    public static final PushWindowHandler INSTANCE = new PushWindowHandler();

    @Override
    public boolean handler(Context context, WebView webView, String handlerName, String jsonStr, CallBackFunction callBackFunction) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            String url = jsonObject.optString("url", "");
            // An empty or absent url is answered with an error and returns before anything is
            // pushed.
            if (TextUtils.isEmpty(url)) {
                callBackFunction.onCallBack(errorResponse("url参数不能为空"));
                return false;
            }
            JSONObject paramObject = jsonObject.optJSONObject("param");
            // Declared outside the param block so it stays false when param is absent; the bean
            // then has only its url.
            boolean closeCurrentWindow = false;
            WebViewParamBean paramBean = new WebViewParamBean();
            paramBean.setUrl(url);
            if (paramObject != null) {
                String titleText = paramObject.optString("defaultTitle", "");
                boolean dynamicTitle = paramObject.optBoolean("readTitle", true);
                boolean hasClose = paramObject.optBoolean("showTitleCloseBtn", false);
                boolean showOptionMenuBtn = paramObject.optBoolean("showOptionMenuBtn", false);
                // closeCurrent holds the showWebDialog flag, which defaults to true and only feeds
                // setShowWebDialog.
                boolean closeCurrent = paramObject.optBoolean("showWebDialog", true);
                closeCurrentWindow = paramObject.optBoolean("closeCurrentWindow", false);
                // The local names differ from their keys. statusBarColor holds titleBarBgColor and
                // statusBarFontColor holds titleBarTintColor, and both go to the title bar
                // setters. The status bar background comes from the statusBarColor key via
                // statusBarBgColor.
                String statusBarColor = paramObject.optString("titleBarBgColor", "");
                String statusBarFontColor = paramObject.optString("titleBarTintColor", "");
                // Only the text "1" shows the title bar. optString turns a numeric 1 into "1", but
                // "true" or "0" hide it.
                String showTitleBarParams = paramObject.optString("showTitleBar", "1");
                String statusBarFontMode = paramObject.optString("statusBarFontMode", WebViewParamBean.FONT_MODE_DEFAULT);
                int statusBarShowMode = paramObject.optInt("statusBarShowMode", WebViewParamBean.STATUSBAR_DEFAULT);
                String statusBarBgColor = paramObject.optString("statusBarColor", "");

                if (paramObject.has("data")) {
                    // Any JSON value is stored as text, so an object such as {"a":1} is kept as
                    // that JSON string.
                    paramBean.setData(paramObject.get("data").toString());
                }
                paramBean.setShowTitleBar(showTitleBarParams.equals("1"));
                paramBean.setStatusBarFontMode(statusBarFontMode);
                paramBean.setStatusBarShowMode(statusBarShowMode);
                paramBean.setStatusBarColor(statusBarBgColor);
                paramBean.setTitleBarBgColor(statusBarColor);
                paramBean.setTitleBarTintColor(statusBarFontColor);
                paramBean.setTitleText(titleText);
                paramBean.setDynamicTitle(dynamicTitle);
                paramBean.setShowTitleCloseBtn(hasClose);
                paramBean.setShowOptionMenuBtn(showOptionMenuBtn);
                paramBean.setShowWebDialog(closeCurrent);
            }

            WebWindowManager.getInstance().pushWindow(context, paramBean);

            // Runs after pushWindow has used this context. A non-Activity context makes the cast
            // throw, and the catch reports an error even though the new window was already pushed.
            if (closeCurrentWindow) {
                ((Activity) context).finish();
            }
            callBackFunction.onCallBack(successResponse(""));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            callBackFunction.onCallBack(errorResponse(e.getMessage()));
        }
        return false;
    }
}
