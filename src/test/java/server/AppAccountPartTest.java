package server;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static server.StubServerTest.fetch;
import static server.StubServerTest.json;

/** App accounts: the package version, the package it points at, and the user's main data. */
public class AppAccountPartTest {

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
    public void upgradePointsAtThePackageHoldingTheFrame() throws Exception {
        assertEquals("fail", json("GET", base + "/BSServer/user/publicUpgrade?publicId=99&deviceType=android", null).get("result").getAsString());
        JsonObject android = json("GET", base + "/BSServer/user/publicUpgrade?publicId=30001&deviceType=android", null)
                .getAsJsonObject("publicUpgrade").getAsJsonObject("android");
        assertEquals("1.0.0", android.get("version").getAsString());
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(fetch("GET", android.get("path").getAsString(), null)))) {
            ZipEntry entry = zip.getNextEntry();
            assertEquals("app_frame.xml", entry.getName());
            assertTrue(new String(zip.readAllBytes(), StandardCharsets.UTF_8).contains("<menuRoot>"));
        }
        String mainData = new String(fetch("GET", base + "/IMServer/publicNumber/mainData/10002", null), StandardCharsets.UTF_8);
        assertTrue(mainData.split(";")[0].contains("\"F_USERID\":\"lisi\""));
        assertEquals("0", json("GET", base + "/IMServer/publicNumber/mainData/99999", null).get("F_SFCG").getAsString());
    }
}
