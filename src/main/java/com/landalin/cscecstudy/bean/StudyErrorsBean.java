/*
 * Models a response with a code and a DataBean whose rowSetArray lists rows, each wrapping one
 * flat DataMapBean of String fields and one int. Unlike the detail beans it has no message field
 * and no table nested inside an entry, so a reader stops at
 * getData().getRowSetArray().get(i).getDataMap(). Every class in the tree implements Serializable,
 * so the whole tree can go through Java serialization as long as the List assigned to rowSetArray
 * is itself serializable, as ArrayList is.
 */
package com.landalin.cscecstudy.bean;

import java.io.Serializable;
import java.util.List;

public class StudyErrorsBean implements Serializable {

    /**
     * Kept as a String, so any check against a status value is a string comparison.
     */
    private String code;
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
     * Static nested and Serializable like its outer class; rowSetArray starts null, so callers
     * must check it before iterating.
     */
    public static class DataBean implements Serializable {
        private List<RowSetArrayBean> rowSetArray;

        public List<RowSetArrayBean> getRowSetArray() {
            return rowSetArray;
        }

        public void setRowSetArray(List<RowSetArrayBean> rowSetArray) {
            this.rowSetArray = rowSetArray;
        }

        /**
         * Wraps exactly one DataMapBean; a row with no dataMap set returns null from getDataMap.
         */
        public static class RowSetArrayBean implements Serializable {
            private DataMapBean dataMap;

            public DataMapBean getDataMap() {
                return dataMap;
            }

            public void setDataMap(DataMapBean dataMap) {
                this.dataMap = dataMap;
            }

            /**
             * Fields read null until set, except F_CWCS, which reads 0.
             */
            public static class DataMapBean implements Serializable {
                private String F_BZDA;
                /**
                 * An int, so a missing value and a stored 0 cannot be told apart; it is the only
                 * non-String field in this map.
                 */
                private int F_CWCS;
                private String F_KSMC;
                /**
                 * A String here, while StudyExercisesListBean keeps its F_XH as an int, so values
                 * moving between the two need converting.
                 */
                private String F_XH;
                private String F_SSTKBH;
                private String F_TX;
                private String F_KSDA;
                private String F_TG;
                private String F_GUID;
                private String F_MC;
                private String F_BH;

                public int getF_CWCS() {
                    return F_CWCS;
                }

                public void setF_CWCS(int F_CWCS) {
                    this.F_CWCS = F_CWCS;
                }

                public String getF_BZDA() {
                    return F_BZDA;
                }

                public void setF_BZDA(String F_BZDA) {
                    this.F_BZDA = F_BZDA;
                }

                public String getF_KSMC() {
                    return F_KSMC;
                }

                public void setF_KSMC(String F_KSMC) {
                    this.F_KSMC = F_KSMC;
                }

                public String getF_XH() {
                    return F_XH;
                }

                public void setF_XH(String F_XH) {
                    this.F_XH = F_XH;
                }

                public String getF_SSTKBH() {
                    return F_SSTKBH;
                }

                public void setF_SSTKBH(String F_SSTKBH) {
                    this.F_SSTKBH = F_SSTKBH;
                }

                public String getF_TX() {
                    return F_TX;
                }

                public void setF_TX(String F_TX) {
                    this.F_TX = F_TX;
                }

                public String getF_KSDA() {
                    return F_KSDA;
                }

                public void setF_KSDA(String F_KSDA) {
                    this.F_KSDA = F_KSDA;
                }

                public String getF_TG() {
                    return F_TG;
                }

                public void setF_TG(String F_TG) {
                    this.F_TG = F_TG;
                }

                public String getF_GUID() {
                    return F_GUID;
                }

                public void setF_GUID(String F_GUID) {
                    this.F_GUID = F_GUID;
                }

                public String getF_MC() {
                    return F_MC;
                }

                public void setF_MC(String F_MC) {
                    this.F_MC = F_MC;
                }

                public String getF_BH() {
                    return F_BH;
                }

                public void setF_BH(String F_BH) {
                    this.F_BH = F_BH;
                }
            }
        }
    }
}
