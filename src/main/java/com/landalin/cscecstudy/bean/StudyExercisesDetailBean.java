/*
 * Models a nested response as plain holders: a code, a message and a DataBean whose rowSetArray
 * lists RowSetArrayBeanX rows, each wrapping one DataMapBeanX. Each DataMapBeanX carries an
 * RLZYKSGLSTXXBean that repeats the list-of-rows shape one level down, ending in DataMapBean
 * entries, so a reader walks data, rowSetArray, dataMap, RLZY_KSGL_STXX, rowSetArray and dataMap.
 * Setters store the given values and references and getters return them; nothing is validated or
 * derived, and no class here implements Serializable.
 */
package com.landalin.cscecstudy.bean;

import java.util.List;

public class StudyExercisesDetailBean {

    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so callers create it without an outer instance; rowSetArray starts null, and
     * the setter keeps the caller's own list, so later edits to that list show through the getter.
     */
    public static class DataBean {
        private List<RowSetArrayBeanX> rowSetArray;

        public List<RowSetArrayBeanX> getRowSetArray() {
            return rowSetArray;
        }

        public void setRowSetArray(List<RowSetArrayBeanX> rowSetArray) {
            this.rowSetArray = rowSetArray;
        }

        /**
         * Outer row type; the X suffix keeps it apart from the inner RowSetArrayBean, which has
         * the same single dataMap field but wraps DataMapBean.
         */
        public static class RowSetArrayBeanX {
            private DataMapBeanX dataMap;

            public DataMapBeanX getDataMap() {
                return dataMap;
            }

            public void setDataMap(DataMapBeanX dataMap) {
                this.dataMap = dataMap;
            }

            /**
             * One outer entry with Strings, two ints and the nested RLZY_KSGL_STXX table; the
             * Strings read null and the ints read 0 until set.
             */
            public static class DataMapBeanX {
                /**
                 * A String at this level, while the inner DataMapBean declares F_WDDA as an int,
                 * so comparing the two needs a conversion such as Integer.parseInt, which throws
                 * NumberFormatException on null or non-numeric text.
                 */
                private String F_WDDA;
                private String F_JX;
                private String F_XH;
                /**
                 * F_TMNUM and F_NUM are the two int fields here; each reads 0 when never set, so a
                 * 0 cannot be told apart from a missing value.
                 */
                private int F_TMNUM;
                private int F_NUM;
                private String F_SSTKBH;
                private String F_STSX;
                private String F_DA;
                /**
                 * Inner table for this entry, shaped like DataBean itself; it is null until set,
                 * so getRLZY_KSGL_STXX().getRowSetArray() throws NullPointerException on an entry
                 * without it.
                 */
                private RLZYKSGLSTXXBean RLZY_KSGL_STXX;
                private String F_TG;
                private String F_TX;
                private String F_DMTLX;
                private String F_SFDMT;
                private String F_RYBH;
                private String F_GUID;

                public String getF_WDDA() {
                    return F_WDDA;
                }

                public void setF_WDDA(String F_WDDA) {
                    this.F_WDDA = F_WDDA;
                }

                public int getF_TMNUM() {
                    return F_TMNUM;
                }

