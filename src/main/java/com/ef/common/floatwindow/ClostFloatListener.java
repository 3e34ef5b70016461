/*
 * Callback for closing a float window.
 */
package com.ef.common.floatwindow;

public interface ClostFloatListener {

    void closeFloat();
}
