package com.ef.imsdklib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.callback.IMDeviceListener;
import com.ef.imsdklib.message.callback.IMValueCallback;
import com.ef.imsdklib.message.core.manager.JFMessageManager;
import com.jaltatec.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Server commands (system messages, child type 100) pushed over the socket: a device
 * logout reaches the device listeners; join applications and friend requests are
 * ChatGroupNoticeJobTest's and ChatImEventJobTest's. Also the groups' error path: a group request the IM server
 * can't answer reports the SDK's "network" text (a string pinned to the id in the committed
 * com.ef.imsdklib.R).
 */
@RunWith(RobolectricTestRunner.class)
public class IMSystemCommandJobTest {

    @Before
    public void setUp() {
        // the IM part logged in; nothing listens on port 9: every IM HTTP request fails at once
        AppDriver.imLogin(1001, "secret", "http://127.0.0.1:9");
    }

    @After
    public void tearDown() {
        IMSDKManager.getInstance().unInitSdk();
        JFMessageManager.release();
    }

    @Test
    public void deviceLogoutCommandReachesDeviceListener() throws Exception {
        final String[] loggedOut = new String[1];
        IMSDKManager.getIMDeviceManager().addIMDeviceListener(new IMDeviceListener() {
            @Override
            public void onDeviceLogout(String msg) {
                loggedOut[0] = msg;
            }
        });
        AppDriver.receiveImCommand(1001, "{\"CMD\":\"deviceLogout\",\"userId\":1001,\"deviceId\":\"device-9\"}");

        assertTrue(AppDriver.waitFor(() -> loggedOut[0] != null));
        assertEquals("device-9", loggedOut[0]);
    }

    @Test
    public void unreachableServerReportsNetworkError() throws Exception {
        final String[] error = new String[1];
        IMSDKManager.getIMGroupManager().requestApplyAddGroup(5, "hi", new IMValueCallback<String>() {
            @Override
            public void onSuccess(String value) {
                error[0] = "success";
            }

            @Override
            public void onError(int code, String desc) {
                error[0] = code + ":" + desc;
            }
        });
        assertTrue(AppDriver.waitFor(() -> error[0] != null));
        assertEquals("-1:网络异常，请检查网络后重试", error[0]);
    }
}
