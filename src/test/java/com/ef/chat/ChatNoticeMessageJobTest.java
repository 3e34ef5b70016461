package com.ef.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.ef.chat.activity.NotificationMessageEditActivity;
import com.ef.imsdklib.message.core.manager.JFMessageManager;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.imsdklib.IMRelationsJobTest;
import com.jaltatec.AppDriver;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * A notice message, from the app's start: in the group chat the chat menu's notice
 * entry (the resource package's chatGroup menu) opens the notice page; a notice without its
 * picture is refused, and with a picture, titles and a link it is uploaded and sent into the
 * group as a notice message (child type 23).
 */
@RunWith(RobolectricTestRunner.class)
public class ChatNoticeMessageJobTest {
    private static final int GROUP = 20001;

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void noticeComposedFromTheGroupMenuIsSent() throws Exception {
        Activity chat = AppDriver.openChat(IMRelationsJobTest.loginWithIm(), "安全监督群");
        AppDriver.tapChatMenuItem(chat, "通知");
        Activity edit = AppDriver.next(5000);
        assertTrue(String.valueOf(edit), edit instanceof NotificationMessageEditActivity);

        AppDriver.type(edit, "tv_top_title", "安全月启动");
        AppDriver.type(edit, "tv_bottom_title", "活动安排");
        AppDriver.type(edit, "et_web_url", "http://127.0.0.1:18080/notice/2026-12");
        AppDriver.tap(edit, "but_enter");
        AppDriver.run(300);
        assertEquals("图片不能为空", ShadowToast.getTextOfLatestToast());

        Bitmap bitmap = Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        shadowOf(edit).callOnActivityResult(40, Activity.RESULT_OK, AppDriver.photoWallResult(edit, "banner.png", bitmap));
        AppDriver.tap(edit, "but_enter");
        AppDriver.run(4000);
        assertTrue(edit.isFinishing());

        List<IMStruct002> messages = JFMessageManager.getInstance().getMessageList(GROUP, IMStruct002.TO_USER_TYPE_GROUP);
        IMStruct002 sent = messages.get(messages.size() - 1);
        assertEquals(23, (int) sent.getMessageChildType());
        JSONObject body = new JSONObject(new String(sent.getBody(), StandardCharsets.UTF_8));
        assertEquals("安全月启动", body.getString("imageTitle"));
        assertEquals("http://127.0.0.1:18080/notice/2026-12", body.getString("webUrl"));
        try (InputStream in = new URL(body.getString("imageUrl")).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
    }

    /** The notice page's back arrow closes it. */
    @Test
    public void noticePagesBackArrowClosesIt() {
        Activity chat = AppDriver.openChat(IMRelationsJobTest.loginWithIm(), "安全监督群");
        AppDriver.tapChatMenuItem(chat, "通知");
        Activity edit = AppDriver.next(5000);
        assertTrue(String.valueOf(edit), edit instanceof NotificationMessageEditActivity);
        AppDriver.tap(edit, "iv_back");
        assertTrue(edit.isFinishing());
    }
}
