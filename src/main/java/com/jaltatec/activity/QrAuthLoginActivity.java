/*
 * Shows the account and device details carried by a scanned QR code. After the user confirms, it
 * asks the server to let that scanned device log in as the current user. onCreate binds the views,
 * then initData parses the qrResult JSON extra into the userId and device fields. onClick checks
 * that the account matches and opens a confirmation dialog, whose confirm action calls authLogin.
 * A response with code "0" then sends a default LogoutEvent through LogOutUtils.
 */
package com.jaltatec.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ef.base.PmBaseActivity;
import com.ef.common.BaseRequestManager;
import com.ef.common.TCommonRequestManager;
import com.ef.model.event.LogoutEvent;
import com.ef.util.LogOutUtils;
import com.ef.utils.ResStringUtil;
import com.ef.view.CommonTitleBar;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.BaseDeviceUtils;
import com.pf.utilcode.util.StringUtils;
import com.pf.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.HashMap;

import net.sf.json.JSONObject;

/**
 * @description: 扫码授权登录
 */
public class QrAuthLoginActivity extends PmBaseActivity implements View.OnClickListener {

    private CommonTitleBar commonTitleBar;
    private TextView tv_id, tv_deviceNo, tv_deviceName;
    /**
     * Filled from the QR JSON in initData and later sent by authLogin. They stay null when the
     * extra is missing.
     */
    private String userId;
    private String deviceName, deviceNo, deviceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.ef.liveapp.R.layout.activity_qr_auth_login);
        // initView must run first, because initData writes into the TextViews that initView looks
        // up.
        initView();
        initData();
    }

    private void initData() {
        String qrResult = getIntent().getStringExtra("qrResult");
        // With no qrResult, the labels stay empty and every field stays null.
        if (StringUtils.isEmpty(qrResult)) {
            return;
        }
        // fromObject throws on text that is not a JSON object. optString returns an empty string
        // for absent keys rather than null.
        JSONObject jsonObject = JSONObject.fromObject(qrResult);
        userId = jsonObject.optString("userId");
        tv_id.setText(userId);

        deviceName = jsonObject.optString("deviceName");
        deviceNo = jsonObject.optString("deviceNo");
        deviceId = jsonObject.optString("deviceId");
        tv_deviceNo.setText(deviceNo);
        tv_deviceName.setText(deviceName);
    }

    private void initView() {
        commonTitleBar = (CommonTitleBar) findViewById(com.pm.app.R.id.commonTitleBar);
        commonTitleBar.setCenterTextViewText(ResStringUtil.getString(com.ef.liveapp.R.string.login_qrAuthLogin));
        commonTitleBar.getLeftImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_id = (TextView) findViewById(com.ef.liveapp.R.id.tv_id);
        tv_deviceNo = (TextView) findViewById(com.ef.liveapp.R.id.tv_deviceNo);
        tv_deviceName = (TextView) findViewById(com.ef.liveapp.R.id.tv_deviceName);

        findViewById(com.pm.app.R.id.btn_accept).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // The account check runs before the dialog. A userId different from the logged-in name
        // blocks authorization, while a null userId (no QR data) passes straight to the dialog.
        if (i == com.pm.app.R.id.btn_accept) {
            //请求授权登录
            //如果不是同一账号，直接不允许授权登录
            if (userId != null && !userId.equals(EnvironmentVariable.getUserName())) {
                ToastUtils.showLong("非同一账号,无法授权!");
                return;
            }

            // Only the confirm action calls authLogin. Cancel just closes the dialog.
            new QMUIDialog.MessageDialogBuilder(this)
                    .setTitle(ResStringUtil.getString(com.ef.liveapp.R.string.login_isAuthLogin))
                    .setMessage(ResStringUtil.getString(com.ef.liveapp.R.string.login_AuthLogin_Dialog))
                    .addAction("确定", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                            authLogin();
                        }
                    })
                    .addAction("取消", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    private void authLogin() {
        showLoading(ResStringUtil.getString(com.ef.liveapp.R.string.login_Auth_loading));
        String authUrl = EnvironmentVariable.getProperty("BSServerUrl") + "/USER/v1/authorize";
        HashMap<String, String> paramsMap = new HashMap<>();
        // Pairs the logged-in user and this device's unique id with the scanned device's id. The
        // scanned deviceNo is sent as deviceType.
        paramsMap.put("userId", EnvironmentVariable.getUserName());
        paramsMap.put("currentDeviceId", BaseDeviceUtils.getUniqueId(this));
        paramsMap.put("newDeviceId", deviceId);
        paramsMap.put("deviceType", deviceNo);
        paramsMap.put("deviceName", deviceName);
        paramsMap.put("messageCode", "");
        // Sends an asynchronous GET tagged with TAG. Both callbacks dismiss the loading indicator
        // shown above.
        TCommonRequestManager.getInstance().requestGetByAsyn(TAG, authUrl, paramsMap, new BaseRequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                dismissLoading();
                try {
                    // Success needs code "0" in the trimmed response. Any other code shows the
                    // server's msg, and a parse error shows the exception message.
                    JSONObject jsonObject = JSONObject.fromObject(result.trim());
                    if ("0".equals(jsonObject.optString("code"))) {
                        ToastUtils.showShort(ResStringUtil.getString(com.ef.liveapp.R.string.login_AuthLogin_Success));
                        // On success, a default-type LogoutEvent is passed to the shared logout
                        // manager's notifyOffline.
                        LogOutUtils.getInstance().getLogOutManager().notifyOffline(new LogoutEvent(LogoutEvent.TYPE_DEFAULT));
                    } else {
                        ToastUtils.showShort(ResStringUtil.getString(com.ef.liveapp.R.string.login_AuthLogin_Failed) + jsonObject.optString("msg"));
                    }
                } catch (Exception e) {
                    ToastUtils.showShort(ResStringUtil.getString(com.ef.liveapp.R.string.login_AuthLogin_Failed) + e.getMessage());

                }
            }

            @Override
            public void onReqFailed(String errorMsg) {
                dismissLoading();
                ToastUtils.showShort(ResStringUtil.getString(com.ef.liveapp.R.string.login_AuthLogin_Failed) + errorMsg);
            }
        });
    }
}
