package com.landalin.tpformlib.utils;

/**
 * Paths of the form cards' icons.
 */
public class FormConstantUtils {

    private FormConstantUtils() {
    }

    /** The local file path of a "file://" form icon. */
    public static String getFormIconPath(String icon) {
        if (icon == null) {
            return "";
        }
        return icon.startsWith("file://") ? icon.substring("file://".length()) : icon;
    }
}
