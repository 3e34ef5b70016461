package com.lb.offline.webview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jaltatec.AppDriver;
import com.lb.offline.webview.Interceptor.DefaultInterceptor;
import com.lb.offline.webview.download.DefaultDownloader;
import com.lb.offline.webview.download.IDownLoader;
import com.lb.offline.webview.info.OfflinePackageInfo;
import com.lb.offline.webview.net.RequestCallback;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipFile;

/**
 * Offline web packages: with the manager set up with the package-info URL, the local
 * request asks the server which package a business has, the downloader fetches it, and the package
 * holds the business's page as the server's files hold it; the default interceptor lets a page
 * request go on to the network.
 * Nothing in the app reaches com.lb.offline (no caller sets up the manager or asks for a package): the test calls it as a caller would.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflinePackageJobTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void businessPackageIsDownloadedWithItsPage() throws Exception {
        OfflineWebManager.getInstance().init(new OfflineConfig("http://127.0.0.1:18080/BSServer/offline/packageInfo", false));
        AtomicReference<OfflinePackageInfo> info = new AtomicReference<>();
        new DefaultLocalRequest().requestPackageInfo("safestudy", "", new RequestCallback<OfflinePackageInfo>() {
            @Override
            public void onSuccess(OfflinePackageInfo data) {
                info.set(data);
            }

            @Override
            public void onFail(Throwable error) {
                throw new AssertionError(error);
            }
        });
        assertTrue(AppDriver.waitFor(() -> info.get() != null));

        AtomicReference<File> zip = new AtomicReference<>();
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "offline");
        new DefaultDownloader().download(info.get().downloadUrl, dir.getPath(), info.get().bisName + "_" + info.get().offlineZipVer + ".zip", new IDownLoader.DownloadCallback() {
            @Override
            public void success(File downloadFile, boolean useCache) {
                zip.set(downloadFile);
            }

            @Override
            public void fail(Throwable errorInfo) {
                throw new AssertionError(errorInfo);
            }
        });
        assertTrue(AppDriver.waitFor(() -> zip.get() != null));

        try (ZipFile offlinePackage = new ZipFile(zip.get())) {
            assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/offline/safestudy/index.html")),
                    offlinePackage.getInputStream(offlinePackage.getEntry("index.html")).readAllBytes());
        }
        assertFalse(new DefaultInterceptor().isIntercept("http://127.0.0.1:18080/pages/policy.html"));
    }
}
