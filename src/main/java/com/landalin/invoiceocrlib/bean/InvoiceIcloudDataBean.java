/*
 * Holds one stored file record: the uppercase string fields carry the file's ids, names, dates,
 * type, owner and group, and two extra fields hold image and thumbnail URLs. It only stores
 * values. Each accessor reads or writes its field with no checks or conversion, so any field may
 * be null and the size is 0 until set. InvoiceScanListBean uses it as the dataMap of each
 * top-level row.
 */
package com.landalin.invoiceocrlib.bean;

public class InvoiceIcloudDataBean {

    private String F_FILE_ID; //文件唯一控制编号
    private String F_FILE_NAME; //文件名称
    private String F_CHDATE; //文件修改时间
    /**
     * Kept as text rather than a boolean. No value is parsed or checked here, so callers must
     * compare the string themselves.
     */
    private String F_USED; //已使用
    private String F_CCFS; //上传方式（固定值：ICLOUD）
    private String F_CRDATE; //创建日期
    private String F_DOCTYPE; //文件类型FP.jpg,YJS.png等
    private String F_MC; //文件名称
    private String F_EXT; //文件扩展名
    /**
     * The only numeric field. It is a primitive int, so it reads 0 when never set rather than
     * null, and a size above Integer.MAX_VALUE cannot be held.
     */
    private int F_SIZE; //文件大小
    private String F_GROUPID; //组ID
    private String F_THUMB; //是否存在缩略图,Y为存在，N为不存在
    private String F_USER; //用户ID
    private String F_ID; //文件主键ID
    private String F_OBJECTID; //SYS_IMAGE_COMMON表上传或已使用的都带该参数
    private String F_USERMC; //用户名称
    /**
     * Unlike the F_ fields, the two URL fields have no uppercase key name. They are filled through
     * their setters, and nothing here derives them from F_ID or F_THUMB.
     */
    private String imageUrl;

    private String imageThumbUrl;

    public String getF_FILE_ID() {
        return F_FILE_ID;
    }

    public void setF_FILE_ID(String F_FILE_ID) {
        this.F_FILE_ID = F_FILE_ID;
    }

    public String getF_FILE_NAME() {
        return F_FILE_NAME;
    }

    public void setF_FILE_NAME(String F_FILE_NAME) {
        this.F_FILE_NAME = F_FILE_NAME;
    }

    public String getF_CHDATE() {
        return F_CHDATE;
    }

    public void setF_CHDATE(String F_CHDATE) {
        this.F_CHDATE = F_CHDATE;
    }

    public String getF_USED() {
        return F_USED;
    }

    public void setF_USED(String F_USED) {
        this.F_USED = F_USED;
    }

    public String getF_CCFS() {
        return F_CCFS;
    }

    public void setF_CCFS(String F_CCFS) {
        this.F_CCFS = F_CCFS;
    }

    public String getF_CRDATE() {
        return F_CRDATE;
    }

    public void setF_CRDATE(String F_CRDATE) {
        this.F_CRDATE = F_CRDATE;
    }

    public String getF_DOCTYPE() {
        return F_DOCTYPE;
    }

    public void setF_DOCTYPE(String F_DOCTYPE) {
        this.F_DOCTYPE = F_DOCTYPE;
    }

    public String getF_MC() {
        return F_MC;
    }

    public void setF_MC(String F_MC) {
        this.F_MC = F_MC;
    }

    public String getF_EXT() {
        return F_EXT;
    }

    public void setF_EXT(String F_EXT) {
        this.F_EXT = F_EXT;
    }

    public int getF_SIZE() {
        return F_SIZE;
    }

    public void setF_SIZE(int F_SIZE) {
        this.F_SIZE = F_SIZE;
    }

    public String getF_GROUPID() {
        return F_GROUPID;
    }

    public void setF_GROUPID(String F_GROUPID) {
        this.F_GROUPID = F_GROUPID;
    }

    public String getF_THUMB() {
        return F_THUMB;
    }

    public void setF_THUMB(String F_THUMB) {
        this.F_THUMB = F_THUMB;
    }

    public String getF_USER() {
        return F_USER;
    }

    public void setF_USER(String F_USER) {
        this.F_USER = F_USER;
    }

    public String getF_ID() {
        return F_ID;
    }

    public void setF_ID(String F_ID) {
        this.F_ID = F_ID;
    }

    public String getF_OBJECTID() {
        return F_OBJECTID;
    }

    public void setF_OBJECTID(String F_OBJECTID) {
        this.F_OBJECTID = F_OBJECTID;
    }

    public String getF_USERMC() {
        return F_USERMC;
    }

    public void setF_USERMC(String F_USERMC) {
        this.F_USERMC = F_USERMC;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageThumbUrl() {
        return imageThumbUrl;
    }

    public void setImageThumbUrl(String imageThumbUrl) {
        this.imageThumbUrl = imageThumbUrl;
    }

    /**
     * Declared after the accessors but behaves like the other F_ string fields, with a plain
     * getter and setter and a null default.
     */
    private String F_YXGUID;

    public String getF_YXGUID() {
        return F_YXGUID;
    }

    public void setF_YXGUID(String F_YXGUID) {
        this.F_YXGUID = F_YXGUID;
    }
}
