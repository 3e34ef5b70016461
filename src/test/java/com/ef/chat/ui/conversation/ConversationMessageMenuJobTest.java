package com.ef.chat.ui.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ef.chat.input.ChatInputView;
import com.ef.chat.utils.TextFormatMessageUtil;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.callback.IMValueCallback;
import com.ef.imsdklib.message.core.manager.JFMessageManager;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.imsdklib.message.model.IMConfig;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.OkHttpClient;
import server.StubServer;

import java.util.List;


/**
 * Job 5.9 through the conversation screen: a long press on a sent message offers delete, which
 * takes it out of the chat (each class runs in a JVM of its own, so the IM part starts afresh).
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationMessageMenuJobTest {
    private static final int ME = 10001;
    private static final int LISI = 10002;

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        EnvironmentVariable.setProperty("IMBaseUrl", "http://127.0.0.1:" + server.port());
        EnvironmentVariable.setProperty("chatUserId", String.valueOf(ME));
        EnvironmentVariable.setProperty("chatPassword", "im10001");
        // as ImHelper.initIMSDK sets the IM SDK up after the login, then the message service connects
        IMConfig config = new IMConfig();
        config.setImUserId(String.valueOf(ME));
        config.setImPassword("im10001");
        config.setDeviceId("zs-phone-1");
        config.setImServerBaseUrl(EnvironmentVariable.getProperty("IMBaseUrl") + "/IMServer/");
        IMSDKManager.getInstance().setOkhttpClient(new OkHttpClient());
        IMSDKManager.getInstance().initSdk(RuntimeEnvironment.getApplication(), config);
        boolean[] synced = new boolean[1];
        IMSDKManager.getInstance().syncUserData(new IMValueCallback<String>() {
            @Override
            public void onSuccess(String value) {
                synced[0] = true;
            }

            @Override
            public void onError(int code, String message) {
            }
        });
        for (int i = 0; i < 100 && !synced[0]; i++) {
            AppDriver.run(100);
        }
        IMSDKManager.getInstance().startIMServerConnnet();
        AppDriver.run(2000);
    }

    @After
    public void tearDown() {
        IMSDKManager.getInstance().unInitSdk();
        server.stop();
    }

    @Test
    public void messageMenuDeletesTheMessage() {
        Activity chat = openChat(LISI, IMStruct002.TO_USER_TYPE_PERSONAL);
        send(chat, "会议改到四点");
        List<IMStruct002> list = JFMessageManager.getInstance().getMessageList(LISI, IMStruct002.TO_USER_TYPE_PERSONAL);
        int before = list.size();

        longPressLastMessage(chat);
        assertTrue(pressItem("删除"));
        AppDriver.run(1000);
        assertEquals(before - 1, list.size());
    }

    /** A long press on the newest message of the chat's list opens its menu. */
    private static void longPressLastMessage(Activity chat) {
        RecyclerView messages = AppDriver.view(chat, "chatListView");
        android.app.Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(longPress(messages.getChildAt(messages.getChildCount() - 1), shown));
        AppDriver.run(500);
    }

    /** Long-presses the views of the row until one opens a new menu dialog. */
    private static boolean longPress(View view, android.app.Dialog shown) {
        if (view.isLongClickable()) {
            view.performLongClick();
            if (ShadowDialog.getLatestDialog() != shown) {
                return true;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (longPress(((ViewGroup) view).getChildAt(i), shown)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Picks the item of the latest menu dialog. */
    private static boolean pressItem(String title) {
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (title.equals(String.valueOf(items.getAdapter().getItem(i)))) {
                return items.performItemClick(null, i, i);
            }
        }
        return false;
    }

    /** Opens the chat with the extras the chat route carries (id, chattype). */
    private static Activity openChat(int id, byte chatType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConversationActivity.class)
                .putExtra("id", id).putExtra("chattype", chatType);
        Activity chat = Robolectric.buildActivity(ConversationActivity.class, intent).setup().get();
        AppDriver.run(1500);
        return chat;
    }

    private static void send(Activity chat, String text) {
        ChatInputView input = AppDriver.view(chat, "chat_input_view");
        input.getInputView().setText(text);
        AppDriver.tap(chat, "btn_chat_send");
        AppDriver.run(2000);
        assertEquals("", input.getInputView().getText().toString());
    }
}
