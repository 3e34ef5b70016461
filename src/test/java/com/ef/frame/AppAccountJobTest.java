package com.ef.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.ef.frame.utils.EFAppAccountUtils;
import com.ef.utils.PublicAccoutDown;
import com.ef.utils.PublicAccoutDownInterface;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Job 3.1's error path (the account opening from its downloaded package, with its tabs and pages,
 * is ChatRichMessagesJobTest's): a package entry that would land outside the account's folder is
 * refused.
 */
@RunWith(RobolectricTestRunner.class)
public class AppAccountJobTest {

    private static final int ACCOUNT = 7;

    private FragmentActivity activity;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EFAppAccountUtils.saveAppAccountID(ACCOUNT);
        EFAppAccountUtils.deleteAppAccountRoot(ACCOUNT);
    }

    @Test
    public void packageEntryOutsideTheAccountFolderIsRefused() throws Exception {
        File zip = zip("../escaped.txt", "x");
        unpack(zip);
        assertEquals("[error]", calls.toString());
        assertFalse(new File(EFAppAccountUtils.getAppAccountAppsPath(), "escaped.txt").exists());
    }

    /**
     * Serves the zip as the back end's /APPS/<app>/Android/<account>.zip, downloads it and, as
     * AppAccountResDownloader does, unpacks it once downloaded.
     */
    private void unpack(File zip) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] body = Files.readAllBytes(zip.toPath());
        server.createContext("/APPS/", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        final PublicAccoutDown down = new PublicAccoutDown(activity);
        try {
            down.start("http://127.0.0.1:" + server.getAddress().getPort() + "/APPS/app/Android/" + ACCOUNT + ".zip",
                    new PublicAccoutDownInterface() {
                        @Override
                        public void updateProgress(float progress) {
                        }

                        @Override
                        public void stop() {
                            calls.add("stop");
                        }

                        @Override
                        public void downloadOver(String path) {
                            down.unzipAndEncryptFile(path, EFAppAccountUtils.getAppAccountAppsPath() + "/" + ACCOUNT + ".zip");
                        }

                        @Override
                        public void error() {
                            calls.add("error");
                        }

                        @Override
                        public void startDown(float progress) {
                        }

                        @Override
                        public void unZIPOVER() {
                            calls.add("unZIPOVER");
                        }
                    });
            for (int i = 0; i < 500 && calls.isEmpty(); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            server.stop(0);
        }
    }

    private File zip(String entry, String text) throws IOException {
        File file = new File(activity.getCacheDir(), ACCOUNT + ".zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            out.putNextEntry(new ZipEntry(entry));
            out.write(text.getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        return file;
    }
}
