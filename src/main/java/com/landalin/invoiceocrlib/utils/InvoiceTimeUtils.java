/*
 * Formats epoch milliseconds as a date string, returning "" instead of throwing when input cannot
 * be handled. The String overload parses its argument and delegates to the Long overload.
 */
package com.landalin.invoiceocrlib.utils;

import com.pf.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class InvoiceTimeUtils {
    public static String millis2String(Long milliS, SimpleDateFormat stringPattern) {
        if(stringPattern == null){
            // The default pattern has a leading space, so default output begins with a space
            // before the year.
            stringPattern = new SimpleDateFormat(" yyyy/MM/dd", Locale.getDefault());
        }
        String time = "";
        try {
            time =  TimeUtils.millis2String(milliS,stringPattern);
        } catch (Exception e) {
        }
         return time;
    }
    public static String millis2String(String milliS, SimpleDateFormat stringPattern) {
        try {
            // A null or non-numeric string throws here and yields "".
            Long millis = Long.parseLong(milliS);
            return millis2String(millis,stringPattern);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
