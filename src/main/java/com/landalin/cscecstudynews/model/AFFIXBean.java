/*
 * Holds the metadata of one attachment as plain strings, through fields such as F_NAME, F_PATH,
 * F_SIZE and F_USER. It also holds three group-and-name pairs and five spare EXT_STR slots. The
 * LX_ constants list the string codes for attachment kinds. Data moves in and out only through one
 * getter and one setter per field. There is no constructor logic, no validation and no derived
 * value. The class implements Serializable and every field is a String, so an instance can be
 * written with default Java serialization.
 */
package com.landalin.cscecstudynews.model;

import java.io.Serializable;

/**
 * The LX_ codes are strings, not numbers, and they skip 3, 8 and 9. A value such as "3" or "8"
 * therefore matches none of them. No setter here checks any field against these codes, so any
 * string is accepted.
 */
public class AFFIXBean implements Serializable {
    /**
     * 图片
     */
    public static final String LX_IMAGE = "1";
    /**
     * execl文件
     */
    public static final String LX_EXCEL = "2";
    /**
     * word文件
     */
    public static final String LX_WORD = "4";
    /**
     * 文本文件
     */
    public static final String LX_TXT = "5";
    /**
     * 视频文件
     */
    public static final String LX_VIDEO = "6";
    /**
     * 音频文件
     */
    public static final String LX_AUDIO = "7";
    /**
     * PPT文件
     */
    public static final String LX_PPT = "10";

    /**
     * Group and name fields come in three pairs: the plain FDFS_ pair, the VIEW_FDFS_ pair and the
     * PDF_FDFS_ pair. Each half has its own setter, so a caller filling one pair must set both
     * halves. Nothing ties them together.
     */
    private String FDFS_GROUP;

    /**
     * The five EXT_STR fields are declared out of numeric order. They are independent strings, and
     * this class gives none of them a meaning.
     */
    private String EXT_STR05;

    private String EXT_STR03;

    /**
     * F_CHDATE and F_CRDATE are kept as raw strings. This class does no parsing and no format
     * check, and it does not compare one date with the other.
     */
    private String F_CHDATE;

    private String FDFS_NAME;

    private String EXT_STR04;

    private String F_CCLX;

    /**
     * The size is a String. It must be parsed before any arithmetic, such as summing the sizes of
     * several attachments.
     */
    private String F_SIZE;

    private String F_WJLX;

    private String F_PATH;

    /**
     * F_ORDE is a string too. Sorting attachments by it compares text, so "10" sorts before "2"
     * unless the value is parsed first.
     */
    private String F_ORDE;

    private String F_NAME;

    private String F_GUID;

    private String EXT_STR01;

    private String EXT_STR02;

    private String F_CRDATE;

    private String F_FJBZBH;

    private String F_FLBH;

    private String VIEW_FDFS_GROUP;

    private String F_SYZT;

    private String PDF_FDFS_GROUP;

    private String VIEW_FDFS_NAME;

    private String PDF_FDFS_NAME;

    private String F_FLFCT;

    private String F_YWLX;

    private String F_USER;

    /**
     * The accessors below follow the field order only loosely. Each one just reads or writes a
     * single field, and null passes through unchanged in both directions.
     */
    public String getF_CHDATE() {
        return F_CHDATE;
    }

    public void setF_CHDATE(String F_CHDATE) {
        this.F_CHDATE = F_CHDATE;
    }

    public String getFDFS_NAME() {
        return FDFS_NAME;
    }

    public void setFDFS_NAME(String FDFS_NAME) {
        this.FDFS_NAME = FDFS_NAME;
    }

    public String getF_CCLX() {
        return F_CCLX;
    }

    public void setF_CCLX(String F_CCLX) {
        this.F_CCLX = F_CCLX;
    }

    public String getPDF_FDFS_GROUP() {
        return PDF_FDFS_GROUP;
    }

    public void setPDF_FDFS_GROUP(String PDF_FDFS_GROUP) {
        this.PDF_FDFS_GROUP = PDF_FDFS_GROUP;
    }

    public String getF_CRDATE() {
        return F_CRDATE;
    }

    public void setF_CRDATE(String F_CRDATE) {
        this.F_CRDATE = F_CRDATE;
    }

