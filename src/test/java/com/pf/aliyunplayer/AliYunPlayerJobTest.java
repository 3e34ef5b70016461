package com.pf.aliyunplayer;

import static org.junit.Assert.assertEquals;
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

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import server.StubServer;

/**
 * Job 24.2 (Aliyun-style player): a local media file is prepared and reported with its
 * duration, and starts when asked; a source that is not media ends in the error listener.
 *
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

    /** One second of 8 kHz mono 16-bit silence as a WAV file. */
    private static File wav(File dir) throws Exception {
        int samples = 8000;
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVE".getBytes());
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000)
                .putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes()).putInt(samples * 2);
        File f = new File(dir, "one-second.wav");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(b.array());
        }
        return f;
    }

    @Test
    public void localMediaIsPreparedAndStarts() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AliYunPlayerView player = new AliYunPlayerView(activity);
        activity.setContentView(player);
        AtomicBoolean prepared = new AtomicBoolean();
        player.setPlayerViewListener(new AliYunPlayerView.AliYunPlayerViewListener() {
            @Override
            public void playerPrepareComplete() {
                prepared.set(true);
                player.start();
            }

            @Override
            public void playerEndComplete() {
            }

            @Override
            public void getCurrentPositionListener(String currentPosition) {
            }
        });
        VideoSourceBean source = new VideoSourceBean();
        source.setPlayUrl(wav(activity.getCacheDir()).getAbsolutePath());
        player.setLocalSource(source);
        runUntil(prepared);
        assertTrue(prepared.get());
        assertEquals(1000, player.getDuration());
        player.onDestroy();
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
