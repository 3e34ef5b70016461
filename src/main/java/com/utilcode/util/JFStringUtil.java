package com.utilcode.util;

import java.util.Locale;

/**
 * Text checks.
 */
public class JFStringUtil {

    /**
     * Whether the text is an http or https address.
     */
    public static boolean isHttpUrl(String text) {
        if (text == null) {
            return false;
        }
        String t = text.trim().toLowerCase(Locale.ROOT);
        return t.startsWith("http://") || t.startsWith("https://");
    }
}
