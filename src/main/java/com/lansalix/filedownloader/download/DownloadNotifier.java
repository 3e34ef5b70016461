/*
 * Manages one notification builder for a download service. The constructor registers the download
 * channel on Android 8 and later, then creates a builder bound to that channel. The title, text
 * and progress setters only change the shared builder, so changes show up only when a caller
 * builds and posts the notification. cancelNotifier removes a posted notification by its id
 * through the system manager.
 */
package com.lansalix.filedownloader.download;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.ef.mobilemanager.R;
import com.ef.utils.ResStringUtil;

public class DownloadNotifier {
    private NotificationCompat.Builder mBuilder;
    private Context mContext;
    private NotificationManager mNotificationManager;
    /**
     * The builder and the channel must use this same id, because on Android 8 and later a
     * notification posted to a channel that was never created is not shown.
     */
    private static String DOWNLOAD_CHANNEL_ID = "DownLoadService";

    DownloadNotifier(Context context) {
        mContext = context;
        mNotificationManager = (NotificationManager) mContext
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel is registered first, so it already exists when any notification from this
        // builder gets posted.
        createDownloadNotificationChannel(context);
        createNotificationBuilder();
    }

    private void createNotificationBuilder() {
        try {
            mBuilder = new NotificationCompat.Builder(mContext, DOWNLOAD_CHANNEL_ID);
            mBuilder.setContentTitle(ResStringUtil.getString(R.string.manager_download_service_is_running));
            mBuilder.setSmallIcon(com.pf.library.R.mipmap.ic_launcher);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateTitle(String title) {
        mBuilder.setContentTitle(title);
    }

    public void updateContent(String content) {
        mBuilder.setContentText(content);
    }

    public NotificationCompat.Builder getNotificationBuilder() {
        return mBuilder;
    }


    /**
     * For example, max 100 and progress 40 show a bar that is 40% full; with indeterminate true,
     * the two numbers are ignored.
     */
    public void setProgress(int max, int progress, boolean indeterminate) {
        mBuilder.setProgress(max, progress, indeterminate);
    }

    public void cancelNotifier(int notifyID) {
        mNotificationManager.cancel(notifyID);
    }


    private boolean hasDeleteContent() {
        return mBuilder.getNotification().deleteIntent != null;
    }

    private void setDelecte(PendingIntent pendingIntent) {
        mBuilder.getNotification().deleteIntent = pendingIntent;
    }

    public static void createDownloadNotificationChannel(Context context) {
        // Channels only exist from API 26, and older versions ignore the builder's channel id;
        // registering an id that already exists again does no harm.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //channel_id是一个自定义常量，name是自己对应用定义的名字
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(DOWNLOAD_CHANNEL_ID, "下载服务", NotificationManager.IMPORTANCE_LOW);
            channel.enableLights(false);
            channel.enableVibration(false);
            mNotificationManager.createNotificationChannel(channel);
        }

    }

    public Notification createDownloadServiceRuningNotification() {
        if (mBuilder == null) {
            createNotificationBuilder();
        }
        // This resets the title to the running text and overwrites any updateTitle value, while
        // the content text and progress keep their last values.
        return mBuilder.setContentTitle(ResStringUtil.getString(R.string.manager_download_service_is_running)).build();
    }
}
