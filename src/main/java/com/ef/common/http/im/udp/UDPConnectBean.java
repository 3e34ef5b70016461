/*
 * Serializable holder for a connection server's name and ID; startUDPConnect in UDPServerManager
 * reads only the ID, which it stores for the later UDP connection attempt.
 */
package com.ef.common.http.im.udp;

import java.io.Serializable;

public class UDPConnectBean implements Serializable {
    private String connServerName;
    private String connServerId;

    public String getConnServerName() {
        return connServerName;
    }

    public void setConnServerName(String connServerName) {
        this.connServerName = connServerName;
    }

    public String getConnServerId() {
        return connServerId;
    }

    public void setConnServerId(String connServerId) {
        this.connServerId = connServerId;
    }
}
