package com.jaltatec.alrovio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.ef.frame.activity.PushMsgForwardActivity;
import com.ef.push.VivoMessageReceiver;
import com.jaltatec.AppDriver;
import com.vivo.push.model.UPSNotificationMessage;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start registers the app's push (its notification channel), and a tapped
 * vendor notification opens the page its payload names inside this app (through the push forwarding page); one that names another
 * app's screen only brings this app up.
 */
@RunWith(RobolectricTestRunner.class)
public class VendorPushJobTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    private static Intent tapNotification(String packageName) {
        Context app = RuntimeEnvironment.getApplication();
        UPSNotificationMessage message = new UPSNotificationMessage();
        message.setSkipContent(new Intent().setClassName(packageName, PushMsgForwardActivity.class.getName())
                .putExtra("data", "{\"type\":\"learnScore\"}").toUri(Intent.URI_INTENT_SCHEME));
        new VivoMessageReceiver().onNotificationMessageClicked(app, message);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void tappedNotificationOpensItsPageInThisAppOnly() {
        Activity home = AppDriver.loginToHome();
        assertNotNull(home);
        NotificationManager notifications = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(notifications.getNotificationChannel("channel_osp_system_push"));

        Activity forward = AppDriver.start(tapNotification(home.getPackageName()));
        assertEquals(PushMsgForwardActivity.class, forward.getClass());
        assertEquals("com.landalin.cscecstudy.activity.CStudyPointsActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        assertEquals("com.jaltatec.activity.SplashActivity", tapNotification("com.other.app").getComponent().getClassName());
    }
}
