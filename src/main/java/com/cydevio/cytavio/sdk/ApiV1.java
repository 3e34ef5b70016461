package com.cydevio.cytavio.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;
import org.json.JSONTokener;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Key store and crypto of the security SDK: device id, user keys, one-time codes, gesture hashes,
 * and the encryption of the mapi/01 traffic.
 * <p>
 * Keys: the system key (skey) is SHA-256 of the app id given to initEnv; a user's key (ukey) is
 * HMAC-SHA256(skey, userid). Ciphertext is Base64 of a 16-byte random IV followed by
 * AES/CBC/PKCS5Padding output under the first 16 bytes of the key. A ukey token is
 * {@code userid + ":" + ciphertext}, so the server knows whose key to use. One-time codes are
 * HOTP (RFC 4226, HMAC-SHA1 over the ukey) of the time step. Results come in maps where status
 * "0" means success and "token" (or "authcode") holds the value.
 */
public class ApiV1 {

    private static final String PREFS = "cytavio_apiv1";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static byte[] skey;
    private static int[] gestureBuf;
    private static StringBuilder gestureInput;

    public static void initEnv(Context context, String appId) {
        skey = sha256(appId == null ? "" : appId);
    }

    public static boolean isUserInitialized(Context context, String userid) {
        return userid != null && prefs(context).getBoolean("user_" + userid, false);
    }

    public static void deactivateUser(Context context, String userid) {
        prefs(context).edit().remove("user_" + userid).apply();
    }

