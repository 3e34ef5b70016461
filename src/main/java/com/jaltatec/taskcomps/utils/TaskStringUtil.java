/*
 * String helpers for task display: null-to-empty conversion, lookup of a value in a "key:text"
 * mask, and starring out the middle of a number string.
 */
package com.jaltatec.taskcomps.utils;

import com.pf.utilcode.util.StringUtils;

public class TaskStringUtil {
    /**
     * 处理null,返回""
     */
    public static  String null2Length0(Object str) {
        // Both null and an object whose toString is the text "null" become ""; anything else is
        // returned through toString.
        if(str != null && !str.toString().equals("null")) {
            return str.toString();
        }else {
            return "";
        }

    }

    /**
     * 处理掩码
     */
    public static String dealWithMask(String value, String mask) {
        // Returns the text of the last entry whose key equals value, or "" when none matches, so
        // unlike getFormattedRowValue an unmatched value is not kept. Mask "A:Yes;B:No" maps "B"
        // to "No" and "C" to "". A null mask or an entry without ':' throws and also yields "".
        try {
            String finalText = "";
                            /**  	mask	EDD:历史变更;EDT:修改行业用户*/
                String[] masks = mask.split("[;]");
                if (masks.length > 0) {//有掩码后缀
                    for (int i = 0; i < masks.length; i++) {
                        String key = masks[i].substring(0, masks[i].indexOf(":"));//EDD
                        if (key.equals(value)) {//获取的值key相同则变为相应的value
                            finalText = masks[i].substring(masks[i].indexOf(":") + 1, masks[i].length());//修改行业用户
                        }
                    }
                }
            return finalText;
        }catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }



    /**
     * rule is "begin,end": the first begin and last end characters stay and the rest become '*'.
     * "13812345678" with "3,4" gives "138****5678", and when begin plus end reaches the length
     * nothing is hidden. Empty input, an empty rule or a rule that fails to parse returns no
     * unchanged.
     */
    public static String hideCenterNo(String no, String rule) {
        try {
            if (StringUtils.isEmpty(no)) return no;
            if (StringUtils.isEmpty(rule)) return no;
            int begin = Integer.parseInt(rule.split(",")[0]);
            int end = Integer.parseInt(rule.split(",")[1]);
            StringBuffer newString = new StringBuffer();
            int length = no.length();
            for (int i = 0; i < length; i++) {
                if (i >= begin && i < length - end) {
                    newString.append("*");
                } else {
                    newString.append(no.charAt(i));
                }
            }
            return newString.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return no;
        }

    }
}
