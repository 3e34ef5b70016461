package com.landalin.invoiceocrlib.bean;

/**
 * EventBus event: delete the invoice page shown now.
 */
public class DeleteInvoiceEvent {
}
