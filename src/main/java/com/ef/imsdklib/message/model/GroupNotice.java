package com.ef.imsdklib.message.model;

import com.ef.imsdklib.message.core.db.entity.GroupNoticeTable;

/**
 * 入群通知，带上申请人和群的信息
 */
public class GroupNotice extends GroupNoticeTable {

    private User user;
    private Group group;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Group getGroup() {
        return group;
    }

    public void setGroup(Group group) {
        this.group = group;
    }
}
