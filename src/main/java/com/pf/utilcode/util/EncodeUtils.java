package com.pf.utilcode.util;

/**
 * The app's copy of AndroidUtilCode's EncodeUtils: the members the app calls, handed on to
 * com.blankj.utilcode.util.EncodeUtils.
 */
public final class EncodeUtils {

    private EncodeUtils() {
    }

    public static String base64Encode2String(final byte[] input) {
        return com.blankj.utilcode.util.EncodeUtils.base64Encode2String(input);
    }

    public static String urlDecode(final String input) {
        return com.blankj.utilcode.util.EncodeUtils.urlDecode(input);
    }

    public static String urlDecode(final String input, final String charsetName) {
        return com.blankj.utilcode.util.EncodeUtils.urlDecode(input, charsetName);
    }
}
