/*
 * Shows one system notification for an incoming chat message and removes it again. The
 * notification is titled with the sender's nickname and shows the message body. notify first
 * creates the notification channel, then builds the notification on that channel. It posts it
 * under a fixed tag and id, so each new message replaces the one before it, and cancel removes
 * that same notification.
 */
package com.ef.chat.notify;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.core.app.NotificationCompat;

import com.ef.chat.utils.ImNotificationUtil;
import com.ef.mobilecomps.R;

/**
 * 消息通知工具
 */
public class MessageNotificationHelper {
    private static final String NOTIFICATION_TAG = "MessageManager";

    public static void notify(final Context context,
                              final String nickName,
                              final String messageBody) {
        final Resources res = context.getResources();
        // 通知的图标
        final Bitmap picture = BitmapFactory.decodeResource(res, R.drawable.wechat_icon_launcher);
        final String ticker = res.getString(com.ef.chat.R.string.im_new_message_tip);
        //标题
        final String title = nickName;
        //内容
        final String text = messageBody;
        // Runs before the build, so the channel exists by the time a notification is posted on it.
        ImNotificationUtil.createNotificationChannel(context);
        Notification notification = new NotificationCompat.Builder(context, "channel_id_contacts")
                //设置默认的铃声，震动
                .setDefaults(Notification.DEFAULT_ALL)
                // 设置小图标
                .setSmallIcon(R.drawable.wechat_icon_launcher)
                // 设置通知标题
                .setContentTitle(title)
                // 设置通知内容
                .setContentText(text)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setLargeIcon(picture)
                .setTicker(ticker)
                //点击自动消失
                .setAutoCancel(true)
                .build();
        notify(context,notification);
    }

    private static void notify(final Context context, final Notification notification) {
        final NotificationManager nm = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The tag together with id 0 identifies the notification; cancel uses the same pair to
        // remove it.
        nm.notify(NOTIFICATION_TAG,  0, notification);
    }

    public static void cancel(final Context context) {
        final NotificationManager nm = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(NOTIFICATION_TAG, 0);
    }
}
