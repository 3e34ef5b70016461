/*
 * Runs the app-update flow from a server response. It offers an APK download when the server
 * version differs from the installed versionName, and otherwise, or when the user declines, moves
 * on to a resource-package check. Each prompt uses one of two dialog styles, picked by the
 * appDownUIVersion property; the dialog callbacks start the download, relay progress, and on
 * completion launch installation or unzip the resource package. APK downloads go through the
 * shared DownLoadManager under one fixed task name, with a timer that watches for stalled progress
 * through static fields shared by all instances. Resource-step results reach the caller as message
 * codes 1 and 2 on the supplied Handler, and checkIsNeedToDown must run before start on an
 * instance because it sets the value later passed to changeUser.
 */
package com.ef.common.start;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.core.xml.StubObject;
import com.ef.frame.utils.Constants;
import com.ef.frame.utils.GlobalAppPathManager;
import com.ef.interfaces.AppUpdateCallBack;
import com.ef.interfaces.ResUpdateCallBack;
import com.ef.model.event.RefreshViewEvent;
import com.ef.thirdpartycomps.R;
import com.ef.util.LoadingDataUtilBlack;
import com.ef.utils.ProgressDialogForUpdate;
import com.ef.utils.ResStringUtil;
import com.ef.view.NewVersionAlertDialog;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.eai.data.JResponseObject;
import com.jaltatec.util.AppContext;
import com.jaltatec.util.ToastUtil;
import com.pf.resmanager.VersionManager;
import com.pf.utilcode.util.AppUtils;
import com.pf.utilcode.util.FileUtils;
import com.lansalix.filedownloader.download.DownLoadListener;
import com.lansalix.filedownloader.download.DownLoadManager;
import com.lansalix.filedownloader.download.DownLoadService;
import com.lansalix.filedownloader.download.dbcontrol.FileHelper;
import com.lansalix.filedownloader.download.dbcontrol.bean.SQLDownLoadInfo;

import java.io.File;
import java.util.Hashtable;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 更新APK类
 */
@Deprecated public class APKUpdateManager {

    /**
     * Manager taken from DownLoadService when a download starts; it is null until start runs, so
     * before that stopTask and startTask only toggle isPaused.
     */
    private DownLoadManager manager;

