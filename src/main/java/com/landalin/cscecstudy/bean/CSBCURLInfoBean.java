/*
 * Carries a video site's interface URLs and login credentials, which Gson fills from the key in
 * each @SerializedName. Every value is a plain String: nothing here builds, joins or checks a URL,
 * so callers get exactly what the JSON held, or null for an absent key. Accessors are plain
 * get/set pairs, listed in an order that does not follow the field order.
 */
package com.landalin.cscecstudy.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable, so a whole instance can be passed through an Intent or Bundle.
 */
public class CSBCURLInfoBean implements Serializable {
    /**
     * 视频网站门户给出的“获取服务器信息接口”
     */
    @SerializedName("video_site_intfc_GETSERVERINFO")
    private String videoSiteIntfcGetserverinfo;
    /**
     * 获取截图对接url
     */
    @SerializedName("video_site_intfc_CHANNELSNAP")
    private String videoSiteIntfcChannelsnap;
    /**
     * 查询用户信息接口url
     */
    @SerializedName("video_site_intfc_USERINFO")
    private String videoSiteIntfcUserinfo;
    /**
     * 查询设备列表接口url
     */
    @SerializedName("video_site_intfc_DEVICE_LIST")
    private String videoSiteIntfcDeviceList;
    /**
     * 查询监控点列表接口url
     */
    @SerializedName("video_site_intfc_CHANNELLIST")
    private String videoSiteIntfcChannellist;
    /**
     * 查询用户列表url
     */
    @SerializedName("video_site_intfc_USERLIST")
    private String videoSiteIntfcUserlist;
    /**
     * 登录视频网站对接url
     */
    @SerializedName("video_site_intfc_LOGIN")
    private String videoSiteIntfcLogin;
    /**
     * 播放视频对接url
     */
    @SerializedName("video_site_intfc_GETURL")
    private String videoSiteIntfcGeturl;
    /**
     * 登录视频网站用户
     */
    @SerializedName("video_site_username")
    private String videoSiteUsername;
    /**
     * Paired with video_site_username; the key "video_site_password" is read as is and kept as a
     * plain String.
     */
    @SerializedName("video_site_password")
    private String videoSitePassword;

    /**
     * Returns the server-info endpoint unchanged; null means the key was missing or null in the
     * JSON.
     */
    public String getVideoSiteIntfcGetserverinfo() {
        return videoSiteIntfcGetserverinfo;
    }

    public void setVideoSiteIntfcGetserverinfo(String videoSiteIntfcGetserverinfo) {
        this.videoSiteIntfcGetserverinfo = videoSiteIntfcGetserverinfo;
    }

    /**
     * Username and password have separate setters, so updating one never clears or checks the
     * other.
     */
    public String getVideoSiteUsername() {
        return videoSiteUsername;
    }

    public void setVideoSiteUsername(String videoSiteUsername) {
        this.videoSiteUsername = videoSiteUsername;
    }

    public String getVideoSiteIntfcChannelsnap() {
        return videoSiteIntfcChannelsnap;
    }

    public void setVideoSiteIntfcChannelsnap(String videoSiteIntfcChannelsnap) {
        this.videoSiteIntfcChannelsnap = videoSiteIntfcChannelsnap;
    }

    public String getVideoSitePassword() {
        return videoSitePassword;
    }

    public void setVideoSitePassword(String videoSitePassword) {
        this.videoSitePassword = videoSitePassword;
    }

    public String getVideoSiteIntfcUserinfo() {
        return videoSiteIntfcUserinfo;
    }

    public void setVideoSiteIntfcUserinfo(String videoSiteIntfcUserinfo) {
        this.videoSiteIntfcUserinfo = videoSiteIntfcUserinfo;
    }

    public String getVideoSiteIntfcChannellist() {
        return videoSiteIntfcChannellist;
    }

    public void setVideoSiteIntfcChannellist(String videoSiteIntfcChannellist) {
        this.videoSiteIntfcChannellist = videoSiteIntfcChannellist;
    }

    /**
     * The key "video_site_intfc_DEVICE_LIST" has an underscore before LIST, unlike the CHANNELLIST
     * and USERLIST keys, and must be matched exactly.
     */
    public String getVideoSiteIntfcDeviceList() {
        return videoSiteIntfcDeviceList;
    }

    public void setVideoSiteIntfcDeviceList(String videoSiteIntfcDeviceList) {
        this.videoSiteIntfcDeviceList = videoSiteIntfcDeviceList;
    }

    public String getVideoSiteIntfcUserlist() {
        return videoSiteIntfcUserlist;
    }

    public void setVideoSiteIntfcUserlist(String videoSiteIntfcUserlist) {
        this.videoSiteIntfcUserlist = videoSiteIntfcUserlist;
    }

    public String getVideoSiteIntfcLogin() {
        return videoSiteIntfcLogin;
    }

    public void setVideoSiteIntfcLogin(String videoSiteIntfcLogin) {
        this.videoSiteIntfcLogin = videoSiteIntfcLogin;
    }

    /**
     * The play endpoint is stored like the others; no token or query string is added here.
     */
    public String getVideoSiteIntfcGeturl() {
        return videoSiteIntfcGeturl;
    }

    public void setVideoSiteIntfcGeturl(String videoSiteIntfcGeturl) {
        this.videoSiteIntfcGeturl = videoSiteIntfcGeturl;
    }
}
