package com.ef.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.ef.chat.activity.ChatGroupSettingActivity;
import com.ef.chat.activity.GroupRecommendActivity;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.callback.IMValueCallback;
import com.ef.imsdklib.message.model.IMConfig;
import com.jaltatec.constant.EnvironmentVariable;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.StubServer;

/**
 * Job 5.17 (recommend a group): from the group's settings its owner opens the recommendation,
 * writes one and saves it; the IM server then hands the group out with it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatGroupRecommendJobTest {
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

    @Test
    public void ownerSavesTheGroupsRecommendation() throws Exception {
        EnvironmentVariable.setProperty("chatUserId", String.valueOf(OWNER));
        IMConfig config = new IMConfig();
        config.setImUserId(String.valueOf(OWNER));
        config.setImPassword("im" + OWNER);
        config.setDeviceId("device-1");
        config.setImServerBaseUrl(im);
        IMSDKManager.getInstance().setOkhttpClient(new OkHttpClient());
        IMSDKManager.getInstance().initSdk(RuntimeEnvironment.getApplication(), config);
        // the group and its members, as the group list brings them
        CountDownLatch loaded = new CountDownLatch(2);
        IMSDKManager.getIMGroupManager().requestGroupById(GROUP, new Done<>(loaded));
        IMSDKManager.getIMGroupManager().requestGroupUsers(GROUP, new Done<>(loaded));
        for (int i = 0; i < 200 && loaded.getCount() > 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals(0, loaded.getCount());

        Activity settings = Robolectric.buildActivity(ChatGroupSettingActivity.class,
                new Intent().putExtra("id", GROUP)).setup().get();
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
        try (Response group = new OkHttpClient().newCall(new Request.Builder().url(im
                + "group/getGroupByGroupId?userId=" + OWNER + "&passWord=im" + OWNER + "&groupId=" + GROUP).build()).execute()) {
            assertTrue(group.body().string().contains("\"groupDesc\":\"欢迎各项目安全员加入\""));
        }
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
