package com.ef.chat.utils;

import com.jaltatec.taskcomps.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Dates as the task and invoice lists show them.
 */
public class DateUtils {

    /** Epoch milliseconds in the format (by default yyyy-MM-dd HH:mm:ss); "" for none. */
    public static String timeStamp2Date(String millis, String format) {
        return TimeUtils.timeStamp2Date(millis, format);
    }

    /** Today as yyyy-MM-dd. */
    public static String getTodayDate() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
