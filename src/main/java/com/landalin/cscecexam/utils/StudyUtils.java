/*
 * Static helpers for the exam screens. They return a fixed user name, turn millisecond durations
 * into zero-padded clock text, and compare comma-separated choice answers ignoring order and case.
 * They also map a question-type key to a localized label and take the last two characters of a
 * string. The methods share no state, and only getTopicTypeString needs a Context, for the
 * resource lookup.
 */
package com.landalin.cscecexam.utils;

import android.content.Context;

import com.landalin.mobilestudy.R;
import com.pf.utilcode.util.StringUtils;

import java.util.Arrays;
import java.util.Locale;

public class StudyUtils{
    /**
     * 获取用户名
     */
    public static String getUserName(){
        return "demo_user";
    }

    public static String formatTime(long ms){
        // The full form always shows all three fields, so 65000 ms gives "00:01:05".
        return formatTime(ms, false);
    }
    public static String formatTime(long ms, boolean notDisplayHms) {

        String returnStr;
        int ss = 1000;
        int mi = ss * 60;
        int hh = mi * 60;

        // Whole hours are taken first, then the remainder is split into minutes and seconds, and
        // leftover milliseconds are dropped: 3725999 ms gives 1 h, 2 min and 5 s.
        long longHour = ms / hh;
        long longMinute = (ms - longHour * hh) / mi;
        long longSecond = (ms - longHour * hh - longMinute * mi) / ss;

        int hour = (int) longHour;
        int minute = (int) longMinute;
        int second = (int) longSecond;

        StringBuilder sb = new StringBuilder();
        // The short form drops leading zero fields: 65000 ms gives "01:05" and 5000 ms gives "05".
        // Minutes are kept whenever hours are shown, so 3605000 ms gives "01:00:05".
        if(notDisplayHms){
            if (hour != 0) {
                sb.append(String.format(Locale.getDefault(), "%02d", hour));
                sb.append(":");
            }
            if (minute != 0 || hour != 0){
                sb.append(String.format(Locale.getDefault(), "%02d", minute));
                sb.append(":");
            }
            sb.append(String.format(Locale.getDefault(), "%02d", second));
        }else{
            sb.append(String.format(Locale.getDefault(), "%02d", hour));
            sb.append(":");
            sb.append(String.format(Locale.getDefault(), "%02d", minute));
            sb.append(":");
            sb.append(String.format(Locale.getDefault(), "%02d", second));
        }
        returnStr = sb.toString();

        return returnStr;
    }

    /**
     * 判断两个选项答案是否相同（忽略顺序与大小写）
     */
    public static boolean checkChoiceQuestion(String firstAnswer,String secondAnswer){
        try {
            // "b,a" and "A,B" both become the sorted array [A, B] and match. Duplicates count, so
            // "A,A" does not match "A". Because split drops trailing empty parts, "A,B," matches
            // "A,B". A null argument throws inside the try and yields false.
            String[] firstOptions=firstAnswer.toUpperCase().split(",");
            String[] secondOptions=secondAnswer.toUpperCase().split(",");
            Arrays.sort(firstOptions);
            Arrays.sort(secondOptions);
            return Arrays.equals(firstOptions,secondOptions);

        }catch (Exception e){
            return false;
        }


    }

    /**
     * 获取试题题型
     */
    public static String getTopicTypeString(Context context, String type) {
        String topicType = "";
        // The keys mix three type names and three numeric codes. Any other key leaves the empty
        // string, and a null key throws when the switch runs.
        switch (type) {
            case "单选题":
                topicType = context.getResources().getString(R.string.study_text_radio);
                break;
            case "多选题":
                topicType = context.getResources().getString(R.string.study_text_mult_select);
                break;
            case "判断题":
                topicType = context.getResources().getString(R.string.study_text_toff);
                break;
            case "6":
                topicType = context.getResources().getString(R.string.study_text_fill_blanks);
                break;
            case "5":
                topicType = context.getResources().getString(R.string.study_text_case_analysis);
                break;
            case "4":
                topicType = context.getResources().getString(R.string.study_text_discuss);
                break;

        }
        return topicType;
    }




    /**
     * 获取指定字符串后两位否则返回空字符串
     */
    public static String getTwoChars(String str) {
        if (StringUtils.isEmpty(str)) {
            return "";
        }
        // "abc" gives "bc", while a one-character string falls through to the empty result.
        if (str.length() >= 2) {
            return str.substring(str.length() - 2, str.length());
        }
        return "";
    }


}
