/*
 * Injects bundled JavaScript from the app's assets into loaded pages and intercepts navigations
 * that use the bridge's message scheme. When the shared-preference key pfWebDebug holds "1", the
 * vconsole script is evaluated at page start and a VConsole instance is created at page finish. On
 * page finish the bridge script is evaluated and a WebViewBridgeHandler, created for the first
 * finished page, is told the bridge has loaded. Navigations whose scheme WebUrlSchemeHelper
 * accepts make that handler pull queued messages from the page instead of loading a URL.
 */
package com.lb.webcore.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.lb.webcore.MiddlewareWebClientBase;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.SPUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class InjectJsMiddlewareWebClient extends MiddlewareWebClientBase {

    public static final String BRIDGE_JS_FILE_NAME = "WebViewJsBridge.js";
    public static final String VCONSOLE_JS_FILE_NAME = "vconsoleInject.js";


    /**
     * Returns null until the first onPageFinished has created the handler.
     */
    public WebViewBridgeHandler getWebViewBridgeHandler() {
        return webViewBridgeHandler;
    }

    protected WebViewBridgeHandler webViewBridgeHandler;

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Any stored value other than "1", including the empty default, skips the debug injection.
        if(SPUtils.getInstance().getString("pfWebDebug","").equals("1")){
            String js = loadBridgeScript(view.getContext(), VCONSOLE_JS_FILE_NAME);
            if (js != null) {
                view.evaluateJavascript(js, null);
            }
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Created once and reused for later pages, bound to the WebView of the first finished
        // page.
        if(webViewBridgeHandler==null){
            webViewBridgeHandler = new WebViewBridgeHandler(view);
        }
        //注入WebViewJsBridge.js ， js 可以主动向应用 发消息（应用首先通过js去拿信息）
        String js = loadBridgeScript(view.getContext(), BRIDGE_JS_FILE_NAME);
        // onBridgeLoaded fires only when the asset was read; a missing or unreadable file leaves
        // the listener uncalled.
        if (js != null) {
            view.evaluateJavascript(js, null);
            // 通知bridge加载完成
            webViewBridgeHandler.onBridgeLoaded();
        }
        if(SPUtils.getInstance().getString("pfWebDebug","").equals("1")) {
            LogUtils.i("----初始化vconsole---");
            // Creates the console object from the script injected in onPageStarted under the same
            // preference check.
            view.evaluateJavascript("new window.VConsole();", null);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            // Returning true cancels the navigation; nothing in the URL beyond its scheme is read,
            // the handler fetches the queued messages from the page itself.
            if (WebUrlSchemeHelper.isMessageScheme(uri.getScheme())) {
                webViewBridgeHandler.fetchAndMessageFromJs();
                return true;
            }
        }
        return super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false for an empty URL lets the WebView handle it normally.
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        Uri uri = Uri.parse(url);
        if (WebUrlSchemeHelper.isMessageScheme(uri.getScheme())) {
            webViewBridgeHandler.fetchAndMessageFromJs();
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }



    /**
     * Reads the asset line by line, appending a newline after every line including the last, so a
     * file with lines a and b yields "a\nb\n". Any exception while opening or reading is printed
     * and the method returns null, which callers treat as "do not evaluate".
     */
    protected static String loadBridgeScript(Context context, String filename) {
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(filename);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            String line = bufferedReader.readLine();
            StringBuilder result = new StringBuilder();

            while (line != null) {
                result.append(line).append("\n");
                line = bufferedReader.readLine();
            }

            bufferedReader.close();
            inputStream.close();
            return result.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        return null;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        Log.e("INJECTJS", "onReceivedSslError-----------");
        // 证书校验失败时不继续加载
        handler.cancel();
        if (error != null) {
            try {
                {
                    Log.e("onReceivedSslError", error.toString());
                }
            } catch (Exception e) {
            }
        }
    }
}
