package com.cydevio.security.sdk.exception;

/**
 * Which gesture screen openGestureAct shows; any other value verifies.
 */
public enum GestureType {
    SET_GESTURE, MODIFY_GESTURE, VERIFY_GESTURE
}
