/*
 * Hosts a web page inside a fragment and links it to native features through a JavaScript bridge.
 * onCreateView finds the title bar views, builds the AgentWeb instance into the container, then
 * registers the download receiver, network listener and EventBus subscription. The web client
 * created lazily by getMiddlewareWebClient owns the bridge handler that the native-to-page calls
 * below go through, so those calls silently do nothing while that handler is null. Lifecycle
 * callbacks, keyboard changes, network changes, title taps, back presses and EventBus events
 * become bridge calls or DOM events for the page. Page-supplied parameters restyle the status bar
 * and title bar, and protected hooks let subclasses change the builder, user agent, downloads and
 * handlers.
 */
package com.lb.webcore.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ef.common.component.scan.ScanHelper;
import com.ef.common.component.webview.OptionMenuParams;
import com.ef.common.component.webview.WebViewParamBean;
import com.ef.common.interfaces.web.IWebCoreUiFragment;
import com.ef.common.webcore.WebConstant;
import com.ef.frame.baseui.BaseFragment;
import com.ef.frame.utils.Constants;
import com.ef.frame.utils.OSPPlugin;
import com.ef.mobile.model.UriFileBean;
import com.ef.mobile.utils.UriFileProcessor;
import com.ef.utils.JfResourceUtil;
import com.ef.utils.ResStringUtil;
import com.ef.view.StatusPlaceholderView;
import com.jaltatec.constant.EnvironmentVariable;
import com.gyf.immersionbar.ImmersionBar;
import com.lb.webcore.AbsAgentWebSettings;
import com.lb.webcore.AgentWeb;
import com.lb.webcore.DefaultWebClient;
import com.lb.webcore.IAgentWebSettings;
import com.lb.webcore.MiddlewareWebClientBase;
import com.lb.webcore.R;
import com.lb.webcore.WebChromeClient;
import com.lb.webcore.WebListenerManager;
import com.lb.webcore.bean.MobileEventModel;
import com.lb.webcore.bean.WebEventModel;
import com.lb.webcore.custom.CustomWebviewUIController;
import com.lb.webcore.custom.InjectJsMiddlewareWebClient;
import com.lb.webcore.custom.SystemWebDownloadListener;
import com.lb.webcore.handler.DeviceInfoBridgeHandler;
import com.lb.webcore.handler.HandlerRegisterHelper;
import com.lb.webcore.jsbridge.core.Bridge;
import com.lb.webcore.jsbridge.core.BridgeHandler;
import com.lb.webcore.jsbridge.core.CallBackFunction;
import com.lb.webcore.window.WebWindowManager;
import com.galvolia.preview.DocsPreviewUtils;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.NetworkUtils;
import com.pf.utilcode.util.StringUtils;
import com.pf.utilcode.util.ToastUtils;
import com.utilcode.util.StatusBarUtil;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public abstract class WebCoreBaseFragment extends BaseFragment implements IWebCoreUiFragment {

    static {
        HandlerRegisterHelper.init();
    }

    protected LinearLayout llWebviewContainer;

    protected AgentWeb mAgentWeb;

    protected View mRootView;
    /**
     * Null means the page has never sent a choice; only an explicit false from the page makes
     * onKeyDown hand the back key to the page instead of the web view.
     */
    protected Boolean backKeyButtonEnable = null;
    /**
     * Registered in onCreateView and unregistered in onDestroy; each callback dereferences
     * injectJsBrigeMiddlewareWebClient, which getMiddlewareWebClient has already created during
     * initAgentWeb by the time registration happens.
     */
    protected NetworkUtils.OnNetworkStatusChangedListener networkStatusChangedListener = new NetworkUtils.OnNetworkStatusChangedListener() {

        /**
         * 网络从连接变为不可用时调用
         */
        @Override
        public void onDisconnected() {
            // Sends the plain state string to the "networkStatus" handler first, then a JSON
            // object with the network name and a fresh connected flag to "networkStatusEvent"; a
            // failure while building the JSON drops only the second call.
            if (injectJsBrigeMiddlewareWebClient.getWebViewBridgeHandler() != null) {
                injectJsBrigeMiddlewareWebClient.getWebViewBridgeHandler().callHandler("networkStatus", "onDisconnected", null);
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("netInfo", DeviceInfoBridgeHandler.getNetWorkName());
                    jsonObject.put("networkConnected", NetworkUtils.isConnected());
                    injectJsBrigeMiddlewareWebClient.getWebViewBridgeHandler().callHandler("networkStatusEvent", jsonObject.toString(), null);
                } catch (Exception e) {
                }
            }
        }

        /**
         * 网络从不可用变为连接时调用
         */
        @Override
        public void onConnected(NetworkUtils.NetworkType networkType) {
            // Mirrors onDisconnected: "onConnected" goes to "networkStatus", then the same JSON
            // shape goes to "networkStatusEvent"; the networkType argument is not used, the name
            // comes from DeviceInfoBridgeHandler instead.
            if (injectJsBrigeMiddlewareWebClient.getWebViewBridgeHandler() != null) {
                injectJsBrigeMiddlewareWebClient.getWebViewBridgeHandler().callHandler("networkStatus", "onConnected", null);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("netInfo", DeviceInfoBridgeHandler.getNetWorkName());
                    jsonObject.put("networkConnected", NetworkUtils.isConnected());
                    injectJsBrigeMiddlewareWebClient.getWebViewBridgeHandler().callHandler("networkStatusEvent", jsonObject.toString(), null);
                } catch (Exception e) {
                }
            }
        }
    };
    protected ImageView ivBack;
    protected ImageView ivClose;
    protected TextView tvTitle;
    private OptionMenuView menuView;
    protected OptionMenuParams optionMenuParams;
    protected WebViewParamBean webViewParamBean;
    protected LinearLayout llTitlebar;
    protected StatusPlaceholderView statusPlaceholderView;
    protected InjectJsMiddlewareWebClient injectJsBrigeMiddlewareWebClient;
    /**
     * Scan results come back through ScanHelper's callback in registerWebHandler, not through
     * onActivityResult.
     */
    private static int WEB_SCAN_REQUEST_CODE = 11;
    protected SystemWebDownloadListener.DownloadCompleteReceiver downloadCompleteReceiver;
    /**
     * Data handed over by setResultData, delivered to the page on the next onResume and then
     * cleared; onPause also clears it, so only a value set between a pause and the following
     * resume reaches the page.
     */
    private String resultData = null;
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Order matters: initView must fill llWebviewContainer before initAgentWeb uses it as the
        // web view parent, and initAgentWeb creates the bridge client that the network listener
        // later dereferences.
        mRootView = inflater.inflate(R.layout.lb_comps_webcore_fragment_webview, container, false);
        // The isRegistered check keeps a second onCreateView on the same instance from registering
        // twice, which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initAgentWeb();
        registerDownloadCompleteReceiver();
        NetworkUtils.registerNetworkStatusChangedListener(networkStatusChangedListener);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initKeyboardListener();
    }

    /**
     * Infers the soft keyboard state from layout changes: the part of the root view's height below
     * the visible window frame is treated as keyboard height.
     */
    private void initKeyboardListener() {
        try {
            if (mRootView == null) {
                return;
            }
            globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Rect rect = new Rect();
                    mRootView.getWindowVisibleDisplayFrame(rect);
                    int screenHeight = mRootView.getRootView().getHeight();
                    int keyHeight = screenHeight - rect.bottom;
                    // Example: root height 2000 and visible bottom 1200 give 800, above 2000 *
                    // 0.15 = 300, so "1" is sent; a visible bottom of 1950 gives 50 and sends "0".
                    // The state is sent on every global layout pass, not only when it changes.
                    if (keyHeight > screenHeight * 0.15) {//键盘打开
                        if (injectJsBrigeMiddlewareWebClient.getWebViewBridgeHandler() != null) {
                            injectJsBrigeMiddlewareWebClient.getWebViewBridgeHandler().callHandler("keyboardState", "1", null);
                        }
                    } else {//键盘关闭
                        if (injectJsBrigeMiddlewareWebClient.getWebViewBridgeHandler() != null) {
                            injectJsBrigeMiddlewareWebClient.getWebViewBridgeHandler().callHandler("keyboardState", "0", null);
                        }
                    }
                }
            };
            // Removed again in onDestroyView so the listener does not outlive the view it reads.
            mRootView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the AgentWeb instance from the protected factory methods, so subclasses change
     * behaviour by overriding getWebSettings, getWebChromeClient, getMiddlewareWebClient or
     * updateAgentWebCommonBuilder rather than this method.
     */
    protected void initAgentWeb() {
        AgentWeb.CommonBuilder commonBuilder = getCommonBuilderByAgentWebIndicatorBuilder(
                AgentWeb.with(this)//传入Activity or Fragment
                        .setAgentWebParent(llWebviewContainer, -1, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)))
                .setAgentWebWebSettings(getWebSettings())
                .setWebChromeClient(getWebChromeClient())
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setLoadingView(WebWindowManager.getInstance().getWebLoadingView())
                .setAgentWebUIController(new CustomWebviewUIController(getActivity()))
                .setMainFrameErrorView(R.layout.lb_agentweb_osp_error_page, R.id.bt_reload, R.id.tv_errorinfo, R.id.bt_close)
                .useMiddlewareWebClient(getMiddlewareWebClient())
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl();//拦截找不到相关页面的Scheme
        // Called after all base settings, so anything a subclass sets on the builder here
        // overrides them before the web view is created.
        updateAgentWebCommonBuilder(commonBuilder);
        AgentWeb.PreAgentWeb preAgentWeb = commonBuilder
                .createAgentWeb()
                .ready();

        //向js注入OSPPlugin对象
        String userName = EnvironmentVariable.getUserName();
        String password = EnvironmentVariable.getPassword();
        // Added after ready() and before go(), so the "OSPPlugin" object already exists on the
        // page's window when the first URL starts loading.
        preAgentWeb.get().getWebCreator().getWebView().addJavascriptInterface(new OSPPlugin(userName, password, this), "OSPPlugin");

        // go() starts loading the URL from getLoadUrl and returns the AgentWeb that the lifecycle,
        // key and event methods use; until this line mAgentWeb is null.
        mAgentWeb = preAgentWeb.go(getLoadUrl());
    }

    /**
     * Picks the progress indicator: if the manager disables it, none is shown; if enabled with an
     * empty colour string, the default colour is used; otherwise the string is parsed into the
     * indicator colour.
     */
    protected AgentWeb.CommonBuilder getCommonBuilderByAgentWebIndicatorBuilder(AgentWeb.IndicatorBuilder indicatorBuilder) {
        if (WebWindowManager.getInstance().isEnableIndicator()) {
            //不设置颜色则默认使用默认的
            if (!StringUtils.isEmpty(WebWindowManager.getInstance().getIndicatorColor())) {
                return indicatorBuilder.useDefaultIndicator(WebStatusBarHelper.parseStringColor(WebWindowManager.getInstance().getIndicatorColor()));
            } else {
                return indicatorBuilder.useDefaultIndicator();
            }
        } else {
            return indicatorBuilder.closeIndicator();
        }
    }

    /**
     * Empty hook for subclasses; it receives the builder after the base configuration and before
     * createAgentWeb.
     */
    protected void updateAgentWebCommonBuilder(AgentWeb.CommonBuilder agentWebCommonBuilder) {

    }

    protected IAgentWebSettings getWebSettings() {
        // Anonymous settings object: it extends the web view's existing user agent and swaps in
        // this fragment's download listener.
        return new AbsAgentWebSettings() {
            @Override
            public IAgentWebSettings toSetting(WebView webView) {
                //在原本UA基础上追加ua信息
                String oldUserAgent = webView.getSettings().getUserAgentString();
                String addUserAgentString = getAddUserAgentString();
                // Appends rather than replaces, so the system user agent stays at the front and
                // pages can still detect the browser engine.
                webView.getSettings().setUserAgentString(oldUserAgent + addUserAgentString);
                return super.toSetting(webView);
            }

            // Left empty, so the base class does nothing extra with the AgentWeb instance at this
            // point.
            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {

            }

            @Override
            public WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener) {
                // The listener passed in by AgentWeb is ignored; getDownloadListener is used
                // instead, so subclasses change download handling by overriding that method.
                return super.setDownloader(webView, getDownloadListener());
            }
        };
    }

    /**
     * 需要在原本ua基础上追加的内容
     */
    protected String getAddUserAgentString() {

        // Example: with user name u1 and an empty resource string the result is "
        // Platform/OSPMobile UserName/u1"; a non-empty resource adds a space and that text at the
        // end. The leading space separates it from the existing user agent it is appended to.
        String addUserAgentString = ResStringUtil.getString(R.string.web_agent_add_plat_form);
        String userAgentStr = " Platform/OSPMobile UserName/" + EnvironmentVariable.getUserName();
        if (!StringUtils.isEmpty(addUserAgentString)) {
            userAgentStr = userAgentStr + " " + addUserAgentString;
        }
        return userAgentStr;
    }

    protected DownloadListener getDownloadListener() {
        return new SystemWebDownloadListener(getActivity());
    }

    /**
     * 注册用于监听文件下载的广播
     */
    private void registerDownloadCompleteReceiver() {
        // Unregisters any earlier receiver first so repeated calls never leave two receivers
        // delivering the same download twice.
        if (downloadCompleteReceiver != null) {
            downloadCompleteReceiver.unRegister(getActivity());
        }
        downloadCompleteReceiver = new SystemWebDownloadListener.DownloadCompleteReceiver() {
            @Override
            public void onWebFileDownloadComplete(String mimeType, Uri uri) {
                // Forwards to the overridable webFileDownloadComplete so subclasses can change how
                // a finished download is opened.
                webFileDownloadComplete(mimeType, uri);
            }
        };
        downloadCompleteReceiver.register(getActivity());
    }

    /**
     * 当文件下载完成时候调用
     */
    protected void webFileDownloadComplete(String mimeType, Uri uri) {
        // Tries a local file path first and opens it with the document previewer; preview errors
        // are shown as a toast with the exception message.
        UriFileBean uriFileBean = UriFileProcessor.getUriFileBeanByUri(uri);
        if (!TextUtils.isEmpty(uriFileBean.getFilePath())) {
            try {
                DocsPreviewUtils.previewLocalFile(getActivity(), uriFileBean.getFilePath());
            } catch (Throwable throwable) {
                ToastUtils.showShort("文件打开预览失败：" + throwable.getMessage());
            }
            return;
        } else {
            LogUtils.e("未获取到文件真实路径");
            // Without a file path, falls back to an ACTION_VIEW intent built from the uri and MIME
            // type; if no app can handle it, the exception is only printed and nothing is shown to
            // the user.
            if (uri != null) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(uri, mimeType);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return;
        }
    }

    protected void initView() {
        llTitlebar = mRootView.findViewById(R.id.ll_titlebar);
        ivBack = mRootView.findViewById(R.id.iv_back);
        ivClose = mRootView.findViewById(R.id.iv_close);
        tvTitle = mRootView.findViewById(R.id.tv_title);
        menuView = mRootView.findViewById(R.id.view_option_menu);
        statusPlaceholderView = mRootView.findViewById(R.id.status_placeholderView);
        llWebviewContainer = mRootView.findViewById(R.id.ll_webview_container);
        // Close always finishes the host activity, skipping any web history.
        ivClose.setOnClickListener(v -> {
            getActivity().finish();
        });
        ivBack.setOnClickListener(v -> {
            // Back walks the web view history first and finishes the activity only when there is
            // nothing to go back to; before initAgentWeb has set mAgentWeb, the tap does nothing.
            if(mAgentWeb != null) {
                if (mAgentWeb.getWebCreator().getWebView().canGoBack()) {
                    mAgentWeb.getWebCreator().getWebView().goBack();
                }else{
                    getActivity().finish();
                }
            }
        });
        // A tap on the title only notifies the page through the "titleClick" handler with an empty
        // payload; native code takes no other action.
        tvTitle.setOnClickListener(v -> {
            if (injectJsBrigeMiddlewareWebClient.getWebViewBridgeHandler() != null) {
                injectJsBrigeMiddlewareWebClient.getWebViewBridgeHandler().callHandler("titleClick", "", null);
            }
        });
    }

    @Override
    public Activity getWebCoreActivity() {
        return getActivity();
    }

    @Override
    public void setOptionMenu(OptionMenuParams optionMenuParams) {
        // Null is ignored and leaves the current menu state unchanged; otherwise the shown flag is
        // also stored on webViewParamBean, which updateWebViewParams later reads for the menu's
        // visibility.
        if (optionMenuParams == null) {
            return;
        }
        this.optionMenuParams = optionMenuParams;
        webViewParamBean.setShowOptionMenuBtn(optionMenuParams.isShow());
        if (optionMenuParams.isShow()) {
            // When the params carry settings, the menu view is configured from them, which also
            // decides its visibility; without settings it is only made visible with its current
            // content.
            if (optionMenuParams.isSetting()) {
                menuView.setOptionMenuParams(optionMenuParams);
            } else {
                menuView.setVisibility(View.VISIBLE);
            }
        } else {
            menuView.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshWebViewParams(WebViewParamBean webViewParamBean) {
        // Any exception while restyling is printed and swallowed, so bad parameters from the page
        // cannot crash the fragment; styles applied before the failing step stay in place.
        try {
            updateWebViewParams(webViewParamBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public WebViewParamBean getWebViewParams() {
        return webViewParamBean;
    }

    @Override
    public void onPause() {
        // The page is told about the pause before the web view itself is paused, so its handler
        // still runs; the "pause" handler gets an empty payload.
        if (injectJsBrigeMiddlewareWebClient.getWebViewBridgeHandler() != null) {
            injectJsBrigeMiddlewareWebClient.getWebViewBridgeHandler().callHandler("pause", "", null);
        }
        mAgentWeb.getWebLifeCycle().onPause();
        unRegisterWebHandler();
        // Clears pending result data so a value set before the pause is not sent to the page on
        // the next resume.
        resultData = null;
        super.onPause();
    }

    @Override
    public void onResume() {
        if (injectJsBrigeMiddlewareWebClient.getWebViewBridgeHandler() != null) {
            // The pending result data, possibly null, is passed as the "resume" payload; the same
            // moment is also dispatched as a DOM "onResume" event for pages that listen on window
            // instead of the bridge.
            injectJsBrigeMiddlewareWebClient.getWebViewBridgeHandler().callHandler("resume", resultData, null);
        }
        //主动执行js onResume
        mAgentWeb.getJsAccessEntrace().quickCallJsScript("window.dispatchEvent(new Event('onResume'))", null);
        resultData = null;
        mAgentWeb.getWebLifeCycle().onResume();
        // Bridge handlers are registered on every resume, after the web view is resumed;
        // unRegisterWebHandler in onPause is the matching hook for subclasses.
        registerWebHandler();
        super.onResume();
    }

    @Override
    public void onStop() {
        // Only a DOM "onStop" event is dispatched here; the web view lifecycle itself is paused in
        // onPause and destroyed in onDestroy.
        mAgentWeb.getJsAccessEntrace().quickCallJsScript("window.dispatchEvent(new Event('onStop'))", null);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Releases resources in the reverse order of onCreateView: web view, download receiver,
        // network listener, then the EventBus subscription, so no callback reaches a destroyed
        // fragment.
        if(mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        if (downloadCompleteReceiver != null) {
            // 取消注册下载广播
            downloadCompleteReceiver.unRegister(getActivity());
        }
        //取消网络监听
        NetworkUtils.unregisterNetworkStatusChangedListener(networkStatusChangedListener);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so the view is already detached; the listener registered in
        // initKeyboardListener is removed from the same root view's observer.
        mRootView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
    }

    protected void registerWebHandler() {
        // The scan handler starts the scanner on the host activity and replies to the page with
        // the scanned text; a cancelled scan sends no reply, and returning true marks the call as
        // handled.
        Bridge.INSTANCE.registerHandler(WebConstant.HANDLER_WEB_SCAN, new BridgeHandler() {
            @Override
            public boolean handler(Context context, WebView webView, String data, String
                    callbackid, CallBackFunction callBackFunction) {
                ScanHelper.getInstance().setSelfHandler(true).scan(_mActivity, new ScanHelper.ScanCallback() {
                    @Override
                    public void onScanResult(String qrcode) {
                        if (callBackFunction != null) {
                            callBackFunction.onCallBack(qrcode);
                        }
                    }

                    @Override
                    public void onScanCancel() {

                    }
                });
                return true;
            }
        });

        //控制是否可以通过左上角回退按钮返回上一个页面
        Bridge.INSTANCE.registerHandler(WebNewConstant.CONTROL_NATIVE_BACK, new BridgeHandler() {
            @Override
            public boolean handler(Context context, WebView webView, String data, String callbackid, CallBackFunction callBackFunction) {
                //是否可以返回
                Boolean enable = com.alibaba.fastjson.JSONObject.parseObject(callbackid).getBoolean("enable");
                if (enable != null) {
                    backKeyButtonEnable = enable;
                }
                callBackFunction.onCallBack("success");
                return true;
            }
        });
    }

    /**
     * Empty hook, called from onPause, for subclasses that need to undo handler registrations.
     */
    protected void unRegisterWebHandler() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 屏幕方向改变，通过改变当前 Activity 的屏幕方向实现
     *
     * @param orientation 屏幕方向值
     */
    @Override
    public void screenChange(int orientation) {
        // The value is passed unchanged to setRequestedOrientation, so it must be one of the
        // ActivityInfo screen orientation constants; without an attached activity the call is
        // ignored.
        if (getWebCoreActivity() == null) {
            return;
        }
        getWebCoreActivity().setRequestedOrientation(orientation);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When the page has disabled native back, the key is consumed and the page is notified
            // three ways: the "goBack" bridge handler, a global onNativeBackEvent() function and a
            // DOM "goBack" event, so pages can use whichever they listen to.
            if (backKeyButtonEnable != null && !backKeyButtonEnable) {
                if (injectJsBrigeMiddlewareWebClient.getWebViewBridgeHandler() != null) {
                    injectJsBrigeMiddlewareWebClient.getWebViewBridgeHandler().callHandler("goBack", "", null);
                }
                //调用浏览器onNativeBackEvent函数
                mAgentWeb.getJsAccessEntrace().quickCallJs("onNativeBackEvent()");
                //主动派发js goBack事件
                mAgentWeb.getJsAccessEntrace().quickCallJsScript("window.dispatchEvent(new Event('goBack'))", null);
                return true;
            } else if (mAgentWeb.handleKeyEvent(keyCode, event)) {
                return true;
            }
        }
        return false;
    }

    protected MiddlewareWebClientBase getMiddlewareWebClient() {
        // Created at most once and cached, because the bridge handler it owns is the one used by
        // every bridge notification in this class.
        if (injectJsBrigeMiddlewareWebClient == null) {
            injectJsBrigeMiddlewareWebClient = new InjectJsMiddlewareWebClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Flushes cookies after each page load, then hands the menu the bridge handler
                    // now available, so menu actions can call into the page.
                    CookieSyncManager.getInstance().sync();
                    if (menuView != null) {
                        menuView.setBridgeHandler(injectJsBrigeMiddlewareWebClient.getWebViewBridgeHandler());
                    }
                }
            };
        }
        return injectJsBrigeMiddlewareWebClient;
    }

    protected WebChromeClient getWebChromeClient() {
        return new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                //填充标题
                if ((tvTitle != null && !TextUtils.isEmpty(title)) || (webViewParamBean != null && webViewParamBean.isDynamicTitle())) {
                    tvTitle.setText(title);
                }
                if (menuView != null) {
                    menuView.setShareInfo(view.getUrl(), tvTitle.getText().toString());
                }
            }
        };
    }

    @Override
    public void setResultData(String resultData) {
        // Stored until the next onResume sends it to the page; onPause discards it, so it must be
        // set after the pause to reach the page.
        this.resultData = resultData;
    }

    /**
     * 更新web页面参数
     */
    private void updateWebViewParams(WebViewParamBean webViewParamBean) throws Exception {
        // The argument shadows the field: every style below comes from the argument, except the
        // final option menu visibility, which reads the field.
        if (webViewParamBean == null) {
            return;
        }

        //-----------加载弹窗-----------
        WebWindowManager.getInstance().getWebLoadingView().setAllowShow(webViewParamBean.isShowWebDialog());

        //-----------statusbar-----------
        if (WebViewParamBean.FONT_MODE_DARK.equals(webViewParamBean.getStatusBarFontMode())) {
            StatusBarUtil.setLightMode(getWebCoreActivity());
        } else if (WebViewParamBean.FONT_MODE_LIGHT.equals(webViewParamBean.getStatusBarFontMode())) {
            StatusBarUtil.setDarkMode(getWebCoreActivity());
        }

        //-----------statusbar-----------
        if (webViewParamBean.getStatusBarShowMode() == WebViewParamBean.STATUSBAR_TRANSPARENT) {
            // Transparent mode draws content under the status bar (fitsSystemWindows false) and
            // shows the placeholder view to keep the title bar clear of it; font darkness is set
            // only when the mode is not the default one.
            ImmersionBar immersionBar = ImmersionBar.with(getWebCoreActivity()).statusBarColor(com.ef.mobilemanager.R.color.ef_transparent);
            if (!Objects.equals(WebViewParamBean.FONT_MODE_DEFAULT, webViewParamBean.getStatusBarFontMode())) {
                immersionBar.statusBarDarkFont(Objects.equals(webViewParamBean.getStatusBarFontMode(), WebViewParamBean.FONT_MODE_DARK));
            }
            immersionBar.fitsSystemWindows(false).init();
            statusPlaceholderView.setVisibility(View.VISIBLE);
        } else if (webViewParamBean.getStatusBarShowMode() == WebViewParamBean.STATUSBAR_CUSTOM) {
            // Custom mode starts from a theme colour resource, replaces it with the page's colour
            // string when one is given, and lets the bar reserve its own space, so the placeholder
            // is hidden.
            int statusbarBgColor = JfResourceUtil.getColor(getActivity(), com.ef.thirdpartycomps.R.color.common_tabar_icon_select_tint_color);
            if (!TextUtils.isEmpty(webViewParamBean.getStatusBarColor())) {
                statusbarBgColor = WebStatusBarHelper.parseStringColor(webViewParamBean.getStatusBarColor());
            }
            ImmersionBar.with(getWebCoreActivity()).statusBarColorInt(statusbarBgColor)
                    .statusBarDarkFont(Objects.equals(webViewParamBean.getStatusBarFontMode(), WebViewParamBean.FONT_MODE_DARK))
                    .fitsSystemWindowsInt(true, statusbarBgColor)
                    .init();
            statusPlaceholderView.setVisibility(View.GONE);
        }

        //-----------title bar-----------

        if (!TextUtils.isEmpty(webViewParamBean.getTitleBarBgColor())) {
            int color = WebStatusBarHelper.parseStringColor(webViewParamBean.getTitleBarBgColor());
            // A parsed colour of 0 is skipped and the current background stays; the same rule
            // applies to the tint colour below.
            if (color != 0) {
                llTitlebar.setBackgroundColor(color);
            }
        }

        if (!TextUtils.isEmpty(webViewParamBean.getTitleBarTintColor())) {
            int tintColor = WebStatusBarHelper.parseStringColor(webViewParamBean.getTitleBarTintColor());
            if (tintColor != 0) {
                //设置并染成对应色值
                try {
                    // Tints the close and back icons, the menu's more icon and the title text with
                    // one colour; a failure part-way leaves the earlier views tinted.
                    ivClose.setImageDrawable(JfResourceUtil.getTintDrawableByColorInt(getActivity(), ivClose.getDrawable(), tintColor));
                    ivBack.setImageDrawable(JfResourceUtil.getTintDrawableByColorInt(getActivity(), ivBack.getDrawable(), tintColor));
                    menuView.setMoreImageDrawable(tintColor);
                    tvTitle.setTextColor(tintColor);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Visibility flags are applied on every call, even when no colours were given.
        llTitlebar.setVisibility(webViewParamBean.isShowTitleBar() ? View.VISIBLE : View.GONE);
        ivClose.setVisibility(webViewParamBean.isShowTitleCloseBtn() ? View.VISIBLE : View.GONE);
        menuView.setVisibility(this.webViewParamBean.isShowOptionMenuBtn() ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmit(WebEventModel model) {
        // Only models named "emit" are forwarded, with their data, to the page's "emit" handler;
        // other names are ignored here.
        if (Objects.equals(model.getName(), "emit")) {
            if (injectJsBrigeMiddlewareWebClient.getWebViewBridgeHandler() != null) {
                injectJsBrigeMiddlewareWebClient.getWebViewBridgeHandler().callHandler("emit", model.getData(), null);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmitString(String event) {
        // After the cache-cleared event the page is reloaded so it fetches fresh content; other
        // strings are ignored.
        if (Constants.WebViewClearCacheSuccess.equals(event)) {
            mAgentWeb.getWebCreator().getWebView().reload();
        }
    }

    /**
     * 接收监听event,将event以事件形式通知到JS
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMobileEvent(MobileEventModel event) {
        // The event name itself becomes the handler name on the page, so any named
        // MobileEventModel posted on EventBus reaches the matching page handler; events without a
        // name are dropped.
        if (injectJsBrigeMiddlewareWebClient.getWebViewBridgeHandler() != null && event != null && !StringUtils.isEmpty(event.getName())) {
            injectJsBrigeMiddlewareWebClient.getWebViewBridgeHandler().callHandler(event.getName(), event.getData(), null);
        }
    }
}
