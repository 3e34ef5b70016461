/*
 * Holds a mock exam history response: a code string plus a data object whose rowSetArray carries
 * one RowSetArrayBean per row. Every level is a plain holder whose getters return exactly what the
 * setters stored, with no checks, parsing or conversion. A reader walks it as
 * getData().getRowSetArray() and then reads each row's fields; three row fields (F_KSSC, F_ZF,
 * F_JF) are int and all others are String.
 */
package com.landalin.cscecstudy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 模拟考试历史
 */
public class StudyMnHistoryBean implements Serializable {

    /**
     * Stored exactly as received; nothing in this class reads it or gives any value a meaning.
     */
    private String code;
    /**
     * Stays null until setData is called, so a chain like getData().getRowSetArray() needs a null
     * check at each step.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer StudyMnHistoryBean instance; its only
     * content is the row list.
     */
    public static class DataBean {
        /**
         * The setter keeps the caller's list reference rather than a copy, so later changes the
         * caller makes to that list show through getRowSetArray().
         */
        private List<RowSetArrayBean> rowSetArray;

        public List<RowSetArrayBean> getRowSetArray() {
            return rowSetArray;
        }

        public void setRowSetArray(List<RowSetArrayBean> rowSetArray) {
            this.rowSetArray = rowSetArray;
        }

        /**
         * One row of the history list, again static nested so it can be created on its own; it has
         * no constructor logic, equality or toString, only paired accessors.
         */
        public static class RowSetArrayBean {

            /**
             * The int fields here default to 0 when never set, while the String fields default to
             * null, so a 0 cannot be told apart from a value that was never filled in.
             */
            private int F_KSSC;
            private String F_KSMC;
            private String F_KSXM;
            private String F_KSSJ;
            private String F_KSYS;
            private int F_ZF;
            private String F_KSJSSJ;
            private String F_DJLX;
            private String F_DJBH;
            private String F_SYZT;
            private String F_GUID;
            private String F_TXKSTH;
            private String F_LRDWBH;
            private String F_KSKSSJ;
            private String F_TJSJ;
            private int F_JF;
            private String F_JGF;
            private String F_DF;
            private String F_SFFB;
            private String F_LRRBH;
            private String F_SFPY;
            private String F_LRRMC;
            private String F_KSZL;
            private String F_KSID;
            private String F_SJID;
            private String F_KSBH;
            private String F_LRDWMC;
            private String F_QJ;
            private String F_SFZH;

            /**
             * This setter and the next two assign without this., which still reaches the field
             * because the parameter f_SFZH differs from F_SFZH in letter case and Java names are
             * case sensitive.
             */
            public String getF_SFZH() {
                return F_SFZH;
            }

            public void setF_SFZH(String f_SFZH) {
                F_SFZH = f_SFZH;
            }

            public String getF_QJ() {
                return F_QJ;
            }

            public void setF_QJ(String f_QJ) {
                F_QJ = f_QJ;
            }

            public String getF_KSBH() {
                return F_KSBH;
            }

            public void setF_KSBH(String f_KSBH) {
                F_KSBH = f_KSBH;
            }

            /**
             * From here on the setters write through this. explicitly; the effect is the same as
             * the unqualified form above.
             */
            public int getF_KSSC() {
                return F_KSSC;
            }

            public void setF_KSSC(int f_KSSC) {
                this.F_KSSC = f_KSSC;
            }

            public String getF_KSMC() {
                return F_KSMC;
            }

            public void setF_KSMC(String f_KSMC) {
                this.F_KSMC = f_KSMC;
            }

            public String getF_KSXM() {
                return F_KSXM;
            }

            public void setF_KSXM(String f_KSXM) {
                this.F_KSXM = f_KSXM;
            }

            public String getF_KSSJ() {
                return F_KSSJ;
            }

            public void setF_KSSJ(String f_KSSJ) {
                this.F_KSSJ = f_KSSJ;
            }

            public String getF_KSYS() {
                return F_KSYS;
            }

            public void setF_KSYS(String f_KSYS) {
                this.F_KSYS = f_KSYS;
            }

