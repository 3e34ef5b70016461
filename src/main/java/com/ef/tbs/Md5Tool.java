package com.ef.tbs;

import com.pf.utilcode.util.EncryptUtils;

import java.util.Locale;

/**
 * MD5 of a text, as lower-case hex (the secret-password dialog compares a typed password with the
 * stored one this way).
 */
public class Md5Tool {
    public static String hashKey(String key) {
        return EncryptUtils.encryptMD5ToString(key).toLowerCase(Locale.ROOT);
    }
}
