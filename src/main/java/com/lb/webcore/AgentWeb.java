package com.lb.webcore;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.annotation.ColorInt;
import androidx.fragment.app.Fragment;

import com.ef.common.interfaces.web.IWebLoadingView;

/**
 * The web container: builds a WebView inside a WebParentLayout in the given parent, applies the
 * settings, chrome client, middleware web client and UI controller, and loads the first URL.
 * <pre>
 * AgentWeb.with(fragment).setAgentWebParent(parent, -1, lp).useDefaultIndicator()
 *     .setWebChromeClient(..).useMiddlewareWebClient(..).createAgentWeb().ready().go(url)
 * </pre>
 */
public final class AgentWeb {

    public enum SecurityType {
        DEFAULT_CHECK, STRICT_CHECK
    }

    /** Gives the container's WebView. */
    public interface WebCreator {
        WebView getWebView();

        WebParentLayout getWebParentLayout();
    }

    /** Passes the page's host lifecycle on to the WebView. */
    public interface WebLifeCycle {
        void onResume();

        void onPause();

        void onDestroy();
    }

    /** Runs script in the page. */
    public interface JsAccessEntrace {
        void quickCallJs(String method, String... params);

        void quickCallJsScript(String script, ValueCallback<String> callback);
    }

    private final Activity activity;
    private final WebParentLayout webParentLayout;
    private final WebView webView;
    private final CommonBuilder builder;

