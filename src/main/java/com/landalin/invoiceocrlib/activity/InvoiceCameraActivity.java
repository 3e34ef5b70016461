/*
 * Hosts the camera fragment for one clip, passing it the clip id read as a long from the launching
 * intent.
 */
package com.landalin.invoiceocrlib.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.landalin.invoiceocrlib.R;
import com.landalin.invoiceocrlib.fragment.InvoiceCameraFragment;

public class InvoiceCameraActivity extends InvoiceBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        // Only on first creation; after a recreation the fragment manager has already restored the
        // fragment in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, InvoiceCameraFragment.newInstance(Long.valueOf(getIntent().getLongExtra("clipId", 0L))))
                    .commit();
        }

    }

    public static void start(Context context, Long clipId) {
        Intent intent = new Intent(context, InvoiceCameraActivity.class);
        intent.putExtra("clipId", clipId);
        context.startActivity(intent);
    }
}
