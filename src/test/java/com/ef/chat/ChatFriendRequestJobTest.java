package com.ef.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.ef.chat.activity.AddRequestActivity;
import com.ef.chat.activity.NewFriendsActivity;
import com.ef.imsdklib.IMRelationsJobTest;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.jaltatec.AppDriver;
import com.jaltatec.constant.EnvironmentVariable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Friend requests: 赵六's request reaches 张三's 新的朋友 list (通讯录); its request page
 * shows agree and refuse; refusing it goes to the IM server and closes the page with the row's
 * position, and the row opens as refused when the list is opened again. A request that the server
 * no longer holds (refused on another device) leaves the page open.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatFriendRequestJobTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void refusingAPendingRequestClosesThePageWithItsPositionAndTheRowShowsIt() throws Exception {
        Activity home = requested();
        Activity page = open(newFriends(home), "赵六");
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_double_layout).getVisibility());
        int position = page.getIntent().getIntExtra("position", -1);

        page.findViewById(R.id.but_cancel).performClick();
        assertTrue(AppDriver.waitFor(page::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals(position, shadowOf(page).getResultIntent().getIntExtra("position", -1));

        Activity again = open(newFriends(home), "赵六");
        assertEquals(View.GONE, again.findViewById(R.id.ll_double_layout).getVisibility());
        assertEquals(again.getString(R.string.chat_refuse_this_request),
                ((TextView) again.findViewById(R.id.tv_bottom)).getText().toString());
    }

    @Test
    public void refusingARequestTheServerDoesNotHoldKeepsThePageOpen() throws Exception {
        Activity home = requested();
        // 张三 refuses 赵六 on another device
        assertEquals("success", im("user/rejectAddFriend", "userId=10001&passWord=im10001&friendUserId=10004"));
        Activity page = open(newFriends(home), "赵六");
        page.findViewById(R.id.but_cancel).performClick();
        assertFalse(AppDriver.waitFor(page::isFinishing));
    }

    /** 张三's home once 赵六's request has reached him. */
    private static Activity requested() throws Exception {
        Activity home = IMRelationsJobTest.loginWithIm();
        AppDriver.run(2000);
        assertEquals("success", im("user/applyAddFriend", "userId=10004&passWord=im10004&friendUserId=10001&leaveMessage="
                + URLEncoder.encode("我是赵六", StandardCharsets.UTF_8)));
        assertTrue(AppDriver.waitFor(() -> IMSDKManager.getIMNewFriendManager().queryUnReadCount() == 1));
        return home;
    }

    /** 通讯录's row 新的朋友: the page. */
    private static Activity newFriends(Activity home) {
        assertTrue(AppDriver.clickRow(AppDriver.contactsTab(home), "新的朋友"));
        Activity friends = AppDriver.next(5000);
        assertTrue(String.valueOf(friends), friends instanceof NewFriendsActivity);
        AppDriver.run(1000);
        return friends;
    }

    /** Taps the row of this applicant: its request page. */
    private static Activity open(Activity friends, String applicant) {
        AppDriver.layout(friends.getWindow().getDecorView(), 1920);
        assertTrue(AppDriver.describe(friends), AppDriver.tapText(friends, applicant));
        Activity page = AppDriver.next(5000);
        assertTrue(String.valueOf(page), page instanceof AddRequestActivity);
        return page;
    }

    private static String im(String path, String form) throws Exception {
        return AppDriver.json("POST", EnvironmentVariable.getProperty("IMBaseUrl") + "/IMServer/" + path, form).get("result").getAsString();
    }
}
