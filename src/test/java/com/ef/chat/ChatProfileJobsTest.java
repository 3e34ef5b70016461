package com.ef.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.ef.chat.activity.AlterPassWordByRestFulActivity;
import com.ef.chat.activity.ChatSingleSettingActivity;
import com.ef.chat.activity.MyUserInfoActivity;
import com.ef.chat.activity.UpdatePersonalInfoActivity;
import com.ef.chat.activity.UserInfoActivity;
import com.ef.chat.activity.UserRemarkActivity;
import com.ef.imsdklib.IMRelationsJobTest;
import com.ef.imsdklib.message.core.manager.JFMessageManager;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.jaltatec.AppDriver;
import com.jaltatec.constant.EnvironmentVariable;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The chat's profiles, reached from home after the seeded user 张三 has logged in:
 * a friend's profile shows the friend, and a remark set from its menu is kept by the IM
 * server and shown as the friend's name; the user's own signature edited from their
 * profile is shown there, and the password changed there is the one the next login takes;
 * a friend's chat put on top and cleared from its settings.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the password test runs last: later logins would need the new one
public class ChatProfileJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }


    /** The single chat's settings put the chat on top at the IM server and clear its messages. */
    @Test
    public void friendsChatIsPutOnTopAndCleared() {
        Activity profile = friendsProfile(IMRelationsJobTest.loginWithIm());
        AppDriver.tap(profile, "btn_sendmsg");
        Activity chat = AppDriver.next(5000);
        AppDriver.run(1000);
        JFMessageManager.getInstance().messageReceive(AppDriver.imMessage(10002, 10001, IMStruct002.TO_USER_TYPE_PERSONAL, 0, "{\"text\":\"收到\"}"));
        assertTrue(AppDriver.waitFor(() -> !JFMessageManager.getInstance().getMessageList(10002, IMStruct002.TO_USER_TYPE_PERSONAL).isEmpty()));
        AppDriver.tap(chat, "iv_setting");
        Activity settings = AppDriver.next(5000);
        assertTrue(String.valueOf(settings), settings instanceof ChatSingleSettingActivity);
        AppDriver.run(1500);
        AppDriver.tap(settings, "switch_top");
        AppDriver.run(2000);
        com.google.gson.JsonObject contacts = AppDriver.store().find("contacts", "userId", "zhangsan");
        assertEquals("1", server.Store.str(contacts.getAsJsonObject("settings").getAsJsonObject("lisi"), "isTop"));
        AppDriver.tap(settings, "re_clear");
        AppDriver.run(2500);
        assertTrue(JFMessageManager.getInstance().getMessageList(10002, IMStruct002.TO_USER_TYPE_PERSONAL).isEmpty());
    }

    /** A friend's profile; the friend's 基地ID is their own wallet address (the settings show it: isShowWalletAddress). */
    @Test
    public void friendsProfileTakesARemark() {
        Activity home = IMRelationsJobTest.loginWithIm();
        Activity profile = friendsProfile(home);
        String shown = AppDriver.describe(profile);
        assertTrue(shown, shown.contains("李四") && shown.contains("10002"));
        assertTrue(shown, shown.contains("基地ID") && shown.contains(server.Store.str(AppDriver.store().user("lisi"), "ethAddress")));

        AppDriver.tap(profile, "iv_detail");
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(AppDriver.tapText(menu, "设置备注"));
        Activity remark = AppDriver.next(5000);
        assertTrue(String.valueOf(remark), remark instanceof UserRemarkActivity);
        AppDriver.type(remark, "et_usernick", "李工");
        AppDriver.tap(remark, "tv_save");
        AppDriver.run(2000);
        assertEquals("修改备注成功", ShadowToast.getTextOfLatestToast());
        assertTrue(remark.isFinishing());

        Activity again = friendsProfile(home);
        assertEquals("李工", AppDriver.<TextView>view(again, "tv_name").getText().toString());
    }

    @Test
    public void ownSignatureAndPasswordAreChangedFromMyProfile() {
        Activity home = IMRelationsJobTest.loginWithIm();
        assertTrue(AppDriver.tapText(home, "我的"));
        AppDriver.run(1000);
        Activity mine = myProfile(home);
        AppDriver.tap(mine, "re_sign");
        Activity edit = AppDriver.next(5000);
        assertTrue(String.valueOf(edit), edit instanceof UpdatePersonalInfoActivity);
        AppDriver.type(edit, "et_nick", "安全第一");
        AppDriver.tap(edit, "tv_save");
        AppDriver.run(2000);
        assertEquals("修改签名成功", ShadowToast.getTextOfLatestToast());
        mine = myProfile(home);
        assertEquals("安全第一", AppDriver.<TextView>view(mine, "tv_sign").getText().toString());

        AppDriver.tap(mine, "re_alterpassword");
        Activity password = AppDriver.next(5000);
        assertTrue(String.valueOf(password), password instanceof AlterPassWordByRestFulActivity);
        AppDriver.type(password, "et_oldpassword", "Wrong123");
        AppDriver.type(password, "et_password", "Zs654321");
        AppDriver.type(password, "et_password_corfirm", "Zs654321");
        AppDriver.tap(password, "btn_enter");
        AppDriver.run(2000);
        assertTrue(!password.isFinishing());
        AppDriver.type(password, "et_oldpassword", "Zs123456");
        AppDriver.tap(password, "btn_enter");
        AppDriver.run(2000);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("Zs654321", EnvironmentVariable.getPassword());
        assertEquals("Zs654321", server.Store.str(AppDriver.store().user("zhangsan"), "password"));
    }

    /** 通讯录, then 李四's row: his profile. */
    private static Activity friendsProfile(Activity home) {
        assertTrue(AppDriver.clickRow(AppDriver.contactsTab(home), "李四"));
        Activity profile = AppDriver.next(5000);
        assertTrue(String.valueOf(profile), profile instanceof UserInfoActivity);
        AppDriver.run(2000);
        return profile;
    }

    /** 我的 tab's profile card: the user's own profile. */
    private static Activity myProfile(Activity home) {
        AppDriver.tap(home, "re_myinfo");
        Activity mine = AppDriver.next(5000);
        assertTrue(String.valueOf(mine), mine instanceof MyUserInfoActivity);
        AppDriver.run(1000);
        return mine;
    }
}