    /**
     * 要下载的版本号
     */
    private String versionLast;
    /**
     * nowScale and lastScale are static, so every instance's stall timer reads and writes the same
     * pair; lastScale holds the latest progress fraction from onProgress, and nowScale holds the
     * value seen at the previous timer tick.
     */
    private static float nowScale;
    private static float lastScale;
    private AppUpdateCallBack appUpdateCallBack;
    /**
     * Static pause flag, set by stopTask and cleared by startTask and shared by all instances;
     * while it is true the stall check stays silent.
     */
    private static boolean isPaused;
    /**
     * Download address saved by start and reused by onError when it re-adds the task.
     */
    String apkDownUrl="";
    /**
     * Passed to addTask and to ResUpdateManager.start; nothing in this class changes it after
     * construction.
     */
    private boolean isSendNotifition = true;
    /**
     * Both handlers use the no-argument Handler constructor, so they bind to the Looper of the
     * thread that creates this object; that thread must have a Looper, normally the main thread,
     * or construction throws.
     */
    private Handler downErrorHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Toast.makeText(AppContext.getInstance(), R.string.common_text_network_error, Toast.LENGTH_SHORT).show();
        };
    };
    private Handler downProgressHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Relays the whole-number percentage from onProgress to the callback given to start,
            // on this handler's thread.
            appUpdateCallBack.updateProgress(msg.arg1);
        }
    };
    /**
     * @param last
     *            要下载的最新版本号
     * @return true 表明需要下载
     */
    public boolean checkIsNeedToDown(String last) {
        // Kept for startDownLoad, which passes it to changeUser, so this method must run before
        // start on the same instance.
        versionLast = last;
        PackageInfo packageInfo = getPackageInfo(AppContext.getInstance());
        // Any difference from the installed versionName counts, even an older server version:
        // "2.0.5" against an installed "2.1.0" returns true. A null argument throws
        // NullPointerException.
        if (!last.equals(packageInfo.versionName)) {
            // On a mismatch, the downloader folder named after the installed version is deleted
            // before true is returned.
            FileHelper.DeleteFolder(FileHelper.getBaseFilePath()
                    + packageInfo.versionName);
            return true;
        }
        return false;
    }

    /**
     * @param newVersion
     *            新版本号
     * @return true 表明需要强制安装
     */
    public boolean checkIsNeedForceDown(String newVersion) {
        PackageInfo packageInfo = getPackageInfo(AppContext.getInstance());
        if (newVersion.equals(packageInfo.versionName)) {
            return false;
        }
        // Segments are compared as text, major first, then minor; the patch segment is ignored.
        // Installed "3.1.4" with new "3.2.0" differs at minor, so true; new "3.1.5" gives false;
        // "03.1.0" against "3.1.0" differs as text, so true.
        String newV[] = newVersion.split("\\.");
        String localV[] = packageInfo.versionName.split("\\.");
        // A version that is not exactly three dot-separated parts, such as "3.1", never forces an
        // update.
        if (localV == null || localV.length != 3 || newV == null
                || newV.length != 3) {
            return false;
        }
        if (!newV[0].equals(localV[0])) {
            return true;
        }
        if (!newV[1].equals(localV[1])) {
            return true;
        }
        return false;
    }

    /**
     * 开始下载
     *
     * @param url 下载地址
     */
    public void start(String url, AppUpdateCallBack appUpdateCallBack) {
        // Saves the URL and callback that the listener, the progress handler and the retry in
        // onError all use.
        apkDownUrl = url;
        this.appUpdateCallBack = appUpdateCallBack;
        startDownLoad();
    }
    private void startDownLoad() {
        // With no manager available the method returns silently: no task starts and the callback
        // is never called.
        manager =  DownLoadService.getDownLoadManager();
        if(manager == null){
            return;
        }
        // changeUser below receives versionLast, which only checkIsNeedToDown sets; without that
        // call first, the value passed is null.
        getPackageInfo(AppContext.getInstance());
        // 更换用户
        manager.changeUser(versionLast);
        manager.setSupportBreakpoint(true);

        // The fixed Constants.ApkFileName serves as task id, file name and listener key
        // throughout, including in stopTask and startTask.
        manager.setCurrentTask(Constants.ApkFileName);
        // 开始执行
        int ret = manager.addTask(Constants.ApkFileName, apkDownUrl, Constants.ApkFileName,
                isSendNotifition);
        //注册下载失败的timer
        nowScale = 0;
        // Both scales are reset before the timer starts, so progress left over from an earlier
        // download does not feed the first comparison.
        lastScale = 0;
        final Timer timerFresh =new Timer();
        // The stall check first runs after 1 s and then every 10 s on the Timer's own thread,
        // which is why the error toast is posted through downErrorHandler.
        timerFresh.schedule(new TimerTask() {

            @Override
            public void run() {
                // Reports an error only when progress has not moved since the last tick, the
                // download is not paused, and progress has begun. For example, 0.42 at two ticks
                // in a row shows the toast, while 0 never does.
                if (lastScale == nowScale
                        && isPaused == false && nowScale != 0) {
                    downErrorHandler.sendEmptyMessage(0);
                }
                // Remembers this tick's progress for the next comparison.
                nowScale = lastScale;
                // Cancels only when lastScale*100 truncates to 100, as with 1.0; 0.999 gives 99,
                // so the checks go on.
                if ((int) (lastScale * 100) == 100)
                    timerFresh.cancel();
            }
        }, 1000, 10000);
        // 设置下载监听
        manager.setSingleTaskListener(Constants.ApkFileName,
                new DownLoadListener() {
                    @Override
                    public void onStop(SQLDownLoadInfo info, boolean deleteTmpFile) {
                        appUpdateCallBack.stop();
                    }

                    @Override
                    public void onStart(SQLDownLoadInfo info) {

                    }

                    // On success the download service is stopped first, then the file path is
                    // built as the default download folder, "/(", the filtered file name, ")" and
                    // the file name; the -1 branch below builds the same pattern.
                    @Override
                    public void onSuccess(SQLDownLoadInfo info) {
                        // 完成后关闭服务
                        AppContext.getInstance().stopService(
                                new Intent(AppContext.getInstance(),
                                        DownLoadService.class));
                        //安装
                        String path = FileHelper.getFileDefaultPath() + "/("
                                + FileHelper.filterIDChars(info.getFileName()) + ")"
                                + info.getFileName();
                        appUpdateCallBack.downloadOver(path);
                    }

                    @Override
                    public void onProgress(SQLDownLoadInfo info, boolean supportBreakpoint) {
                        // Progress fraction: 512 of 2048 bytes gives 0.25, sent as arg1 25, and it
                        // also updates lastScale for the stall timer. A file size of 0 makes this
                        // float division NaN or Infinity rather than throwing.
                        float scale = info.getDownloadSize() / (float) info.getFileSize();
                        lastScale = scale;
                        Message message = new Message();
                        message.arg1 = (int) (scale * 100);
                        downProgressHandler.sendMessage(message);
                    }

                    @Override
                    public void onError(SQLDownLoadInfo info) {
                        // Retry: blocks the thread that delivers this callback for 3 s, then
                        // deletes and re-adds the task with the saved URL and re-registers this
                        // same listener before restarting the current task; any exception is
                        // ignored.
                        try {
                            //等待3秒重新开始
                            Thread.sleep(3000);
                            manager.deleteTask(Constants.ApkFileName);
                            manager.addTask(Constants.ApkFileName, apkDownUrl, Constants.ApkFileName,
                                    isSendNotifition);
                            manager.setSingleTaskListener(Constants.ApkFileName, this);
                            manager.startTask(manager.getCurrentTask());
                        } catch (Exception e) {
                        }
                        // error() is called after the retry attempt whether or not the restart
                        // succeeded.
                        appUpdateCallBack.error();
                    }

                    @Override
                    public void onNetError(SQLDownLoadInfo info) {
                        // A network error only waits 3 s and restarts the current task, without
                        // re-adding it and without notifying the callback.
                        try {
                            Thread.sleep(3000);
                            //等待3秒重新开始
                            manager.startTask(manager.getCurrentTask());
                        } catch (Exception e) {

                        }
                    }
                });

        // The return value of addTask decides the path. A value of -1 is treated as a finished
        // download: the same path pattern as onSuccess is reported at once and the stall timer is
        // cancelled. Any other value starts the task, after the listener has been registered.
        if (ret == -1) {
            String path = FileHelper.getFileDefaultPath() + "/("
                    + FileHelper.filterIDChars(Constants.ApkFileName) + ")"
                    + Constants.ApkFileName;
            timerFresh.cancel();
            appUpdateCallBack.downloadOver(path);
        } else {
            manager.startTask(Constants.ApkFileName);
        }
    }

    /**
     * 停止下载
     */
    public void stopTask() {
        // Before start the manager is null, so only the pause flag and the service stop take
        // effect.
        if (manager != null) {
            manager.stopTask(Constants.ApkFileName);
        }
        // Setting the static flag keeps the stall timer from reporting a stopped download as a
        // network error.
        isPaused = true;
        AppContext.getInstance().stopService(
                new Intent(AppContext.getInstance(),
                        DownLoadService.class));
    }

    /**
     * 开始下载
     */
    public void startTask() {
        // Clearing the flag turns the stall check back on.
        if (manager != null) {
            manager.startTask(Constants.ApkFileName);
        }
        isPaused = false;
    }

    /**
     * 检查APK 版本信息
     *
     * @return true 表明需要下载
     */
    public boolean checkAPKVersion(final Context mContext,
                                   final JResponseObject responseObject, final Handler mHandler) {
        // Walks the response: the "pingtai" response, its map under Constants.Resource_Key, the
        // entry for the APPID property, and that StubObject's table. A missing resource map
        // returns false with no resource check and no handler message; a missing "pingtai" or
        // APPID entry throws NullPointerException.
        JResponseObject pingtairesponseObject = (JResponseObject) responseObject
                .getResponseMap().get("pingtai");
        Map StubHashTable = (Map) pingtairesponseObject
                .getResponseMap().get(Constants.Resource_Key);
        if (StubHashTable == null) {
            return false;
        }
        Hashtable stubTable = ((StubObject) StubHashTable
                .get(EnvironmentVariable
                        .getProperty("APPID"))).getStubTable();
        // Server values: the newest APK version, its download URL and its release notes.
        String version = (String) stubTable.get(Constants.AndroidVersion_Key);
        String apkPath = (String) stubTable.get(Constants.AndroidApkPath);
        String apkUpdateNote = (String) stubTable
                .get("APPUpdateNote");// 新版本特性
        // A fresh instance, not this one, runs the check and the download, so its versionLast is
        // set before downAPK later calls start on it.
        APKUpdateManager versionManager = new APKUpdateManager();
        boolean needUpdate = versionManager.checkIsNeedToDown(version);
        // Computed whatever the value of needUpdate, but it only matters when a download is
        // offered.
        boolean forceUpdate = versionManager.checkIsNeedForceDown(version);
        // Both branches first dismiss the loading indicator. Declining the APK dialog reaches
        // CheckRESVerion through its cancel handlers, while a finished download goes to
        // installation instead.
        if (needUpdate) {
            // 需要下载
            LoadingDataUtilBlack.dismiss();
            downAPK(mContext, responseObject, apkUpdateNote,
                    apkPath, versionManager, forceUpdate, mHandler);
        } else {
            LoadingDataUtilBlack.dismiss();
            //检查资源文件
            CheckRESVerion(mContext, responseObject,mHandler);

        }
        // Reports whether an APK download was offered, not whether it finished.
        return needUpdate;
    }

    /**
     * 下载apk安装包
     */
    public void downAPK(final Context mContext,
                        final JResponseObject responseObject, String updateNote,
                        final String apkDownUrl, final APKUpdateManager apkUpdateManager,
                        final boolean force, final Handler mHandler) {

        // The appDownUIVersion property defaults to "0", which selects the ProgressDialogForUpdate
        // flow; any other value uses the NewVersionAlertDialog below.
        if ("0".equals(EnvironmentVariable.getProperty("appDownUIVersion", "0"))) {
            downapp1(mContext, responseObject, updateNote, apkDownUrl, apkUpdateManager, force, mHandler);
            return;
        }
        // Semicolons in the server note become line breaks, so "Fix A;Fix B" shows two lines; a
        // null note shows nothing.
        if (updateNote != null) {
            updateNote = updateNote.replace(";", "\n");
        } else {
            updateNote = "";
        }
        // mContext is cast to Activity, so a context that is not an Activity throws
        // ClassCastException here.
        final NewVersionAlertDialog newVersionAlertDialog = new NewVersionAlertDialog(
                (Activity) mContext);
        newVersionAlertDialog.setTitle(mContext.getResources()
                .getString(R.string.common_text_app_update));
        newVersionAlertDialog.setTextInfo(updateNote);
        newVersionAlertDialog.setCanPause(false);
        newVersionAlertDialog.show();
        // A forced update makes the dialog non-cancellable; this is set after show.
        newVersionAlertDialog.setCanCancle(!force);
        newVersionAlertDialog.setListener(new NewVersionAlertDialog.UploadListener() {

            @Override
            public void onResume() {
            }

            @Override
            public void onPause() {
            }

            // Cancel stops any running download, closes the dialog and moves on to the resource
            // check, unless no response was given.
            @Override
            public void onCancle() {
                // 停止下载
                apkUpdateManager.stopTask();
                newVersionAlertDialog.dismiss();
                // 检查资源版本
                if (responseObject != null)
                    CheckRESVerion(mContext, responseObject,mHandler);
            }

            // Begin starts the download on apkUpdateManager, whose progress and completion
            // callbacks drive this dialog.
            @Override
            public void onBegin() {
                // 开始下载
                beginDownLoadApk(apkUpdateManager, newVersionAlertDialog, mContext,
                        apkDownUrl);
            }
        });
    }

    /**
     * Default-style APK prompt with the same note handling as downAPK; its positive button starts
     * the download, and its negative or cancel action stops it and checks resources.
     */
    public void downapp1(final Context mContext, final JResponseObject responseObject, String updateNote,
                         final String apkDownUrl, final APKUpdateManager apkUpdateManager, boolean force, final Handler mHandler) {
        if (updateNote != null) {
            updateNote = updateNote.replace(";", "\n");
        } else {
            updateNote = "";
        }
        final ProgressDialogForUpdate progressDialogForUpdate = new ProgressDialogForUpdate(mContext, updateNote,
                mContext.getResources().getString(R.string.common_text_app_update),
                mContext.getResources().getString(R.string.common_text_download_now),
                mContext.getResources().getString(R.string.common_text_cancel));
        progressDialogForUpdate.showDialog();
        // For a forced update the negative button is hidden, and the dialog cannot be closed by
        // the back key or an outside touch, so only the positive action remains.
        if (force) {//强制更新
            progressDialogForUpdate.getDialogBuild().getNegativeButton().setVisibility(View.GONE);
            progressDialogForUpdate.getDialogBuild().getNegativeButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil.showToast(com.ef.mobilecomps.R.string.apk_update_control_tip_force_update);
                }
            });
            progressDialogForUpdate.getDialogBuild().getDialog().setCancelable(false);
            progressDialogForUpdate.getDialogBuild().getDialog().setCanceledOnTouchOutside(false);
        }
        progressDialogForUpdate.setOnDiaLogListener(new ProgressDialogForUpdate.OnDialogListener() {
            @Override
            public void dialogPositiveListener(DialogInterface dialog, int which) {
                // The positive button is disabled and greyed after the first press, so a second
                // press does not start another download.
                progressDialogForUpdate.getPositiveView().setClickable(false);
                progressDialogForUpdate.getPositiveView().setTextColor(Color.parseColor("#A5A5A5"));
                //下载
                apkUpdateManager.start(apkDownUrl, new AppUpdateCallBack() {
                    @Override
                    public void startDown(float scale) {
                    }

                    @Override
                    public void updateProgress(float scale) {
                        // The percentage arrives as a float and is truncated for the dialog.
                        progressDialogForUpdate.updateProgress((int) scale);
                    }

                    @Override
                    public void downloadOver(String apkPath) {
                        // On completion the dialog closes and installation is launched with the
                        // downloaded file path.
                        progressDialogForUpdate.dismiss();
                        // 进入安装界面
                        AppUtils.installApp(apkPath);
                    }

                    @Override
                    public void showRetry() {

                    }

                    // Failure only shows a long toast; the dialog is left open.
                    @Override
                    public void error() {
                        // 下载失败
                        Toast.makeText(mContext, com.ef.mobilecomps.R.string.apk_update_control_error, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void stop() {
                    }
                });
            }

            // The negative button and cancel behave the same: stop the download, close the dialog,
            // and run the resource check when a response is available.
            @Override
            public void dialogNegativeListener(DialogInterface dialog, int which) {
                // 停止下载
                apkUpdateManager.stopTask();
                progressDialogForUpdate.dismiss();
                if (responseObject != null) {
                    // 检查资源版本
                    CheckRESVerion(mContext, responseObject, mHandler);
                }
            }

            @Override
            public void dialogCancelListener() {
                // 停止下载
                apkUpdateManager.stopTask();
                progressDialogForUpdate.dismiss();
                if (responseObject != null) {
                    // 检查资源版本
                    CheckRESVerion(mContext, responseObject, mHandler);
                }
            }
        });
    }

    /**
     * Alert-dialog counterpart of the download started in downapp1. Float progress goes to
     * setProgress without truncation, completion installs the APK, and failure shows a retry
     * toast.
     */
    private void beginDownLoadApk(final APKUpdateManager apkUpdateManager,
                                  final NewVersionAlertDialog newVersionAlertDialog, final Context mContext,
                                  final String apkDownUrl) {
        apkUpdateManager.start(apkDownUrl, new AppUpdateCallBack() {
            @Override
            public void startDown(float scale) {
            }

            @Override
            public void updateProgress(float scale) {
                newVersionAlertDialog.setProgress(scale);
            }

            @Override
            public void downloadOver(String apkPath) {
                newVersionAlertDialog.dismiss();
                // 进入安装界面
                AppUtils.installApp(apkPath);
            }

            @Override
            public void showRetry() {

            }

            @Override
            public void error() {
                // 下载失败
                Toast.makeText(mContext, R.string.common_text_error_retry, Toast.LENGTH_LONG).show();
            }

            @Override
            public void stop() {

            }
        });
    }

    /**
     * 检查res版本
     *
     * @return true 表明需要下载
     */
    public boolean CheckRESVerion(final Context mContext,
                                  JResponseObject responseObject, final Handler mHandler) {
        // Same response walk as checkAPKVersion, but it reads the resource version, notes and
        // optional package URL.
        JResponseObject pingtairesponseObject = (JResponseObject) responseObject
                .getResponseMap().get("pingtai");
        Map StubHashTable = (Map) pingtairesponseObject
                .getResponseMap().get(Constants.Resource_Key);
        if (StubHashTable == null) {
            return false;
        }
        Hashtable stubTable = ((StubObject) StubHashTable
                .get(EnvironmentVariable
                        .getProperty("APPID"))).getStubTable();
        String version = (String) stubTable.get("androidRESVersion");
        String RESUpdateNote = (String) stubTable.get("RESUpdateNote");
        String resPath = stubTable.containsKey("androidResPath")
                ? (String) stubTable.get("androidResPath") : null;
        if (resPath != null && (resPath.equals("") || !resPath.startsWith("http"))) {
            resPath = null;
        }
        // ResUpdateManager decides whether the resource version differs; when it does, a dialog is
        // shown and true is returned without waiting for the download.
        ResUpdateManager manager = new ResUpdateManager();
        boolean needUpdate = manager.checkIsNeedToDown(version);
        if (needUpdate) {
            // 加载res包
            downAPPRes(mContext, RESUpdateNote, manager, resPath, mHandler);
            return true;
        }
        // No update needed: message 2 goes to the handler if one was given, the same code the
        // cancel paths send when the package directory exists.
        if (mHandler != null) {
            mHandler.sendEmptyMessage(2);
        }
        return false;
    }

    public void downAPPRes(final Context mContext,
                           String RESUpdateNote, final ResUpdateManager resUpdateManager,
                           final String resUpdateUrl, final Handler mHandler) {
        // Same UI switch as downAPK: "0" or an unset property chooses downAPPResByDefault.
        if ("0".equals(EnvironmentVariable.getProperty("appDownUIVersion", "0"))) {
            downAPPResByDefault(mContext, RESUpdateNote, resUpdateManager, resUpdateUrl, mHandler);
            return;
        }
        if (RESUpdateNote != null) {
            RESUpdateNote = RESUpdateNote.replace(";", "\n");
        } else {
            RESUpdateNote = "";
        }

        final NewVersionAlertDialog newVersionAlertDialog = new NewVersionAlertDialog(
                (Activity) mContext);
        newVersionAlertDialog.setTitle(mContext.getResources()
                .getString(com.ef.mobilecomps.R.string.apk_update_control_update_source));
        newVersionAlertDialog.setTextInfo(RESUpdateNote);
        // Unlike the APK dialog, this one can always be cancelled.
        newVersionAlertDialog.setCanCancle(true);
        newVersionAlertDialog.setCanPause(false);
        newVersionAlertDialog.show();
        newVersionAlertDialog.setListener(new NewVersionAlertDialog.UploadListener() {
            @Override
            public void onResume() {
            }

            @Override
            public void onPause() {
            }

            // Cancelling when GlobalAppPathManager.PACKAGE_DIR does not exist only shows a tip
            // toast and sends the handler nothing; when the directory exists, message 2 is sent.
            @Override
            public void onCancle() {
                newVersionAlertDialog.dismiss();
                resUpdateManager.stopTask();
                if (!(new File(GlobalAppPathManager.PACKAGE_DIR)).exists()) {
                    Toast.makeText(mContext, com.ef.mobilecomps.R.string.apk_update_control_tip_update_source, Toast.LENGTH_LONG).show();
                } else {
                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(2);
                    }
                }
            }

            @Override
            public void onBegin() {
                // 判断参数是否为空
                if (resUpdateUrl == null || resUpdateUrl.equals("")) {
                    // 没有设置，下载的话则走默认的下载地址
                    String url = EnvironmentVariable.getProperty("DefaultServerHttpType") + "://"
                            + EnvironmentVariable.getProperty("DefaultServerAddress") + ":"
                            + EnvironmentVariable.getProperty("DefaultServerPort") + "/"
                            + EnvironmentVariable.getProperty("DefaultServerPath") + "/"
                            + "MobileResource/" + EnvironmentVariable.getProperty("APPID")
                            + "/updateAndroidForWeChat.zip";
                    beginDownLoadRes(resUpdateManager, url, mContext, newVersionAlertDialog, mHandler);
                } else {
                    beginDownLoadRes(resUpdateManager, resUpdateUrl, mContext, newVersionAlertDialog, mHandler);
                }
            }
        });
    }

    /**
     * Default-style resource prompt with the same URL fallback. Its positive action downloads,
     * unzips and records the new version; negative or cancel stops the download and applies the
     * PACKAGE_DIR check.
     */
    public void downAPPResByDefault(final Context mContext,
                                    String RESUpdateNote, final ResUpdateManager resUpdateManager,
                                    final String resUpdateUrl, final Handler mHandler) {
        if (RESUpdateNote != null) {
            RESUpdateNote = RESUpdateNote.replace(";", "\n");
        } else {
            RESUpdateNote = "";
        }
        final ProgressDialogForUpdate progressDialogForUpdate = new ProgressDialogForUpdate(mContext, RESUpdateNote,
                mContext.getResources().getString(com.ef.mobilecomps.R.string.apk_update_control_update_source),
                mContext.getResources().getString(R.string.common_text_download_now),
                mContext.getResources().getString(R.string.common_text_cancel));
        progressDialogForUpdate.showDialog();
        progressDialogForUpdate.setOnDiaLogListener(new ProgressDialogForUpdate.OnDialogListener() {
            @Override
            public void dialogPositiveListener(DialogInterface dialog, int which) {
                // Disabled and greyed after the first press, so only one resource download starts
                // from this dialog.
                progressDialogForUpdate.getPositiveView().setClickable(false);
                progressDialogForUpdate.getPositiveView().setTextColor(Color.parseColor("#A5A5A5"));
                //下载
                // 判断参数是否为空
                String url;
                if (resUpdateUrl == null || resUpdateUrl.equals("")) {
                    // 没有设置，下载的话则走默认的下载地址
                    url = EnvironmentVariable.getProperty("DefaultServerHttpType") + "://"
                            + EnvironmentVariable.getProperty("DefaultServerAddress") + ":"
                            + EnvironmentVariable.getProperty("DefaultServerPort") + "/"
                            + EnvironmentVariable.getProperty("DefaultServerPath") + "/"
                            + "MobileResource/" + EnvironmentVariable.getProperty("APPID")
                            + "/updateAndroidForWeChat.zip";
                } else {
                    url = resUpdateUrl;
                }

                // Progress, completion and unzip results all come back through this callback;
                // isSendNotifition is passed along with the URL.
                resUpdateManager.start(url, new ResUpdateCallBack() {
                    @Override
                    public void updateProgress(float scale) {
                        progressDialogForUpdate.updateProgress((int) scale);
                    }

                    @Override
                    public void downloadOver(String filePath) {
                        // After the download: close the dialog, delete the previously unzipped
                        // reactnative folder, show the unzipping indicator, then unzip; the result
                        // arrives in unzipOver.
                        progressDialogForUpdate.dismiss();
                        FileUtils.delete(GlobalAppPathManager.UNZIP_DIR + "/reactnative");
                        LoadingDataUtilBlack.show(mContext, ResStringUtil.getString(R.string.common_text_isunziping));
                        resUpdateManager.unzipAndEncryptFile(filePath);
                    }

                    @Override
                    public void startDown(float scale) {

                    }

                    @Override
                    public void unzipOver(boolean unzipSuccess, String fileName) {
                        // Unzip failure clears the indicator and shows an error toast, leaving the
                        // recorded version unchanged and the handler without a message.
                        if (!unzipSuccess) {
                            LoadingDataUtilBlack.dismiss();
                            ToastUtil.showToast(com.ef.mobilecomps.R.string.apk_update_control_error);
                            return;
                        }
                        // The version is recorded only after a successful unzip, from the name the
                        // unzip reports.
                        VersionManager.setVersion(fileName);
                        Message message = new Message();
                        message.what = 1;
                        // Message 1 is sent without a null check, so a handler must be supplied
                        // whenever this download can complete; a refresh event then goes to
                        // EventBus subscribers.
                        mHandler.sendMessage(message);
                        EventBus.getDefault().post(new RefreshViewEvent(RefreshViewEvent.VIEW_TABOTTOMACTIVITY));
                        LoadingDataUtilBlack.dismiss();
                    }

                    @Override
                    public void error() {
                        Toast.makeText(mContext, ResStringUtil.getString(com.ef.mobilecomps.R.string.apk_update_control_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void stop() {

                    }
                }, isSendNotifition);
            }

            // Negative and cancel both stop the download and close the dialog, then apply the same
            // PACKAGE_DIR check as the alert dialog's cancel.
            @Override
            public void dialogNegativeListener(DialogInterface dialog, int which) {
                progressDialogForUpdate.dismiss();
                resUpdateManager.stopTask();
                if (!(new File(GlobalAppPathManager.PACKAGE_DIR)).exists()) {
                    Toast.makeText(mContext, com.ef.mobilecomps.R.string.apk_update_control_tip_update_source, Toast.LENGTH_LONG).show();
                } else {
                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(2);
                    }
                }
            }

            @Override
            public void dialogCancelListener() {
                // 停止下载
                resUpdateManager.stopTask();
                progressDialogForUpdate.dismiss();
                if (!(new File(GlobalAppPathManager.PACKAGE_DIR)).exists()) {
                    Toast.makeText(mContext, com.ef.mobilecomps.R.string.apk_update_control_tip_update_source, Toast.LENGTH_LONG).show();
                } else {
                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(2);
                    }
                }
            }
        });
    }

    /**
     * Alert-dialog counterpart of the positive action in downAPPResByDefault, with the same
     * download, unzip, version and message sequence.
     */
    private void beginDownLoadRes(final ResUpdateManager resUpdateManager,
                                  final String resUpdateUrl, final Context mContext,
                                  final NewVersionAlertDialog newVersionAlertDialog, final Handler mHandler) {
        resUpdateManager.start(resUpdateUrl, new ResUpdateCallBack() {
            @Override
            public void startDown(float scale) {
            }

            @Override
            public void updateProgress(float scale) {
                // Float progress goes to the dialog unconverted.
                newVersionAlertDialog.setProgress(scale);
            }

            @Override
            public void downloadOver(String filePath) {
                //下载结束后，可以 解压文件
                newVersionAlertDialog.dismiss();
                //删除解压的之前的文件
                FileUtils.delete(GlobalAppPathManager.UNZIP_DIR + "/reactnative");
                LoadingDataUtilBlack.show(mContext, ResStringUtil.getString(R.string.common_text_isunziping));
                resUpdateManager.unzipAndEncryptFile(filePath);
            }

            @Override
            public void unzipOver(boolean unzipSuccess, String fileName) {
                // Same rules as the default flow: failure leaves the version and handler
                // untouched, and success records the version and then sends message 1, which needs
                // a non-null mHandler.
                if (!unzipSuccess) {
                    LoadingDataUtilBlack.dismiss();
                    ToastUtil.showToast(com.ef.mobilecomps.R.string.apk_update_control_error);
                    return;
                }
                VersionManager.setVersion(fileName);

                Message message = new Message();
                message.what = 1;
                mHandler.sendMessage(message);
                EventBus.getDefault().post(new RefreshViewEvent(RefreshViewEvent.VIEW_TABOTTOMACTIVITY));
                LoadingDataUtilBlack.dismiss();
            }

            @Override
            public void error() {
                // 下载失败
                Toast.makeText(mContext, ResStringUtil.getString(com.ef.mobilecomps.R.string.apk_update_control_error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void stop() {

            }
        },isSendNotifition);
    }

    /**
     * 获取当前版本
     */
    public static PackageInfo getPackageInfo(Context context) {
        // Returns null if the package lookup throws; with flags 0, the result carries the basic
        // fields such as versionName.
        PackageInfo pi = null;

        try {
            String pkName = context.getPackageName();
            pi = context.getPackageManager()
                    .getPackageInfo(pkName, 0);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return pi;
    }

}
