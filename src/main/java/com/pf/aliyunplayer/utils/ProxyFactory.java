/*
 * Lazily builds one HttpProxyCacheServer and keeps it in a static field. Its cache lives in a
 * "video-cache" folder under the path chosen by PathUtils and is capped at 512 MiB. The first
 * call's context decides the directory, and later calls return the same instance whatever context
 * they pass.
 */
package com.pf.aliyunplayer.utils;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;
import com.danikula.videocache.headers.HeaderInjector;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ProxyFactory {

    private static final String INDIVIDUAL_DIR_NAME = "video-cache";

    /**
     * Null until the first getProxy call creates the server.
     */
    private static HttpProxyCacheServer sharedProxy;

    private ProxyFactory() {
    }

    public static HttpProxyCacheServer getProxy(Context context) {
        HttpProxyCacheServer proxy = sharedProxy;
        if (null == proxy) {
            sharedProxy = proxy = newProxy(context);
        }
        return proxy;
    }

    private static HttpProxyCacheServer newProxy(Context context) {
        return new HttpProxyCacheServer.Builder(context)
                .cacheDirectory(new File(PathUtils.getCachePathExternalFirst(context), INDIVIDUAL_DIR_NAME))
                .maxCacheSize(512 * 1024 * 1024)
                .headerInjector(new HeaderInjector() {
                    @Override
                    public Map<String, String> addHeaders(String url) {
                        HashMap<String, String> headers = new HashMap<String, String>();
                        return headers;
                    }
                })
                .build();
    }
}
