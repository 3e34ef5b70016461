package com.lb.webcore;

import android.webkit.JsResult;
import android.webkit.WebView;

/**
 * The container's chrome client: a page's alert goes to the UI controller, and load progress
 * moves the indicator. Subclasses add title handling and the like.
 */
public class WebChromeClient extends android.webkit.WebChromeClient {

    private AgentWebUIControllerImplBase uiController;
    private WebParentLayout webParentLayout;

    void bind(AgentWebUIControllerImplBase uiController, WebParentLayout webParentLayout) {
        this.uiController = uiController;
        this.webParentLayout = webParentLayout;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (webParentLayout != null) {
            webParentLayout.setProgress(newProgress);
        }
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        if (uiController != null) {
            uiController.onJsAlert(view, url, message);
            result.confirm();
            return true;
        }
        return super.onJsAlert(view, url, message, result);
    }
}
