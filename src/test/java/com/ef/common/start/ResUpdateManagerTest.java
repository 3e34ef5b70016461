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
import org.robolectric.shadows.ShadowLooper;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppContext.class)
public class ResUpdateManagerTest {

    private final String[] unzipped = new String[1];
    private final boolean[] success = new boolean[1];

    private ResUpdateManager manager;

    private final ResUpdateCallBack callBack = new ResUpdateCallBack() {
        public void startDown(float totailSize) { }
        public void updateProgress(float totalSize) { }
        public void downloadOver(String apkPath) {
            manager.unzipAndEncryptFile(apkPath);
        }
        public void stop() { }
        public void error() { }
        public void unzipOver(boolean isUnzipSuccess, String unzipPath) {
            success[0] = isUnzipSuccess;
            unzipped[0] = unzipPath;
        }
    };

    /** A new package version is downloaded, unpacked into UNZIP_DIR and then counts as current. */
    @Test
    public void downloadsAndUnpacksPackageAndStoresItsVersion() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            out.putNextEntry(new ZipEntry("Form/a.xml"));
            out.write("<form/>".getBytes(StandardCharsets.UTF_8));
        }
        update("7", bytes.toByteArray());
        assertTrue(success[0]);
        assertEquals("7", unzipped[0]);
        assertEquals("<form/>", new String(Files.readAllBytes(
                new File(GlobalAppPathManager.UNZIP_DIR, "Form/a.xml").toPath()), StandardCharsets.UTF_8));
        assertEquals("7", VersionManager.getVersion());
        assertFalse(new ResUpdateManager().checkIsNeedToDown("7"));
    }

    /** A download that is no zip leaves the stored version alone. */
    @Test
    public void brokenPackageKeepsVersion() throws Exception {
        update("8", "<html>error</html>".getBytes(StandardCharsets.UTF_8));
        assertEquals("8", unzipped[0]);
        assertFalse(success[0]);
        assertTrue(new ResUpdateManager().checkIsNeedToDown("8"));
    }

    private void update(String version, byte[] body) throws Exception {
        manager = new ResUpdateManager();
        assertTrue(manager.checkIsNeedToDown(version));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/res.zip", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            manager.start("http://localhost:" + server.getAddress().getPort() + "/res.zip", callBack, false);
            for (int i = 0; i < 250 && unzipped[0] == null; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
        } finally {
            server.stop(0);
        }
    }
}
