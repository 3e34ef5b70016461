package com.ef.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ef.chat.fragment.MultiLoginListFragment;
import com.ef.chat.service.SystemInfoService;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ef.imsdklib.IMRelationsJobTest;
import com.jaltatec.AppDriver;
import com.jaltatec.constant.EnvironmentVariable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Multi-device login: with 张三 logged in on this phone (home's message
 * service connects the IM) and on a tablet as well, "my devices" lists this phone first as the
 * local one and the tablet with its model (工作 > 应用分组 > 我的设备); the tablet is sent offline after the login password is
 * given, and the list then holds this phone alone; each device shows when it logged in. Also: this phone,
 * sent offline from the tablet, is told so.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatDevicesJobTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void otherDeviceIsListedAndSentOffline() throws Exception {
        Activity home = IMRelationsJobTest.loginWithIm();
        AppDriver.run(3000);
        // the same IM account logs in on a tablet
        long before = System.currentTimeMillis() / 1000 * 1000;
        assertEquals("success", AppDriver.json("POST", EnvironmentVariable.getProperty("IMBaseUrl") + "/IMServer/user/login",
                "userId=10001&passWord=im10001&deviceId=zs-pad-2&deviceType=iOS&deviceModel=iPad&subAppId=").get("login").getAsString());

        Activity devices = AppDriver.groupEntry(home, "我的设备");
        assertTrue(AppDriver.fragment((FragmentActivity) devices, MultiLoginListFragment.class) != null);
        AppDriver.run(2000);
        RecyclerView list = AppDriver.view(devices, "recyclerView");
        assertEquals(AppDriver.describe(devices), 2, list.getAdapter().getItemCount());
        assertEquals("本机号码", ((TextView) list.getChildAt(0).findViewById(com.ef.chat.R.id.tv_device_kick)).getText().toString());
        View tablet = list.getChildAt(1);
        assertEquals("iPad", ((TextView) tablet.findViewById(com.ef.chat.R.id.tv_device_name)).getText().toString());
        // each device with the time it logged in
        AppDriver.screenshot(devices);
        long loggedIn = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(
                ((TextView) tablet.findViewById(com.ef.chat.R.id.tv_device_login_time)).getText().toString()).getTime();
        assertTrue(loggedIn >= before && loggedIn <= System.currentTimeMillis());
        TextView kick = tablet.findViewById(com.ef.chat.R.id.tv_device_kick);
        assertEquals("下线", kick.getText().toString());

        kick.performClick();
        AppDriver.run(500);
        View dialog = ShadowDialog.getLatestDialog().findViewById(com.ef.chat.R.id.but_enter).getRootView();
        ((EditText) dialog.findViewById(com.ef.chat.R.id.et_password)).setText("Zs123456");
        dialog.findViewById(com.ef.chat.R.id.but_enter).performClick();
        AppDriver.run(5000);
        assertEquals(AppDriver.describe(devices), 1, list.getAdapter().getItemCount());
        assertFalse(AppDriver.describe(devices).contains("iPad"));
        assertTrue(AppDriver.describe(devices).contains("本机号码"));
    }

    /** Sent offline from the tablet's 我的设备, this phone shows the forced-offline notice. */
    @Test
    public void sentOfflineFromTheTabletThisPhoneIsTold() throws Exception {
        IMRelationsJobTest.loginWithIm();
        // the system runs the service home started (Robolectric leaves that to the test)
        Robolectric.buildService(SystemInfoService.class).create().startCommand(0, 1);
        AppDriver.run(3000);
        String im = EnvironmentVariable.getProperty("IMBaseUrl") + "/IMServer/user/";
        String tablet = "userId=10001&passWord=im10001";
        AppDriver.json("POST", im + "login", tablet + "&deviceId=zs-pad-2&deviceType=iOS&deviceModel=iPad&subAppId=");
        JsonObject phone = null;
        for (JsonElement d : AppDriver.json("POST", im + "getSessionContextList", tablet).getAsJsonArray("sessionContextList")) {
            if (!"zs-pad-2".equals(d.getAsJsonObject().get("deviceId").getAsString())) phone = d.getAsJsonObject();
        }
        assertEquals("success", AppDriver.json("POST", im + "deviceLogout", tablet + "&deviceId=" + phone.get("deviceId").getAsString()
                + "&clientId=" + phone.get("clientId").getAsString()).get("result").getAsString());
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您已被迫下线")));
    }
}
