/*
 * Hex-encodes bytes, derives MD5 keys from strings, and uses both to build the current IM user's
 * directory name from the configuration held by IMContext.
 */
package com.ef.imsdklib.message.utils;

import android.text.TextUtils;

import com.ef.imsdklib.message.common.IMContext;
import com.ef.imsdklib.message.common.IMLog;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class IMCommonUtil {
    private static final String TAG = "IMCommonUtil";

    /**
     * byte[]数组转换为16进制字符串
     */
    public static final String bytesToHexString(byte[] bArray) {
        // Each byte becomes two uppercase hex digits, for example 0x0A gives "0A" and -1 gives
        // "FF". Masking with 0xFF stops negative bytes from sign-extending.
        StringBuffer buffer = new StringBuffer(bArray.length);
        for (int i = 0; i < bArray.length; i++) {
            String digit = Integer.toHexString(0xFF & bArray[i]);
            if (digit.length() < 2) {
                buffer.append(0);
            }
            buffer.append(digit.toUpperCase());
        }
        return buffer.toString();
    }

    /**
     * 根据key获取md5信息摘要
     */
    public static String hashKey(String key) {
        String cacheKey;
        try {
            final MessageDigest mDigest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset; the 16-byte MD5 digest becomes 32 hex
            // characters.
            mDigest.update(key.getBytes());
            cacheKey = bytesToHexString(mDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            // If MD5 is unavailable, the fallback is the decimal String.hashCode, which is shorter
            // and may be negative.
            cacheKey = String.valueOf(key.hashCode());
        }
        return cacheKey;
    }

    /**
     * 获取当前用户的目录名
     */
    public static String getIMUserDirName() {
        String userDirName = null;
        String userId = null;
        boolean decentrationServer = false;
        String imServerBaseUrl = "";
        if (IMContext.getInstance().getImConfig() != null) {
            userId = IMContext.getInstance().getImConfig().getImUserId();
            decentrationServer = IMContext.getInstance().getImConfig().isDecentrationServer();
            imServerBaseUrl = IMContext.getInstance().getImConfig().getImServerBaseUrl();
        }
        // A missing config or user ID falls back to "-1", so all such sessions share one directory
        // name.
        if (TextUtils.isEmpty(userId)) {
            IMLog.e(TAG, "MessageDBHelper exception:IMContext.getInstance().getImConfig().getImUserId() is null");
            userId = "-1";
        }
        // For example, user ID 42 with this flag set becomes "42" followed by the 32-character
        // hash of the server base URL, so the same user on different servers gets separate
        // directories.
        if (decentrationServer) {
            // 如果是去中心化服务器，则拼接服务器地址的md5值
            userId = userId + hashKey(imServerBaseUrl);
        }
        userDirName = userId;
        return userDirName;
    }
}
