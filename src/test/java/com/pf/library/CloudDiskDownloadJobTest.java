package com.pf.library;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import com.pf.library.body.ProgressResponseBody;
import com.pf.library.entity.DownloadItem;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import server.StubServer;

/**
 * The cloud disk: a queued download is fetched with its progress reported and written to
 * the target file; a download the server can't answer ends in cancle() and leaves no file.
 * Nothing in the app queues one (CloudDiskBasicOperation.cloudDiskDownloadFileWithFileId has no caller): the test queues it.
 *
 */
@RunWith(RobolectricTestRunner.class)
public class CloudDiskDownloadJobTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static boolean download(String url, File target) throws InterruptedException {
        CountDownLatch end = new CountDownLatch(1);
        boolean[] done = {false};
        DownLoadManager.getInstance().addTaskListener(url, new ProgressResponseBody.ProgressListener() {
            @Override
            public void onPreExecute(long contentLength) {
            }

            @Override
            public void update(long totalBytes, boolean finished) {
                if (finished) {
                    done[0] = true;
                    end.countDown();
                }
            }

            @Override
            public void cancle() {
                end.countDown();
            }
        });
        DownLoadManager.getInstance().addTask(new DownloadItem(new HashMap<>(), url, target));
        assertTrue(end.await(20, TimeUnit.SECONDS));
        return done[0];
    }

    @Test
    public void queuedFileIsDownloadedWithProgress() throws Exception {
        File target = new File(RuntimeEnvironment.getApplication().getCacheDir(), "disk/policy.html");
        assertTrue(download("http://127.0.0.1:" + server.port() + "/pages/policy.html", target));
        Thread.sleep(200);
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/pages/policy.html")), Files.readAllBytes(target.toPath()));
    }

    @Test
    public void missingFileIsCancelledAndNotWritten() throws Exception {
        File target = new File(RuntimeEnvironment.getApplication().getCacheDir(), "disk/none.html");
        assertTrue(!download("http://127.0.0.1:" + server.port() + "/pages/none.html", target));
        assertTrue(!target.exists());
    }
}
