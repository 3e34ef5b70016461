package com.ef.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ef.chat.activity.AddFriendsOneActivity;
import com.ef.chat.activity.CreatChatRoomActivity;
import com.ef.common.badge.BadgeManager;
import com.ef.common.popwindow.AddPopWindow;
import com.ef.common.zxing.qrcode.MipcaActivityCapture;
import com.jaltatec.AppDriver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Home's menus: the add (+) menu (4.16) a tab's top-right button opens, and the badges on the
 * bottom tabs (4.17), which sum the nodes the registry puts under each tab.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeMenuJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void addMenuOpensAddFriendNewGroupAndScan() {
        Activity home = AppDriver.loginToHome();
        AppDriver.run(1000);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AddPopWindow menu = new AddPopWindow(home);
        menu.showPopupWindow(home.getWindow().getDecorView());
        assertTrue(menu.isShowing());

        menu.getContentView().findViewById(com.ef.mobilecomps.R.id.re_addfriends).performClick();
        assertFalse(menu.isShowing());
        assertTrue(AppDriver.next(5_000) instanceof AddFriendsOneActivity);
        new AddPopWindow(home).getContentView().findViewById(com.ef.mobilecomps.R.id.re_chatroom).performClick();
        assertTrue(AppDriver.next(5_000) instanceof CreatChatRoomActivity);
        new AddPopWindow(home).getContentView().findViewById(com.ef.mobilecomps.R.id.re_saoyisao).performClick();
        assertEquals(MipcaActivityCapture.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void workTabBadgeShowsThePendingTasks() {
        TabBottomActivity home = (TabBottomActivity) AppDriver.loginToHome();
        assertTrue(AppDriver.tapText(home, "工作"));
        AppDriver.run(5_000);

        int pending = BadgeManager.getCachedBadgeCount("work_main");
        assertTrue(pending > 0);
        assertEquals(pending, home.bottomNavigationView.getNavigationItemView(1).getBadgeCount());
        assertEquals(0, home.bottomNavigationView.getNavigationItemView(0).getBadgeCount());
    }
}