    /** 32 hex characters, made once per install. */
    public static String getDeviceId(Context context) {
        SharedPreferences sp = prefs(context);
        String id = sp.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("device_id", id).apply();
        }
        return id;
    }

    /** "01:" + device id + HMAC of the device id under the user's key, in hex. */
    public static String getRequestToken(Context context, String userid) {
        if (!isUserInitialized(context, userid)) {
            return null;
        }
        String deviceId = getDeviceId(context);
        return "01:" + deviceId + hex(hmac("HmacSHA256", ukey(userid), deviceId.getBytes(StandardCharsets.UTF_8)));
    }

    public static Map<String, String> generateTOTP(Context context, String userid, long counter, int digits) {
        if (!isUserInitialized(context, userid)) {
            return result("-1", null);
        }
        byte[] msg = new byte[8];
        for (int i = 7; i >= 0; i--) {
            msg[i] = (byte) (counter & 0xff);
            counter >>= 8;
        }
        byte[] h = hmac("HmacSHA1", ukey(userid), msg);
        int offset = h[h.length - 1] & 0x0f;
        int bin = ((h[offset] & 0x7f) << 24) | ((h[offset + 1] & 0xff) << 16)
                | ((h[offset + 2] & 0xff) << 8) | (h[offset + 3] & 0xff);
        int mod = 1;
        for (int i = 0; i < digits; i++) {
            mod *= 10;
        }
        String code = String.valueOf(bin % mod);
        while (code.length() < digits) {
            code = "0" + code;
        }
        Map<String, String> map = result("0", null);
        map.put("authcode", code);
        return map;
    }

    /** Base64 of HMAC-SHA256(ukey, data): 44 characters. */
    public static Map<String, String> getUserParamsHmac(Context context, String userid, String data) {
        if (userid == null || data == null) {
            return result("-1", null);
        }
        return result("0", Base64.getEncoder().encodeToString(hmac("HmacSHA256", ukey(userid), data.getBytes(StandardCharsets.UTF_8))));
    }

    public static String commonEncryptData(Context context, String data) {
        if (data == null) {
            return null;
        }
        return encrypt(localKey(context), data);
    }

    public static String commonDecryptData(Context context, String data) {
        if (data == null) {
            return null;
        }
        return decrypt(localKey(context), data);
    }

    public static Map encryptBySkey(Context context, String user, JSONObject params) {
        return result("0", encrypt(skey(), params.toString()));
    }

    /** The values string is signed: the token is userid:ciphertext of {"params":..,"sign":..}. */
    public static Map encryptByUkey(Context context, String user, JSONObject params, String values) {
        if (user == null) {
            return result("-1", null);
        }
        try {
            JSONObject body = new JSONObject();
            body.put("params", params);
            body.put("sign", getUserParamsHmac(context, user, values).get("token"));
            return result("0", user + ":" + encrypt(ukey(user), body.toString()));
        } catch (Exception e) {
            return result("-1", null);
        }
    }

    /** A decrypted reply that names a userid sets that user up on this device. */
    public static Map<String, String> decryptBySkey(Context context, String data) {
        String plain = decrypt(skey(), data);
        if (plain == null) {
            return result("-1", null);
        }
        try {
            Object value = new JSONTokener(plain).nextValue();
            if (value instanceof JSONObject && ((JSONObject) value).has("userid")) {
                prefs(context).edit().putBoolean("user_" + ((JSONObject) value).getString("userid"), true).apply();
            }
        } catch (Exception ignored) {
        }
        return result("0", plain);
    }

    public static Map<String, String> decryptByUkey(Context context, String user, String data) {
        String plain = user == null ? null : decrypt(ukey(user), data);
        return plain == null ? result("-1", null) : result("0", plain);
    }

    /** Gives each of the n*n cells a code that depends on the user. */
    public static void initGestureBuf(Context context, String user, int[] gbuf, int n) {
        byte[] h = hmac("HmacSHA256", ukey(user == null ? "" : user), "gesture".getBytes(StandardCharsets.UTF_8));
        for (int i = 0; i < n * n && i < gbuf.length; i++) {
            gbuf[i] = ((h[i] & 0xff) << 8) | i;
        }
        gestureBuf = gbuf;
        gestureInput = new StringBuilder();
    }

    public static void appendGestureBuf(Context context, int code) {
        gestureInput.append(code).append(',');
    }

    public static String endGestureBuf(Context context, String user) {
        String input = gestureInput == null ? "" : gestureInput.toString();
        gestureInput = null;
        return hex(hmac("HmacSHA256", ukey(user == null ? "" : user), input.getBytes(StandardCharsets.UTF_8)));
    }

    public static boolean checkGesture(Context context, String user, String gesture, String subHash) {
        return gesture != null && subHash != null
                && MessageDigest.isEqual(gesture.getBytes(StandardCharsets.UTF_8), subHash.getBytes(StandardCharsets.UTF_8));
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static byte[] skey() {
        if (skey == null) {
            throw new IllegalStateException("initEnv not called");
        }
        return skey;
    }

    private static byte[] ukey(String userid) {
        return hmac("HmacSHA256", skey(), userid.getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] localKey(Context context) {
        SharedPreferences sp = prefs(context);
        String key = sp.getString("local_key", null);
        if (key == null) {
            byte[] k = new byte[16];
            RANDOM.nextBytes(k);
            key = Base64.getEncoder().encodeToString(k);
            sp.edit().putString("local_key", key).apply();
        }
        return Base64.getDecoder().decode(key);
    }

    private static String encrypt(byte[] key, String plain) {
        try {
            byte[] iv = new byte[16];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, 0, 16, "AES"), new IvParameterSpec(iv));
            byte[] ct = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            byte[] out = Arrays.copyOf(iv, 16 + ct.length);
            System.arraycopy(ct, 0, out, 16, ct.length);
            return Base64.getEncoder().encodeToString(out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String decrypt(byte[] key, String data) {
        try {
            byte[] in = Base64.getDecoder().decode(data);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, 0, 16, "AES"), new IvParameterSpec(in, 0, 16));
            return new String(cipher.doFinal(in, 16, in.length - 16), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static byte[] hmac(String algorithm, byte[] key, byte[] data) {
        try {
            Mac mac = Mac.getInstance(algorithm);
            mac.init(new SecretKeySpec(key, algorithm));
            return mac.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] sha256(String s) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> result(String status, String token) {
        Map<String, String> map = new HashMap<>();
        map.put("status", status);
        if (token != null) {
            map.put("token", token);
        }
        return map;
    }

    private static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }
}
