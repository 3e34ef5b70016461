package com.ef.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.ef.chat.activity.GaoDeLocationItemDetailActivity;
import com.ef.chat.item.LocationMapItem;
import com.ef.chat.struct.StructFactory;
import com.ef.map.MapUtils;
import android.provider.MediaStore;
import android.widget.EditText;

import com.ef.frame.activity.EFTransformFragmentActivity;
import com.ef.frame.bean.FilterBean;
import com.ef.chat.input.ChatInputView;
import com.ef.view.ScreenShotDialog;
import com.jaltatec.AppDriver;
import com.jaltatec.TestMediaStore;
import com.ef.imsdklib.IMRelationsJobTest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;

import server.StubServer;

/**
 * Shell tools: the system-screenshot prompt over home, navigating to a place with a map app
 * and the message filter of the chat container, which an app account's title menu opens;
 * an app account's menu entry opening its page.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellToolsJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void screenshotTakenOverHomeOffersToShareIt() {
        TestMediaStore.hold();
        Activity home = AppDriver.loginToHome();
        AppDriver.run(500);

        TestMediaStore.files.add(new File("/sdcard/Pictures/Screenshots/Screenshot_20261215.png"));
        home.getContentResolver().notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
        AppDriver.run(300);

        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(prompt), prompt instanceof ScreenShotDialog && prompt.isShowing());
    }

    /**
     * The account's chat (its 通知 tab's title menu) holds its published card and two
     * messages of mine; 筛选 with a keyword leaves the one holding it, 取消 brings all back.
     */
    @Test
    public void messageFilterShowsTheMatchingMessages() throws Exception {
        Activity home = IMRelationsJobTest.loginWithIm();
        AppDriver.run(2000);
        // the account's back office publishes its articles (one card)
        assertTrue(new String(AppDriver.fetch("POST", "http://127.0.0.1:" + StubServer.DEFAULT_PORT
                + "/IMServer/public/publish", "publicId=30001"), StandardCharsets.UTF_8).contains("success"));
        Activity account = AppDriver.appAccount(home, "安全通知");
        // the notice tab's title menu (menuType menuMessage) opens the account's chat in the container
        assertTrue(AppDriver.describe(account), titleMenu(account.getWindow().getDecorView(), "通知"));
        Activity chat = AppDriver.next(5_000);
        assertTrue(String.valueOf(chat), chat instanceof EFTransformFragmentActivity);
        AppDriver.run(1000);
        for (String text : new String[] {"消防通道已清理", "收到"}) {
            ((ChatInputView) AppDriver.view(chat, "chat_input_view")).getInputView().setText(text);
            AppDriver.tap(chat, "btn_chat_send");
            AppDriver.run(1000);
        }
        // all three shown
        RecyclerView messages = AppDriver.view(chat, "chatListView");
        assertEquals(AppDriver.describe(chat), 3, messages.getAdapter().getItemCount());

        // the title's 筛选, shown beside the chat's name
        android.view.View filterButton = ((EFTransformFragmentActivity) chat).getEFTitleView().getFilterImageView();
        assertTrue(filterButton.isShown());
        filterButton.performClick();
        AppDriver.run(300);
        Dialog filter = ShadowDialog.getLatestDialog();
        ((EditText) filter.findViewById(com.ef.mobilemanager.R.id.et_serach)).setText("消防");
        assertTrue(AppDriver.tapText(filter.getWindow().getDecorView(), "搜索"));
        AppDriver.run(500);
        String shown = AppDriver.describe(chat);
        assertEquals(shown, 1, messages.getAdapter().getItemCount());
        assertTrue(shown, shown.contains("消防通道已清理") && !shown.contains("收到") && !shown.contains("冬季施工防火通知"));

        filterButton.performClick();
        AppDriver.run(300);
        assertTrue(AppDriver.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消"));
        AppDriver.run(500);
        assertEquals(AppDriver.describe(chat), 3, messages.getAdapter().getItemCount());
        assertTrue(AppDriver.describe(chat), AppDriver.describe(chat).contains("冬季施工防火通知"));
    }

    /** The filter open while the account's chat turns with the phone still filters that chat. */
    @Test
    public void messageFilterMadeAnewWithTheChatFiltersThatChat() {
        Activity account = AppDriver.appAccount(AppDriver.loginToHome(), "安全通知");
        assertTrue(AppDriver.describe(account), titleMenu(account.getWindow().getDecorView(), "通知"));
        Activity chat = AppDriver.next(5_000);
        AppDriver.run(1000);
        ((EFTransformFragmentActivity) chat).getEFTitleView().getFilterImageView().performClick();
        AppDriver.run(300);

        chat.recreate();
        AppDriver.run(1500);
        Dialog filter = ShadowDialog.getLatestDialog();
        ((EditText) filter.findViewById(com.ef.mobilemanager.R.id.et_serach)).setText("消防");
        FilterSubscriber chatFilter = new FilterSubscriber();
        EventBus.getDefault().register(chatFilter);
        try {
            assertTrue(AppDriver.tapText(filter.getWindow().getDecorView(), "搜索"));
        } finally {
            EventBus.getDefault().unregister(chatFilter);
        }
        assertTrue(chatFilter.sql, chatFilter.sql.contains("toUserId=30001 and"));
    }

    public static class FilterSubscriber {
        String sql;

        @Subscribe
        public void onEvent(FilterBean filter) {
            sql = filter.content;
        }
    }

    /** The 表单 tab's title menu (menuType menu) lists its entries; one opens its page with its form. */
    @Test
    public void titleMenuEntryOpensItsPage() {
        Activity account = AppDriver.appAccount(AppDriver.loginToHome(), "安全通知");
        assertTrue(AppDriver.tapText(account, "表单"));
        AppDriver.run(500);
        assertTrue(AppDriver.describe(account), titleMenu(account.getWindow().getDecorView(), "表单"));
        android.widget.ListView entries = AppDriver.find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(),
                android.widget.ListView.class);
        AppDriver.layout(entries, 1000);
        assertTrue(AppDriver.clickRow(entries, "请假单"));
        Activity page = AppDriver.next(5_000);
        assertTrue(String.valueOf(page), page instanceof EFTransformFragmentActivity);
        AppDriver.shows(page, "请假人", "请假天数");
    }

    /** Taps the menu at the end of the tab's title row, the one titled caption. */
    private static boolean titleMenu(android.view.View view, String caption) {
        if (view instanceof android.widget.TextView && caption.contentEquals(((android.widget.TextView) view).getText())
                && view.getParent() instanceof android.widget.LinearLayout) {
            android.view.ViewGroup row = (android.view.ViewGroup) view.getParent();
            android.view.View menu = row.getChildAt(row.getChildCount() - 1);
            if (menu instanceof android.widget.ImageView && menu.hasOnClickListeners()) {
                return menu.performClick();
            }
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (titleMenu(((android.view.ViewGroup) view).getChildAt(i), caption)) return true;
            }
        }
        return false;
    }

    @Test
    public void navigationToAPlaceOpensTheChosenMapApp() {
        Activity home = AppDriver.loginToHome();
        PackageInfo baidu = new PackageInfo();
        baidu.packageName = MapUtils.MAP_TYPE_BAIDU;
        baidu.applicationInfo = new ApplicationInfo();
        baidu.applicationInfo.packageName = MapUtils.MAP_TYPE_BAIDU;
        shadowOf(home.getPackageManager()).installPackage(baidu);
        // a location message in a chat opens the place (the message from the chat menu: ChatLocationJobTest)
        LocationMapItem message = new LocationMapItem(home);
        message.setIMStruct002(StructFactory.getInstance().createLocationStruct("", "",
                "{\"name\":\"项目部\",\"address\":\"济南\",\"latitude\":\"36.651216\",\"longitude\":\"117.120095\"}", (byte) 0));
        message.performClick();
        Activity map = AppDriver.next(5_000);
        assertTrue(String.valueOf(map), map instanceof GaoDeLocationItemDetailActivity);
        AppDriver.tap(map, "ll_dest_location");
        AppDriver.run(300);

        Dialog apps = ShadowDialog.getLatestDialog();
        RecyclerView list = apps.findViewById(com.ef.mobilecomps.R.id.rv_list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(AppDriver.tapText(map, "百度地图"));
        Intent route = shadowOf(map).getNextStartedActivity();
        assertTrue(route.getDataString(), route.getDataString().startsWith(
                "baidumap://map/direction?destination=36.651216,117.120095&coord_type=gcj02&mode=driving"));
    }
}
