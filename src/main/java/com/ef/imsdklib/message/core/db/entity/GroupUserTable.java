/*
 * Holds one user's membership record in one group, identified by the groupId and userId pair, as a
 * serializable bean whose setters do no checks. groupUserType starts at 0 and enable starts at
 * true. isBanSpeak has no default, so it is null until it is set.
 */
package com.ef.imsdklib.message.core.db.entity;

import java.io.Serializable;

public class GroupUserTable implements Serializable {
    private Integer groupId;
    private Integer userId;
    private String ownGroupRemark; //只有自已可以看到
    private String otherGroupRemark; //其它人可以看到
    private Integer groupUserType = 0; //自已群中的等级
    /**
     * isBanSpeak() returns this boxed value, which is null on a new instance, so using it directly
     * in an if unboxes null and throws NullPointerException.
     */
    private Boolean isBanSpeak; //是否为禁言状态 ,true 是禁言状态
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

    public String getOwnGroupRemark() {
        return ownGroupRemark;
    }

    public void setOwnGroupRemark(String ownGroupRemark) {
        this.ownGroupRemark = ownGroupRemark;
    }

    public String getOtherGroupRemark() {
        return otherGroupRemark;
    }

    public void setOtherGroupRemark(String otherGroupRemark) {
        this.otherGroupRemark = otherGroupRemark;
    }

    public Integer getGroupUserType() {
        return groupUserType;
    }

    public void setGroupUserType(Integer groupUserType) {
        this.groupUserType = groupUserType;
    }

    public Boolean isBanSpeak() {
        return isBanSpeak;
    }

    public void setBanSpeak(Boolean banSpeak) {
        isBanSpeak = banSpeak;
    }

    public Boolean getEnable() {
        return enable;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }
}
