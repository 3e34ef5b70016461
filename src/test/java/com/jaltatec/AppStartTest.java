package com.jaltatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jaltatec.activity.Login_withTitle;
import com.jaltatec.activity.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's own start, from the manifest: its Application, the launcher, the privacy policy, the
 * login against the stand-in server, and home.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void launcherAgreesPolicyThenSeededUserLogsInToHome() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ALROVIOApplication);
        Activity splash = AppDriver.launch();
        assertTrue(splash instanceof SplashActivity);
        AppDriver.run(1500);
        assertTrue(AppDriver.tapText(splash, "同意"));
        Activity login = AppDriver.next(20_000);
        assertTrue(String.valueOf(login), login instanceof Login_withTitle);
        Activity home = AppDriver.logIn(login, "zhangsan", "Zs123456");
        assertEquals("com.ef.activity.TabBottomActivity", home == null ? null : home.getClass().getName());
        // the share SDK stand-in is of a version the served Umeng common library accepts: no warning over the screens
        assertTrue(!org.robolectric.shadows.ShadowToast.showedToast("基础组件库9.3.x版本仅支持6.2.0及更高版本推送SDK、7.1.0及更高版本分享SDK。"));
    }
}
