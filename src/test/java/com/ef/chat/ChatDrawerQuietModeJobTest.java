package com.ef.chat;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;

import com.ef.chat.fragment.ChatLeftDrawerFragment;
import com.ef.chat.utils.RingVibratorUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The home drawer's message alerts (as BaseMainHomeWithChatActivity hands it in): "do not
 * disturb" turns both ring and vibration off for new messages, and turning the ring back on ends
 * "do not disturb".
 */
@RunWith(RobolectricTestRunner.class)
public class ChatDrawerQuietModeJobTest {

    @Test
    public void doNotDisturbSilencesRingAndVibrationUntilOneIsTurnedBackOn() {
        // both alerts on, as on first start (the switches are kept for the whole process)
        RingVibratorUtils.turnOnRing(true);
        RingVibratorUtils.turnOnVibrator(true);
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChatLeftDrawerFragment drawer = new ChatLeftDrawerFragment();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, drawer).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        View root = drawer.getView();
        SwitchCompat ring = root.findViewById(com.ef.mobilecomps.R.id.switch_ring);
        SwitchCompat quiet = root.findViewById(com.ef.mobilecomps.R.id.switch_no_brother);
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
