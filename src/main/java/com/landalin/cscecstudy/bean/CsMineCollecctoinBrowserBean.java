package com.landalin.cscecstudy.bean;

import com.landalin.cscecstudynews.model.AFFIXBean;
import com.landalin.cscecstudynews.model.AQ_XXQA_XWZX;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of rest/information/collectionlist and browsingHistorylist: {"code": 0, "result": [...]}.
 * Each record names its module in F_BH (PC_AQTT, PC_AQQY, PC_JZCM news; PC_KJGL courseware;
 * PC_KCGL course; PC_ZDWJ system document; PC_FLFG, PC_FGJD, PC_BZGF laws and standards) and
 * carries the item under that module's key. open and checked are the list's edit state.
 */
public class CsMineCollecctoinBrowserBean implements Serializable {
    private int code;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public void setCode(int value) {
        this.code = value;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> value) {
        this.result = value;
    }

    public static class ResultBean implements Serializable {
        private String F_ID;
        private String F_BH;
        private String F_NRID;
        private String F_CHDATE;
        private boolean open;
        private boolean checked;
        private AQ_XXQA_XWZX PC_AQTT;
        private AQ_XXQA_XWZX PC_AQQY;
        private AQ_XXQA_XWZX PC_JZCM;
        private PCKJGLBean PC_KJGL;
        private PCKCGLBean PC_KCGL;
        private PCZDWJBean PC_ZDWJ;
        private PCRuleBean PC_FLFG;
        private PCRuleBean PC_FGJD;
        private PCBZGFBean PC_BZGF;

        public String getF_ID() {
            return F_ID;
        }

        public void setF_ID(String value) {
            this.F_ID = value;
        }

        public String getF_BH() {
            return F_BH;
        }

        public void setF_BH(String value) {
            this.F_BH = value;
        }

        public String getF_NRID() {
            return F_NRID;
        }

        public void setF_NRID(String value) {
            this.F_NRID = value;
        }

        public String getF_CHDATE() {
            return F_CHDATE;
        }

        public void setF_CHDATE(String value) {
            this.F_CHDATE = value;
        }

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean value) {
            this.open = value;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean value) {
            this.checked = value;
        }

        public AQ_XXQA_XWZX getPC_AQTT() {
            return PC_AQTT;
        }

        public void setPC_AQTT(AQ_XXQA_XWZX value) {
            this.PC_AQTT = value;
        }

        public AQ_XXQA_XWZX getPC_AQQY() {
            return PC_AQQY;
        }

        public void setPC_AQQY(AQ_XXQA_XWZX value) {
            this.PC_AQQY = value;
        }

        public AQ_XXQA_XWZX getPC_JZCM() {
            return PC_JZCM;
        }

        public void setPC_JZCM(AQ_XXQA_XWZX value) {
            this.PC_JZCM = value;
        }

        public PCKJGLBean getPC_KJGL() {
            return PC_KJGL;
        }

        public void setPC_KJGL(PCKJGLBean value) {
            this.PC_KJGL = value;
        }

        public PCKCGLBean getPC_KCGL() {
            return PC_KCGL;
        }

        public void setPC_KCGL(PCKCGLBean value) {
            this.PC_KCGL = value;
        }

        public PCZDWJBean getPC_ZDWJ() {
            return PC_ZDWJ;
        }

        public void setPC_ZDWJ(PCZDWJBean value) {
            this.PC_ZDWJ = value;
        }

        public PCRuleBean getPC_FLFG() {
            return PC_FLFG;
        }

        public void setPC_FLFG(PCRuleBean value) {
            this.PC_FLFG = value;
        }

        public PCRuleBean getPC_FGJD() {
            return PC_FGJD;
        }

        public void setPC_FGJD(PCRuleBean value) {
            this.PC_FGJD = value;
        }

        public PCBZGFBean getPC_BZGF() {
            return PC_BZGF;
        }

        public void setPC_BZGF(PCBZGFBean value) {
            this.PC_BZGF = value;
        }

        public static class PCKJGLBean implements Serializable {
            private String F_BH;
            private String F_KJMC;
            private String F_KJMS;
            private String F_CRDATE;
            private String F_OPNAME;
            private String F_FBDWJC;
            private String F_OPUSER;
            private List<AFFIXBean> affix;
            private int collectCount;

            public String getF_BH() {
                return F_BH;
            }

            public void setF_BH(String value) {
                this.F_BH = value;
            }

