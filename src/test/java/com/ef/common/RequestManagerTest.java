package com.ef.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jaltatec.AppDriver;
import com.jaltatec.util.AppContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import server.StubServer;

/**
 * The request manager every REST job (login, version check, downloads) goes through, against
 * the stand-in server: answers reach the callback on the main thread, failures carry the HTTP
 * status to the callbacks that ask for it, and a download lands in the folder asked for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppContext.class)
public class RequestManagerTest {

    private StubServer server;
    private String base;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        base = "http://127.0.0.1:" + server.port();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void getSendsTheParamsAndAnswersOnTheMainThread() throws Exception {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", "zhangsan");
        params.put("passWord", "Zs123456");
        params.put("appId", "OSPMobileAlrovioSafe");
        params.put("deviceType", "android");
        AtomicReference<String> result = new AtomicReference<>();
        AtomicReference<Thread> thread = new AtomicReference<>();
        TCommonRequestManager.getInstance().requestGetByAsyn("test", base + "/BSServer/user/login", params,
                new BaseRequestManager.ReqCallBack<String>() {
                    @Override
                    public void onReqSuccess(String body) {
                        thread.set(Thread.currentThread());
                        result.set(body);
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        result.set("failed: " + errorMsg);
                    }
                });
        AppDriver.waitFor(() -> result.get() != null);
        assertTrue(result.get(), result.get().contains("\"result\":\"success\""));
        assertEquals(Looper.getMainLooper().getThread(), thread.get());
    }

    @Test
    public void failureCarriesTheStatusToCodeCallbacks() throws Exception {
        AtomicReference<String> result = new AtomicReference<>();
        TCommonRequestManager.getInstance().requestPostByAsyncWithJSON("test", base + "/no/such/path", "{}",
                new BaseRequestManager.ReqCodeCallBack<String>() {
                    @Override
                    public void onReqFailed(int code, String errorMsg) {
                        result.set("code " + code);
                    }

                    @Override
                    public void onReqSuccess(String body) {
                        result.set("success");
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        result.set("plain failure");
                    }
                });
        AppDriver.waitFor(() -> result.get() != null);
        assertEquals("code 404", result.get());
    }

    @Test
    public void downloadWritesTheFileAndTellsProgress() throws Exception {
        File dir = new File(AppContext.getInstance().getCacheDir(), "dl");
        AtomicReference<File> file = new AtomicReference<>();
        AtomicReference<Long> progress = new AtomicReference<>(0L);
        TCommonRequestManager.getInstance().downLoadFileNew("test", base + "/pages/policy.html", "policy.html",
                dir.getAbsolutePath(), new BaseRequestManager.ReqProgressCallBack<File>() {
                    @Override
                    public void onProgress(long total, long current) {
                        progress.set(current);
                    }

                    @Override
                    public void onReqSuccess(File result) {
                        file.set(result);
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                    }
                });
        AppDriver.waitFor(() -> file.get() != null);
        assertEquals(new File(dir, "policy.html"), file.get());
        assertEquals(file.get().length(), (long) progress.get());
        assertTrue(BaseRequestManager.downLoadFileExist("x", "policy.html", dir.getAbsolutePath()));
    }

    @Test
    public void cancelledCallsAnswerNothing() throws Exception {
        AtomicReference<String> result = new AtomicReference<>();
        TCommonRequestManager.getInstance().requestGetByAsyn("cancel-me", base + "/pages/policy.html", null,
                new BaseRequestManager.ReqCallBack<String>() {
                    @Override
                    public void onReqSuccess(String body) {
                        result.set("success");
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        result.set("failed");
                    }
                });
        BaseRequestManager.cannelRequest("cancel-me");
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(result.get());
    }
}
