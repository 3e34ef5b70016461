package com.cydevio.security.sdk.bean;

/**
 * A one-time code and the seconds already elapsed in its window.
 */
public class TrusfrotEtoken {

    public String eToken;
    public int time;
}
