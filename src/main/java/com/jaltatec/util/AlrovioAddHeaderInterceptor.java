package com.jaltatec.util;

import androidx.annotation.NonNull;

import com.ef.common.JInterceptor;
import com.jaltatec.constant.EnvironmentVariable;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Tells the app's own back end (the BSServerUrl setting) who calls: the user name, the device
 * id and the system, as the other modules' interceptors do; other hosts get nothing.
 */
public class AlrovioAddHeaderInterceptor implements JInterceptor, Interceptor {

    @Override
    public boolean isProcessAllowed(Request request) {
        String server = EnvironmentVariable.getProperty("BSServerUrl");
        return !server.isEmpty() && request.url().toString().startsWith(server);
    }

    @Override
    public Interceptor getInterceptor() {
        return this;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        if (!isProcessAllowed(request)) {
            return chain.proceed(request);
        }
        Request.Builder builder = request.newBuilder()
                .header("FMACAddr", BaseDeviceUtils.getUniqueId(AppContext.getInstance()))
                .header("FSYSTEMTYPE", "Android");
        String userName = EnvironmentVariable.getUserName();
        if (userName != null) {
            builder.header("UserName", userName);
        }
        return chain.proceed(builder.build());
    }
}
