/*
 * Lets a signed-in user change their password through a form, checking the input on the device and
 * then sending it to a server call off the main thread. onCreate looks up the views first and then
 * attaches the submit handler, because the handler is set on btn_enter, which would still be null
 * before initView runs. A click reads the three fields and stops at the first failed check.
 * Otherwise an AsyncTask sends the login name with the old and new passwords. Its result is read
 * from the first row of the returned data set, and a "0" result stores the new password and closes
 * the screen.
 */
package com.ef.chat.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ef.chat.R;
import com.ef.utils.ResStringUtil;
import com.ef.view.CommonTitleBar;
import com.jaltatec.builder.base.data.EFDataSet;
import com.jaltatec.builder.base.data.EFRowSet;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.eai.EAI;
import com.jaltatec.eai.data.JParamObject;
import com.jaltatec.eai.data.JResponseObject;
import com.jaltatec.util.StringUtil;
import com.jaltatec.util.ToastUtil;
import com.pf.utilcode.util.LogUtils;

import java.util.List;

/**
 * 修改密码
 */
public class AlterPassWordActivity extends BaseChatActivity implements View.OnClickListener {

    private Button btn_enter;

    private EditText et_oldPassword, et_password, et_password_corfirm;

    /**
     * Login name sent to the server as "loginName"; it is set at the end of onCreate, before any
     * click can reach the submit handler.
     */
    private String registrID;
    protected CommonTitleBar commonTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alterpassword);
        initView();
        // Integer.valueOf throws NumberFormatException if the chatUserId property is missing or
        // not an integer, so the screen cannot open without it.
        int userId = Integer.valueOf(EnvironmentVariable.getProperty("chatUserId"));
        // Must follow initView, since this sets the listener on btn_enter.
        alterPassword(userId);
        registrID = EnvironmentVariable.getUserName();
    }

    private void initView() {
        commonTitleBar = findViewById(R.id.titleBar);
        commonTitleBar.setCenterTextViewText(ResStringUtil.getString(R.string.wrchatview_change_password));
        commonTitleBar.getLeftImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        et_oldPassword = findViewById(R.id.et_oldpassword);
        et_password = findViewById(R.id.et_password);
        et_password_corfirm = findViewById(R.id.et_password_corfirm);
        btn_enter = findViewById(R.id.btn_enter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            default:
                break;

        }
    }

    @Override
    public void back(View view) {
        finish();
    }

    /**
     * userId is passed in but only the login name, the two passwords and the two database
     * environment values go into the request.
     */
    private void alterPassword(final int userId) {
        btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three inputs are trimmed, so spaces around a password are never sent or
                // compared.
                final String pwdEtStr = et_oldPassword.getText().toString().trim();
                final String pwdNewEtStr = et_password.getText().toString().trim();
                String confirmPwd = et_password_corfirm.getText().toString().trim();

                // Checks run in order and the first failure shows its error and returns; for
                // example, old "abc" with new "abc" stops here at the same-as-old check and the
                // confirm field is not looked at.
                if (StringUtil.isEmpty(pwdEtStr)) {
                    et_oldPassword.setError(ResStringUtil.getString(R.string.wrchatview_start_password_not_empty));
                    return;
                }

                if (StringUtil.isEmpty(pwdNewEtStr)) {
                    et_password.setError(ResStringUtil.getString(R.string.wrchatview_new_password_not_empty));
                    return;
                }
                if (pwdNewEtStr.equals(pwdEtStr)) {
                    et_password.setError(ResStringUtil.getString(R.string.wrchatview_new_not_same_start));
                    return;
                }
                if (!pwdNewEtStr.equals(confirmPwd)) {
                    et_password_corfirm.setError(ResStringUtil.getString(R.string.wrchatview_not_new_same));
                    return;
                }

                // onPreExecute and onPostExecute run on the UI thread and doInBackground on a
                // worker thread, so the loading dialog is shown and dismissed on the UI thread
                // around the network call.
                AsyncTask<String, Integer, JResponseObject> tcmPasswordChange = new AsyncTask<String, Integer, JResponseObject>() {
                    @Override
                    protected void onPreExecute() {
                        super.onPreExecute();
                        showLoading(ResStringUtil.getString(com.ef.thirdpartycomps.R.string.common_text_please_wait));
                    }

                    @Override
                    protected JResponseObject doInBackground(String... strings) {
                        JParamObject paramObject = JParamObject.Create();
                        paramObject.SetValueByParamName("loginName", registrID);
                        paramObject.SetValueByParamName("old_userPassWord", pwdEtStr);
                        paramObject.SetValueByParamName("userPassWord", pwdNewEtStr);
                        paramObject.SetValueByParamName("method", "changePassWord");
                        paramObject.setEnvValue("DBNO", EnvironmentVariable.getProperty("DBNO"));
                        paramObject.setEnvValue("DataBaseName", EnvironmentVariable.getProperty("DataBaseName"));
                        JParamObject.assign(paramObject);
                        try {
                            // The ServerKey property chooses which server EAI.DAL.SVR calls; any
                            // exception is logged and null is returned, which onPostExecute shows
                            // as a plain failure.
                            String serverKey = EnvironmentVariable.getProperty("ServerKey");
                            return EAI.DAL.SVR(serverKey, paramObject);
                        } catch (Exception e) {
                            LogUtils.e(e);
                        }
                        return null;
                    }

                    @Override
                    protected void onPostExecute(JResponseObject jResponseObject) {
                        dismissLoading();
                        if (jResponseObject == null) {
                            ToastUtil.showToast(AlterPassWordActivity.this, R.string.wrchatview_change_fail);
                            return;
                        }
                        //解析
                        EFDataSet data = (EFDataSet) jResponseObject.getResponseObject();
                        // The response object is cast to EFDataSet; a null body gives the same
                        // failure toast as a null response.
                        if (data == null) {
                            ToastUtil.showToast(AlterPassWordActivity.this, R.string.wrchatview_change_fail);
                            return;
                        }
                        List rowSetArray = data.getRowSetArray();
                        if (rowSetArray != null && rowSetArray.size() > 0) {
                            EFRowSet efRowSet = (EFRowSet) rowSetArray.get(0);
                            // A missing result field defaults to "-1", which falls into the
                            // failure branch.
                            String result = efRowSet.getString("result", "-1");
                            // Only the exact string "0" counts as success; any other code shows
                            // the server's tip.
                            if ("0".equals(result)) {
                                //成功

                                EnvironmentVariable.setPassword(pwdNewEtStr);

                                ToastUtil.showToast(AlterPassWordActivity.this, R.string.wrchatview_change_succcess);

                                // Finishing here runs BaseChatActivity.onPause with isFinishing
                                // true, which cancels the shared HTTP helpers' requests.
                                AlterPassWordActivity.this.finish();

                            } else {
                                // Shows the server's own tip text when present, or the generic
                                // "change failed" message when it is not.
                                String tip = efRowSet.getString("tip", ResStringUtil.getString(R.string.wrchatview_change_fail_and));
                                ToastUtil.showToast(AlterPassWordActivity.this, tip);
                            }
                        } else {
                            // A data set with no rows gives the same generic message as a missing
                            // tip.
                            ToastUtil.showToast(AlterPassWordActivity.this, R.string.wrchatview_change_fail_and);
                        }

                    }
                };
                tcmPasswordChange.execute();

            }
        });
    }

    /**
     * Restarts from the app's launch activity; FLAG_ACTIVITY_CLEAR_TOP removes any activities
     * above that activity if it is already in the task.
     */
    private void restartApplication() {
        final Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
