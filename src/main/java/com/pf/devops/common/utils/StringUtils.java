package com.pf.devops.common.utils;

public final class StringUtils {
    private StringUtils() {
    }

    /**
     * True for null, "" and strings of white space only.
     */
    public static boolean isSpace(String text) {
        return text == null || text.trim().isEmpty();
    }
}
