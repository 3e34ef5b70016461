package com.ef.imsdklib.message.core.db.entity;

import java.io.Serializable;


/**
 * 群表 Groups 的一行
 */
public class GroupTable implements Serializable {
    protected Integer groupId;
    protected String groupName;
    protected String groupNamePyInitial;
    protected String groupNameQuanPin;
    protected Integer createId;
    protected Long createTime;
    protected String avatar;
    protected Integer groupType;
    protected Boolean banSpeak = false;
    protected String englihName;
    protected String recommend;
    protected String baseStationId;
    protected Boolean enable = true;

    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupNamePyInitial() {
        return groupNamePyInitial;
    }

    public void setGroupNamePyInitial(String groupNamePyInitial) {
        this.groupNamePyInitial = groupNamePyInitial;
    }

    public String getGroupNameQuanPin() {
        return groupNameQuanPin;
    }

    public void setGroupNameQuanPin(String groupNameQuanPin) {
        this.groupNameQuanPin = groupNameQuanPin;
    }

    public Integer getCreateId() {
        return createId;
    }

    public void setCreateId(Integer createId) {
        this.createId = createId;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Integer getGroupType() {
        return groupType;
    }

    public void setGroupType(Integer groupType) {
        this.groupType = groupType;
    }

    public Boolean getBanSpeak() {
        return banSpeak;
    }

    public Boolean isBanSpeak() {
        return banSpeak;
    }

    public void setBanSpeak(Boolean banSpeak) {
        this.banSpeak = banSpeak;
    }

    public String getEnglihName() {
        return englihName;
    }

    public void setEnglihName(String englihName) {
        this.englihName = englihName;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public String getBaseStationId() {
        return baseStationId;
    }

    public void setBaseStationId(String baseStationId) {
        this.baseStationId = baseStationId;
    }

    public Boolean getEnable() {
        return enable;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }


}
