package com.lansalix.filedownloader.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.os.Looper;

import com.jaltatec.util.AppContext;
import com.lansalix.filedownloader.download.dbcontrol.FileHelper;
import com.lansalix.filedownloader.download.dbcontrol.bean.SQLDownLoadInfo;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The download job: a file is fetched into the user's download folder while the download
 * service shows its progress; a part-downloaded file resumes, a missing one fails.
 */
@RunWith(RobolectricTestRunner.class)
public class DownLoadServiceTest {

    private HttpServer server;
    private byte[] body;
    private final List<String> rangesAsked = new ArrayList<>();
    private final List<String> events = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        body = new byte[300_000];
        new Random(7).nextBytes(body);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/files/app.apk", exchange -> {
            String range = exchange.getRequestHeaders().getFirst("Range");
            rangesAsked.add(String.valueOf(range));
            int start = range == null ? 0 : Integer.parseInt(range.replaceAll("bytes=(\\d+)-", "$1"));
            exchange.sendResponseHeaders(start > 0 ? 206 : 200, body.length - start);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body, start, body.length - start);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private DownLoadListener recorder() {
        return new DownLoadListener() {
            @Override public void onStart(SQLDownLoadInfo info) { events.add("start"); }
            @Override public void onProgress(SQLDownLoadInfo info, boolean breakpoint) { }
            @Override public void onStop(SQLDownLoadInfo info, boolean breakpoint) { events.add("stop"); }
            @Override public void onError(SQLDownLoadInfo info) { events.add("error"); }
            @Override public void onSuccess(SQLDownLoadInfo info) { events.add("success"); }
            @Override public void onNetError(SQLDownLoadInfo info) { events.add("netError"); }
        };
    }

    private void waitFor(String event) throws InterruptedException {
        for (int i = 0; i < 400 && !events.contains(event); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("expected " + event + " in " + events, events.contains(event));
    }

    @Test
    public void downloadsTheFileWithProgressInTheServiceNotification() throws Exception {
        DownLoadManager manager = DownLoadService.getDownLoadManager();
        ServiceController<DownLoadService> service = Robolectric.buildService(DownLoadService.class).create();
        manager.changeUser("2.0.10");
        manager.setSupportBreakpoint(true);

        assertEquals(DownLoadManager.ADD_OK, manager.addTask("app.apk", url("/files/app.apk"), "app.apk", true));
        manager.setSingleTaskListener("app.apk", recorder());
        manager.startTask("app.apk");
        waitFor("success");

        File done = new File(FileHelper.getFilePath("app.apk", "app.apk"));
        assertArrayEquals(body, Files.readAllBytes(done.toPath()));
        Notification shown = shadowOf(service.get()).getLastForegroundNotification();
        assertNotNull(shown);
        assertEquals("app.apk", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(100, shown.extras.getInt(Notification.EXTRA_PROGRESS));
        // Once the file is there, adding the task again finds it downloaded.
        assertEquals(DownLoadManager.FILE_DOWNLOADED, manager.addTask("app.apk", url("/files/app.apk"), "app.apk", true));
        assertEquals(DownLoadManager.FILE_DOWNLOADED, manager.getAttachmentState("app.apk", "app.apk", null));
        service.destroy();
    }

    @Test
    public void resumesAPartDownloadedFileFromItsLastByte() throws Exception {
        DownLoadManager manager = new DownLoadManager(AppContext.getInstance());
        manager.changeUser("u1");
        manager.setSupportBreakpoint(true);
        File temp = new File(FileHelper.getTempFilePath("resume", "app.apk"));
        temp.getParentFile().mkdirs();
        Files.write(temp.toPath(), java.util.Arrays.copyOf(body, 1000));

        assertEquals(0, manager.getAttachmentState("resume", "app.apk", null));
        manager.addTask("resume", url("/files/app.apk"), "app.apk", false);
        manager.setSingleTaskListener("resume", recorder());
        manager.startTask("resume");
        waitFor("success");

        assertEquals("bytes=1000-", rangesAsked.get(0));
        assertArrayEquals(body, Files.readAllBytes(new File(FileHelper.getFilePath("resume", "app.apk")).toPath()));
    }

    @Test
    public void aMissingFileFailsAndDeletingTheTaskDropsItsPart() throws Exception {
        DownLoadManager manager = new DownLoadManager(AppContext.getInstance());
        manager.changeUser("u2");
        manager.addTask("gone", url("/files/none.apk"), "none.apk", false);
        manager.setSingleTaskListener("gone", recorder());
        manager.startTask("gone");
        waitFor("error");
        assertFalse(events.contains("success"));

        manager.deleteTask("gone");
        assertEquals(1, manager.getAttachmentState("gone", "none.apk", null));
    }
}
