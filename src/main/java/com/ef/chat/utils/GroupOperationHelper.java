package com.ef.chat.utils;

import com.ef.chat.R;
import com.ef.imsdklib.message.model.User;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;

import java.util.Collections;
import java.util.List;

/**
 * The notices sent into a group when members join it, and the order in which members are listed
 * (creator, then managers, then the others).
 */
public class GroupOperationHelper {

    /** "I invited A, B to the group", sent when a group is created or members are added. */
    public static String getInviteToGroupMesage(int groupId, List<User> invited) {
        StringBuilder names = new StringBuilder();
        for (User user : invited) {
            if (names.length() > 0) {
                names.append("、");
            }
            names.append(user.getNickName());
        }
        return String.format(ResStringUtil.getString(R.string.chat_group_invite_message),
                myName(groupId), names);
    }

    /** "I agreed that A joins the group", sent when a manager accepts a join request. */
    public static String getAgreeToGroupMesage(int groupId, User user) {
        return String.format(ResStringUtil.getString(R.string.chat_group_agree_message),
                myName(groupId), user == null ? "" : user.getNickName());
    }

    /** "I joined the group", sent when a user joins a group that anyone may join. */
    public static String getFreeToGroupMesage() {
        return String.format(ResStringUtil.getString(R.string.chat_group_free_join_message),
                EnvironmentVariable.getUserName());
    }

    /** Sorts the members: the creator first, then the managers, then the others (stable). */
    public static void sortGroupUser(List<User> users, int groupId) {
        if (users == null) {
            return;
        }
        Collections.sort(users, (a, b) -> Integer.compare(rank(a), rank(b)));
    }

    private static int rank(User user) {
        Integer type = user.getGroupUserType();
        if (type == null) {
            return 2;
        }
        return type == User.GROUPCREATOR ? 0 : type == User.GROUPMANAGER ? 1 : 2;
    }

    private static String myName(int groupId) {
        int me = Integer.parseInt(EnvironmentVariable.getProperty("chatUserId", "0"));
        return GroupNameUtil.getGroupUserName(GroupNameUtil.getGroupUser(groupId, me));
    }
}
