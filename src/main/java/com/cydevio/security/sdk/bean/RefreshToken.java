package com.cydevio.security.sdk.bean;

/**
 * Access token handed out at activation and by token/refresh and whole/token.
 */
public class RefreshToken {

    public String access_token;
}
