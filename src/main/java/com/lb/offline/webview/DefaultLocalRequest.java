/*
 * Queries the configured offline-package endpoint for a business name and zip version, then hands
 * the parsed OfflinePackageInfo to the caller's callback. The URL comes from the OfflineWebManager
 * config. The GET runs asynchronously through TCommonRequestManager with TAG as its request tag,
 * and the JSON reply is parsed with OfflineGsonUtils.
 */
package com.lb.offline.webview;

import android.util.Log;

import com.ef.common.BaseRequestManager;
import com.ef.common.OkHttpClientManager;
import com.ef.common.TCommonRequestManager;
import com.lb.offline.webview.info.OfflinePackageInfo;
import com.lb.offline.webview.log.OfflineWebLog;
import com.lb.offline.webview.net.IOfflineRequest;
import com.lb.offline.webview.net.RequestCallback;
import com.lb.offline.webview.utils.OfflineGsonUtils;
import com.pf.utilcode.util.StringUtils;

import java.util.HashMap;

public class DefaultLocalRequest implements IOfflineRequest {

    private String TAG = "DefaultLocalRequest";

    @Override
    public void requestPackageInfo(String bisName, String offlineZipVer, final RequestCallback<OfflinePackageInfo> callback) {

        OkHttpClientManager.getInstance().getOkHttpClient();

        String queryOfflineUrl = OfflineWebManager.getInstance().getOfflineConfig().getQueryOfflineUrl();
        // An empty URL only logs an error and returns, so the callback is not invoked in that
        // case.
        if (StringUtils.isEmpty(queryOfflineUrl)) {
            OfflineWebLog.e(TAG, new IllegalStateException("error url :" + queryOfflineUrl));
            return;
        }

        // A null callback skips the request entirely, since the result would have nowhere to go.
        if (callback == null) {
            return;
        }

        HashMap<String, String> params = new HashMap<>();

        params.put("clientType", "Android");
        params.put("bisName", bisName);
        params.put("offlineZipVer", offlineZipVer);

        TCommonRequestManager.getInstance().requestGetByAsyn(TAG, queryOfflineUrl, params, new BaseRequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                Log.i(TAG, result);
                // The parsed object is passed to onSuccess as fromJson returns it.
                OfflinePackageInfo offlinePackageInfo = OfflineGsonUtils.fromJson(result, OfflinePackageInfo.class);
                callback.onSuccess(offlinePackageInfo);
            }

            @Override
            public void onReqFailed(String errorMsg) {
                // The failure text is wrapped in a RuntimeException for the callback and then
                // logged.
                callback.onFail(new RuntimeException(errorMsg));
                Log.i(TAG, errorMsg);
            }
        });

    }
}
