/*
 * Changes the password over a REST call, filling in the requestChangePwd hook of its parent
 * change-password screen. onCreate sets the layout, views and login name, and requestChangePwd
 * sends the old and new passwords through GetHttpUtil. The callback handles the outcome by status
 * code.
 */
package com.ef.chat.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ef.chat.R;
import com.ef.common.http.GetHttpUtil;
import com.ef.common.http.RequestHttpDataUtil;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.ToastUtil;

/**
 * 修改密码
 */

public class AlterPassWordByRestFulActivity extends AbstractChangePasswordActivity {

    private String registrID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alterpassword);
        initView();
        // Integer.valueOf throws NumberFormatException when chatUserId is missing or not numeric,
        // so this line needs a valid id.
        int userId = Integer.valueOf(EnvironmentVariable.getProperty("chatUserId"));
        registrID = EnvironmentVariable.getUserName();
    }

    @Override
    protected void requestChangePwd() {
        showLoading(ResStringUtil.getString(com.ef.thirdpartycomps.R.string.common_text_please_wait));
        String oldPwd = et_oldPassword.getText().toString().trim();
        // Made final because the callback reads it to store the new password on success.
        final String pwdNewEtStr = et_password.getText().toString().trim();
        GetHttpUtil.alertPassWordByRestFul(this, registrID, oldPwd, pwdNewEtStr, new RequestHttpDataUtil.AlertPassWordByRestFulCallBack() {

            @Override
            public void signResponse(int status, String responseStr) {
                // The loading dialog is dismissed for every status. Statuses other than 0, 1 and 2
                // show no message.
                dismissLoading();
                if (status == 0) {
                    // Status 0 means a body arrived. Only a "result" equal to "success" counts as
                    // a change; any other value is shown to the user as the error text.
                    JSONObject jsonObject = JSON.parseObject(responseStr);
                    String result = jsonObject.getString("result");
                    if ("success".equals(result)) {
                        EnvironmentVariable.setPassword(pwdNewEtStr);
                        ToastUtil.showToast(AlterPassWordByRestFulActivity.this, ResStringUtil.getString(R.string.wrchatview_change_succcess));
                        AlterPassWordByRestFulActivity.this.finish();
                    } else {
                        Toast.makeText(AlterPassWordByRestFulActivity.this, result, Toast.LENGTH_LONG).show();
                    }
                } else if (status == 1) {
                    Toast.makeText(AlterPassWordByRestFulActivity.this, ResStringUtil.getString(R.string.wrchatview_server_request_fail), Toast.LENGTH_LONG).show();
                } else if (status == 2) {
                    Toast.makeText(AlterPassWordByRestFulActivity.this, ResStringUtil.getString(R.string.wrchatview_not_set_address), Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
