/*
 * Holds a detail response in three parts: the ESURL string, a DETAILSDTO with thirteen String
 * fields, and a list of AFFIXBean entries from the news model package. All accessors store and
 * return references directly, with no copying or null handling. A caller that changes the returned
 * list or DETAILSDTO therefore changes this bean. DETAILSDTO is a static nested class, so it can
 * be created without an outer instance. It implements Serializable, which Java serialization of
 * the outer bean requires because the outer bean holds a DETAILSDTO field.
 */
package com.landalin.cscecstudy.bean;

import com.landalin.cscecstudynews.model.AFFIXBean;

import java.io.Serializable;
import java.util.List;

public class CStudyRuleDetailsBean implements Serializable{



    private String ESURL;
    private DETAILSDTO DETAILS;
    /**
     * Declared with the fully qualified java.util.List, which is the same type as the imported
     * List used by the accessors.
     */
    private java.util.List<AFFIXBean> AFFIX;

    public String getESURL() {
        return ESURL;
    }

    public void setESURL(String ESURL) {
        this.ESURL = ESURL;
    }

    public DETAILSDTO getDETAILS() {
        return DETAILS;
    }

    public void setDETAILS(DETAILSDTO DETAILS) {
        this.DETAILS = DETAILS;
    }

    /**
     * Returns the stored list itself, or null if setAFFIX was never called, so callers should
     * check before iterating.
     */
    public List<AFFIXBean> getAFFIX() {
        return AFFIX;
    }

    public void setAFFIX(List<AFFIXBean> AFFIX) {
        this.AFFIX = AFFIX;
    }

    /**
     * Thirteen String fields, each with its own getter and setter. Nothing checks them, so each is
     * null until set.
     */
    public static class DETAILSDTO implements Serializable {

        private String F_BZHMC;
        private String F_SFXZ;
        private String F_SSSJ;
        private String F_FBDWJC;
        private String F_WHRDW;
        private String F_WHRDWMC;
        private String F_FBSJ;
        private String F_ZW;
        private String F_OPNAME;
        private String F_BT;
        private String F_GUID;
        private String F_OPUSER;
        private String F_CRDATE;

        public String getF_BZHMC() {
            return F_BZHMC;
        }

        public void setF_BZHMC(String F_BZHMC) {
            this.F_BZHMC = F_BZHMC;
        }

        public String getF_SFXZ() {
            return F_SFXZ;
        }

        public void setF_SFXZ(String F_SFXZ) {
            this.F_SFXZ = F_SFXZ;
        }

        public String getF_SSSJ() {
            return F_SSSJ;
        }

        public void setF_SSSJ(String F_SSSJ) {
            this.F_SSSJ = F_SSSJ;
        }

        public String getF_FBDWJC() {
            return F_FBDWJC;
        }

        public void setF_FBDWJC(String F_FBDWJC) {
            this.F_FBDWJC = F_FBDWJC;
        }

        public String getF_WHRDW() {
            return F_WHRDW;
        }

        public void setF_WHRDW(String F_WHRDW) {
            this.F_WHRDW = F_WHRDW;
        }

        public String getF_WHRDWMC() {
            return F_WHRDWMC;
        }

        public void setF_WHRDWMC(String F_WHRDWMC) {
            this.F_WHRDWMC = F_WHRDWMC;
        }

        public String getF_FBSJ() {
            return F_FBSJ;
        }

        public void setF_FBSJ(String F_FBSJ) {
            this.F_FBSJ = F_FBSJ;
        }

        public String getF_ZW() {
            return F_ZW;
        }

        public void setF_ZW(String F_ZW) {
            this.F_ZW = F_ZW;
        }

        public String getF_OPNAME() {
            return F_OPNAME;
        }

        public void setF_OPNAME(String F_OPNAME) {
            this.F_OPNAME = F_OPNAME;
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

        public String getF_OPUSER() {
            return F_OPUSER;
        }

        public void setF_OPUSER(String F_OPUSER) {
            this.F_OPUSER = F_OPUSER;
        }

        public String getF_CRDATE() {
            return F_CRDATE;
        }

        public void setF_CRDATE(String F_CRDATE) {
            this.F_CRDATE = F_CRDATE;
        }
    }


}
