/*
 * Pairs an OkHttp interceptor with a per-request check on whether processing is allowed.
 */
package com.ef.common;

import okhttp3.Interceptor;
import okhttp3.Request;

public interface JInterceptor {
    boolean isProcessAllowed(Request request);

    Interceptor getInterceptor();
}
