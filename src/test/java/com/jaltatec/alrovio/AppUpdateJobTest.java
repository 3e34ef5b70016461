package com.jaltatec.alrovio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
 * When the server publishes a newer APK, the login page's version check offers the
 * download; the store build (APPID ...GC) on a phone of a market the release names, with that
 * market installed, is sent to the market instead. The drawer's 检查更新 downloads the newer
 * version's package to the installer.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateJobTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    /** A copy of the published app entry with another version and its description. */
    private static JsonObject release(JsonObject current, String version, String des) {
        JsonObject release = current.deepCopy();
        release.getAsJsonObject("android").getAsJsonObject("appFile").addProperty("version", version);
        release.getAsJsonObject("android").getAsJsonObject("appFile").addProperty("des", des);
        return release;
    }

    @Test
    public void newerVersionOffersDownloadOrSendsStoreBuildToTheMarket() {
        JsonObject apps = AppDriver.store().data.getAsJsonObject("apps");
        JsonObject current = apps.getAsJsonObject("OSPMobileAlrovioSafe");
        JsonObject release = release(current, "2.1.0", "修复若干问题");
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

    /** A published build older than this one (2.0.10), a lower major with a higher minor, is not offered as a forced update. */
    @Test
    public void olderBuildWithAHigherMinorIsNotForced() {
        JsonObject apps = AppDriver.store().data.getAsJsonObject("apps");
        JsonObject current = apps.getAsJsonObject("OSPMobileAlrovioSafe");
        JsonObject release = release(current, "1.5.0", "旧版说明");
        apps.add("OSPMobileAlrovioSafe", release);
        try {
            Activity login = AppDriver.loginPage();
            AppDriver.run(3000);
            assertFalse(AppDriver.describe(login), AppDriver.describe(login).contains("旧版说明"));
        } finally {
            apps.add("OSPMobileAlrovioSafe", current);
        }
    }

    /** A release of the resource package alone (no APK) still brings the package, so the login goes on to home. */
    @Test
    public void releaseWithoutAnApkStillBringsThePackageAndTheLoginGoesHome() {
        JsonObject apps = AppDriver.store().data.getAsJsonObject("apps");
        JsonObject current = apps.getAsJsonObject("OSPMobileAlrovioSafe");
        JsonObject release = current.deepCopy();
        release.getAsJsonObject("android").remove("appFile");
        apps.add("OSPMobileAlrovioSafe", release);
        try {
            Activity home = AppDriver.loginToHome();
            assertTrue(String.valueOf(home), home instanceof com.ef.activity.BaseMainHomeActivity);
        } finally {
            apps.add("OSPMobileAlrovioSafe", current);
        }
    }

    /** The drawer's 检查更新, once a newer version is published, downloads its package and hands it to the installer. */
    @Test
    public void drawerCheckDownloadsTheNewerVersionToTheInstaller() throws Exception {
        com.ef.activity.BaseMainHomeActivity home = (com.ef.activity.BaseMainHomeActivity) AppDriver.loginToHome();
        JsonObject apps = AppDriver.store().data.getAsJsonObject("apps");
        JsonObject current = apps.getAsJsonObject("OSPMobileAlrovioSafe");
        JsonObject release = release(current, "2.1.0", "修复若干问题");
        apps.add("OSPMobileAlrovioSafe", release);
        home.getDrawerLayout().openDrawer(android.view.Gravity.LEFT, false);
        AppDriver.run(1000);
        assertTrue(AppDriver.tapText(home, "检查更新"));
        AppDriver.run(3000);
        assertTrue(AppDriver.describe(home), AppDriver.tapText(home, "立即下载"));
        Intent install = null;
        for (int i = 0; i < 100 && install == null; i++) {
            AppDriver.run(100);
            Thread.sleep(50);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null && "application/vnd.android.package-archive".equals(started.getType())) install = started;
        }
        apps.add("OSPMobileAlrovioSafe", current);
        assertNotNull(install);
        byte[] served = AppDriver.fetch("GET", "http://127.0.0.1:" + server.StubServer.DEFAULT_PORT + "/pages/OSPMobileAlrovioSafe.apk", null);
        try (java.io.InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(install.getData())) {
            org.junit.Assert.assertArrayEquals(served, in.readAllBytes());
        }
    }
}
