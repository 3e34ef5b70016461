package com.jaltatec.alrovio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.ef.chat.activity.MyUserInfoActivity;
import com.jaltatec.AppDriver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 1.12: home's "我的" tab (CsMineFragment in the menu registry) shows the logged-in user's
 * card, and the card opens the user's own profile.
 */
@RunWith(RobolectricTestRunner.class)
public class MineJobTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void mineTabShowsTheUserAndOpensTheProfile() {
        Activity home = AppDriver.loginToHome();
        assertTrue(AppDriver.tapText(home, "我的"));
        AppDriver.run(2000);
        assertEquals("张三", ((TextView) AppDriver.view(home, "tv_name")).getText().toString());
        AppDriver.tap(home, "re_myinfo");
        assertTrue(AppDriver.next(5_000) instanceof MyUserInfoActivity);
    }
}
