package com.jaltatec.alrovio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.google.gson.JsonObject;
import com.jaltatec.AppDriver;
import com.jaltatec.activity.Login_withTitle;
import com.jaltatec.alrovio.impl.APKUpdateControl;
import com.jaltatec.constant.EnvironmentVariable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 1.17: when the server publishes a newer APK, the login page's version check offers the
 * download; the store build (APPID ...GC) on a phone of a market the release names, with that
 * market installed, is sent to the market instead.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateJobTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void newerVersionOffersDownloadOrSendsStoreBuildToTheMarket() {
        JsonObject apps = AppDriver.store().data.getAsJsonObject("apps");
        JsonObject current = apps.getAsJsonObject("OSPMobileAlrovioSafe");
        JsonObject release = current.deepCopy();
        release.getAsJsonObject("android").getAsJsonObject("appFile").addProperty("version", "2.1.0");
        release.getAsJsonObject("android").getAsJsonObject("appFile").addProperty("des", "修复若干问题");
        release.getAsJsonObject("android").addProperty("markets", "huawei;xiaomi");
        apps.add("OSPMobileAlrovioSafe", release);
        apps.add("OSPMobileAlrovioSafeGC", release);

        Activity login = AppDriver.loginPage();
        assertTrue(String.valueOf(login), login instanceof Login_withTitle);
        AppDriver.run(3000);
        assertTrue(AppDriver.describe(login), AppDriver.describe(login).contains("修复若干问题"));

        EnvironmentVariable.setProperty("APPID", "OSPMobileAlrovioSafeGC");
        APKUpdateControl.deviceCompany = "HUAWEI";
        PackageInfo market = new PackageInfo();
        market.packageName = "com.huawei.appmarket";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(market);
        AppDriver.start(new Intent(login, Login_withTitle.class));
        Intent sent = null;
        for (int i = 0; i < 50 && sent == null; i++) {
            AppDriver.run(100);
            sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // back to the published version and this build, for the tests that follow in this JVM
        apps.add("OSPMobileAlrovioSafe", current);
        EnvironmentVariable.setProperty("APPID", "OSPMobileAlrovioSafe");
        APKUpdateControl.deviceCompany = android.os.Build.MANUFACTURER;
        assertNotNull(sent);
        assertEquals("market://details?id=" + login.getPackageName(), sent.getDataString());
    }
}
