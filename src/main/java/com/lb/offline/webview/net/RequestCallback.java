package com.lb.offline.webview.net;

/**
 * Result of an offline-package request.
 */
public interface RequestCallback<T> {

    void onSuccess(T data);

    void onFail(Throwable error);
}
