package com.jaltatec.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.ef.imsdklib.IMRelationsJobTest;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.jaltatec.AppDriver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

/**
 * A chat message whose content names a workflow or notice card (androidView) is shown
 * with that card; a workflow card opens the page it names unless it is marked not clickable, and
 * a notice card shows full-width text in half-width.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTaskCardsJobTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.startServer();
    }

    /** A card message (child type 88) whose content is the json. */
    private static IMStruct002 card(String json) {
        IMStruct002 message = new IMStruct002();
        message.setMessageChildType((short) 88);
        message.setBody(json.getBytes(StandardCharsets.UTF_8));
        return message;
    }

    private static String text(View card, String id) {
        int viewId = card.getResources().getIdentifier(id, "id", card.getContext().getPackageName());
        return ((TextView) card.findViewById(viewId)).getText().toString();
    }

    @Test
    public void cardsShowTheirMessageAndWorkflowCardsOpenTheirPage() throws Exception {
        Activity chat = AppDriver.openChat(IMRelationsJobTest.loginWithIm(), "李四");
        String task = "{\"androidView\":\"com.jaltatec.task.GXTaskMessageItem\",\"title\":\"报销单待审批\",\"subtitle\":\"张三提交\","
                + "\"AndroidShow\":\"com.landalin.cscecstudy.activity.CStudyPointsActivity\"";
        View workflow = AppDriver.received(chat, card(task + "}"), 881, GXTaskMessageItem.class);
        assertEquals("报销单待审批", text(workflow, "tv_task_title"));
        workflow.performClick();
        assertEquals("com.landalin.cscecstudy.activity.CStudyPointsActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        AppDriver.received(chat, card(task + ",\"enableClick\":\"0\"}"), 882, GXTaskMessageItem.class).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        View notice = AppDriver.received(chat, card("{\"androidView\":\"com.jaltatec.task.ZJMessageItem\",\"title\":\"安全通知\","
                + "\"content\":\"第１２期　安全例会\"}"), 883, ZJMessageItem.class);
        assertEquals("安全通知", text(notice, "tv_task_title"));
        assertEquals("第12期 安全例会", text(notice, "tv_msg"));
    }
}
