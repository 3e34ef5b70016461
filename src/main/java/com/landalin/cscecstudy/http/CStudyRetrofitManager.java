/*
 * Single Retrofit entry point for the OSP service. The overrides supply the shared OkHttp client,
 * the OSP base URL and a Gson converter. The constructor builds the CStudyAPIService proxy that
 * other classes reach through mCStudyAPIService.
 */
package com.landalin.cscecstudy.http;

import com.ef.common.OkHttpClientManager;
import com.ef.common.http.retrofit.BaseRetrofitManager;
import com.landalin.cscecstudy.constants.StudyUrlConstants;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * @Describe 安全平台请求网络管理中心
 */
public class CStudyRetrofitManager extends BaseRetrofitManager {

    /**
     * Set once in the constructor; callers read it directly after getInstance().
     */
    public CStudyAPIService mCStudyAPIService;

    private static CStudyRetrofitManager csRetrofitManager;

    public static CStudyRetrofitManager getInstance() {
        if (csRetrofitManager == null) {
            synchronized (CStudyRetrofitManager.class) {
                if (csRetrofitManager == null) {
                    csRetrofitManager = new CStudyRetrofitManager();
                }
            }
        }
        return csRetrofitManager;
    }

    public CStudyRetrofitManager() {
        // getRetrofit is called while the object is still being constructed; the overrides below
        // read no instance fields, so they give correct values at this point.
        mCStudyAPIService = getRetrofit().create(CStudyAPIService.class);
    }

    @Override
    public OkHttpClient getOkHttpClient() {
        return OkHttpClientManager.getInstance().getOkHttpClient();
    }

    @Override
    public String getBaseUrl() {
        return StudyUrlConstants.BASE_URL_OSP;
    }

    @Override
    public Converter.Factory getConverterFactory() {
        return GsonConverterFactory.create();
    }

}
