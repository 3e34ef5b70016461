/*
 * Single shared Retrofit manager for the IM server, whose client and base URL are read from SDK
 * singletons when the instance is built, with Gson as the converter.
 */
package com.ef.imsdklib.message.http

import com.ef.imsdklib.message.api.IMSDKManager
import com.ef.imsdklib.message.common.IMContext
import okhttp3.OkHttpClient
import retrofit2.Converter

class IMRetrofitManager : IMBaseRetrofitManager() {
    private object Holer {
        val instance = IMRetrofitManager()
    }

    override val okHttpClient: OkHttpClient
        get() = IMSDKManager.getInstance().okhttpClient

    /**
     * Throws if the server base URL is unset, so IMContext must be configured before this class is
     * first used.
     */
    override val baseUrl: String
        get() = IMContext.getInstance().imConfig.imServerBaseUrl!!

    override val converterFactory: Converter.Factory?
        get() = null

    companion object {
        @JvmField
        val instance: IMRetrofitManager = Holer.instance

        @JvmStatic
        fun getInstance(): IMRetrofitManager = Holer.instance
    }
}