            /**
             * Another int field, so an unset row reads 0 here rather than null.
             */
            public int getF_ZF() {
                return F_ZF;
            }

            public void setF_ZF(int f_ZF) {
                this.F_ZF = f_ZF;
            }

            public String getF_KSJSSJ() {
                return F_KSJSSJ;
            }

            public void setF_KSJSSJ(String f_KSJSSJ) {
                this.F_KSJSSJ = f_KSJSSJ;
            }

            public String getF_DJLX() {
                return F_DJLX;
            }

            public void setF_DJLX(String f_DJLX) {
                this.F_DJLX = f_DJLX;
            }

            public String getF_DJBH() {
                return F_DJBH;
            }

            public void setF_DJBH(String f_DJBH) {
                this.F_DJBH = f_DJBH;
            }

            public String getF_SYZT() {
                return F_SYZT;
            }

            public void setF_SYZT(String f_SYZT) {
                this.F_SYZT = f_SYZT;
            }

            public String getF_GUID() {
                return F_GUID;
            }

            public void setF_GUID(String f_GUID) {
                this.F_GUID = f_GUID;
            }

            public String getF_TXKSTH() {
                return F_TXKSTH;
            }

            public void setF_TXKSTH(String f_TXKSTH) {
                this.F_TXKSTH = f_TXKSTH;
            }

            public String getF_LRDWBH() {
                return F_LRDWBH;
            }

            public void setF_LRDWBH(String f_LRDWBH) {
                this.F_LRDWBH = f_LRDWBH;
            }

            public String getF_KSKSSJ() {
                return F_KSKSSJ;
            }

            public void setF_KSKSSJ(String f_KSKSSJ) {
                this.F_KSKSSJ = f_KSKSSJ;
            }

            public String getF_TJSJ() {
                return F_TJSJ;
            }

            public void setF_TJSJ(String f_TJSJ) {
                this.F_TJSJ = f_TJSJ;
            }

            /**
             * Same int behaviour as F_KSSC and F_ZF: 0 when never set.
             */
            public int getF_JF() {
                return F_JF;
            }

            public void setF_JF(int f_JF) {
                this.F_JF = f_JF;
            }

            public String getF_JGF() {
                return F_JGF;
            }

            public void setF_JGF(String f_JGF) {
                this.F_JGF = f_JGF;
            }

            public String getF_DF() {
                return F_DF;
            }

            public void setF_DF(String f_DF) {
                this.F_DF = f_DF;
            }

            public String getF_SFFB() {
                return F_SFFB;
            }

            public void setF_SFFB(String f_SFFB) {
                this.F_SFFB = f_SFFB;
            }

            public String getF_LRRBH() {
                return F_LRRBH;
            }

            public void setF_LRRBH(String f_LRRBH) {
                this.F_LRRBH = f_LRRBH;
            }
            /**
             * The accessors below are ordered differently from the field declarations above; order
             * has no effect on behaviour.
             */
            public String getF_KSZL() {
                return F_KSZL;
            }

            public void setF_KSZL(String f_KSZL) {
                this.F_KSZL = f_KSZL;
            }
            public String getF_LRRMC() {
                return F_LRRMC;
            }

            public void setF_LRRMC(String f_LRRMC) {
                this.F_LRRMC = f_LRRMC;
            }
            public String getF_KSID() {
                return F_KSID;
            }

            public void setF_KSID(String f_KSID) {
                this.F_KSID = f_KSID;
            }
            public String getF_SFPY() {
                return F_SFPY;
            }

            public void setF_SFPY(String f_SFPY) {
                this.F_SFPY = f_SFPY;
            }
            public String getF_LRDWMC() {
                return F_LRDWMC;
            }

            public void setF_LRDWMC(String f_LRDWMC) {
                this.F_LRDWMC = f_LRDWMC;
            }
            public String getF_SJID() {
                return F_SJID;
            }

            public void setF_SJID(String f_SJID) {
                this.F_SJID = f_SJID;
            }
        }
    }
}
