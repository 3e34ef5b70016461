package com.ef.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.jaltatec.AppDriver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Jobs of com.ef.frame reached from home after the app's own login (kept apart from
 * CommonJobsTest, whose tests start at the launcher's privacy policy).
 */
@RunWith(RobolectricTestRunner.class)
public class FrameJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    /**
     * Jobs 3.2 and 3.5: from home, the attendance statistics fragment is pushed; the fragment
     * host shows it under the given title, and its page gets the signed-in IM user.
     */
    @Test
    public void statisticsFragmentOpensInTheFragmentHostWithTheUser() throws Exception {
        Activity home = AppDriver.loginToHome();
        assertNotNull(home);
        android.os.Bundle args = new android.os.Bundle();
        args.putString(com.ef.frame.activity.EFTransformFragmentActivity.EXTRA_TITLE_NAME, "考勤统计");
        // no menu or code path pushes EFStatisticsFragment: the test pushes it as a menu would
        com.ef.frame.utils.EFFrameUtils.pushFragment(com.ef.frame.fragment.attendance.EFStatisticsFragment.class, args);
        Activity host = AppDriver.next(5_000);
        assertTrue(String.valueOf(host), host instanceof com.ef.frame.activity.EFTransformFragmentActivity);
        ShadowLooper.idleMainLooper();
        assertTrue(AppDriver.describe(host), AppDriver.describe(host).contains("考勤统计"));

        WebView page = AppDriver.webView(host.getWindow().getDecorView());
        String chatUserId = com.jaltatec.constant.EnvironmentVariable.getProperty("chatUserId");
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl()
                .endsWith("/OSPMobileLiveApp/" + chatUserId + "/Apps/3289/html/EF_Mine.html"));
        Object plugin = shadowOf(page).getJavascriptInterface("OSPPlugin");
        String user = (String) plugin.getClass().getMethod("getUserInfo").invoke(plugin);
        assertEquals(chatUserId, com.alibaba.fastjson.JSON.parseObject(user).getString("IMUserName"));
    }

}
