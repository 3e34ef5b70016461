package com.jaltatec.alrovio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ef.chat.activity.MyUserInfoActivity;
import com.jaltatec.AppDriver;
import com.jaltatec.alrovio.fragment.CsMineFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 1.12: home's "我的" tab (CsMineFragment in the menu registry) shows the logged-in user's
 * card, and the card opens the user's own profile.
 */
@RunWith(RobolectricTestRunner.class)
public class MineJobTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void mineTabShowsTheUserAndOpensTheProfile() {
        Activity home = AppDriver.loginToHome();
        assertTrue(AppDriver.tapText(home, "我的"));
        AppDriver.run(2000);
        View mine = null;
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            mine = f instanceof CsMineFragment ? f.getView() : mine;
        }
        assertNotNull(AppDriver.describe(home), mine);
        int name = home.getResources().getIdentifier("tv_name", "id", home.getPackageName());
        assertEquals("张三", ((TextView) mine.findViewById(name)).getText().toString());
        mine.findViewById(home.getResources().getIdentifier("re_myinfo", "id", home.getPackageName())).performClick();
        Activity opened = AppDriver.next(5_000);
        while (opened != null && !(opened instanceof MyUserInfoActivity)) {
            opened = AppDriver.next(2_000);
        }
        assertTrue(opened instanceof MyUserInfoActivity);
    }
}
