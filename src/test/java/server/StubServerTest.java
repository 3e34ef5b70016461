package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The stand-in back end, called over HTTP the way the app calls it. */
public class StubServerTest {

    private StubServer server;
    private String base;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        base = "http://127.0.0.1:" + server.port();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void loginChecksThePassword() throws Exception {
        // LoginByRestFul: GET BSServerUrl + "user/login" with userId, passWord, appId, deviceType
        JsonObject ok = json("GET", base + "/BSServer/user/login?userId=zhangsan&passWord=Zs123456"
                + "&appId=OSPMobileAlrovioSafe&deviceType=android", null);
        assertEquals("success", ok.get("result").getAsString());
        JsonObject user = ok.getAsJsonObject("user");
        assertEquals("10001", user.get("imUserId").getAsString());
        assertEquals("城南地铁一期工程", user.getAsJsonObject("dwxx").get("CS_XMMC").getAsString());
        assertTrue(user.getAsJsonArray("limits").toString().contains("RWGL"));

        JsonObject wrong = json("GET", base + "/BSServer/user/login?userId=zhangsan&passWord=wrong1234", null);
        assertEquals("fail", wrong.get("result").getAsString());
        assertEquals("用户不存在或密码错误", wrong.get("msg").getAsString());

        // a weak password is let in only after it is changed
        String weak = base + "/BSServer/user/login?userId=wangwu&passWord=";
        assertEquals("1", json("GET", weak + "123456", null).get("isWeakPass").getAsString());
        assertEquals("success", json("GET", base + "/BSServer/user/changePass?userId=wangwu&passWord=123456&newPassWord=Ww123456", null)
                .get("result").getAsString());
        assertEquals("success", json("GET", weak + "Ww123456", null).get("result").getAsString());
    }

    @Test
    public void newDeviceIsVerifiedBySmsCodeThenLetIn() throws Exception {
        String login = base + "/BSServer/USER/v1/login?userId=zhangsan&passWord=Zs123456&deviceId=new-phone";
        // the user's first device is bound as it logs in
        json("GET", login.replace("new-phone", "zs-phone-1&deviceName=HUAWEI%20P40"), null);
        JsonObject refused = json("GET", login, null);
        assertEquals("1", refused.get("isNewDevice").getAsString());
        assertEquals("HUAWEI P40", refused.getAsJsonObject("data").get("deviceName").getAsString());

        // QrVerifyLoginActivity: phone of the user, SMS code, authorize, then checkBind
        JsonObject phone = json("POST", base + "/WebLogin/rest/message/getPhoneByUser?userid=zhangsan", "");
        String phoneId = phone.getAsJsonObject("data").get("phoneid").getAsString();
        json("POST", base + "/BSServer//USER/v1/sendMessageCode", "{\"phoneid\":\"" + phoneId + "\",\"userId\":\"zhangsan\"}");
        String code = String.format("%06d", server.store().smsCodes.get("zhangsan")[0]);
        String authorize = base + "/BSServer//USER/v1/authorize?userId=zhangsan&currentDeviceId=&newDeviceId=new-phone"
                + "&deviceType=Pixel&deviceName=Pixel&messageCode=";
        String wrongCode = code.equals("000000") ? "111111" : "000000";
        assertEquals("1", json("GET", authorize + wrongCode, null).get("code").getAsString());
        assertEquals("0", json("GET", authorize + code, null).get("code").getAsString());
        assertEquals("0", json("GET", base + "/BSServer//USER/v1/checkBind?deviceId=new-phone&userId=zhangsan", null)
                .get("code").getAsString());
        assertEquals("success", json("GET", login, null).get("result").getAsString());
    }

    @Test
    public void resourcePackageHoldsTheMenuRegistry() throws Exception {
        JsonObject upgrade = json("POST", base + "/BSServer/user/appUpgrade", "appId=OSPMobileAlrovioSafe&deviceType=android");
        String path = upgrade.getAsJsonObject("appUpgrade").getAsJsonObject("android")
                .getAsJsonObject("appResource").get("path").getAsString();
        byte[] tabMenu = null;
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(fetch("GET", path, null)))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.getName().equals("Package/Tab_Menu.xml")) tabMenu = zip.readAllBytes();
            }
        }
        assertNotNull(tabMenu);
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(tabMenu)).getDocumentElement();
        NodeList tabs = ((Element) root.getElementsByTagName("menuRoot").item(0)).getElementsByTagName("*");
        assertEquals(5, tabs.getLength());
        assertEquals("RWGL", ((Element) tabs.item(1)).getAttribute("permission"));
    }

    static JsonObject json(String method, String url, String body) throws Exception {
        return JsonParser.parseString(new String(fetch(method, url, body), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    static byte[] fetch(String method, String url, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod(method);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", body.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return in.readAllBytes();
        }
    }
}
