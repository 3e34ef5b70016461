package com.pf.utilcode.util;

/**
 * The app's copy of AndroidUtilCode's NumberUtils: the members the app calls, handed on to
 * com.blankj.utilcode.util.NumberUtils.
 */
public final class NumberUtils {

    private NumberUtils() {
    }

    public static String format(final double value, final int fractionDigits) {
        return com.blankj.utilcode.util.NumberUtils.format(value, fractionDigits);
    }

    public static String format(final float value, final int fractionDigits) {
        return com.blankj.utilcode.util.NumberUtils.format(value, fractionDigits);
    }

    public static String format(final double value, final int fractionDigits, final boolean isHalfUp) {
        return com.blankj.utilcode.util.NumberUtils.format(value, fractionDigits, isHalfUp);
    }

    public static String format(final double value, final boolean isGrouping, final int fractionDigits) {
        return com.blankj.utilcode.util.NumberUtils.format(value, isGrouping, fractionDigits);
    }

    public static String format(final float value, final int fractionDigits, final boolean isHalfUp) {
        return com.blankj.utilcode.util.NumberUtils.format(value, fractionDigits, isHalfUp);
    }

    public static String format(final float value, final boolean isGrouping, final int fractionDigits) {
        return com.blankj.utilcode.util.NumberUtils.format(value, isGrouping, fractionDigits);
    }

    public static String format(final double value, final int minIntegerDigits, final int fractionDigits, final boolean isHalfUp) {
        return com.blankj.utilcode.util.NumberUtils.format(value, minIntegerDigits, fractionDigits, isHalfUp);
    }

    public static String format(final double value, final boolean isGrouping, final int fractionDigits, final boolean isHalfUp) {
        return com.blankj.utilcode.util.NumberUtils.format(value, isGrouping, fractionDigits, isHalfUp);
    }

    public static String format(final float value, final int minIntegerDigits, final int fractionDigits, final boolean isHalfUp) {
        return com.blankj.utilcode.util.NumberUtils.format(value, minIntegerDigits, fractionDigits, isHalfUp);
    }

    public static String format(final float value, final boolean isGrouping, final int fractionDigits, final boolean isHalfUp) {
        return com.blankj.utilcode.util.NumberUtils.format(value, isGrouping, fractionDigits, isHalfUp);
    }

    public static String format(final double value, final boolean isGrouping, final int minIntegerDigits, final int fractionDigits, final boolean isHalfUp) {
        return com.blankj.utilcode.util.NumberUtils.format(value, isGrouping, minIntegerDigits, fractionDigits, isHalfUp);
    }

    public static String format(final float value, final boolean isGrouping, final int minIntegerDigits, final int fractionDigits, final boolean isHalfUp) {
        return com.blankj.utilcode.util.NumberUtils.format(value, isGrouping, minIntegerDigits, fractionDigits, isHalfUp);
    }
}
