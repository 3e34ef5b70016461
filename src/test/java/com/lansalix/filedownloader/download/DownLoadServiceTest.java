package com.lansalix.filedownloader.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ef.frame.utils.Constants;
import com.google.gson.JsonObject;
import com.jaltatec.AppDriver;
import com.lansalix.filedownloader.download.dbcontrol.FileHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Downloads with the download service: the login page's update dialog, its
 * 立即下载 tapped, hands the server's new package to the download service, which fetches it into
 * the user's download folder; the finished package goes to the system's installer.
 */
@RunWith(RobolectricTestRunner.class)
public class DownLoadServiceTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void offeredUpdateIsDownloadedAndHandedToTheInstaller() throws Exception {
        // the server publishes a newer version of its package
        JsonObject apps = AppDriver.store().data.getAsJsonObject("apps");
        JsonObject appFile = apps.getAsJsonObject("OSPMobileAlrovioSafe").getAsJsonObject("android").getAsJsonObject("appFile");
        appFile.addProperty("version", "2.1.0");

        Activity login = AppDriver.loginPage();
        AppDriver.run(3000);
        assertTrue(AppDriver.describe(login), AppDriver.tapText(login, "立即下载"));
        // the system runs the service the download started
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(start);
        assertEquals(DownLoadService.class.getName(), start.getComponent().getClassName());
        Robolectric.buildService(DownLoadService.class, start).create().startCommand(0, 1);

        File apk = new File(FileHelper.getFilePath(Constants.ApkFileName, Constants.ApkFileName));
        Intent install = null;
        for (int i = 0; i < 100 && install == null; i++) {
            AppDriver.run(100);
            install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(install);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/pages/OSPMobileAlrovioSafe.apk")), Files.readAllBytes(apk.toPath()));
    }
}
