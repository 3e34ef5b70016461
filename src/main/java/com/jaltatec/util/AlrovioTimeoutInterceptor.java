package com.jaltatec.util;

import androidx.annotation.NonNull;

import com.ef.common.JInterceptor;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Lets one request ask for its own timeouts (seconds) in the headers CONNECT_TIMEOUT,
 * READ_TIMEOUT and WRITE_TIMEOUT, e.g. a long upload; the headers are not sent on.
 */
public class AlrovioTimeoutInterceptor implements JInterceptor, Interceptor {

    static final String CONNECT = "CONNECT_TIMEOUT";
    static final String READ = "READ_TIMEOUT";
    static final String WRITE = "WRITE_TIMEOUT";

    @Override
    public boolean isProcessAllowed(Request request) {
        return request.header(CONNECT) != null || request.header(READ) != null || request.header(WRITE) != null;
    }

    @Override
    public Interceptor getInterceptor() {
        return this;
    }

    private static int seconds(String value, int defaultMillis) {
        try {
            return value == null ? defaultMillis : Integer.parseInt(value.trim()) * 1000;
        } catch (NumberFormatException e) {
            return defaultMillis;
        }
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        if (!isProcessAllowed(request)) {
            return chain.proceed(request);
        }
        Chain timed = chain
                .withConnectTimeout(seconds(request.header(CONNECT), chain.connectTimeoutMillis()), TimeUnit.MILLISECONDS)
                .withReadTimeout(seconds(request.header(READ), chain.readTimeoutMillis()), TimeUnit.MILLISECONDS)
                .withWriteTimeout(seconds(request.header(WRITE), chain.writeTimeoutMillis()), TimeUnit.MILLISECONDS);
        return timed.proceed(request.newBuilder().removeHeader(CONNECT).removeHeader(READ).removeHeader(WRITE).build());
    }
}
