package com.cytavio;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.pm.PackageInfo;

import com.cytavio.sdk.core.blackmarkettools.BlackMarketToolsDetector;
import com.cytavio.utils.SampleHttpClient;
import com.cydevio.security.sdk.CydevioSDK;
import com.jaltatec.AppDriver;
import com.jaltatec.constant.EnvironmentVariable;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Store;

import static org.robolectric.Shadows.shadowOf;

/** Modding-tool detection and posting the detection with the app secret to the stand-in risk server). */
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
    public void detectedToolsArePostedForARiskVerdict() throws Exception {
        AppDriver.startServer();
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo autojs = new PackageInfo();
        autojs.packageName = "org.autojs.autojs";
        shadowOf(app.getPackageManager()).installPackage(autojs);
        String url = EnvironmentVariable.getProperty("xdsdkURL", "") + "risk";
        String secret = Store.str(AppDriver.store().data.getAsJsonObject("apps").getAsJsonObject(CydevioSDK.APPID), "bigdataSecret");

        // no code path calls SampleHttpClient.postServerData: the test posts the detection with it
        JSONObject reply = new JSONObject(SampleHttpClient.postServerData(url, CydevioSDK.APPID, secret, BlackMarketToolsDetector.getJSON(app)));
        assertEquals("high", reply.getJSONObject("result").getString("risk"));
        assertEquals("autojs", reply.getJSONObject("result").getJSONArray("tools").getString(0));
        assertEquals(403, new JSONObject(SampleHttpClient.postServerData(url, CydevioSDK.APPID, "wrong", "{}")).getInt("status"));
    }
}
