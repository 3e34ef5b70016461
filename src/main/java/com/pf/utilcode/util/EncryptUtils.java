package com.pf.utilcode.util;

/**
 * The app's copy of AndroidUtilCode's EncryptUtils: the members the app calls, handed on to
 * com.blankj.utilcode.util.EncryptUtils.
 */
public final class EncryptUtils {

    private EncryptUtils() {
    }

    public static java.lang.String encryptAES2HexString(final byte[] p0, final byte[] p1, final java.lang.String p2, final byte[] p3) {
        return com.blankj.utilcode.util.EncryptUtils.encryptAES2HexString(p0, p1, p2, p3);
    }

    public static java.lang.String encryptMD5ToString(final byte[] p0) {
        return com.blankj.utilcode.util.EncryptUtils.encryptMD5ToString(p0);
    }

    public static java.lang.String encryptMD5ToString(final java.lang.String p0) {
        return com.blankj.utilcode.util.EncryptUtils.encryptMD5ToString(p0);
    }

    public static java.lang.String encryptMD5ToString(final byte[] p0, final byte[] p1) {
        return com.blankj.utilcode.util.EncryptUtils.encryptMD5ToString(p0, p1);
    }

    public static java.lang.String encryptMD5ToString(final java.lang.String p0, final java.lang.String p1) {
        return com.blankj.utilcode.util.EncryptUtils.encryptMD5ToString(p0, p1);
    }

    public static java.lang.String encryptSHA256ToString(final java.lang.String p0) {
        return com.blankj.utilcode.util.EncryptUtils.encryptSHA256ToString(p0);
    }
}
