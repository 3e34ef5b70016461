package com.ef.chat.ui.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;

import androidx.recyclerview.widget.RecyclerView;

import com.ef.chat.item.ImageMessageItem;
import com.jaltatec.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The chat's picture viewer, in a JVM of its own: after ConversationJobTest's other tests in one
 * JVM the tapped picture had no click listener and opened no viewer. JFMessageItemManager keeps its
 * pool of message items static, cleared only when a chat closes (ChatListManager.release); the tests
 * close no chat, so a later test's chat reuses items built and rebound by earlier tests' chats.
 * The set-up is ConversationJobTest's.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatPictureViewerJobTest {
    private final ConversationJobTest conversation = new ConversationJobTest();

    @BeforeClass
    public static void startServer() throws Exception {
        ConversationJobTest.startServer();
    }

    @Before
    public void setUp() throws Exception {
        conversation.setUp();
    }

    @After
    public void tearDown() {
        conversation.tearDown();
    }

    /** A tapped picture of the chat opens the viewer at it, which pages through the chat's pictures. */
    @Test
    public void tappedPictureOpensTheViewerOverTheChatsPictures() throws Exception {
        Activity chat = ConversationJobTest.openChat("王五");
        ConversationJobTest.sendPicture(chat, Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        ConversationJobTest.sendPicture(chat, Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888));
        RecyclerView messages = AppDriver.view(chat, "chatListView");
        ImageMessageItem picture = AppDriver.find(messages.getChildAt(messages.getChildCount() - 1), ImageMessageItem.class);
        picture.performClick();
        AppDriver.run(500);
        androidx.viewpager2.widget.ViewPager2 pages = AppDriver.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                androidx.viewpager2.widget.ViewPager2.class);
        // the chat's pictures, earlier tests' included: the viewer opens at the newest
        int count = pages.getAdapter().getItemCount();
        assertTrue(count >= 2);
        assertEquals(count - 1, pages.getCurrentItem());
        assertTrue(AppDriver.describe(chat), AppDriver.describe(chat).contains(count + "/" + count));
        pages.setCurrentItem(0, false);
        AppDriver.run(300);
        assertTrue(AppDriver.describe(chat), AppDriver.describe(chat).contains("1/" + count));
    }
}
