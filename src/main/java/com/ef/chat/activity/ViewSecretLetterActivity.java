/*
 * Shows the decrypted text of the encrypted message in the JSON "message" extra. When a "password"
 * extra is present, the "content" field is decrypted with AESSecretUtil and put in the text view.
 * A parse or decryption failure shows a failure toast and leaves the text empty.
 */
package com.ef.chat.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.ef.chat.R;
import com.ef.chat.utils.AESSecretUtil;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文字查看
 */

public class ViewSecretLetterActivity extends BaseChatActivity {

    private String content;
    private String password;
    private String privateKey;
    private TextView tvSecretLetter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wechatview_activity_view_secret_letter);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvSecretLetter = findViewById(R.id.tv_secret_letter);
        tvTitle.setText(R.string.wrchatview_secret_letter);
        if (getIntent().getExtras() != null) {
            try {
                JSONObject message = new JSONObject(getIntent().getStringExtra("message"));
                // getString throws when "content" is missing, leaving content null and taking the
                // toast branch below.
                content = message.getString("content");
            } catch (JSONException e) {
                LogUtils.e(e);
            }
            if (content == null) {
                ToastUtils.showShort(R.string.wrchatview_dcryption_failed);
                return;
            }
            // The "password" extra is checked before "privateKey", so it wins when both are
            // present.
            if (getIntent().getExtras().containsKey("password")) {
                password = getIntent().getStringExtra("password");
                passwordDecrypt();
            } else if (getIntent().getExtras().containsKey("privateKey")) {
                privateKey = getIntent().getStringExtra("privateKey");
                privateKeyDecrypt();
            }
        }
    }

    private void privateKeyDecrypt() {

    }

    private void passwordDecrypt() {
        try {
            AESSecretUtil encryptUtil = new AESSecretUtil(password);
            // A wrong password or corrupted content throws here, and the catch reports it with the
            // same decryption-failed toast.
            String targetLetter = encryptUtil.decrypt(content);
            tvSecretLetter.setText(targetLetter);
        } catch (Exception e) {
            LogUtils.e(e);
            ToastUtils.showShort(R.string.wrchatview_dcryption_failed);
        }
    }
}
