package com.pf.utilcode.util;

/**
 * The app's copy of AndroidUtilCode's TimeUtils: the members the app calls, handed on to
 * com.blankj.utilcode.util.TimeUtils.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    public static java.lang.String date2String(final java.util.Date date) {
        return com.blankj.utilcode.util.TimeUtils.date2String(date);
    }

    public static java.lang.String date2String(final java.util.Date date, final java.text.DateFormat format) {
        return com.blankj.utilcode.util.TimeUtils.date2String(date, format);
    }

    public static java.lang.String date2String(final java.util.Date date, final java.lang.String pattern) {
        return com.blankj.utilcode.util.TimeUtils.date2String(date, pattern);
    }

    public static long getNowMills() {
        return com.blankj.utilcode.util.TimeUtils.getNowMills();
    }

    public static java.lang.String getNowString() {
        return com.blankj.utilcode.util.TimeUtils.getNowString();
    }

    public static java.lang.String getNowString(final java.text.DateFormat format) {
        return com.blankj.utilcode.util.TimeUtils.getNowString(format);
    }

    public static java.lang.String millis2String(final long millis) {
        return com.blankj.utilcode.util.TimeUtils.millis2String(millis);
    }

    public static java.lang.String millis2String(final long millis, final java.text.DateFormat format) {
        return com.blankj.utilcode.util.TimeUtils.millis2String(millis, format);
    }

    public static java.lang.String millis2String(final long millis, final java.lang.String pattern) {
        return com.blankj.utilcode.util.TimeUtils.millis2String(millis, pattern);
    }

    public static java.util.Date string2Date(final java.lang.String time) {
        return com.blankj.utilcode.util.TimeUtils.string2Date(time);
    }

    public static java.util.Date string2Date(final java.lang.String time, final java.text.DateFormat format) {
        return com.blankj.utilcode.util.TimeUtils.string2Date(time, format);
    }

    public static java.util.Date string2Date(final java.lang.String time, final java.lang.String pattern) {
        return com.blankj.utilcode.util.TimeUtils.string2Date(time, pattern);
    }
}
