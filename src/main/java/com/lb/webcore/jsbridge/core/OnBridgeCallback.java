package com.lb.webcore.jsbridge.core;

/**
 * Receives the page's answer to a handler that the native side called.
 */
public interface OnBridgeCallback {

    void onCallBack(String data);
}
