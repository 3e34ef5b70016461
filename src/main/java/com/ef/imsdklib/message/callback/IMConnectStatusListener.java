package com.ef.imsdklib.message.callback;

/**
 * IM 长连接状态监听
 */
public interface IMConnectStatusListener {

    void onConnecting();

    void onConnectSuccess();

    void onConnectFailed();
}
