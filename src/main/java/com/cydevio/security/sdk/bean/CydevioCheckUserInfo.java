package com.cydevio.security.sdk.bean;

/**
 * Reply of init/checkUserInfo: the contacts on file for an employee number and the token that
 * the following activation sends.
 */
public class CydevioCheckUserInfo {

    public String phone;
    public String email;
    public String token;
}
