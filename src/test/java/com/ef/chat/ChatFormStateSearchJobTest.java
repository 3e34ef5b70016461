package com.ef.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ef.chat.item.FormMessageItem;
import com.ef.imsdklib.IMRelationsJobTest;
import com.google.common.util.concurrent.MoreExecutors;
import com.jaltatec.AppDriver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.nio.charset.StandardCharsets;

import server.ImClient;
import server.StubServer;

/**
 * Form messages: a form message 李四 sends into the chat opens, from its long-press
 * menu's 查询, its status search with the form number taken from the message, and a search lists
 * the form's states, the newest first and marked.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatFormStateSearchJobTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void formMessageShowsItsNumberAndSearchListsStates() throws Exception {
        Activity chat = AppDriver.openChat(IMRelationsJobTest.loginWithIm(), "李四");
        RecyclerView messages = AppDriver.view(chat, "chatListView");
        FormMessageItem form = null;
        try (ImClient lisi = ImClient.connect("http://127.0.0.1:" + StubServer.DEFAULT_PORT + "/IMServer/", 10002, "im10002")) {
            lisi.send(10001, 31, (short) 31, ("{\"formName\":\"请购单\",\"formInfo\":\"FRM20261215\",\"formID\":\"qgd\","
                    + "\"localFormID\":\"qgd_send\",\"contentViewID\":\"form1\"}").getBytes(StandardCharsets.UTF_8));
            for (int i = 0; i < 100 && form == null; i++) {
                AppDriver.run(100);
                form = AppDriver.find(messages.getChildAt(messages.getChildCount() - 1), FormMessageItem.class);
            }
        }
        // the form message's long-press menu: 查询 opens the form's status search
        form.messageView().performLongClick();
        assertTrue(AppDriver.clickItem(((AlertDialog) ShadowDialog.getLatestDialog()).getListView(), "查询"));
        Activity page = AppDriver.next(5000);
        View view = page.getWindow().getDecorView();

        assertEquals("20261215", ((EditText) view.findViewById(R.id.form_no)).getText().toString());

        ShadowPausedAsyncTask.overrideExecutor(MoreExecutors.directExecutor());
        view.findViewById(R.id.button_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = view.findViewById(R.id.recyclerView);
        AppDriver.layout(list, 4000);
        assertEquals(5, list.getAdapter().getItemCount());
        View newest = list.getLayoutManager().findViewByPosition(0);
        assertEquals("项目(示例单位)待收货",
                ((TextView) newest.findViewById(R.id.textView_description)).getText().toString());
        assertEquals(View.VISIBLE, newest.findViewById(R.id.imageView_car).getVisibility());
        assertEquals(View.GONE,
                list.getLayoutManager().findViewByPosition(1).findViewById(R.id.imageView_car).getVisibility());
    }
}