                public void setF_TMNUM(int F_TMNUM) {
                    this.F_TMNUM = F_TMNUM;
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

                public int getF_NUM() {
                    return F_NUM;
                }

                public void setF_NUM(int F_NUM) {
                    this.F_NUM = F_NUM;
                }

                public String getF_SSTKBH() {
                    return F_SSTKBH;
                }

                public void setF_SSTKBH(String F_SSTKBH) {
                    this.F_SSTKBH = F_SSTKBH;
                }

                public String getF_STSX() {
                    return F_STSX;
                }

                public void setF_STSX(String F_STSX) {
                    this.F_STSX = F_STSX;
                }

                public String getF_TG() {
                    return F_TG;
                }

                public void setF_TG(String F_TG) {
                    this.F_TG = F_TG;
                }
                public String getF_DMTLX() {
                    return F_DMTLX;
                }

                public void setF_DMTLX(String F_DMTLX) {
                    this.F_DMTLX = F_DMTLX;
                }

                /**
                 * Returns the stored reference rather than a copy, so changes made through it
                 * affect this entry.
                 */
                public RLZYKSGLSTXXBean getRLZY_KSGL_STXX() {
                    return RLZY_KSGL_STXX;
                }

                public void setRLZY_KSGL_STXX(RLZYKSGLSTXXBean RLZY_KSGL_STXX) {
                    this.RLZY_KSGL_STXX = RLZY_KSGL_STXX;
                }

                public String getF_RYBH() {
                    return F_RYBH;
                }

                public void setF_RYBH(String F_RYBH) {
                    this.F_RYBH = F_RYBH;
                }

                public String getF_DA() {
                    return F_DA;
                }

                public void setF_DA(String F_DA) {
                    this.F_DA = F_DA;
                }

                public String getF_TX() {
                    return F_TX;
                }

                public void setF_TX(String F_TX) {
                    this.F_TX = F_TX;
                }

                public String getF_SFDMT() {
                    return F_SFDMT;
                }

                public void setF_SFDMT(String F_SFDMT) {
                    this.F_SFDMT = F_SFDMT;
                }

                public String getF_GUID() {
                    return F_GUID;
                }

                public void setF_GUID(String F_GUID) {
                    this.F_GUID = F_GUID;
                }

                /**
                 * Holds only the list of inner rows; that list may be null or empty and is stored
                 * as given.
                 */
                public static  class RLZYKSGLSTXXBean {
                    private List<RowSetArrayBean> rowSetArray;

                    public List<RowSetArrayBean> getRowSetArray() {
                        return rowSetArray;
                    }

                    public void setRowSetArray(List<RowSetArrayBean> rowSetArray) {
                        this.rowSetArray = rowSetArray;
                    }

                    /**
                     * Same one-field wrapper as RowSetArrayBeanX, but around the inner
                     * DataMapBean.
                     */
                    public static class RowSetArrayBean {
                        private DataMapBean dataMap;

                        public DataMapBean getDataMap() {
                            return dataMap;
                        }

                        public void setDataMap(DataMapBean dataMap) {
                            this.dataMap = dataMap;
                        }

                        /**
                         * Inner entry: mostly String fields plus the int F_WDDA and the boolean
                         * select; it has its own F_GUID and F_XH, separate from those of the outer
                         * entry.
                         */
                        public static class DataMapBean {
                            private String F_STID;
                            private String F_XXLX;
                            /**
                             * An int here, so an unset value reads 0, the same as a stored 0.
                             */
                            private int F_WDDA;
                            private String F_XH;
                            private String F_XXNR;
                            private String F_GUID;
                            private String F_SFDA;
                            /**
                             * Starts false for each new instance and changes only through
                             * setSelect; the string fields do not affect it.
                             */
                            private boolean select;

                            /**
                             * Boolean getter named isSelect, so under the bean convention the
                             * property is select.
                             */
                            public boolean isSelect() {
                                return select;
                            }

                            public void setSelect(boolean select) {
                                this.select = select;
                            }

                            public String getF_STID() {
                                return F_STID;
                            }

                            public void setF_STID(String F_STID) {
                                this.F_STID = F_STID;
                            }

                            public String getF_XXLX() {
                                return F_XXLX;
                            }

                            public void setF_XXLX(String F_XXLX) {
                                this.F_XXLX = F_XXLX;
                            }

                            public int getF_WDDA() {
                                return F_WDDA;
                            }

                            public void setF_WDDA(int F_WDDA) {
                                this.F_WDDA = F_WDDA;
                            }

                            public String getF_XH() {
                                return F_XH;
                            }

                            public void setF_XH(String F_XH) {
                                this.F_XH = F_XH;
                            }

                            public String getF_XXNR() {
                                return F_XXNR;
                            }

                            public void setF_XXNR(String F_XXNR) {
                                this.F_XXNR = F_XXNR;
                            }

                            public String getF_GUID() {
                                return F_GUID;
                            }

                            public void setF_GUID(String F_GUID) {
                                this.F_GUID = F_GUID;
                            }

                            public String getF_SFDA() {
                                return F_SFDA;
                            }

                            public void setF_SFDA(String F_SFDA) {
                                this.F_SFDA = F_SFDA;
                            }
                        }
                    }
                }
            }
        }
    }
}
