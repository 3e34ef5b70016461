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
        String url = text.trim().toLowerCase(Locale.ROOT);
        return url.startsWith("http://") || url.startsWith("https://");
    }
}
