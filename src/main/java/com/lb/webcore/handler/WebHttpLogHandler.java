/*
 * Records a network trace reported by page JavaScript. If the SDK and NetTrace are both
 * initialised and NetTrace is not in offline mode, the JSON payload is mapped into a
 * NetworkTraceBean. The bean is stamped with a call id, app version, network type, operator and
 * device id, given a timing map, and inserted through NetTraceDBManager. The callback gets an
 * empty success response whether the trace was skipped or stored, and an error response carrying
 * the throwable's message on any failure. The handler returns false on every path.
 */
package com.lb.webcore.handler;

import android.content.Context;
import android.webkit.WebView;

import com.lb.webcore.jsbridge.core.BridgeHandler;
import com.lb.webcore.jsbridge.core.CallBackFunction;
import com.pf.devops.common.OSPMobileSdk;
import com.pf.devops.nettrace.NetTrace;
import com.pf.devops.nettrace.bean.NetworkTraceBean;
import com.pf.devops.nettrace.db.NetTraceDBManager;
import com.pf.utilcode.util.AppUtils;
import com.pf.utilcode.util.DeviceUtils;
import com.pf.utilcode.util.GsonUtils;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.NetworkUtils;

import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

public class WebHttpLogHandler extends BridgeHandler {
    private static final String TAG = "WebHttpLogHandler";
    /**
     * Created eagerly; the constructor is private, so getInstance is the only way to reach the
     * handler.
     */
    private static WebHttpLogHandler webHttpLogHandler = new WebHttpLogHandler();
    /**
     * Each stored trace gets the next id from getAndIncrement: the first trace is 1, the next is
     * 2. The counter lives only in this in-memory singleton.
     */
    private final AtomicLong callID = new AtomicLong(1);

    public static WebHttpLogHandler getInstance() {
        return webHttpLogHandler;
    }

    private WebHttpLogHandler() {
    }

    @Override
    public boolean handler(Context context, WebView view, String uri, String jsonObject, CallBackFunction callBack) {
        try {
            // When any of the three checks fails, the trace is dropped but the page still receives
            // success, so the JavaScript side cannot tell a skipped trace from a stored one.
            if (!OSPMobileSdk.INSTANCE.sdkIsInit() || !NetTrace.INSTANCE.isInit() || NetTrace.INSTANCE.getOffLineMode()) {

                LogUtils.e("NetTrace未初始化");
                callBack.onCallBack(successResponse(""));
                return false;
            }
            // The payload is parsed twice: this org.json copy only supplies elapsedTime, and Gson
            // maps the rest into the bean.
            JSONObject jsonOb = new JSONObject(jsonObject);
            NetworkTraceBean traceBean = GsonUtils.fromJson(jsonObject, NetworkTraceBean.class);
            traceBean.setCallId(callID.getAndIncrement());
            traceBean.setAppVersion(AppUtils.getAppVersionName());
            traceBean.setNetworkType(String.valueOf(NetworkUtils.getNetworkType().name()));
            traceBean.setOperator(NetworkUtils.getNetworkOperatorName());
            traceBean.setDeviceId(DeviceUtils.getAndroidID());

            // LinkedHashMap keeps insertion order, so totalTime always comes before dns. A missing
            // elapsedTime gives a totalTime of 0, and dns is always 0.
            LinkedHashMap<String, Long> itemList = new LinkedHashMap<>();
            itemList.put("totalTime", jsonOb.optLong("elapsedTime", 0));
            itemList.put("dns", 0L);
            traceBean.setTraceItemList(itemList);
            LogUtils.e(com.alibaba.fastjson.JSONObject.toJSON(traceBean).toString());
            NetTraceDBManager.getInstance().insert(traceBean);
            callBack.onCallBack(successResponse(""));
        } catch (Throwable throwable) {
            callBack.onCallBack(errorResponse(throwable.getMessage()));
        }


        return false;
    }
}
