package com.landalin.invoiceocrlib.bean;

import java.io.Serializable;

/**
 * An invoice clip (folder). clipId and clipName are stored by InvoiceClipBeanDao; amount and
 * invoiceNum are filled in for display after loading.
 */
public class InvoiceClipBean implements Serializable {

    private String clipId;
    private String clipName;
    private String amount;
    private int invoiceNum;

    public InvoiceClipBean() {
    }

    public InvoiceClipBean(String clipId, String clipName) {
        this.clipId = clipId;
        this.clipName = clipName;
    }

    public String getClipId() {
        return clipId;
    }

    public void setClipId(String clipId) {
        this.clipId = clipId;
    }

    public String getClipName() {
        return clipName;
    }

    public void setClipName(String clipName) {
        this.clipName = clipName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getInvoiceNum() {
        return invoiceNum;
    }

    public void setInvoiceNum(int invoiceNum) {
        this.invoiceNum = invoiceNum;
    }
}
