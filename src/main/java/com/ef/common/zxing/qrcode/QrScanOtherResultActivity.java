/*
 * Shows a scanned result string, passed in the launching intent under the "result" extra, and lets
 * the user copy it. The title bar's left icon closes the screen. The button copies the text to the
 * clipboard as plain text, shows a short toast and then closes the screen too.
 */
package com.ef.common.zxing.qrcode;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.ef.base.PmBaseActivity;
import com.ef.view.CommonTitleBar;
import com.pf.utilcode.util.Utils;

public class QrScanOtherResultActivity extends PmBaseActivity{

    private CommonTitleBar titleBar;
    private TextView tvResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.ef.mobilecomps.R.layout.activity_qrscan_other_result);

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // Kept final so both click listeners below can capture the same text.
        final String result = extras.getString("result");

        titleBar = (CommonTitleBar) findViewById(com.ef.mobilecomps.R.id.titleBar);
        titleBar.getLeftImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvResult = (TextView) findViewById(com.ef.mobilecomps.R.id.tv_result);
        tvResult.setText(result);

        Button btn = (Button) findViewById(com.ef.mobilecomps.R.id.btn);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

                // The app's package name serves as the clip label, and the clip content is the
                // result string as received.
                ClipData clipData = ClipData.newPlainText(Utils.getApp().getPackageName(),result);
                cmb.setPrimaryClip(clipData);
                Toast.makeText(QrScanOtherResultActivity.this,com.ef.thirdpartycomps.R.string.common_text_copy_to_cut_panel,Toast.LENGTH_SHORT).show();
                // Finishing right after copying returns the user to the previous screen without a
                // second tap.
                finish();
            }
        });
    }

}
