package com.ef.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ef.chat.activity.GroupNotifacationActivity;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.model.Group;
import com.ef.imsdklib.IMRelationsJobTest;
import com.jaltatec.AppDriver;
import com.jaltatec.constant.EnvironmentVariable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Group notices, from the app's start: 张三 owns a new group; 王五's request
 * to join it reaches 张三's IM as an unread group notice, the group notice page shows who asks
 * with what message, and agreeing there makes 王五 a member on the IM server.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatGroupNoticeJobTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void joinRequestIsShownAndAgreed() throws Exception {
        Activity home = IMRelationsJobTest.loginWithIm();
        AppDriver.run(3000);
        Object group = IMRelationsJobTest.answer(c -> IMSDKManager.getIMGroupManager().requestCreateGroup("质量检查群", c));
        assertTrue(String.valueOf(group), group instanceof Group);
        int id = ((Group) group).getGroupId();

        // 王五's own client asks to join
        assertEquals("success", AppDriver.json("POST", EnvironmentVariable.getProperty("IMBaseUrl") + "/IMServer/group/applyAddGroup",
                "userId=10003&passWord=im10003&groupId=" + id + "&leaveMessage="
                + URLEncoder.encode("我是王五，负责质检", StandardCharsets.UTF_8)).get("result").getAsString());
        for (int i = 0; i < 100 && IMSDKManager.getIMGroupNotifyManager().queryUnReadCount() == 0; i++) {
            AppDriver.run(100);
        }
        assertEquals(1, IMSDKManager.getIMGroupNotifyManager().queryUnReadCount());

        assertTrue(AppDriver.clickRow(AppDriver.contactsTab(home), "群通知"));
        Activity notices = AppDriver.next(5000);
        assertTrue(String.valueOf(notices), notices instanceof GroupNotifacationActivity);
        AppDriver.run(2000);
        assertEquals("opening the page reads the notices", 0, IMSDKManager.getIMGroupNotifyManager().queryUnReadCount());
        RecyclerView list = AppDriver.view(notices, "recycleview");
        assertEquals(1, list.getAdapter().getItemCount());
        android.view.View row = list.getChildAt(0);
        assertEquals("王五", ((TextView) row.findViewById(com.ef.chat.R.id.tv_name)).getText().toString());
        assertEquals("我是王五，负责质检", ((TextView) row.findViewById(com.ef.chat.R.id.tv_leave_message)).getText().toString());
        Button agree = row.findViewById(com.ef.chat.R.id.bt_accept);
        assertEquals("同意", agree.getText().toString());

        agree.performClick();
        AppDriver.run(2000);
        assertEquals("已加入", agree.getText().toString());
        Object members = IMRelationsJobTest.answer(c -> IMSDKManager.getIMGroupManager().requestGroupUsers(id, c));
        assertEquals(String.valueOf(members), 2, ((List<?>) members).size());
    }
}
