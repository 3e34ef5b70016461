/*
 * Holds one notice record as a mutable Serializable bean: twelve String fields with plain getter
 * and setter pairs, plus two boolean flags. Every String field starts as null. Nothing here
 * validates, parses or converts a value, so each one stays the raw text it was set to.
 */
package com.landalin.cscecstudy.bean;

import java.io.Serializable;

public class AlrovioNoticeBean implements Serializable {

    private String F_GUID;
    private String F_TITLE;
    private String F_LEVEL;
    private String F_POPUP;
    private String F_CHDATE;
    private String F_TOP;
    private String F_FBSJ;
    private String F_LRSJ;
    private String F_ALERT;
    private String F_CRDATE;
    private String F_BODY;
    private String F_STAT;
    /**
     * Kept apart from the F_TOP string: nothing in this class copies one into the other, so
     * whoever fills the bean must set both if both are read.
     */
    private boolean isTop;//是否置顶
    private boolean isRemind;//是否提醒


    public String getF_GUID() {
        return F_GUID;
    }

    public void setF_GUID(String F_GUID) {
        this.F_GUID = F_GUID;
    }

    public String getF_TITLE() {
        return F_TITLE;
    }

    public void setF_TITLE(String F_TITLE) {
        this.F_TITLE = F_TITLE;
    }

    public String getF_LEVEL() {
        return F_LEVEL;
    }

    public void setF_LEVEL(String F_LEVEL) {
        this.F_LEVEL = F_LEVEL;
    }

    public String getF_POPUP() {
        return F_POPUP;
    }

    public void setF_POPUP(String F_POPUP) {
        this.F_POPUP = F_POPUP;
    }

    public String getF_CHDATE() {
        return F_CHDATE;
    }

    public void setF_CHDATE(String F_CHDATE) {
        this.F_CHDATE = F_CHDATE;
    }

    /**
     * These accessors follow the JavaBeans boolean pattern, so the field isTop appears as the
     * property top and isRemind as remind; both default to false.
     */
    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public boolean isRemind() {
        return isRemind;
    }

    public void setRemind(boolean remind) {
        isRemind = remind;
    }

    public String getF_TOP() {
        return F_TOP;
    }

    public void setF_TOP(String F_TOP) {
        this.F_TOP = F_TOP;
    }

    public String getF_FBSJ() {
        return F_FBSJ;
    }

    public void setF_FBSJ(String F_FBSJ) {
        this.F_FBSJ = F_FBSJ;
    }

    public String getF_LRSJ() {
        return F_LRSJ;
    }

    public void setF_LRSJ(String F_LRSJ) {
        this.F_LRSJ = F_LRSJ;
    }

    public String getF_ALERT() {
        return F_ALERT;
    }

    public void setF_ALERT(String F_ALERT) {
        this.F_ALERT = F_ALERT;
    }

    public String getF_CRDATE() {
        return F_CRDATE;
    }

    public void setF_CRDATE(String F_CRDATE) {
        this.F_CRDATE = F_CRDATE;
    }

    public String getF_BODY() {
        return F_BODY;
    }

    public void setF_BODY(String F_BODY) {
        this.F_BODY = F_BODY;
    }

    public String getF_STAT() {
        return F_STAT;
    }

    public void setF_STAT(String F_STAT) {
        this.F_STAT = F_STAT;
    }
}
