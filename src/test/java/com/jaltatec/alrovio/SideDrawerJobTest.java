package com.jaltatec.alrovio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.widget.TextView;

import com.ef.activity.AboutActivityNew;
import com.ef.activity.BaseMainHomeActivity;
import com.jaltatec.AppDriver;
import com.jaltatec.alrovio.fragment.AlrovioLeftDrawerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 1.11 (side drawer): home's drawer is the app's own; its rows are labelled; clearing the
 * cache asks first, then empties it; "about" opens the about page.
 */
@RunWith(RobolectricTestRunner.class)
public class SideDrawerJobTest {

    @Test
    public void drawerClearsCacheAfterConfirmingAndOpensAbout() throws Exception {
        AppDriver.startServer();
        BaseMainHomeActivity home = (BaseMainHomeActivity) AppDriver.loginToHome();
        home.getDrawerLayout().openDrawer(Gravity.LEFT, false);
        AppDriver.run(1000);
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("tag_LeftDrawerFragment")
                instanceof AlrovioLeftDrawerFragment);
        String shown = AppDriver.describe(home);
        for (String row : new String[]{"扫一扫", "清理缓存", "检查更新", "关于", "退出登录"}) {
            assertTrue(row + " in\n" + shown, shown.contains(row));
        }

        AppDriver.tapText(home, "清理缓存");
        AppDriver.run(300);
        assertTrue(AppDriver.describe(home), AppDriver.describe(home).contains("确定清除缓存吗？"));
        AppDriver.tapText(home, "确定");
        AppDriver.run(500);
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
        assertEquals("0.00B", ((TextView) AppDriver.view(home, "cachesize")).getText().toString());

        AppDriver.tapText(home, "关于");
        Activity about = AppDriver.next(5_000);
        assertTrue(String.valueOf(about), about instanceof AboutActivityNew);
    }
}
