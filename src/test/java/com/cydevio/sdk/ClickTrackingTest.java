package com.cydevio.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

import com.cydevio.security.sdk.CydevioMtdSDK;
import com.cydevio.security.sdk.CydevioSDK;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** Job 21.11: a click on a registered view is reported with its action and page; others are not. */
@RunWith(RobolectricTestRunner.class)
public class ClickTrackingTest {

    private final BlockingQueue<String> reports = new LinkedBlockingQueue<>();
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/xdsdk/mapi/01/init/getDeviceFingerPrintingId", exchange -> {
            reports.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] reply = "{\"error\":0}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/xdsdk/";
        CydevioSDK.init(RuntimeEnvironment.getApplication(), url, "OSPMobileAlrovioSafe");
        CydevioMtdSDK.initEnv(RuntimeEnvironment.getApplication(), false);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void registeredClickIsReported() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View login = new View(activity);
        login.setId(0x7f0a1001);
        View other = new View(activity);
        other.setId(0x7f0a1002);
        ReportManager.Instance.addReportId(login.getId(), "login_click");

        PluginAgent.onClick(other);
        PluginAgent.onClick(login);

        JSONObject report = new JSONObject(reports.poll(10, TimeUnit.SECONDS));
        assertEquals(CydevioSDK.getInstance().getDeviceId(), report.getString("deviceId"));
        JSONArray actions = new JSONObject(report.getString("data")).getJSONArray("actions");
        assertEquals(1, actions.length());
        assertEquals("login_click", actions.getJSONObject(0).getString("actionname"));
        assertEquals(Activity.class.getName(), actions.getJSONObject(0).getString("currentvcname"));
        assertNull(reports.poll(500, TimeUnit.MILLISECONDS));
    }
}
