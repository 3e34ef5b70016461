/*
 * Lets the logged-in user edit either their nickname or their signature, chosen by the "type"
 * intent extra. onCreate loads that user's record from IMUserManager by the chatUserId property,
 * and initView fills the text field with the current value and wires the save button. Saving
 * validates the input and sends it through requestUpdateUserInfo. On success the cached User is
 * updated and the page closes; on failure a toast is shown and the page stays open.
 */
package com.ef.chat.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ef.chat.R;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.callback.IMValueCallback;
import com.ef.imsdklib.message.model.User;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.ToastUtil;

public class UpdatePersonalInfoActivity extends BaseChatActivity {

    /**
     * Edit mode taken from the intent; only "nickName" and "sigNature" are handled by initView and
     * the save handler.
     */
    String type;
    String value;
    TextView tv_title;
    TextView recording_hint;
    User user;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before initView runs, because initView branches on it to choose the title and
        // starting text.
        type = getIntent().getStringExtra("type");
        user = IMSDKManager.getIMUserManager().queryUserInfo(Integer.valueOf(
                EnvironmentVariable.getProperty("chatUserId")));
        setContentView(R.layout.activity_update_nick);
        initView();
    }

    private void initView() {

        recording_hint = findViewById(R.id.recording_hint);
        tv_title = findViewById(R.id.tv_title);
        final EditText et_nick = findViewById(R.id.et_nick);
        // The title, the starting text and the hint visibility all depend on the mode.
        if (type.equals("nickName")) {
            tv_title.setText(R.string.chat_update_nick_name);
            value = user.getNickName();
        } else if (type.equals("sigNature")) {
            tv_title.setText(R.string.chat_personal_sign_name);
            recording_hint.setVisibility(View.INVISIBLE);
            // A missing signature becomes an empty string, so the field is cleared and
            // setSelection gets a length of 0.
            if (user.getSigNature() != null) {
                value = user.getSigNature();
            } else {
                value = "";
            }
        }
        et_nick.setText(value);
        // Places the cursor after the existing text so typing appends to it.
        et_nick.setSelection(value.length());

        TextView textView = (TextView) findViewById(com.ef.mobilecomps.R.id.tv_save);
        textView.setVisibility(View.VISIBLE);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = et_nick.getText().toString().trim();
                if (type.equals("nickName")) {
                    // A nickname that is empty after trimming, or is exactly "0", is rejected with
                    // a toast and nothing is sent.
                    if (content.equals("") || content.equals("0")) {
                        ToastUtil.showToast(UpdatePersonalInfoActivity.this, R.string.chat_nick_name_not_empty);
                        return;
                    }
                    // Counted in Java chars after trimming, so a 21-character name is refused
                    // while a 20-character one is sent.
                    if (content.length() > 20) {
                        ToastUtil.showToast(UpdatePersonalInfoActivity.this, R.string.chat_max_ten_chinese);
                        return;
                    }
                    updateIvnServer(content);
                } else if (type.equals("sigNature")) {
                    // An empty signature is allowed and is sent as-is, which clears it on the
                    // server.
                    if (content == null || "".equals(content)) content = "";
                    updateSignNature(content);
                }
            }
        });
    }

    @Override
    public void back(View view) {
        finish();
    }

    private void updateIvnServer(final String newText) {
        // The nickname is sent only when the LoginType property equals "0"; a missing property
        // defaults to "" and the method returns without any message.
        if (!EnvironmentVariable.getProperty("LoginType","").equals("0")) {
            return;
        }
        showLoading(ResStringUtil.getString(R.string.chat_updateing));
        IMSDKManager.getIMUserManager().requestUpdateUserInfo("nickName", newText, new IMValueCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // Callbacks can arrive after the page is gone, so all UI work and the cached-user
                // update are skipped in that case.
                if(pageDetroyed()){return;}
                dismissLoading();
                // Keeps the in-memory User in line with the server so later reads show the new
                // nickname.
                user.setNickName(newText);
                ToastUtil.showToast(R.string.chat_fix_nick_name_success);
                UpdatePersonalInfoActivity.this.finish();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if(pageDetroyed()){return;}
                dismissLoading();
                ToastUtil.showToast(R.string.chat_fix_nick_name_fail);
            }
        });
    }

    private void updateSignNature(final String newText) {
        showLoading(ResStringUtil.getString(R.string.chat_updateing));
        // Uses the server field key "sign", while the local setter is setSigNature.
        IMSDKManager.getIMUserManager().requestUpdateUserInfo("sign", newText, new IMValueCallback<String>() {
            @Override
            public void onSuccess(String s) {
                if(pageDetroyed()){return;}
                dismissLoading();
                user.setSigNature(newText);
                ToastUtil.showToast(R.string.chat_fix_sign_name_success);
                UpdatePersonalInfoActivity.this.finish();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if(pageDetroyed()){return;}
                dismissLoading();
                ToastUtil.showToast(R.string.chat_fix_sign_name_fail);
            }
        });
    }
}
