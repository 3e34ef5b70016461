package com.lb.webcore;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The container's own web client: http(s) pages load in place; a link of another scheme opens
 * the app that handles it (asking first, directly, or never, as OpenOtherPageWays says), and one
 * that no app handles is blocked when unknown URLs are intercepted. It reports page start and
 * finish to the UI controller and shows the error view when the main page fails.
 */
public class DefaultWebClient extends WebViewClient {

    public enum OpenOtherPageWays {
        DERECT, ASK, DISALLOW
    }

    private final Activity activity;
    private final AgentWebUIControllerImplBase uiController;
    private final WebParentLayout webParentLayout;
    private final OpenOtherPageWays ways;
    private final boolean interceptUnknownUrl;

    DefaultWebClient(Activity activity, AgentWebUIControllerImplBase uiController, WebParentLayout webParentLayout,
                     OpenOtherPageWays ways, boolean interceptUnknownUrl) {
        this.activity = activity;
        this.uiController = uiController;
        this.webParentLayout = webParentLayout;
        this.ways = ways;
        this.interceptUnknownUrl = interceptUnknownUrl;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (scheme == null || "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)
                || "file".equalsIgnoreCase(scheme) || "about".equalsIgnoreCase(scheme)) {
            return false;
        }
        final Intent intent = new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        boolean handled = activity != null && intent.resolveActivity(activity.getPackageManager()) != null;
        if (!handled) {
            return interceptUnknownUrl;
        }
        if (ways == OpenOtherPageWays.DERECT) {
            start(intent);
        } else if (ways == OpenOtherPageWays.ASK) {
            new AlertDialog.Builder(activity).setMessage("是否打开其他应用？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("打开", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            start(intent);
                        }
                    }).show();
        }
        return true;
    }

    private void start(Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (uiController != null) {
            uiController.onPageStarted(view);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (uiController != null) {
            uiController.onPageFinished(view);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame() && webParentLayout != null) {
            webParentLayout.showPageMainFrameError(error.getDescription());
        }
    }
}
