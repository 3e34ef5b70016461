package com.cytavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.PackageInfo;

import com.cytavio.sdk.core.blackmarkettools.BlackMarketToolsDetector;
import com.cytavio.utils.SampleHttpClient;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** Jobs 22.1 (modding-tool detection) and 22.2 (posting data to a server). */
@RunWith(RobolectricTestRunner.class)
public class DeviceRiskTest {

    @Test
    public void installedAutomationToolIsReported() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("{\"installed\":{\"device_changer\":[],\"automator\":[]},\"running\":{\"device_changer\":[],\"automator\":[]}}",
                BlackMarketToolsDetector.getJSON(app));
        PackageInfo autojs = new PackageInfo();
        autojs.packageName = "org.autojs.autojs";
        shadowOf(app.getPackageManager()).installPackage(autojs);
        JSONObject result = new JSONObject(BlackMarketToolsDetector.getJSON(app));
        assertEquals("autojs", result.getJSONObject("installed").getJSONArray("automator").getString(0));
        assertEquals(0, result.getJSONObject("installed").getJSONArray("device_changer").length());
    }

    @Test
    public void formFieldsArePostedAndTheReplyReturned() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/echo", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            byte[] reply = ("got:" + new String(body, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        try {
            Map<String, String> fields = new HashMap<>();
            fields.put("deviceId", "d-1");
            String reply = SampleHttpClient.postFormData("http://127.0.0.1:" + server.getAddress().getPort() + "/echo", fields);
            assertTrue(reply, reply.startsWith("got:") && reply.contains("name=\"deviceId\"") && reply.contains("d-1"));
        } finally {
            server.stop(0);
        }
    }
}
