/*
 * Encrypts and decrypts strings with DES, giving ciphertext as Base64 text. encrypt and the
 * one-argument decrypt read the key from the environment property getUserInfoDESKey, while the
 * two-argument decrypt takes the key from the caller. Text is turned into bytes and back with
 * UTF-8 on both sides. Cipher.getInstance("DES") uses the provider's default mode and padding for
 * that name.
 */
package com.landalin.cscecstudy.utils;

import com.jaltatec.constant.EnvironmentVariable;

import java.io.IOException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import sun.misc.BASE64Decoder;
import sun.misc.BASE64Encoder;

public class CryptoUtil {

    private final static String DES = "DES";
    private final static String ENCODE = "UTF-8";


    public static String encrypt(String data) throws Exception {
        // Throws if data is null or the key property is unset; the sun.misc encoder breaks long
        // Base64 output into lines.
        byte[] bt = encrypt(data.getBytes(ENCODE), EnvironmentVariable.getProperty("getUserInfoDESKey").getBytes(ENCODE));
        String strs = new BASE64Encoder().encode(bt);
        return strs;

    }

    /**
     * 解密
     */
    public static String decrypt(String data) throws IOException,
            Exception {        if (data == null)
        return null;
        // Null input returns null before any key lookup; otherwise the data is Base64-decoded,
        // DES-decrypted and read as UTF-8.
        BASE64Decoder decoder = new BASE64Decoder();
        byte[] buf = decoder.decodeBuffer(data);
        byte[] bt = decrypt(buf, EnvironmentVariable.getProperty("getUserInfoDESKey").getBytes(ENCODE));        return new String(bt, ENCODE);
    }

    //使用指定密钥解密
    public static String decrypt(String data , String key) throws IOException,
            Exception {        if (data == null)
        return null;
        BASE64Decoder decoder = new BASE64Decoder();
        byte[] buf = decoder.decodeBuffer(data);
        byte[] bt = decrypt(buf, key.getBytes(ENCODE));        return new String(bt, ENCODE);
    }

    /**
     * Description 根据键值进行加密
     *
     * @param key  加密键byte数组
     */
    private static byte[] encrypt(byte[] data, byte[] key) throws Exception {
        // 生成一个可信任的随机数源
        SecureRandom sr = new SecureRandom();

        // 从原始密钥数据创建DESKeySpec对象
        DESKeySpec dks = new DESKeySpec(key);

        // 创建一个密钥工厂，然后用它把DESKeySpec转换成
        // 一个SecretKey对象
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(DES);
        // The DESKeySpec built above reads only the first 8 key bytes and throws
        // InvalidKeyException if given fewer.
        SecretKey securekey = keyFactory.generateSecret(dks);

        // Cipher对象实际完成加密操作
        Cipher cipher = Cipher.getInstance(DES);

        // 用密钥初始化Cipher对象
        cipher.init(Cipher.ENCRYPT_MODE, securekey, sr);

        return cipher.doFinal(data);
    }

    /**
     * Description 根据键值进行解密
     *
     * @param key  加密键byte数组
     */
    private static byte[] decrypt(byte[] data, byte[] key) throws Exception {
        // 生成一个可信任的随机数源
        SecureRandom sr = new SecureRandom();

        // 从原始密钥数据创建DESKeySpec对象
        DESKeySpec dks = new DESKeySpec(key);

        // 创建一个密钥工厂，然后用它把DESKeySpec转换成
        // 一个SecretKey对象
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(DES);
        SecretKey securekey = keyFactory.generateSecret(dks);

        // Cipher对象实际完成解密操作
        Cipher cipher = Cipher.getInstance(DES);

        // 用密钥初始化Cipher对象
        cipher.init(Cipher.DECRYPT_MODE, securekey, sr);

        // doFinal throws when the data was not produced with the same key and cipher settings;
        // callers receive it through throws Exception.
        return cipher.doFinal(data);
    }
}