            public String getF_KJMC() {
                return F_KJMC;
            }

            public void setF_KJMC(String value) {
                this.F_KJMC = value;
            }

            public String getF_KJMS() {
                return F_KJMS;
            }

            public void setF_KJMS(String value) {
                this.F_KJMS = value;
            }

            public String getF_CRDATE() {
                return F_CRDATE;
            }

            public void setF_CRDATE(String value) {
                this.F_CRDATE = value;
            }

            public String getF_OPNAME() {
                return F_OPNAME;
            }

            public void setF_OPNAME(String value) {
                this.F_OPNAME = value;
            }

            public String getF_FBDWJC() {
                return F_FBDWJC;
            }

            public void setF_FBDWJC(String value) {
                this.F_FBDWJC = value;
            }

            public String getF_OPUSER() {
                return F_OPUSER;
            }

            public void setF_OPUSER(String value) {
                this.F_OPUSER = value;
            }

            public List<AFFIXBean> getAffix() {
                return affix;
            }

            public void setAffix(List<AFFIXBean> value) {
                this.affix = value;
            }

            public int getCollectCount() {
                return collectCount;
            }

            public void setCollectCount(int value) {
                this.collectCount = value;
            }
        }

        public static class PCKCGLBean implements Serializable {
            private String F_GUID;
            private String F_KCMC;
            private String F_FBDWJC;
            private List<AFFIXBean> affix;
            private int collectCount;

            public String getF_GUID() {
                return F_GUID;
            }

            public void setF_GUID(String value) {
                this.F_GUID = value;
            }

            public String getF_KCMC() {
                return F_KCMC;
            }

            public void setF_KCMC(String value) {
                this.F_KCMC = value;
            }

            public String getF_FBDWJC() {
                return F_FBDWJC;
            }

            public void setF_FBDWJC(String value) {
                this.F_FBDWJC = value;
            }

            public List<AFFIXBean> getAffix() {
                return affix;
            }

            public void setAffix(List<AFFIXBean> value) {
                this.affix = value;
            }

            public int getCollectCount() {
                return collectCount;
            }

            public void setCollectCount(int value) {
                this.collectCount = value;
            }
        }

        public static class PCZDWJBean implements Serializable {
            private String F_GUID;
            private String F_BT;
            private String F_FBDWJC;
            private int collectCount;

            public String getF_GUID() {
                return F_GUID;
            }

            public void setF_GUID(String value) {
                this.F_GUID = value;
            }

            public String getF_BT() {
                return F_BT;
            }

            public void setF_BT(String value) {
                this.F_BT = value;
            }

            public String getF_FBDWJC() {
                return F_FBDWJC;
            }

            public void setF_FBDWJC(String value) {
                this.F_FBDWJC = value;
            }

            public int getCollectCount() {
                return collectCount;
            }

            public void setCollectCount(int value) {
                this.collectCount = value;
            }
        }

        public static class PCRuleBean implements Serializable {
            private String F_GUID;
            private String F_BT;
            private String F_FBDWJC;
            private int collectCount;

            public String getF_GUID() {
                return F_GUID;
            }

            public void setF_GUID(String value) {
                this.F_GUID = value;
            }

            public String getF_BT() {
                return F_BT;
            }

            public void setF_BT(String value) {
                this.F_BT = value;
            }

            public String getF_FBDWJC() {
                return F_FBDWJC;
            }

            public void setF_FBDWJC(String value) {
                this.F_FBDWJC = value;
            }

            public int getCollectCount() {
                return collectCount;
            }

            public void setCollectCount(int value) {
                this.collectCount = value;
            }
        }

        public static class PCBZGFBean implements Serializable {
            private String F_GUID;
            private String F_BZHMC;
            private String F_FBDWJC;
            private int collectCount;

            public String getF_GUID() {
                return F_GUID;
            }

            public void setF_GUID(String value) {
                this.F_GUID = value;
            }

            public String getF_BZHMC() {
                return F_BZHMC;
            }

            public void setF_BZHMC(String value) {
                this.F_BZHMC = value;
            }

            public String getF_FBDWJC() {
                return F_FBDWJC;
            }

            public void setF_FBDWJC(String value) {
                this.F_FBDWJC = value;
            }

            public int getCollectCount() {
                return collectCount;
            }

            public void setCollectCount(int value) {
                this.collectCount = value;
            }
        }
    }
}
