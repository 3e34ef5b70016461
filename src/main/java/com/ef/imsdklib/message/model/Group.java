/*
 * Represents a group: the GroupTable columns plus the login user's view of it (mute, pin, whether
 * that user is still a member) and its member list. toMyGroupTable copies the per-user flags into
 * a MyGroupTable row, and emptyGroup builds a placeholder when only the id is known.
 */
package com.ef.imsdklib.message.model;

import com.ef.imsdklib.message.core.db.entity.GroupTable;
import com.ef.imsdklib.message.core.db.entity.MyGroupTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 群组信息
 */

public class Group extends GroupTable implements Serializable, Cloneable {
    private Integer loginUserId; //当前登入用户（数据库字段）
    private Boolean isBother = false;//是否免打扰
    private Boolean isTop = false;//是否置顶
    private Boolean isExist = true; //用户是否还在群内（true 还在，false 用户不在群内）
    private List<User> users = new ArrayList<>(); //群内的所有用户数据

    public Boolean getBother() {
        return isBother;
    }

    public void setBother(Boolean bother) {
        // Null becomes false, so getBother stays non-null once this setter has run; setTop does
        // the same.
        isBother = bother == null ? false : bother;
    }

    public Boolean getTop() {
        return isTop;
    }

    public void setTop(Boolean top) {
        isTop = top == null ? false : top;
    }

    public Integer getLoginUserId() {
        return loginUserId;
    }

    public void setLoginUserId(Integer loginUserId) {
        this.loginUserId = loginUserId;
    }

    public Boolean getExist() {
        return isExist;
    }

    public void setExist(Boolean exist) {
        isExist = exist;
    }

    public List<User> getUsers() {
        return users;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }


    /**
     * Copies only the group id and the bother, top and enable flags; name, avatar, members and
     * loginUserId are not carried over.
     */
    public MyGroupTable toMyGroupTable(){
        MyGroupTable group = new MyGroupTable();
        group.setGroupId(this.groupId);
        group.setBother(getBother());
        group.setTop(getTop());
        group.setEnable(getEnable());
        return group;
    }


    public static Group emptyGroup(int groupId) {
        Group group = new Group();
        group.setGroupName(String.valueOf(groupId));
        group.setGroupId(groupId);
        group.setAvatar("");
        group.setUsers(new ArrayList<User>());
        group.setTop(false);
        group.setBother(false);
        group.setExist(false);
        group.setGroupType(0);
        return group;
    }

}
