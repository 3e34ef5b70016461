package com.ef.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.ef.frame.activity.PushMsgForwardActivity;
import com.ef.frame.activity.UriSchemeFilterActivity;
import com.jaltatec.AppDriver;
import com.landalin.cscecstudy.activity.CStudyPointsActivity;
import com.landalin.studysafe.StudyMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Jobs 3.3 and 3.4 (open the app from a scheme link; from a tapped push): for a logged-in user the
 * link page, which the manifest routes alrovio:// links to, and the push forwarding page each hand
 * the payload's type to the scheme registered for it, which opens its page and closes the forwarder.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkAndPushForwardJobTest {

    @Test
    public void linkAndPushOpenTheirPages() throws Exception {
        AppDriver.startServer();
        Activity home = AppDriver.loginToHome();
        AppDriver.run(2_000);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("alrovio://open?type=learnToSafeMain"))
                .setPackage(home.getPackageName());
        assertEquals(UriSchemeFilterActivity.class.getName(),
                home.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        Activity linkPage = AppDriver.start(link.setClass(home, UriSchemeFilterActivity.class));
        assertTrue(linkPage.isFinishing());
        assertEquals(StudyMainActivity.class.getName(), startedName());

        Activity pushPage = AppDriver.start(new Intent(home, PushMsgForwardActivity.class)
                .putExtra("data", "{\"type\":\"learnScore\"}"));
        assertTrue(pushPage.isFinishing());
        assertEquals(CStudyPointsActivity.class.getName(), startedName());
    }

    private static String startedName() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }
}
