package com.jaltatec.cydevio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cydevio.security.sdk.CydevioSDK;
import com.cydevio.security.sdk.act.AppSafeAct;
import com.cydevio.security.sdk.callback.CydevioCallBack;
import com.cydevio.security.sdk.exception.OTPTIME;
import com.ef.liveapp.R;

/**
 * Screen of an activated device (ActiveActivity opens it): the one-time code, the app safety
 * settings, and unbinding, which returns to activation.
 */
public class IndexActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_cydevio_index);
        findViewById(R.id.otpBtn).setOnClickListener(v -> CydevioSDK.getInstance().openOTPAct(this, OTPTIME.TIME_30));
        findViewById(R.id.appSafeBtn).setOnClickListener(v -> startActivity(new Intent(this, AppSafeAct.class)));
        findViewById(R.id.unbindBtn).setOnClickListener(v -> CydevioSDK.getInstance().deleteBind(new CydevioCallBack<Boolean>() {
            @Override
            public void result(Boolean ok) {
                startActivity(new Intent(IndexActivity.this, ActiveActivity.class));
                finish();
            }

            @Override
            public void error(int code, String msg) {
                Toast.makeText(IndexActivity.this, code + "==" + msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }
}
