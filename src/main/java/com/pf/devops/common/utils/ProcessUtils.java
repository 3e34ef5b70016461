package com.pf.devops.common.utils;

/**
 * Process checks of the devops SDK, handed on to utilcodex.
 */
public final class ProcessUtils {
    private ProcessUtils() {
    }

    public static boolean isMainProcess() {
        return com.blankj.utilcode.util.ProcessUtils.isMainProcess();
    }
}
