package com.pf.devops.common.utils;

/**
 * Network checks of the devops SDK, handed on to utilcodex.
 */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static boolean isConnected() {
        return com.blankj.utilcode.util.NetworkUtils.isConnected();
    }
}
