/*
 * Serializable event holding a socket type and a connection status, both plain ints that can be
 * changed after construction. ImHelper defines socket type and status constants of the same int
 * form.
 */
package com.ef.common.http.im;

import java.io.Serializable;

public class SocketConnStatusEvent implements Serializable {
    public SocketConnStatusEvent(int socketType, int status) {
        this.socketType = socketType;
        this.status = status;
    }

    private int socketType;
    private int status;

    public int getSocketType() {
        return socketType;
    }

    public void setSocketType(int socketType) {
        this.socketType = socketType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
