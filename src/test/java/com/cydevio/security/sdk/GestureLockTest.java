package com.cydevio.security.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import androidx.test.platform.app.InstrumentationRegistry;

import com.cydevio.security.sdk.act.GestureInitAct;
import com.cydevio.security.sdk.act.GestureModifyAct;
import com.cydevio.security.sdk.patternlocker.OnPatternChangeListener;
import com.cydevio.security.sdk.patternlocker.PatternHelper;
import com.cydevio.security.sdk.patternlocker.PatternLockerView;
import com.jaltatec.AppDriver;
import com.jaltatec.cydevio.SecurityJobsTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** A set gesture lock unlocks; wrong patterns count towards the limit. */
@RunWith(RobolectricTestRunner.class)
public class GestureLockTest {

    @Before
    public void setUp() {
        CydevioSDK.init(RuntimeEnvironment.getApplication(), "http://127.0.0.1:18080/xdsd/", "alrovio");
    }

    /**
     * From the activated device's screen (home's 工作 > 应用分组 > 设备安全), 应用安全 turns the gesture
     * lock on (the pattern drawn twice); 修改手势 then opens only to that pattern and takes a new one.
     */
    @Test
    public void setPatternUnlocksItsChange() throws Exception {
        AppDriver.startServer();
        Activity safe = SecurityJobsTest.appSafe(SecurityJobsTest.activated());
        Activity set = SecurityJobsTest.turnOn(safe, "gestureCb");
        assertTrue(String.valueOf(set), set instanceof GestureInitAct);
        AppDriver.run(300); // its first frames lay the pad out
        draw(AppDriver.view(set, "patternLockerView"), 0, 1, 2, 5);
        draw(AppDriver.view(set, "patternLockerView"), 0, 1, 2, 5);
        assertEquals(1, CydevioSDK.getInstance().protectTypeSetting());
        // back on the safety screen, as the system resumes it (Robolectric moves no lifecycle itself)
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(safe);
        assertTrue(((CheckBox) AppDriver.view(safe, "gestureCb")).isChecked());
        AppDriver.run(600); // the SDK's taps take one per 500 ms
        AppDriver.tap(safe, "modifyGestureLl");
        Activity modify = AppDriver.next(5_000);
        assertTrue(String.valueOf(modify), modify instanceof GestureModifyAct);
        AppDriver.run(300);
        PatternLockerView pad = AppDriver.view(modify, "patternLockerView");
        draw(pad, 6, 7, 8, 5);
        assertEquals(1, new PatternHelper().getErrorCount());
        draw(pad, 0, 1, 2, 5);
        assertEquals("请绘制新的手势密码", ((TextView) AppDriver.view(modify, "tipTv")).getText().toString());
        draw(pad, 0, 4, 8, 7);
        draw(pad, 0, 4, 8, 7);
        assertTrue(modify.isFinishing());
        PatternHelper check = new PatternHelper();
        check.validateForChecking(Arrays.asList(0, 4, 8, 7));
        assertTrue(check.isOk());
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

    /** A pattern begun before the last one's pad has cleared itself is kept whole. */
    @Test
    public void aPatternBegunRightAfterTheLastIsKeptWhole() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PatternLockerView pad = new PatternLockerView(activity, null);
        activity.setContentView(pad);
        ShadowLooper.idleMainLooper();
        List<List<Integer>> done = new ArrayList<>();
        pad.setOnPatternChangedListener(new OnPatternChangeListener() {
            public void onStart(PatternLockerView view) {}
            public void onChange(PatternLockerView view, List<Integer> hits) {}
            public void onComplete(PatternLockerView view, List<Integer> hits) { done.add(hits); }
            public void onClear(PatternLockerView view) {}
        });
        touch(pad, MotionEvent.ACTION_DOWN, 0);
        touch(pad, MotionEvent.ACTION_UP, 0);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        touch(pad, MotionEvent.ACTION_DOWN, 6);
        touch(pad, MotionEvent.ACTION_MOVE, 7);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS); // past the first pattern's clear
        touch(pad, MotionEvent.ACTION_MOVE, 8);
        touch(pad, MotionEvent.ACTION_UP, 8);
        assertEquals(Arrays.asList(6, 7, 8), done.get(1));
    }

    private static void touch(PatternLockerView pad, int action, int cell) {
        float step = Math.min(pad.getWidth(), pad.getHeight()) / 3f;
        long t = SystemClock.uptimeMillis();
        pad.onTouchEvent(MotionEvent.obtain(t, t, action, step * (cell % 3) + step / 2, step * (cell / 3) + step / 2, 0));
    }

    /** A security server's reply that does not decrypt under the device's key fails; its sealed text is not handed on as the answer. */
    @Test(expected = IOException.class)
    public void aReplyThatDoesNotDecryptFails() throws Exception {
        HttpEncrypt.decryptReponse("{\"status\":1000,\"msg\":\"成功\",\"response_body\":\"c2VhbGVk\"}", CommInterceptor.ActiveType.UNACITVE);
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
