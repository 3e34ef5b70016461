/*
 * Contract for a screen hosting the web core: its Activity, option menu, reading and refreshing
 * web view params, result data, orientation change notice and the current URL.
 */
package com.ef.common.interfaces.web;

import android.app.Activity;

import com.ef.common.component.webview.OptionMenuParams;
import com.ef.common.component.webview.WebViewParamBean;

public interface IWebCoreUi {

    Activity getWebCoreActivity();

    void setOptionMenu(OptionMenuParams optionMenuParams);

    void refreshWebViewParams(WebViewParamBean webViewParams);

    WebViewParamBean getWebViewParams();

    void setResultData(String data);

    //当手机横竖屏切换测时 通过此方法通知
    void screenChange(int screenType);

    /**
     * 获取当前webView加载的URL
     */
    public String getLoadUrl();



}
