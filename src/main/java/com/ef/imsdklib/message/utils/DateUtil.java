/*
 * Stateless helpers that parse, format and shift dates with SimpleDateFormat and Calendar, plus
 * helpers that turn two timestamps into day, hour and minute differences and a timestamp string
 * into a relative label. Formatting methods build a new SimpleDateFormat on each call in the
 * default time zone and locale, so no formatter is shared between calls. Many methods catch their
 * exceptions and return null, -1 or fixed text instead of throwing. The difference helpers build
 * on each other: getOffectMinutes uses getOffectHour, which uses getOffectDay and isLeapYear, and
 * formatDateStr2Desc combines these with getStringByFormat.
 */
package com.ef.imsdklib.message.utils;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * 日期格式转换等
 */
public class DateUtil {

    /**
     * These two constants are the only values getTimeQuantum returns.
     */
    public static final String AM = "AM";
    public static final String PM = "PM";

    /**
     * 计算两个时间的时间差
     *
     * @return long 时间差，单位为秒
     */
    public static long diffSecond(long timeStart, long timeEnd) {
        // End is subtracted from start, so the result is positive only when timeStart is later.
        // Integer division drops the remainder toward zero, so 2500 ms gives 2 and -2500 ms gives
        // -2.
        return ((timeStart - timeEnd) / 1000);
    }

    /**
     * 默认yyyy-MM-dd
     */
   public static final String DATE_FORMAT_YMD = "yyyy-MM-dd";
    /**
     * 默认yyyy-MM-dd HH:mm:ss
     */
   public static final String DATE_FORMAT_YMDHMS = "yyyy-MM-dd HH:mm:ss";
    /**
     * 默认yyyy-MM-dd hh:mm
     */
   public static final String DATE_FORMAT_YMDHM = "yyyy-MM-dd HH:mm";
    /**
     * 默认hh:mm:ss
     */
   public static final String DATE_FORMAT_HMS = "HH:mm:ss";
    /**
     * 默认hh:mm
     */
   public static final String DATE_FORMAT_HM = "HH:mm";
    /**
     * 默认MM/dd
     */
   public static final String DATE_FORMAT_MD = "MM/dd";
    /**
     * 默认yyyy-MM
     */
   public static final String DATE_FORMAT_YM = "yyyy-MM";

    /**
     * 把日期(字符串)转换成日期(对象)，支持不同的格式。
     *
     * @param dateStr 字符串日期
     * @param format  字符串日期的格式
     * @return java.util.Date
     */
    public static Date getDateByFormat(String dateStr, String format) {
        Date myDate = null;
        // 设置日期转换的格式
        SimpleDateFormat myFormat = new SimpleDateFormat(format);
        // 转化成日期类型
        try {
            // SimpleDateFormat is lenient by default, so out-of-range fields roll over instead of
            // failing. Text that does not match the pattern prints a stack trace and leaves the
            // result null.
            myDate = myFormat.parse(dateStr);
        } catch (ParseException pe) {
            pe.printStackTrace();
        }
        return myDate;
    }

