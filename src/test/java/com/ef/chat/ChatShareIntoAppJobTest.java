package com.ef.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ef.chat.activity.MobileShareActivity;
import com.ef.chat.activity.MobileShareMainActivity;
import com.ef.chat.activity.SelectFriendActivity;
import com.ef.chat.utils.TextFormatMessageUtil;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.core.manager.JFMessageManager;
import com.ef.imsdklib.message.model.Conversation;
import com.ef.imsdklib.message.model.User;
import com.jaltatec.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


/**
 * Sharing into the app: text another app shares is shown on the share page; choosing a
 * friend and confirming sends it to that friend's chat as a text message.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatShareIntoAppJobTest {
    private static final int ME = 1001;
    private static final int FRIEND = 2002;
    private static final String SHARED = "明天上午九点安全例会";

    @Before
    public void setUp() {
        // the IM part logged in; no IM server answers at this address
        AppDriver.imLogin(ME, "secret", "http://127.0.0.1:9");
        User friend = new User();
        friend.setId(FRIEND);
        friend.setNickName("张三");
        friend.setReMark("张三");
        friend.setAvatar("");
        IMSDKManager.getIMUserManager().insertOrUpdateUser(friend);
    }

    @After
    public void tearDown() {
        IMSDKManager.getInstance().unInitSdk();
        JFMessageManager.release();
    }

    @Test
    public void sharedTextIsSentToTheChosenFriend() throws Exception {
        // the system share sheet opens the manifest's share target, whose "to a friend" opens the share page
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, SHARED)
                .setClass(RuntimeEnvironment.getApplication(), MobileShareMainActivity.class);
        Activity target = Robolectric.buildActivity(MobileShareMainActivity.class, share).setup().get();
        assertEquals(SHARED, ((TextView) target.findViewById(R.id.tv_title_text)).getText().toString());
        target.findViewById(R.id.ll_menu).performClick();
        Intent toFriend = shadowOf(target).getNextStartedActivity();
        assertEquals(MobileShareActivity.class.getName(), toFriend.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(MobileShareActivity.class, toFriend).setup().get();
        assertEquals(SHARED, ((TextView) page.findViewById(R.id.textview)).getText().toString());

        // "choose a friend" (the first row) opens the friend picker, which answers with the friend
        RecyclerView list = page.findViewById(R.id.recycleview);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_menu).performClick();
        Intent picker = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(SelectFriendActivity.class.getName(), picker.getComponent().getClassName());
        Activity friends = Robolectric.buildActivity(SelectFriendActivity.class, picker).setup().get();
        assertEquals(friends.getString(R.string.chat_choose_friend),
                ((TextView) friends.findViewById(R.id.tv_title)).getText().toString());
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("userId", FRIEND));
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_send).performClick();

        assertTrue(AppDriver.waitFor(() -> IMSDKManager.getIMConversationManager().queryConversation(FRIEND, (byte) 0) != null));
        Conversation chat = IMSDKManager.getIMConversationManager().queryConversation(FRIEND, (byte) 0);
        assertEquals(SHARED, TextFormatMessageUtil.disposeJsonTextMessage(chat.getStruct002()));
        assertTrue(ShadowDialog.getLatestDialog() != confirm);
    }
}
