/*
 * Models a response of a code plus a DataBean whose rowSetArray lists rows, each wrapping one
 * DataMapBean with four String fields and two ints. Setters store values as given and getters
 * return them. The data object, the list and each dataMap start null, so callers must check each
 * step of getData().getRowSetArray().get(i).getDataMap().
 */
package com.landalin.cscecstudy.bean;

import java.io.Serializable;
import java.util.List;

public class StudyExercisesListBean implements Serializable {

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

    public static class DataBean {
        private List<RowSetArrayBean> rowSetArray;

        public List<RowSetArrayBean> getRowSetArray() {
            return rowSetArray;
        }

        /**
         * The setter keeps the caller's own list, so later changes to that list show through
         * getRowSetArray.
         */
        public void setRowSetArray(List<RowSetArrayBean> rowSetArray) {
            this.rowSetArray = rowSetArray;
        }

        public static  class RowSetArrayBean {
            private DataMapBean dataMap;

            public DataMapBean getDataMap() {
                return dataMap;
            }

            public void setDataMap(DataMapBean dataMap) {
                this.dataMap = dataMap;
            }

            /**
             * The int fields read 0 until set and the String fields read null.
             */
            public static  class DataMapBean {
                private String F_ZMC;
                private String F_JMC;
                /**
                 * An int in this bean, while the error and detail beans keep F_XH as a String, so
                 * moving values between them needs a conversion.
                 */
                private int F_XH;
                private String F_PMC;
                /**
                 * An int, so 0 and a never-set value read the same.
                 */
                private int F_STS;
                private String F_BH;

                public String getF_ZMC() {
                    return F_ZMC;
                }

                public void setF_ZMC(String F_ZMC) {
                    this.F_ZMC = F_ZMC;
                }

                public String getF_JMC() {
                    return F_JMC;
                }

                public void setF_JMC(String F_JMC) {
                    this.F_JMC = F_JMC;
                }

                public int getF_XH() {
                    return F_XH;
                }

                public void setF_XH(int F_XH) {
                    this.F_XH = F_XH;
                }

                public String getF_PMC() {
                    return F_PMC;
                }

                public void setF_PMC(String F_PMC) {
                    this.F_PMC = F_PMC;
                }

                public String getF_BH() {
                    return F_BH;
                }

                public void setF_BH(String F_BH) {
                    this.F_BH = F_BH;
                }

                public int getF_STS() {
                    return F_STS;
                }

                public void setF_STS(int F_STS) {
                    this.F_STS = F_STS;
                }
            }
        }
    }
}
