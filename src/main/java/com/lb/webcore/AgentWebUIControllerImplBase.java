package com.lb.webcore;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.webkit.WebView;
import android.widget.Toast;

/**
 * What the container shows for page events: alerts, choice prompts, and the loading state.
 */
public class AgentWebUIControllerImplBase {

    protected static final String TAG = "AgentWebUIController";
    private Activity activity;
    private WebParentLayout webParentLayout;

    protected void bindSupportWebParent(WebParentLayout webParentLayout, Activity activity) {
        this.webParentLayout = webParentLayout;
        this.activity = activity;
    }

    public void onJsAlert(WebView view, String url, String message) {
        Toast.makeText(view.getContext().getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    /** Shows the choices; the callback gets a Message whose what is the chosen index, or -1 when cancelled. */
    public void onSelectItemsPrompt(WebView view, String url, String[] items, final Handler.Callback callback) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (callback != null) {
                    Message msg = Message.obtain();
                    msg.what = which;
                    callback.handleMessage(msg);
                }
            }
        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (callback != null) {
                    Message msg = Message.obtain();
                    msg.what = -1;
                    callback.handleMessage(msg);
                }
            }
        }).show();
    }

    public void onPageStarted(WebView view) {
        if (webParentLayout != null) {
            webParentLayout.showLoadingLayout();
        }
    }

    public void onPageFinished(WebView view) {
        if (webParentLayout != null) {
            webParentLayout.hideLoadingLayout();
        }
    }
}
