/*
 * Activates a user through the SDK in one of five modes chosen by a radio group, then opens
 * IndexActivity with the token the SDK returns. On create it goes straight to IndexActivity if the
 * SDK reports an initialised user. Mode type1 uses employee number and password. Modes type2 and
 * type3 use an account plus a code fetched through getVerifyCode. Modes type4 and type5 take two
 * clicks: checkUserInfo first fills the contact field and stores a token, then the same button
 * submits the code sent to that contact. The radio listener adjusts hints and visibility and
 * restarts the two-step flow.
 */
package com.jaltatec.cydevio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ef.liveapp.R;
import com.cydevio.security.sdk.CydevioSDK;
import com.cydevio.security.sdk.bean.CydevioCheckUserInfo;
import com.cydevio.security.sdk.callback.CydevioCallBack;

public class ActiveActivity extends AppCompatActivity {


    private EditText usernoEt;
    private EditText pwdEt;

    private Button activeBtn;
    private Button verifyCodeBtn;
    /**
     * For type4 and type5, false means the next click checks user info, and true means it submits
     * the verification code. Changing the radio selection sets it back to false.
     */
    private boolean checkUserInfoOver = false;
    private RadioGroup activeTypeRg;
    private TextView usernoTv;
    private EditText verifyCodeEt;
    private Button sendVerifyCodeBtn;
    private ConstraintLayout contl;
    /**
     * Token from the last successful checkUserInfo. It is sent with code requests and with the
     * final activation for type4 and type5, and each new successful check overwrites it.
     */
    private String token;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_active);
        // Already activated: go to the index and finish, returning before any view lookup, so no
        // listeners are attached.
        if(CydevioSDK.getInstance().isUserInit()){
            startActivity(new Intent(this,IndexActivity.class));
            finish();
            return;
        }
        usernoEt = findViewById(R.id.usernoEt);
        pwdEt = findViewById(R.id.userPwd);
        activeBtn = findViewById(R.id.sureBtn);
        verifyCodeBtn = findViewById(R.id.verifyCodeBtn);
        activeTypeRg = findViewById(R.id.activeTypeRg);
        usernoTv = findViewById(R.id.usernoTv);
        verifyCodeEt = findViewById(R.id.verifyCodeEt);
        sendVerifyCodeBtn = findViewById(R.id.sendVerifyCodeBtn);
        contl = findViewById(R.id.contl);

        // The fields and the checked radio id are read at click time, so the current selection
        // decides the activation path.
        activeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String employeeNum = usernoEt.getText().toString();
                String pwd = pwdEt.getText().toString();
                active(employeeNum,pwd,activeTypeRg.getCheckedRadioButtonId());
            }
        });

        // Requests a code for the typed account. Only type2 and type3 make this button visible.
        verifyCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String employeeNum = usernoEt.getText().toString();
                getVerifyCode(employeeNum,activeTypeRg.getCheckedRadioButtonId(),verifyCodeBtn);
            }
        });

        // Requests a code for the phone or email that checkUserInfo wrote into usernoTv, so this
        // only has content after the first step of type4 or type5.
        sendVerifyCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = usernoTv.getText().toString();
                getVerifyCode(content,activeTypeRg.getCheckedRadioButtonId(),sendVerifyCodeBtn);
            }
        });


        activeTypeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Any mode change means the next type4 or type5 click checks user info again
                // instead of submitting a code.
                checkUserInfoOver = false;
                if(i == R.id.type1 || i == R.id.type4 || i == R.id.type5){
                    pwdEt.setHint("请输入密码");
                    verifyCodeBtn.setVisibility(View.GONE);
                    // Only type1 hides the contact and code panel; the other modes leave its
                    // visibility unchanged here.
                    if(i==R.id.type1){
                        contl.setVisibility(View.GONE);
                    }
                }else if(i== R.id.type2 || i == R.id.type3){
                    pwdEt.setHint("请输入验证码");
                    verifyCodeBtn.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * Asks the SDK to send a code to content. On success it disables the given button for a
     * 30-second countdown and re-enables it when the countdown callback fires. Empty content shows
     * a toast and sends nothing.
     */
    private void getVerifyCode(String content, int activeType, Button button){
        if(TextUtils.isEmpty(content)){
            Toast.makeText(this, "输入用户名", Toast.LENGTH_SHORT).show();
            return;
        }
        // Maps the checked radio id to the SDK type: type2 gives 2, type3 gives 1, type4 gives 4
        // and type5 gives 5. Any other id leaves 0 with a null token.
        int typeInt = 0;
        // This local shadows the field and stays null for type2 and type3; only the two-step modes
        // send the stored token.
        String token = null;
        switch (activeType){
            case R.id.type2:
                typeInt = 2;
                break;
            case R.id.type3:
                typeInt = 1;
                break;
            case R.id.type4:
                typeInt = 4;
                token = ActiveActivity.this.token;
                break;
            case R.id.type5:
                typeInt = 5;
                token = ActiveActivity.this.token;
                break;
        }
        CydevioSDK.getInstance().getVerifyCode(content, typeInt,token, new CydevioCallBack<Boolean>() {
            @Override
            public void result(Boolean o) {
                Toast.makeText(ActiveActivity.this, "验证码发送成功,30S后可再次发送", Toast.LENGTH_SHORT).show();
                // The button stays disabled until the countdown result callback, so taps cannot
                // request another code during those 30 seconds.
                button.setEnabled(false);
                button.setText("验证码已发送");
                CydevioSDK.getInstance().startCountDown(ActiveActivity.this, 30, new CydevioCallBack<Boolean>() {
                    @Override
                    public void result(Boolean unused) {
                        button.setEnabled(true);
                        button.setText("获取验证码");
                    }

                    @Override
                    public void error(int errorCode, String errorMsg) {}
                });
            }

            @Override
            public void error(int errorCode, String errorMsg) {
                Toast.makeText(ActiveActivity.this, errorCode+"=="+errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Rejects empty inputs with a toast, then dispatches on the checked radio id. Every successful
     * path passes the returned token to IndexActivity and finishes this screen; errors only show a
     * toast.
     */
    private void active(String employeeNum,String pwd,int activeType){
        if(TextUtils.isEmpty(employeeNum)){
            Toast.makeText(this, "输入用户名", Toast.LENGTH_SHORT).show();
            return;
        }

        if(TextUtils.isEmpty(pwd)){
            Toast.makeText(this, "输入密码或者验证码", Toast.LENGTH_SHORT).show();
            return;
        }

        // type1 activates directly with employee number and password.
        if(activeType == R.id.type1){
            CydevioSDK.getInstance().activeByEmployeenum(employeeNum, pwd, new CydevioCallBack<String>() {
                @Override
                public void result(String token) {
                    //激活成功
                    Intent intent = new Intent(ActiveActivity.this,IndexActivity.class);
                    intent.putExtra("token",token);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void error(int errorCode, String errorMsg) {
                    Toast.makeText(ActiveActivity.this, errorCode+"=="+errorMsg, Toast.LENGTH_SHORT).show();
                }
            });
        }else if(activeType == R.id.type2 || activeType==R.id.type3){
            // Same mapping as getVerifyCode: type2 sends 2, type3 sends 1, and no token is sent.
            int type = activeType == R.id.type2 ? 2:1;

            CydevioSDK.getInstance().activeByPhoneOrEmail(employeeNum, pwd, type,null, new CydevioCallBack<String>() {
                @Override
                public void result(String token) {
                    //激活成功
                    Intent intent = new Intent(ActiveActivity.this,IndexActivity.class);
                    intent.putExtra("token",token);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void error(int errorCode, String errorMsg) {
                    Toast.makeText(ActiveActivity.this, errorCode+"=="+errorMsg, Toast.LENGTH_SHORT).show();
                }
            });
        }else {
            // Any id other than type1, type2 or type3 takes the two-step path; only type4 gives 4,
            // and every other id gives 5.
            int type = activeType == R.id.type4 ? 4:5;
            // First click: sends both typed values with the type to checkUserInfo, and shows the
            // account's phone (type 4) or email (type 5) for the code step.
            if(!checkUserInfoOver){
                CydevioSDK.getInstance().checkUserInfo(employeeNum, pwd, type, new CydevioCallBack<CydevioCheckUserInfo>() {
                    @Override
                    public void result(CydevioCheckUserInfo cydevioCheckUserInfo) {
                        // A missing phone or email shows a toast and returns before the panel is
                        // shown or the flag is set, so the next click repeats the check.
                        if(type==4){
                            if(TextUtils.isEmpty(cydevioCheckUserInfo.phone)){
                                Toast.makeText(ActiveActivity.this, "暂无手机号，请联系管理员", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            usernoTv.setText(cydevioCheckUserInfo.phone);
                        }
                        if(type==5){
                            if(TextUtils.isEmpty(cydevioCheckUserInfo.email)){
                                Toast.makeText(ActiveActivity.this, "暂无邮箱，请联系管理员", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            usernoTv.setText(cydevioCheckUserInfo.email);
                        }
                        contl.setVisibility(View.VISIBLE);
                        // The token is stored before the flag flips; the second click and
                        // sendVerifyCodeBtn both read it.
                        token = cydevioCheckUserInfo.token;
                        checkUserInfoOver = true;
                    }

                    @Override
                    public void error(int errorCode, String errorMsg) {
                        Toast.makeText(ActiveActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                });
            }else {

                // Second click: activates with the contact shown by step one and the code typed
                // into verifyCodeEt. usernoEt and pwdEt are not used here, though they must still
                // be non-empty to pass the checks above.
                String  contactInfo = usernoTv.getText().toString();
                String verifyCode = verifyCodeEt.getText().toString();
                CydevioSDK.getInstance().activeByPhoneOrEmail(contactInfo, verifyCode, type, token, new CydevioCallBack<String>() {
                    @Override
                    public void result(String token) {
                        //激活成功
                        Intent intent = new Intent(ActiveActivity.this,IndexActivity.class);
                        intent.putExtra("token",token);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void error(int errorCode, String errorMsg) {
                        Toast.makeText(ActiveActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                });
            }


        }
    }
}
