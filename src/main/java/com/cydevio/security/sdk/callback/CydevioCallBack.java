package com.cydevio.security.sdk.callback;

/**
 * Result of an SDK call: result on success, error with a code and a message otherwise.
 */
public interface CydevioCallBack<T> {

    void result(T t);

    void error(int error_code, String error_msg);
}
