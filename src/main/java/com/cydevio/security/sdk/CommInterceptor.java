package com.cydevio.security.sdk;

import java.io.IOException;
import java.net.URLDecoder;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 接收请求拦截器，所有请求的逻辑将在这一层实现
 */
class CommInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        String postUrl = chain.request().url().toString();
        String method = chain.request().method();
        Request.Builder request = chain.request().newBuilder().url(postUrl);
        ActiveType encryptionType = encryptionType(postUrl);
        try {
            if ("POST".equals(method)) {
                RequestBody body = chain.request().body();
                JSONObject jsonObject1 = new JSONObject();    //加密参数为

                StringBuilder str = new StringBuilder();

                if (body instanceof FormBody) {
                    for (int i = 0; i < ((FormBody) body).size(); i++) {
                        String key1 = ((FormBody) body).encodedName(i);
                        String value = ((FormBody) body).encodedValue(i);
                        value = URLDecoder.decode(value, "UTF-8");
                        if (!"b64file".equals(key1)) {
                            str.append(value);
                        }
                        jsonObject1.put(key1, value);
                    }
                }
                LogUtils.info("url is " + postUrl + "\nparams===" + jsonObject1.toString());
                // only parameter names go to the shared file, the plain values stay out of it
                FileUtils.write("url is " + postUrl + "加密前参数：" + jsonObject1.names());
                String params = HttpEncrypt.encryptParams(jsonObject1, encryptionType == ActiveType.UNACITVE ? null : str.toString());
                FileUtils.write("url is " + postUrl + "加密后参数长度：" + params.length());
                request.post(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), params));
            }
        } catch (Exception e) {
            LogUtils.info(CommInterceptor.class.getName() + "==" + e.getMessage());
            e.printStackTrace();
            throw new IOException(e.getMessage(), e);
        }

        Response response = chain.proceed(request.addHeader("Content-Type", "application/json").addHeader("charset", "uft-8").build());

        String decryptedBody = HttpEncrypt.decryptReponse(response.body().string(), encryptionType);
        LogUtils.info("url is " + postUrl + "\nresult===" + decryptedBody);
        return response.newBuilder().body(ResponseBody.create(MediaType.parse("application/json;charset=UTF-8"), decryptedBody)).build();
    }

    /**
     * 获取请求数据的加密方式
     *
     * @param url http请求地址
     * @return
     */
    private ActiveType encryptionType(String url) {
        return url.contains("init/apply4active") || url.contains("init/active") || url.contains("whole/active") || url.contains("init/checkUserInfo") ? ActiveType.UNACITVE : ActiveType.ACTIVE;
    }

    enum ActiveType {
        UNACITVE, ACTIVE
    }
}
