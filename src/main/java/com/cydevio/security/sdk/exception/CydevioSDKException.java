package com.cydevio.security.sdk.exception;

/**
 * Raised by the SDK for a missing set-up value or a failed encryption.
 */
public class CydevioSDKException extends Exception {

    public CydevioSDKException(String message) {
        super(message);
    }
}
