/*
 * Builds one Retrofit instance per subclass from a base URL, an optional OkHttp client and an
 * optional converter factory. When either of the last two is null, it falls back to the shared
 * OkHttpClientManager client and to Gson. The subclass supplies all three through abstract methods
 * that the constructor calls. Each instance also keeps a cookie map that callers can read, clear
 * or replace.
 */
package com.ef.common.http.retrofit;

import com.ef.common.OkHttpClientManager;
import com.ef.imsdklib.message.http.StringConverterFactory;

import java.util.HashMap;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public abstract class BaseRetrofitManager {


    private Retrofit retrofit;
    protected HashMap<String,List<Cookie>> cookieStore = new HashMap<>();


    public abstract String getBaseUrl();
    public abstract Converter.Factory getConverterFactory();
    public abstract OkHttpClient getOkHttpClient();


    /**
     * The abstract getters run here, before the subclass's own field initializers and constructor
     * body. Their results therefore cannot depend on subclass instance fields.
     */
    public BaseRetrofitManager() {
        OkHttpClient client = getOkHttpClient();
        Converter.Factory factory = getConverterFactory();
        client = (client == null) ? getDefaultOkhttpClient() : client;
        factory = (factory == null) ? getDefaultConverterFactory() : factory;
        // Retrofit tries converter factories in the order they were added. The string and scalars
        // converters get the first chance, and the supplied or Gson factory handles the remaining
        // types.
        retrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(client)
                .addConverterFactory(StringConverterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(factory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    protected OkHttpClient getDefaultOkhttpClient() {
        return OkHttpClientManager.getInstance().getOkHttpClient();
    }

    public Converter.Factory getDefaultConverterFactory() {
        return GsonConverterFactory.create();
    }


    //cookie start------------------------------------------------------------------------------------------------------------------------

    public void clearCookieStore() {
        cookieStore.clear();
    }

    public HashMap<String,List<Cookie>> getCookieStore() {
        return cookieStore;
    }

    public void setCookieStore(HashMap<String,List<Cookie>> cookieStore) {
        // Replaces the map reference itself, so later clearCookieStore calls empty the map passed
        // in here.
        this.cookieStore = cookieStore;
    }


}
