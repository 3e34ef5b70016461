package com.pf.utilcode.util;

import android.content.Intent;

/**
 * The app's copy of AndroidUtilCode's ServiceUtils: the members the app calls, handed on to
 * com.blankj.utilcode.util.ServiceUtils.
 */
public final class ServiceUtils {

    private ServiceUtils() {
    }

    public static boolean isServiceRunning(final Class<?> cls) {
        return com.blankj.utilcode.util.ServiceUtils.isServiceRunning(cls);
    }

    public static boolean isServiceRunning(final String className) {
        return com.blankj.utilcode.util.ServiceUtils.isServiceRunning(className);
    }

    public static boolean stopService(final Intent intent) {
        return com.blankj.utilcode.util.ServiceUtils.stopService(intent);
    }

    public static boolean stopService(final Class<?> cls) {
        return com.blankj.utilcode.util.ServiceUtils.stopService(cls);
    }

    public static boolean stopService(final String className) {
        return com.blankj.utilcode.util.ServiceUtils.stopService(className);
    }
}
