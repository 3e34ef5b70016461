/*
 * Shows a locally stored HTML page inside a WebView and lets its scripts read the signed-in user's
 * account values through a JavaScript bridge registered as OSPPlugin. onCreateView first reads the
 * account values from EnvironmentVariable, then configures the WebView, then loads the page. The
 * WebViewClient records each starting URL in mPageUrl, and getUserInfo checks that URL before it
 * answers. onDestroy clears the cache and releases the WebView.
 */
package com.ef.frame.fragment.attendance;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ef.frame.baseui.EFFragment;
import com.ef.frame.utils.EFAppAccountUtils;
import com.ef.mobilemanager.R;
import com.jaltatec.constant.EnvironmentVariable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 堂记考勤碎片    显示考勤统计界面
 */
public class EFStatisticsFragment extends EFFragment {

    /**
     * h5页面展示
     */
    private WebView mWebView;
    /**
     * 用户信息
     */
    private String userName;
    /**
     * Read from the chatPassword property; getUserInfo sends it twice, as passWord and as
     * IMPassWord.
     */
    private String passWord;
    private String userId;
    private String nickName;
    /**
     * 当前主框架加载的页面地址
     */
    private volatile String mPageUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ef_tj_attendance, container, false);

        mWebView = view.findViewById(R.id.tj_webview);
        //清理缓存
        mWebView.clearCache(true);
        //https 证书校验失败时取消加载
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The URL is recorded here, before the page's scripts run, so getUserInfo judges
                // the page that is loading now. The field is volatile because bridge calls arrive
                // on a WebView background thread while this callback runs on the main thread.
                mPageUrl = url;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
        //初始化数据
        getInformation();

        //获取配置
        WebSettings settings = mWebView.getSettings();
        //打开js支持
        settings.setJavaScriptEnabled(true);
        //允许定位
        settings.setGeolocationEnabled(true);
        // DOM storage lets the page use localStorage and sessionStorage.
        settings.setDomStorageEnabled(true);
        //隐藏垂直滚动条
        mWebView.setVerticalScrollBarEnabled(false);

        //与js交互回调方法
        mWebView.addJavascriptInterface(new JavaScriptInterface(), "OSPPlugin");
        //设置js获取位置信息时的回调方法
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                //回调方法进行处理
                callback.invoke(origin, true, false);
                // The invoke call above grants location to the requesting origin with retain set
                // to false, so the grant is not remembered and each later request comes through
                // this method again.
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });
        // mPageUrl is set before loadUrl, so getUserInfo already sees the local path before
        // onPageStarted fires. This path matches the prefix that getUserInfo requires.
        mPageUrl = "file://" + EFAppAccountUtils.getAppAccountRootPath() + "/html/EF_Mine.html";
        mWebView.loadUrl(mPageUrl);
        return view;
    }

    private void getInformation() {
        userId = EnvironmentVariable.getProperty("chatUserId");
        nickName = EnvironmentVariable.getProperty("NickName");
        // userName reads the same chatUserId key as userId, so the JSON user-name fields carry the
        // same value.
        userName = EnvironmentVariable.getProperty("chatUserId");
        passWord = EnvironmentVariable.getProperty("chatPassword");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //清理缓存
        mWebView.clearCache(true);
        // destroy comes last because the WebView can't be used after it, so the cache has to be
        // cleared before it.
        mWebView.destroy();
    }

    /**
     * An instance is registered as OSPPlugin in onCreateView, and page scripts can call only the
     * methods annotated with JavascriptInterface.
     */
    public class JavaScriptInterface {

        /**
         * 暴露给调用H5的方法
         *
         * @return 返回JSON的String字符串
         */
        @JavascriptInterface
        public String getUserInfo() throws JSONException {
            String url = mPageUrl;
            if (url == null || !url.startsWith("file://" + EFAppAccountUtils.getAppAccountRootPath() + "/html/")) {
                return null;
            }
            // IMUserName carries userId, and the same password is placed under both passWord and
            // IMPassWord.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userName", userName);
            jsonObject.put("passWord", passWord);
            jsonObject.put("IMUserName", userId);
            jsonObject.put("IMPassWord", passWord);
            jsonObject.put("nickName", nickName);
            return jsonObject.toString();
        }

    }
}
