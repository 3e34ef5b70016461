/*
 * Static helpers for date strings: shifting a yyyy-MM-dd date back by a number of days, and
 * converting compact dates to dashed or Chinese-labelled forms. Parsing and formatting go through
 * DateUtil, TimeUtils and SimpleDateFormat. The format converters catch any exception and fall
 * back to the input or an empty string.
 */
package com.landalin.cscecstudy.utils;

import com.jaltatec.util.DateUtil;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CSDateUtil {

        /**
         * Counts back from today's date, formatted first as yyyy-MM-dd and then parsed again by
         * the two-argument overload.
         */
        public static String getPastDate(int past) {
            return getPastDate(past,DateUtil.getStringByFormat(new Date(),"yyyy-MM-dd"));
        }

        public static String getMonday() {
            return DateUtil.getFirstDayOfWeek("yyyy-MM-dd");
        }

        /**
         * Removes dashes and cuts by position, so input needs at least eight digits: yyyy-MM-dd
         * becomes yyyy年MM月dd日, and shorter input throws StringIndexOutOfBoundsException.
         */
        public static String transferDate(String date) {
            date = date.replace("-", "");
            return date.substring(0,4)+"年"+
                    date.substring(4,6)+"月"+
                    date.substring(6)+"日";
    }

    public static String getYesteryDay(String strDate) {
        //日期减1
        return getPastDate(1,strDate);
    }


    public static String getPastDate(int past,String strDate) {
        Date today =
                DateUtil.getDateByFormat(strDate, "yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(today);
        // A lenient Calendar rolls a day-of-year below 1 into the prior year, so going back 5 days
        // from the year's 3rd day lands in late December; a negative past moves forward.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - past);
        Date today2 = calendar.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(today2);

    }

    /**
     * 长度为10时原样返回；将yyyyMMdd转化为yyyy-MM-dd，
     * 将yyyyMMdd HH:mm:ss转化为yyyy-MM-dd HH:mm:ss，失败时原样返回
     */
    public static String xwzxDateFormat(String strDate) {
        try {
            // Any 10-character string is returned unchecked; 8 characters are read as yyyyMMdd,
            // and every other length as yyyyMMdd HH:mm:ss.
            if (strDate.length() == 10) {
                return strDate;
            } else if (strDate.length() == 8) {
                return TimeUtils.date2String(TimeUtils.string2Date(strDate, new SimpleDateFormat("yyyyMMdd")), new SimpleDateFormat("yyyy-MM-dd"));
            } else {
                return TimeUtils.date2String(TimeUtils.string2Date(strDate, new SimpleDateFormat("yyyyMMdd HH:mm:ss")), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
            }
        } catch (Exception e) {
            // Any exception, including null input, is logged and the method falls through to
            // return the input unchanged.
            LogUtils.e(e);
        }
        return strDate;
    }

    /**
     * 将yyyyMMdd转化为yyyy-MM-dd，失败时返回空字符串
     */
    public static String chizDateFormat(String strDate) {
        try {
            return TimeUtils.date2String(TimeUtils.string2Date(strDate, new SimpleDateFormat("yyyyMMdd")), new SimpleDateFormat("yyyy-MM-dd"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 将yyyy-MM-dd HH:mm:ss转化为yyyy-MM-dd HH:mm，失败时返回空字符串
     */
    public static String xwzxDateLineFormat(String strDate){
        try {
            return TimeUtils.date2String(TimeUtils.string2Date(strDate, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")), new SimpleDateFormat("yyyy-MM-dd HH:mm"));

        } catch (Exception e) {
                e.printStackTrace();
            }
        return "";
    }
}
