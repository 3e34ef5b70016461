package com.cydevio.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.view.View;

import com.cydevio.api.ApiWrapperForDevfp;
import com.cydevio.api.BigdataApi;
import com.cydevio.cytavio.sdk.ApiV1;
import com.cydevio.sdk.antivirus.bean.OperateLogItem;
import com.cydevio.security.sdk.CydevioMtdSDK;
import com.cydevio.security.sdk.CydevioSDK;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jaltatec.AppDriver;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import server.Store;

/**
 * Device fingerprint, big-data logs, click tracking and virus
 * scan of the security SDK, against the stand-in server at the app's xdsdkURL: the app's start
 * sets the SDK up (CydevioSDK.init) once the privacy policy is agreed.
 */
@RunWith(RobolectricTestRunner.class)
public class ClickTrackingTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    private Activity loginPage;

    @Before
    public void policyAgreed() {
        loginPage = AppDriver.loginPage();
    }

    @Test
    public void registeredClickIsReported() throws Exception {
        CydevioMtdSDK.initEnv(RuntimeEnvironment.getApplication(), false);
        View login = new View(loginPage);
        login.setId(0x7f0a1001);
        View other = new View(loginPage);
        other.setId(0x7f0a1002);
        ReportManager.Instance.addReportId(login.getId(), "login_click");

        // the id the report is sent under
        String device = ApiV1.getDeviceId(RuntimeEnvironment.getApplication());
        PluginAgent.onClick(other);
        PluginAgent.onClick(login);

        List<JsonObject> reports = reports(1, device);
        assertEquals(1, reports.size());
        JsonObject action = JsonParser.parseString(Store.str(reports.get(0), "data")).getAsJsonObject()
                .getAsJsonArray("actions").get(0).getAsJsonObject();
        assertEquals("login_click", Store.str(action, "actionname"));
        assertEquals(loginPage.getClass().getName(), Store.str(action, "currentvcname"));
    }

    @Test
    public void deviceKeepsOneFingerprintId() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CydevioMtdSDK.initEnv(app, true);
        ApiWrapperForDevfp.initEnv(app, CydevioSDK.APPID, CydevioSDK.serverUrl);
        String devid = devid();
        assertEquals(devid, devid());
        // the environment report sent at start names the same device
        JsonObject env = JsonParser.parseString(Store.str(reports(1, ApiV1.getDeviceId(app)).get(0), "data")).getAsJsonObject();
        assertEquals(Build.MODEL, Store.str(env, "model"));
        assertEquals(devid, Store.str(AppDriver.store().find("deviceFingerprints", "deviceId", ApiV1.getDeviceId(app)), "devid"));
    }

    @Test
    public void serverFromSdkGivesDeviceId() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the SDK starts once a process: this start is the first, as in a new process
        ReflectionHelpers.setStaticField(ApiWrapperForDevfp.class, "isInitEnv", false);
        ReflectionHelpers.setStaticField(ApiWrapperForDevfp.class, "mDfsServer", null);
        ApiWrapperForDevfp.initEnv(app, CydevioSDK.APPID);
        String devid = devid();
        assertEquals(devid, Store.str(AppDriver.store().find("deviceFingerprints", "deviceId", ApiV1.getDeviceId(app)), "devid"));
    }

    @Test
    public void businessLogsAreSignedAndCounted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String secret = Store.str(AppDriver.store().data.getAsJsonObject("apps").getAsJsonObject(CydevioSDK.APPID), "bigdataSecret");
        BigdataApi.initEnv(app, CydevioSDK.APPID, secret, "1.0", CydevioSDK.serverUrl, null);
        assertTrue(Integer.parseInt(log(true, "start")) >= 1);
        int first = Integer.parseInt(log(false, "login"));
        assertEquals(first + 1, Integer.parseInt(log(false, "logout")));
        List<JsonElement> logs = new ArrayList<>();
        AppDriver.store().list("bigdataLogs").forEach(logs::add);
        JsonObject last = logs.get(logs.size() - 1).getAsJsonObject();
        assertEquals("businesslog", Store.str(last, "kind"));
        assertEquals("logout", Store.str(last, "event"));
    }

    @Test
    public void virusScanIsLogged() {
        VirusManager.initAntivirus(RuntimeEnvironment.getApplication(), CydevioSDK.APPID, CydevioSDK.serverUrl);
        int[] found = {-1};
        VirusManager.startScan((count, result) -> found[0] = count);
        assertEquals(0, found[0]);
        List<OperateLogItem> log = VirusManager.getOperateLog();
        assertEquals(0, log.get(log.size() - 1).virusCount);
        assertTrue(VirusManager.getVirusResult().isEmpty());
    }

    /** This device's reports at the stand-in server, once there are this many (up to 10 s). */
    private static List<JsonObject> reports(int count, String device) throws InterruptedException {
        List<JsonObject> found = new ArrayList<>();
        for (int i = 0; i < 100 && found.size() < count; i++) {
            AppDriver.run(100);
            found.clear();
            synchronized (AppDriver.store()) {
                for (JsonElement e : AppDriver.store().list("deviceReports")) {
                    if (device.equals(Store.str(e.getAsJsonObject(), "deviceId"))) found.add(e.getAsJsonObject());
                }
            }
        }
        return found;
    }

    private static String devid() throws Exception {
        String[] result = new String[1];
        ApiWrapperForDevfp.getDeviceIdOnline("test", new ApiWrapperForDevfp.DeviceInfoCallback() {
            public void onStart() {
            }

            public void onResult(String json) {
                result[0] = json;
            }

            public void onFinish() {
            }
        });
        for (int i = 0; i < 100 && result[0] == null; i++) AppDriver.run(100);
        JSONObject reply = new JSONObject(result[0]);
        assertEquals(reply.toString(), 0, reply.getInt("error"));
        return reply.getString("devid");
    }

    private static String log(boolean basic, String event) {
        String[] result = new String[1];
        BigdataApi.BigDataCallback callback = new BigdataApi.BigDataCallback() {
            public void onSuccess(String response) {
                result[0] = response;
            }

            public void onFail(int code, String info) {
                result[0] = "failed " + code + " " + info;
            }
        };
        if (basic) {
            BigdataApi.logreportBasic(RuntimeEnvironment.getApplication(), Collections.singletonMap("event", event), callback);
        } else {
            BigdataApi.logreportBusiness(RuntimeEnvironment.getApplication(), Collections.singletonMap("event", event), callback);
        }
        for (int i = 0; i < 100 && result[0] == null; i++) AppDriver.run(100);
        return result[0];
    }
}
