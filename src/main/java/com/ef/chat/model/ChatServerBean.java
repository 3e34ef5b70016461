/*
 * Describes a server-list response: result and code strings plus a ServerBean that groups entries
 * by transport. ServerBean has string lists for TCP, WS and P2PShakeServer, a UDP list of unknown
 * element type, and a list of P2PBean records. Each P2PBean holds one peer's ids, connected server
 * id and name, an attestation string, lastHeartTime, an external UDP address and port, and an
 * internal port with a list of internal IPs. ChatServerSection wraps P2PBean records for display
 * in a sectioned list.
 */
package com.ef.chat.model;

import java.util.List;

public class ChatServerBean {

    /**
     * result and code are both kept as Strings, and this class does not interpret either, so any
     * success test is up to the caller.
     */
    private String result;
    private ServerBean server;
    private String code;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public ServerBean getServer() {
        return server;
    }

    public void setServer(ServerBean server) {
        this.server = server;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public static class ServerBean {
        /**
         * Each list getter returns the stored list itself, not a copy, and returns null when the
         * list was never set. Callers should check for null and know that changes they make to the
         * list alter this bean.
         */
        private List<String> TCP;

        /**
         * The wildcard type means callers can read UDP entries only as Object and cannot add
         * anything to the list except null.
         */
        private List<?> UDP;

        private List<String> P2PShakeServer;
        private List<P2PBean> P2P;
        private List<String> WS;

        public List<String> getTCP() {
            return TCP;
        }

        public void setTCP(List<String> TCP) {
            this.TCP = TCP;
        }

        public List<?> getUDP() {
            return UDP;
        }

        public void setUDP(List<?> UDP) {
            this.UDP = UDP;
        }

        public List<String> getP2PShakeServer() {
            return P2PShakeServer;
        }

        public void setP2PShakeServer(List<String> P2PShakeServer) {
            this.P2PShakeServer = P2PShakeServer;
        }

        public List<String> getWS() {
            return WS;
        }

        public void setWS(List<String> WS) {
            this.WS = WS;
        }

        public List<P2PBean> getP2P() {
            return P2P;
        }

        public void setP2P(List<P2PBean> P2P) {
            this.P2P = P2P;
        }

        /**
         * Unlike the beans in BlockConfirmationBean, this one does not implement Serializable, so
         * ObjectOutputStream cannot write it as is.
         */
        public static class P2PBean {

            private String unitId;
            private String serverId;
            private String connServerId;
            private String connServerName;
            private String attestation;
            /**
             * lastHeartTime is a long and the ports are ints, so any of them left unset reads as 0
             * rather than null.
             */
            private long lastHeartTime;
            private String externalUdpAddressIp;
            private int externalUdpAddressPort;
            /**
             * internalPort is a single value beside a list of internal IPs, so the same port is
             * held for every entry in internalIpList.
             */
            private int internalPort;
            private List<String> internalIpList;

            public String getUnitId() {
                return unitId;
            }

            public void setUnitId(String unitId) {
                this.unitId = unitId;
            }

            public String getServerId() {
                return serverId;
            }

            public void setServerId(String serverId) {
                this.serverId = serverId;
            }

            public String getConnServerId() {
                return connServerId;
            }

            public void setConnServerId(String connServerId) {
                this.connServerId = connServerId;
            }

            public String getConnServerName() {
                return connServerName;
            }

            public void setConnServerName(String connServerName) {
                this.connServerName = connServerName;
            }

            public String getAttestation() {
                return attestation;
            }

            public void setAttestation(String attestation) {
                this.attestation = attestation;
            }

            public long getLastHeartTime() {
                return lastHeartTime;
            }

            public void setLastHeartTime(long lastHeartTime) {
                this.lastHeartTime = lastHeartTime;
            }

            public String getExternalUdpAddressIp() {
                return externalUdpAddressIp;
            }

            public void setExternalUdpAddressIp(String externalUdpAddressIp) {
                this.externalUdpAddressIp = externalUdpAddressIp;
            }

            public int getExternalUdpAddressPort() {
                return externalUdpAddressPort;
            }

            public void setExternalUdpAddressPort(int externalUdpAddressPort) {
                this.externalUdpAddressPort = externalUdpAddressPort;
            }

            public int getInternalPort() {
                return internalPort;
            }

            public void setInternalPort(int internalPort) {
                this.internalPort = internalPort;
            }

            public List<String> getInternalIpList() {
                return internalIpList;
            }

            public void setInternalIpList(List<String> internalIpList) {
                this.internalIpList = internalIpList;
            }
        }
    }
}
