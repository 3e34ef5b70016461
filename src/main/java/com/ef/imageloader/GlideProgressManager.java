/*
 * Reports download progress of Glide image loads per URL. Callers register an
 * OnGlideProgressListener under a URL with addListener. The OkHttpClient from getOkHttpClient
 * wraps each network response body in a GlideProgressResponseBody that carries the request URL and
 * the shared LISTENER. LISTENER finds the registered listener, forwards a percentage and removes
 * the listener once 100 is reached. All state is static, and the listener map is synchronized.
 */
package com.ef.imageloader;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 加载进度管理类
 */
public class GlideProgressManager {

    /**
     * 监听图片下载的进度
     */
    private static Map<String, OnGlideProgressListener> listenersMap = Collections.synchronizedMap(new HashMap<String, OnGlideProgressListener>());

    /**
     * Built on the first getOkHttpClient call and reused after that.
     */
    private static OkHttpClient okHttpClient;

    private static final GlideProgressResponseBody.InternalProgressListener LISTENER = (url, byteRead, totalSize) -> {
        OnGlideProgressListener onGlideProgressListener = getProgressListener(url);
        if (null != onGlideProgressListener) {
            // The float multiply comes before the int truncation. For example, 512 of 2048 bytes
            // gives 1.0f*512/2048*100 = 25.
            int percent = (int) (1.0f * byteRead / totalSize * 100);
            onGlideProgressListener.onLoading(percent);
            if (percent >= 100) {
                onGlideProgressListener.onLoadSuccess();
                // Removal after success means later reports for the same URL find no listener, so
                // onLoadSuccess fires once per registration.
                removeListener(url);
            }
        }
    };


    private GlideProgressManager() {
    }

    /**
     * create by okhttpclient
     *
     * @return OkHttpClient
     */
    public static OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .addNetworkInterceptor((chain) -> {
                        final Request request = chain.request().newBuilder().build();
                        Response response = chain.proceed(request);
                        // The key is the request URL as text, so addListener must use the
                        // identical string for the lookup to match.
                        String url = request.url().toString();
                        return response.newBuilder()
                                .body(new GlideProgressResponseBody(url, LISTENER, response.body()))
                                .build();
                    })
                    .build();
        }
        return okHttpClient;
    }

    /**
     * 添加监听
     *
     * @param url
     * @param listener
     */
    public static void addListener(String url, OnGlideProgressListener listener) {
        // Empty URLs and null listeners are ignored. A second listener for the same URL replaces
        // the first.
        if (!TextUtils.isEmpty(url) && null != listener) {
            listenersMap.put(url, listener);
        }
    }

    /**
     * 删除监听
     *
     * @param url
     */
    public static void removeListener(String url) {
        if (!TextUtils.isEmpty(url)) {
            listenersMap.remove(url);
        }
    }

    /**
     * get OnProgressListener with url key
     *
     * @param url
     * @return
     */
    public static OnGlideProgressListener getProgressListener(String url) {
        if (TextUtils.isEmpty(url) || null == listenersMap || listenersMap.size() == 0) {
            return null;
        }
        return listenersMap.get(url);
    }

}
