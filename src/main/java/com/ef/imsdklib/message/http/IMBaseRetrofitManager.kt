/*
 * Builds one Retrofit instance per manager from the client, base URL and optional converter
 * factory that a subclass supplies, using Gson when the factory is null. It also holds a cookie
 * map that clearCookieStore empties.
 */
package com.ef.imsdklib.message.http

import okhttp3.Cookie
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

abstract class IMBaseRetrofitManager {
    var cookieStore = HashMap<String, List<Cookie>>()

    val retrofit: Retrofit

    /**
     * Runs inside the superclass constructor, so subclasses must supply these values through
     * getters, because a subclass field initialiser would not have run yet.
     */
    init {
        val okHttpClient = this.okHttpClient
        val converterFactory = this.converterFactory
        val factory = converterFactory ?: defaultConverterFactory
        retrofit = Retrofit.Builder().baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(StringConverterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(factory)
            .build()
    }

    abstract val okHttpClient: OkHttpClient

    abstract val baseUrl: String

    abstract val converterFactory: Converter.Factory?

    val defaultConverterFactory: Converter.Factory
        get() = GsonConverterFactory.create()

    fun clearCookieStore() {
        cookieStore.clear()
    }
}
