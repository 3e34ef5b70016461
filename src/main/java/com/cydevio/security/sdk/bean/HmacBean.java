package com.cydevio.security.sdk.bean;

/**
 * Reply of totp/sync: the server time in milliseconds followed by a 44-character check value.
 */
public class HmacBean {

    public String hmac;
}
