/*
 * Rewrites outgoing requests while the device is offline. If caching is on, NetworkUtils reports
 * no connection, and the URL contains a listed fragment, the request is forced to the cache before
 * proceeding. Otherwise it is sent unchanged.
 */
package com.ef.common.http.interceptor

import com.ef.common.JInterceptor
import com.ef.common.http.cache.CacheHttpManager
import com.pf.utilcode.util.NetworkUtils
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * @Description: 启用缓存模式
 */
class OfflineCacheInterceptor : Interceptor,JInterceptor{

    override fun intercept(chain: Interceptor.Chain): Response {
        //获取请求
        var request = chain.request()
        request = if (CacheHttpManager.enable && !NetworkUtils.isConnected() && isProcessAllowed(request)){
            // FORCE_CACHE makes OkHttp answer only from its cache and return a 504 response when
            // nothing is stored.
            request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build()
        }else{
            request
        }
        return chain.proceed(request)
    }

    override fun getInterceptor(): Interceptor {
        return this
    }

    override fun isProcessAllowed(request: Request?): Boolean {
        // This uses the same substring test as NetCacheInterceptor.
        val url = request?.url.toString()
        for(singleUrl in CacheHttpManager.cacheUrlList) {
            if (url.contains(singleUrl))
                return true
        }
        return false
    }
}
