/*
 * Part of the stand-in back end (see StubServer): the security SDK's server (xdsdkURL, mapi/01/...).
 * The SDK (com.cydevio.security.sdk.CommInterceptor, HttpEncrypt and ApiV1) sends every form as
 * JSON {"params": token} and reads {"status": 1000 on success, "msg", "response_body": token}.
 * Before activation a token is Base64(IV + AES/CBC) under the system key SHA-256(appId); after it,
 * "userid:" + the same under the user's key HMAC-SHA256(system key, userid), holding
 * {"params": {...}, "sign": Base64 HMAC-SHA256(user key, the values in order)}; a bad sign is refused.
 * The app ids are those of seed.json "apps".
 *   init/apply4active   userno (user id, phone or e-mail), type: sends a 6-digit code (kept as an SMS code)
 *   init/checkUserInfo  userno, authcode, type -> phone, email
 *   init/active, whole/active  userno, type, authcode (the code; for employeenum the password)
 *                       -> {userid, initstatus, accessToken {access_token}}: the device is activated, and the
 *                       access token logs the user in at BSServer (Store.tokens)
 *   whole/token, token/gen, token/refresh  new tokens for the activated user
 *   push/getlist, push/fetch (token = the scanned code) -> pending logins of the user ("securityAuths")
 *   verify/checktoken   token, confirm 1 accept / 2 refuse: settles a pending login
 *   init/getuserinfo, device/delete, totp/sync (randa -> hmac = server time + Base64 HMAC(user key, randa + time))
 * Device fingerprint and environment, in the clear or under the system key:
 *   init/getDeviceFingerPrintingId  {appId, deviceId, data} (CydevioMtdSDK's report, PluginAgent's clicks): the
 *                       report is kept ("deviceReports") -> {error 0, devid}; {"params": token} of
 *                       {deviceId, ...} (the native library's device info; also at /xdsdk/mapi for
 *                       ApiWrapperForDevfp) -> status 1000, response_body {devid}. A device keeps its devid per app.
 *   /xdsdk/logreport/basiclog|businesslog  BigdataApi's JSON with signature = hex HMAC-SHA256(the app's
 *                       bigdataSecret, values in key order) -> {status 200, result: the app's count of that log}
 *   /xdsdk/risk         multipart app_id, app_secret (bigdataSecret), params (BlackMarketToolsDetector's JSON)
 *                       -> {status 200, result {risk low|high, tools}}; kept in "riskReports"
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class SecurityPart implements StubServer.Part {

    static final int OK = 1000, BAD_CODE = 8003, NO_USER = 8004, NOT_ACTIVE = 8005, BAD_SIGN = 8006, GONE = 8007;
    private static final String BASE = "/xdsdk/mapi/01/";
    private static final SecureRandom RANDOM = new SecureRandom();

    private Store store;

    /** One decrypted request: its parameters and, after activation, the user whose key it came under. */
    private static final class Call {
        JsonObject params = new JsonObject();
        String user;
        byte[] key;

        String p(String name) {
            return Store.str(params, name);
        }
    }

    private interface Handler {
        Object handle(Call call) throws Reply;
    }

    /** An error answer. */
    private static final class Reply extends Exception {
        final int status;

        Reply(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    private void add(StubServer.Router router, String path, boolean activated, Handler handler) {
        router.add("POST", BASE + path, r -> {
            Call call = new Call();
            try {
                String token = r.json == null ? "" : Store.str(r.json, "params");
                synchronized (store) {
                    open(call, token, activated);
                    Object body = handler.handle(call);
                    String plain = body instanceof JsonElement ? body.toString() : Http.GSON.toJson(String.valueOf(body));
                    return Http.json(Http.obj("status", OK, "msg", "成功", "response_body", encrypt(call.key, plain)));
                }
            } catch (Reply e) {
                return Http.json(Http.obj("status", e.status, "msg", e.getMessage()));
            }
        });
    }

    @Override
    public void register(StubServer.Router router, Store store) {
        this.store = store;
        add(router, "init/apply4active", false, c -> {
            JsonObject user = account(c.p("userno"), c.p("type"));
            String code = store.digits(6);
            store.smsCodes.put(Store.str(user, "userId"), new long[]{Long.parseLong(code), System.currentTimeMillis()});
            System.out.println("verify code to " + Store.str(user, "phone") + ": " + code);
            return "";
        });
        add(router, "init/checkUserInfo", false, c -> {
            JsonObject user = checkCode(c);
            return Http.obj("phone", Store.str(user, "phone"), "email", Store.str(user, "email"), "token", "");
        });
        Handler activate = c -> {
            JsonObject user = checkCode(c);
            String id = Store.str(user, "userId");
            JsonObject device = device(id);
            device.addProperty("active", true);
            device.addProperty("deviceId", c.p("token"));
            return Http.obj("userid", id, "initstatus", "0", "accessToken", Http.obj("access_token", accessToken(id)));
        };
        add(router, "init/active", false, activate);
        add(router, "whole/active", false, activate);
        add(router, "whole/token", true, c -> Http.obj("access_token", accessToken(c.user)));
        add(router, "token/gen", true, c -> {
            String refresh = store.token();
            device(c.user).addProperty("refreshToken", refresh);
            return Http.obj("refresh_token", refresh);
        });
        add(router, "token/refresh", true, c -> {
            if (!c.p("refreshToken").equals(Store.str(device(c.user), "refreshToken"))) throw new Reply(GONE, "token已过期");
            return Http.obj("access_token", accessToken(c.user));
        });
        add(router, "init/getuserinfo", true, c -> Http.obj("userid", c.user, "username", Store.str(store.user(c.user), "userName")));
        add(router, "device/delete", true, c -> {
            device(c.user).addProperty("active", false);
            return "";
        });
        add(router, "totp/sync", true, c -> {
            String time = String.valueOf(System.currentTimeMillis());
            return Http.obj("hmac", time + Base64.getEncoder().encodeToString(hmac(c.key, c.p("randa") + time)));
        });
        add(router, "push/getlist", true, c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : store.list("securityAuths")) {
                JsonObject a = e.getAsJsonObject();
                if (c.user.equals(Store.str(a, "userid")) && pending(a)) list.add(auth(a));
            }
            return list;
        });
        add(router, "push/fetch", true, c -> auth(pendingAuth(c)));
        add(router, "verify/checktoken", true, c -> {
            JsonObject a = pendingAuth(c);
            a.addProperty("state", "1".equals(c.p("confirm")) ? "accepted" : "refused");
            return "";
        });
        router.add("POST", BASE + "init/getDeviceFingerPrintingId", this::fingerprint);
        router.add("POST", "/xdsdk/mapi", this::fingerprint);
        router.add("POST", "/xdsdk/logreport/basiclog", r -> bigdataLog(r, "basiclog"));
        router.add("POST", "/xdsdk/logreport/businesslog", r -> bigdataLog(r, "businesslog"));
        router.add("POST", "/xdsdk/risk", this::risk);
    }

    private Http.Response fingerprint(Http.Request r) {
        synchronized (store) {
            if (r.json != null && r.json.has("params")) {
                for (String app : store.data.getAsJsonObject("apps").keySet()) {
                    JsonElement info = parse(decrypt(sha256(app), Store.str(r.json, "params")));
                    if (info == null) continue;
                    String devid = devid(app, Store.str(info.getAsJsonObject(), "deviceId"));
                    if (devid == null) return Http.json(Http.obj("status", NO_USER, "msg", "设备信息缺失"));
                    return Http.json(Http.obj("status", OK, "msg", "成功",
                            "response_body", encrypt(sha256(app), Http.obj("devid", devid).toString())));
                }
                return Http.json(Http.obj("status", BAD_SIGN, "msg", "请求无法解密"));
            }
            String devid = devid(r.param("appId"), r.param("deviceId"));
            if (devid == null) return Http.json(Http.obj("error", -5001, "msg", "参数错误"));
            store.list("deviceReports").add(Http.obj("appId", r.param("appId"), "deviceId", r.param("deviceId"),
                    "data", r.param("data"), "time", System.currentTimeMillis()));
            return Http.json(Http.obj("error", 0, "msg", "成功", "devid", devid));
        }
    }

    /** The fingerprint id of a device of a known app, made at its first report; null for no app or device. */
    private String devid(String app, String device) {
        if (!store.data.getAsJsonObject("apps").has(app) || device.isEmpty()) return null;
        for (JsonElement e : store.list("deviceFingerprints")) {
            JsonObject f = e.getAsJsonObject();
            if (app.equals(Store.str(f, "appId")) && device.equals(Store.str(f, "deviceId"))) return Store.str(f, "devid");
        }
        String devid = store.token();
        store.list("deviceFingerprints").add(Http.obj("appId", app, "deviceId", device, "devid", devid));
        return devid;
    }

    private Http.Response bigdataLog(Http.Request r, String kind) {
        String secret = Store.str(store.data.getAsJsonObject("apps").getAsJsonObject(r.param("app_id")), "bigdataSecret");
        StringBuilder values = new StringBuilder();
        for (String key : r.json == null ? new TreeSet<String>() : new TreeSet<>(r.json.keySet())) {
            if (!key.equals("signature")) values.append(r.json.get(key).getAsString());
        }
        if (secret.isEmpty() || !String.format("%064x", new BigInteger(1, hmac(secret.getBytes(StandardCharsets.UTF_8),
                values.toString()))).equals(r.param("signature"))) return Http.json(Http.obj("status", 403, "info", "签名错误"));
        int count = 0;
        synchronized (store) {
            JsonObject log = r.json.deepCopy();
            log.addProperty("kind", kind);
            store.list("bigdataLogs").add(log);
            for (JsonElement e : store.list("bigdataLogs")) {
                if (kind.equals(Store.str(e.getAsJsonObject(), "kind")) && r.param("app_id").equals(Store.str(e.getAsJsonObject(), "app_id"))) count++;
            }
        }
        return Http.json(Http.obj("status", 200, "result", String.valueOf(count), "info", "成功"));
    }

    private Http.Response risk(Http.Request r) {
        Map<String, String> form = new HashMap<>();
        Http.multipart(r.raw, "", form);
        String secret = Store.str(store.data.getAsJsonObject("apps").getAsJsonObject(form.getOrDefault("app_id", "")), "bigdataSecret");
        if (secret.isEmpty() || !secret.equals(form.get("app_secret"))) return Http.json(Http.obj("status", 403, "info", "app_secret错误"));
        JsonArray tools = new JsonArray();
        JsonElement params = parse(form.get("params"));
        for (String state : new String[]{"installed", "running"}) {
            JsonObject kinds = params == null ? null : params.getAsJsonObject().getAsJsonObject(state);
            for (Map.Entry<String, JsonElement> kind : kinds == null ? new JsonObject().entrySet() : kinds.entrySet()) {
                for (JsonElement tool : kind.getValue().getAsJsonArray()) if (!tools.contains(tool)) tools.add(tool);
            }
        }
        synchronized (store) {
            store.list("riskReports").add(Http.obj("app_id", form.get("app_id"), "params", form.get("params"), "tools", tools));
        }
        return Http.json(Http.obj("status", 200, "result", Http.obj("risk", tools.size() == 0 ? "low" : "high", "tools", tools), "info", "成功"));
    }

    /** Decrypts the request token: under the system key, or under the key of the user it names. */
    private void open(Call call, String token, boolean activated) throws Reply {
        if (!activated) {
            for (Map.Entry<String, JsonElement> app : store.data.getAsJsonObject("apps").entrySet()) {
                // another app's key may strip valid-looking padding off garbage: that is not this app's
                JsonElement plain = parse(decrypt(sha256(app.getKey()), token));
                if (plain != null) {
                    call.key = sha256(app.getKey());
                    call.params = plain.getAsJsonObject();
                    return;
                }
            }
            throw new Reply(BAD_SIGN, "请求无法解密");
        }
        int colon = token.indexOf(':');
        String user = colon < 0 ? "" : token.substring(0, colon);
        if (store.user(user) == null || !device(user).has("active") || !device(user).get("active").getAsBoolean()) {
            throw new Reply(NOT_ACTIVE, "设备未激活");
        }
        for (Map.Entry<String, JsonElement> app : store.data.getAsJsonObject("apps").entrySet()) {
            byte[] key = hmac(sha256(app.getKey()), user);
            JsonElement plain = parse(decrypt(key, token.substring(colon + 1)));
            if (plain == null) continue;
            JsonObject body = plain.getAsJsonObject();
            JsonObject params = body.getAsJsonObject("params");
            StringBuilder values = new StringBuilder();
            for (Map.Entry<String, JsonElement> e : params.entrySet()) values.append(e.getValue().getAsString());
            String sign = Base64.getEncoder().encodeToString(hmac(key, values.toString()));
            if (!sign.equals(Store.str(body, "sign"))) throw new Reply(BAD_SIGN, "签名错误");
            call.params = params;
            call.user = user;
            call.key = key;
            return;
        }
        throw new Reply(BAD_SIGN, "请求无法解密");
    }

    /** The user an account names for an activation type: user id, phone or e-mail. */
    private JsonObject account(String account, String type) throws Reply {
        String field = type.equals("phone") ? "phone" : type.equals("email") ? "email" : "userId";
        JsonObject user = store.find("users", field, account);
        if (user == null || !user.get("enabled").getAsBoolean()) throw new Reply(NO_USER, "用户不存在");
        return user;
    }

    /** The code sent by apply4active (or, for employeenum, the user's password) must match. */
    private JsonObject checkCode(Call c) throws Reply {
        JsonObject user = account(c.p("userno"), c.p("type"));
        if (c.p("type").equals("employeenum")) {
            if (!Store.str(user, "password").equals(c.p("authcode"))) throw new Reply(BAD_CODE, "认证码错误");
            return user;
        }
        long[] sent = store.smsCodes.get(Store.str(user, "userId"));
        if (sent == null || System.currentTimeMillis() - sent[1] > 5 * 60_000
                || !String.format("%06d", sent[0]).equals(c.p("authcode"))) throw new Reply(BAD_CODE, "验证码错误或已过期");
        store.smsCodes.remove(Store.str(user, "userId"));
        return user;
    }

    private String accessToken(String user) {
        String token = store.token();
        store.tokens.put(token, user);
        return token;
    }

    private JsonObject device(String user) {
        JsonObject d = store.find("securityDevices", "userid", user);
        if (d == null) {
            d = Http.obj("userid", user);
            store.list("securityDevices").add(d);
        }
        return d;
    }

    /** Not yet settled and not expired; a seeded request's ttl (seconds) runs from when it is first seen. */
    private static boolean pending(JsonObject a) {
        if (!a.has("expires")) a.addProperty("expires", System.currentTimeMillis() / 1000 + a.get("ttl").getAsLong());
        return !a.has("state") && System.currentTimeMillis() / 1000 < a.get("expires").getAsLong();
    }

    private JsonObject pendingAuth(Call c) throws Reply {
        JsonObject a = store.find("securityAuths", "token", c.p("token"));
        if (a == null || !c.user.equals(Store.str(a, "userid"))) throw new Reply(NO_USER, "认证请求不存在");
        if (!pending(a)) throw new Reply(GONE, "认证请求已失效");
        return a;
    }

    private JsonObject auth(JsonObject a) {
        long ttl = a.get("expires").getAsLong() - System.currentTimeMillis() / 1000;
        return Http.obj("token", Store.str(a, "token"), "appname", Store.str(a, "appname"),
                "username", Store.str(store.user(Store.str(a, "userid")), "userName"), "ip", Store.str(a, "ip"),
                "location", Store.str(a, "location"), "dateTime", Store.str(a, "dateTime"), "ttl", Math.max(0, ttl),
                "displayFields", new JsonArray());
    }

    static String encrypt(byte[] key, String plain) {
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

    /** A decrypted request's JSON object, or null where the text is none. */
    private static JsonElement parse(String plain) {
        try {
            JsonElement json = plain == null ? null : JsonParser.parseString(plain);
            return json != null && json.isJsonObject() ? json : null;
        } catch (JsonParseException e) {
            return null;
        }
    }

    static String decrypt(byte[] key, String data) {
        try {
            byte[] in = Base64.getDecoder().decode(data);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, 0, 16, "AES"), new IvParameterSpec(in, 0, 16));
            return new String(cipher.doFinal(in, 16, in.length - 16), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    static byte[] hmac(byte[] key, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] sha256(String s) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
