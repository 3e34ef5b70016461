package com.ef.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ef.chat.activity.ChatGroupSettingActivity;
import com.ef.chat.activity.ChatGroupUserActivity;
import com.ef.chat.activity.GroupRecommendActivity;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.callback.IMValueCallback;
import com.jaltatec.AppDriver;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.CountDownLatch;

import server.StubServer;

/**
 * The group's settings page as its owner has it: job 5.17 (recommend a group: the owner writes the
 * recommendation and the IM server then hands the group out with it) and job 5.13 (manage a group:
 * from the member list the owner removes a member, on the server and from the list).
 */
@RunWith(RobolectricTestRunner.class)
public class ChatGroupSettingsJobTest {
    private static final int OWNER = 10001;
    private static final int GROUP = 20001;
    private static StubServer server;
    private static String im;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        im = "http://127.0.0.1:" + server.port() + "/IMServer/";
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void tearDown() {
        IMSDKManager.getInstance().unInitSdk();
    }

    /** Logs the owner in to the IM server and opens the group's settings. */
    private static Activity ownerOpensTheSettings() throws Exception {
        AppDriver.imLogin(OWNER, "im" + OWNER, "http://127.0.0.1:" + server.port());
        // the group and its members, as the group list brings them
        CountDownLatch loaded = new CountDownLatch(2);
        IMSDKManager.getIMGroupManager().requestGroupById(GROUP, new Done<>(loaded));
        IMSDKManager.getIMGroupManager().requestGroupUsers(GROUP, new Done<>(loaded));
        for (int i = 0; i < 200 && loaded.getCount() > 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals(0, loaded.getCount());
        return Robolectric.buildActivity(ChatGroupSettingActivity.class, new Intent().putExtra("id", GROUP)).setup().get();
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
        for (int i = 0; i < 200 && !recommend.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(recommend.isFinishing());
        assertTrue(server("group/getGroupByGroupId").contains("\"groupDesc\":\"欢迎各项目安全员加入\""));
    }

    @Test
    public void ownerRemovesAMemberFromTheMemberList() throws Exception {
        Activity settings = ownerOpensTheSettings();
        settings.findViewById(R.id.ll_groupUserlayout).performClick();
        Activity members = Robolectric.buildActivity(ChatGroupUserActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        RecyclerView list = members.findViewById(R.id.country_lvcountry);
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        int row = -1;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView name = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.title);
            if ("李四".contentEquals(name.getText())) row = i;
        }
        list.findViewHolderForAdapterPosition(row).itemView.performLongClick();
        // the owner is offered: make manager, remove from the group
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() == 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals(2, list.getAdapter().getItemCount());
        String left = server("group/getUserListByGroupId");
        assertTrue(left.contains("10003") && !left.contains("10002"));
    }

    private static String server(String path) throws Exception {
        return new String(AppDriver.fetch("GET", im + path + "?userId=" + OWNER + "&passWord=im" + OWNER + "&groupId=" + GROUP, null),
                java.nio.charset.StandardCharsets.UTF_8);
    }

    private static class Done<T> implements IMValueCallback<T> {
        private final CountDownLatch latch;

        Done(CountDownLatch latch) {
            this.latch = latch;
        }

        @Override
        public void onSuccess(T value) {
            latch.countDown();
        }

        @Override
        public void onError(int code, String message) {
        }
    }
}
