package com.ef.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.ef.chat.emoji.widget.EmoticonsEditText;
import com.ef.chat.utils.TextFormatMessageUtil;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.core.manager.JFMessageManager;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.jaltatec.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 5.1's rules (the text reaching the friend through the chat is ConversationJobTest's): a
 * member mentioned with "@" in a group chat gets the message flagged as mentioning them; plain
 * text is no mention, and a body that is not JSON shows as it is.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTextMessageJobTest {
    private static final int ME = 1001;
    private static final int FRIEND = 2002;
    private static final int GROUP = 5;

    @Before
    public void setUp() {
        // the IM part logged in; no IM server answers at this address
        AppDriver.imLogin(ME, "secret", "http://127.0.0.1:9");
    }

    @After
    public void tearDown() {
        IMSDKManager.getInstance().unInitSdk();
    }

    @Test
    public void mentionInGroupChatFlagsTheMentionedMember() throws Exception {
        SpannableStringBuilder typed = new SpannableStringBuilder("@李四 下午三点开会");
        typed.setSpan(new EmoticonsEditText.AtUserSpan(ME), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        assertTrue(TextFormatMessageUtil.editTextHasAt(typed));

        // sent by FRIEND into the group, mentioning ME
        IMStruct002 sent = TextFormatMessageUtil.getSendTextImStruct(typed, IMStruct002.TO_USER_TYPE_GROUP);
        IMStruct002 received = frame(sent, FRIEND, GROUP, IMStruct002.TO_USER_TYPE_GROUP);
        assertTrue(TextFormatMessageUtil.checkHasAtMe(received));
        assertEquals("@李四 下午三点开会", TextFormatMessageUtil.disposeJsonTextMessage(received));

        JFMessageManager.getInstance().messageReceive(received);
        assertTrue(AppDriver.waitFor(() -> JFMessageManager.getInstance().getHasAtMeMessage(GROUP, IMStruct002.TO_USER_TYPE_GROUP)));
    }

    @Test
    public void plainTextIsNotAMentionAndNonJsonBodiesShowAsTheyAre() {
        SpannableStringBuilder typed = new SpannableStringBuilder("@所有人 看公告");
        assertFalse(TextFormatMessageUtil.editTextHasAt(typed));
        IMStruct002 sent = TextFormatMessageUtil.getSendTextImStruct(typed, IMStruct002.TO_USER_TYPE_GROUP);
        assertFalse(TextFormatMessageUtil.checkHasAtMe(frame(sent, FRIEND, GROUP, IMStruct002.TO_USER_TYPE_GROUP)));

        IMStruct002 legacy = new IMStruct002();
        legacy.setMessageChildType((short) 11);
        legacy.setMessage("不是JSON的旧消息");
        assertEquals("不是JSON的旧消息", TextFormatMessageUtil.disposeJsonTextMessage(legacy));
    }

    /** The message as the receiving device gets it: addressed, numbered and timed by the server. */
    private static IMStruct002 frame(IMStruct002 sent, int from, int to, byte toUserType) {
        IMStruct002 frame = new IMStruct002();
        frame.setVersion((short) 1);
        frame.setFromUserId(from);
        frame.setToUserId(to);
        frame.setTime(System.currentTimeMillis());
        frame.setServerTime(System.currentTimeMillis());
        frame.setMsgId(31);
        frame.setToUserType(toUserType);
        frame.setMessageChildType(sent.getMessageChildType());
        frame.setBody(sent.getBody());
        frame.setPUserId(0);
        return frame;
    }
}
