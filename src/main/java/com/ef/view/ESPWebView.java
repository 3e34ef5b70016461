/*
 * WebView with JavaScript enabled that registers itself as the JS object pf, so page scripts can
 * call jsToAndroid and getValueFromNative. jsToAndroid acts on short message strings: it shows or
 * hides a shared loading indicator, marks the page as initialized and fires the
 * JsToandroidCallBack, broadcasts a data-loaded intent, or records a scroll area string. A
 * WebViewClient keeps ordinary links in this view, hands URLs containing esp to WebViewUtil, and
 * dismisses the loading indicator when a page finishes, fails or hits an SSL error. espContext,
 * set by the constructors or setEspContext, is the context used for dialogs, toasts and
 * broadcasts.
 */
package com.ef.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.ef.util.LoadingDataUtilBlack;
import com.ef.util.MyStaticWebView;
import com.ef.util.WebViewUtil;
import com.jaltatec.constant.EnvironmentVariable;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 已抛弃
 */
@Deprecated
public class ESPWebView extends WebView {
    /**
     * Holds the text after the first dash of an AndroidScrollArea message; for example,
     * AndroidScrollArea-0,300 stores 0,300.
     */
    String canScrollscaleArray;
    /**
     * 与js沟通
     *
     * @param msg
     */
    @JavascriptInterface
    public void jsToAndroid(String msg) {
        System.out.println("...................jsToAndroid" + msg);
        if (msg.equals("start")) {
            // Bridge calls arrive on a WebView background thread, so showing the loading dialog is
            // posted to the main looper with a 50 ms delay.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    LoadingDataUtilBlack.show(espContext, "正在加载数据");
                }
            }, 50);

        } else if (msg.equals("stop")) {
            LoadingDataUtilBlack.dismiss();
        } else if (msg.equals("formcreate")) {
            Log.i("TimeCheck", "加载所有js完成————————————" + new Date(System.currentTimeMillis()));
            isinitover = true;
            // Needs setJsToandroidCallBack to have been called before the page sends formcreate.
            jsToandroidCallBack.html5initover();
        } else if (msg.equals("dataLoaded")) {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss");//设置日期格式
            Log.i("test-form-time", "-----------> end:" + df.format(new Date()) + "-----------");// new Date()为获取当前系统时间
            // The broadcast action is the current form title from MyStaticWebView, so only
            // receivers registered for that title get the dataLoaded type extra.
            Intent intent = new Intent(MyStaticWebView.getFormtitle());
            intent.putExtra("yaner", "发送广播，相当于在这里传送数据");
            intent.putExtra("type", msg);
            espContext.sendBroadcast(intent);
        } else if (msg.contains("AndroidScrollArea")) {
            canScrollscaleArray = msg.substring(msg.indexOf("-") + 1, msg.length());
        }

    }

    private JsToandroidCallBack jsToandroidCallBack;

    public JsToandroidCallBack getJsToandroidCallBack() {
        return jsToandroidCallBack;
    }

    public void setJsToandroidCallBack(JsToandroidCallBack jsToandroidCallBack) {
        this.jsToandroidCallBack = jsToandroidCallBack;
    }

    /**
     * Set true when the page reports formcreate; callers can reset it through setIsinitover.
     */
    boolean isinitover = false;

    public boolean isIsinitover() {
        return isinitover;
    }

    public void setIsinitover(boolean isinitover) {
        this.isinitover = isinitover;
    }

    /**
     * 从环境变量中取值
     *
     * @param str
     * @return
     */
    @JavascriptInterface
    public String getValueFromNative(String str) {
        // Unknown keys return an empty string rather than null.
        return EnvironmentVariable.getProperty(str, "");
    }

    ProgressDialog progressBar;

    public ESPWebView(Context context) {
        super(context);
        espContext = context;
        initView();
    }

    Context espContext;

    public void setEspContext(Context espContext) {
        this.espContext = espContext;
    }

    public ESPWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        espContext = context;
        initView();
    }

    public void jsToAndroid() {

    }

    private void initView() {
        getSettings().setJavaScriptEnabled(true);
        // Exposes every @JavascriptInterface method of this view to page scripts under the name
        // pf.
        addJavascriptInterface(this, "pf");

        getSettings().setSupportZoom(true);//设置是否支持缩放功能
        getSettings().setBuiltInZoomControls(true);//设置是否启用WebView内置缩放
        getSettings().setDisplayZoomControls(false);//是否显示缩放按钮,仅在WebView 内置缩放启用的时候可用
        getSettings().setUseWideViewPort(true);//支持viewport
        //不使用缓存，只从网络加载
        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

        this.setWebViewClient(new WebViewClient() {
            //加载新的网页在本WebView内显示
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 判断如果不包含esp，让webview内部跳转
                if (!url.contains("esp")) {
                    loadUrl(url);
                } else {
                    Toast.makeText(espContext, "默认Toast样式", Toast.LENGTH_SHORT).show();
                    WebViewUtil.openEspUrl(url);
                }
                // Returning true tells WebView the URL was handled here, so it does not navigate
                // on its own; ordinary URLs are loaded explicitly above.
                return true;
            }

            // 页面开始加载调用
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LoadingDataUtilBlack.show(espContext);
            }

            // 页面加载完毕调用
            @Override
            public void onPageFinished(WebView view, final String url) {
                super.onPageFinished(view, url);

                // progressBar is dismissed only when it exists and is showing, so a null field is
                // skipped.
                if (progressBar != null && progressBar.isShowing()) {
                    progressBar.dismiss();
                }
                LoadingDataUtilBlack.dismiss();
            }

            // 各种失败加载的情况错误提示
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // The loading indicator is cleared on the failure paths as well as on finish, so a
                // failed page does not leave it on screen.
                LoadingDataUtilBlack.dismiss();
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                sslErrorHandler.cancel();// 证书错误时不继续加载
                LoadingDataUtilBlack.dismiss();
            }
        });

    }


    // >>>>>>>>>>>>>>>>>>>>>>>>JS回调JAVA>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
    /**
     * js主动调用java函数，然后再执行js回调函数
     */
    public interface JsToAndroidInterface {
        void jsToAndroid();

        void jsToAndroid(String message);

    }

    JsToAndroidInterface jsToAndroidInterface;

    public void setJsToAndroidInterface(JsToAndroidInterface jsToAndroidInterface) {
        this.jsToAndroidInterface = jsToAndroidInterface;
    }


    // <<<<<<<<<<<<<<<<<<<<<<<<JS回调JAVA<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<

    LoadInterface loadInterface;

    public void setLoadInterface(LoadInterface loadInterface) {
        this.loadInterface = loadInterface;
    }

    public interface LoadInterface {
        void load(String str);

        void Reload(String str);
    }

    /**
     * Fired from jsToAndroid when the page reports formcreate.
     */
    public interface JsToandroidCallBack {
        void html5initover();
    }

    boolean mIgnoreTouchCancel;

    public void ignoreTouchCancel(boolean ignore) {
        mIgnoreTouchCancel = ignore;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // On touch down, reports a scroll change with identical old and new offsets, so scroll
            // listeners are notified with a zero delta before the event is handled.
            onScrollChanged(getScrollX(), getScrollY(), getScrollX(), getScrollY());

        }
        return super.onTouchEvent(event);
    }
}
