// Stand-in for the security SDK's native library (libcytavio, a JNI .so that can't be had here):
// nativeInit loads nothing. Of the numbered commands, 0x8015 (device info for the fingerprint
// server) answers "0@" + Base64(IV + AES/CBC) of {deviceId, brand, model, ext, filter} under
// SHA-256(appId), and 0x8016 opens the server's reply under that key ("0@" + its text); every other
// command answers null, "no result", so the Java wrappers take their failure paths.
package com.cytavio.sdk;

import android.content.Context;
import android.os.Build;

import com.cydevio.cytavio.sdk.ApiV1;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class ApiNative {

    private static byte[] key;

    public static void nativeInit() {
    }

    public static Object processCmd(int cmd, Context context, Object[] args) {
        try {
            if (cmd == 0x8015 && context != null && args[0] != null) {
                key = MessageDigest.getInstance("SHA-256").digest(((String) args[0]).getBytes(StandardCharsets.UTF_8));
                JSONObject info = new JSONObject().put("deviceId", ApiV1.getDeviceId(context)).put("brand", Build.BRAND)
                        .put("model", Build.MODEL).put("ext", args[1]).put("filter", args[3]);
                byte[] iv = new byte[16];
                new SecureRandom().nextBytes(iv);
                byte[] ct = cipher(Cipher.ENCRYPT_MODE, iv).doFinal(info.toString().getBytes(StandardCharsets.UTF_8));
                byte[] out = Arrays.copyOf(iv, 16 + ct.length);
                System.arraycopy(ct, 0, out, 16, ct.length);
                return "0@" + Base64.getEncoder().encodeToString(out);
            }
            if (cmd == 0x8016 && key != null && args[0] != null) {
                byte[] in = Base64.getDecoder().decode((String) args[0]);
                return "0@" + new String(cipher(Cipher.DECRYPT_MODE, Arrays.copyOf(in, 16)).doFinal(in, 16, in.length - 16),
                        StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    private static Cipher cipher(int mode, byte[] iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, 0, 16, "AES"), new IvParameterSpec(iv));
        return cipher;
    }
}
