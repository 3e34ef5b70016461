/*
 * Models a search response: a top-level total count, an int code and a result list of
 * SearchCourseItemBean entries, each made of text fields, its own int code and an AFFIXBean list.
 * Values only go in through setters and come out through getters. total is never compared with the
 * list size, so the two can disagree. Neither the outer class nor the nested one implements
 * Serializable, unlike most beans in this package.
 */
package com.landalin.cscecstudy.bean;

import com.landalin.cscecstudynews.model.AFFIXBean;

import java.util.List;

public class SearchReustCourseBean {

    /**
     * The int fields default to 0 when never set, which cannot be told apart from a real 0.
     */
    private int total;
    private int code;
    /**
     * Null until setResult runs; a caller reading getResult must handle null as well as an empty
     * list.
     */
    private List<SearchCourseItemBean> result;

    public int getTotal() {
        return total;
    }

    /**
     * Accepts any int, including negatives; no bound is checked against the result list.
     */
    public void setTotal(int total) {
        this.total = total;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this bean.
     */
    public List<SearchCourseItemBean> getResult() {
        return result;
    }

    /**
     * Stores the reference passed in, so the caller's later changes to that list show through
     * getResult.
     */
    public void setResult(List<SearchCourseItemBean> result) {
        this.result = result;
    }

    /**
     * A static nested class, so entries can be created without an outer instance; each item keeps
     * its own code field, apart from the outer code.
     */
    public static class SearchCourseItemBean {

        /**
         * F_STID and F_GUID are separate text fields; nothing here derives one from the other or
         * checks either.
         */
        private String F_STID;
        private String F_FBZT;
        private String F_CHDATE;
        private String F_WHRMC;
        /**
         * The only non-String scalar in the item; a missing value reads as 0.
         */
        private int code;
        private String F_WHRDW;
        private String F_CRDATE;
        private String F_KCBQ;
        private String F_WHRDWMC;
        private String F_KCMC;
        private String F_OPNAME;
        private String F_NOTE;
        private String F_FBSJ;
        private String F_LXFS;
        private String F_KCDG;
        private String F_OPUSER;
        private String F_FLBH;
        private String F_KCJS;
        private String F_SYZT;
        private String F_GUID;
        private String F_WHR;
        private String F_JSJJ;
        private String F_JJ;
        private String F_JYXZ;
        private String F_KCXS;
        private String F_FBDWJC;
        /**
         * Lowercase name, unlike the F_ fields, with accessors getAffix and setAffix; null until
         * set.
         */
        private List<AFFIXBean> affix;

        /**
         * Returns the stored list, not a copy.
         */
        public List<AFFIXBean> getAffix() {
            return affix;
        }

        public void setAffix(List<AFFIXBean> affix) {
            this.affix = affix;
        }

        public String getF_STID() {
            return F_STID;
        }

        public void setF_STID(String F_STID) {
            this.F_STID = F_STID;
        }

        public String getF_FBZT() {
            return F_FBZT;
        }

        public void setF_FBZT(String F_FBZT) {
            this.F_FBZT = F_FBZT;
        }

        public String getF_CHDATE() {
            return F_CHDATE;
        }

        public void setF_CHDATE(String F_CHDATE) {
            this.F_CHDATE = F_CHDATE;
        }

        public String getF_WHRMC() {
            return F_WHRMC;
        }

        public void setF_WHRMC(String F_WHRMC) {
            this.F_WHRMC = F_WHRMC;
        }

        /**
         * The item-level counterpart of the outer getCode; setting one does not change the other.
         */
        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getF_WHRDW() {
            return F_WHRDW;
        }

        public void setF_WHRDW(String F_WHRDW) {
            this.F_WHRDW = F_WHRDW;
        }

        public String getF_CRDATE() {
            return F_CRDATE;
        }

        public void setF_CRDATE(String F_CRDATE) {
            this.F_CRDATE = F_CRDATE;
        }

        public String getF_KCBQ() {
            return F_KCBQ;
        }

        public void setF_KCBQ(String F_KCBQ) {
            this.F_KCBQ = F_KCBQ;
        }

        public String getF_WHRDWMC() {
            return F_WHRDWMC;
        }

        public void setF_WHRDWMC(String F_WHRDWMC) {
            this.F_WHRDWMC = F_WHRDWMC;
        }

        public String getF_KCMC() {
            return F_KCMC;
        }

        public void setF_KCMC(String F_KCMC) {
            this.F_KCMC = F_KCMC;
        }

        public String getF_OPNAME() {
            return F_OPNAME;
        }

        public void setF_OPNAME(String F_OPNAME) {
            this.F_OPNAME = F_OPNAME;
        }

        public String getF_NOTE() {
            return F_NOTE;
        }

        public void setF_NOTE(String F_NOTE) {
            this.F_NOTE = F_NOTE;
        }

        public String getF_FBSJ() {
            return F_FBSJ;
        }

        public void setF_FBSJ(String F_FBSJ) {
            this.F_FBSJ = F_FBSJ;
        }

        public String getF_LXFS() {
            return F_LXFS;
        }

        public void setF_LXFS(String F_LXFS) {
            this.F_LXFS = F_LXFS;
        }

        public String getF_KCDG() {
            return F_KCDG;
        }

        public void setF_KCDG(String F_KCDG) {
            this.F_KCDG = F_KCDG;
        }

        public String getF_OPUSER() {
            return F_OPUSER;
        }

        public void setF_OPUSER(String F_OPUSER) {
            this.F_OPUSER = F_OPUSER;
        }

        public String getF_FLBH() {
            return F_FLBH;
        }

        public void setF_FLBH(String F_FLBH) {
            this.F_FLBH = F_FLBH;
        }

        public String getF_KCJS() {
            return F_KCJS;
        }

        public void setF_KCJS(String F_KCJS) {
            this.F_KCJS = F_KCJS;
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

        public String getF_WHR() {
            return F_WHR;
        }

        public void setF_WHR(String F_WHR) {
            this.F_WHR = F_WHR;
        }

        public String getF_JSJJ() {
            return F_JSJJ;
        }

        public void setF_JSJJ(String F_JSJJ) {
            this.F_JSJJ = F_JSJJ;
        }

        public String getF_JJ() {
            return F_JJ;
        }

        public void setF_JJ(String F_JJ) {
            this.F_JJ = F_JJ;
        }

        public String getF_JYXZ() {
            return F_JYXZ;
        }

        public void setF_JYXZ(String F_JYXZ) {
            this.F_JYXZ = F_JYXZ;
        }

        public String getF_KCXS() {
            return F_KCXS;
        }

        public void setF_KCXS(String F_KCXS) {
            this.F_KCXS = F_KCXS;
        }

        /**
         * Stores and returns the value unchanged, with no trimming or null check, like every
         * setter in this item.
         */
        public String getF_FBDWJC() {
            return F_FBDWJC;
        }

        public void setF_FBDWJC(String F_FBDWJC) {
            this.F_FBDWJC = F_FBDWJC;
        }

    }
}
