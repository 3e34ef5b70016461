package com.pf.utilcode.util;

/**
 * The app's copy of AndroidUtilCode's PermissionUtils: the members the app calls, handed on to
 * com.blankj.utilcode.util.PermissionUtils.
 */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    public static boolean isGranted(final java.lang.String... p0) {
        return com.blankj.utilcode.util.PermissionUtils.isGranted(p0);
    }

    public static com.blankj.utilcode.util.PermissionUtils permission(final java.lang.String... p0) {
        return com.blankj.utilcode.util.PermissionUtils.permission(p0);
    }

    public interface SimpleCallback extends com.blankj.utilcode.util.PermissionUtils.SimpleCallback {
    }
}
