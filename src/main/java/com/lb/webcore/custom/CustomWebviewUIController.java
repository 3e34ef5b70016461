/*
 * Customises the WebView UI callbacks: JavaScript alerts become an AlertDialog shown on the stored
 * activity, and page start and finish show and hide the loading layout of the bound
 * WebParentLayout. The layout reference is set only when bindSupportWebParent runs, so page events
 * before that binding only log.
 */
package com.lb.webcore.custom;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.util.Log;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.lb.webcore.AgentWebUIControllerImplBase;
import com.lb.webcore.WebParentLayout;

public class CustomWebviewUIController extends AgentWebUIControllerImplBase {
    private Activity mActivity;
    /**
     * Null until bindSupportWebParent is called, which is why both page callbacks check it before
     * use.
     */
    private   WebParentLayout mWebParentLayout;
    public CustomWebviewUIController(Activity activity ) {
        super();
        this.mActivity=activity;
    }

    //显示单选框
    @Override
    public void onSelectItemsPrompt(WebView view, String url, String[] strings, Handler.Callback callback) {
        // Only delegates, so the selection prompt keeps the parent implementation's behaviour.
        super.onSelectItemsPrompt(view, url, strings, callback);
    }

    /**
     * 自定义弹窗
     * @param webView
     * @param url
     * @param message
     */
    @Override
    public void onJsAlert(WebView webView, String url, String message) {
        // A new dialog is built for each alert; its single button just dismisses it, and nothing
        // is reported back to the page.
        new AlertDialog.Builder(mActivity)
                .setMessage(message)
                .setTitle("提示")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                })
                .create()
                .show();
    }
    @Override
    protected void bindSupportWebParent(WebParentLayout webParentLayout, Activity activity) {
        super.bindSupportWebParent(webParentLayout, activity);
        // Kept after the super call so onPageStarted and onPageFinished can reach the layout.
        this.mWebParentLayout=webParentLayout;
    }

    @Override
    public void onPageStarted(WebView webView) {
        Log.e(TAG,"页面开始加载");
        if (mWebParentLayout != null) {
            mWebParentLayout.showLoadingLayout();
        }
    }

    @Override
    public void onPageFinished(WebView webView) {
        Log.e(TAG,"页面结束加载");
        if (mWebParentLayout != null) {
            mWebParentLayout.hideLoadingLayout();
        }
    }
}
