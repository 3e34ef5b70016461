package com.landalin.invoiceocrlib.bean;

/**
 * An invoice as the expense bill lists it: its type code, its total and its number.
 */
public interface GeneralInvoiceBean {

    String getInvoiceType();

    String getTotal();

    /** The invoice number the bill sends as a receipt id. */
    String getCode();
}
