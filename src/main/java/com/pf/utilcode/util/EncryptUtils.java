package com.pf.utilcode.util;

/**
 * The app's copy of AndroidUtilCode's EncryptUtils: the members the app calls, handed on to
 * com.blankj.utilcode.util.EncryptUtils.
 */
public final class EncryptUtils {

    private EncryptUtils() {
    }

    public static String encryptAES2HexString(final byte[] data, final byte[] key, final String transformation, final byte[] iv) {
        return com.blankj.utilcode.util.EncryptUtils.encryptAES2HexString(data, key, transformation, iv);
    }

    public static String encryptMD5ToString(final byte[] data) {
        return com.blankj.utilcode.util.EncryptUtils.encryptMD5ToString(data);
    }

    public static String encryptMD5ToString(final String data) {
        return com.blankj.utilcode.util.EncryptUtils.encryptMD5ToString(data);
    }

    public static String encryptMD5ToString(final byte[] data, final byte[] salt) {
        return com.blankj.utilcode.util.EncryptUtils.encryptMD5ToString(data, salt);
    }

    public static String encryptMD5ToString(final String data, final String salt) {
        return com.blankj.utilcode.util.EncryptUtils.encryptMD5ToString(data, salt);
    }

    public static String encryptSHA256ToString(final String data) {
        return com.blankj.utilcode.util.EncryptUtils.encryptSHA256ToString(data);
    }
}