    /**
     * 取得当前日期之后几天的日期
     *
     * @param date       日期对象
     * @param dateType   设定时间间隔（天数）
     * @param dateOffset 开始几天
     */
    public Date getDateByOffset(Date date, int dateType, int dateOffset) {
        // dateType is a Calendar field constant such as Calendar.DATE or Calendar.MONTH, and
        // dateOffset may be negative. With a null date the exception is printed and the current
        // time is returned unshifted.
        Calendar rightNow = new GregorianCalendar();
        try {
            rightNow.setTime(date);
            rightNow.add(dateType, dateOffset);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rightNow.getTime();
    }

    /**
     * 取得当前日期之后几天的日期
     *
     * @param date       日期对象
     * @param format     返回格式
     * @param dateType   设定时间间隔（天数）
     * @param dateOffset 开始几天
     */
    public static String getStringByOffset(Date date, String format, int dateType, int dateOffset) {
        String returnStr = null;
        try {
            Calendar rightNow = new GregorianCalendar();
            // Any failure, including a null date or an invalid pattern, is caught, and the method
            // returns null.
            SimpleDateFormat myFormat = new SimpleDateFormat(format);
            rightNow.setTime(date);
            rightNow.add(dateType, dateOffset);
            returnStr = myFormat.format(rightNow.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnStr;
    }

    /**
     * 取得当前日期之后几天的日期
     *
     * @param strDate    日期字符串，格式同format
     * @param format     返回格式
     * @param dateType   设定时间间隔（天数）
     * @param dateOffset 开始几天
     */
    public static String getStringByOffset(String strDate, String format, int dateType, int dateOffset) {
        String returnStr = null;
        try {
            Calendar rightNow = new GregorianCalendar();
            SimpleDateFormat myFormat = new SimpleDateFormat(format);
            // strDate must match the same pattern that is used for output. Only ParseException is
            // caught here, and a mismatched string gives null.
            Date date = myFormat.parse(strDate);
            rightNow.setTime(date);
            rightNow.add(dateType, dateOffset);
            returnStr = myFormat.format(rightNow.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return returnStr;
    }

    /**
     * 根据日期返回指定格式字串
     *
     * @param dateTime 日期对象
     * @param format   返回日期的格式
     */
    public static String getStringByFormat(Date dateTime, String format) {
        String returnStr = null;
        SimpleDateFormat myFormat = new SimpleDateFormat(format);
        try {
            // A date that cannot be formatted, such as null, is caught and gives null.
            returnStr = myFormat.format(dateTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnStr;
    }

    /**
     * 根据日期返回指定格式字串
     *
     * @param dateTime 日期字串 yyyy-MM-dd HH:mm:ss
     * @param format   返回日期的格式
     */
    public static String getStringByFormat(String dateTime, String format) {
        String returnStr = null;

        try {
            Calendar rightNow = new GregorianCalendar();
            // Input is always parsed as yyyy-MM-dd HH:mm:ss, whatever format is passed; format
            // only shapes the output, so with HH:mm an input ending in 13:18:22 gives 13:18.
            SimpleDateFormat myFormat = new SimpleDateFormat(DATE_FORMAT_YMDHMS);
            Date date = myFormat.parse(dateTime);
            rightNow.setTime(date);
            returnStr = new SimpleDateFormat(format).format(rightNow.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnStr;
    }

    /**
     * 获取系统时间戳(yyMMddHHmmssSSS)，精确到毫秒，字段应无特殊字符。
     */
    public String getTimeStamp() {
        // The pattern runs from a two-digit year to milliseconds with no separators, so the result
        // is 15 digits long.
        return getTimeStamp("yyMMddHHmmssSSS");
    }

    /**
     * 获取系统时间戳("pattern")，精确到毫秒，字段应无特殊字符。
     */
    public String getTimeStamp(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(new Date());
    }

    /**
     * 根据毫秒数返回指定格式日期
     *
     * @param time   毫秒数
     * @param format 返回日期的格式
     */
    public static String getStringByFormat(long time, String format) {
        String returnStr = null;
        try {
            SimpleDateFormat myFormat = new SimpleDateFormat(format);
            // format(Object) accepts the boxed millisecond value directly, so no Date is built
            // first.
            returnStr = myFormat.format(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnStr;
    }

    /**
     * 将系统时间转为指定格式字串
     *
     * @param format 返回日期的格式
     */
    public static String getCurrentDate(String format) {
        String returnStr = null;
        try {
            Calendar rightNow = new GregorianCalendar();
            SimpleDateFormat myFormat = new SimpleDateFormat(format);
            returnStr = myFormat.format(rightNow.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnStr;
    }

    /**
     * 将系统时间转为指定格式字串
     *
     * @param format 返回日期的格式
     */
    public String getCurrentDateTime(String format) {
        String returnStr = null;
        try {
            Calendar rightNow = new GregorianCalendar();
            SimpleDateFormat myFormat = new SimpleDateFormat(format);
            returnStr = myFormat.format(rightNow.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnStr;
    }

    /**
     * 取得系统时间之后几天的日期
     *
     * @param format     格式
     * @param dateType   设定时间间隔（天数）
     * @param dateOffset 开始几天
     */
    public static String getCurrentDateByOffset(String format, int dateType, int dateOffset) {
        String returnDateStr = null;
        try {
            // 定义时间格式
            SimpleDateFormat myFormat = new SimpleDateFormat(format);
            Calendar rightNow = new GregorianCalendar();
            // The shift starts from the current moment, so the time of day is kept and appears
            // whenever the pattern includes it.
            rightNow.add(dateType, dateOffset);
            Date returnDate = rightNow.getTime();
            // 设置日期转换的格式
            returnDateStr = myFormat.format(returnDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnDateStr;
    }

    /**
     * 取得两个时间之间相差的天数
     */
    public static int getOffectDay(long timeStart, long timeEnd) {
        // Both times are reduced to calendar year and day of year in the default time zone, so the
        // result counts date boundaries crossed rather than 24-hour spans. A start at 00:01 and an
        // end at 23:59 on the previous day give 1.
        Calendar startTime = Calendar.getInstance();
        startTime.setTimeInMillis(timeStart);

        Calendar endTime = Calendar.getInstance();
        endTime.setTimeInMillis(timeEnd);

        int sY = startTime.get(Calendar.YEAR);
        int eY = endTime.get(Calendar.YEAR);

        int sD = startTime.get(Calendar.DAY_OF_YEAR);
        int eD = endTime.get(Calendar.DAY_OF_YEAR);

        int dY = sY - eY;
        int offsetDay = 0;

        // Across year boundaries, the lengths of the years in between are added or subtracted. For example,
        // start 1 Jan (day 1) and end 31 Dec of a 365-day year (day 365) gives 1 - 365 + 365 = 1.
        if (dY > 0) {
            offsetDay = sD - eD;
            for (int y = eY; y < sY; y++) {
                offsetDay += isLeapYear(y) ? 366 : 365;
            }
        } else if (dY < 0) {
            offsetDay = sD - eD;
            // When start falls in the earlier year, the year lengths are subtracted, which makes
            // the result negative and mirrors the branch above.
            for (int y = sY; y < eY; y++) {
                offsetDay -= isLeapYear(y) ? 366 : 365;
            }
        } else {
            offsetDay = sD - eD;
        }
        return offsetDay;
    }

    /**
     * 取得两个时间之间相差的小时数
     */
    public static int getOffectHour(long timeStart, long timeEnd) {
        Calendar startTime = Calendar.getInstance();
        startTime.setTimeInMillis(timeStart);
        Calendar endTime = Calendar.getInstance();
        endTime.setTimeInMillis(timeEnd);

        int startHour = startTime.get(Calendar.HOUR_OF_DAY);
        int endHour = endTime.get(Calendar.HOUR_OF_DAY);
        int offsetDay = getOffectDay(timeStart, timeEnd);

        // For example, a start at 01:00 and an end at 23:00 on the previous day give offsetDay 1,
        // so 1 - 23 + 24 = 2 hours.
        int offsetHour = startHour - endHour + offsetDay * 24;
        return offsetHour;
    }

    /**
     * 取得两个时间之间相差的分钟数
     */
    public static int getOffectMinutes(long timeStart, long timeEnd) {
        Calendar startTime = Calendar.getInstance();
        startTime.setTimeInMillis(timeStart);
        Calendar endTime = Calendar.getInstance();
        endTime.setTimeInMillis(timeEnd);

        int startMinute = startTime.get(Calendar.MINUTE);
        int endMinute = endTime.get(Calendar.MINUTE);
        int offsetHour = getOffectHour(timeStart, timeEnd);

        // This is built the same way from minute fields: a start at 10:05 and an end at 09:55 on
        // the same day give offsetHour 1, so 5 - 55 + 60 = 10 minutes.
        int offsetMinutes = startMinute - endMinute + offsetHour * 60;
        return offsetMinutes;
    }

    /**
     * 得到本周的第一天
     *
     * @param format 返回日期的格式
     */
    public static String getFirstDayOfWeek(String format) {
        // Weeks run Monday to Sunday here, whatever the locale's first day of the week is.
        return getDayOfWeek(format, Calendar.MONDAY);
    }

    /**
     * 得到本周的最后一天
     *
     * @param format 返回日期的格式
     */
    public static String getLastDayOfWeek(String format) {
        return getDayOfWeek(format, Calendar.SUNDAY);
    }

    /**
     * 得到本周的第一天或最后一天
     *
     * @param format 返回日期的格式
     */
    private static String getDayOfWeek(String format, int dayOfWeek) {
        String returnDateStr = null;
        try {
            Calendar cal = new GregorianCalendar();
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            int week = cal.get(Calendar.DAY_OF_WEEK);
            // If today is the requested day, the current date is formatted without any shift.
            if (week == dayOfWeek) {
                returnDateStr = sdf.format(cal.getTime());
            } else {
                // Calendar.SUNDAY is 1 and MONDAY is 2. Asking for Monday on a Wednesday (4) gives
                // 2 - 4 = -2. Asking for Monday on a Sunday gives 1, which becomes -6, the Monday
                // before. Asking for Sunday on a Wednesday gives -3, which becomes 7 - 3 = 4, the
                // following Sunday.
                int offset = dayOfWeek - week;
                if (dayOfWeek == Calendar.SUNDAY) {
                    offset = 7 - Math.abs(offset);
                } else if (offset > 0) {
                    offset -= 7;
                }
                cal.add(Calendar.DATE, offset);
                returnDateStr = sdf.format(cal.getTime());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnDateStr;
    }

    /**
     * 得到本月的第一天
     *
     * @param format 返回日期的格式
     */
    public static String getFirstDayOfMonth(String format) {
        String returnDateStr = null;
        try {
            Calendar cal = new GregorianCalendar();
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            // Only the day changes, so the current time of day is kept and shows if the pattern
            // includes it.
            cal.set(Calendar.DAY_OF_MONTH, 1);
            returnDateStr = sdf.format(cal.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnDateStr;
    }

    /**
     * 得到本月的最后一天
     *
     * @param format 返回日期的格式
     */
    public static String getLastDayOfMonth(String format) {
        String returnDateStr = null;
        try {
            Calendar cal = new GregorianCalendar();
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            cal.set(Calendar.DAY_OF_MONTH, 1);
            // roll changes only the day field and wraps within the month, so stepping back from
            // day 1 lands on the month's last day (31, 30, 29 or 28) without moving to the
            // previous month.
            cal.roll(Calendar.DATE, -1);
            returnDateStr = sdf.format(cal.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnDateStr;
    }

    /**
     * 获取今天开始时间
     */
    public static long getFirstTimeOfDay() {
        String dateNow = getCurrentDate(DATE_FORMAT_YMD);
        long millis = -1;
        try {
            // Today's date string is parsed again with a zero time to get local midnight in
            // milliseconds; -1 remains only if that parse fails.
            Date date = getDateByFormat(dateNow + " 00:00:00", DATE_FORMAT_YMDHMS);
            if (date != null) {
                millis = date.getTime();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return millis;
    }

    /**
     * 获取今天结束时间
     */
    public static long getLastTimeOfDay() {
        String dateNow = getCurrentDate(DATE_FORMAT_YMD);
        long millis = -1;
        try {
            // Hour 24 is accepted because the lenient parser rolls it over, so this gives midnight
            // at the start of the next day, exactly one day after getFirstTimeOfDay.
            Date date = getDateByFormat(dateNow + " 24:00:00", DATE_FORMAT_YMDHMS);
            if (date != null) {
                millis = date.getTime();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return millis;
    }

    /**
     * 判断是否是闰年
     *
     * @param year 判断的年
     */
    public static boolean isLeapYear(int year) {
        // && binds tighter than ||, so this reads as (divisible by 4 and not by 100) or divisible
        // by 400; century years count only when divisible by 400.
        if (((year % 4) == 0) && ((year % 100) != 0) || ((year % 400) == 0)) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * 格式化日期字符串，刚刚，多少分钟前(1小时内)，今天**:**(当天)，其余按输出格式
     *
     * @param dateStr      日期字串 yyyy-MM-dd HH:mm:ss
     * @param outPutFormat 输出格式
     */
    public static String formatDateStr2Desc(String dateStr, String outPutFormat) {
        // dateStr must be yyyy-MM-dd HH:mm:ss; a parse failure reaches the empty catch, and
        // dateStr is returned unchanged.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Calendar compareCalendar = Calendar.getInstance();
        Calendar nowCalendar = Calendar.getInstance();
        Date compareDate = null;
        try {
            compareDate = df.parse(dateStr);
            compareCalendar.setTime(compareDate);

            Date nowDate = new Date();
            nowCalendar.setTime(nowDate);

            // Now is passed as the start, so a past time gives a day count of zero or more and a
            // time on a later day gives a negative count.
            int offsetDay = getOffectDay(nowCalendar.getTimeInMillis(), compareCalendar.getTimeInMillis());

            // Same day with at least 60 minutes gives "今天HH:mm". Under 60 minutes with at least one minute
            // gives "N分钟前". Under a minute gives "刚刚". Future times and other days fall through to
            // outPutFormat.
            if (offsetDay == 0) {
                // 同一天
                int offsetHour = getOffectMinutes(nowCalendar.getTimeInMillis(), compareCalendar.getTimeInMillis()) / 60;
                // Integer division truncates toward zero: 59 minutes gives 0 here, 60 gives 1, and
                // -30 also gives 0. A time slightly ahead therefore reaches the minute check,
                // where its negative count fails both tests and falls through.
                if (offsetHour > 0) {
                    return "今天" + getStringByFormat(dateStr,DATE_FORMAT_HM );
                } else if (offsetHour >= 0) {
                    if (offsetHour == 0) {
                        int offsetMinutes = getOffectMinutes(nowCalendar.getTimeInMillis(), compareCalendar
                                .getTimeInMillis());
                        if (offsetMinutes > 0) {
                            return offsetMinutes + "分钟前";
                        } else if (offsetMinutes >= 0) {
                            return "刚刚";
                        }
                    }
                }
            }
            // getStringByFormat returns null on failure, which is why an empty result falls back
            // to the raw dateStr.
            String formatDateStr = getStringByFormat(dateStr, outPutFormat);
            if(TextUtils.isEmpty(formatDateStr)){
                return dateStr;
            }else {
                return formatDateStr;
            }
        } catch (Exception e) {
        }
        return dateStr;
    }

    /**
     * 日期 转换 成 星期
     *
     * @param dateStr     日期
     * @param inputFormat 输入的日期格式
     * @return String
     */
    public static String getWeekNumber(String dateStr, String inputFormat) {
        Calendar calendar = new GregorianCalendar();
        DateFormat df = new SimpleDateFormat(inputFormat);
        Date nowDate = null;
        try {
            nowDate = df.parse(dateStr);
            calendar.setTime(nowDate);
        } catch (Exception e) {
            return "错误";
        }
        String week = "";
        // Calendar numbers days from 1 (Sunday) to 7 (Saturday), so subtracting 1 maps Sunday to 0
        // and Monday to 1; unparseable input has already returned "错误".
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        switch (dayOfWeek) {
            case 1:
                week = "星期一";
                break;
            case 2:
                week = "星期二";
                break;
            case 3:
                week = "星期三";
                break;
            case 4:
                week = "星期四";
                break;
            case 5:
                week = "星期五";
                break;
            case 6:
                week = "星期六";
                break;
            case 0:
                week = "星期日";
                break;
            default:
                break;
        }
        return week;
    }

    /**
     * 获得 某月的中文月份
     *
     * @param dateStr     日期
     * @param inputFormat 输入的日期格式
     * @return String
     */
    public static String getMonthNumber(String dateStr, String inputFormat) {
        Calendar calendar = new GregorianCalendar();
        DateFormat df = new SimpleDateFormat(inputFormat);

        Date nowDate = null;
        try {
            nowDate = df.parse(dateStr);
            calendar.setTime(nowDate);
        } catch (Exception e) {
            return "错误";
        }
        String month = "";
        // Calendar.MONTH is zero-based, so adding 1 maps January to 1.
        int monthCN = calendar.get(Calendar.MONTH) + 1;
        switch (monthCN) {
            case 1:
                month = "一月";
                break;
            case 2:
                month = "二月";
                break;
            case 3:
                month = "三月";
                break;
            case 4:
                month = "四月";
                break;
            case 5:
                month = "五月";
                break;
            case 6:
                month = "六月";
                break;
            case 7:
                month = "七月";
                break;
            case 8:
                month = "八月";
                break;
            case 9:
                month = "九月";
                break;
            case 10:
                month = "十月";
                break;
            case 11:
                month = "十一月";
                break;
            case 12:
                month = "十二月";
                break;
            default:
                break;
        }
        return month;
    }

    /**
     * 在当前时间上加(或减)去几天
     *
     * @param dateStr  当前时间
     * @param distance 天数
     * @return String 返回指定天数之间的时间
     */
    public static String getOldDate(String dateStr, int distance, String inputFormat) {
        DateFormat df = new SimpleDateFormat(inputFormat);
        // 得到当前的日期
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(df.parse(dateStr));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Setting DATE beyond the month's length relies on lenient rollover: day 30 plus 5 in a
        // 31-day month becomes day 4 of the next month, and a negative distance rolls back the
        // same way. If parsing failed above, the shift applies to the current time.
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + distance);// +1今天的时间加一天
        // 加一天的时间
        Date date = null;
        try {
            date = df.parse(df.format(calendar.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return df.format(date);
    }

    /**
     * 判断dateStr的时间是上午还是下午
     *
     * @param dateStr     时间字符串
     * @param inputFormat inputStr的时间格式
     * @return AM或PM
     */
    public static String getTimeQuantum(String dateStr, String inputFormat) {
        // An unparseable string gives null here, and the method returns AM; otherwise getHours
        // reads the hour in the default time zone.
        Date date = getDateByFormat(dateStr, inputFormat);
        if (date != null) {
            if (date.getHours() >= 12) {
                return PM;
            } else {
                return AM;
            }
        }
        return AM;
    }

    /**
     * 获得"?分?秒"格式的说明
     */
    public static String getTimeDescription(long time) {
        String desc = "";
        // For example, 125000 ms gives "2分5秒". 90000 ms gives "1分30秒". Exactly
        // 1000 ms gives "1000毫秒".
        if (time > 1000) {
            long seconds = time / 1000;
            long minute = seconds / 60;
            // 大于一分钟的时间
            if (minute >= 1) {
                long second = seconds % 60;
                desc = minute + "分" + second + "秒";
            } else {
                desc = seconds + "秒";
            }
        } else {
            desc = time + "毫秒";
        }
        return desc;
    }

    /**
     * 获取当前时间(yyyyMMdd)
     */
    public static String getCurrentTime() {
        // Gives eight digits, year then month then day, in the default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        return format.format(Calendar.getInstance().getTime());
    }

    /**
     * @param beginDate 格式: 20171206131822000
     * @return 0: am   1：pm
     */
    public static int isAmPm(String beginDate) {
        // Characters 8 and 9 of the compact timestamp are the hour. Hours 0 through 12 give 0 and
        // 13 through 23 give 1; non-digit text makes parseInt throw NumberFormatException, which
        // is not caught.
        int begin = Integer.parseInt(beginDate.substring(8, 10));
        if (begin >= 0 && begin <= 12) {
            return 0;
        }
        return 1;
    }

    /**
     * @param beginDate 格式: 20171206131822000
     * @param endDate   格式: 20171206131822000
     * @return am/am_pm/pm
     */
    public static String isAmPm(String beginDate, String endDate) {
        int begin = Integer.parseInt(beginDate.substring(8, 10).trim());
        int end = Integer.parseInt(endDate.substring(8, 10).trim());
        // This uses the same hour split as the one-argument version: both hours at or below 12
        // give "am", both above 12 give "pm", and a mixed pair in either order gives "am_pm".
        if (begin <= 12 && end <= 12) {
            return "am";
        } else if (begin > 12 && end > 12) {
            return "pm";
        } else if ((begin <= 12 && end > 12) || (begin > 12 && end <= 12)) {
            return "am_pm";
        }
        return "am_pm";
    }

    /**
     * 格式: 20171206131822000
     *
     * @return 13:18
     */
    public static String getTimeFromStr(String startTime) {
        // Null or empty input gives a single space. Otherwise the string needs at least 12
        // characters, and characters 8 to 11 become HH:mm.
        if (startTime == null || "".equals(startTime)) {
            return " ";
        } else {
            return startTime.substring(8, 10) + ":" + startTime.substring(10, 12);
        }

    }

    /**
     * 格式: 20171206131822000
     */
    public static String getTime(String startTime) {
        // The first 12 characters are rebuilt as yyyy-MM-dd HH:mm, and a shorter string makes
        // substring throw.
        return startTime.substring(0, 4) + "-" + startTime.substring(4, 6) + "-" + startTime.substring(6, 8) + " " + startTime.substring(8, 10) + ":" + startTime.substring(10, 12);
    }


    /**
     * Computes this week's Monday and discards the result.
     */
    public static void main(String[] args) {
        String s = DateUtil.getFirstDayOfWeek("yyyy-MM-dd");
    }
    /**
     * 判断当前时间是上午还是下午
     *
     * @return  Calendar.AM或者Calendar.PM
     */
    public static int judgeAmOrPm() {
        Calendar c = new GregorianCalendar();
        // Returns Calendar.AM (0) before noon and Calendar.PM (1) from noon on, in the default
        // time zone.
        return c.get(Calendar.AM_PM);
    }
}
