/*
 * Shows the details of one stored invoice: it reads a type and an invoice id from the intent,
 * loads the matching FInvoiceBean through the greenDAO session, and puts an
 * FDisplayInvoiceInfoFragment built from them into the container view. start() is the launcher,
 * passing the id as a string.
 */
package com.landalin.invoiceocrlib.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.landalin.invoiceocrlib.R;
import com.landalin.invoiceocrlib.bean.FInvoiceBean;
import com.landalin.invoiceocrlib.fragment.FDisplayInvoiceInfoFragment;
import com.landalin.invoiceocrlib.greendao.DaoSessionUtil;

/**
 * Description: <br>
 * 查看发票详情
 */
public class InvoiceViewActivity extends InvoiceBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);

        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, and replacing it again would rebuild it needlessly.
        if (savedInstanceState == null) {
            String type = getIntent().getStringExtra("type");
            // Falls back to 0 when no long extra is present.
            Long id = getIntent().getLongExtra("id", 0L);
            // start() passes the id as a String extra
            String idText = getIntent().getStringExtra("id");
            if (idText != null) {
                try {
                    // Surrounding whitespace is dropped before parsing, so " 42" loads id 42; text
                    // that does not parse leaves the value from the long extra in place.
                    id = Long.parseLong(idText.trim());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            FInvoiceBean fInvoiceBean = DaoSessionUtil.getInstance(InvoiceViewActivity.this).getFInvoiceBeanDao().load(id);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, FDisplayInvoiceInfoFragment.newInstance(type, fInvoiceBean))
                    .commit();
        }
    }

    public static void start(Context packageContext, String type, String id) {
        Intent intent = new Intent(packageContext, InvoiceViewActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        packageContext.startActivity(intent);
    }
}