    private AgentWeb(CommonBuilder builder) {
        this.builder = builder;
        this.activity = builder.activity;
        webView = new WebView(activity);
        webParentLayout = new WebParentLayout(activity);
        webParentLayout.bind(webView, builder.indicator, builder.indicatorColor, builder.loadingView,
                builder.errorLayout, builder.reloadId, builder.errorInfoId, builder.closeId);
        builder.parent.addView(webParentLayout, builder.index, builder.layoutParams);

        IAgentWebSettings settings = builder.settings != null ? builder.settings : new AbsAgentWebSettings() {
            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
            }
        };
        if (settings instanceof AbsAgentWebSettings) {
            ((AbsAgentWebSettings) settings).bindAgentWebSupport(this);
        }
        settings.toSetting(webView);
        if (settings instanceof WebListenerManager) {
            ((WebListenerManager) settings).setDownloader(webView, null);
        }
        if (builder.uiController != null) {
            builder.uiController.bindSupportWebParent(webParentLayout, activity);
        }
        WebChromeClient chromeClient = builder.chromeClient != null ? builder.chromeClient : new WebChromeClient();
        chromeClient.bind(builder.uiController, webParentLayout);
        webView.setWebChromeClient(chromeClient);
        DefaultWebClient defaultWebClient = new DefaultWebClient(activity, builder.uiController, webParentLayout,
                builder.openOtherPageWays, builder.interceptUnknownUrl);
        if (builder.middleware != null) {
            builder.middleware.setDelegate(defaultWebClient);
            webView.setWebViewClient(builder.middleware);
        } else {
            webView.setWebViewClient(defaultWebClient);
        }
    }

    public static AgentWebBuilder with(Fragment fragment) {
        return new AgentWebBuilder(fragment.getActivity());
    }

    public static AgentWebBuilder with(Activity activity) {
        return new AgentWebBuilder(activity);
    }

    public WebCreator getWebCreator() {
        return new WebCreator() {
            @Override
            public WebView getWebView() {
                return webView;
            }

            @Override
            public WebParentLayout getWebParentLayout() {
                return webParentLayout;
            }
        };
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle() {
            @Override
            public void onResume() {
                webView.onResume();
                webView.resumeTimers();
            }

            @Override
            public void onPause() {
                webView.onPause();
                webView.pauseTimers();
            }

            @Override
            public void onDestroy() {
                webView.stopLoading();
                if (webView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) webView.getParent()).removeView(webView);
                }
                webView.destroy();
            }
        };
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return new JsAccessEntrace() {
            @Override
            public void quickCallJs(String method, String... params) {
                StringBuilder sb = new StringBuilder(method.endsWith(")") ? method : method + "(");
                if (!method.endsWith(")")) {
                    for (int i = 0; params != null && i < params.length; i++) {
                        sb.append(i == 0 ? "" : ",").append('\'').append(escapeJs(params[i])).append('\'');
                    }
                    sb.append(')');
                }
                quickCallJsScript(sb.toString(), null);
            }

            @Override
            public void quickCallJsScript(final String script, final ValueCallback<String> callback) {
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        webView.evaluateJavascript(script, callback);
                    }
                });
            }
        };
    }

    private static String escapeJs(String s) {
        if (s == null) {
            return "null";
        }
        StringBuilder out = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '\\': out.append("\\\\"); break;
                case '\'': out.append("\\'"); break;
                case '\n': out.append("\\n"); break;
                case '\r': out.append("\\r"); break;
                case '\u2028': out.append("\\u2028"); break;
                case '\u2029': out.append("\\u2029"); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }

    /** Back key: goes back in the page history when it can. */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public static final class AgentWebBuilder {
        private final Activity activity;

        AgentWebBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, int index, ViewGroup.LayoutParams lp) {
            CommonBuilder builder = new CommonBuilder(activity);
            builder.parent = parent;
            builder.index = index;
            builder.layoutParams = lp;
            return new IndicatorBuilder(builder);
        }
    }

    public static final class IndicatorBuilder {
        private final CommonBuilder builder;

        IndicatorBuilder(CommonBuilder builder) {
            this.builder = builder;
        }

        public CommonBuilder useDefaultIndicator() {
            builder.indicator = true;
            return builder;
        }

        public CommonBuilder useDefaultIndicator(@ColorInt int color) {
            builder.indicator = true;
            builder.indicatorColor = color;
            return builder;
        }

        public CommonBuilder closeIndicator() {
            builder.indicator = false;
            return builder;
        }
    }

    public static final class CommonBuilder {
        final Activity activity;
        ViewGroup parent;
        int index;
        ViewGroup.LayoutParams layoutParams;
        boolean indicator;
        int indicatorColor = 0xFF2F7CF6;
        IAgentWebSettings settings;
        WebChromeClient chromeClient;
        SecurityType securityType = SecurityType.DEFAULT_CHECK;
        IWebLoadingView loadingView;
        AgentWebUIControllerImplBase uiController;
        int errorLayout = -1, reloadId = -1, errorInfoId = -1, closeId = -1;
        MiddlewareWebClientBase middleware;
        DefaultWebClient.OpenOtherPageWays openOtherPageWays = DefaultWebClient.OpenOtherPageWays.ASK;
        boolean interceptUnknownUrl;

        CommonBuilder(Activity activity) {
            this.activity = activity;
        }

        public CommonBuilder setAgentWebWebSettings(IAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        public CommonBuilder setWebChromeClient(WebChromeClient chromeClient) {
            this.chromeClient = chromeClient;
            return this;
        }

        public CommonBuilder setSecurityType(SecurityType securityType) {
            this.securityType = securityType;
            return this;
        }

        public CommonBuilder setLoadingView(IWebLoadingView loadingView) {
            this.loadingView = loadingView;
            return this;
        }

        public CommonBuilder setAgentWebUIController(AgentWebUIControllerImplBase uiController) {
            this.uiController = uiController;
            return this;
        }

        /** The layout shown when the main page fails to load, with its reload, text and close views. */
        public CommonBuilder setMainFrameErrorView(int layout, int reloadId, int errorInfoId, int closeId) {
            this.errorLayout = layout;
            this.reloadId = reloadId;
            this.errorInfoId = errorInfoId;
            this.closeId = closeId;
            return this;
        }

        public CommonBuilder useMiddlewareWebClient(MiddlewareWebClientBase middleware) {
            this.middleware = middleware;
            return this;
        }

        public CommonBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            this.openOtherPageWays = ways;
            return this;
        }

        /** Blocks links of schemes that no app on the device handles. */
        public CommonBuilder interceptUnkownUrl() {
            this.interceptUnknownUrl = true;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    public static final class PreAgentWeb {
        private final AgentWeb agentWeb;
        private boolean ready;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        /** Readies the container: the cookie sync that pages' onPageFinished flushes. */
        public PreAgentWeb ready() {
            ready = true;
            CookieSyncManager.createInstance(agentWeb.webView.getContext().getApplicationContext());
            return this;
        }

        public AgentWeb get() {
            return agentWeb;
        }

        public AgentWeb go(String url) {
            if (!ready) {
                ready();
            }
            if (url != null && !url.isEmpty()) {
                agentWeb.webView.loadUrl(url);
            }
            return agentWeb;
        }
    }
}
