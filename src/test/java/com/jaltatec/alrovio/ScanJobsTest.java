package com.jaltatec.alrovio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ef.common.component.scan.ScanHelper;
import com.google.gson.JsonArray;
import com.jaltatec.AppDriver;
import com.jaltatec.activity.QrAuthLoginActivity;
import com.jaltatec.alrovio.activity.ZjScanLoginActivity;
import com.jaltatec.util.BaseDeviceUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Http;
import server.Store;

/**
 * What the logged-in user scans goes to the handler the app registers for
 * its type: a PC login code is confirmed at the login server (a bill code: BillImagesScanJobTest),
 * and a new device's code is authorised from this (bound) phone, which then goes
 * offline.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void scannedCodesOpenTheirPagesAndSettleAtTheServer() {
        Activity home = AppDriver.loginToHome();
        assertNotNull(home);
        Store store = AppDriver.store();

        ScanHelper.getInstance().handlerResult(home, "{\"type\":\"qrlogin\",\"qrcode\":\"PC-QR-7\"}");
        Activity pcLogin = AppDriver.next(5_000);
        assertTrue(String.valueOf(pcLogin), pcLogin instanceof ZjScanLoginActivity);
        AppDriver.tap(pcLogin, "btn_accept");
        AppDriver.run(2_000);
        assertEquals("zhangsan", Store.str(store.find("qrLogins", "qrcode", "PC-QR-7"), "userId"));

        // this phone is the one zhangsan's account is bound to
        JsonArray devices = new JsonArray();
        devices.add(Http.obj("deviceId", BaseDeviceUtils.getUniqueId(home), "deviceName", "本机"));
        store.user("zhangsan").add("devices", devices);
        ScanHelper.getInstance().handlerResult(home, "{\"type\":\"newDeviceLogin\",\"userId\":\"zhangsan\","
                + "\"deviceId\":\"pad-9\",\"deviceNo\":\"MatePad\",\"deviceName\":\"MatePad\"}");
        Activity authorise = AppDriver.next(5_000);
        assertTrue(String.valueOf(authorise), authorise instanceof QrAuthLoginActivity);
        AppDriver.tap(authorise, "btn_accept");
        assertTrue(AppDriver.tapText(authorise, "确定"));
        AppDriver.run(2_000);
        assertEquals("pad-9", Store.str(store.user("zhangsan").getAsJsonArray("devices").get(0).getAsJsonObject(), "deviceId"));
    }
}
