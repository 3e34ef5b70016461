package com.ef.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ef.chat.activity.GroupNotifacationActivity;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.model.Group;
import com.ef.imsdklib.IMRelationsJobTest;
import com.jaltatec.AppDriver;
import com.jaltatec.constant.EnvironmentVariable;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Scanner;

/**
 * Job 5.16 with 6.7 (group notices), from the app's start: 张三 owns a new group; 王五's request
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
        IMRelationsJobTest.loginWithIm();
        AppDriver.run(3000);
        Object group = IMRelationsJobTest.answer(c -> IMSDKManager.getIMGroupManager().requestCreateGroup("质量检查群", c));
        assertTrue(String.valueOf(group), group instanceof Group);
        int id = ((Group) group).getGroupId();

        // 王五's own client asks to join
        HttpURLConnection http = (HttpURLConnection) new URL(EnvironmentVariable.getProperty("IMBaseUrl")
                + "/IMServer/group/applyAddGroup").openConnection();
        http.setDoOutput(true);
        http.getOutputStream().write(("userId=10003&passWord=im10003&groupId=" + id + "&leaveMessage="
                + URLEncoder.encode("我是王五，负责质检", StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8));
        assertEquals("success", new JSONObject(new Scanner(http.getInputStream(), "UTF-8").useDelimiter("\\A").next()).getString("result"));
        for (int i = 0; i < 100 && IMSDKManager.getIMGroupNotifyManager().queryUnReadCount() == 0; i++) {
            AppDriver.run(100);
        }
        assertEquals(1, IMSDKManager.getIMGroupNotifyManager().queryUnReadCount());

        Activity notices = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), GroupNotifacationActivity.class));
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
