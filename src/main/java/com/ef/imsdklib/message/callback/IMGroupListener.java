package com.ef.imsdklib.message.callback;

import com.ef.imsdklib.message.model.Group;
import com.ef.imsdklib.message.model.User;

/**
 * 群相关通知
 */
public interface IMGroupListener {

    void onMemberEnter(int groupId, User member);

    void onQuitFromGroup(int groupId, User member);

    void onMemberKicked(int groupId, User member);

    void onGroupDismissed(int groupId, User opUser);

    void onGroupInfoChanged(Group group);

    void onReceiveJoinApplication(int groupId, User member, String opReason);

    void onApplicationProcessed(int groupId, User opUser, boolean isAgreeJoin, String opReason);

    void onGrantAdministrator(int groupId, User member);

    void onRevokeAdministrator(int groupId, User member);

    void onMemberInfoChanged(int groupId, User member);
}
