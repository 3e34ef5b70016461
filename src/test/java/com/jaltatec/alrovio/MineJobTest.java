package com.jaltatec.alrovio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.ef.chat.activity.MyUserInfoActivity;
import com.jaltatec.AppDriver;
import com.landalin.cscecstudy.activity.CsCollectionListActivity;
import com.landalin.cscecstudy.activity.CsStudyTaskListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Mine: home's "我的" tab (CsMineFragment from the tab registry) shows the logged-in
 * user, and its profile card opens the user's profile with the user's name and sex; its
 * collection and study task rows open those lists.
 */
@RunWith(RobolectricTestRunner.class)
public class MineJobTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void mineTabShowsUserAndOpensProfile() {
        Activity home = AppDriver.loginToHome();
        assertNotNull(home);
        assertTrue(AppDriver.tapText(home, "我的"));
        AppDriver.run(1500);
        String mine = AppDriver.describe(home);
        assertTrue(mine, mine.contains("张三") && mine.contains("账号:zhangsan"));
        AppDriver.tap(home, "re_myinfo");
        Activity profile = AppDriver.next(5_000);
        assertTrue(String.valueOf(profile), profile instanceof MyUserInfoActivity);
        assertEquals("张三", ((TextView) AppDriver.view(profile, "tv_name")).getText().toString());
        // the seed's 男 reaches the profile as the IM protocol's "M"
        assertEquals("男", ((TextView) AppDriver.view(profile, "tv_sex")).getText().toString());
    }

    /** The collection row opens the user's collections, the study task row the study tasks. */
    @Test
    public void collectionAndStudyTaskRowsOpenTheirLists() {
        Activity home = AppDriver.loginToHome();
        assertTrue(AppDriver.tapText(home, "我的"));
        AppDriver.run(1500);
        AppDriver.tap(home, "ll_collection");
        Activity collections = AppDriver.next(5_000);
        assertTrue(String.valueOf(collections), collections instanceof CsCollectionListActivity);
        AppDriver.tap(home, "ll_study_task");
        Activity tasks = AppDriver.next(5_000);
        assertTrue(String.valueOf(tasks), tasks instanceof CsStudyTaskListActivity);
    }
}
