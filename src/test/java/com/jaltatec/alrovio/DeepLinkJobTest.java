package com.jaltatec.alrovio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ef.frame.activity.PushMsgForwardActivity;
import com.jaltatec.AppDriver;
import com.jaltatec.activity.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A link of one of the app's schemes, opened before login, starts the app and
 * waits; once home is reached it opens its page (a news article). Links opened when logged in go
 * straight to the study sub-pages.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkJobTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    /** The page the app opens next, by its class name (not built: its own tests do that). */
    private static String opened() {
        for (int i = 0; i < 100; i++) {
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null) {
                return started.getComponent().getClassName().replaceAll(".*\\.", "");
            }
            AppDriver.run(100);
        }
        return null;
    }

    @Test
    public void linksOpenTheirPagesOnceLoggedIn() {
        com.jaltatec.constant.EnvironmentVariable.setPassword(""); // not logged in
        assertTrue(AppDriver.openLink("alrovio://open?type=xwzxDetail&id=N001").isFinishing());
        Activity splash = AppDriver.next(5_000);
        assertTrue(String.valueOf(splash), splash instanceof SplashActivity);
        Activity login = AppDriver.loginPage(splash);
        Activity home = AppDriver.logIn(login, "zhangsan", "Zs123456");
        assertEquals(AppDriver.describe(login), "TabBottomActivity", home == null ? null : home.getClass().getSimpleName());
        assertTrue(AppDriver.next(15_000) instanceof PushMsgForwardActivity);
        assertEquals("CStudyNewsDetailsActivity", opened());

        AppDriver.openLink("alrovio://open?type=companyRank");
        assertEquals("CStudyRankListActivity", opened());
    }
}
