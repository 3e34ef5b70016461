/*
 * Holds one notice record as strings named after its server fields, plus two flags kept only on
 * the device. Being Serializable, it can be passed inside an Intent or Bundle. Getters and setters
 * store and return values unchanged, so levels and dates stay unparsed strings.
 */
package com.jaltatec.alrovio.bean;

import java.io.Serializable;

public class AlrovioNoticeBean implements Serializable {
    /**当前人看通知唯一id(唯一)*/
    private String F_GUID;
    /**通知标题*/
    private String F_TITLE;
    /**通知级别（0：一般；1：重要；2：加急；3：紧急）*/
    private String F_LEVEL;
    /**通知内容*/
    private String F_BODY;
    /**通知对应的URL*/
    private String F_POPUP;
    /**管辖公司名称*/
    private String F_ALERT;
    /**通知阅读标识*/
    private String F_STAT;
    /**通知修改时间(公告修改时间)*/
    private String F_CHDATE;
    /**公告发布时间*/
    private String F_CRDATE;
    /**公告置顶维度*/
    private String F_TOP;
    private String F_FBSJ;
    private String F_LRSJ;
    /**是否置顶 本地加 */
    private boolean isTop;
    /**是否提示 本地加 */
    private boolean isRemind;

    public String getF_GUID() {
        return F_GUID;
    }

    public void setF_GUID(String f_GUID) {
        this.F_GUID = f_GUID;
    }

    public String getF_TITLE() {
        return F_TITLE;
    }

    public void setF_TITLE(String f_TITLE) {
        this.F_TITLE = f_TITLE;
    }

    public String getF_LEVEL() {
        return F_LEVEL;
    }

    public void setF_LEVEL(String f_LEVEL) {
        this.F_LEVEL = f_LEVEL;
    }

    public String getF_POPUP() {
        return F_POPUP;
    }

    public void setF_POPUP(String f_POPUP) {
        this.F_POPUP = f_POPUP;
    }

    public String getF_CHDATE() {
        return F_CHDATE;
    }

    public void setF_CHDATE(String f_CHDATE) {
        this.F_CHDATE = f_CHDATE;
    }

    /**
     * Named after the boolean field, so bean-style tools see a property called "top", matching
     * setTop.
     */
    public boolean isTop(){
        return isTop;
    }
    public void setTop(boolean top) {
        isTop = top;
    }

    /**
     * The bean property is "remind", paired with setRemind.
     */
    public boolean isRemind() {
        return isRemind;
    }

    public void setRemind(boolean remind) {
        isRemind = remind;
    }

    public String getF_TOP() {
        return F_TOP;
    }

    public void setF_TOP(String f_TOP) {
        F_TOP = f_TOP;
    }

    public String getF_FBSJ() {
        return F_FBSJ;
    }

    public void setF_FBSJ(String f_FBSJ) {
        this.F_FBSJ = f_FBSJ;
    }

    public String getF_LRSJ() {
        return F_LRSJ;
    }

    public void setF_LRSJ(String f_LRSJ) {
        this.F_LRSJ = f_LRSJ;
    }

    public String getF_ALERT() {
        return F_ALERT;
    }

    public void setF_ALERT(String f_ALERT) {
        this.F_ALERT = f_ALERT;
    }

    public String getF_CRDATE() {
        return F_CRDATE;
    }

    public void setF_CRDATE(String f_CRDATE) {
        this.F_CRDATE = f_CRDATE;
    }

    public String getF_BODY() {
        return F_BODY;
    }

    public void setF_BODY(String f_BODY) {
        this.F_BODY = f_BODY;
    }

    public String getF_STAT() {
        return F_STAT;
    }

    public void setF_STAT(String f_STAT) {
        this.F_STAT = f_STAT;
    }
}
