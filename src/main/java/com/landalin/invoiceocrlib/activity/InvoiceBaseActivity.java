package com.landalin.invoiceocrlib.activity;

import com.ef.frame.baseui.EFActivity;

/**
 * Base of the invoice screens: the app's EFActivity (TAG, loading and empty views, status bar).
 */
public class InvoiceBaseActivity extends EFActivity {
}
