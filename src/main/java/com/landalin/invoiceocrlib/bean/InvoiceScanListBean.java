/*
 * Mirrors a nested result as plain accessor classes: a code, then data holding a license string
 * and a responseObject. The responseObject holds a list of rows, and each row pairs a file record
 * (InvoiceIcloudDataBean) with a dataSetMap. The dataSetMap holds a SYS_IMAGE_INVOICE table whose
 * own rows each carry one FInvoiceBean. A reader walks data, then responseObject, then each row,
 * then its dataMap for the file and its dataSetMap's table rows for the invoices, null-checking at
 * every level but the outer row list.
 */
package com.landalin.invoiceocrlib.bean;

import java.util.ArrayList;
import java.util.List;

public class InvoiceScanListBean {

    private String code;
    /**
     * Null until set. Callers must check it before reading the responseObject or the license.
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

    public static class DataBean {

        private String osplicense;

        private ResponseObjectBean responseObject;

        public ResponseObjectBean getResponseObject() {
            return responseObject;
        }

        public void setResponseObject(ResponseObjectBean responseObject) {
            this.responseObject = responseObject;
        }

        public String getOsplicense() {
            return osplicense;
        }

        public void setOsplicense(String osplicense) {
            this.osplicense = osplicense;
        }

        public static class ResponseObjectBean {

            /**
             * Starts as an empty list, so a fresh object returns an empty list rather than null.
             * setRowSetArray can still replace it with null.
             */
            private List<RowSetArrayBeanX> rowSetArray = new ArrayList<>();

            public List<RowSetArrayBeanX> getRowSetArray() {
                return rowSetArray;
            }

            public void setRowSetArray(List<RowSetArrayBeanX> rowSetArray) {
                this.rowSetArray = rowSetArray;
            }

            public static class RowSetArrayBeanX {

                /**
                 * Each outer row carries two views of one entry. dataMap holds the file record,
                 * and dataSetMap holds the invoice rows recognised for it. Either may be null.
                 */
                private DataSetMapBean dataSetMap;
                private InvoiceIcloudDataBean dataMap;

                public InvoiceIcloudDataBean getDataMap() {
                    return dataMap;
                }

                public void setDataMap(InvoiceIcloudDataBean dataMap) {
                    this.dataMap = dataMap;
                }

                public DataSetMapBean getDataSetMap() {
                    return dataSetMap;
                }

                public void setDataSetMap(DataSetMapBean dataSetMap) {
                    this.dataSetMap = dataSetMap;
                }

                public static class DataSetMapBean {

                    /**
                     * The field and its accessors keep the uppercase table name, so
                     * getSYS_IMAGE_INVOICE and setSYS_IMAGE_INVOICE are the names to use.
                     */
                    private SYSIMAGEINVOICEBean SYS_IMAGE_INVOICE;

                    public SYSIMAGEINVOICEBean getSYS_IMAGE_INVOICE() {
                        return SYS_IMAGE_INVOICE;
                    }

                    public void setSYS_IMAGE_INVOICE(SYSIMAGEINVOICEBean SYS_IMAGE_INVOICE) {
                        this.SYS_IMAGE_INVOICE = SYS_IMAGE_INVOICE;
                    }

                    public static class SYSIMAGEINVOICEBean {

                        private String tableName;
                        /**
                         * Unlike the outer rowSetArray, this list has no initial value and stays
                         * null until set. Callers must null-check it before iterating.
                         */
                        private List<RowSetArrayBean> rowSetArray;

                        public String getTableName() {
                            return tableName;
                        }

                        public void setTableName(String tableName) {
                            this.tableName = tableName;
                        }

                        public List<RowSetArrayBean> getRowSetArray() {
                            return rowSetArray;
                        }

                        public void setRowSetArray(List<RowSetArrayBean> rowSetArray) {
                            this.rowSetArray = rowSetArray;
                        }

                        public static class RowSetArrayBean {

                            /**
                             * Holds one invoice as an FInvoiceBean, the same type
                             * FDisplayInvoiceInfoFragment shows.
                             */
                            private FInvoiceBean dataMap;

                            public FInvoiceBean getDataMap() {
                                return dataMap;
                            }

                            public void setDataMap(FInvoiceBean dataMap) {
                                this.dataMap = dataMap;
                            }
                        }
                    }
                }
            }
        }
    }
}
