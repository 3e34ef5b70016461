package com.lb.webcore.jsbridge.core;

/**
 * Sends a handler's answer back to the page that called it.
 */
public interface CallBackFunction {

    void onCallBack(String data);
}
