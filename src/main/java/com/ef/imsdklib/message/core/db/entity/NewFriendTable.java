package com.ef.imsdklib.message.core.db.entity;

import java.io.Serializable;


/**
 * 新朋友请求表 NewFriend 的一行，主键 userId
 */
public class NewFriendTable implements Serializable {
    private Integer userId;
    private Long time;
    private Integer state;
    private String leaveMessage;
    private Boolean read = false;
    private Boolean enable = true;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public String getLeaveMessage() {
        return leaveMessage;
    }

    public void setLeaveMessage(String leaveMessage) {
        this.leaveMessage = leaveMessage;
    }

    public Boolean getRead() {
        return read;
    }

    public void setRead(Boolean read) {
        this.read = read;
    }

    public Boolean getEnable() {
        return enable;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }


}
