package com.pf.utilcode.util;

/**
 * The app's copy of AndroidUtilCode's ResourceUtils: the members the app calls, handed on to
 * com.blankj.utilcode.util.ResourceUtils.
 */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    public static boolean copyFileFromAssets(final String assetsFilePath, final String destFilePath) {
        return com.blankj.utilcode.util.ResourceUtils.copyFileFromAssets(assetsFilePath, destFilePath);
    }

    public static int getDrawableIdByName(final String name) {
        return com.blankj.utilcode.util.ResourceUtils.getDrawableIdByName(name);
    }

    public static String readAssets2String(final String assetsFilePath) {
        return com.blankj.utilcode.util.ResourceUtils.readAssets2String(assetsFilePath);
    }

    public static String readAssets2String(final String assetsFilePath, final String charsetName) {
        return com.blankj.utilcode.util.ResourceUtils.readAssets2String(assetsFilePath, charsetName);
    }
}
