/*
 * Formats an epoch time in milliseconds, given as text, with a date pattern; it defaults to
 * "yyyy-MM-dd HH:mm:ss" and returns "" for empty or "null" input.
 */
package com.jaltatec.taskcomps.utils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class TimeUtils {

    public static String timeStamp2Date(String seconds,String format) {
        if(seconds == null||seconds.isEmpty()||seconds.equals("null")){
            return "";
        }
        if(format == null || format.isEmpty()){
            format = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // toPlainString expands scientific notation such as "1.7E12" to "1700000000000" before
        // Long.valueOf. A fractional value still throws NumberFormatException.
        String  bigDecimalValue = new BigDecimal(seconds).toPlainString();
        return sdf.format(new Date(Long.valueOf(bigDecimalValue)));
    }
}
