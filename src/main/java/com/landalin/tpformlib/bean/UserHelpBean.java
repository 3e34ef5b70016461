/*
 * Plain data holders for a nested result. The outer object carries a message string, a code string
 * and one Data. Data carries a list of RowSetArray entries, and each entry wraps exactly one
 * UserDataMap of fourteen string fields. UserHelpComponentsItemBean stands apart, since none of
 * the other classes here refers to it. Every class only stores and returns what its setters
 * receive, with no checks or conversion, so any field read before its setter runs is null, or 0
 * for the int field.
 */
package com.landalin.tpformlib.bean;

import java.util.List;

public class UserHelpBean {
    private String message;
    /**
     * Held as text, so no numeric parsing or range check happens here.
     */
    private String code;
    /**
     * Null until setData is called. Callers walking data, then rowSetArray, then dataMap must
     * check each level, since any of the three can be null.
     */
    private Data data;
    public void setMessage(String message) {
        this.message = message;
    }
    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }
    public String getCode() {
        return code;
    }

    public void setData(Data data) {
        this.data = data;
    }
    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * The list is stored by reference, so later changes to the caller's list show through
         * getRowSetArray. Null and empty lists are both accepted.
         */
        private List<RowSetArray> rowSetArray;
        public void setRowSetArray(List<RowSetArray> rowSetArray) {
            this.rowSetArray = rowSetArray;
        }

        public List<RowSetArray> getRowSetArray() {
            return rowSetArray;
        }

    }

    public static class RowSetArray {
        /**
         * Each row holds a single map object, so a list of N rows yields N UserDataMap instances.
         */
        private UserDataMap dataMap;
        public void setDataMap(UserDataMap dataMap) {
            this.dataMap = dataMap;
        }

        public UserDataMap getDataMap() {
            return dataMap;
        }

    }

    /**
     * Fields are declared in one order and their accessors in another. Every field still has
     * exactly one setter and one getter, and the accessor names keep the F_ prefix and underscores
     * as written.
     */
    public static class UserDataMap {
        private String F_BZBZ;
        private String F_YWBMBH;
        private String F_JTBZ;
        private String F_YWXMBHMC;
        private String F_JTBZMC;
        private String F_YWBMBHMC;
        private String F_ZSBZMC;
        private String F_ZSBZ;
        private String F_YWZZJGMC;
        private String F_YWXMBH;
        private String F_BZBZMC;
        private String F_ZGBH;
        private String F_ZGMC;
        private String F_YWZZJG;

        public void setF_YWZZJG(String F_YWZZJG) {
            this.F_YWZZJG = F_YWZZJG;
        }

        public String getF_YWZZJG() {
            return F_YWZZJG;
        }

        public void setF_YWZZJGMC(String F_YWZZJGMC) {
            this.F_YWZZJGMC = F_YWZZJGMC;
        }

        public String getF_YWZZJGMC() {
            return F_YWZZJGMC;
        }

        public void setF_YWBMBH(String F_YWBMBH) {
            this.F_YWBMBH = F_YWBMBH;
        }

        public String getF_YWBMBH() {
            return F_YWBMBH;
        }

        public void setF_YWBMBHMC(String F_YWBMBHMC) {
            this.F_YWBMBHMC = F_YWBMBHMC;
        }

        public String getF_YWBMBHMC() {
            return F_YWBMBHMC;
        }

        public void setF_BZBZ(String F_BZBZ) {
            this.F_BZBZ = F_BZBZ;
        }

        public String getF_BZBZ() {
            return F_BZBZ;
        }

        public void setF_YWXMBH(String F_YWXMBH) {
            this.F_YWXMBH = F_YWXMBH;
        }

        public String getF_YWXMBH() {
            return F_YWXMBH;
        }

        public void setF_ZSBZMC(String F_ZSBZMC) {
            this.F_ZSBZMC = F_ZSBZMC;
        }

        public String getF_ZSBZMC() {
            return F_ZSBZMC;
        }

        public void setF_BZBZMC(String F_BZBZMC) {
            this.F_BZBZMC = F_BZBZMC;
        }

        public String getF_BZBZMC() {
            return F_BZBZMC;
        }

        public void setF_ZGMC(String F_ZGMC) {
            this.F_ZGMC = F_ZGMC;
        }

        public String getF_ZGMC() {
            return F_ZGMC;
        }

        public void setF_JTBZ(String F_JTBZ) {
            this.F_JTBZ = F_JTBZ;
        }

        public String getF_JTBZ() {
            return F_JTBZ;
        }

        public void setF_YWXMBHMC(String F_YWXMBHMC) {
            this.F_YWXMBHMC = F_YWXMBHMC;
        }

        public String getF_YWXMBHMC() {
            return F_YWXMBHMC;
        }

        public void setF_ZSBZ(String F_ZSBZ) {
            this.F_ZSBZ = F_ZSBZ;
        }

        public String getF_ZSBZ() {
            return F_ZSBZ;
        }

        public void setF_JTBZMC(String F_JTBZMC) {
            this.F_JTBZMC = F_JTBZMC;
        }

        public String getF_JTBZMC() {
            return F_JTBZMC;
        }

        public void setF_ZGBH(String F_ZGBH) {
            this.F_ZGBH = F_ZGBH;
        }

        public String getF_ZGBH() {
            return F_ZGBH;
        }

    }

    public static class UserHelpComponentsItemBean {
        /**
         * An int rather than a String, so an unset value reads as 0 instead of null and cannot be
         * told apart from an explicit 0.
         */
        private int F_JS;
        private String F_MX;
        private String F_BH;
        private String F_MC;

        public int getF_JS() {
            return F_JS;
        }

        public void setF_JS(int F_JS) {
            this.F_JS = F_JS;
        }

        public String getF_MX() {
            return F_MX;
        }

        public void setF_MX(String F_MX) {
            this.F_MX = F_MX;
        }

        public String getF_BH() {
            return F_BH;
        }

        public void setF_BH(String F_BH) {
            this.F_BH = F_BH;
        }

        public String getF_MC() {
            return F_MC;
        }

        public void setF_MC(String F_MC) {
            this.F_MC = F_MC;
        }
    }
}
