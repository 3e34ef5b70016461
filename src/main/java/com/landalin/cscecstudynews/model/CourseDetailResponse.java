/*
 * Models one course as a flat set of string fields plus nested layers: a list of ZjBean, each with
 * its own list of KeJieBean, and each KeJieBean holding a single AFFIXBean. The course itself
 * holds a list of AFFIXBean. A reader goes from getZj() to each ZjBean.getKj() and then to each
 * KeJieBean. Every level implements Serializable, so the whole tree can pass through Java
 * serialization, provided the AFFIXBean values and list implementations are serializable too.
 */
package com.landalin.cscecstudynews.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * All fields at this level are Strings, including those whose names end in CS or CT, so a caller
 * needing a number parses the text and must cope with null first.
 */
public class CourseDetailResponse implements Serializable {
    private String F_CRDATE;

    private String F_FBDWJC;

    private String F_JYXZ;

    private String F_STID;

    private String F_FBZT;

    private String SFSC;

    private String F_WHRDW;

    private String LLJL_CT;

    private String SFDY;

    private String SFDZ; //1可以点赞,0不可以

    private String F_KCBQ;

    private String KJ_CT;

    private String LLCS;

    private String XXJD;

    private String F_WHRDWMC;

    private String F_KCMC;

    private String F_OPNAME;

    private String SFKS;

    private String F_FBSJ;

    private String F_KCDG;

    private String F_OPUSER;

    private String DYCS;

    private String DZCS;

    private String SCCS;

    private String F_KCJS;

    private String F_JSJJ;

    private String F_JJ;

    private String F_KCXS;

    /**
     * Starts as an empty ArrayList, so getAffix() returns a non-null list unless setAffix(null) is
     * called.
     */
    private List<AFFIXBean> affix = new ArrayList<>();
    /**
     * No initializer, unlike affix, so getZj() returns null until setZj runs; check for null
     * before looping over it.
     */
    private List<ZjBean> zj;

    public String getF_CRDATE() {
        return this.F_CRDATE;
    }

    public void setF_CRDATE(String value) {
        this.F_CRDATE = value;
    }

    public String getF_FBDWJC() {
        return this.F_FBDWJC;
    }

    public void setF_FBDWJC(String value) {
        this.F_FBDWJC = value;
    }

    public String getF_JYXZ() {
        return this.F_JYXZ;
    }

    public void setF_JYXZ(String value) {
        this.F_JYXZ = value;
    }

    public String getF_STID() {
        return this.F_STID;
    }

    public void setF_STID(String value) {
        this.F_STID = value;
    }

    public String getF_FBZT() {
        return this.F_FBZT;
    }

    public void setF_FBZT(String value) {
        this.F_FBZT = value;
    }

    public String getSFSC() {
        return this.SFSC;
    }

    public void setSFSC(String value) {
        this.SFSC = value;
    }

    public String getF_WHRDW() {
        return this.F_WHRDW;
    }

    public void setF_WHRDW(String value) {
        this.F_WHRDW = value;
    }

    public String getLLJL_CT() {
        return this.LLJL_CT;
    }

    public void setLLJL_CT(String value) {
        this.LLJL_CT = value;
    }

    public String getSFDY() {
        return this.SFDY;
    }

    public void setSFDY(String value) {
        this.SFDY = value;
    }

    public String getSFDZ() {
        return this.SFDZ;
    }

    public void setSFDZ(String value) {
        this.SFDZ = value;
    }

    public String getF_KCBQ() {
        return this.F_KCBQ;
    }

    public void setF_KCBQ(String value) {
        this.F_KCBQ = value;
    }

    public String getKJ_CT() {
        return this.KJ_CT;
    }

    public void setKJ_CT(String value) {
        this.KJ_CT = value;
    }

    public String getLLCS() {
        return this.LLCS;
    }

    public void setLLCS(String value) {
        this.LLCS = value;
    }

    public String getXXJD() {
        return this.XXJD;
    }

    public void setXXJD(String value) {
        this.XXJD = value;
    }

    public String getF_WHRDWMC() {
        return this.F_WHRDWMC;
    }

    public void setF_WHRDWMC(String value) {
        this.F_WHRDWMC = value;
    }

    public String getF_KCMC() {
        return this.F_KCMC;
    }

    public void setF_KCMC(String value) {
        this.F_KCMC = value;
    }

    public String getF_OPNAME() {
        return this.F_OPNAME;
    }

    public void setF_OPNAME(String value) {
        this.F_OPNAME = value;
    }

    public String getSFKS() {
        return this.SFKS;
    }

    public void setSFKS(String value) {
        this.SFKS = value;
    }

    public String getF_FBSJ() {
        return this.F_FBSJ;
    }

    public void setF_FBSJ(String value) {
        this.F_FBSJ = value;
    }

    public String getF_KCDG() {
        return this.F_KCDG;
    }

    public void setF_KCDG(String value) {
        this.F_KCDG = value;
    }

    public String getF_OPUSER() {
        return this.F_OPUSER;
    }

    public void setF_OPUSER(String value) {
        this.F_OPUSER = value;
    }

    public String getDYCS() {
        return this.DYCS;
    }

    public void setDYCS(String value) {
        this.DYCS = value;
    }

