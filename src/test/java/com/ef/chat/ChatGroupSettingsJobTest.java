package com.ef.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ef.chat.activity.ChatGroupSettingActivity;
import com.ef.chat.activity.ChatGroupUserActivity;
import com.ef.chat.activity.GroupRecommendActivity;
import com.ef.chat.activity.SetWorkGroupActivity;
import com.ef.imsdklib.IMRelationsJobTest;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.jaltatec.AppDriver;
import com.jaltatec.constant.EnvironmentVariable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import server.Store;
import server.StubServer;

/**
 * The group's settings page as its owner has it: recommending a group (the owner writes the
 * recommendation and the IM server then hands the group out with it) and managing a group
 * (from the member list the owner removes a member, on the server and from the list); and the
 * user's work group, picked among the groups (工作 > 应用分组 > 工作群).
 */
@RunWith(RobolectricTestRunner.class)
public class ChatGroupSettingsJobTest {
    private static final int OWNER = 10001;
    private static final int GROUP = 20001;

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    /** From the app's start the owner 张三 opens the group chat, then its settings from the chat's title bar. */
    private static Activity ownerOpensTheSettings() {
        Activity chat = AppDriver.openChat(IMRelationsJobTest.loginWithIm(), "安全监督群");
        AppDriver.tap(chat, "iv_setting_group");
        Activity settings = AppDriver.next(5000);
        assertTrue(String.valueOf(settings), settings instanceof ChatGroupSettingActivity);
        AppDriver.run(1000);
        return settings;
    }

    @Test
    public void ownerSavesTheGroupsRecommendation() throws Exception {
        Activity settings = ownerOpensTheSettings();
        settings.findViewById(R.id.re_group_recommend).performClick();
        Intent open = shadowOf(settings).getNextStartedActivity();
        assertEquals(GroupRecommendActivity.class.getName(), open.getComponent().getClassName());

        Activity recommend = Robolectric.buildActivity(GroupRecommendActivity.class, open).setup().get();
        EditText input = recommend.findViewById(R.id.et_input);
        assertTrue(input.isEnabled());
        input.setText("欢迎各项目安全员加入");
        recommend.findViewById(com.ef.mobilecomps.R.id.tv_save).performClick();
        assertTrue(AppDriver.waitFor(recommend::isFinishing));
        assertTrue(server("group/getGroupByGroupId").contains("\"groupDesc\":\"欢迎各项目安全员加入\""));
    }

    @Test
    public void ownerRemovesAMemberFromTheMemberList() throws Exception {
        Activity settings = ownerOpensTheSettings();
        settings.findViewById(R.id.ll_groupUserlayout).performClick();
        Activity members = Robolectric.buildActivity(ChatGroupUserActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        RecyclerView list = members.findViewById(R.id.country_lvcountry);
        AppDriver.waitFor(() -> list.getAdapter().getItemCount() >= 3);
        int row = -1;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView name = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.title);
            if ("李四".contentEquals(name.getText())) row = i;
        }
        list.findViewHolderForAdapterPosition(row).itemView.performLongClick();
        // the owner is offered: make manager, remove from the group
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        AppDriver.waitFor(() -> list.getAdapter().getItemCount() != 3);
        assertEquals(2, list.getAdapter().getItemCount());
        String left = server("group/getUserListByGroupId");
        assertTrue(left.contains("10003") && !left.contains("10002"));
    }

    /** A group 张三 has just made has no key (未设置): its owner opens the key dialog and confirms it untouched; no key is set. */
    @Test
    public void keyDialogOfANewGroupStartsEmpty() throws Exception {
        assertTrue(AppDriver.clickRow(AppDriver.contactsTab(AppDriver.loginToHome()), "群聊"));
        AppDriver.tap(AppDriver.next(5_000), "iv_add");
        Activity create = AppDriver.next(5_000);
        AppDriver.run(1_000);
        ListView friends = (ListView) ((ViewGroup) AppDriver.view(create, "country_lvcountry")).getChildAt(0);
        assertTrue(AppDriver.clickRow(friends, "李四"));
        AppDriver.tap(create, "tv_save");
        Activity chat = AppDriver.next(20_000);
        AppDriver.run(1_000);
        AppDriver.tap(chat, "iv_setting_group");
        Activity settings = AppDriver.next(5000);
        assertTrue(String.valueOf(settings), settings instanceof ChatGroupSettingActivity);
        AppDriver.run(1000);
        assertEquals("未设置", AppDriver.<TextView>view(settings, "tv_group_english_name").getText().toString());

        AppDriver.tap(settings, "tv_group_english_name");
        assertEquals("", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.ed_name)).getText().toString());
        assertTrue(AppDriver.tapText(settings, "确定"));
        AppDriver.run(1000);
        assertEquals("未设置", AppDriver.<TextView>view(settings, "tv_group_english_name").getText().toString());
        String group = new String(AppDriver.fetch("GET", "http://127.0.0.1:" + StubServer.DEFAULT_PORT
                + "/IMServer/group/getGroupByGroupId?userId=" + OWNER + "&passWord=im" + OWNER + "&groupId="
                + chat.getIntent().getIntExtra("id", 0), null), java.nio.charset.StandardCharsets.UTF_8);
        assertTrue(group, group.contains("\"groupKey\":\"\""));
    }

    /** 工作 > 应用分组 > 工作群: with none set the page says so; a group picked from the list and confirmed becomes the user's work group. */
    @Test
    public void aPickedGroupBecomesTheWorkGroup() {
        Activity home = IMRelationsJobTest.loginWithIm();
        for (int i = 0; i < 100 && IMSDKManager.getIMGroupManager().queryMyGroupList().isEmpty(); i++) {
            AppDriver.run(200);
        }
        Activity page = AppDriver.groupEntry(home, "工作群");
        assertTrue(String.valueOf(page), page instanceof SetWorkGroupActivity);
        AppDriver.run(1000);
        AlertDialog notSet = null;
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            notSet = shown.isShowing() && shown instanceof AlertDialog ? (AlertDialog) shown : notSet;
        }
        assertEquals("未设置默认工作群", shadowOf(notSet).getMessage().toString());
        notSet.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.layout(page.getWindow().getDecorView(), 1920);
        assertTrue(AppDriver.describe(page), AppDriver.clickRow(AppDriver.view(page, "groupListView"), "安全监督群"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.run(300);
        assertEquals(String.valueOf(GROUP), EnvironmentVariable.getProperty(EnvironmentVariable.getUserID() + "workgroup"));
        assertEquals("安全监督群", ((TextView) AppDriver.view(page, "tv_name")).getText().toString());
        // the server keeps it (the setting setWorkGroup names its address) and the page says so
        assertTrue(AppDriver.toastText(), AppDriver.waitFor(() -> "设置成功".equals(AppDriver.toastText())));
        assertEquals(String.valueOf(GROUP), Store.str(AppDriver.store().find("users", "imUserId", EnvironmentVariable.getUserID()), "workGroupId"));
    }

    private static String server(String path) throws Exception {
        return new String(AppDriver.fetch("GET", "http://127.0.0.1:" + StubServer.DEFAULT_PORT + "/IMServer/" + path
                + "?userId=" + OWNER + "&passWord=im" + OWNER + "&groupId=" + GROUP, null), java.nio.charset.StandardCharsets.UTF_8);
    }
}
