/*
 * Serializable event holding a new socket type and, optionally, a UDPConnectBean. The one-argument
 * constructor leaves the bean null, so receivers must check for null before using it. The
 * two-argument form carries connection details alongside the type, and both values can be replaced
 * later through the setters.
 */
package com.ef.common.http.im;

import com.ef.common.http.im.udp.UDPConnectBean;

import java.io.Serializable;

public class SocketTypeChangeEvent implements Serializable {

    private int socketType;
    private UDPConnectBean udpConnectBean;

    public SocketTypeChangeEvent(int socketType) {
        this.socketType = socketType;
    }

    public SocketTypeChangeEvent(int socketType, UDPConnectBean udpConnectBean) {
        this.socketType = socketType;
        this.udpConnectBean = udpConnectBean;
    }

    public int getSocketType() {
        return socketType;
    }

    public void setSocketType(int socketType) {
        this.socketType = socketType;
    }

    public UDPConnectBean getUdpConnectBean() {
        return udpConnectBean;
    }

    public void setUdpConnectBean(UDPConnectBean udpConnectBean) {
        this.udpConnectBean = udpConnectBean;
    }
}
