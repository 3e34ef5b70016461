package com.pf.utilcode.util;

import java.text.DateFormat;
import java.util.Date;

/**
 * The app's copy of AndroidUtilCode's TimeUtils: the members the app calls, handed on to
 * com.blankj.utilcode.util.TimeUtils.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    public static String date2String(final Date date) {
        return com.blankj.utilcode.util.TimeUtils.date2String(date);
    }

    public static String date2String(final Date date, final DateFormat format) {
        return com.blankj.utilcode.util.TimeUtils.date2String(date, format);
    }

    public static String date2String(final Date date, final String pattern) {
        return com.blankj.utilcode.util.TimeUtils.date2String(date, pattern);
    }

    public static long getNowMills() {
        return com.blankj.utilcode.util.TimeUtils.getNowMills();
    }

    public static String getNowString() {
        return com.blankj.utilcode.util.TimeUtils.getNowString();
    }

    public static String getNowString(final DateFormat format) {
        return com.blankj.utilcode.util.TimeUtils.getNowString(format);
    }

    public static String millis2String(final long millis) {
        return com.blankj.utilcode.util.TimeUtils.millis2String(millis);
    }

    public static String millis2String(final long millis, final DateFormat format) {
        return com.blankj.utilcode.util.TimeUtils.millis2String(millis, format);
    }

    public static String millis2String(final long millis, final String pattern) {
        return com.blankj.utilcode.util.TimeUtils.millis2String(millis, pattern);
    }

    public static Date string2Date(final String time) {
        return com.blankj.utilcode.util.TimeUtils.string2Date(time);
    }

    public static Date string2Date(final String time, final DateFormat format) {
        return com.blankj.utilcode.util.TimeUtils.string2Date(time, format);
    }

    public static Date string2Date(final String time, final String pattern) {
        return com.blankj.utilcode.util.TimeUtils.string2Date(time, pattern);
    }
}
