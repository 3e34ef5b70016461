package com.pf.devops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.jaltatec.AppDriver;
import com.landalin.cscecstudy.http.log.OkHttpEventStatHelper;
import com.pf.devops.nettrace.bean.NetworkTraceBean;
import com.pf.utilcode.util.SPUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;

/**
 * Job 24.1 (network traces): the app's start puts its OkHttp client's calls through the devops
 * event listener; with the developer HTTP monitor on, each call, traced (URL, status, phase
 * times), reaches the HTTP log window's list: the login's call is there.
 */
@RunWith(RobolectricTestRunner.class)
public class DevopsNetTraceJobTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void theLoginCallIsTracedWithStatusAndTimes() {
        // DevModeActivity's 网络请求监测 switch, as it saves it (no code path opens that screen)
        SPUtils.getInstance().put("useDevMode", true);
        ShadowSettings.setCanDrawOverlays(true);
        AppDriver.loginToHome();

        NetworkTraceBean login = null;
        for (NetworkTraceBean bean : new ArrayList<>(OkHttpEventStatHelper.INSTANCE.getLogs())) {
            if (bean.getFullUrl().matches(".*/BSServer/(user|USER/v1)/login.*")) {
                login = bean;
            }
        }
        assertNotNull(login);
        assertEquals(200, login.getStatusCode());
        assertTrue(login.getTraceItemList().containsKey("totalTime"));
        assertTrue(login.getTraceItemList().containsKey("responseBody"));
    }
}
