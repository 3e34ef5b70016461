/*
 * Holds the device identity, server address, password and registration and heartbeat settings
 * handed to Gb28181Device.initConfig. Values come from a Builder that has defaults for everything
 * except log path, server IP and port; build copies them into a new config that has getters only.
 * The no-arg constructor uses a default Builder, so its server IP is null and its port 0, both
 * rejected by GB28181Publisher.initConfig.
 */
package com.landalin.gb28181Lib;

import java.io.Serializable;

/**
 * All fields are Strings or longs, so the whole object serializes as is; the initial values on
 * deviceId, deviceName, channelName and channelId are always replaced by the constructor.
 */
public class Gb28181DeviceConfig implements Serializable {

    /**
     * 存储日志地址
     */
    private String logPath;

    /**
     * 服务器域
     */
    private String serverDomain;
    /**
     * 服务器注册ID
     */
    private String serverId;
    /**
     * 设备ID
     */
    private String deviceId = "34020000001110000008";
    /**
     * 设备名称
     */
    private String deviceName = "OSP GB28181 Device";
    /**
     * 频道名称
     */
    private String channelName = "channel2";
    /**
     * 频道ID
     */
    private String channelId = "34020000001310000001";
    /**
     * 服务器IP地址
     */
    private String serverIp;
    /**
     * 服务器端口号
     */
    private long serverPort;
    /**
     * 协议
     */
    private long protocol;
    /**
     * 登陆密码
     */
    private String password;
    /**
     * 注册有效期
     */
    private long reg_expires;
    /**
     * 心跳间隔时间
     */
    private long heartbeat_interval;
    /**
     * 允许心跳失败次数
     */
    private long heartbeat_count;

    /**
     * Copies all 14 builder fields one to one; a field never set on the builder keeps the
     * builder's default, which is null for logPath and serverIp and 0 for serverPort. Values are
     * read once, so later changes to the builder do not affect this instance.
     */
    public Gb28181DeviceConfig(Builder builder) {
        this.serverIp = builder.serverIp;
        this.serverId = builder.serverId;
        this.serverPort = builder.serverPort;
        this.deviceId = builder.deviceId;
        this.deviceName = builder.deviceName;
        this.serverDomain = builder.serverDomain;
        this.channelId = builder.channelId;
        this.channelName = builder.channelName;
        this.logPath = builder.logPath;
        this.password = builder.password;
        this.reg_expires = builder.reg_expires;
        this.heartbeat_count = builder.heartbeat_count;
        this.heartbeat_interval = builder.heartbeat_interval;
        this.protocol = builder.protocol;
    }
    /**
     * Gives the same values as new Builder().build().
     */
    public Gb28181DeviceConfig() {
        this(new Builder());
    }

    public String getLogPath() {
        return logPath;
    }

    public String getServerId() {
        return serverId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getServerDomain() {
        return serverDomain;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getServerIp() {
        return serverIp;
    }

    /**
     * Returned as a long; 0 means setServerPort was never called.
     */
    public long getServerPort() {
        return serverPort;
    }

    public String getPassword() {
        return password;
    }

    public long getProtocol() {
        return protocol;
    }

    public long getReg_expires() {
        return reg_expires;
    }

    public long getHeartbeat_interval() {
        return heartbeat_interval;
    }

    public long getHeartbeat_count() {
        return heartbeat_count;
    }

    /**
     * Each setter returns the builder itself so calls can be chained, as in new
     * Builder().setServerIp(ip).setServerPort(port).build(); each build call gives a separate
     * config from the current values.
     */
    public static class Builder {
        private String deviceId = "34020000001110000008";
        private String deviceName = "OSP GB28181 Device";
        private String channelName = "channel2";
        private String channelId = "34020000001310000001";
        private String serverDomain = "3402000000";
        private String serverId = "34020000002000000001";
        /**
         * No default, so it stays null unless set; GB28181Publisher passes it straight to
         * gb28181Start.
         */
        private String logPath;
        private String serverIp;
        private long serverPort;
        private String password = "12345678";
        /**
         * Defaults to 0; this class gives no meaning to any value and passes it on unchanged.
         */
        private long protocol = 0;

        /**
         * These three defaults, 3600, 30 and 3, go through without any range check, so zero or
         * negative values set here reach the device as given.
         */
        private long reg_expires = 3600;
        private long heartbeat_interval = 30;
        private long heartbeat_count = 3;

        public Builder setLogPath(String logPath) {
            this.logPath = logPath;
            return this;
        }

        public Builder setServerIp(String serverIp) {
            this.serverIp = serverIp;
            return this;
        }

        public Builder setServerPort(long serverPort) {
            this.serverPort = serverPort;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder setDeviceName(String deviceName) {
            this.deviceName = deviceName;
            return this;
        }

        public Builder setChannelName(String channelName) {
            this.channelName = channelName;
            return this;
        }

        public Builder setChannelId(String channelId) {
            this.channelId = channelId;
            return this;
        }

        public Builder setServerDomain(String serverDomain) {
            this.serverDomain = serverDomain;
            return this;
        }

        public Builder setServerId(String serverId) {
            this.serverId = serverId;
            return this;
        }

        public Builder setPassword(String password) {
            this.password = password;
            return this;
        }

        public Builder setProtocol(long protocol) {
            this.protocol = protocol;
            return this;
        }

        public Builder setReg_expires(long reg_expires) {
            this.reg_expires = reg_expires;
            return this;
        }

        public Builder setHeartbeat_interval(long heartbeat_interval) {
            this.heartbeat_interval = heartbeat_interval;
            return this;
        }

        public Builder setHeartbeat_count(long heartbeat_count) {
            this.heartbeat_count = heartbeat_count;
            return this;
        }
        /**
         * No validation happens here; the server IP and port are checked later, by
         * GB28181Publisher.initConfig.
         */
        public Gb28181DeviceConfig build() {
            return new Gb28181DeviceConfig(this);
        }
    }
}