    public String getDZCS() {
        return this.DZCS;
    }

    public void setDZCS(String value) {
        this.DZCS = value;
    }

    public String getSCCS() {
        return this.SCCS;
    }

    public void setSCCS(String value) {
        this.SCCS = value;
    }

    public String getF_KCJS() {
        return this.F_KCJS;
    }

    public void setF_KCJS(String value) {
        this.F_KCJS = value;
    }

    public String getF_JSJJ() {
        return this.F_JSJJ;
    }

    public void setF_JSJJ(String value) {
        this.F_JSJJ = value;
    }

    public String getF_JJ() {
        return this.F_JJ;
    }

    public void setF_JJ(String value) {
        this.F_JJ = value;
    }

    public String getF_KCXS() {
        return this.F_KCXS;
    }

    public void setF_KCXS(String value) {
        this.F_KCXS = value;
    }

    public List<AFFIXBean> getAffix() {
        return this.affix;
    }

    public void setAffix(List<AFFIXBean> value) {
        this.affix = value;
    }

    /**
     * Returns the stored reference itself, so changes made to the returned list change this
     * course.
     */
    public List<ZjBean> getZj() {
        return zj;
    }

    public void setZj(List<ZjBean> zj) {
        this.zj = zj;
    }

    /**
     * Static nested level under the course, reached as CourseDetailResponse.ZjBean with no outer
     * instance needed. Its F_CRDATE and SFKS are separate from the course fields of the same
     * names, so setting one leaves the other unchanged.
     */
    public static class ZjBean implements Serializable{
        private String F_ZJMC;

        private String F_ZJMS;

        private String F_CRDATE;

        private String F_GUID;

        private String SFKS;

        private String F_BH;

        /**
         * Starts as an empty list, so a ZjBean with no KeJieBean entries still returns a list that
         * can be iterated.
         */
        private List<KeJieBean> kj = new ArrayList<>();

        public List<KeJieBean> getKj() {
            return kj;
        }

        public void setKj(List<KeJieBean> kj) {
            this.kj = kj;
        }

        public String getF_ZJMC() {
            return this.F_ZJMC;
        }

        public void setF_ZJMC(String value) {
            this.F_ZJMC = value;
        }

        public String getF_ZJMS() {
            return this.F_ZJMS;
        }

        public void setF_ZJMS(String value) {
            this.F_ZJMS = value;
        }

        public String getF_CRDATE() {
            return this.F_CRDATE;
        }

        public void setF_CRDATE(String value) {
            this.F_CRDATE = value;
        }

        public String getF_GUID() {
            return this.F_GUID;
        }

        public void setF_GUID(String value) {
            this.F_GUID = value;
        }

        public String getSFKS() {
            return this.SFKS;
        }

        public void setSFKS(String value) {
            this.SFKS = value;
        }

        public String getF_BH() {
            return this.F_BH;
        }

        public void setF_BH(String value) {
            this.F_BH = value;
        }


        /**
         * Third level, reached as CourseDetailResponse.ZjBean.KeJieBean; it holds one AFFIXBean
         * rather than a list, unlike the course-level affix field.
         */
        public static class KeJieBean implements Serializable {
            private String F_GUID;
            private String F_ID;
            /**
             * No initializer, so getAffix() here returns null until setAffix is called.
             */
            private AFFIXBean affix;
            private String F_ZSC;
            private String F_LLSC;
            private String F_MC;
            /**
             * Held as a String, not a boolean, so checking it is a text comparison, and a null
             * value matches neither of the two words.
             */
            private String integralStatus;//判断是否可以计算积分 true 可以录入 false则不可以
            /**
             * Primitive int, so a missing value reads 0 rather than null.
             */
            private int popUpTime;
            private String zk;
            private String F_XXZT;

            public String getF_GUID() {
                return this.F_GUID;
            }

            public void setF_GUID(String value) {
                this.F_GUID = value;
            }

            public String getZk() {
                return zk;
            }

            public void setZk(String zk) {
                this.zk = zk;
            }

            public String getF_XXZT() {
                return this.F_XXZT;
            }

            public void setF_XXZT(String value) {
                this.F_XXZT = value;
            }

            public String getF_ID() {
                return this.F_ID;
            }

            public void setF_ID(String value) {
                this.F_ID = value;
            }

            public AFFIXBean getAffix() {
                return this.affix;
            }

            public void setAffix(AFFIXBean value) {
                this.affix = value;
            }

            public String getF_ZSC() {
                return this.F_ZSC;
            }

            public void setF_ZSC(String value) {
                this.F_ZSC = value;
            }

            public String getF_LLSC() {
                return this.F_LLSC;
            }

            public void setF_LLSC(String value) {
                this.F_LLSC = value;
            }

            public String getF_MC() {
                return this.F_MC;
            }

            public void setF_MC(String value) {
                this.F_MC = value;
            }

            public String getIntegralStatus() {
                return integralStatus;
            }

            public void setIntegralStatus(String integralStatus) {
                this.integralStatus = integralStatus;
            }

            public int getPopUpTime() {
                return popUpTime;
            }

            public void setPopUpTime(int popUpTime) {
                this.popUpTime = popUpTime;
            }
        }
    }
}
