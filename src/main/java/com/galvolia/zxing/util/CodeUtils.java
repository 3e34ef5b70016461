package com.galvolia.zxing.util;

/**
 * Reads a QR or bar code from a picture file.
 */
public final class CodeUtils {

    private CodeUtils() {
    }

    /**
     * @return the code's text, or null when the picture holds none
     */
    public static String parseCode(String bitmapPath) {
        return com.king.zxing.util.CodeUtils.parseCode(bitmapPath);
    }
}
