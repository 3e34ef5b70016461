/*
 * Models a nested response as plain holders: a code and message string plus a DataBean whose
 * rowSetArray lists RowSetArrayBeanX rows, each wrapping one DataMapBeanX. Each DataMapBeanX
 * carries its own RLZYKSGLCTJFLBean, which repeats that list-of-rows shape one level down with
 * DataMapBean entries, so a reader walks data, rowSetArray, dataMap, RLZY_KSGL_CTJFL, rowSetArray
 * and dataMap in that order. Setters store what they receive and getters hand it back; nothing
 * validates, copies or derives a value. Unlike StudyErrorsBean, none of these classes implements
 * Serializable.
 */
package com.landalin.cscecstudy.bean;

import java.util.List;

public class StudyErrorDetailBean {

    /**
     * Kept as a String, so any check against a status value is a string comparison, not a numeric
     * one.
     */
    private String code;
    private DataBean data;
    private String message;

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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static nested, so it can be built with new StudyErrorDetailBean.DataBean() without an outer
     * instance; every reference field in this tree starts null, so getData().getRowSetArray()
     * throws NullPointerException when data was never set.
     */
    public static  class DataBean {
        /**
         * The setter stores the caller's list reference itself, so later changes to that list show
         * through the getter; null and an empty list are both accepted.
         */
        private List<RowSetArrayBeanX> rowSetArray;

        public List<RowSetArrayBeanX> getRowSetArray() {
            return rowSetArray;
        }

        public void setRowSetArray(List<RowSetArrayBeanX> rowSetArray) {
            this.rowSetArray = rowSetArray;
        }

        /**
         * The X suffix separates this outer row type from the inner RowSetArrayBean further down,
         * which has the same single dataMap field but wraps a different map type.
         */
        public static  class RowSetArrayBeanX {
            private DataMapBeanX dataMap;

            public DataMapBeanX getDataMap() {
                return dataMap;
            }

            public void setDataMap(DataMapBeanX dataMap) {
                this.dataMap = dataMap;
            }

            /**
             * One outer entry: mostly String fields, one int and the nested RLZY_KSGL_CTJFL table;
             * the String fields read null and F_CCCS reads 0 until set.
             */
            public static  class DataMapBeanX {
                private String F_KSDA;
                private String F_BZDA;
                private String F_WDDA;
                /**
                 * The only int field at this level, so an absent value and a stored 0 look the
                 * same to callers.
                 */
                private int F_CCCS;
                /**
                 * A second table nested in each entry, built like DataBean itself: a rowSetArray
                 * of rows, each with one dataMap.
                 */
                private RLZYKSGLCTJFLBean RLZY_KSGL_CTJFL;
                private String F_JX;
                private String F_XH;
                private String F_SFDMT;
                private String F_TX;
                private String F_DMTLX;
                private String F_TG;
                private String F_GUID;

                public String getF_KSDA() {
                    return F_KSDA;
                }

                public void setF_KSDA(String F_KSDA) {
                    this.F_KSDA = F_KSDA;
                }

                public String getF_BZDA() {
                    return F_BZDA;
                }

                public void setF_BZDA(String F_BZDA) {
                    this.F_BZDA = F_BZDA;
                }

                public String getF_WDDA() {
                    return F_WDDA;
                }

                public void setF_WDDA(String F_WDDA) {
                    this.F_WDDA = F_WDDA;
                }

                public int getF_CCCS() {
                    return F_CCCS;
                }

                public void setF_CCCS(int F_CCCS) {
                    this.F_CCCS = F_CCCS;
                }

                /**
                 * Returns null when no nested table was set, so callers iterating the inner rows
                 * must check both this and its rowSetArray.
                 */
                public RLZYKSGLCTJFLBean getRLZY_KSGL_CTJFL() {
                    return RLZY_KSGL_CTJFL;
                }

                public void setRLZY_KSGL_CTJFL(RLZYKSGLCTJFLBean RLZY_KSGL_CTJFL) {
                    this.RLZY_KSGL_CTJFL = RLZY_KSGL_CTJFL;
                }

                public String getF_JX() {
                    return F_JX;
                }

                public void setF_JX(String F_JX) {
                    this.F_JX = F_JX;
                }

                public String getF_XH() {
                    return F_XH;
                }

                public void setF_XH(String F_XH) {
                    this.F_XH = F_XH;
                }

                public String getF_SFDMT() {
                    return F_SFDMT;
                }

                public void setF_SFDMT(String F_SFDMT) {
                    this.F_SFDMT = F_SFDMT;
                }

                public String getF_TX() {
                    return F_TX;
                }

                public void setF_TX(String F_TX) {
                    this.F_TX = F_TX;
                }

                public String getF_DMTLX() {
                    return F_DMTLX;
                }

                public void setF_DMTLX(String F_DMTLX) {
                    this.F_DMTLX = F_DMTLX;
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

                public static  class RLZYKSGLCTJFLBean {
                    private List<RowSetArrayBean> rowSetArray;

                    public List<RowSetArrayBean> getRowSetArray() {
                        return rowSetArray;
                    }

                    public void setRowSetArray(List<RowSetArrayBean> rowSetArray) {
                        this.rowSetArray = rowSetArray;
                    }

                    /**
                     * Same single-field wrapper as RowSetArrayBeanX, but it holds the inner
                     * DataMapBean instead.
                     */
                    public static  class RowSetArrayBean {
                        private DataMapBean dataMap;

                        public DataMapBean getDataMap() {
                            return dataMap;
                        }

                        public void setDataMap(DataMapBean dataMap) {
                            this.dataMap = dataMap;
                        }

                        public static  class DataMapBean {
                            private String F_XXLX;
                            private String F_XSXH;
                            /**
                             * Shares the name F_WDDA with DataMapBeanX, and both are Strings, so a
                             * caller can compare them with equals; calling equals on a null F_WDDA
                             * throws NullPointerException.
                             */
                            private String F_WDDA;
                            private String F_XXNR;
                            private String F_FLBH;
                            /**
                             * The one boolean in this tree: it starts false for each new instance
                             * and changes only through setSelect, independent of the string
                             * fields.
                             */
                            private boolean select;

                            /**
                             * Named isSelect rather than getSelect, following the bean convention
                             * for boolean getters, so the property name is select.
                             */
                            public boolean isSelect() {
                                return select;
                            }

                            public void setSelect(boolean select) {
                                this.select = select;
                            }

                            public String getF_XXLX() {
                                return F_XXLX;
                            }

                            public void setF_XXLX(String F_XXLX) {
                                this.F_XXLX = F_XXLX;
                            }

                            public String getF_XSXH() {
                                return F_XSXH;
                            }

                            public void setF_XSXH(String F_XSXH) {
                                this.F_XSXH = F_XSXH;
                            }

                            public String getF_WDDA() {
                                return F_WDDA;
                            }

                            public void setF_WDDA(String F_WDDA) {
                                this.F_WDDA = F_WDDA;
                            }

                            public String getF_XXNR() {
                                return F_XXNR;
                            }

                            public void setF_XXNR(String F_XXNR) {
                                this.F_XXNR = F_XXNR;
                            }

                            public String getF_FLBH() {
                                return F_FLBH;
                            }

                            public void setF_FLBH(String F_FLBH) {
                                this.F_FLBH = F_FLBH;
                            }
                        }
                    }
                }
            }
        }
    }
}
