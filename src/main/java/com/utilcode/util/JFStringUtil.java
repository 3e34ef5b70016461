package com.utilcode.util;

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
        String t = text.trim().toLowerCase(java.util.Locale.ROOT);
        return t.startsWith("http://") || t.startsWith("https://");
    }
}
