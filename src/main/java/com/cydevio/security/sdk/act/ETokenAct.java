/*
 * Displays a one-time password that refreshes itself in a loop. getEtoken fetches a token for the
 * configured period, shows it, and starts the circular progress animation, whose end triggers the
 * next getEtoken call. totalTime comes from the launching Intent and goes both to the SDK and to
 * the animation. The title buttons close the screen or open AppSafeAct, the sync link asks the SDK
 * to resync, and the scan link opens ScanAct with isQrScanAuth set. When protectTypeSetting()
 * returns 0, ProtectTypeAct is started on top right after setup.
 */
package com.cydevio.security.sdk.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cydevio.security.sdk.R;
import com.cydevio.security.sdk.CydevioSDK;
import com.cydevio.security.sdk.bean.TrusfrotEtoken;
import com.cydevio.security.sdk.callback.CydevioCallBack;
import com.cydevio.security.sdk.view.CircleProgress;
import com.cydevio.security.sdk.view.OTPView;

public class ETokenAct extends AppCompatActivity {
    public static final String TIME_KEY="time";
    private TextView titleTv;
    private ImageView titleLeftImg;
    private ImageView titleRightImg;
    private CircleProgress circleProgress;
    private OTPView otpTv;
    private TextView etokenTimeTv;
    private TextView syncTimeTv;
    private TextView scanQrCodeTv;
    /**
     * Length of one token cycle; it is 30 when the Intent carries no TIME_KEY extra.
     */
    private int totalTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sdk_act_etoken);
        totalTime=getIntent().getIntExtra(TIME_KEY,30);

        titleTv=findViewById(R.id.titleTv);
        titleLeftImg=findViewById(R.id.titleLeftImg);
        titleRightImg=findViewById(R.id.titleRightImg);
        circleProgress=findViewById(R.id.circleProgress);
        otpTv=findViewById(R.id.otpTv);
        etokenTimeTv=findViewById(R.id.etokenTimeTv);
        syncTimeTv=findViewById(R.id.syncTimeTv);
        scanQrCodeTv=findViewById(R.id.scanQrCodeTv);

        titleTv.setText("动态口令");
        titleRightImg.setImageResource(R.drawable.setting);

        titleLeftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });

        titleRightImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(ETokenAct.this,AppSafeAct.class);
                ETokenAct.this.startActivity(intent);
            }
        });

        // Starts the fetch-and-animate loop before the remaining listeners are wired; the first
        // token appears only when the SDK callback returns.
        getEtoken();
        syncTimeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CydevioSDK.getInstance().syncEToken(new CydevioCallBack<Boolean>() {
                    @Override
                    public void result(Boolean aBoolean) {
                        // Only a true result gives feedback; a false result and any error stay
                        // silent.
                        if(aBoolean){
                            Toast.makeText(ETokenAct.this,"同步时间成功",Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void error(int error_code, String error_msg) {

                    }
                });
            }
        });

        scanQrCodeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(ETokenAct.this,ScanAct.class);
                intent.putExtra("isQrScanAuth",true);
                ETokenAct.this.startActivity(intent);
            }
        });
        // A setting of 0 opens ProtectTypeAct over this screen each time the activity is created.
        if(CydevioSDK.getInstance().protectTypeSetting()==0){
            startActivity(new Intent(this,ProtectTypeAct.class));
        }

    }



    private void getEtoken() {
        CydevioSDK.getInstance().getEToken(totalTime, new CydevioCallBack<TrusfrotEtoken>() {
            @Override
            public void result(final TrusfrotEtoken etoken) {
                otpTv.setText(etoken.eToken);
                // Both the full period totalTime and etoken.time go to the animation.
                // onUpdateListener shows the seconds left, and onEndListener fetches the next
                // token, which restarts the cycle.
                circleProgress.startAnimator(totalTime, etoken.time, new CircleProgress.OnprogressCallBack() {
                    @Override
                    public void onEndListener() {
                        getEtoken();
                    }

                    @Override
                    public void onUpdateListener(int time) {
                        etokenTimeTv.setText(String.format("%1s秒后失效",time));
                    }
                });
            }

            // A failed fetch starts no new animation, so no further refresh happens and the last
            // token stays on screen.
            @Override
            public void error(int i, String s) {

            }
        });

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the animation that drives the refresh loop when the screen is destroyed.
        circleProgress.stopAnimator();
    }
}
