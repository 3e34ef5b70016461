package com.ef.imsdklib.message.utils;

/**
 * 字符串判断
 */
public class StringUtils {

    /**
     * null、空串或只含空白字符时为 true
     */
    public static boolean isSpace(String s) {
        if (s == null) {
            return true;
        }
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
