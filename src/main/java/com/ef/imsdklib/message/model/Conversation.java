/*
 * Holds one conversation-list entry: the stored ConversationTable columns plus display and state
 * values, such as mute and pin flags, name, avatar, the latest IMStruct002, the linked User or
 * Group, and a map of extra values kept outside the database. Callers fill it through the setters
 * and read it back through the getters. clone gives a copy whose User, Group and map can be
 * changed without touching the original.
 */
package com.ef.imsdklib.message.model;

import com.ef.imsdklib.message.core.db.entity.ConversationTable;
import com.ef.imsdklib.message.core.struct.IMStruct002;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * 用户会话
 */

public class Conversation extends ConversationTable implements Serializable,
        Cloneable {
    private Boolean isBother = false; //是否是免打扰
    private Boolean isTop = false; //是否置顶
    private String name; //用户昵称
    private String avatar; //用户头像
    private IMStruct002 struct002; //信息内容
    private Boolean isSend = false;//是否是我的私聊
    private User user; //存放用户信息
    private Group group; //存放群信息
    private List<IMStruct002> voiceList; //存放语音信息列表
    /**
     * Starts as an empty map so callers can put values without a null check; setParamMap can still
     * set it to null, which clone allows for.
     */
    private HashMap<String,Object> paramMap = new HashMap<>();//扩展的数据（不是数据库的字段）

    @Override
    public Object clone() throws CloneNotSupportedException {
        Conversation chatListItem = (Conversation) super.clone();
        if (user != null) {
            chatListItem.user = (User) (user.clone());
        }
        if (group != null) {
            chatListItem.group = (Group) (group.clone());
        }
        if (paramMap != null) {
            chatListItem.paramMap = (HashMap<String,Object>) (paramMap.clone());
        }
        return chatListItem;
    }

    public Boolean getBother() {
        return isBother;
    }

    /**
     * Unlike the setters in Group and User, null is stored as given, so getBother can return null.
     */
    public void setBother(Boolean bother) {
        isBother = bother;
    }

    public Boolean getTop() {
        return isTop;
    }

    public void setTop(Boolean top) {
        isTop = top;
    }

    public Boolean getSend() {
        return isSend;
    }

    public void setSend(Boolean send) {
        isSend = send;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public IMStruct002 getStruct002() {
        return struct002;
    }

    public void setStruct002(IMStruct002 struct002) {
        this.struct002 = struct002;
    }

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

    public List<IMStruct002> getVoiceList() {
        return voiceList;
    }

    public void setVoiceList(List<IMStruct002> voiceList) {
        this.voiceList = voiceList;
    }

    public HashMap<String, Object> getParamMap() {
        return paramMap;
    }

    public void setParamMap(HashMap<String, Object> paramMap) {
        this.paramMap = paramMap;
    }

    @Override
    public String toString() {
        // Labelled ChatListItem, and prints only the user id, chat type, both flags and name.
        return "ChatListItem{" +
                "userId=" + userId +
                ", chatType=" + chatType +
                ", isBother=" + isBother +
                ", isTop=" + isTop +
                ", name='" + name + '\'' +
                '}';
    }
}
