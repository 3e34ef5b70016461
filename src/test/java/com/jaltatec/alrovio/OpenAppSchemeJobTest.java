package com.jaltatec.alrovio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.jaltatec.alrovio.schemes.TaskOpenAppScheme;
import com.pf.utilcode.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 1.9 (deep links): the "openApp" link opens this app at its launcher and closes the page
 * that received the link.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenAppSchemeJobTest {

    @Test
    public void openAppLinkStartsLauncherAndClosesLinkPage() {
        Utils.init(RuntimeEnvironment.getApplication());
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("alrovio://open?type=openApp"));
        Activity linkPage = Robolectric.buildActivity(Activity.class, link).setup().get();
        new TaskOpenAppScheme().doActioin(linkPage, 0, link);
        assertTrue(linkPage.isFinishing());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("com.jaltatec.activity.SplashActivity", started.getComponent().getClassName());
    }
}
