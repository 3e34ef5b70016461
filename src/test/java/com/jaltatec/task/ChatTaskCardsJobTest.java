package com.jaltatec.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ef.chat.item.manager.IMessageItem;
import com.ef.chat.item.manager.JFMessageItemManager;
import com.ef.imsdklib.message.core.struct.IMStruct002;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

/**
 * Job 1.20: a chat message whose content names a workflow or notice card (androidView) is shown
 * with that card; a workflow card opens the page it names unless it is marked not clickable, and
 * a notice card shows full-width text in half-width.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTaskCardsJobTest {

    /** The card the message names, made as a chat's list makes it (the chat that receives a card from a workflow is ConversationJobTest's). */
    private static View card(FragmentActivity chat, String json) {
        IMStruct002 message = new IMStruct002();
        message.setMessageChildType((short) 88);
        message.setMessage(json);
        message.setBody(json.getBytes(StandardCharsets.UTF_8));
        IMessageItem item = JFMessageItemManager.getMessageItem(chat, message);
        item.setIMStruct002(message);
        return item.messageView();
    }

    private static String text(View card, String id) {
        int viewId = card.getResources().getIdentifier(id, "id", card.getContext().getPackageName());
        return ((TextView) card.findViewById(viewId)).getText().toString();
    }

    @Test
    public void cardsShowTheirMessageAndWorkflowCardsOpenTheirPage() throws Exception {
        FragmentActivity chat = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        String task = "{\"androidView\":\"com.jaltatec.task.GXTaskMessageItem\",\"title\":\"报销单待审批\",\"subtitle\":\"张三提交\","
                + "\"AndroidShow\":\"com.landalin.cscecstudy.activity.CStudyPointsActivity\"";
        View workflow = card(chat, task + "}");
        assertTrue(workflow instanceof GXTaskMessageItem);
        assertEquals("报销单待审批", text(workflow, "tv_task_title"));
        workflow.performClick();
        assertEquals("com.landalin.cscecstudy.activity.CStudyPointsActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        card(chat, task + ",\"enableClick\":\"0\"}").performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        View notice = card(chat, "{\"androidView\":\"com.jaltatec.task.ZJMessageItem\",\"title\":\"安全通知\","
                + "\"content\":\"第１２期　安全例会\"}");
        assertTrue(notice instanceof ZJMessageItem);
        assertEquals("安全通知", text(notice, "tv_task_title"));
        assertEquals("第12期 安全例会", text(notice, "tv_msg"));
    }
}
