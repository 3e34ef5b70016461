package com.pf.utilcode.util;

/**
 * The app's copy of AndroidUtilCode's DeviceUtils: the members the app calls, handed on to
 * com.blankj.utilcode.util.DeviceUtils.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    public static String getAndroidID() {
        return com.blankj.utilcode.util.DeviceUtils.getAndroidID();
    }

    public static String getManufacturer() {
        return com.blankj.utilcode.util.DeviceUtils.getManufacturer();
    }

    public static String getModel() {
        return com.blankj.utilcode.util.DeviceUtils.getModel();
    }

    public static String getSDKVersionName() {
        return com.blankj.utilcode.util.DeviceUtils.getSDKVersionName();
    }
}
