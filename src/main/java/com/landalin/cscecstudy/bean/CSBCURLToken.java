/*
 * Holds a set of platform tokens that Gson reads from keys such as "URLToken" and "AuthToken",
 * with no logic beyond get and set.
 */
package com.landalin.cscecstudy.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CSBCURLToken  implements Serializable {
    /**
     * 令牌
     */
    @SerializedName("URLToken")
    private String uRLToken;
    /**
     * 视频平台检测用户认证用户登录状态
     */
    @SerializedName("AuthToken")
    private String authToken;
    /**
     * token
     */
    @SerializedName("Token")
    private String token;
    /**
     * 超时时间
     */
    @SerializedName("TokenTimeout")
    private int tokenTimeout;
    /**
     * The key "CookieToken" is read into this field and returned unchanged by getCookieToken.
     */
    @SerializedName("CookieToken")
    private String cookieToken;

    public String getCookieToken() {
        return cookieToken;
    }

    public void setCookieToken(String cookieToken) {
        this.cookieToken = cookieToken;
    }

    /**
     * The timeout is an int with no unit given here; a missing key leaves it 0, and nothing in
     * this class checks it against a clock.
     */
    public int getTokenTimeout() {
        return tokenTimeout;
    }

    public void setTokenTimeout(int tokenTimeout) {
        this.tokenTimeout = tokenTimeout;
    }

    public String getURLToken() {
        return uRLToken;
    }

    public void setURLToken(String uRLToken) {
        this.uRLToken = uRLToken;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
