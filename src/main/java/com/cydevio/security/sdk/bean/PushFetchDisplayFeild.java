package com.cydevio.security.sdk.bean;

/**
 * One row of a login request shown on the confirm screen.
 */
public class PushFetchDisplayFeild {

    public String displayName;
    public String value;

    public PushFetchDisplayFeild(String displayName, String value) {
        this.displayName = displayName;
        this.value = value;
    }
}
