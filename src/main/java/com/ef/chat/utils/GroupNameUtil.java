package com.ef.chat.utils;

import android.text.TextUtils;

import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.model.User;
import com.jaltatec.constant.EnvironmentVariable;

/**
 * Names and roles of the members of a group, read from the IM group store. Roles are the
 * User.groupUserType values: 0 member, 1 manager, 9 creator.
 */
public class GroupNameUtil {

    /** The member as stored for the group; an empty user when the group does not hold it. */
    public static User getGroupUser(int groupId, int userId) {
        return IMSDKManager.getIMGroupManager().queryGroupUserById(groupId, userId);
    }

    /**
     * The name a member is shown by in a group: the remark given to them in the group, else their
     * own group nickname, else the friend remark, else their nickname.
     */
    public static String getGroupUserName(User user) {
        if (user == null) {
            return "";
        }
        if (!TextUtils.isEmpty(user.getOtherGroupRemark())) {
            return user.getOtherGroupRemark();
        }
        if (!TextUtils.isEmpty(user.getOwnGroupRemark())) {
            return user.getOwnGroupRemark();
        }
        if (!TextUtils.isEmpty(user.getReMark())) {
            return user.getReMark();
        }
        return user.getNickName() == null ? "" : user.getNickName();
    }

    public static int getUserRoleInGroup(int groupId, int userId) {
        Integer type = getGroupUser(groupId, userId).getGroupUserType();
        return type == null ? User.GROUPMEMBER : type;
    }

    /** The role of the logged-in user in the group. */
    public static int getOwnerRoleInGroup(int groupId) {
        return getUserRoleInGroup(groupId, myUserId());
    }

    /** Whether the logged-in user is the creator or a manager of the group. */
    public static boolean userIsManager(int groupId) {
        int role = getOwnerRoleInGroup(groupId);
        return role == User.GROUPCREATOR || role == User.GROUPMANAGER;
    }

    /** Whether the logged-in user has been banned from speaking in the group. */
    public static boolean judgeOwnerIsBanSpeakInGroup(int groupId) {
        Boolean banSpeak = getGroupUser(groupId, myUserId()).getBanSpeak();
        return banSpeak != null && banSpeak;
    }

    private static int myUserId() {
        return Integer.parseInt(EnvironmentVariable.getProperty("chatUserId"));
    }
}
