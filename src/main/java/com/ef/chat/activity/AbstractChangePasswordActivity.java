/*
 * Builds a change-password screen and leaves the actual request to subclasses. onCreate inflates
 * the layout and wires the views. Tapping the enter button runs the local checks in checkPwdValid,
 * and requestChangePwd is called only when all of them pass. The subclass then reads the protected
 * input fields itself.
 */
package com.ef.chat.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ef.chat.R;
import com.ef.utils.ResStringUtil;
import com.ef.view.CommonTitleBar;
import com.jaltatec.util.StringUtil;

/**
 * 修改密码
 */
public abstract class AbstractChangePasswordActivity extends BaseChatActivity implements View.OnClickListener {
    protected EditText et_oldPassword;
    protected EditText et_password;
    protected EditText et_password_corfirm;
    protected Button btn_enter;
    protected CommonTitleBar commonTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alterpassword);
        initView();
    }

    protected void initView(){
        commonTitleBar = findViewById(R.id.titleBar);
        // The left icon closes the screen. Any other view routed to onClick is ignored, because
        // onClick only handles the enter button's id.
        commonTitleBar.setCenterTextViewText(ResStringUtil.getString(R.string.wrchatview_change_password));
        commonTitleBar.getLeftImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        et_oldPassword = (EditText) findViewById(R.id.et_oldpassword);
        et_password = (EditText) findViewById(R.id.et_password);
        et_password_corfirm = (EditText) findViewById(R.id.et_password_corfirm);
        btn_enter = (Button) findViewById(R.id.btn_enter);
        btn_enter.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_enter) {
            if (checkPwdValid()) {
                requestChangePwd();
            }
        }
    }

    /**
     * Called only after checkPwdValid has returned true. Nothing is passed in, so implementations
     * read et_oldPassword, et_password and et_password_corfirm directly.
     */
    protected abstract void requestChangePwd();

    /**
     * Checks run in a fixed order and stop at the first failure, setting an error only on the
     * field at fault: old empty, new empty, new equal to old, then confirmation mismatch. All
     * three values are trimmed first, so an old password "abc" and a new one " abc " count as
     * equal and fail the third check.
     */
    private boolean checkPwdValid() {
        String oldPwd = et_oldPassword.getText().toString().trim();
        String password = et_password.getText().toString().trim();
        String password_confirm = et_password_corfirm.getText().toString().trim();
        if (StringUtil.isEmpty(oldPwd)) {
            et_oldPassword.setError(ResStringUtil.getString(R.string.wrchatview_start_password_not_empty));
            return false;
        }
        if (StringUtil.isEmpty(password)) {
            et_password.setError(ResStringUtil.getString(R.string.wrchatview_new_password_not_empty));
            return false;
        }
        if (password.equals(oldPwd)) {
            et_password.setError(ResStringUtil.getString(R.string.wrchatview_new_not_same_start));
            return false;
        }
        if (!password.equals(password_confirm)) {
            et_password_corfirm.setError(ResStringUtil.getString(R.string.wrchatview_not_new_same));
            return false;
        }
        return true;
    }

    @Override
    public void back(View view) {
        finish();
    }
}
