package com.jaltatec.alrovio;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.jaltatec.alrovio.activity.FeedbackActivity;
import com.pf.utilcode.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 1.13 (feedback): both fields must be filled; a form missing the opinion or the contact is
 * refused and the page stays, a filled form is accepted and the page closes.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackJobTest {

    @Test
    public void feedbackNeedsBothFieldsThenCloses() {
        Utils.init(RuntimeEnvironment.getApplication());
        FeedbackActivity page = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        int submit = page.getResources().getIdentifier("bt_submit", "id", page.getPackageName());
        int opinion = page.getResources().getIdentifier("et_yj", "id", page.getPackageName());
        int phone = page.getResources().getIdentifier("et_dh", "id", page.getPackageName());

        page.findViewById(submit).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertFalse(page.isFinishing());

        ((EditText) page.findViewById(opinion)).setText("工地入口需要增加照明");
        page.findViewById(submit).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertFalse(page.isFinishing());

        ((EditText) page.findViewById(phone)).setText("13800000000");
        page.findViewById(submit).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(page.isFinishing());
    }
}
