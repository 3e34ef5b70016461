package com.ef.chat;

import static org.junit.Assert.assertEquals;

import com.ef.chat.utils.GroupOperationHelper;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.core.db.IMDatabaseManager;
import com.ef.imsdklib.message.core.db.entity.GroupUserTable;
import com.ef.imsdklib.message.model.User;
import com.jaltatec.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


/**
 * Jobs 5.12 and 5.13: creating a group sends the members the notice "X invited A、B to the group"
 * under the inviter's name in that group; the member list shows the creator first, then the
 * managers, then the others in their order.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatGroupJobTest {
    private static final int ME = 1001;
    private static final int GROUP = 5;

    @Before
    public void setUp() {
        // the IM part logged in; no IM server answers at this address
        AppDriver.imLogin(ME, "secret", "http://127.0.0.1:9");
    }

    @After
    public void tearDown() {
        IMSDKManager.getInstance().unInitSdk();
    }

    @Test
    public void inviteNoticeNamesTheInviterAndTheInvited() {
        User me = user(ME, "王五", 9);
        IMDatabaseManager.getInstance().getImDatabase().getUserDao().insertOrReplace(me);
        GroupUserTable membership = new GroupUserTable();
        membership.setGroupId(GROUP);
        membership.setUserId(ME);
        IMDatabaseManager.getInstance().getImDatabase().getGroupDao().insertOrReplaceGroupUser(membership);

        String notice = GroupOperationHelper.getInviteToGroupMesage(GROUP,
                Arrays.asList(user(2002, "张三", 0), user(3003, "李四", 0)));
        assertEquals("王五邀请张三、李四加入了群聊", notice);
    }

    @Test
    public void membersAreListedCreatorThenManagersThenOthers() {
        List<User> members = new ArrayList<>(Arrays.asList(
                user(11, "甲", 0), user(12, "乙", 1), user(13, "丙", 0), user(14, "丁", 9), user(15, "戊", 1)));
        GroupOperationHelper.sortGroupUser(members, GROUP);
        List<Integer> order = new ArrayList<>();
        for (User member : members) {
            order.add(member.getId());
        }
        assertEquals(Arrays.asList(14, 12, 15, 11, 13), order);
    }

    private static User user(int id, String nickName, int groupUserType) {
        User user = new User();
        user.setId(id);
        user.setNickName(nickName);
        user.setGroupUserType(groupUserType);
        return user;
    }
}
