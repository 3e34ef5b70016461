/*
 * Holds one user's per-friend settings as a serializable bean: a remark name with two spelling
 * forms of it, and four boolean flags. isImportantContacts, isBother and isTop start false and
 * enable starts true. Only setBother and setTop turn a null argument into false, so those two
 * flags stay non-null while the others can become null.
 */
package com.ef.imsdklib.message.core.db.entity;

import java.io.Serializable;

public class FriendTable implements Serializable {
    private Integer userId;
    private String reMark; //备注名称
    private String remarkPyInitial; //拼音字母
    private String remarkQuanPin; //全拼
    /**
     * Unlike isBother and isTop, its setter stores null as given, so getImportantContacts may
     * return null.
     */
    private Boolean isImportantContacts = false; //是否为好友的重要联系人标志
    private Boolean isBother = false;//是否屏蔽
    private Boolean isTop = false;//是否置顶
    /**
     * setEnable has no null guard either, so after setEnable(null), getEnable returns null.
     */
    private Boolean enable = true;

    public FriendTable() {
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getReMark() {
        return reMark;
    }

    public void setReMark(String reMark) {
        this.reMark = reMark;
    }

    public String getRemarkPyInitial() {
        return remarkPyInitial;
    }

    public void setRemarkPyInitial(String remarkPyInitial) {
        this.remarkPyInitial = remarkPyInitial;
    }

    public String getRemarkQuanPin() {
        return remarkQuanPin;
    }

    public void setRemarkQuanPin(String remarkQuanPin) {
        this.remarkQuanPin = remarkQuanPin;
    }

    public Boolean getImportantContacts() {
        return isImportantContacts;
    }

    public void setImportantContacts(Boolean importantContacts) {
        isImportantContacts = importantContacts;
    }

    public Boolean getBother() {
        return isBother;
    }

    public void setBother(Boolean bother) {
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
