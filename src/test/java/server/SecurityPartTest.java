package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Base64;

import static org.junit.Assert.assertEquals;
import static server.StubServerTest.json;

/**
 * The security SDK's server, called with the SDK's encrypted forms (CommInterceptor / ApiV1):
 * {"params": Base64(IV + AES-CBC)} under SHA-256(appId) before activation, "userid:" + the same
 * under HMAC-SHA256(that key, userid) with a signed {"params","sign"} after it.
 */
public class SecurityPartTest {

    private static final byte[] SKEY = SecurityPart.sha256("OSPMobileAlrovioSafe");

    private StubServer server;
    private String base;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        base = "http://127.0.0.1:" + server.port() + "/xdsdk/mapi/01/";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void activatedDeviceSettlesAPendingLoginOnce() throws Exception {
        assertEquals(1000, call("init/apply4active", null, "{\"userno\":\"13800000001\",\"type\":\"phone\"}").get("status").getAsInt());
        String code = String.format("%06d", server.store().smsCodes.get("zhangsan")[0]);
        String wrong = code.equals("000000") ? "111111" : "000000";
        String active = "{\"deviceinfo\":\"000000\",\"userno\":\"13800000001\",\"type\":\"phone\",\"authcode\":\"%s\",\"token\":\"dev1\"}";
        assertEquals(SecurityPart.BAD_CODE, call("whole/active", null, String.format(active, wrong)).get("status").getAsInt());
        JsonObject activated = body(call("whole/active", null, String.format(active, code)), SKEY).getAsJsonObject();
        assertEquals("zhangsan", activated.get("userid").getAsString());

        JsonObject auth = body(call("push/fetch", "zhangsan", "{\"token\":\"QR-PC-0001\"}"), ukey("zhangsan")).getAsJsonObject();
        assertEquals("安全管理平台", auth.get("appname").getAsString());
        String accept = "{\"token\":\"QR-PC-0001\",\"confirm\":\"1\",\"userid\":\"zhangsan\"}";
        assertEquals(1000, call("verify/checktoken", "zhangsan", accept).get("status").getAsInt());
        assertEquals(SecurityPart.GONE, call("verify/checktoken", "zhangsan", accept).get("status").getAsInt());
        // another user's key can't act for a device that was never activated
        assertEquals(SecurityPart.NOT_ACTIVE, call("push/getlist", "lisi", "{}").get("status").getAsInt());
    }

    @Test
    public void bigDataLogSignedWithAnotherSecretIsRefused() throws Exception {
        String url = "http://127.0.0.1:" + server.port() + "/xdsdk/logreport/businesslog";
        assertEquals("签名错误", json("POST", url, signedLog("another-secret")).get("info").getAsString());
        // the first log counted: the refused one was not kept
        assertEquals("1", json("POST", url, signedLog("demo-bigdata-secret-01")).get("result").getAsString());
    }

    /** BigdataApi's body: the values in key order signed with hex HMAC-SHA256 under the secret. */
    private static String signedLog(String secret) {
        byte[] sign = SecurityPart.hmac(secret.getBytes(java.nio.charset.StandardCharsets.UTF_8), "com.example.demologin");
        return String.format("{\"app_id\":\"com.example.demo\",\"event\":\"login\",\"signature\":\"%064x\"}",
                new java.math.BigInteger(1, sign));
    }

    private static byte[] ukey(String user) {
        return SecurityPart.hmac(SKEY, user);
    }

    private JsonObject call(String path, String user, String params) throws Exception {
        String token;
        if (user == null) {
            token = SecurityPart.encrypt(SKEY, params);
        } else {
            StringBuilder values = new StringBuilder();
            JsonParser.parseString(params).getAsJsonObject().entrySet().forEach(e -> values.append(e.getValue().getAsString()));
            String sign = Base64.getEncoder().encodeToString(SecurityPart.hmac(ukey(user), values.toString()));
            token = user + ":" + SecurityPart.encrypt(ukey(user), "{\"params\":" + params + ",\"sign\":\"" + sign + "\"}");
        }
        return json("POST", base + path, "{\"params\":\"" + token + "\"}");
    }

    private static com.google.gson.JsonElement body(JsonObject reply, byte[] key) {
        assertEquals(1000, reply.get("status").getAsInt());
        return JsonParser.parseString(SecurityPart.decrypt(key, reply.get("response_body").getAsString()));
    }
}
