package com.cydevio.security.sdk.bean;

import java.util.List;

/**
 * A pending login request (push/fetch, push/getlist): who asks, from where, and how many seconds
 * (ttl) it stays open.
 */
public class CydevioAuthInfo {

    public String token;
    public String appname;
    public String username;
    public String ip;
    public String location;
    public String dateTime;
    public int ttl;
    public List<PushFetchDisplayFeild> displayFields;
}
