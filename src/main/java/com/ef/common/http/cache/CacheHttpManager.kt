/*
 * Holds process-wide HTTP cache settings: an on/off flag, a size limit, a max-age in seconds, a
 * directory, and a list of URL fragments. The two cache interceptors read these on every call to
 * decide whether a request or response is handled.
 */
package com.ef.common.http.cache

import com.ef.common.OkHttpClientManager
import com.pf.utilcode.util.FileUtils
import com.pf.utilcode.util.LogUtils
import com.pf.utilcode.util.Utils
import java.io.File

object CacheHttpManager{

    var enable : Boolean = false
        set(value) {
            field = value
            if (value) {
                OkHttpClientManager.getInstance().enableCache()
            }
        }
    var cacheMaxSize = (10*1024*1024).toLong()   //缓存最大大小
    var cacheMaxAge = 3*60   //cache-control - max-age  -- 秒
    var cachePath = Utils.getApp().externalCacheDir?.path+File.separator + "cache_net"
    /**
     * Entries are matched as substrings of request URLs, and duplicates are kept.
     */
    private val cacheUrls = ArrayList<String>()

    val cacheUrlList: List<String> get() = cacheUrls

    /**
     * 增加缓存地址
     */
    fun addCacheUrl(url:String){
        cacheUrls.add(url)
    }

    /**
     * 增加缓存地址
     */
    fun addCacheUrls(urls : List<String>){
        cacheUrls.addAll(urls)
    }

    /**
     * 清除缓存
     */
    fun clearCache(){
        try {
            FileUtils.delete(cachePath)
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.e(Unit)
        }
    }


}
