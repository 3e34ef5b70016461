package com.jaltatec.alrovio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ef.activity.AboutActivityNew;
import com.ef.activity.BaseMainHomeActivity;
import com.ef.activity.CommonSettingActivity;
import com.jaltatec.AppDriver;
import com.jaltatec.alrovio.activity.CSChangePasswordActivity;
import com.jaltatec.alrovio.fragment.AlrovioLeftDrawerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The side drawer: home's drawer is the app's own; its rows are labelled; its
 * profile card shows the user's sex and opens my info; clearing
 * the cache asks first, then empties it; "about" opens the about page, which shows the resource
 * version and opens the privacy policy the settings name (no terms address: no terms row); the
 * settings row opens the settings screen, the password row the app's change-password page, and the
 * policy row the privacy policy.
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
        // the settings' rows: 设置, 修改密码, 隐私政策
        for (String row : new String[]{"ll_setting", "ll_changepwd", "ll_user_policy"}) {
            assertEquals(row, View.VISIBLE, AppDriver.view(home, row).getVisibility());
        }

        // the profile card opens my info (route /chat/MyUserInfo)
        AppDriver.tap(home, "re_myinfo");
        AppDriver.shows(AppDriver.page(com.ef.chat.activity.MyUserInfoActivity.class), "张三");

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
        assertEquals("资源版本 1.0.0",
                ((TextView) AppDriver.view(about, "tv_res_version")).getText().toString());
        assertEquals(View.GONE, AppDriver.view(about, "tv_terms").getVisibility());
        AppDriver.tap(about, "tv_privacy");
        Intent policy = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("http://127.0.0.1:18080/pages/policy.html", policy.getDataString());

        AppDriver.tap(home, "ll_setting");
        Activity settings = AppDriver.next(5_000);
        assertTrue(String.valueOf(settings), settings instanceof CommonSettingActivity);
        assertEquals("设置", ((TextView) AppDriver.view(settings, "tv_title")).getText().toString());

        AppDriver.tap(home, "ll_changepwd");
        Activity password = AppDriver.next(5_000);
        assertTrue(String.valueOf(password), password instanceof CSChangePasswordActivity);
        AppDriver.tap(home, "ll_user_policy");
        Activity policyPage = AppDriver.next(5_000);
        assertEquals("http://127.0.0.1:18080/pages/policy.html",
                shadowOf(AppDriver.webView(policyPage.getWindow().getDecorView())).getLastLoadedUrl());
    }

    /** The drawer's card shows the male sign for the seed's male user 张三. */
    @Test
    public void drawerShowsTheUsersSex() throws Exception {
        AppDriver.startServer();
        BaseMainHomeActivity home = (BaseMainHomeActivity) AppDriver.loginToHome();
        home.getDrawerLayout().openDrawer(Gravity.LEFT, false);
        AppDriver.run(1000);
        View drawer = home.getSupportFragmentManager().findFragmentByTag("tag_LeftDrawerFragment").getView();
        ImageView sex = drawer.findViewById(com.pm.app.R.id.iv_sex);
        assertEquals(com.pm.app.R.drawable.chat_image_addfriend_sex_male,
                shadowOf(sex.getDrawable()).getCreatedFromResId());
    }
}
