/*
 * Web container activity that hosts a CommonWebCoreFragment and lets page script hide or show the
 * system status bar. In onCreate it registers two handlers on the shared Bridge.INSTANCE that add
 * or clear the window's fullscreen flag. Both handlers ignore the data they are passed and never
 * call the callback function.
 */
package com.ef.common.webcore;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.webkit.WebView;

import com.lb.webcore.jsbridge.core.Bridge;
import com.lb.webcore.jsbridge.core.BridgeHandler;
import com.lb.webcore.jsbridge.core.CallBackFunction;
import com.lb.webcore.ui.CommonWebCoreFragment;
import com.lb.webcore.ui.WebCoreBaseFragment;

public class SafeCommonWebCoreActivity extends com.lb.webcore.ui.CommonWebCoreActivity {
    @Override
    protected WebCoreBaseFragment createWebCoreFragment() {
        return new CommonWebCoreFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "onCreate: 创建webview");

        // 供网页控制状态栏的显示与隐藏
        Bridge.INSTANCE.registerHandler("hideStatusBar", new BridgeHandler() {
            @Override
            public boolean handler(Context context, WebView webView, String data, String callbackId, CallBackFunction cbBackFunction) {
                Log.e(TAG, "hideStatusBar: 调用隐藏状态栏");
                // FLAG_FULLSCREEN hides the status bar for this activity's window only.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                return false;
            }
        });
        Bridge.INSTANCE.registerHandler("showStatusBar", new BridgeHandler() {
            @Override
            public boolean handler(Context context, WebView webView, String data, String callbackId, CallBackFunction cbBackFunction) {
                Log.e(TAG, "showStatusBar: 调用显示状态栏");
                // Clearing the same flag brings the status bar back.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                return false;
            }
        });
    }
}
