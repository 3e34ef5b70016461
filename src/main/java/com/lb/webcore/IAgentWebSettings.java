package com.lb.webcore;

import android.webkit.WebView;

/**
 * Applies the container's WebSettings to a WebView.
 */
public interface IAgentWebSettings {

    IAgentWebSettings toSetting(WebView webView);
}
