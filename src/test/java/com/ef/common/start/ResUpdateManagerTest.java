package com.ef.common.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ef.frame.utils.GlobalAppPathManager;
import com.ef.interfaces.ResUpdateCallBack;
import com.jaltatec.util.AppContext;
import com.pf.resmanager.VersionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The resource-package update (a new version is unpacked at every login): a package that fails to unpack keeps the old version. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppContext.class)
public class ResUpdateManagerTest {

    @Test
    public void aMissingPackageFailsAndKeepsTheOldVersion() throws Exception {
        VersionManager.setVersion("1.0.0");
        ResUpdateManager manager = new ResUpdateManager();
        assertTrue(manager.checkIsNeedToDown("2.0.1"));

        Result result = unzip(manager, new File(GlobalAppPathManager.RES_DIR, "absent.zip").getPath());

        assertFalse(result.success);
        assertEquals("1.0.0", VersionManager.getVersion());
    }

    private static Result unzip(ResUpdateManager manager, String path) throws InterruptedException {
        final Result result = new Result();
        final CountDownLatch done = new CountDownLatch(1);
        manager.start("http://127.0.0.1:9/res.zip", new ResUpdateCallBack() {
            @Override public void startDown(float totailSize) { }
            @Override public void updateProgress(float totalSize) { }
            @Override public void downloadOver(String apkPath) { }
            @Override public void stop() { }
            @Override public void error() { }
            @Override public void unzipOver(boolean isUnzipSuccess, String unzipPath) {
                result.success = isUnzipSuccess;
                done.countDown();
            }
        }, false);
        manager.unzipAndEncryptFile(path);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return result;
    }

    private static class Result {
        boolean success;
    }
}
