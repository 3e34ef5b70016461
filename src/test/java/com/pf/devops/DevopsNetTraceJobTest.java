package com.pf.devops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.pf.devops.common.utils.AppUtils;
import com.pf.devops.nettrace.DevopsNetEventListener;
import com.pf.devops.nettrace.bean.NetworkTraceBean;
import com.pf.devops.nettrace.db.NetTraceDBManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.StubServer;

/**
 * Job 24.1 (devops network traces): a call made through the app's OkHttp event listener is
 * traced (URL, status, phase times) and handed to the trace listener; the upload queue keeps
 * traces in order and drops only those up to the last uploaded row.
 *
 */
@RunWith(RobolectricTestRunner.class)
public class DevopsNetTraceJobTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void callIsTracedWithStatusAndTimes() throws Exception {
        AtomicReference<NetworkTraceBean> traced = new AtomicReference<>();
        DevopsNetEventListener.setNetTraceListener(traced::set);
        OkHttpClient client = new OkHttpClient.Builder().eventListenerFactory(DevopsNetEventListener.FACTORY).build();
        String url = "http://127.0.0.1:" + server.port() + "/pages/policy.html";
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            response.body().string();
        }
        NetworkTraceBean bean = traced.get();
        assertNotNull(bean);
        assertEquals(url, bean.getFullUrl());
        assertEquals("GET", bean.getMethod());
        assertEquals(200, bean.getStatusCode());
        assertTrue(bean.getTraceItemList().containsKey("totalTime"));
        assertTrue(bean.getTraceItemList().containsKey("responseBody"));
    }

    @Test
    public void uploadQueueDeletesOnlyUploadedRows() {
        AppUtils.init(RuntimeEnvironment.getApplication());
        NetTraceDBManager db = NetTraceDBManager.getInstance();
        db.deleteAll();
        for (int i = 0; i < 3; i++) {
            NetworkTraceBean bean = new NetworkTraceBean();
            bean.setUrl("http://h/" + i);
            db.insert(bean);
        }
        List<NetworkTraceBean> queued = db.queryNetworkTraceList(0);
        assertEquals(3, queued.size());
        assertEquals("http://h/0", queued.get(0).getUrl());
        db.deleteBeforeLastRecordId(queued.get(1).getDbId());
        List<NetworkTraceBean> left = db.queryNetworkTraceList(0);
        assertEquals(1, left.size());
        assertEquals("http://h/2", left.get(0).getUrl());
    }
}
