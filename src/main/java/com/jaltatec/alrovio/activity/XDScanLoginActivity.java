/*
 * Runs the phone side of a scan-to-login: the scanned token comes in through the launching intent,
 * CydevioSDK is asked for the pending login's auth info, and the reply fills a list of fields and
 * reveals the accept and cancel buttons. After the info arrives, an SDK countdown over its ttl
 * starts, and when it reports a result a dialog offers to rescan or leave. Accept or cancel sends
 * scanToken back through checkToken and closes the page on success. The auth info and countdown
 * callbacks return early once the activity is no longer alive.
 */
package com.jaltatec.alrovio.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ef.base.PmBaseActivity;
import com.ef.utils.ResStringUtil;
import com.ef.common.zxing.qrcode.MipcaActivityCapture;
import com.pf.utilcode.util.ActivityUtils;
import com.pf.utilcode.util.ToastUtils;
import com.cydevio.security.sdk.CydevioSDK;
import com.cydevio.security.sdk.bean.PushFetchDisplayFeild;
import com.cydevio.security.sdk.bean.CydevioAuthInfo;
import com.cydevio.security.sdk.callback.CydevioCallBack;

import java.util.ArrayList;

/**
 * Confirms or cancels a login that was started by scanning a code, through CydevioSDK. The
 * scanned token arrives in the "scanToken" extra. The server's auth info is shown before the user
 * decides.
 */
public class XDScanLoginActivity extends PmBaseActivity implements View.OnClickListener {
    /**
     * authtitle stays at its layout text until handlerAuthInfo writes the target app name into it.
     */
    private TextView tv_title, authtitle;
    /**
     * Built fresh inside handlerAuthInfo, so it stays null until the auth info reply arrives.
     */
    private BaseQuickAdapter adapter;
    /**
     * Set from the intent in initView, possibly replaced by the token in the auth info reply, and
     * sent by checkToken.
     */
    private String scanToken;//凭证
    private RecyclerView recylerView;

