/*
 * Lets the user write a password-protected text message to one user and sends it directly through
 * the message manager. On start it reads the recipient id from the intent's stub table and
 * requests that recipient's keys, and sending waits for the RSA key to arrive. The text is
 * AES-encrypted with the typed password, the password itself is RSA-encrypted with the recipient's
 * key, and both go into the JSON body of a message addressed to that user.
 */
package com.ef.chat.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.xml.StubObject;
import com.ef.chat.utils.AESSecretUtil;
import com.ef.chat.utils.RSAUtil;
import com.ef.common.http.OpenEthRequest;
import com.ef.imsdklib.message.core.manager.JFMessageManager;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.ToastUtil;
import com.pf.utilcode.util.ClickUtils;
import com.pf.utilcode.util.KeyboardUtils;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.ToastUtils;

import java.util.Hashtable;

import org.json.JSONObject;

/**
 * Description:加密信文聊办
 */

public class SecretLetterActivity extends BaseChatActivity {
    private TextView tvTitle;
    private TextView tvSend;
    private ImageView ivShowPassword;
    private EditText etLetterPassword;
    private EditText etSecertLetter;

    private String RSAPublicKey;
    private String publicKey;

    /**
     * Read from the stub table as a String, then parsed to an int for both the key request and the
     * message's recipient.
     */
    private String mToUserId;
    private Bundle mBundle;
    private StubObject mStubObject;
    private Hashtable mHashtable;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.ef.chat.R.layout.wechatview_activity_secret_letter);
        mBundle = getIntent().getExtras();
        // The intent has to carry a "stubObject" extra whose table holds "toUserId" as a String;
        // the calls and the cast here depend on both.
        mStubObject = (StubObject) mBundle.getSerializable("stubObject");
        mHashtable = mStubObject.getStubTable();
        mToUserId = (String) mHashtable.get("toUserId");

        // Starts the asynchronous key request; until its success callback runs, RSAPublicKey is
        // null and send is refused.
        initData();
        initView();

        etLetterPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Strips any space the user types and shows a toast, so the trimmed and untrimmed
                // passwords end up equal.
                if (etLetterPassword.getText().toString().contains(" ")) {
                    ToastUtils.showShort(com.ef.thirdpartycomps.R.string.common_text_pwd_not_be_blanket);
                    etLetterPassword.setText(etLetterPassword.getText().toString().replace(" ", ""));
                    etLetterPassword.setSelection(etLetterPassword.getText().toString().length());
                }
            }
        });
    }

    //获取公钥
    private void initData() {
        // Integer.valueOf throws here if toUserId is not numeric text.
        OpenEthRequest.getUserEthByImUserId(this, Integer.valueOf(mToUserId), new OpenEthRequest.EthRequestListener() {
            @Override
            public void onSuccess(String address, String pubKey, String rsaPublicKey) {
                publicKey = pubKey;
                RSAPublicKey = rsaPublicKey;
            }

            @Override
            public void onFail(String error) {
                // On failure the keys stay null and the user is told by a toast.
                ToastUtil.showToast(SecretLetterActivity.this, ResStringUtil.getString(com.ef.chat.R.string.wrchatview_not_get_key));
            }
        });
    }

    private void initView() {
        tvTitle = (TextView) findViewById(com.ef.chat.R.id.tv_title);
        tvSend = (TextView) findViewById(com.ef.chat.R.id.tv_send);
        ivShowPassword = (ImageView) findViewById(com.ef.chat.R.id.iv_show_password);
        etLetterPassword = (EditText) findViewById(com.ef.chat.R.id.et_letter_password);
        etSecertLetter = (EditText) findViewById(com.ef.chat.R.id.et_secert_letter);
        ImageView ivBack = (ImageView) findViewById(com.ef.chat.R.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(etLetterPassword);
                postDelayedFinish();
            }
        });

        ivShowPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle depends on the exact input type: any value other than the
                // visible-password type switches to visible, and the visible type switches back to
                // a masked text password.
                if (etLetterPassword.getInputType() != InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    etLetterPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);  //显示密码
                    ivShowPassword.setImageResource(com.ef.chat.R.drawable.icon_show_password);
                } else {
                    etLetterPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivShowPassword.setImageResource(com.ef.chat.R.drawable.icon_hide_password);
                }

                String pwd = etLetterPassword.getText().toString().trim();
                // Puts the cursor at the end of the text after the input type changes; skipped
                // when the field is empty.
                if (!TextUtils.isEmpty(pwd)) etLetterPassword.setSelection(pwd.length());
            }
        });
        // Debounced, so a quick second tap does not send the message again.
        ClickUtils.applySingleDebouncing(tvSend, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pwd=etLetterPassword.getText().toString().trim();
                if (pwd.equals("")) {
                    ToastUtils.showShort(com.ef.thirdpartycomps.R.string.common_text_please_inputpwd);
                    etLetterPassword.setText("");
                    etLetterPassword.requestFocus();
                    return;
                }
                // Unlike the password, the letter is checked untrimmed.
                String pass = etSecertLetter.getText().toString();
                if (pass.equals("")) {
                    ToastUtil.showToast(SecretLetterActivity.this, ResStringUtil.getString(com.ef.chat.R.string.wrchatview_secret_not_null));
                } else if (RSAPublicKey == null || "".equals(RSAPublicKey)) {
                    ToastUtil.showToast(SecretLetterActivity.this, getResources()
                            .getString(com.ef.mobilecomps.R.string.secret_activity_no_publickey));
                } else {
                    //发送
                    sendMessage(pwd);

                }

            }

        });
    }

    private void postDelayedFinish() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 200);
    }

    /**
     * 发送加密消息
     */
    private void sendMessage(String pwd) {
        KeyboardUtils.hideSoftInput(etLetterPassword);

        // The AES key is the trimmed password, the same value RSA-encrypted below.
        AESSecretUtil aesSecretUtil = new AESSecretUtil(pwd);
        String secretSring = etSecertLetter.getText().toString();
        secretSring = aesSecretUtil.encrypt(secretSring);

        String ppwd = "";
        try {
            // If the RSA step throws, nothing is sent and the screen stays open.
            ppwd = RSAUtil.encryptByPublicKey(pwd, RSAPublicKey);
        } catch (Exception e) {
            LogUtils.e(e);
            ToastUtil.showToast(this, ResStringUtil.getString(com.ef.chat.R.string.wrchatview_password_fail));
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // The body is JSON with the ciphertext under "content" and the RSA-encrypted password
            // under "password", sent as UTF-8 bytes.
            jsonObject.put("content", secretSring);
            jsonObject.put("password", ppwd);

            IMStruct002 msg = new IMStruct002();
            msg.setBody(jsonObject.toString().getBytes("UTF-8"));
            msg.setTime(System.currentTimeMillis());
            // The sender id is parsed from the stored user id string; a non-numeric value lands in
            // the catch below.
            msg.setFromUserId(Integer.parseInt(EnvironmentVariable.getUserID()));
            msg.setToUserType((byte) 0);
            msg.setToUserId(Integer.parseInt(mToUserId));
            msg.setMessageChildType((short) 0x14);
            JFMessageManager.getInstance().sendMessage(msg);
            // Finishing is scheduled only after sendMessage returns; an exception above is only
            // logged, and the screen stays open.
            postDelayedFinish();
        } catch (Exception e) {
            LogUtils.e(e);
        }

    }
}
