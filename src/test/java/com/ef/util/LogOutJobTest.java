package com.ef.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.jaltatec.AppDriver;
import com.jaltatec.activity.SplashActivity;
import com.jaltatec.constant.EnvironmentVariable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Logging out: the logged-in user's logout from home's drawer, confirmed, forgets the
 * session and starts the app again from its launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class LogOutJobTest {

    @Test
    public void logoutForgetsTheSessionAndRelaunches() throws Exception {
        AppDriver.startServer();
        Activity home = AppDriver.loginToHome();
        AppDriver.run(1_000);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        AppDriver.tap(home, "settings_exit");
        assertTrue(AppDriver.tapText(home, "退出"));
        AppDriver.run(500);

        assertEquals("0", EnvironmentVariable.getProperty("chatUserId"));
        assertEquals("", EnvironmentVariable.getPassword());
        Intent relaunch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), relaunch.getComponent().getClassName());
    }
}
