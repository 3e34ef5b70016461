package com.pf.utilcode.util;

/**
 * The app's copy of AndroidUtilCode's ResourceUtils: the members the app calls, handed on to
 * com.blankj.utilcode.util.ResourceUtils.
 */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    public static boolean copyFileFromAssets(final java.lang.String p0, final java.lang.String p1) {
        return com.blankj.utilcode.util.ResourceUtils.copyFileFromAssets(p0, p1);
    }

    public static int getDrawableIdByName(final java.lang.String p0) {
        return com.blankj.utilcode.util.ResourceUtils.getDrawableIdByName(p0);
    }

    public static java.lang.String readAssets2String(final java.lang.String p0) {
        return com.blankj.utilcode.util.ResourceUtils.readAssets2String(p0);
    }

    public static java.lang.String readAssets2String(final java.lang.String p0, final java.lang.String p1) {
        return com.blankj.utilcode.util.ResourceUtils.readAssets2String(p0, p1);
    }
}
