package com.landalin.invoiceocrlib.bean;

import java.util.List;

/**
 * Reply of the OCR service: code "0" on success and the invoices found on the image.
 */
public class InvoiceResultBean {

    private String code;
    private List<FInvoiceBean> data;

    public String getCode() {
        return code;
    }

    public List<FInvoiceBean> getData() {
        return data;
    }
}
