package com.jaltatec.alrovio;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jaltatec.AppDriver;
import com.jaltatec.activity.Login_with_phone;
import com.jaltatec.alrovio.activity.FeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Feedback, opened from the login page's 手机登录 and its 意见反馈: both fields must be
 * filled; a form missing the opinion or the contact is refused and the page stays, a filled form is
 * accepted and the page closes.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackJobTest {

    @Test
    public void feedbackNeedsBothFieldsThenCloses() throws Exception {
        AppDriver.startServer();
        AppDriver.tap(AppDriver.loginPage(), "tv_phone_login");
        Activity phone = AppDriver.next(5_000);
        assertTrue(String.valueOf(phone), phone instanceof Login_with_phone);
        AppDriver.tap(phone, "tv_feedback");
        Activity page = AppDriver.next(5_000);
        assertTrue(String.valueOf(page), page instanceof FeedbackActivity);
        AppDriver.run(1000);

        AppDriver.tap(page, "bt_submit");
        AppDriver.run(1000);
        assertFalse(page.isFinishing());

        AppDriver.type(page, "et_yj", "工地入口需要增加照明");
        AppDriver.tap(page, "bt_submit");
        AppDriver.run(1000);
        assertFalse(page.isFinishing());

        AppDriver.type(page, "et_dh", "13800000000");
        AppDriver.tap(page, "bt_submit");
        AppDriver.run(1000);
        assertTrue(page.isFinishing());
    }
}