    /**
     * The extra key must match the one read back in initView. A null token is passed on to
     * CydevioSDK as is.
     */
    public static void start(Context context, String scanToken) {
        Intent intent = new Intent(context, XDScanLoginActivity.class);
        intent.putExtra("scanToken", scanToken);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.ef.liveapp.R.layout.activity_xd_login);
        initView();
    }

    private void initView() {

        //初始化数据
        scanToken = getIntent().getStringExtra("scanToken");
        //初始化TitleBar
        tv_title = findViewById(com.pm.app.R.id.tv_title);
        tv_title.setText(com.ef.liveapp.R.string.xd_VerifyLogin);

        authtitle = findViewById(com.ef.liveapp.R.id.authtitle);
        recylerView = findViewById(com.ef.liveapp.R.id.recylerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recylerView.setLayoutManager(layoutManager);
        recylerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        //默认确定和取消按钮不显示
        findViewById(com.pm.app.R.id.btn_accept).setOnClickListener(this);
        findViewById(com.pm.app.R.id.btn_cancel).setOnClickListener(this);
        // The loading dialog stays up until one of the two callbacks below dismisses it.
        showLoading("加载中...");
        CydevioSDK.getInstance().authInfo(scanToken, new CydevioCallBack<CydevioAuthInfo>() {
            @Override
            public void result(CydevioAuthInfo cydevioAuthInfo) {
                // The reply can arrive after the user has left, so touching views or dialogs then
                // is skipped.
                if (!ActivityUtils.isActivityAlive(XDScanLoginActivity.this)) {
                    return;
                }
                dismissLoading();
                handlerAuthInfo(cydevioAuthInfo);
            }

            @Override
            public void error(int errorCode, String message) {
                if (!ActivityUtils.isActivityAlive(XDScanLoginActivity.this)) {
                    return;
                }
                dismissLoading();
                // The formatted xd_error text gets the message appended with no separator. A
                // failed lookup closes the page, so there is no retry here.
                ToastUtils.showShort(String.format(getResources().getString(com.ef.liveapp.R.string.xd_error), errorCode) + message);
                finish();
            }
        });
    }

    private void handlerAuthInfo(CydevioAuthInfo cydevioAuthInfo) {
        //信任签授权信息
        findViewById(com.pm.app.R.id.btn_accept).setVisibility(View.VISIBLE);
        findViewById(com.pm.app.R.id.btn_cancel).setVisibility(View.VISIBLE);
        // %1s takes the first argument with a minimum width of one, so the whole app name is
        // shown; a null name prints as "null".
        authtitle.setText(String.format("您正在登录【%1s】", cydevioAuthInfo.appname));
        // Without server-supplied fields, four rows are built from username, ip, location and
        // dateTime. The names and values arrays pair up by index, so a new row needs an entry in
        // both. The list is written back into the auth info object itself.
        if (cydevioAuthInfo.displayFields == null || cydevioAuthInfo.displayFields.isEmpty()) {
            cydevioAuthInfo.displayFields = new ArrayList<PushFetchDisplayFeild>();
            String names[] = new String[]{"登录账号", "IP地址", "登录位置", "登录时间"};
            String values[] = new String[]{cydevioAuthInfo.username, cydevioAuthInfo.ip, cydevioAuthInfo.location,
                    cydevioAuthInfo.dateTime};
            for (int i = 0; i < names.length; i++) {
                cydevioAuthInfo.displayFields.add(new PushFetchDisplayFeild(names[i], values[i]));
            }
        }
        adapter = new BaseQuickAdapter<PushFetchDisplayFeild, BaseViewHolder>(
                com.ef.liveapp.R.layout.xd_sacn_authinfo_item, cydevioAuthInfo.displayFields) {
            @Override
            protected void convert(BaseViewHolder helper, PushFetchDisplayFeild item) {
                // The helper searches only inside the item view, so this tv_title id resolves to
                // the row's label, not to the title bar.
                helper.setText(com.pm.app.R.id.tv_title, item.displayName);
                helper.setText(com.ef.liveapp.R.id.tv_value, item.value);
            }
        };
        recylerView.setAdapter(adapter);

        // A null or empty token in the reply keeps the scanned one; otherwise later accept or
        // cancel calls use the server's token.
        if (!TextUtils.isEmpty(cydevioAuthInfo.token)) {
            scanToken = cydevioAuthInfo.token;
        }
        // Any result from the countdown, true or false, leads to the timeout dialog; countdown
        // errors are ignored.
        CydevioSDK.getInstance().startCountDown(this, cydevioAuthInfo.ttl, new CydevioCallBack<Boolean>() {
            @Override
            public void result(Boolean aBoolean) {
                // Exceptions raised while building the dialog are only logged, so the page stays
                // open.
                try {

                    if (!ActivityUtils.isActivityAlive(XDScanLoginActivity.this)) {
                        return;
                    }
                    showtTimeOutDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(int i, String s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Accept maps to type 1 and cancel to type 0, the values checkToken expects.
        if (id == com.pm.app.R.id.btn_accept) {//确定
            checkToken(1);
        } else if (id == com.pm.app.R.id.btn_cancel) {//取消
            checkToken(0);
        }
    }

    /**
     * 发送登录结果
     *
     * @param type 1 确定  0 取消
     */
    private void checkToken(final int type) {
        showLoading(type == 1 ? getResources().getString(com.ef.liveapp.R.string.xd_doLogin) : getResources().getString(com.ef.liveapp.R.string.xd_doCancel));
        // The SDK takes 1 to accept and 2 to refuse.
        CydevioSDK.getInstance().checkToken(scanToken, type == 1 ? 1 : 2, new CydevioCallBack<Boolean>() {
            @Override
            public void result(Boolean aBoolean) {
                // The Boolean is never inspected; reaching result at all counts as success and
                // closes the page.
                ToastUtils.showShort(type == 1 ? getResources().getString(com.ef.liveapp.R.string.xd_loginSuccess) :
                        getResources().getString(com.ef.liveapp.R.string.xd_cancelSuccess));
                dismissLoading();
                finish();
            }

            @Override
            public void error(int errorCode, String message) {
                ToastUtils.showShort(((type == 1) ? getResources().getString(com.ef.liveapp.R.string.xd_loginFailed) :
                        getResources().getString(com.ef.liveapp.R.string.xd_cancelFailed)) + ":" + errorCode + "," + message);
                dismissLoading();
                // A failed accept keeps the page open so the user can try again or cancel; a
                // failed cancel closes it.
                if (type != 1) {
                    finish();
                }
            }
        });
    }

    /**
     * 授权倒计时结束后的超时提示
     */
    public void showtTimeOutDialog() {
        //如果 过期时间到了 会弹出是否退出的对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(ResStringUtil.getString(com.ef.liveapp.R.string.xd_scan_timeout));
        builder.setTitle(ResStringUtil.getString(com.pm.app.R.string.common_text_hint));
        builder.setPositiveButton(ResStringUtil.getString(com.ef.liveapp.R.string.xd_scan_reScan), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //重新扫描并退出当前页面
                Intent intent = new Intent(getApplicationContext(), MipcaActivityCapture.class);
                startActivity(intent);
                // Finishing here keeps the back button from returning to the expired request.
                finish();
            }
        });
        // Each call builds and shows a new dialog, and either button closes this page.
        builder.setNegativeButton(com.pm.app.R.string.common_text_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.create().show();
    }
}
