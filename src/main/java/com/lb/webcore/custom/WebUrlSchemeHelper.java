/*
 * Recognises the custom URL scheme pages use to signal the bridge, ignoring letter case.
 */
package com.lb.webcore.custom;

/**
 * 判断网页发来的消息 scheme
 */
public class WebUrlSchemeHelper {
    public static final String MESSAGE_SCHEME = "efjbscheme";

    public static boolean isMessageScheme(String scheme){
        return MESSAGE_SCHEME.equalsIgnoreCase(scheme);
    }
}
