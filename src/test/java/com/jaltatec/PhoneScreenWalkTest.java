package com.jaltatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The way in from the first screen on a phone of 360 by 740 dp, by touch: the privacy policy's
 * 同意, the login's fields, box and button, then each of home's tabs. On each screen every control
 * shown has a size and stands on the screen (or in a part that scrolls), and each touch lands on
 * the control it is meant for. Saves a picture of each screen under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-port-xhdpi")
public class PhoneScreenWalkTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void startLoginAndEachHomeTabByTouch() {
        Activity splash = AppDriver.launch();
        AppDriver.run(1500);
        touch(splash, "同意");
        Activity login = AppDriver.next(20_000);
        assertNotNull(login);
        AppDriver.awaitResources();
        touch(login, AppDriver.view(login, "login_usernameEdit"));
        AppDriver.type(login, "login_usernameEdit", "zhangsan");
        touch(login, AppDriver.view(login, "login_passwordEdit"));
        AppDriver.type(login, "login_passwordEdit", "Zs123456");
        touch(login, AppDriver.view(login, "checkbox_protocol"));
        touch(login, AppDriver.view(login, "login_loginButton"));
        Activity home = AppDriver.next(90_000);
        assertEquals("com.ef.activity.TabBottomActivity", home == null ? null : home.getClass().getName());
        AppDriver.run(3000);
        Dialog daily = ShadowDialog.getLatestDialog();
        if (daily != null && daily.isShowing()) {
            shown(home);
            daily.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            daily.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            AppDriver.run(500);
        }
        for (String tab : new String[] {"工作", "通讯录", "我的", "学习"}) {
            touch(home, tab);
            AppDriver.run(2000);
        }
    }

    /** Touches the control showing just this text, on the latest dialog or else on the screen. */
    private static void touch(Activity activity, String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView()
                : activity.getWindow().getDecorView();
        TextView label = AppDriver.shownText(root, text);
        assertNotNull(text + " not shown on " + AppDriver.describe(activity), label);
        touch(activity, label);
    }

    /**
     * Checks the screen the control stands on, then touches the control's middle as a finger does:
     * the touch must press the control itself or the item around it that takes it.
     */
    private static void touch(Activity activity, View control) {
        shown(activity);
        View root = control.getRootView();
        int[] at = new int[2];
        control.getLocationInWindow(at);
        float x = at[0] + control.getWidth() * control.getScaleX() / 2f;
        float y = at[1] + control.getHeight() * control.getScaleY() / 2f;
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        View pressed = control;
        while (pressed != null && !pressed.isPressed()) {
            pressed = pressed.getParent() instanceof View ? (View) pressed.getParent() : null;
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 250, MotionEvent.ACTION_UP, x, y, 0));
        assertNotNull(name(control) + " at (" + x + ", " + y + ") not reached by a touch", pressed);
        AppDriver.run(500);
    }

    /** Every control on the screen and on its dialog has a size and stands on the screen. */
    private static void shown(Activity activity) {
        AppDriver.screenshot(activity);
        List<String> faults = new ArrayList<>();
        check(activity.getWindow().getDecorView(), false, faults);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            check(dialog.getWindow().getDecorView(), false, faults);
        }
        assertTrue(activity.getClass().getSimpleName() + ": " + faults, faults.isEmpty());
    }

    private static void check(View view, boolean scrolls, List<String> faults) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.isClickable()) {
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            int width = view.getResources().getDisplayMetrics().widthPixels;
            int height = view.getResources().getDisplayMetrics().heightPixels;
            // the screen location is of the drawn (scaled) view
            int drawnWidth = Math.round(view.getWidth() * view.getScaleX());
            int drawnHeight = Math.round(view.getHeight() * view.getScaleY());
            if (drawnWidth == 0 || drawnHeight == 0) {
                faults.add(name(view) + " is 0 px");
            } else if (!scrolls && (at[0] < 0 || at[1] < 0 || at[0] + drawnWidth > width
                    || at[1] + drawnHeight > height)) {
                faults.add(name(view) + " off the screen at " + at[0] + "," + at[1]);
            }
        }
        if (view instanceof ViewGroup) {
            boolean inner = scrolls || view.canScrollHorizontally(1) || view.canScrollHorizontally(-1)
                    || view.canScrollVertically(1) || view.canScrollVertically(-1)
                    || view instanceof android.widget.AdapterView || view instanceof androidx.viewpager.widget.ViewPager;
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                check(((ViewGroup) view).getChildAt(i), inner, faults);
            }
        }
    }

    private static String name(View view) {
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String id = "";
        try {
            id = view.getId() > 0 ? " " + view.getResources().getResourceEntryName(view.getId()) : "";
        } catch (android.content.res.Resources.NotFoundException generated) {
            // an id the code made, not a resource
        }
        return view.getClass().getSimpleName() + id + text;
    }
}
