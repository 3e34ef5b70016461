/*
 * Holds one attachment table: a row count, a table name and a list of attachment rows. Each row is
 * a flat set of string fields plus a downloadUrl slot. The outer object builds its list as empty,
 * so a new instance can be iterated before any rows are added. Rows are reached only through that
 * list. Both classes are Serializable, so an instance and its rows can go through Java
 * serialization together.
 */
package com.jaltatec.taskcomps.mvvm.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AffixDataBean implements Serializable {

    /**
     * rowCount is set on its own and nothing here ties it to the size of AffixList, so the two can
     * disagree; getAffixList().size() is the number of rows actually held.
     */
    private int rowCount;
    private String tableName;
    private List<AffixListItemBean> AffixList;

    /**
     * Starting with an empty ArrayList means getAffixList() returns a non-null list on a fresh
     * object; setAffixList(null) can still replace it with null.
     */
    public AffixDataBean() {
        AffixList = new ArrayList<>();
    }

    public int getRowCount() {
        return rowCount;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    /**
     * Returns the live list, not a copy, so adding or removing rows through it changes this bean.
     */
    public List<AffixListItemBean> getAffixList() {
        return AffixList;
    }

    public void setAffixList(List<AffixListItemBean> AffixList) {
        this.AffixList = AffixList;
    }

    /**
     * One attachment row. Every field is a String with no parsing, so F_SIZE and the date fields
     * keep the exact text they were given, and any field left unset stays null.
     */
    public static class AffixListItemBean implements Serializable {

        private String FDFS_NAME;
        private String F_CHDATE;
        private String F_CRDATE;
        private String F_NAME;
        private String F_FJBZBH;
        private String F_ORDE;
        private String F_SYZT;
        private String F_CCLX;
        private String F_SIZE;
        private String F_USER;
        private String F_GUID;
        private String FDFS_GROUP;
        private String F_WJLX;
        private String EXT_STR03;
        private String EXT_STR04;
        private String EXT_STR05;
        // 扩展的下载地址字段
        private String downloadUrl;
        // 接口返回的地址
        private String F_URL;
        /**
         * F_URL and downloadUrl are independent fields: neither accessor fills from or falls back
         * on the other, so each returns only what was set on it.
         */
        public String getF_URL() {
            return F_URL;
        }

        public void setF_URL(String F_URL) {
            this.F_URL = F_URL;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public String getF_CHDATE() {
            return F_CHDATE;
        }

        public void setF_CHDATE(String F_CHDATE) {
            this.F_CHDATE = F_CHDATE;
        }

        public String getEXT_STR05() {
            return EXT_STR05;
        }

        public void setEXT_STR05(String EXT_STR05) {
            this.EXT_STR05 = EXT_STR05;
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

        public String getF_CRDATE() {
            return F_CRDATE;
        }

        public void setF_CRDATE(String F_CRDATE) {
            this.F_CRDATE = F_CRDATE;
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

        public String getFDFS_GROUP() {
            return FDFS_GROUP;
        }

        public void setFDFS_GROUP(String FDFS_GROUP) {
            this.FDFS_GROUP = FDFS_GROUP;
        }

        public String getF_ORDE() {
            return F_ORDE;
        }

        public void setF_ORDE(String F_ORDE) {
            this.F_ORDE = F_ORDE;
        }

        public String getF_WJLX() {
            return F_WJLX;
        }

        public void setF_WJLX(String F_WJLX) {
            this.F_WJLX = F_WJLX;
        }

        public String getF_SIZE() {
            return F_SIZE;
        }

        public void setF_SIZE(String F_SIZE) {
            this.F_SIZE = F_SIZE;
        }

        public String getF_USER() {
            return F_USER;
        }

        public void setF_USER(String F_USER) {
            this.F_USER = F_USER;
        }

        public String getF_NAME() {
            return F_NAME;
        }

        public void setF_NAME(String F_NAME) {
            this.F_NAME = F_NAME;
        }

        public String getF_FJBZBH() {
            return F_FJBZBH;
        }

        public void setF_FJBZBH(String F_FJBZBH) {
            this.F_FJBZBH = F_FJBZBH;
        }
    }




}
