/*
 * Plain holder for a nested response. The outer object holds a signature string and a response
 * body; the body holds a result code, a message, a user id and a list of invoice elements. There
 * is no logic: every accessor returns or stores its field as is, so a null field stays null and
 * the list is handed out by reference. The snake_case names are kept verbatim, and any mapper that
 * matches data keys to field or accessor names depends on them, so renaming one changes what gets
 * filled.
 */
package com.landalin.invoiceocrlib.bean;

import java.util.List;

public class AliInvoiceDetailsBean {

    /**
     * Null until set; callers must check it before reading code, msg or the element list.
     */
    private AlipayEbppInvoiceTaxnoBatchqueryResponseBean alipay_ebpp_invoice_taxno_batchquery_response;
    /**
     * Kept as raw text; nothing here checks it against the body.
     */
    private String sign;

    public AlipayEbppInvoiceTaxnoBatchqueryResponseBean getAlipay_ebpp_invoice_taxno_batchquery_response() {
        return alipay_ebpp_invoice_taxno_batchquery_response;
    }

    public void setAlipay_ebpp_invoice_taxno_batchquery_response(AlipayEbppInvoiceTaxnoBatchqueryResponseBean alipay_ebpp_invoice_taxno_batchquery_response) {
        this.alipay_ebpp_invoice_taxno_batchquery_response = alipay_ebpp_invoice_taxno_batchquery_response;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * Static, so it carries no reference to an outer instance and can be created on its own
     * through its implicit no-argument constructor.
     */
    public static class AlipayEbppInvoiceTaxnoBatchqueryResponseBean{

        /**
         * Code and message are stored as unparsed text, so testing a result code means comparing
         * strings.
         */
        private String code;
        private String msg;
        private String user_id;
        /**
         * Null when never set; getInvoice_element_list returns this same list, so changes made
         * through it show up in the bean.
         */
        private List<InvoiceElementListBean> invoice_element_list;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public List<InvoiceElementListBean> getInvoice_element_list() {
            return invoice_element_list;
        }

        public void setInvoice_element_list(List<InvoiceElementListBean> invoice_element_list) {
            this.invoice_element_list = invoice_element_list;
        }

        /**
         * Static for the same reason as its enclosing class: it can be built without any outer
         * instance.
         */
        public static class InvoiceElementListBean{

            /**
             * Both booleans are primitives, so an element that never had them set reads as false
             * rather than null.
             */
            private boolean has_pdf_file;
            private String payee_name;
            private String trade_match_result;
            private String payer_name;
            private String payee_tax_no;
            private boolean has_risk;
            /**
             * Kept as text, so an amount such as "100.00" keeps its two decimals exactly; any
             * arithmetic needs the caller to parse it.
             */
            private String invoice_amount;
            private String invoice_img_url;
            /**
             * Stored as given; no date format is parsed or enforced here.
             */
            private String invoice_date;
            private String payer_tax_no;
            private String invoice_code;
            private String invoice_kind;
            private String invoice_no;
            private String invoice_status;
            private String expense_status;

            /**
             * Uses the JavaBeans is-prefix form for a boolean, which yields the property name
             * has_risk.
             */
            public boolean isHas_risk() {
                return has_risk;
            }

            public void setHas_risk(boolean has_risk) {
                this.has_risk = has_risk;
            }

            public String getInvoice_amount() {
                return invoice_amount;
            }

            public void setInvoice_amount(String invoice_amount) {
                this.invoice_amount = invoice_amount;
            }

            public String getInvoice_img_url() {
                return invoice_img_url;
            }

            public void setInvoice_img_url(String invoice_img_url) {
                this.invoice_img_url = invoice_img_url;
            }

            public String getInvoice_date() {
                return invoice_date;
            }

            public void setInvoice_date(String invoice_date) {
                this.invoice_date = invoice_date;
            }

            public String getInvoice_code() {
                return invoice_code;
            }

            public void setInvoice_code(String invoice_code) {
                this.invoice_code = invoice_code;
            }

            public String getPayee_name() {
                return payee_name;
            }

            public void setPayee_name(String payee_name) {
                this.payee_name = payee_name;
            }

            public boolean isHas_pdf_file() {
                return has_pdf_file;
            }

            public void setHas_pdf_file(boolean has_pdf_file) {
                this.has_pdf_file = has_pdf_file;
            }

            public String getTrade_match_result() {
                return trade_match_result;
            }

            public void setTrade_match_result(String trade_match_result) {
                this.trade_match_result = trade_match_result;
            }

            public String getPayer_name() {
                return payer_name;
            }

            public void setPayer_name(String payer_name) {
                this.payer_name = payer_name;
            }

            public String getInvoice_kind() {
                return invoice_kind;
            }

            public void setInvoice_kind(String invoice_kind) {
                this.invoice_kind = invoice_kind;
            }

            public String getInvoice_no() {
                return invoice_no;
            }

            public void setInvoice_no(String invoice_no) {
                this.invoice_no = invoice_no;
            }

            public String getInvoice_status() {
                return invoice_status;
            }

            public void setInvoice_status(String invoice_status) {
                this.invoice_status = invoice_status;
            }

            public String getPayee_tax_no() {
                return payee_tax_no;
            }

            public void setPayee_tax_no(String payee_tax_no) {
                this.payee_tax_no = payee_tax_no;
            }

            public String getPayer_tax_no() {
                return payer_tax_no;
            }

            public void setPayer_tax_no(String payer_tax_no) {
                this.payer_tax_no = payer_tax_no;
            }

            /**
             * Setters accept any value, null included, without checks.
             */
            public String getExpense_status() {
                return expense_status;
            }

            public void setExpense_status(String expense_status) {
                this.expense_status = expense_status;
            }
        }
    }
}
