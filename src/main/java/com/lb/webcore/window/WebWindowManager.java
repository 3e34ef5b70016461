/*
 * Tracks open web-window activities and navigates back through them. A lifecycle callback
 * registered in the constructor puts each created IWebCoreUiActivity at the front of a deque,
 * records its load URL on first resume and drops both on destroy. pushWindow opens a new window,
 * and popTo finishes windows by a negative index or up to a matching URL, handing result data to
 * the window that stays. Config.build sets the singleton; without it getInstance builds one with
 * defaults.
 */
package com.lb.webcore.window;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.ef.common.component.webview.WebViewParamBean;
import com.ef.common.interfaces.web.IWebCoreUiActivity;
import com.ef.common.interfaces.web.IWebLoadingView;
import com.ef.view.CustomWebLoadingView;
import com.lb.webcore.jsbridge.core.BridgeHandler;
import com.lb.webcore.jsbridge.core.CallBackFunction;
import com.lb.webcore.ui.CommonWebCoreActivity;
import com.lb.webcore.ui.CommonWebCoreFragment;
import com.pf.utilcode.util.ActivityUtils;
import com.pf.utilcode.util.StringUtils;
import com.pf.utilcode.util.Utils;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class WebWindowManager {

    private static Config mConfig;
    /**
     * Head is the most recently created window, so removing from the head closes windows newest
     * first.
     */
    private final Deque<Activity> windowStack = new ArrayDeque<>();
    /**
     * Can hold the same URL more than once when several windows load it; remove(Object) deletes
     * only the first equal entry.
     */
    private final List<String> urls = new ArrayList<>();
    private static WebWindowManager INSTANCE;

    /**
     * Keeps a window's URL from being added to urls again on later resumes.
     */
    private final Map<Activity, String> activityUrlMap = new HashMap<>();

    private String indicatorColor;
    private boolean enableIndicator = true;
    private IWebLoadingView iWebLoadingView;
    /**
     * Set by the latest popTo and used for error replies by both pop methods, including later
     * direct calls to them.
     */
    private CallBackFunction function;

    private WebWindowManager(WebWindowManager.Config config) {
        // Windows are tracked only from the moment an instance exists.
        ActivityUtils.addActivityLifecycleCallbacks(lifecycleCallbacks);

        if (config != null) {
            this.iWebLoadingView = config.iWebLoadingView;
            this.enableIndicator = config.enableIndicator;
            this.indicatorColor = config.indicatorColor;
        }
    }

    /**
     * Uses mConfig, which stays null until Config.build runs; null gives the field defaults
     * (indicator on, no color, lazily made loading view).
     */
    public static WebWindowManager getInstance() {
        if (INSTANCE == null) {
            synchronized (WebWindowManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new WebWindowManager(mConfig);
                }
            }
        }
        return INSTANCE;
    }

    public static WebWindowManager.Config withConfig() {
        return new WebWindowManager.Config();
    }

    public String getIndicatorColor() {
        return indicatorColor;
    }

    public boolean isEnableIndicator() {
        return enableIndicator;
    }

    public IWebLoadingView getWebLoadingView() {
        if (iWebLoadingView == null) {
            iWebLoadingView = new CustomWebLoadingView();
        }
        return iWebLoadingView;
    }

    /**
     * The context is cast to Activity, so it must be one.
     */
    public void pushWindow(Context context, WebViewParamBean params) {
        Intent intent = new Intent(context, CommonWebCoreActivity.class);
        intent.putExtra(CommonWebCoreFragment.PARAM_DATA, params);
        ((Activity) context).startActivity(intent);
    }

    public void pushWindow(Context context, String url) {
        WebViewParamBean params = new WebViewParamBean();
        // The URL-only form always shows the title bar.
        params.setShowTitleBar(true);
        params.setUrl(url);
        pushWindow(context, params);
    }

    public static final class Config {
        private boolean enableIndicator = true;
        private String indicatorColor;
        private IWebLoadingView iWebLoadingView;

        public Config setIndicatorColor(String indicatorColor) {
            this.indicatorColor = indicatorColor;
            return this;
        }

        public Config setEnableIndicator(boolean enableIndicator) {
            this.enableIndicator = enableIndicator;
            return this;
        }

        public Config setWebLoadingView(IWebLoadingView iWebLoadingView) {
            this.iWebLoadingView = iWebLoadingView;
            return this;
        }

        /**
         * Creates and stores a new instance under the class lock, so later getInstance calls
         * return it.
         */
        public WebWindowManager build() {
            synchronized (WebWindowManager.class) {
                WebWindowManager.mConfig = this;
                INSTANCE = new WebWindowManager(this);
                return INSTANCE;
            }
        }
    }

    private Utils.ActivityLifecycleCallbacks lifecycleCallbacks = new Utils.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity) {
            super.onActivityCreated(activity);

            //gather activity that extends IWebCoreUiActivity in order
            if (activity instanceof IWebCoreUiActivity) {
                // addFirst keeps creation order with the newest at the head.
                windowStack.addFirst(activity);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            super.onActivityResumed(activity);

            //save activity correspond to url that extends IWebCoreUiActivity
            if (activity instanceof IWebCoreUiActivity && !activityUrlMap.containsKey(activity)) {
                String url = ((IWebCoreUiActivity) activity).getLoadUrl();
                if (!StringUtils.isEmpty(url)) {
                    activityUrlMap.put(activity, url);
                    urls.add(url);
                }
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            super.onActivityDestroyed(activity);
            if (activity instanceof IWebCoreUiActivity) {
                String url = ((IWebCoreUiActivity) activity).getLoadUrl();
                if (!StringUtils.isEmpty(url)) {
                    activityUrlMap.remove(activity);
                    urls.remove(url);
                }
                // Runs whether or not a URL was found; if a pop already removed the activity this
                // does nothing.
                windowStack.remove(activity);
            }
        }
    };

    public void popTo(String data, CallBackFunction function) {
        this.function = function;
        // The index takes precedence over the url; if neither is usable the callback is not
        // called.
        JSONObject _data = JSONObject.parseObject(data);
        if (_data == null) {
            return;
        }
        String resultData = _data.getString("data");
        Integer index = _data.getInteger("index");
        String url = _data.getString("url");

        if (index != null) {
            popToByIndex(index, resultData);
        } else if (!StringUtils.isEmpty(url)) {
            popToByUrl(url, resultData);
        }
    }

    public void popToByIndex(int index, String resultData) {
        int stackSize = windowStack.size();
        // Only negative indexes are accepted; -1 closes the current window.
        if (index > -1) {
            if (function != null)
                function.onCallBack(BridgeHandler.errorResponse("无效的下标索引"));
            return;
        }
        // A magnitude equal to the stack size closes every window, leaving no window to receive
        // data.
        if (Math.abs(index) > stackSize) {
            if (function != null)
                function.onCallBack(BridgeHandler.errorResponse("无效的下标索引"));
            return;
        }
        index = Math.abs(index);
        // Example with stack A,B,C (A newest) and index -2: A is finished, then B is removed, C is
        // now at the head and gets resultData, and B is finished, so C is shown.
        while (index > 0) {
            Activity activity = windowStack.remove();
            if (!StringUtils.isEmpty(resultData) && index == 1 && !windowStack.isEmpty())
                ((IWebCoreUiActivity) windowStack.peek()).setResultData(resultData);
            activity.finish();
            index--;
        }
    }

    public void popToByUrl(String url, String resultData) {
        // An empty stack returns without calling the callback.
        if (!windowStack.isEmpty()) {

            // Checked first, so no window is finished when nothing matches.
            if (!urls.contains(url)) {
                if (function != null)
                    function.onCallBack(BridgeHandler.errorResponse("未找到匹配的url"));
                return;
            }

            Iterator<Activity> it_activity = windowStack.iterator();
            while (it_activity.hasNext()) {
                IWebCoreUiActivity activity = (IWebCoreUiActivity) it_activity.next();

                // Walks from the newest window, finishing and unlinking each one that does not
                // match; the first match gets resultData, even if null, and stays open.
                if (activity.getWebViewCoreFragment().getLoadUrl().equals(url)) {
                    activity.setResultData(resultData);
                    break;
                }
                ((Activity) activity).finish();
                it_activity.remove();
            }
        }
    }

}
