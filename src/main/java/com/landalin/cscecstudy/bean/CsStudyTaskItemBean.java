/*
 * Models one entry with text fields for its own identifiers and names, plus a nested list of
 * XXBean items that each carry their own text fields and an AFFIXBean list. Data goes in only
 * through setters and comes out through getters; no method reads one field to compute another.
 * Several names, such as F_BMBH, F_BMMC, F_XQID, F_FZBH, F_FZMC and F_GWMC, exist as separate
 * fields at both levels, so setting one on the outer bean leaves each item's copy untouched.
 */
package com.landalin.cscecstudy.bean;

import com.landalin.cscecstudynews.model.AFFIXBean;

import java.io.Serializable;
import java.util.List;

public class CsStudyTaskItemBean implements Serializable {

    private String F_MKID;
    private String F_GWBH;
    private String F_GWMC;
    private String F_CHDATE;
    private String F_LX;
    private String F_BMBH;
    private String F_BMMC;
    private String F_XQID;
    private String F_CRDATE;
    private String F_FZBH;
    private String F_FZMC;
    /**
     * Null until setXX runs, so callers that iterate it must check for null instead of expecting
     * an empty list.
     */
    private List<XXBean> XX;

    public String getF_MKID() {
        return F_MKID;
    }

    public void setF_MKID(String F_MKID) {
        this.F_MKID = F_MKID;
    }

    public String getF_GWBH() {
        return F_GWBH;
    }

    public void setF_GWBH(String F_GWBH) {
        this.F_GWBH = F_GWBH;
    }

    public String getF_GWMC() {
        return F_GWMC;
    }

    public void setF_GWMC(String F_GWMC) {
        this.F_GWMC = F_GWMC;
    }

    public String getF_CHDATE() {
        return F_CHDATE;
    }

    public void setF_CHDATE(String F_CHDATE) {
        this.F_CHDATE = F_CHDATE;
    }

    public String getF_LX() {
        return F_LX;
    }

    public void setF_LX(String F_LX) {
        this.F_LX = F_LX;
    }

    public String getF_BMBH() {
        return F_BMBH;
    }

    public void setF_BMBH(String F_BMBH) {
        this.F_BMBH = F_BMBH;
    }

    public String getF_BMMC() {
        return F_BMMC;
    }

    public void setF_BMMC(String F_BMMC) {
        this.F_BMMC = F_BMMC;
    }

    public String getF_XQID() {
        return F_XQID;
    }

    public void setF_XQID(String F_XQID) {
        this.F_XQID = F_XQID;
    }

    public String getF_CRDATE() {
        return F_CRDATE;
    }

    public void setF_CRDATE(String F_CRDATE) {
        this.F_CRDATE = F_CRDATE;
    }

    public String getF_FZBH() {
        return F_FZBH;
    }

    public void setF_FZBH(String F_FZBH) {
        this.F_FZBH = F_FZBH;
    }

    public String getF_FZMC() {
        return F_FZMC;
    }

    public void setF_FZMC(String F_FZMC) {
        this.F_FZMC = F_FZMC;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing items through it
     * changes this bean.
     */
    public List<XXBean> getXX() {
        return XX;
    }

    public void setXX(List<XXBean> XX) {
        this.XX = XX;
    }

    /**
     * Must implement Serializable because the outer bean is serializable and holds these items in
     * a list; serializing a list writes each element, and an element that is not serializable
     * raises NotSerializableException.
     */
    public static class XXBean implements Serializable {

        /**
         * Lowercase names sit beside the F_ prefixed ones; their accessors getZjmc, getKjs and
         * getXw capitalise only the first letter, so the bean property names stay zjmc, kjs and
         * xw.
         */
        private String zjmc;
        private String F_KCMC;
        private String F_BMBH;
        private String F_ID;
        private String F_BT;
        private String F_FZMC;
        private String F_MC;
        private String F_G;
        private String F_BMMC;
        private String kjs;
        private String F_GWMC;
        private String F_GUID;
        private String xw;
        private String F_XQID;
        private String F_FZBH;
        /**
         * F_XXZT and F_XXJD are plain text as well; nothing here limits them to numbers or to a
         * fixed set of values.
         */
        private String F_XXZT;
        private String F_XXJD;
        /**
         * Holds AFFIXBean elements from the com.landalin.cscecstudynews.model package; it is null
         * until setAFFIX runs, and serializing this item also serializes each element it holds.
         */
        private List<AFFIXBean> AFFIX;

        public String getZjmc() {
            return zjmc;
        }

        public void setZjmc(String zjmc) {
            this.zjmc = zjmc;
        }

        public String getF_BT() {
            return F_BT;
        }

        public void setF_BT(String F_BT) {
            this.F_BT = F_BT;
        }

        public String getF_GUID() {
            return F_GUID;
        }

        public void setF_GUID(String F_GUID) {
            this.F_GUID = F_GUID;
        }

        public String getF_XXZT() {
            return F_XXZT;
        }

        public void setF_XXZT(String F_XXZT) {
            this.F_XXZT = F_XXZT;
        }

        public String getF_XXJD() {
            return F_XXJD;
        }

        public void setF_XXJD(String F_XXJD) {
            this.F_XXJD = F_XXJD;
        }

        public String getF_BMBH() {
            return F_BMBH;
        }

        public void setF_BMBH(String F_BMBH) {
            this.F_BMBH = F_BMBH;
        }

        public String getF_FZMC() {
            return F_FZMC;
        }

        public void setF_FZMC(String F_FZMC) {
            this.F_FZMC = F_FZMC;
        }

        public String getF_MC() {
            return F_MC;
        }

        public void setF_MC(String F_MC) {
            this.F_MC = F_MC;
        }

        public String getF_G() {
            return F_G;
        }

        public void setF_G(String F_G) {
            this.F_G = F_G;
        }

        public String getF_GWMC() {
            return F_GWMC;
        }

        public void setF_GWMC(String F_GWMC) {
            this.F_GWMC = F_GWMC;
        }

        public String getKjs() {
            return kjs;
        }

        public void setKjs(String kjs) {
            this.kjs = kjs;
        }

        public String getF_ID() {
            return F_ID;
        }

        public void setF_ID(String F_ID) {
            this.F_ID = F_ID;
        }

        public String getF_KCMC() {
            return F_KCMC;
        }

        public void setF_KCMC(String F_KCMC) {
            this.F_KCMC = F_KCMC;
        }

        public String getF_BMMC() {
            return F_BMMC;
        }

        public void setF_BMMC(String F_BMMC) {
            this.F_BMMC = F_BMMC;
        }

        public String getF_XQID() {
            return F_XQID;
        }

        public void setF_XQID(String F_XQID) {
            this.F_XQID = F_XQID;
        }

        public String getF_FZBH() {
            return F_FZBH;
        }

        public void setF_FZBH(String F_FZBH) {
            this.F_FZBH = F_FZBH;
        }

        public String getXw() {
            return xw;
        }

        public void setXw(String xw) {
            this.xw = xw;
        }

        /**
         * Like getXX, this returns the stored list rather than a copy.
         */
        public List<AFFIXBean> getAFFIX() {
            return AFFIX;
        }

        /**
         * Replaces the list reference; passing null clears it, and later getAFFIX calls then
         * return null.
         */
        public void setAFFIX(List<AFFIXBean> AFFIX) {
            this.AFFIX = AFFIX;
        }

    }
}
