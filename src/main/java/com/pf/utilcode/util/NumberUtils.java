package com.pf.utilcode.util;

/**
 * The app's copy of AndroidUtilCode's NumberUtils: the members the app calls, handed on to
 * com.blankj.utilcode.util.NumberUtils.
 */
public final class NumberUtils {

    private NumberUtils() {
    }

    public static java.lang.String format(final double p0, final int p1) {
        return com.blankj.utilcode.util.NumberUtils.format(p0, p1);
    }

    public static java.lang.String format(final float p0, final int p1) {
        return com.blankj.utilcode.util.NumberUtils.format(p0, p1);
    }

    public static java.lang.String format(final double p0, final int p1, final boolean p2) {
        return com.blankj.utilcode.util.NumberUtils.format(p0, p1, p2);
    }

    public static java.lang.String format(final double p0, final boolean p1, final int p2) {
        return com.blankj.utilcode.util.NumberUtils.format(p0, p1, p2);
    }

    public static java.lang.String format(final float p0, final int p1, final boolean p2) {
        return com.blankj.utilcode.util.NumberUtils.format(p0, p1, p2);
    }

    public static java.lang.String format(final float p0, final boolean p1, final int p2) {
        return com.blankj.utilcode.util.NumberUtils.format(p0, p1, p2);
    }

    public static java.lang.String format(final double p0, final int p1, final int p2, final boolean p3) {
        return com.blankj.utilcode.util.NumberUtils.format(p0, p1, p2, p3);
    }

    public static java.lang.String format(final double p0, final boolean p1, final int p2, final boolean p3) {
        return com.blankj.utilcode.util.NumberUtils.format(p0, p1, p2, p3);
    }

    public static java.lang.String format(final float p0, final int p1, final int p2, final boolean p3) {
        return com.blankj.utilcode.util.NumberUtils.format(p0, p1, p2, p3);
    }

    public static java.lang.String format(final float p0, final boolean p1, final int p2, final boolean p3) {
        return com.blankj.utilcode.util.NumberUtils.format(p0, p1, p2, p3);
    }

    public static java.lang.String format(final double p0, final boolean p1, final int p2, final int p3, final boolean p4) {
        return com.blankj.utilcode.util.NumberUtils.format(p0, p1, p2, p3, p4);
    }

    public static java.lang.String format(final float p0, final boolean p1, final int p2, final int p3, final boolean p4) {
        return com.blankj.utilcode.util.NumberUtils.format(p0, p1, p2, p3, p4);
    }
}
