package com.cydevio.security.sdk.bean;

/**
 * Reply of init/getuserinfo.
 */
public class CydevioUser {

    public String userid;
    public String username;
}
