/*
 * Keeps downloads running as an Android foreground service and mirrors each task's events into
 * notifications. The static getDownLoadManager lazily builds one shared manager and starts this
 * service if it is not running. onCreate then registers the service as the listener for all tasks
 * and enters the foreground with a fixed-id notification. Start and progress events re-post the
 * task's notification under its own id, unless the task's show-notification flag is empty or "0".
 * Stop, error, success and network-error events cancel that notification, and onDestroy tears the
 * manager down and clears the static reference.
 */
package com.lansalix.filedownloader.download;

import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.ServiceCompat;

import com.jaltatec.util.AppContext;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.ServiceUtils;
import com.pf.utilcode.util.StringUtils;
import com.lansalix.filedownloader.download.dbcontrol.bean.SQLDownLoadInfo;

/**
 * @ClassName: DownLoadService
 * @Description: 下载服务通知
 * 通知文件下载
 * 1.开始
 * 2.进度更新
 * 3.失败停止
 * 4.成功
 */
public class DownLoadService extends Service implements DownLoadListener {
    //下载管理器
    private static DownLoadManager downLoadManager;
    //下载通知
    private DownloadNotifier downloadNotifier;

    /**
     * 获取下载管理器，服务未运行时启动服务
     *
     * @return
     */
    public static DownLoadManager getDownLoadManager() {
        // The running check is taken before the manager exists; the onCreate triggered by the
        // start call runs later on the main thread, so it finds the manager already created.
        boolean serviceRunning = ServiceUtils.isServiceRunning(DownLoadService.class);
        if (downLoadManager == null) {
            downLoadManager = new DownLoadManager(AppContext.getInstance());
        }

        if (!serviceRunning) {
            // From Android O a background start must use startForegroundService, which obliges the
            // service to call startForeground soon; onCreate does this.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AppContext.getInstance().startForegroundService(new Intent(AppContext.getInstance(), DownLoadService.class));
            } else {
                AppContext.getInstance().startService(new Intent(AppContext.getInstance(), DownLoadService.class));
            }
        }
        return downLoadManager;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // If the service was started without getDownLoadManager having run first, no listener is
        // attached and task events never reach this service.
        if (downLoadManager != null) {
            downLoadManager.setAllTaskListener(this);
            LogUtils.e("DownLoadService", "添加下载监听");
        }
        downloadNotifier = new DownloadNotifier(this);
        // A failure to enter the foreground is swallowed, and the service keeps running without
        // foreground status.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(666555, downloadNotifier.createDownloadServiceRuningNotification(), ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
            } else {
                startForeground(666555, downloadNotifier.createDownloadServiceRuningNotification());
            }


        } catch (Throwable e) {

        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaving the foreground with STOP_FOREGROUND_REMOVE also removes the foreground
        // notification.
        ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE);
        //监听器
        if (downLoadManager != null) {
            try {
                //移除所有下载监听器
                downLoadManager.removeAllDownLoadListener();
                //停止所有任务
                downLoadManager.stopAllTask();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Clearing the static field makes the next getDownLoadManager call build a new manager
            // and start the service again.
            downLoadManager = null;
        }
    }

    /**
     * 移除通知
     *
     * @param notificationId
     */
    private void stopNotificationById(int notificationId) {
        try {
            // Below Android N nothing is cancelled, so the notification is left in place.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //移除通知
                downloadNotifier.cancelNotifier(notificationId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart(SQLDownLoadInfo downloadInfo) {
        try {
            // Tasks opt out of notifications with an empty flag or the value "0"; any other value
            // shows them.
            if (StringUtils.isEmpty(downloadInfo.getShowNotification()))
                return;
            if (downloadInfo.getShowNotification().equals("0")) {
                return;
            }

            LogUtils.e("onStart", downloadInfo.getNotificationId());
            downloadNotifier.updateTitle(downloadInfo.getFileName());
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Calling startForeground with the task's id makes that task's notification
                    // the current foreground one; the long id is narrowed to int.
                    startForeground((int) downloadInfo.getNotificationId(), downloadNotifier.getNotificationBuilder().build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
                } else {
                    startForeground((int) downloadInfo.getNotificationId(), downloadNotifier.getNotificationBuilder().build());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onProgress(SQLDownLoadInfo downloadInfo, boolean isSuccess) {
        try {
            if (StringUtils.isEmpty(downloadInfo.getShowNotification()))
                return;
            if (downloadInfo.getShowNotification().equals("0")) {
                return;
            }
            downloadNotifier.updateTitle(downloadInfo.getFileName());
            // The float division avoids integer truncation: 512 of 2048 bytes gives 0.25 × 100 =
            // 25. A file size of 0 yields Infinity or NaN, which cast to Integer.MAX_VALUE or 0.
            int percent = (int) ((downloadInfo.getDownloadSize() / (float) downloadInfo.getFileSize()) * 100);
            // The maximum is fixed at 100 with a determinate bar, so percent is read as a value
            // from 0 to 100.
            downloadNotifier.setProgress(100, percent, false);
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Each progress tick rebuilds the notification and re-posts it under the same
                    // id, updating it in place.
                    startForeground((int) downloadInfo.getNotificationId(), downloadNotifier.getNotificationBuilder().build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
                } else {
                    startForeground((int) downloadInfo.getNotificationId(), downloadNotifier.getNotificationBuilder().build());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onStop(SQLDownLoadInfo downloadInfo, boolean isSupportBreakpoint) {
        LogUtils.e("onStop", downloadInfo.getNotificationId());
        try {
            //移除通知
            stopNotificationById((int) downloadInfo.getNotificationId());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }


    @Override
    public void onError(SQLDownLoadInfo downloadInfo) {
        // The id is logged for every outcome, so logs can link a removed notification to its task.
        LogUtils.e("onError", downloadInfo.getNotificationId());

        try {
            //移除通知
            stopNotificationById((int) downloadInfo.getNotificationId());
        } catch (Exception exception) {
            exception.printStackTrace();
        }


    }


    @Override
    public void onSuccess(SQLDownLoadInfo downloadInfo) {
        LogUtils.e("onSuccess", downloadInfo.getNotificationId());
        try {
            //移除通知
            stopNotificationById((int) downloadInfo.getNotificationId());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onNetError(SQLDownLoadInfo downloadInfo) {
        LogUtils.e("onNetError", downloadInfo.getNotificationId());
        try {
            //移除通知
            stopNotificationById((int) downloadInfo.getNotificationId());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
