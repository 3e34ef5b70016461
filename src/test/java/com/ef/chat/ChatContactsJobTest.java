package com.ef.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ef.chat.activity.ChatLocalSearchActivity;
import com.ef.chat.activity.ChatRoomActivity;
import com.ef.chat.activity.CreatChatRoomActivity;
import com.ef.chat.ui.conversation.ConversationActivity;
import com.jaltatec.AppDriver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import server.StubServer;

/**
 * The 通讯录 tab and what it leads to, driven from home as the seeded user 张三 (friends 李四 and 王五,
 * member of 安全监督群): contacts from the IM server under their letters, my group
 * list, local search of contacts and groups, and a new group made through the
 * screens (its chat opens with the invitation notice, the server holds it and its members get it in their
 * group lists).
 */
@RunWith(RobolectricTestRunner.class)
public class ChatContactsJobTest {

    @BeforeClass
    public static void server() throws Exception {
        // a two-core phone's Dispatchers.Default: two threads (the contacts' sync must not wait on them)
        System.setProperty("kotlinx.coroutines.scheduler.core.pool.size", "2");
        AppDriver.startServer();
    }

    @Test
    public void contactsTabListsTheFriendsUnderTheirLettersAndOpensOne() {
        Activity home = AppDriver.loginToHome();
        ListView contacts = AppDriver.contactsTab(home);
        String shown = AppDriver.describe(home);
        int fixedRows = shown.indexOf("群通知");
        int li = shown.indexOf("AppCompatTextView: L\n  AppCompatTextView: 李四");
        int wang = shown.indexOf("AppCompatTextView: W\n  AppCompatTextView: 王五");
        assertTrue(shown, fixedRows > 0 && li > fixedRows && wang > li);

        assertTrue(AppDriver.clickRow(contacts, "李四"));
        Activity profile = AppDriver.next(5_000);
        AppDriver.run(1_000);
        assertTrue(AppDriver.describe(profile), AppDriver.describe(profile).contains("李四"));
    }

    @Test
    public void groupChatRowListsMyGroupsAndOpensOne() {
        assertTrue(AppDriver.clickRow(AppDriver.contactsTab(AppDriver.loginToHome()), "群聊"));
        Activity rooms = AppDriver.next(5_000);
        AppDriver.run(1_000);
        assertTrue(String.valueOf(rooms), rooms instanceof ChatRoomActivity);
        // the search field, tapped (focused) and typed in, keeps the matching group
        assertTrue(AppDriver.view(rooms, "filter_edit").requestFocus());
        AppDriver.type(rooms, "filter_edit", "安全");

        assertTrue(AppDriver.clickRow(AppDriver.view(rooms, "groupListView"), "安全监督群"));
        Activity chat = AppDriver.next(5_000);
        assertTrue(String.valueOf(chat), chat instanceof ConversationActivity);
        assertEquals(20001, chat.getIntent().getIntExtra("id", 0));
    }

    /** Adding a group: 添加's group search finds the group on the IM server and opens its page. */
    @Test
    public void groupFoundBySearchOpensItsPage() {
        searchGroups("安全监督");
        Activity group = AppDriver.page(com.ef.chat.activity.AddGroupUserInfoActivity.class, "安全监督群", "20001");
        assertEquals(20001, group.getIntent().getIntExtra("id", 0));
    }

    /** Applying to join: 李四's new group, found by 张三's group search, gets his application from its page's 申请加入. */
    @Test
    public void applicationToJoinAGroupFromItsPageReachesTheServer() throws Exception {
        String im = "http://127.0.0.1:" + StubServer.DEFAULT_PORT + "/IMServer/group/";
        int groupId = 0;
        for (String name : new String[] {"防汛值班群", "防汛物资群"}) {
            groupId = Math.max(groupId, AppDriver.json("POST", im + "createGroup", "userId=10002&passWord=im10002&groupName="
                    + URLEncoder.encode(name, StandardCharsets.UTF_8)).getAsJsonObject("group").get("groupId").getAsInt());
        }
        Activity search = searchGroups("防汛");
        // two groups found: the list (a single one opens its page marked as joined once the search has stored it)
        AppDriver.shows(search, "防汛值班群", "防汛物资群");
        assertTrue(AppDriver.clickRow(AppDriver.view(search, "listView_addfriend"), "群名称：防汛物资群"));
        AppDriver.tap(AppDriver.page(com.ef.chat.activity.AddGroupUserInfoActivity.class, "防汛物资群", "申请加入"), "btn_exit_grp");

        Activity verify = AppDriver.page(com.ef.chat.activity.AddUserOrGroupVerifyActivity.class, "取消", "发送");
        AppDriver.type(verify, "et_addgroup", "我是张三");
        AppDriver.tap(verify, "tv_save");
        assertTrue(AppDriver.waitFor(verify::isFinishing));
        // the owner finds the application on the server (refusing one that isn't there fails)
        assertEquals("success", AppDriver.json("POST", im + "rejectAddUserToGroup",
                "userId=10002&passWord=im10002&groupId=" + groupId + "&applyUserId=10001").get("result").getAsString());
    }

    @Test
    public void localSearchFindsContactsAndGroupsAndOpensTheChat() {
        Activity home = AppDriver.loginToHome();
        AppDriver.contactsTab(home);
        AppDriver.tap(home, "filter_edit");
        Activity search = AppDriver.next(5_000);
        assertTrue(String.valueOf(search), search instanceof ChatLocalSearchActivity);

        AppDriver.type(search, "et_search", "李");
        AppDriver.run(500);
        String found = AppDriver.describe(search);
        assertTrue(found, found.contains("联系人") && found.contains("李四(昵称李四)") && !found.contains("安全监督群"));
        AppDriver.type(search, "et_search", "安全");
        AppDriver.run(500);
        found = AppDriver.describe(search);
        assertTrue(found, found.contains("安全监督群") && found.contains("群号20001") && !found.contains("李四"));

        assertTrue(AppDriver.tapText(search, "安全监督群"));
        Activity chat = AppDriver.next(5_000);
        assertTrue(String.valueOf(chat), chat instanceof ConversationActivity);
        assertEquals(20001, chat.getIntent().getIntExtra("id", 0));
        assertTrue(search.isFinishing());
    }

