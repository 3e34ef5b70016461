/*
 * Interceptor that never intercepts, so every URL loads through normal requests.
 */
package com.lb.offline.webview.Interceptor;

/**
 * description：默认实现不拔管，原有请求正常走
 */
public class DefaultInterceptor implements IInterceptor {

    @Override
    public boolean isIntercept(String url) {
        return false;
    }
}
