package com.cydevio.security.sdk.exception;

/**
 * Which fingerprint screen openFingerAct shows; any other value verifies.
 */
public enum FingerType {
    SET_FINGER, VERIFY_FINGER
}