    public String getFDFS_GROUP() {
        return FDFS_GROUP;
    }

    public void setFDFS_GROUP(String FDFS_GROUP) {
        this.FDFS_GROUP = FDFS_GROUP;
    }

    public String getF_SIZE() {
        return F_SIZE;
    }

    public void setF_SIZE(String F_SIZE) {
        this.F_SIZE = F_SIZE;
    }

    public String getVIEW_FDFS_NAME() {
        return VIEW_FDFS_NAME;
    }

    public void setVIEW_FDFS_NAME(String VIEW_FDFS_NAME) {
        this.VIEW_FDFS_NAME = VIEW_FDFS_NAME;
    }

    public String getF_YWLX() {
        return F_YWLX;
    }

    public void setF_YWLX(String F_YWLX) {
        this.F_YWLX = F_YWLX;
    }

    public String getF_FJBZBH() {
        return F_FJBZBH;
    }

    public void setF_FJBZBH(String F_FJBZBH) {
        this.F_FJBZBH = F_FJBZBH;
    }

    public String getVIEW_FDFS_GROUP() {
        return VIEW_FDFS_GROUP;
    }

    public void setVIEW_FDFS_GROUP(String VIEW_FDFS_GROUP) {
        this.VIEW_FDFS_GROUP = VIEW_FDFS_GROUP;
    }

    public String getEXT_STR05() {
        return EXT_STR05;
    }

    public void setEXT_STR05(String EXT_STR05) {
        this.EXT_STR05 = EXT_STR05;
    }

    public String getF_FLBH() {
        return F_FLBH;
    }

    public void setF_FLBH(String F_FLBH) {
        this.F_FLBH = F_FLBH;
    }

    public String getEXT_STR03() {
        return EXT_STR03;
    }

    public void setEXT_STR03(String EXT_STR03) {
        this.EXT_STR03 = EXT_STR03;
    }

    public String getF_SYZT() {
        return F_SYZT;
    }

    public void setF_SYZT(String F_SYZT) {
        this.F_SYZT = F_SYZT;
    }

    public String getF_GUID() {
        return F_GUID;
    }

    public void setF_GUID(String F_GUID) {
        this.F_GUID = F_GUID;
    }

    public String getEXT_STR04() {
        return EXT_STR04;
    }

    public void setEXT_STR04(String EXT_STR04) {
        this.EXT_STR04 = EXT_STR04;
    }

    public String getF_PATH() {
        return F_PATH;
    }

    public void setF_PATH(String F_PATH) {
        this.F_PATH = F_PATH;
    }

    public String getF_ORDE() {
        return F_ORDE;
    }

    public void setF_ORDE(String F_ORDE) {
        this.F_ORDE = F_ORDE;
    }

    public String getEXT_STR01() {
        return EXT_STR01;
    }

    public void setEXT_STR01(String EXT_STR01) {
        this.EXT_STR01 = EXT_STR01;
    }

    public String getF_WJLX() {
        return F_WJLX;
    }

    public void setF_WJLX(String F_WJLX) {
        this.F_WJLX = F_WJLX;
    }

    public String getEXT_STR02() {
        return EXT_STR02;
    }

    public void setEXT_STR02(String EXT_STR02) {
        this.EXT_STR02 = EXT_STR02;
    }

    public String getF_USER() {
        return F_USER;
    }

    public void setF_USER(String F_USER) {
        this.F_USER = F_USER;
    }

    public String getPDF_FDFS_NAME() {
        return PDF_FDFS_NAME;
    }

    public void setPDF_FDFS_NAME(String PDF_FDFS_NAME) {
        this.PDF_FDFS_NAME = PDF_FDFS_NAME;
    }

    public String getF_NAME() {
        return F_NAME;
    }

    public void setF_NAME(String F_NAME) {
        this.F_NAME = F_NAME;
    }

    public String getF_FLFCT() {
        return F_FLFCT;
    }

    /**
     * Like every setter in this class, this one overwrites the field unconditionally, even with
     * null or an empty string.
     */
    public void setF_FLFCT(String F_FLFCT) {
        this.F_FLFCT = F_FLFCT;
    }

}
