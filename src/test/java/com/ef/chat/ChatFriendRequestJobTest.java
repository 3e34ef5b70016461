package com.ef.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ef.chat.activity.AddRequestActivity;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.model.User;
import com.jaltatec.AppDriver;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.StubServer;

/**
 * Job 5.20 (friend requests): the request page of a pending application shows agree and refuse;
 * refusing it goes to the IM server and closes the page with the row's position for the list. A
 * request that the server no longer holds leaves the page open.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatFriendRequestJobTest {
    private static final int ME = 10003;
    private static final int APPLICANT = 10002;

    private static StubServer server;
    private static String im;

    /** One server for the class: the IM SDK keeps the Retrofit it built for the first address. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        im = "http://127.0.0.1:" + server.port() + "/IMServer/";
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        AppDriver.imLogin(ME, "im" + ME, "http://127.0.0.1:" + server.port());
    }

    @After
    public void tearDown() {
        IMSDKManager.getInstance().unInitSdk();
    }

    @Test
    public void refusingAPendingRequestClosesThePageWithItsPosition() throws Exception {
        post("user/applyAddFriend", "userId", String.valueOf(APPLICANT), "passWord", "im" + APPLICANT,
                "friendUserId", String.valueOf(ME), "leaveMessage", "我是李四");
        Activity page = open(applicant(0), 3);
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_double_layout).getVisibility());

        page.findViewById(R.id.but_cancel).performClick();
        assertTrue(AppDriver.waitFor(page::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals(3, shadowOf(page).getResultIntent().getIntExtra("position", -1));
    }

    @Test
    public void refusingARequestTheServerDoesNotHoldKeepsThePageOpen() throws Exception {
        Activity page = open(applicant(0), 1);
        page.findViewById(R.id.but_cancel).performClick();
        assertFalse(AppDriver.waitFor(page::isFinishing));
    }

    @Test
    public void aHandledRequestShowsItsStateInsteadOfTheButtons() {
        Activity page = open(applicant(3), 0);
        assertEquals(View.GONE, page.findViewById(R.id.ll_double_layout).getVisibility());
        assertEquals(page.getString(R.string.chat_refuse_this_request),
                ((android.widget.TextView) page.findViewById(R.id.tv_bottom)).getText().toString());
    }

    private static User applicant(int state) {
        User user = new User();
        user.setId(APPLICANT);
        user.setNickName("李四");
        user.setLeaveMessage("我是李四");
        user.setState(state);
        return user;
    }

    private static Activity open(User user, int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddRequestActivity.class);
        intent.putExtra("user", user);
        intent.putExtra("position", position);
        return Robolectric.buildActivity(AddRequestActivity.class, intent).setup().get();
    }

    private static void post(String path, String... params) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        try (Response response = new OkHttpClient().newCall(
                new Request.Builder().url(im + path).post(form.build()).build()).execute()) {
            assertTrue(response.body().string().contains("success"));
        }
    }
}
