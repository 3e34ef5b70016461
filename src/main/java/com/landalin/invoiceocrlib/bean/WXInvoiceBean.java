package com.landalin.invoiceocrlib.bean;

import java.util.List;

/**
 * Reply of WeChat's reimburse/getinvoicebatch: errcode, errmsg and the chosen invoices, each with
 * the user_info that holds the invoice PDF's address.
 */
public class WXInvoiceBean {

    private int errcode;
    private String errmsg;
    private List<ItemListBean> item_list;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public List<ItemListBean> getItem_list() {
        return item_list;
    }

    public static class ItemListBean {
        private UserInfoBean user_info;

        public UserInfoBean getUser_info() {
            return user_info;
        }
    }

    public static class UserInfoBean {
        private String pdf_url;

        public String getPdf_url() {
            return pdf_url;
        }
    }
}
