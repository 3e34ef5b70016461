package com.jaltatec.alrovio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.jaltatec.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Deep links: the "openApp" link, opened while logged in, comes through the manifest's
 * link page, which opens this app at its launcher and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenAppSchemeJobTest {

    @Test
    public void openAppLinkStartsLauncherAndClosesLinkPage() throws Exception {
        AppDriver.startServer();
        AppDriver.loginToHome();
        AppDriver.run(1000);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        Activity linkPage = AppDriver.openLink("alrovio://open?type=openApp");
        assertTrue(linkPage.isFinishing());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("com.jaltatec.activity.SplashActivity", started.getComponent().getClassName());
    }
}
