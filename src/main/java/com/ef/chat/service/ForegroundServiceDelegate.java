/*
 * Decides whether the IM services must run in the foreground and, if so, posts a persistent
 * notification and promotes the given Service with it. shouldSupportForeground gates every path:
 * startForeground, stopForeground and the static startService change nothing about foreground
 * state when it returns false. startForeground also starts BootstartService, so that service runs
 * alongside the caller. startForegroundNotification builds the notification, and adds a tap action
 * from getPendingIntent only when login data is stored.
 */
package com.ef.chat.service;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.ef.chat.R;
import com.ef.chat.utils.ImNotificationUtil;
import com.ef.util.EnvSupportManager;
import com.ef.util.HomeRouteUtil;
import com.ef.util.MobilePushUtils;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.AppContext;
import com.pf.utilcode.util.AppUtils;
import com.pf.utilcode.util.LogUtils;

public class ForegroundServiceDelegate {
    /**
     * The service promoted and demoted by this delegate; it is set once in the constructor.
     */
    private Service service;

    public ForegroundServiceDelegate(Service service) {
        this.service = service;
    }

    public void startForeground() {
        if (shouldSupportForeground()) {
            startForegroundNotification(service);
            Intent intent = new Intent(service, BootstartService.class);

            // BootstartService's own onCreate calls back into this method. A second start of an
            // already created service only delivers onStartCommand, so that onCreate does not run
            // again.
            service.startService(intent);
        }
    }

    public void stopForeground(boolean removeNotification) {
        if (shouldSupportForeground()) {
            service.stopForeground(removeNotification);
        }
    }

    /**
     * Returns true only when all five checks pass: API 26 or later, mobile push not supported, IM
     * supported, targetSdkVersion at least 26, and the IM foreground-service switch on. For
     * example, a device with push support gets false even on API 34, so no notification is shown.
     */
    public static boolean shouldSupportForeground() {
        int targetVersion = AppContext.getInstance().getApplicationInfo().targetSdkVersion;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && !MobilePushUtils.isSupportPush()
                && EnvSupportManager.isSupportIM()
                && targetVersion >= Build.VERSION_CODES.O
                && EnvSupportManager.isSupportIMForegroundService()) {
            return true;
        }
        return false;
    }

    /**
     * 开启前台服务的通知
     *
     * @param service
     */
    public static void startForegroundNotification(Service service) {
        //创建通知渠道
        ImNotificationUtil.createNotificationChannel(service);
        //和创建的通道生产关系
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(service, "landalin_channel_id_background_service");
        notificationBuilder.setContentTitle(AppUtils.getAppName() + ResStringUtil.getString(R.string.wechatview_need_keep_running));
        notificationBuilder.setContentText(ResStringUtil.getString(R.string.wechatview_click_to_see_app));
        notificationBuilder.setSmallIcon(R.drawable.icon_service_isruning);
        // The tap action is set only when getPendingIntent returns non-null, which needs stored
        // login values and a resolvable home activity.
        PendingIntent pendingIntent = getPendingIntent(service);
        if (pendingIntent != null) {
            //跳转消息
            notificationBuilder.setContentIntent(pendingIntent);
        }

        // From API 29 the foreground type is given explicitly as data sync. Both branches use
        // notification id 8888, so repeated calls update a single notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            service.startForeground(8888, notificationBuilder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
        } else {
            service.startForeground(8888, notificationBuilder.build());
        }
    }

    private static PendingIntent getPendingIntent(Service service) {
        String userid = EnvironmentVariable.getProperty("chatUserId");
        String password = EnvironmentVariable.getProperty("chatPassword");
        String userToken = EnvironmentVariable.getPassword();
        EnvironmentVariable.getUserName();
        // Proceeds only when chatUserId, chatPassword and the getPassword() value are all
        // non-empty. Otherwise it returns null and the notification has no tap action.
        if (!TextUtils.isEmpty(userid) && !"".equals(userToken) &&
                !TextUtils.isEmpty(password) && !"".equals(userToken) &&
                !TextUtils.isEmpty(userToken) && !"".equals(userToken)) {
            PendingIntent pi = null;
            try {
                // Any exception while resolving the home activity or building the intent is
                // logged, and null is returned.
                Class claxx = HomeRouteUtil.getHomeActivityClass();
                Intent intent = new Intent(service, claxx);

                intent.putExtra("unDoCheck", "");
                // Request code 12 with FLAG_UPDATE_CURRENT makes later calls reuse the same
                // PendingIntent and refresh its extras. FLAG_IMMUTABLE is required on API 31 and
                // later.
                pi = PendingIntent.getActivity(
                        service,
                        12,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } catch (Exception e) {
                LogUtils.e(e);
            }
            return pi;
        }
        return null;
    }


    /**
     * With the gate on, this uses startForegroundService, so the started service must call
     * startForeground soon after. With the gate off, it makes a plain startService call.
     */
    public static void startService(Context context, Intent intent) {
        if (shouldSupportForeground()) {
            ContextCompat.startForegroundService(context, intent);
        } else {
            context.startService(intent);
        }
    }
}