    @Test
    public void newGroupFromTheGroupListIsMadeOnTheServerForItsMembers() throws Exception {
        // home's add menu opening this page is HomeMenuJobsTest's: here the group list's add button does
        assertTrue(AppDriver.clickRow(AppDriver.contactsTab(AppDriver.loginToHome()), "群聊"));
        Activity rooms = AppDriver.next(5_000);
        AppDriver.tap(rooms, "iv_add");
        Activity create = AppDriver.next(5_000);
        assertTrue(String.valueOf(create), create instanceof CreatChatRoomActivity);
        AppDriver.run(1_000);
        ListView friends = (ListView) ((ViewGroup) AppDriver.view(create, "country_lvcountry")).getChildAt(0);
        assertTrue(AppDriver.describe(create), AppDriver.clickRow(friends, "李四"));
        assertTrue(AppDriver.clickRow(friends, "王五"));
        assertEquals("确定(2)", AppDriver.<TextView>view(create, "tv_save").getText().toString());

        AppDriver.tap(create, "tv_save");
        Activity chat = AppDriver.next(20_000);
        assertTrue(String.valueOf(chat), chat instanceof ConversationActivity);
        AppDriver.run(1_000);
        String shown = AppDriver.describe(chat);
        assertTrue(shown, shown.contains("张三、李四、王五") && shown.contains("张三邀请李四、王五"));
        assertTrue(create.isFinishing());
        // 李四 reads his group list from the server: the new group is in it
        String lisiGroups = new String(AppDriver.fetch("GET", "http://127.0.0.1:" + StubServer.DEFAULT_PORT
                + "/IMServer/group/getGroupListByUserId?userId=10002&passWord=im10002", null), StandardCharsets.UTF_8);
        assertTrue(lisiGroups, lisiGroups.contains("\"groupId\":" + chat.getIntent().getIntExtra("id", 0))
                && lisiGroups.contains("张三、李四、王五"));
    }

    /** A new group with the picker's search box: 李四 picked, then 王五 found by typing 王 and picked; both are in the new group. */
    @Test
    public void friendsPickedBeforeAndAfterASearchAllJoinTheNewGroup() throws Exception {
        assertTrue(AppDriver.clickRow(AppDriver.contactsTab(AppDriver.loginToHome()), "群聊"));
        AppDriver.tap(AppDriver.next(5_000), "iv_add");
        Activity create = AppDriver.next(5_000);
        AppDriver.run(1_000);
        ListView friends = (ListView) ((ViewGroup) AppDriver.view(create, "country_lvcountry")).getChildAt(0);
        assertTrue(AppDriver.describe(create), AppDriver.clickRow(friends, "李四"));
        AppDriver.type(create, "filter_edit", "王");
        AppDriver.layout(create.getWindow().getDecorView(), 1920);
        assertTrue(AppDriver.describe(create), AppDriver.clickRow(friends, "王五"));
        assertEquals("确定(2)", AppDriver.<TextView>view(create, "tv_save").getText().toString());

        AppDriver.tap(create, "tv_save");
        Activity chat = AppDriver.next(20_000);
        assertTrue(String.valueOf(chat), chat instanceof ConversationActivity);
        String members = new String(AppDriver.fetch("GET", "http://127.0.0.1:" + StubServer.DEFAULT_PORT
                + "/IMServer/group/getUserListByGroupId?userId=10001&passWord=im10001&groupId="
                + chat.getIntent().getIntExtra("id", 0), null), StandardCharsets.UTF_8);
        assertTrue(members, members.contains("10002") && members.contains("10003"));
    }

    /** A new group from a friend's chat: its settings' add button lists the friends with 李四 in already; 王五, found by the search, is picked. */
    @Test
    public void friendFoundBySearchIsPickedForAGroupFromAChat() {
        Activity chat = AppDriver.openChat(AppDriver.loginToHome(), "李四");
        AppDriver.tap(chat, "iv_setting");
        Activity settings = AppDriver.next(5_000);
        AppDriver.run(1_500);
        AppDriver.tap(settings, "iv_avatar2");
        Activity create = AppDriver.next(5_000);
        assertTrue(String.valueOf(create), create instanceof CreatChatRoomActivity);
        AppDriver.run(1_000);
        AppDriver.type(create, "filter_edit", "王");
        AppDriver.run(500);
        ListView friends = (ListView) ((ViewGroup) AppDriver.view(create, "country_lvcountry")).getChildAt(0);
        assertTrue(AppDriver.describe(create), AppDriver.clickRow(friends, "王五"));
        // 李四 and 王五
        assertEquals("确定(2)", AppDriver.<TextView>view(create, "tv_save").getText().toString());
    }

    /** 通讯录 > 搜索更多 > 搜索群 from home, the word typed and searched: the search screen. */
    private static Activity searchGroups(String word) {
        Activity home = AppDriver.loginToHome();
        AppDriver.contactsTab(home);
        AppDriver.tap(home, "tv_search_more");
        AppDriver.tap(AppDriver.page(com.ef.chat.activity.AddFriendsOneActivity.class), "re_search_group");
        Activity search = AppDriver.page(com.ef.chat.activity.AddAllTypesFriends.class);
        AppDriver.type(search, "et_search", word);
        AppDriver.tap(search, "re_search");
        return search;
    }
}
