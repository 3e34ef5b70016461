package com.ef.imsdklib.message.core.db.entity;

import java.io.Serializable;


/**
 * 入群通知表 GroupNotice 的一行，主键 (groupId, userId)
 */
public class GroupNoticeTable implements Serializable {
    private Integer groupId;
    private Integer userId;
    private Long time;
    private Integer state;
    private String leaveMessage;
    private Boolean read = false;
    private Boolean enable = true;

    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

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

    public Boolean isRead() {
        return read;
    }

    public Boolean getRead() {
        return read;
    }

    public void setRead(Boolean read) {
        this.read = read;
    }

    public Boolean isEnable() {
        return enable;
    }

    public Boolean getEnable() {
        return enable;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }


}
