package com.cydevio.security.sdk.bean;

/**
 * Reply of token/gen.
 */
public class GetRefreshToken {

    public String refresh_token;
}
