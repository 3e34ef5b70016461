package com.jaltatec.util;

/**
 * Text helpers of the frame.
 */
public class StringUtil {

    /**
     * Null, empty, or only blanks.
     */
    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    /**
     * A colour of a form definition (an RGB value, 0xRRGGBB, as the form designer writes it) as
     * an opaque Android colour.
     */
    public static int formColorToColor(int formColor) {
        return 0xFF000000 | (formColor & 0x00FFFFFF);
    }
}
