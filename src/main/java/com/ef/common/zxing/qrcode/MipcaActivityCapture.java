/*
 * Hosts one scan through ScanHelper and finishes when the scan ends. Whether the NEED_RESULT extra
 * is present is passed to setSelfHandler and also decides the outcome. With the extra, the scanned
 * text goes back to the caller as "scanResult" with RESULT_OK; without it, or on cancel, the
 * activity just finishes.
 */
package com.ef.common.zxing.qrcode;

import android.content.Intent;
import android.os.Bundle;

import com.ef.base.PmBaseActivity;
import com.ef.common.component.scan.ScanHelper;

public class MipcaActivityCapture extends PmBaseActivity {
    /**
     * Only the presence of this extra is checked, never its value.
     */
    public static final String NEED_RESULT = "needResult";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ScanHelper.getInstance().setSelfHandler(getIntent().hasExtra(NEED_RESULT)).scan(this, new ScanHelper.ScanCallback() {
            @Override
            public void onScanResult(String code) {
                if (getIntent().hasExtra(NEED_RESULT)) {
                    Intent intent = new Intent();
                    intent.putExtra("scanResult", code);
                    setResult(RESULT_OK, intent);
                    MipcaActivityCapture.this.finish();
                } else
                    finish();
            }

            @Override
            public void onScanCancel() {
                MipcaActivityCapture.this.finish();
            }
        });
    }
}
