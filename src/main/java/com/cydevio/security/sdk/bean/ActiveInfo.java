/*
 * Plain holder for an access token, init status and user id.
 */
package com.cydevio.security.sdk.bean;

public class ActiveInfo {

    public RefreshToken accessToken;
    public String initstatus;
    public String userid;
}
