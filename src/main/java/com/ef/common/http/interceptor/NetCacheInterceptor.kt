package com.ef.common.http.interceptor

import com.ef.common.JInterceptor
import com.ef.common.http.cache.CacheHttpManager
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * @Description: 为添加缓存响应Header的Interceptor
 */
class NetCacheInterceptor : Interceptor,JInterceptor{
    override fun intercept(chain: Interceptor.Chain): Response {
        //获取请求
        val request = chain.request()
        //获取响应
        val response = chain.proceed(request)
        return if(CacheHttpManager.enable && isProcessAllowed(request)){
            // With the default cacheMaxAge of 3*60, the header becomes "max-age=180". header()
            // replaces any Cache-Control value the server sent.
            response.newBuilder()
                //清除头信息
                .removeHeader("Pragma")
                //设置缓存超时时间
                .header("Cache-Control" ,"max-age=${CacheHttpManager.cacheMaxAge}")
                .build()
        }else{
            response
        }
    }

    override fun getInterceptor(): Interceptor {
        return this
    }

    override fun isProcessAllowed(request: Request?): Boolean {
        val url = request?.url.toString()
        for(singleUrl in CacheHttpManager.cacheUrlList) {
            if (url.contains(singleUrl))
                return true
        }
        return false
    }

}
