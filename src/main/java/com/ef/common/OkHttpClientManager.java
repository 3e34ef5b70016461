/*
 * Builds and holds one process-wide OkHttpClient with timeouts, connection retry, a host-keyed
 * in-memory cookie jar, offline and network cache interceptors, a network-simulation interceptor
 * and chunked logcat logging. Each add or set method rebuilds the client from the current one
 * through newBuilder and replaces the field, so settings pile up in call order. Code that grabbed
 * an earlier client through getOkHttpClient keeps that old client. addInterceptor, setHttpDNS and
 * setEventListenerFactory also pass the builder through RetrofitUrlManager.with before building.
 */
package com.ef.common;

import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.ef.common.http.cache.CacheHttpManager;
import com.ef.common.http.interceptor.NetCacheInterceptor;
import com.ef.common.http.interceptor.OfflineCacheInterceptor;
import com.ef.common.http.simulate.SimulateNetworkInterceptor;
import com.pf.utilcode.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.Cache;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.Dns;
import okhttp3.EventListener;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class OkHttpClientManager {

    /**
     * Read only when the default log interceptor is made, which happens once on the first
     * getInstance call, so later changes do not reach the existing client.
     */
    public static FilterLoggingInterceptor.Level DEBUG_LOG_LEVEL = FilterLoggingInterceptor.Level.BODY;
    private final static String TAG = "OkHttpClientManager";
    //超时时间
    private static int defaultConnectTimeout = 15;
    private static int defaultReadTimeOut = 30;
    private static int defaultWriteTimeOut = 30;

    /**
     * Values are in seconds and are read only by getDefaultClient, which runs during construction,
     * so this must be called before the first getInstance to take effect.
     */
    public static void setTimeOutSecond(int connectTimeout, int readTimeOut, int writeTimeOut) {
        defaultConnectTimeout = connectTimeout;
        defaultReadTimeOut = readTimeOut;
        defaultWriteTimeOut = writeTimeOut;
    }

    /**
     * Double-checked locking; the volatile field makes sure other threads see a fully built
     * manager.
     */
    public static OkHttpClientManager getInstance() {
        if (instance == null) {
            synchronized (OkHttpClientManager.class) {
                if (instance == null) {
                    instance = new OkHttpClientManager();
                }
            }
        }
        return instance;
    }

    private static volatile OkHttpClientManager instance;

    private OkHttpClientManager() {
    }

    /**
     * Maps a host to its cookies; written and read by the cookie jar and handed out as the live
     * map by getCookieStore.
     */
    private final ConcurrentHashMap<String, List<Cookie>> cookieStore = new ConcurrentHashMap<>();

    /**
     * Built in the field initializer, so the static timeouts and log level in force at
     * construction are fixed into this client.
     */
    private OkHttpClient okHttpClient = getDefaultClient();

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /**
     * Appends an application interceptor after the existing ones; only getInterceptor is used and
     * isProcessAllowed is not called here.
     */
    public OkHttpClientManager addInterceptor(JInterceptor interceptor) {
        okHttpClient = RetrofitUrlManager.getInstance().with(getOkHttpClient().newBuilder()).addInterceptor(interceptor.getInterceptor()).build();
        return this;
    }

    public OkHttpClientManager setHttpDNS(Dns dns) {
        okHttpClient = RetrofitUrlManager.getInstance().with(getOkHttpClient().newBuilder()).dns(dns).build();
        return this;
    }

    public OkHttpClientManager setEventListenerFactory(EventListener.Factory factory) {
        okHttpClient = RetrofitUrlManager.getInstance().with(getOkHttpClient().newBuilder()).eventListenerFactory(factory).build();
        return this;
    }

    public OkHttpClientManager addNetworkInterceptor(JInterceptor interceptor) {
        okHttpClient = getOkHttpClient().newBuilder().addNetworkInterceptor(interceptor.getInterceptor()).build();
        return this;
    }


    /**
     * Each call makes a new Cache from the directory and size that CacheHttpManager reports.
     */
    public OkHttpClientManager enableCache() {
        okHttpClient = getOkHttpClient().newBuilder().cache(new Cache(new File(CacheHttpManager.INSTANCE.getCachePath()), CacheHttpManager.INSTANCE.getCacheMaxSize())).build();
        return this;
    }


    public ConcurrentHashMap<String, List<Cookie>> getCookieStore() {
        return cookieStore;
    }


    /**
     * 获取默认的OkHttpClient
     *
     * @return
     */
    private OkHttpClient getDefaultClient() {
        // OfflineCacheInterceptor is an application interceptor and runs before the network chain;
        // the logging interceptor is added last, so it sits closest to the wire and logs the
        // request as sent and the response before the other network interceptors change it.
        return new OkHttpClient().newBuilder()
                //设置超时
                .connectTimeout(defaultConnectTimeout, TimeUnit.SECONDS)
                .readTimeout(defaultReadTimeOut, TimeUnit.SECONDS)
                .writeTimeout(defaultWriteTimeOut, TimeUnit.SECONDS)
                //错误重连
                .retryOnConnectionFailure(true)
                .cookieJar(getCookieJar())

                .addInterceptor(new OfflineCacheInterceptor())
                .addNetworkInterceptor(new NetCacheInterceptor())
                .addNetworkInterceptor(new SimulateNetworkInterceptor())
                .addNetworkInterceptor(getDefaultLogInterceptor())

                .build();
    }


    /**
     * 获取默认的OkHttp Interceptor
     *
     * @return
     */
    private Interceptor getDefaultLogInterceptor() {
        FilterLoggingInterceptor logInterceptor = new FilterLoggingInterceptor(new FilterLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                // Splits the message into 2000-character pieces; a 4500-character message logs
                // [0,2000), [2000,4000), then [4000,4500) once 4500 <= 6000.
                int maxLength = 2000;
                int strLength = message.length();
                // The loop stops after 100 pieces, so text past 200,000 characters is not logged.
                for (int i = 0, start = 0, end = maxLength; i < 100; i++, start = end, end = end + maxLength) {
                    //剩下的文本不超过分段长度
                    if (strLength <= end) {
                        Log.d(TAG, message.substring(start, strLength));
                        break;
                    } else {
                        Log.d(TAG, message.substring(start, end));
                    }
                }
            }
        });
        // Debuggable builds use DEBUG_LOG_LEVEL; others, or a failed check, log at BASIC.
        if (isApkInDebug()) {
            logInterceptor.setLevel(DEBUG_LOG_LEVEL);
        } else {
            logInterceptor.setLevel(FilterLoggingInterceptor.Level.BASIC);
        }
        // Registers this URL in FilterLoggingInterceptor's shared no-log list.
        FilterLoggingInterceptor.addNoLogUrl("https://x.logsink.example");
        return logInterceptor;
    }


    /**
     * 获取默认的OkHttp CookieJar
     *
     * @return
     */
    private CookieJar getCookieJar() {
        return new CookieJar() {
            @Override
            public void saveFromResponse(HttpUrl httpUrl, List<Cookie> cookies) {
                // Cookies are keyed by host alone. A response's cookies replace stored ones with
                // the same name, domain and path, and the others are kept.
                List<Cookie> merged = new ArrayList<>();
                // Example: stored [a, b] and response [b'] where b' matches b's name, domain and
                // path give [a, b'].
                List<Cookie> old = cookieStore.get(httpUrl.host());
                if (old != null) {
                    for (Cookie c : old) {
                        boolean replaced = false;
                        for (Cookie n : cookies) {
                            if (n.name().equals(c.name()) && n.domain().equals(c.domain()) && n.path().equals(c.path())) {
                                replaced = true;
                                break;
                            }
                        }
                        if (!replaced) {
                            merged.add(c);
                        }
                    }
                }
                merged.addAll(cookies);
                cookieStore.put(httpUrl.host(), merged);
            }

            @Override
            public List<Cookie> loadForRequest(HttpUrl httpUrl) {
                List<Cookie> cookies = cookieStore.get(httpUrl.host());
                // Hands back the stored list itself, or a new empty list when the host has none.
                return cookies == null ? new ArrayList<Cookie>() : cookies;
            }
        };
    }


    /**
     * Tests FLAG_DEBUGGABLE on the app's ApplicationInfo; any exception counts as not debuggable.
     */
    public static boolean isApkInDebug() {
        try {
            ApplicationInfo info = Utils.getApp().getApplicationInfo();
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }


}
