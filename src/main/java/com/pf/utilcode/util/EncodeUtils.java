package com.pf.utilcode.util;

/**
 * The app's copy of AndroidUtilCode's EncodeUtils: the members the app calls, handed on to
 * com.blankj.utilcode.util.EncodeUtils.
 */
public final class EncodeUtils {

    private EncodeUtils() {
    }

    public static java.lang.String base64Encode2String(final byte[] p0) {
        return com.blankj.utilcode.util.EncodeUtils.base64Encode2String(p0);
    }

    public static java.lang.String urlDecode(final java.lang.String p0) {
        return com.blankj.utilcode.util.EncodeUtils.urlDecode(p0);
    }

    public static java.lang.String urlDecode(final java.lang.String p0, final java.lang.String p1) {
        return com.blankj.utilcode.util.EncodeUtils.urlDecode(p0, p1);
    }
}
