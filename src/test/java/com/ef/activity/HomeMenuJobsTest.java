package com.ef.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.GridView;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.core.xml.StubObject;
import com.ef.chat.fragment.ContactsFragment;
import com.ef.frame.activity.CommonTransformFragmentActivity;
import com.ef.im.station.activity.StationManagerActivity;
import com.pf.resmanager.ResFileManager;
import com.therouter.InnerTheRouterContentProviderKt;
import com.youth.banner.Banner;

import java.io.File;

import com.ef.chat.activity.AddFriendsOneActivity;
import com.ef.chat.activity.CreatChatRoomActivity;
import com.ef.common.badge.BadgeManager;
import com.ef.chat.fragment.OrganizationFragment;
import com.ef.fragment.PagerSlidingTab3Fragment;
import com.ef.common.zxing.qrcode.MipcaActivityCapture;
import com.jaltatec.AppDriver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Home's menus: the 通讯录 tab's pages and its add (+) menu, and the badges on the
 * bottom tabs, which sum the nodes the registry puts under each tab; the registry's menu
 * groups under a banner and a configured page hosted by FragmentContainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeMenuJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    /** The 通讯录 tab holds the contacts and the organisation page, and its + opens the add menu. */
    @Test
    public void contactsTabHoldsTheOrganisationAndItsAddMenuOpensAddFriendNewGroupAndScan() {
        FragmentActivity home = (FragmentActivity) AppDriver.loginToHome();
        // TheRouter keeps the context of the JVM's first test: navigation goes through this test's app
        InnerTheRouterContentProviderKt.setContext(RuntimeEnvironment.getApplication());
        AppDriver.contactsTab(home);
        View tab = AppDriver.fragment(home, PagerSlidingTab3Fragment.class).getView();
        assertTrue(AppDriver.tapText(tab, "组织机构"));
        AppDriver.run(1000);
        assertEquals(1, ((ViewPager) tab.findViewById(com.ef.mobilecomps.R.id.view_pager)).getCurrentItem());
        assertTrue(AppDriver.fragment(home, OrganizationFragment.class) != null);

        View add = tab.findViewById(com.ef.mobilecomps.R.id.iv_right);
        add.performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        menu.getContentView().findViewById(com.ef.mobilecomps.R.id.re_addfriends).performClick();
        assertFalse(menu.isShowing());
        assertTrue(AppDriver.next(5_000) instanceof AddFriendsOneActivity);
        add.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(com.ef.mobilecomps.R.id.re_chatroom).performClick();
        assertTrue(AppDriver.next(5_000) instanceof CreatChatRoomActivity);
        add.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(com.ef.mobilecomps.R.id.re_saoyisao).performClick();
        assertEquals(MipcaActivityCapture.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Each of home's tabs opens the screen its registry entry names; none is the chat
     * fragment, to which home gives no partner (it would show group 1's empty chat, "1(0)").
     */
    @Test
    public void eachHomeTabOpensItsScreen() {
        TabBottomActivity home = (TabBottomActivity) AppDriver.loginToHome();
        for (int i = 0; i < home.mainMenuList.size(); i++) {
            home.bottomNavigationView.getNavigationItemView(i).performClick();
            AppDriver.run(1_000);
            String shown = home.getCurrentFragment().getClass().getName();
            // a tab with sub-tabs (通讯录, 基站) shows them in the tab container
            String named = home.mainMenuList.get(i).getString("AndroidShow", "");
            assertEquals(named.isEmpty() ? PagerSlidingTab3Fragment.class.getName() : named, shown);
            assertFalse(shown, home.getCurrentFragment() instanceof com.ef.chat.ui.conversation.ConversationWithRecyclerviewFragment);
        }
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

    @Test
    public void menuGroupsAndTheirBannerOpenTheirEntries() {
        Activity home = AppDriver.loginToHome();
        assertTrue(AppDriver.tapText(home, "工作"));
        AppDriver.run(1500);
        assertTrue(AppDriver.tapText(home, "应用分组"));
        Activity groups = AppDriver.next(5_000);
        AppDriver.run(1500);
        assertTrue(AppDriver.describe(groups).contains("办公"));
        GridView grid = AppDriver.view(groups, "gv_work");
        assertEquals(2, grid.getCount());
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StationManagerActivity.class.getName(), started.getComponent().getClassName());

        Banner<?, ?> banner = AppDriver.view(groups, "banner");
        assertEquals(1, banner.getRealCount());
        assertTrue(new File(ResFileManager.IMAGE_DIR, "banner.png").isFile());
        ((RecyclerView) banner.getViewPager2().getChildAt(0)).getChildAt(0).performClick();
        started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommonTransformFragmentActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("banner_news", ((StubObject) started.getSerializableExtra("stubObject")).getID());
    }

    @Test
    public void bannerGridTabEntriesAreHostedInFragmentContainActivity() {
        Activity home = AppDriver.loginToHome();
        assertTrue(AppDriver.tapText(home, "工作"));
        AppDriver.run(1500);
        assertTrue(AppDriver.tapText(home, "常用"));
        AppDriver.run(1500);
        assertTrue(AppDriver.describe(home), AppDriver.tapText(home, "企业通讯录"));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FragmentContainActivity.class.getName(), started.getComponent().getClassName());

        // 更多应用 lists the tab's entries in MenuFragment over home; a row is hosted the same way
        assertTrue(AppDriver.tapText(home, "更多应用"));
        AppDriver.run(1500);
        ListView list = AppDriver.view(home, "menulist");
        assertEquals(1, list.getCount()); // the menuMore entry itself, last, is not listed
        assertEquals("企业通讯录", ((StubObject) list.getItemAtPosition(0)).getCaption());
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity host = AppDriver.next(5_000);
        assertTrue(String.valueOf(host), host instanceof FragmentContainActivity);
        AppDriver.run(1000);
        assertTrue(((FragmentActivity) host).getSupportFragmentManager()
                .findFragmentById(com.ef.mobilecomps.R.id.fragment_contains) instanceof ContactsFragment);
    }
}
