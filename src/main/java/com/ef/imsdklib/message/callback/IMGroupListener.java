package com.ef.imsdklib.message.callback;

import com.ef.imsdklib.message.model.Group;
import com.ef.imsdklib.message.model.User;

/**
 * 群相关通知
 */
public abstract class IMGroupListener {

    public void onMemberEnter(int groupId, User member) {
    }

    public void onQuitFromGroup(int groupId, User member) {
    }

    public void onMemberKicked(int groupId, User member) {
    }

    public void onGroupDismissed(int groupId, User opUser) {
    }

    public void onGroupInfoChanged(Group group) {
    }

    public void onReceiveJoinApplication(int groupId, User member, String opReason) {
    }

    public void onApplicationProcessed(int groupId, User opUser, boolean isAgreeJoin, String opReason) {
    }

    public void onGrantAdministrator(int groupId, User member) {
    }

    public void onRevokeAdministrator(int groupId, User member) {
    }

    public void onMemberInfoChanged(int groupId, User member) {
    }
}
