/*
 * Part of the stand-in back end (see StubServer): the logins. Password login (BSServerUrl
 * user/login, and USER/v1/login which also checks the device), the new-device check
 * (USER/v1/checkBind, authorize, sendMessageCode; WebLoginUrl rest/message/getPhoneByUser), the
 * password change (RestfulInterface + "/changePass", where a weak password leads), and
 * the image captchas (WebLoginUrl rest/mobileturingcode/create; csSafePlatBaseUrl
 * rest/appLogin/createImage and judgeCode), and the PC login confirmed by a scan (WebLoginUrl
 * rest/qrlogin/login: POST for a qrlogin code, GET of a weblogin code's url with &UserName). SMS codes are not sent anywhere: the server prints
 * them, as a phone would show them.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

final class LoginEndpoints implements StubServer.Part {

    /** Failed logins in a row after which the image captcha is asked for. */
    static final int FAILURES_BEFORE_CAPTCHA = 3;
    /** How long an SMS code stays valid. */
    static final long SMS_CODE_MILLIS = 5 * 60 * 1000;

    private Store store;

    @Override
    public void register(StubServer.Router router, Store store) {
        this.store = store;
        router.add("*", "/BSServer/user/login", r -> login(r, false));
        router.add("*", "/BSServer/USER/v1/login", r -> login(r, true));
        router.add("*", "/BSServer/user/changePass", this::changePass);
        router.add("*", "/BSServer/USER/v1/checkBind", this::checkBind);
        router.add("*", "/BSServer/USER/v1/authorize", this::authorize);
        router.add("*", "/BSServer/USER/v1/sendMessageCode", this::sendMessageCode);
        router.add("*", "/WebLogin/rest/message/getPhoneByUser", this::phoneByUser);
        router.add("POST", "/WebLogin/rest/qrlogin/login", r -> {
            boolean ok = store.user(r.param("username")) != null && !r.param("qrcode").isEmpty();
            if (ok) store.list("qrLogins").add(Http.obj("qrcode", r.param("qrcode"), "userId", r.param("username")));
            return Http.json(ok ? Http.obj("code", "0", "msg", "登录成功") : Http.obj("code", "1", "msg", "二维码无效"));
        });
        // a web-login code's url (?qrcode=...), as LoginWebActivity GETs it with &UserName=<the IM user's name, the
        // login account>: the same login, its answer read by the status alone
        router.add("GET", "/WebLogin/rest/qrlogin/login", r -> {
            if (store.user(r.param("UserName")) == null || r.param("qrcode").isEmpty()) return Http.text(400, "二维码无效");
            store.list("qrLogins").add(Http.obj("qrcode", r.param("qrcode"), "userId", r.param("UserName")));
            return Http.json(Http.obj("code", "0", "msg", "登录成功"));
        });
        router.add("GET", "/WebLogin/rest/mobileturingcode/create",
                r -> captcha(r.param("UserName")));
        router.add("GET", "/safeplat/rest/appLogin/createImage",
                r -> captcha("guid:" + r.param("guid")));
        router.add("*", "/safeplat/rest/appLogin/judgeCode", r -> {
            String expected = store.captchas.remove("guid:" + r.param("codeGuid"));
            boolean ok = expected != null && expected.equals(r.param("code"));
            return Http.json(ok ? Http.obj("code", "0", "msg", "验证通过") : Http.obj("code", "1", "msg", "图形验证码错误"));
        });
    }

    /**
     * userId (or userName), passWord, turingCode; USER/v1 also deviceId (or deviceInfo
     * "...deviceId:X;", or the FMACAddr header the app sends) and deviceName: a user's first
     * device is bound at login, another one is refused as new. Instead of the password, a token
     * that this server handed out for the user (xdaccessToken, accessToken or token: see
     * Store.tokens) logs in the phone login, where the user name is the phone number.
     */
    private Http.Response login(Http.Request r, boolean checkDevice) {
        String userId = r.param("userId", "userName", "UserName");
        String token = r.param("xdaccessToken", "accessToken", "token");
        JsonObject user;
        if (!token.isEmpty()) {
            user = store.user(store.tokens.get(token));
            boolean named = user != null && (userId.isEmpty() || userId.equals(Store.str(user, "userId"))
                    || userId.equals(Store.str(user, "phone")));
            if (!named) return Http.json(Http.obj("result", "fail", "msg", "登录凭证无效或已过期"));
        } else {
            String password = r.param("passWord", "password");
            int failures = store.loginFailures.getOrDefault(userId, 0);
            if (failures >= FAILURES_BEFORE_CAPTCHA) {
                String expected = store.captchas.remove(userId);
                if (expected == null || !expected.equals(r.param("turingCode"))) {
                    return Http.json(Http.obj("result", "fail", "msg", "请输入正确的图形验证码", "needTuringCode", "1"));
                }
            }
            user = store.user(userId);
            if (user == null || !Store.str(user, "password").equals(password)) {
                store.loginFailures.merge(userId, 1, Integer::sum);
                JsonObject fail = Http.obj("result", "fail", "msg", "用户不存在或密码错误");
                if (failures + 1 >= FAILURES_BEFORE_CAPTCHA) fail.addProperty("needTuringCode", "1");
                return Http.json(fail);
            }
            store.loginFailures.remove(userId);
            if (user.get("enabled").getAsBoolean() && isWeak(password)) {
                return Http.json(Http.obj("result", "fail", "isWeakPass", "1", "msg", "您的密码强度过低，请修改密码后再登录"));
            }
        }
        if (!user.get("enabled").getAsBoolean()) {
            return Http.json(Http.obj("result", "fail", "msg", "用户被禁用"));
        }
        if (checkDevice) {
            String deviceId = deviceId(r);
            JsonArray devices = devices(user);
            if (!deviceId.isEmpty() && devices.size() == 0) {
                devices.add(Http.obj("deviceId", deviceId, "deviceName", r.param("deviceName")));
            } else if (!deviceId.isEmpty() && !isBound(user, deviceId)) {
                String boundName = Store.str(devices.get(0).getAsJsonObject(), "deviceName");
                // the phone login keeps this answer and takes it as its login once the device is verified
                JsonObject answer = success(user);
                answer.addProperty("result", "fail");
                answer.addProperty("isNewDevice", "1");
                answer.addProperty("msg", "当前账号在新设备登录，请验证");
                answer.add("data", Http.obj("userId", Store.str(user, "userId"), "deviceName", boundName));
                return Http.json(answer);
            }
        }
        return Http.json(success(user));
    }

    /** The success answer: the user with IM account, unit (dwxx) and function rights (limits). */
    private JsonObject success(JsonObject user) {
        String userId = Store.str(user, "userId");
        JsonObject org = store.find("organisation", "id", Store.str(user, "orgId"));
        JsonObject unit = org == null ? null : store.find("organisation", "id", Store.str(org, "parent"));
        JsonObject dwxx = Http.obj("CS_ZGBH", userId, "CS_ZGMC", Store.str(user, "userName"),
                "CS_BMBH", Store.str(org, "id"), "CS_BMMC", Store.str(org, "name"),
                "CS_UNITID", Store.str(unit, "id"), "CS_ZZJGMC", Store.str(unit, "name"),
                "CS_XMBH", Store.str(org, "projectId"), "CS_XMMC", Store.str(org, "projectName"),
                "CS_XMJC", Store.str(org, "projectShort"), "CS_EMAIL", Store.str(user, "email"));
        JsonObject u = Http.obj("userId", userId, "userName", Store.str(user, "userName"),
                "imUserId", Store.str(user, "imUserId"), "imUserPassWord", Store.str(user, "imUserPassWord"),
                "dwxx", dwxx, "limits", user.get("limits"));
        // ext0..ext23 are the unit and personal fields LoginByRestFul copies into the settings
        String[] ext = {Store.str(unit, "id"), Store.str(unit, "name"), Store.str(org, "id"), Store.str(org, "name"),
                Store.str(unit, "id"), Store.str(unit, "name"), "1", "", "", userId, "", Store.str(user, "sex"),
                Store.str(user, "phone"), Store.str(user, "email")};
        for (int i = 0; i < ext.length; i++) u.addProperty("ext" + i, ext[i]);
        JsonObject info = Http.obj("userId", userId, "userName", Store.str(user, "userName"),
                "phone", mask(Store.str(user, "phone")), "email", Store.str(user, "email"),
                "deptId", Store.str(org, "id"), "deptName", Store.str(org, "name"),
                "unitId", Store.str(unit, "id"), "unitName", Store.str(unit, "name"));
        String token = store.token();
        store.tokens.put(token, userId);
        return Http.obj("result", "success", "user", u, "limits", user.get("limits"),
                "flowServerToken", token, "EAI", store.list("eai"), "userInfo", info.toString());
    }

    /** userId, passWord, newPassWord -> {"result":"success"}, or the reason as "result". */
    private Http.Response changePass(Http.Request r) {
        JsonObject user = store.user(r.param("userId"));
        String newPassword = r.param("newPassWord");
        String result = user == null || !Store.str(user, "password").equals(r.param("passWord")) ? "原密码错误"
                : isWeak(newPassword) ? "新密码至少8位，且须同时包含字母和数字"
                : "success";
        if (result.equals("success")) user.addProperty("password", newPassword);
        return Http.json(Http.obj("result", result));
    }

    /** userId, deviceId -> code "0" once the device is bound to the user. */
    private Http.Response checkBind(Http.Request r) {
        JsonObject user = store.user(r.param("userId"));
        boolean bound = user != null && isBound(user, r.param("deviceId"));
        return Http.json(bound ? Http.obj("code", "0", "msg", "已授权") : Http.obj("code", "1", "msg", "等待授权"));
    }

    /**
     * userId, currentDeviceId, newDeviceId, deviceType, deviceName, messageCode: binds the new
     * device in place of the old ones, when authorised from a bound device (scan) or by the SMS
     * code last sent to the user.
     */
    private Http.Response authorize(Http.Request r) {
        String userId = r.param("userId");
        JsonObject user = store.user(userId);
        if (user == null) return Http.json(Http.obj("code", "1", "msg", "用户不存在"));
        String code = r.param("messageCode");
        boolean allowed;
        if (!code.isEmpty()) {
            long[] sent = store.smsCodes.get(userId);
            allowed = sent != null && String.format("%06d", sent[0]).equals(code)
                    && System.currentTimeMillis() - sent[1] < SMS_CODE_MILLIS;
            if (allowed) store.smsCodes.remove(userId);
        } else {
            allowed = isBound(user, r.param("currentDeviceId"));
        }
        if (!allowed) return Http.json(Http.obj("code", "1", "msg", code.isEmpty() ? "授权设备未绑定" : "验证码错误或已过期"));
        if (r.param("newDeviceId").isEmpty()) return Http.json(Http.obj("code", "1", "msg", "缺少新设备"));
        JsonArray devices = new JsonArray();
        devices.add(Http.obj("deviceId", r.param("newDeviceId"), "deviceName", r.param("deviceName"),
                "deviceType", r.param("deviceType")));
        user.add("devices", devices);
        return Http.json(Http.obj("code", "0", "msg", "授权成功"));
    }

    /** JSON {phoneid, userId}: sends a 6-digit code to the user's phone. */
    private Http.Response sendMessageCode(Http.Request r) {
        JsonObject user = store.user(r.param("userId"));
        if (user == null || !Store.str(user, "phoneId").equals(r.param("phoneid"))) {
            return Http.json(Http.obj("code", "1", "msg", "手机号与用户不符"));
        }
        String code = store.digits(6);
        store.smsCodes.put(Store.str(user, "userId"), new long[]{Long.parseLong(code), System.currentTimeMillis()});
        System.out.println("SMS to " + Store.str(user, "phone") + ": " + code);
        return Http.json(Http.obj("code", "0", "msg", "验证码已发送"));
    }

    /** userid -> the user's phone, masked, and its id for sendMessageCode. */
    private Http.Response phoneByUser(Http.Request r) {
        JsonObject user = store.user(r.param("userid"));
        if (user == null || Store.str(user, "phone").isEmpty()) {
            return Http.json(Http.obj("code", "1", "message", "用户不存在或未绑定手机号"));
        }
        return Http.json(Http.obj("code", "0", "data",
                Http.obj("phone", mask(Store.str(user, "phone")), "phoneid", Store.str(user, "phoneId"))));
    }

    /** A new 4-digit captcha stored under key, drawn as a PNG. */
    private Http.Response captcha(String key) throws IOException {
        String code = store.digits(4);
        store.captchas.put(key, code);
        return Http.bytes("image/png", png(code));
    }

    private static String deviceId(Http.Request r) {
        String id = r.param("deviceId");
        String info = r.param("deviceInfo");
        int at = info.indexOf("deviceId:");
        if (id.isEmpty() && at >= 0) {
            int end = info.indexOf(';', at);
            id = info.substring(at + "deviceId:".length(), end < 0 ? info.length() : end);
        }
        // the app's login sends no device parameter: its header interceptor names the device
        return id.isEmpty() ? r.header("FMACAddr") : id;
    }

    private static JsonArray devices(JsonObject user) {
        if (!user.has("devices")) user.add("devices", new JsonArray());
        return user.getAsJsonArray("devices");
    }

    private static boolean isBound(JsonObject user, String deviceId) {
        for (JsonElement d : devices(user)) {
            if (!deviceId.isEmpty() && deviceId.equals(Store.str(d.getAsJsonObject(), "deviceId"))) return true;
        }
        return false;
    }

    /** Weak: shorter than 8, or without both a letter and a digit. */
    static boolean isWeak(String password) {
        return password.length() < 8 || !password.matches(".*[A-Za-z].*") || !password.matches(".*\\d.*");
    }

    static String mask(String phone) {
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    /** 3x5 pixel digits, one row of 3 bits per line. */
    private static final int[][] GLYPHS = {
            {7, 5, 5, 5, 7}, {2, 6, 2, 2, 7}, {7, 1, 7, 4, 7}, {7, 1, 7, 1, 7}, {5, 5, 7, 1, 1},
            {7, 4, 7, 1, 7}, {7, 4, 7, 5, 7}, {7, 1, 1, 1, 1}, {7, 5, 7, 5, 7}, {7, 5, 7, 1, 7}};

    static byte[] png(String digits) throws IOException {
        int scale = 6, cell = 4 * scale;
        BufferedImage image = new BufferedImage(digits.length() * cell + scale, 7 * scale, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) image.setRGB(x, y, 0xF2F2F2);
        }
        for (int i = 0; i < digits.length(); i++) {
            int[] glyph = GLYPHS[digits.charAt(i) - '0'];
            for (int row = 0; row < 5; row++) {
                for (int col = 0; col < 3; col++) {
                    if ((glyph[row] >> (2 - col) & 1) == 0) continue;
                    for (int dx = 0; dx < scale; dx++) {
                        for (int dy = 0; dy < scale; dy++) {
                            image.setRGB(scale + i * cell + col * scale + dx, scale + row * scale + dy, 0x1F4E9C);
                        }
                    }
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
