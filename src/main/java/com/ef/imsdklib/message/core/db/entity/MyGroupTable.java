/*
 * Holds one group's display settings as a serializable bean: a do-not-disturb flag and a pin flag
 * that start false, and an enable flag that starts true.
 */
package com.ef.imsdklib.message.core.db.entity;

import java.io.Serializable;

public class MyGroupTable implements Serializable {
    private Integer groupId;
    private Boolean isBother = false;//是否免打扰
    private Boolean isTop = false;//是否置顶
    private Boolean enable = true;

    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public Boolean getBother() {
        return isBother;
    }

    public void setBother(Boolean bother) {
        // A null argument is stored as false, here and in setTop, so getBother and getTop never
        // return null; setEnable has no such guard.
        isBother = bother == null ? false : bother;
    }

    public Boolean getTop() {
        return isTop;
    }

    public void setTop(Boolean top) {
        isTop = top == null ? false : top;
    }

    public Boolean getEnable() {
        return enable;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }
}
