/*
 * Holds SIP server connection details and stream settings that Gson reads from JSON. Each
 * @SerializedName gives the exact key, so a field can be renamed freely, but changing an
 * annotation string changes which key is read. Getters and setters only store and return values,
 * with no parsing or validation.
 */
package com.landalin.cscecstudy.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Being Serializable, an instance can go into an Intent or Bundle. Java serialization covers the
 * private fields, so adding, removing or retyping fields changes the serialized form.
 */
public class CSBCServerInfoBean implements Serializable {
    /**
     * SIP服务器IP地址，局域网
     */
    @SerializedName("SIPHost")
    private String sIPHost;
    /**
     * SIP服务器IP地址，公网
     */
    @SerializedName("SIPPublicHost")
    private String sIPPublicHost;
    /**
     * SIP服务器端口号
     */
    @SerializedName("SIPPort")
    private int sIPPort;
    /**
     * SIP服务器域--Realm
     */
    @SerializedName("SIPRealm")
    private String sIPRealm;
    /**
     * SIP联网设备编号—设备ID
     */
    @SerializedName("SIPSerial")
    private String sIPSerial;
    /**
     * SIP密码
     */
    @SerializedName("SIPDevicePassword")
    private String sIPDevicePassword;
    /**
     * 版权信息
     */
    @SerializedName("CopyrightText")
    private String copyrightText;
    /**
     * 获取流模式
     */
    @SerializedName("PreferStreamFmt")
    private String preferStreamFmt;
    /**
     * 获取流内容
     */
    @SerializedName("Server")
    private String server;
    /**
     * 服务器时间
     */
    @SerializedName("ServerTime")
    private String serverTime;

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    /**
     * ServerTime stays a raw string; nothing here parses it into a date or time.
     */
    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    /**
     * Local and public hosts are kept apart, and neither getter falls back to the other when one
     * is null.
     */
    public String getSIPHost() {
        return sIPHost;
    }

    public void setSIPHost(String sIPHost) {
        this.sIPHost = sIPHost;
    }

    public String getSIPPublicHost() {
        return sIPPublicHost;
    }

    public void setSIPPublicHost(String sIPPublicHost) {
        this.sIPPublicHost = sIPPublicHost;
    }

    /**
     * The port is an int, so a missing "SIPPort" key leaves it 0 rather than null.
     */
    public int getSIPPort() {
        return sIPPort;
    }

    public void setSIPPort(int sIPPort) {
        this.sIPPort = sIPPort;
    }

    public String getSIPRealm() {
        return sIPRealm;
    }

    public void setSIPRealm(String sIPRealm) {
        this.sIPRealm = sIPRealm;
    }

    public String getSIPSerial() {
        return sIPSerial;
    }

    public void setSIPSerial(String sIPSerial) {
        this.sIPSerial = sIPSerial;
    }

    public String getSIPDevicePassword() {
        return sIPDevicePassword;
    }

    public void setSIPDevicePassword(String sIPDevicePassword) {
        this.sIPDevicePassword = sIPDevicePassword;
    }

    public String getCopyrightText() {
        return copyrightText;
    }

    public void setCopyrightText(String copyrightText) {
        this.copyrightText = copyrightText;
    }

    /**
     * PreferStreamFmt is a free string; nothing here limits it to a set of formats.
     */
    public String getPreferStreamFmt() {
        return preferStreamFmt;
    }

    public void setPreferStreamFmt(String preferStreamFmt) {
        this.preferStreamFmt = preferStreamFmt;
    }
}
