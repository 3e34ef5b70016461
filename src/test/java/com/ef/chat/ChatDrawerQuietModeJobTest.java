package com.ef.chat;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;

import androidx.appcompat.widget.SwitchCompat;

import com.ef.activity.BaseMainHomeActivity;
import com.ef.chat.utils.RingVibratorUtils;
import com.jaltatec.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Home's drawer and its message alerts: "do not disturb" turns both ring and vibration off for new
 * messages, and turning the ring back on ends "do not disturb".
 */
@RunWith(RobolectricTestRunner.class)
public class ChatDrawerQuietModeJobTest {

    @Test
    public void doNotDisturbSilencesRingAndVibrationUntilOneIsTurnedBackOn() throws Exception {
        AppDriver.startServer();
        // both alerts on, as on first start (the switches are kept for the whole process)
        RingVibratorUtils.turnOnRing(true);
        RingVibratorUtils.turnOnVibrator(true);
        BaseMainHomeActivity home = (BaseMainHomeActivity) AppDriver.loginToHome();
        home.getDrawerLayout().openDrawer(Gravity.LEFT, false);
        AppDriver.run(1000);
        SwitchCompat ring = AppDriver.view(home, "switch_ring");
        SwitchCompat quiet = AppDriver.view(home, "switch_no_brother");
        assertTrue(ring.isChecked());
        assertFalse(quiet.isChecked());

        quiet.performClick();
        assertFalse(RingVibratorUtils.isRinging());
        assertFalse(RingVibratorUtils.isVibrate());
        assertFalse(ring.isChecked());

        ring.performClick();
        assertTrue(RingVibratorUtils.isRinging());
        assertFalse(quiet.isChecked());
    }
}
