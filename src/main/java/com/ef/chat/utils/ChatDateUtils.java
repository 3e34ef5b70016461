package com.ef.chat.utils;

import com.ef.chat.R;
import com.ef.utils.ResStringUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Time labels of the chat list. */
public class ChatDateUtils {
    /** Messages closer than this share one time label. */
    private static final long INTERVAL_IN_MILLISECONDS = 5 * 60 * 1000L;

    /** "HH:mm" today, "昨天 HH:mm" yesterday, the date in the same year, else the full date. */
    public static String getTimestampString(Date date) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        String time = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
        if (sameDay(now, then)) {
            return time;
        }
        Calendar yesterday = (Calendar) now.clone();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (sameDay(yesterday, then)) {
            return ResStringUtil.getString(R.string.chat_yesterday) + " " + time;
        }
        String pattern = now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                ? ResStringUtil.getString(R.string.chat_date_format_month_day)
                : ResStringUtil.getString(R.string.chat_date_format_full);
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date) + " " + time;
    }

    /** Whether two message times are close enough to share one time label. */
    public static boolean isCloseEnough(long time1, long time2) {
        return Math.abs(time1 - time2) < INTERVAL_IN_MILLISECONDS;
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
