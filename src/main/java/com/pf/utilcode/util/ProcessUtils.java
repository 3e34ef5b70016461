package com.pf.utilcode.util;

/**
 * The app's copy of AndroidUtilCode's ProcessUtils: the members the app calls, handed on to
 * com.blankj.utilcode.util.ProcessUtils.
 */
public final class ProcessUtils {

    private ProcessUtils() {
    }

    public static boolean isMainProcess() {
        return com.blankj.utilcode.util.ProcessUtils.isMainProcess();
    }
}
