/*
 * Performs an HTTP request on behalf of page JavaScript. handler reads url, header, data, method
 * and timeout from the JSON payload and builds an OkHttp Request. request then sends it
 * asynchronously on a client derived from the shared OkHttpClientManager client. A POST with a
 * JSON content-type sends data as a raw JSON body; any other POST sends it as a form. For every
 * other method the builder keeps OkHttp's default GET, and data is appended to the URL as a query
 * string. The callback later receives the response body, or an error message; handler itself
 * returns true even after an exception.
 */
package com.lb.webcore.handler;

import android.content.Context;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ef.common.BaseRequestManager;
import com.ef.common.OkHttpClientManager;
import com.lb.webcore.jsbridge.core.BridgeHandler;
import com.lb.webcore.jsbridge.core.CallBackFunction;
import com.pf.utilcode.util.ActivityUtils;
import com.pf.utilcode.util.LogUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 功能：原生请求Handler
 */
public class WebRequestHandler extends BridgeHandler {
    public static final WebRequestHandler INSTANCE = new WebRequestHandler();

    private WebRequestHandler() {
    }

    @Override
    public boolean handler(Context context, WebView view, String uri, String jsonObject, CallBackFunction callBack) {

        try {
            // An unparsable payload throws here and is reported through the catch block as an
            // error response.
            JSONObject jsonObject2 = JSON.parseObject(jsonObject);
            Map<String, String> header = new HashMap<>();
            Map<String, String> paramMap = new HashMap<>();

            String posturl = "";
            String tempContentType = "";
            String postParamstr = "";
            String methodStr = "GET";
            // Default of 30000 ms, used separately for the read, connect and write timeouts in
            // request.
            int timeOut = 30000;

            if (jsonObject2.containsKey("url")) {
                posturl = jsonObject2.getString("url");
            } else {
                LogUtils.e("url不能为空");
                callBack.onCallBack(errorResponse("url不能为空"));
            }

            // The builder starts with the UserAgent header from addHeaders. header() in the loop
            // below replaces a header of the same name rather than adding a second value.
            Request.Builder requestBuilder = addHeaders();
            if (jsonObject2.containsKey("header")) {
                JSONObject headerJsonObject = jsonObject2.getJSONObject("header");
                Set<Map.Entry<String, Object>> entrySet = headerJsonObject.getInnerMap().entrySet();
                for (Iterator<Map.Entry<String, Object>> it = entrySet.iterator(); it.hasNext(); ) {
                    Map.Entry<String, Object> headerItem = it.next();
                    // Each header value is cast to String, so a numeric or boolean value such as
                    // {"X-Id":5} throws ClassCastException and ends in an error response.
                    header.put(headerItem.getKey(), (String) headerItem.getValue());
                    requestBuilder.header(headerItem.getKey(), (String) headerItem.getValue());
                    // The name is compared case-insensitively and the last matching entry wins.
                    // Its value decides the POST body format further down.
                    if (headerItem.getKey().equalsIgnoreCase("content-type")) {
                        tempContentType = (String) headerItem.getValue();
                    }
                }
            }
            if (jsonObject2.containsKey("data")) {
                // The raw data string is kept for JSON bodies. Its parsed entries are flattened to
                // strings in paramMap for form bodies and query strings.
                postParamstr = jsonObject2.getString("data");
                JSONObject prarmJO = JSONObject.parseObject(postParamstr);
                Set<Map.Entry<String, Object>> entrySet = prarmJO.entrySet();
                for (Iterator<Map.Entry<String, Object>> it = entrySet.iterator(); it.hasNext(); ) {
                    Map.Entry<String, Object> paramItem = it.next();
                    paramMap.put(paramItem.getKey(), paramItem.getValue().toString());
                }
            }

            if (jsonObject2.containsKey("method")) {
                methodStr = jsonObject2.getString("method");
            }
            if (jsonObject2.containsKey("timeout")) {
                timeOut = jsonObject2.getIntValue("timeout");
            }
            if (methodStr.equalsIgnoreCase("POST")) {
                // Only an exact, case-insensitive "application/json" selects a JSON body. A value
                // such as "application/json; charset=utf-8" falls through to the form branch.
                if (tempContentType.equalsIgnoreCase("application/json")) {
                    RequestBody body = RequestBody.create(postParamstr, MediaType.parse("application/json; charset=utf-8"));
                    requestBuilder.post(body);
                } else {
                    FormBody.Builder params = new FormBody.Builder();
                    String tempkey = "", tempValue = "";
                    for (Map.Entry<String, String> entry : paramMap.entrySet()) {
                        tempkey = entry.getKey();
                        tempValue = entry.getValue();
                        params.add(tempkey, tempValue);
                    }
                    requestBuilder.post(params.build());
                }
            } else {
                String params = BaseRequestManager.getRequstParamFromMap(paramMap);
                posturl = String.format("%s%s%s", posturl, posturl.contains("?") ? "&" : "?", params);
            }
            Request request = requestBuilder.url(posturl).tag("").build();
            // The call is asynchronous, so handler returns before any response arrives; the result
            // reaches the page only through the callback in request.
            request(context, request, timeOut, callBack);
        } catch (Exception e) {
            e.printStackTrace();
            callBack.onCallBack(errorResponse(e.getMessage()));
        }
        return true;
    }

    private void request(Context context, Request request, int timeOutMil, CallBackFunction callBack) {
        // newBuilder copies the shared client's configuration and overrides only the three
        // timeouts, so the shared client itself keeps its own settings.
        OkHttpClient okHttpClient = OkHttpClientManager.getInstance().getOkHttpClient().newBuilder()
                .readTimeout(timeOutMil, TimeUnit.MILLISECONDS)
                .connectTimeout(timeOutMil, TimeUnit.MILLISECONDS)
                .writeTimeout(timeOutMil, TimeUnit.MILLISECONDS).build();

        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // If the context's activity is no longer alive, the failure is dropped and the
                // page callback is never called.
                if (!ActivityUtils.isActivityAlive(context)) {
                    return;
                }
                callBack.onCallBack(errorResponse(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!ActivityUtils.isActivityAlive(context)) {
                    // The response is closed because its body will not be read, which releases the
                    // underlying connection.
                    response.close();
                    return;
                }
                if (response.isSuccessful()) {
                    // string() reads the whole body into memory and closes it. Like every enqueue
                    // callback, this runs on an OkHttp background thread.
                    callBack.onCallBack(successResponse(response.body().string()));
                } else {
                    // For non-2xx responses, the message text comes from
                    // BaseRequestManager.getThrowableException.
                    callBack.onCallBack(errorResponse(BaseRequestManager.getThrowableException(response).getMessage()));
                }
            }
        });
    }

    protected Request.Builder addHeaders() {
        Request.Builder builder = new Request.Builder();
        // Adds a header literally named "UserAgent" holding the http.agent system property. The
        // method is protected so subclasses can change the default headers.
        builder.addHeader("UserAgent", System.getProperty("http.agent"));
        return builder;
    }
}
