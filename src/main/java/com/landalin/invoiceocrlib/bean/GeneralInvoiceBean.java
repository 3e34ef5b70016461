package com.landalin.invoiceocrlib.bean;

/**
 * An invoice as the expense bill lists it: its type code and its total.
 */
public interface GeneralInvoiceBean {

    String getInvoiceType();

    String getTotal();
}
