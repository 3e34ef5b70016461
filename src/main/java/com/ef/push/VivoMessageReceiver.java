/*
 * Handles vivo push callbacks: a notification tap becomes an intent confined to this app or falls
 * back to launching the app, and a new registration ID is posted as a sticky PushTokenEvent.
 */
package com.ef.push;

import android.content.Context;
import android.content.Intent;

import com.ef.mobile.event.PushTokenEvent;
import com.ef.util.BeforeLoginCheckUtils;
import com.pf.utilcode.util.AppUtils;
import com.pf.utilcode.util.LogUtils;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import org.greenrobot.eventbus.EventBus;

/**
 * vivo 消息接收
 */

public class VivoMessageReceiver extends OpenClientPushMessageReceiver {

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
        LogUtils.i("onNotificationMessageClicked:" + msg.toString());
        try {
            // The skip content is followed only when the IM account exists and the profile is
            // complete; otherwise the app is just launched.
            if (BeforeLoginCheckUtils.checkHasIMUserAccount() && BeforeLoginCheckUtils.checkProfileisFull()) {
                Intent in = null;
                try {
                    in = Intent.parseUri(msg.getSkipContent(), 0);
                    String packageName = context.getPackageName();
                    // An intent naming a component in another package is not started; the app's
                    // own launcher entry opens instead.
                    if (in.getComponent() != null
                            && !packageName.equals(in.getComponent().getPackageName())) {
                        AppUtils.launchApp(AppUtils.getAppPackageName());
                        return;
                    }
                    // Clearing the selector and pinning the package keep resolution inside this
                    // app, even for intents without a component.
                    in.setSelector(null);
                    in.setPackage(packageName);
                    // Strips all URI-grant flags, so the parsed intent cannot pass read or write
                    // access to content URIs on.
                    in.setFlags(in.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                            | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
                    // NEW_TASK is needed because the receiver's context is not an Activity.
                    in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(in);
                } catch (Exception e) {
                    //处理异常
                    e.printStackTrace();
                    // A parse error or a missing target activity falls back to a normal launch.
                    AppUtils.launchApp(AppUtils.getAppPackageName());
                }
            } else {  // 跳转app首页
                AppUtils.launchApp(AppUtils.getAppPackageName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceiveRegId(Context context, String regId) {
        try {
            // Posted sticky in the same way as the tokens in PushManager, so a subscriber
            // registered later still receives the ID.
            PushTokenEvent pushTokenEvent = new PushTokenEvent(regId);
            EventBus.getDefault().postSticky(pushTokenEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
