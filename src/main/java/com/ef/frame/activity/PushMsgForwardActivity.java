/*
 * Forwards a push-message intent. If the user is logged in, it starts the IM message service when
 * the environment supports it, clears any waiting intent and passes the intent to
 * UriSchemeManager. Otherwise it stores the intent as the waiting intent. It then shows a
 * not-logged-in dialog when other activities are open, or launches the app and finishes.
 */
package com.ef.frame.activity;

import android.content.Intent;
import android.os.Bundle;

import com.ef.frame.baseui.EFActivity;
import com.ef.frame.manager.AppLoginManager;
import com.ef.frame.manager.UriSchemeHelper;
import com.ef.frame.manager.UriSchemeManager;
import com.ef.util.EnvSupportManager;
import com.pf.utilcode.util.ActivityUtils;
import com.pf.utilcode.util.AppUtils;
import com.pf.utilcode.util.LogUtils;

/**
 * 特殊的ForwardActivity， 用来中转接收到的推送消息，如果登录了转发给UriSchemeManager
 *  否则启动app
 */
public class PushMsgForwardActivity extends EFActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() == null) {
            finish();
        }
        Intent intent = getIntent();
        LogUtils.i("接收到的pushMessage uriIntentScheme====>" + intent.toUri(Intent.URI_INTENT_SCHEME));
        if (!AppLoginManager.isUserLogined()) {            //用户未登录
            // Kept in UriSchemeHelper so the push target is not lost while the user is logged out.
            UriSchemeHelper.setWaitUseIntent(getIntent());
            // The list includes this activity, so a size above 1 means another page is already
            // open to show the dialog over.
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
            startMessageService();
            UriSchemeHelper.clearWaitUseIntent();
            UriSchemeManager.build(intent, this).doUriIntentSchemeAction();
        }
    }

    protected void startMessageService() {
        if (EnvSupportManager.isSupportIM()) {
            try {
                // The service class is resolved by name at run time, so no compile-time reference
                // is needed; any Throwable, including a missing class, is only logged.
                Class<?> messageServiceClass = Class
                        .forName("com.ef.chat.service.MessageService");
                Intent serviceIntent = new Intent(this, messageServiceClass);
                startService(serviceIntent);
            } catch (Throwable e) {
                LogUtils.e("未找到MessageService class1！！");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
