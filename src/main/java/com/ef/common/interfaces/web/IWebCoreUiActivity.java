/*
 * Lets an activity satisfy IWebCoreUi by passing each call to the fragment returned by
 * getWebViewCoreFragment. When that returns null, the setters do nothing, getWebViewParams returns
 * null and getLoadUrl returns an empty string.
 */
package com.ef.common.interfaces.web;

import com.ef.common.component.webview.OptionMenuParams;
import com.ef.common.component.webview.WebViewParamBean;

public interface IWebCoreUiActivity extends IWebCoreUi{
     /**
      * The fragment is fetched again after the null check, so getWebViewCoreFragment should return
      * the same instance on both calls.
      */
     default void setOptionMenu(OptionMenuParams optionMenuParams) {
        if (getWebViewCoreFragment() == null) {
            return;
        }
        getWebViewCoreFragment().setOptionMenu(optionMenuParams);
    }
     default  void refreshWebViewParams(WebViewParamBean webViewParams) {
        if (getWebViewCoreFragment() == null) {
            return;
        }
        getWebViewCoreFragment().refreshWebViewParams(webViewParams);
    }

     default  WebViewParamBean getWebViewParams() {
        if (getWebViewCoreFragment() == null) {
            return null;
        }
        return getWebViewCoreFragment().getWebViewParams();
    }

     default  void setResultData(String data) {
        if (getWebViewCoreFragment() != null) {
            getWebViewCoreFragment().setResultData(data);
        }
    }

     default  void screenChange(int screenType) {
        if (getWebViewCoreFragment() != null) {
            getWebViewCoreFragment().screenChange(screenType);
        }
    }
     default String getLoadUrl() {
        if (getWebViewCoreFragment() != null) {
            return getWebViewCoreFragment().getLoadUrl();
        }
        return "";
    }

    /**
     * The only abstract method left, so implementers supply just this; returning null makes every
     * default a no-op or an empty result.
     */
    IWebCoreUiFragment getWebViewCoreFragment();
}
