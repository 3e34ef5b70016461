package com.ef.imsdklib.message.callback;

/**
 * 多端登录监听：本设备被下线、其他设备上下线
 */
public abstract class IMDeviceListener {

    public void onDeviceLogout(String msg) {
    }

    public void onDeviceOnLineChanged() {
    }
}
