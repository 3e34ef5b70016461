package com.cydevio.security.sdk.exception;

/**
 * Window of the one-time code: 30 or 60 seconds.
 */
public enum OTPTIME {
    TIME_30, TIME_60
}
