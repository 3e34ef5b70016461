/*
 * Supplies the HTTP client used by the shared request manager and a lazily created process-wide
 * instance. The client applies fixed timeouts and an interceptor that logs each request body and
 * the body of each successful response at error level. The constructor ignores its context, and
 * getInstance passes the application context so no activity is retained.
 */
package com.landalin.cscecstudy.utils;

import android.content.Context;

import com.ef.common.BaseRequestManager;
import com.ef.common.TCommonRequestManager;
import com.pf.utilcode.util.LogUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class StudyRequestManager extends BaseRequestManager {

    private static volatile StudyRequestManager mInstance;

    public StudyRequestManager(Context context) {
        super();
    }

    @Override
    public OkHttpClient getOkHttpClient() {
        // A new client is built on every call, with 30s connect and read timeouts and a 60s write
        // timeout.
        return new OkHttpClient().newBuilder()
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(60L, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        RequestBody requestBody = request.body();
                        if (requestBody != null) {
                            Buffer requestBuffer = new Buffer();
                            // The body is copied into a separate buffer, so reading it for the log
                            // leaves the request that proceeds below unchanged.
                            requestBody.writeTo(requestBuffer);
                            // UTF-8 is used unless the body's content type declares a charset.
                            Charset charset = Charset.forName("UTF-8");
                            MediaType contentType = requestBody.contentType();
                            if (contentType != null) {
                                charset = contentType.charset(charset);
                            }

                            LogUtils.e("请求数据------>" + requestBuffer.readString(charset));
                        }

                        Response response = chain.proceed(request);
                        // Failed responses are returned without logging their body.
                        if (response.isSuccessful()) {
                            ResponseBody responseBody = response.body();
                            BufferedSource source = responseBody.source();
                            // Loads the whole body into the source's buffer; reading a clone below
                            // leaves those bytes in place for the caller to consume.
                            source.request(Long.MAX_VALUE); // Buffer the entire body.
                            Buffer buffer = source.buffer();
                            // The response fallback is the platform default charset rather than
                            // UTF-8.
                            Charset charset = Charset.defaultCharset();
                            MediaType contentType = responseBody.contentType();
                            if (contentType != null) {
                                charset = contentType.charset(charset);
                            }

                            LogUtils.e("返回数据------>" + buffer.clone().readString(charset));
                        }


                        return response;
                    }
                })
                .build();
    }

    public static StudyRequestManager getInstance(Context context) {
        if (mInstance == null) {
            // The lock is taken on TCommonRequestManager.class rather than on this class, so it is
            // the same monitor as any code synchronizing on that class.
            synchronized (TCommonRequestManager.class) {
                if (mInstance == null) {
                    mInstance = new StudyRequestManager(context.getApplicationContext());
                }
            }
        }

        return mInstance;
    }

}
