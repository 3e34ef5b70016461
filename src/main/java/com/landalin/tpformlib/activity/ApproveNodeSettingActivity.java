package com.landalin.tpformlib.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ef.common.BaseRequestManager;
import com.ef.common.TCommonRequestManager;
import com.ef.frame.baseui.EFActivity;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.AppContext;
import com.jaltatec.util.ToastUtil;
import com.landalin.tpformlib.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 前台展示待办人: before a saved form enters its flow (FormSubmitAction), the maker picks the
 * approver of each node that the flow leaves to them. nodeData is the ShowClient array of
 * LoadShowClientInfo (each node: nodeTag, nodeName, userMask [{userCode, userName}]); each record
 * of submitData is sent with the nodes and their chosen user (TASK_TO_USER) as its ShowClient to
 * rest/flowtask/v1/submit. On success the result is 1 with isFinish "1", which closes the form.
 */
public class ApproveNodeSettingActivity extends EFActivity {

    private LinearLayout llNodes;
    private String submitData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.form_activity_approve_node_setting);
        submitData = getIntent().getStringExtra("submitData");
        llNodes = findViewById(R.id.ll_nodes);
        try {
            JSONArray nodes = new JSONArray(getIntent().getStringExtra("nodeData"));
            for (int i = 0; i < nodes.length(); i++) {
                JSONObject node = nodes.getJSONObject(i);
                TextView name = new TextView(this);
                name.setText(node.optString("nodeName"));
                llNodes.addView(name);
                // one approver a node: the group's tag is the node, a button's tag the user's code
                RadioGroup users = new RadioGroup(this);
                users.setTag(node);
                JSONArray mask = node.optJSONArray("userMask");
                for (int j = 0; mask != null && j < mask.length(); j++) {
                    RadioButton user = new RadioButton(this);
                    user.setText(mask.getJSONObject(j).optString("userName"));
                    user.setTag(mask.getJSONObject(j).optString("userCode"));
                    users.addView(user);
                }
                llNodes.addView(users);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /** Every node needs its approver; the choice goes with each record of the submit. */
    private void submit() {
        try {
            JSONArray chosen = new JSONArray();
            for (int i = 0; i < llNodes.getChildCount(); i++) {
                if (!(llNodes.getChildAt(i) instanceof RadioGroup)) {
                    continue;
                }
                RadioGroup users = (RadioGroup) llNodes.getChildAt(i);
                View user = users.findViewById(users.getCheckedRadioButtonId());
                if (user == null) {
                    ToastUtil.showToast(AppContext.getInstance(), getString(R.string.task_please_select_user));
                    return;
                }
                JSONObject node = new JSONObject(users.getTag().toString());
                node.put("TASK_TO_USER", user.getTag());
                chosen.put(node);
            }
            JSONObject payload = new JSONObject(submitData);
            JSONArray data = payload.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                data.getJSONObject(i).put("ShowClient", chosen);
            }
            submitTask(payload.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.showToast(AppContext.getInstance(), "提交失败:" + e.getMessage());
        }
    }

    private void submitTask(String jsonData) {
        String url = EnvironmentVariable.getProperty("OSPTaskApproveURL", "") + "/rest/flowtask/v1/submit";
        showLoading("提交中...");
        TCommonRequestManager.getInstance(AppContext.getInstance()).requestPostByAsyncWithJSON(getClass().getSimpleName(), url, jsonData,
                new BaseRequestManager.ReqCallBack<String>() {
                    @Override
                    public void onReqSuccess(String result) {
                        dismissLoading();
                        try {
                            JSONObject resultJson = new JSONObject(result);
                            if ("-1".equals(resultJson.optString("code", "0"))) {
                                ToastUtil.showToast(AppContext.getInstance(), resultJson.optString("message"));
                                return;
                            }
                            JSONArray errorList = resultJson.optJSONArray("ErrorList");
                            if (errorList != null && errorList.length() > 0) {
                                ToastUtil.showToast(AppContext.getInstance(), "提交失败:" + errorList.optJSONObject(0).optString("errorString"));
                            } else {
                                ToastUtil.showToast(AppContext.getInstance(), "提交成功");
                                // FormCreateBillActivity closes the form on result 1 with isFinish "1"
                                setResult(1, new Intent().putExtra("isFinish", "1"));
                                finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(AppContext.getInstance(), "提交失败:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        dismissLoading();
                        ToastUtil.showToast(AppContext.getInstance(), "提交失败");
                    }
                });
    }
}
