/*
 * Entry point for external URI scheme launches. It finishes with a toast when the intent carries
 * no URI scheme. Otherwise it follows the same login branch as the push forwarder, without
 * starting a message service.
 */
package com.ef.frame.activity;

import android.content.Intent;
import android.os.Bundle;

import com.ef.frame.baseui.EFActivity;
import com.ef.frame.manager.AppLoginManager;
import com.ef.frame.manager.UriSchemeHelper;
import com.ef.frame.manager.UriSchemeManager;
import com.jaltatec.util.ToastUtil;
import com.pf.utilcode.util.ActivityUtils;
import com.pf.utilcode.util.AppUtils;
import com.pf.utilcode.util.LogUtils;

/**
 * uri scheme 转发页，应用外部使用uri scheme 调用时通过此页面转发
 */

public class UriSchemeFilterActivity extends EFActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() == null) {
            finish();
        }
        Intent intent = getIntent();
        // The return matters: finish does not end onCreate, so without it the login branch would
        // still run on an intent with no scheme.
        if (!UriSchemeHelper.hasUriScheme(intent)) {
            ToastUtil.showToast("只能通过uri scheme 调用");
            finish();
            return;
        }
        LogUtils.i("打印接收到的uriScheme---->" + intent.getData().toString());
        if (!AppLoginManager.isUserLogined()) {            //用户未登录
            UriSchemeHelper.setWaitUseIntent(getIntent());
            // The count includes this activity; more than 1 means another page exists for the
            // login dialog.
            if (ActivityUtils.getActivityList().size() > 1) {  //不止1个Activity
                //存在其他页面，弹出登录提示。。
                LogUtils.i("存在其他页面，弹出登录提示。。");
                AppLoginManager.showNotLogInDialog(this);
            } else {
                //不存在其他页面，直接启动APP
                LogUtils.i("不存在其他页面，直接启动app");
                AppUtils.launchApp(AppUtils.getAppPackageName());
                finish();
            }
        } else {  //用户已经登录
            // The waiting intent is cleared before the new one is dispatched, so a stale one is
            // not handled later.
            UriSchemeHelper.clearWaitUseIntent();
            UriSchemeManager.build(intent, this).doUriIntentSchemeAction();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
