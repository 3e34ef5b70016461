package com.pf.aliyunplayer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.pf.aliyunplayer.bean.VideoSourceBean;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import server.StubServer;

/**
 * Job 24.2 (Aliyun-style player): a source that is not media ends in the error listener (a media
 * file played: StudyLibraryJobsTest's downloaded course video).
 */
@RunWith(RobolectricTestRunner.class)
public class AliYunPlayerJobTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static void runUntil(AtomicBoolean done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.get(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
            Thread.sleep(25);
        }
    }

    @Test
    public void sourceThatIsNotMediaReportsError() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AliYunPlayerView player = new AliYunPlayerView(activity);
        activity.setContentView(player);
        AtomicBoolean failed = new AtomicBoolean();
        AtomicInteger code = new AtomicInteger(-1);
        player.setOnErrorListener((errorCode, errorMsg) -> {
            code.set(errorCode);
            failed.set(true);
        });
        VideoSourceBean source = new VideoSourceBean();
        source.setPlayUrl("http://127.0.0.1:" + server.port() + "/pages/policy.html");
        player.setLocalSource(source);
        runUntil(failed);
        assertTrue(failed.get());
        player.onDestroy();
    }
}
