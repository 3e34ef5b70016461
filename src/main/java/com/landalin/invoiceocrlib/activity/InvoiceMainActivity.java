/*
 * Forwards straight to InvoiceListActivity with "0" and finishes itself. On a fresh create it
 * still sets the camera layout and commits an InvoiceClipFragment; if the launch throws, finish is
 * skipped and the error is printed.
 */
package com.landalin.invoiceocrlib.activity;

import android.os.Bundle;

import com.landalin.invoiceocrlib.R;
import com.landalin.invoiceocrlib.fragment.InvoiceClipFragment;

public class InvoiceMainActivity extends InvoiceBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);

        try {
            InvoiceListActivity.start(this, "0");
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, InvoiceClipFragment.newInstance()).commit();
        }
    }

}
