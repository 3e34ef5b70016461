package com.lb.webcore;

import android.webkit.DownloadListener;
import android.webkit.WebView;

/**
 * Sets the WebView's download listener.
 */
public interface WebListenerManager {

    WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener);
}
