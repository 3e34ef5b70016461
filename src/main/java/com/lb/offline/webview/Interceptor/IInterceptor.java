package com.lb.offline.webview.Interceptor;

/**
 * description：请求地址是否需要拔管拦截接口
 */
public interface IInterceptor {
    /**
     * 是否需要拦截请求,若该方法返回true，则阻止请求，进入拔管下载等逻辑
     */
    boolean isIntercept(String url);
}
