package com.pf.utilcode.util;

/**
 * The app's copy of AndroidUtilCode's TimeUtils: the members the app calls, handed on to
 * com.blankj.utilcode.util.TimeUtils.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    public static java.lang.String date2String(final java.util.Date p0) {
        return com.blankj.utilcode.util.TimeUtils.date2String(p0);
    }

    public static java.lang.String date2String(final java.util.Date p0, final java.text.DateFormat p1) {
        return com.blankj.utilcode.util.TimeUtils.date2String(p0, p1);
    }

    public static java.lang.String date2String(final java.util.Date p0, final java.lang.String p1) {
        return com.blankj.utilcode.util.TimeUtils.date2String(p0, p1);
    }

    public static long getNowMills() {
        return com.blankj.utilcode.util.TimeUtils.getNowMills();
    }

    public static java.lang.String getNowString() {
        return com.blankj.utilcode.util.TimeUtils.getNowString();
    }

    public static java.lang.String getNowString(final java.text.DateFormat p0) {
        return com.blankj.utilcode.util.TimeUtils.getNowString(p0);
    }

    public static java.lang.String millis2String(final long p0) {
        return com.blankj.utilcode.util.TimeUtils.millis2String(p0);
    }

    public static java.lang.String millis2String(final long p0, final java.text.DateFormat p1) {
        return com.blankj.utilcode.util.TimeUtils.millis2String(p0, p1);
    }

    public static java.lang.String millis2String(final long p0, final java.lang.String p1) {
        return com.blankj.utilcode.util.TimeUtils.millis2String(p0, p1);
    }

    public static java.util.Date string2Date(final java.lang.String p0) {
        return com.blankj.utilcode.util.TimeUtils.string2Date(p0);
    }

    public static java.util.Date string2Date(final java.lang.String p0, final java.text.DateFormat p1) {
        return com.blankj.utilcode.util.TimeUtils.string2Date(p0, p1);
    }

    public static java.util.Date string2Date(final java.lang.String p0, final java.lang.String p1) {
        return com.blankj.utilcode.util.TimeUtils.string2Date(p0, p1);
    }
}
