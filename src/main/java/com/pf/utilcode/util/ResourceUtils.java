package com.pf.utilcode.util;

/**
 * The app's copy of AndroidUtilCode's ResourceUtils: the members the app calls, handed on to
 * com.blankj.utilcode.util.ResourceUtils.
 */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    public static boolean copyFileFromAssets(final java.lang.String assetsFilePath, final java.lang.String destFilePath) {
        return com.blankj.utilcode.util.ResourceUtils.copyFileFromAssets(assetsFilePath, destFilePath);
    }

    public static int getDrawableIdByName(final java.lang.String name) {
        return com.blankj.utilcode.util.ResourceUtils.getDrawableIdByName(name);
    }

    public static java.lang.String readAssets2String(final java.lang.String assetsFilePath) {
        return com.blankj.utilcode.util.ResourceUtils.readAssets2String(assetsFilePath);
    }

    public static java.lang.String readAssets2String(final java.lang.String assetsFilePath, final java.lang.String charsetName) {
        return com.blankj.utilcode.util.ResourceUtils.readAssets2String(assetsFilePath, charsetName);
    }
}
