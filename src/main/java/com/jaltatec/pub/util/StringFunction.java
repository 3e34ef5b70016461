package com.jaltatec.pub.util;

import java.util.ArrayList;
import java.util.List;

/**
 * String helpers.
 */
public class StringFunction {

    /**
     * Splits text at each occurrence of separator, taken literally (no regular expression);
     * empty pieces are kept. Null text gives an empty array.
     */
    public static String[] split(String text, String separator) {
        if (text == null) {
            return new String[0];
        }
        if (separator == null || separator.isEmpty()) {
            return new String[]{text};
        }
        List<String> parts = new ArrayList<>();
        int start = 0;
        int index;
        while ((index = text.indexOf(separator, start)) >= 0) {
            parts.add(text.substring(start, index));
            start = index + separator.length();
        }
        parts.add(text.substring(start));
        return parts.toArray(new String[0]);
    }
}
