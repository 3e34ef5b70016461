// Stand-in for RetrofitUrlManager (me.jessyan:retrofit-url-manager, not served here): the app
// only turns on the advanced mode with its base URL and wraps its OkHttp builders. No domain
// is ever switched by the app, so requests keep the URL they were built with.
package me.jessyan.retrofiturlmanager;

import okhttp3.OkHttpClient;

public class RetrofitUrlManager {

    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();
    private String baseUrl;

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder;
    }

    public void startAdvancedModel(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
