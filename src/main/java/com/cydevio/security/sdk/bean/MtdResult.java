package com.cydevio.security.sdk.bean;

/**
 * Result of a device-environment report: error 0 is success.
 */
public class MtdResult {

    public int error;
    public String msg;
}
