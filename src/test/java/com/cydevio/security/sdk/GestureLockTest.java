package com.cydevio.security.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.robolectric.RuntimeEnvironment;

import com.cydevio.security.sdk.exception.GestureType;
import com.cydevio.security.sdk.act.GestureVerifyAct;
import com.cydevio.security.sdk.callback.ActivityCallBack;
import com.cydevio.security.sdk.patternlocker.PatternHelper;
import com.cydevio.security.sdk.patternlocker.PatternLockerView;
import com.jaltatec.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Job 21.4: a set gesture lock unlocks; wrong patterns count towards the limit. */
@RunWith(RobolectricTestRunner.class)
public class GestureLockTest {

    private final List<Integer> actions = new ArrayList<>();

    @Before
    public void setUp() {
        CydevioSDK.init(RuntimeEnvironment.getApplication(), "http://127.0.0.1:18080/xdsd/", "alrovio");
        ShareUtils.saveValue(ShareUtils.USERID_KEY, "u1001");
        CydevioSDK.getInstance().registerActivityCallBack(new ActivityCallBack() {
            @Override
            public void onActivityHandler(int act, Activity activity) {
                actions.add(act);
            }

            @Override
            public void onDataCallBack(String data, Activity activity) {
            }
        });
    }

    /** The SDK's verify call, with a gesture set (the set screen is run by SecurityJobsTest), opens the lock; the pattern unlocks it. */
    @Test
    public void setPatternUnlocksTheVerifyScreen() {
        PatternHelper setter = new PatternHelper();
        setter.validateForSetting(Arrays.asList(0, 1, 2, 5));
        setter.validateForSetting(Arrays.asList(0, 1, 2, 5));
        ShareUtils.saveValue(ShareUtils.PROTECT_TYPE, "1");
        // nothing in the app asks openGestureAct to verify (the safety screens only set or modify): a bare activity asks
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CydevioSDK.getInstance().openGestureAct(host, GestureType.VERIFY_GESTURE);
        Activity verify = AppDriver.next(2_000);
        assertTrue(String.valueOf(verify), verify instanceof GestureVerifyAct);
        draw(AppDriver.view(verify, "patternLockerView"), 0, 1, 2, 5);
        assertTrue(verify.isFinishing());
        assertEquals(Arrays.asList(8105), actions);
    }

    @Test
    public void setPatternNeedsFourPointsAndTheSameTwice() {
        PatternHelper helper = new PatternHelper();
        helper.validateForSetting(Arrays.asList(0, 1, 2));
        assertFalse(helper.isOk());
        helper.validateForSetting(Arrays.asList(0, 1, 2, 5));
        helper.validateForSetting(Arrays.asList(0, 4, 8, 7));
        assertFalse(helper.isOk());
        assertFalse(helper.isFinish());
    }

    @Test
    public void fiveWrongPatternsEndTheCheck() {
        PatternHelper setter = new PatternHelper();
        setter.validateForSetting(Arrays.asList(0, 1, 2, 5));
        setter.validateForSetting(Arrays.asList(0, 1, 2, 5));
        PatternHelper checker = new PatternHelper();
        for (int i = 1; i <= 4; i++) {
            checker.validateForChecking(Arrays.asList(6, 7, 8, 5));
            assertFalse(checker.isFinish());
            assertEquals(i, checker.getErrorCount());
        }
        checker.validateForChecking(Arrays.asList(6, 7, 8, 5));
        assertTrue(checker.isFinish());
        assertFalse(checker.isOk());
    }

    /** Touches the cells (0..8, row by row) of a pad in order and lets it clear itself. */
    public static void draw(PatternLockerView pad, int... cells) {
        float step = Math.min(pad.getWidth(), pad.getHeight()) / 3f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            float x = step * (cells[i] % 3) + step / 2;
            float y = step * (cells[i] / 3) + step / 2;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            pad.onTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
            if (i == cells.length - 1) {
                pad.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }
}
