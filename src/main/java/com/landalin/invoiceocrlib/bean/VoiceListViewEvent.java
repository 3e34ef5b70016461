package com.landalin.invoiceocrlib.bean;

import java.util.List;

/**
 * Sticky EventBus event that hands a list of invoices, and the one to show first, to the invoice
 * pager.
 */
public class VoiceListViewEvent {

    private final List<FInvoiceBean> mFiles;
    private final int position;

    public VoiceListViewEvent(List<FInvoiceBean> mFiles, int position) {
        this.mFiles = mFiles;
        this.position = position;
    }

    public List<FInvoiceBean> getmFiles() {
        return mFiles;
    }

    public int getPosition() {
        return position;
    }
}
