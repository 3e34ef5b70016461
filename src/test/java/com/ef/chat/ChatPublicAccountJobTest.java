package com.ef.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.ef.chat.activity.AddAllTypesFriends;
import com.ef.chat.activity.AddFriendsOneActivity;
import com.ef.chat.activity.AddPublicFriendInfoActivity;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.model.User;
import com.ef.imsdklib.IMRelationsJobTest;
import com.jaltatec.AppDriver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Adding public accounts, after the seeded user 张三 has logged in: from "add friends" (通讯录's
 * search-more link), the public account entry opens the search (through the chat's search route),
 * a keyword finds the account on the IM server, its page shows it, and following it there makes it one of the user's
 * public accounts again (the user unfollows it first).
 */
@RunWith(RobolectricTestRunner.class)
public class ChatPublicAccountJobTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void publicAccountFoundBySearchIsFollowed() {
        Activity home = IMRelationsJobTest.loginWithIm();
        AppDriver.run(1000);
        assertEquals("success", IMRelationsJobTest.answer(c -> IMSDKManager.getIMPublicManager().cancelAttentionPublic(30001, c)));

        AppDriver.contactsTab(home);
        AppDriver.tap(home, "tv_search_more");
        Activity add = AppDriver.next(5000);
        assertTrue(String.valueOf(add), add instanceof AddFriendsOneActivity);
        AppDriver.tap(add, "yingyonghao");
        Activity search = AppDriver.next(5000);
        assertTrue(String.valueOf(search), search instanceof AddAllTypesFriends);
        AppDriver.type(search, "et_search", "安全");
        AppDriver.tap(search, "re_search");
        Activity account = AppDriver.next(5000);
        assertTrue(String.valueOf(account), account instanceof AddPublicFriendInfoActivity);
        assertEquals("安全通知", AppDriver.<TextView>view(account, "iconname").getText().toString());
        assertTrue(AppDriver.<TextView>view(account, "tv_userid").getText().toString().endsWith("30001"));

        AppDriver.tap(account, "focus");
        AppDriver.run(2000);
        assertTrue(AppDriver.describe(account), AppDriver.describe(account).contains("申请已发送"));
        List<String> names = new ArrayList<>();
        for (Object p : (List<?>) IMRelationsJobTest.answer(c -> IMSDKManager.getIMPublicManager().requestPublicList(c))) {
            names.add(((User) p).getNickName());
        }
        assertEquals(List.of("安全通知"), names);
    }
}
