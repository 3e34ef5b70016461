/*
 * Forwards the page's performance timing JSON to the devops SDK as the internal event
 * "$h5performance", but only after OSPMobileSdk reports it is initialised; otherwise the data is
 * dropped. It never answers the page and always returns false. Any error, including bad JSON, is
 * only logged.
 */
package com.lb.webcore.handler;

import android.content.Context;
import android.webkit.WebView;

import com.lb.webcore.jsbridge.core.BridgeHandler;
import com.lb.webcore.jsbridge.core.CallBackFunction;
import com.pf.devops.common.OSPMobileSdk;
import com.pf.devops.common.data.DevopsDataApi;
import com.pf.utilcode.util.LogUtils;

import org.json.JSONObject;

/**
 * window.performance.timing性能指标收集，用来记录页面每次访问各个性能指标。
 *
 */
public class PerformanceTimingLogHandler extends BridgeHandler {
    private static final String TAG = "PerformanceTimingLogHandler";
    /**
     * Created eagerly. With the private constructor, getInstance is the only way to reach it.
     */
    private static PerformanceTimingLogHandler logHandler = new PerformanceTimingLogHandler();

    public static PerformanceTimingLogHandler getInstance() {
        return logHandler;
    }

    private PerformanceTimingLogHandler() {

    }


    @Override
    public boolean handler(Context mActivity, WebView webView, String handlerName, String jsonStr, CallBackFunction jsHandler) {
        try {
            if (OSPMobileSdk.INSTANCE.sdkIsInit()) {
                JSONObject jsonObject = new JSONObject(jsonStr);
                DevopsDataApi.getInstance().trackInternal("$h5performance", jsonObject);
            }
        } catch (Throwable throwable) {
            LogUtils.e(throwable.getMessage());
        }
        return false;
    }
}
