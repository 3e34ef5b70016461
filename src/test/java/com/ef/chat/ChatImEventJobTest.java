package com.ef.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.ef.chat.activity.NewFriendsActivity;
import com.ef.chat.manager.IMEventManager;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.core.manager.JFMessageManager;
import com.ef.imsdklib.message.model.User;
import com.jaltatec.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.List;

/**
 * Contacts and the IM notifications: with the app's IM event manager registered (as the message
 * service does), a friend request pushed by the IM server shows a notification that opens the new
 * friends list, and a refusal of my own request shows who refused it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatImEventJobTest {
    private static final int ME = 1001;
    private static final int FRIEND = 2002;

    @Before
    public void setUp() {
        // the IM part logged in; no IM server answers at this address
        AppDriver.imLogin(ME, "secret", "http://127.0.0.1:9");
        User friend = new User();
        friend.setId(FRIEND);
        friend.setNickName("张三");
        friend.setAvatar("");
        IMSDKManager.getIMUserManager().insertOrUpdateUser(friend);
        IMEventManager.getInstance().register();
    }

    @After
    public void tearDown() {
        IMEventManager.getInstance().unregister();
        IMSDKManager.getInstance().unInitSdk();
        JFMessageManager.release();
    }

    @Test
    public void friendRequestShowsANotificationThatOpensNewFriends() throws Exception {
        AppDriver.receiveImCommand(ME, "{\"CMD\":\"applyAddFriend\",\"friendUserId\":" + FRIEND + ",\"leaveMessage\":\"我是张三\"}");

        Notification shown = waitForNotification();
        assertEquals(NewFriendsActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void refusalOfMyRequestNamesWhoRefused() throws Exception {
        AppDriver.receiveImCommand(ME, "{\"CMD\":\"rejectAddFriend\",\"rejectUserId\":" + FRIEND + ",\"applyUserId\":" + ME
                + ",\"leaveMessage\":\"\"}");

        Notification shown = waitForNotification();
        assertEquals("张三拒绝了您的好友请求", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("对方拒绝了您的好友请求", shown.extras.getString(Notification.EXTRA_TEXT));
    }

    private static Notification waitForNotification() {
        ShadowNotificationManager notifications = shadowOf((NotificationManager) RuntimeEnvironment
                .getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
        assertTrue(AppDriver.waitFor(() -> notifications.size() > 0));
        List<Notification> all = notifications.getAllNotifications();
        return all.get(all.size() - 1);
    }
}
