package com.pf.utilcode.util;

/**
 * The app's copy of AndroidUtilCode's DeviceUtils: the members the app calls, handed on to
 * com.blankj.utilcode.util.DeviceUtils.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    public static java.lang.String getAndroidID() {
        return com.blankj.utilcode.util.DeviceUtils.getAndroidID();
    }

    public static java.lang.String getManufacturer() {
        return com.blankj.utilcode.util.DeviceUtils.getManufacturer();
    }

    public static java.lang.String getModel() {
        return com.blankj.utilcode.util.DeviceUtils.getModel();
    }

    public static java.lang.String getSDKVersionName() {
        return com.blankj.utilcode.util.DeviceUtils.getSDKVersionName();
    }
}
