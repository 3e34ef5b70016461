/*
 * Decides, from a server JSON response, whether to offer an app upgrade, a resource-package
 * upgrade and a silent background APK download, and reports the outcome to a caller-supplied
 * Handler. checkAPKVersion parses the "appUpgrade" object into appUpgradeBean. It then either
 * shows an APK download dialog or falls through to checkRESVersion, which updates resources in the
 * background, behind a loading indicator or through a dialog. When the resource step ends it sends
 * MSG_WHAT_CHECK_FINISHED and then runs checkSilenceApkVersion. APK downloads go through
 * DownLoadService's manager with bounded automatic retries, while downApkHandler on the main
 * looper relays progress and a 15-second stall timeout. The steps share state through fields
 * (appUpgradeBean, serverVersion, mContext, checkUpdateHandler, appUpdateCallBack, retry flags),
 * so checkAPKVersion or checkRESVersion must run before the dialogs and the silent check have data
 * to use.
 */
package com.ef.common.login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.ef.common.http.simulate.SimulateNetworkManager;
import com.ef.common.start.AppVersionManager;
import com.ef.common.start.ResUpdateManager;
import com.ef.frame.utils.Constants;
import com.ef.frame.utils.GlobalAppPathManager;
import com.ef.interfaces.AppUpdateCallBack;
import com.ef.interfaces.ResUpdateCallBack;
import com.ef.model.event.RefreshViewEvent;
import com.ef.thirdpartycomps.R;
import com.ef.util.EnvSupportManager;
import com.ef.util.LoadingDataUtilBlack;
import com.ef.utils.GsonUtil;
import com.ef.utils.ProgressDialogForUpdate;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.AppContext;
import com.jaltatec.util.ToastUtil;
import com.pf.utilcode.util.AppUtils;
import com.pf.utilcode.util.FileUtils;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.NetworkUtils;
import com.pf.utilcode.util.StringUtils;
import com.pf.utilcode.util.ThreadUtils;
import com.pf.utilcode.util.ToastUtils;
import com.lansalix.filedownloader.download.DownLoadListener;
import com.lansalix.filedownloader.download.DownLoadManager;
import com.lansalix.filedownloader.download.DownLoadService;
import com.lansalix.filedownloader.download.dbcontrol.FileHelper;
import com.lansalix.filedownloader.download.dbcontrol.bean.SQLDownLoadInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:版本检测，检测服务器版本和本地APK版本与资源文件版本
 * Handler用于接收版本更新情况
 */
public class APKUpdateControl {
    private static final String TAG = "APKUpdateControl";
    /**
     * Assigned by checkAPKVersion and checkRESVersion and read later by the resource dialog and
     * the loading indicator; it stays null until one of those has run.
     */
    private Context mContext;
    /**
     * Foreground APK URL stored by startDownLoadFile, so that onError can re-add the same task
     * when it retries.
     */
    private String apkDownUrl;
    private String serverResponse;
    private boolean isPaused = false;
    /**
     * Compared with the resource updateType. It skips the dialog only when versionCheckType is
     * also CHECK_TYPE_SILENT, and in the resource dialog it hides the cancel button like force
     * does.
     */
    public static final String UPDATE_BACKGROUND = "background";
    /**
     * Also makes either dialog click its own positive button, so the download starts without user
     * input.
     */
    public static final String UPDATE_MODE_SILENT = "silence";//静默更新app和静默更新资源
    public static final String UPDATE_MODE_FORCE = "force";//强制更新
    public static final String UPDATE_MODE_DEFAULT = "default";//弹窗默认更新
    /**
     * Parsed in checkAPKVersion and read by checkRESVersion and checkSilenceApkVersion; while it
     * is null, both skip their server-driven branches.
     */
    private AppUpgradeBean appUpgradeBean;
    /**
     * Holds the last version passed to needUpdateApkByCompileVersion, either the app file version
     * or the silence file version. It is passed to changeUser and shown in the APK dialog.
     */
    private String serverVersion;//服务器版本

    /**
     * Fetched again from DownLoadService at each download start; when that returns null the
     * download methods return without doing anything.
     */
    private DownLoadManager downLoadManager;
    private ResUpdateManager resUpdateManager = new ResUpdateManager();
    /**
     * Passed to every addTask and resUpdateManager.start. Once the silent APK path or a background
     * resource update clears it, it stays false for this instance, so later tasks also run without
     * a notification.
     */
    private boolean isSendNotifition = true;//是否发送通知
    /**
     * Receives MSG_WHAT_CHECK_FINISHED when the resource step is done and
     * MSG_WHAT_START_INSTALL_APP after the installer is launched.
     */
    private Handler checkUpdateHandler;//用于通知版本检测结果
    /**
     * Set by startDownLoadFile and called from the download listener and downApkHandler, so it
     * must be set before a foreground download can report anything.
     */
    private AppUpdateCallBack appUpdateCallBack;//下载进度回调

    /**
     * Compared with AppVersionManager.CHECK_TYPE_SILENT and CHECK_TYPE_LOGIN to choose how
     * resources are updated.
     */
    private int versionCheckType;//检验版本的类型
    //下载APK出现异常，控制重试次数
    private AtomicInteger errorTetryCount = null;
    /**
     * Set once the retry button is shown. It stops further automatic retries and repeated retry
     * prompts until startDownLoad clears it.
     */
    private boolean isShowApkRetry = false;//弹出重试窗口
    public static final int MSG_WHAT_CHECK_FINISHED = 0x2;//检测版本结束
    public static final int MSG_WHAT_START_INSTALL_APP = 0x3;//启动安装APP

    public APKUpdateControl(int versionCheckType) {
        this.versionCheckType = versionCheckType;
    }

    /**
     * 只是用编译版本号判断是否需要更新
     * true需要更新app;false则不用更新
     */

    private boolean needUpdateApkByCompileVersion(String serverVersion) {
        // Side effect: the version checked last becomes serverVersion, so a later silent check
        // replaces the version shown by the APK dialog.
        this.serverVersion = serverVersion;
        boolean needdown = false;
        Log.e(TAG, "服务器中APP版本为：" + serverVersion);
        //比较版本号
        AppUtils.AppInfo appInfo = AppUtils.getAppInfo();
        // A major or minor bump returns true at once, skipping updateApp and the deletion of the
        // old download directory below.
        if (checkAppIsNeedForceDown(serverVersion)) {
            return true;
        }

        //当前版本小于服务器中的版本
        if (!updateApp(appInfo.getVersionName(), serverVersion)) {
            return false;
        } else {
            //如果有版本更新把之前下载的文件删了
            FileUtils.delete(FileHelper.getBaseFilePath() + File.separator + appInfo.getVersionName());
        }

        //相同版本，不需要更新
        if (serverVersion.equals(appInfo.getVersionName())) {
            needdown = false;
        } else {
            needdown = true;
        }

        return needdown;
    }

    //app 强制更新检测
    public static boolean checkAppIsNeedForceDown(String newVersion) {
        // Returns true only when both versions have exactly three dot-separated parts and the
        // server's major is higher, or the majors match and the minor is higher. Example: app
        // 2.3.9 and server 2.4.0 gives true, 2.3.10 gives false, and 1.9.0 against app 2.0.0
        // returns false at the second test. Parts that are not numbers make Integer.parseInt
        // throw, and this method does not catch that.
        AppUtils.AppInfo appInfo = AppUtils.getAppInfo();
        if (newVersion.equals(appInfo.getVersionName())) {
            return false;
        }
        String server[] = newVersion.split("\\.");
        String app[] = appInfo.getVersionName().split("\\.");
        if (app != null && app.length == 3 && server != null && server.length == 3) {
            if (!server[0].equals(app[0]) && Integer.parseInt(server[0]) > Integer.parseInt(app[0])) {
                return true;
            }
            if (!server[0].equals(app[0]) && Integer.parseInt(server[0]) < Integer.parseInt(app[0])) {
                return false;
            }
            if (!server[1].equals(app[1]) && Integer.parseInt(server[1]) > Integer.parseInt(app[1])) {
                return true;
            }
        }

        return false;
    }

    /**
     * 检测APP新版本，需要更新时弹出更新对话框
     *
     * @param mContext            上下文
     * @return true表示弹出了APP更新对话框
     */


    public boolean checkAPKVersion(Context mContext, String response, Handler checkUpdateHandler) {

        // Hides any loading indicator still showing from the request that produced this response.
        LoadingDataUtilBlack.dismiss();
        this.mContext = mContext;
        this.checkUpdateHandler = checkUpdateHandler;
        this.serverResponse = response;

        boolean isShowing = false;
        // appUpgradeBean is not cleared on this path, so checkRESVersion works with whatever an
        // earlier call parsed, or with null on first use.
        if (TextUtils.isEmpty(response)) {
            checkRESVersion(mContext, checkUpdateHandler);
            return isShowing;
        }

        // A response that is not a JSON object makes fastjson throw here, and the exception is not
        // caught in this method.
        String appUpgradestr = JSON.parseObject(response).getString("appUpgrade");
        appUpgradeBean = GsonUtil.gsonToBean(appUpgradestr, AppUpgradeBean.class);
        if (appUpgradeBean == null || appUpgradeBean.getAndroid() == null) {
            //检测资源版本
            checkRESVersion(mContext, checkUpdateHandler);

        } else {
            AppUpgradeBean.AndroidBean android = appUpgradeBean.getAndroid();
            // Without an app file there is nothing to compare, so control goes straight to the
            // resource check.
            if (android.getAppFile() == null) {
                checkRESVersion(mContext, checkUpdateHandler);
                return isShowing;
            }

            //根据编译版本号，返回结果为true，表示可以更新的APP
            AppUpgradeBean.AndroidBean.AppFileBean appFile = appUpgradeBean.getAndroid().getAppFile();

            // Besides deciding, this sets serverVersion, which the dialog title text and the
            // download manager use next.
            boolean needUpdateApk = needUpdateApkByCompileVersion(appFile.getVersion());
            // When Google Play upgrade is supported, no in-app dialog is shown even for a newer
            // version; the flow moves on to resources.
            if (needUpdateApk && !EnvSupportManager.isSupportGooglePlayUpgrade()) {
                isShowing = true;
                //弹出APP更新对话框
                showApkDownloadDialog(mContext, appFile, checkUpdateHandler);
            } else {//如果APk不需要更新，检测一下资源版本
                checkRESVersion(mContext, checkUpdateHandler);
            }

        }
        // True means the dialog now owns the flow: the resource check runs only after the user
        // cancels it.
        return isShowing;
    }


    /**
     * 检查静默版本更新情况
     */
    private void checkSilenceApkVersion() {
        // All four conditions are needed; an empty silence version means no silent download is
        // considered.
        if (appUpgradeBean != null && appUpgradeBean.getAndroid() != null
                && appUpgradeBean.getAndroid().getSilenceFile() != null
                && !StringUtils.isEmpty(appUpgradeBean.getAndroid().getSilenceFile().getVersion())) {
            AppUpgradeBean.AndroidBean.SilenceFileBean silenceFile = appUpgradeBean.getAndroid().getSilenceFile();
            //根据编译版本号，返回结果为true，表示可以更新的APP
            if (needUpdateApkByCompileVersion(silenceFile.getVersion())
                    && !EnvSupportManager.isSupportGooglePlayUpgrade()) {
                //启动静默下载APK
                startDownLoadSilenceApk(silenceFile);
            }
        }

    }

    private void startDownLoadSilenceApk(AppUpgradeBean.AndroidBean.SilenceFileBean silenceFile) {
        // Silent downloads run without a notification; the field is not restored afterwards.
        isSendNotifition = false;
        // The "Silence" prefix keeps this task separate from the foreground one. startDownLoad
        // looks up this exact name to reuse a finished silent file.
        final String silenceApkName = "Silence" + Constants.ApkFileName;
        // Net-error restarts are counted per call, up to 4, each one 5 seconds after the error.
        final AtomicInteger retryCount = new AtomicInteger();
        downLoadManager = DownLoadService.getDownLoadManager();
        if (downLoadManager == null) {
            return;
        }

        downLoadManager.changeUser(serverVersion);
        downLoadManager.setSupportBreakpoint(true);
        downLoadManager.setCurrentTask(silenceApkName);

        //执行后台添加下载任务
        int taskId = downLoadManager.addTask(silenceApkName, silenceFile.getPath(), silenceApkName, isSendNotifition);
        downLoadManager.setSingleTaskListener(silenceApkName, new DownLoadListener() {
            @Override
            public void onStart(SQLDownLoadInfo sqlDownLoadInfo) {
            }

            @Override
            public void onProgress(SQLDownLoadInfo info, boolean flag) {
            }

            @Override
            public void onNetError(SQLDownLoadInfo info) {
                try {
                    // After 4 restarts the silent download stops retrying, without any message to
                    // the user.
                    if (retryCount.get() >= 4) {
                        return;
                    }
                    ThreadUtils.runOnUiThreadDelayed(() -> {
                        downLoadManager.startTask(downLoadManager.getCurrentTask());
                        retryCount.getAndIncrement();
                    }, 5000);
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(SQLDownLoadInfo info) {
                try {
                    if (errorTetryCount == null) {
                        errorTetryCount = new AtomicInteger();
                    }
                    // The failed task is deleted first, so the delayed re-add starts a new task
                    // under the same name.
                    downLoadManager.deleteTask(silenceApkName);
                    //下载异常，重试4次后不再重试
                    if (errorTetryCount.get() >= 4) {
                        return;
                    }
                    ThreadUtils.runOnUiThreadDelayed(() -> {
                        downLoadManager.addTask(silenceApkName, silenceFile.getPath(), silenceApkName, isSendNotifition);
                        // The new task needs this same listener attached again so that later
                        // errors keep counting.
                        downLoadManager.setSingleTaskListener(silenceApkName, this);
                        downLoadManager.startTask(downLoadManager.getCurrentTask());
                        errorTetryCount.getAndIncrement();
                    }, 2000);
                } catch (Exception e) {

                }
            }

            @Override
            public void onSuccess(SQLDownLoadInfo info) {
                // Only logs and stops the service; the finished file stays in place for
                // startDownLoad to install later.
                LogUtils.e("静默版本Apk下载完成:" + info.getFilePath());
                //停止服务
                AppContext.getInstance().stopService(new Intent(AppContext.getInstance(),
                        DownLoadService.class));
            }

            @Override
            public void onStop(SQLDownLoadInfo sqlDownLoadInfo, boolean flag) {
            }
        });
        if (taskId == -1) {

            ThreadUtils.runOnUiThreadDelayed(() -> {
                //停止服务
                AppContext.getInstance().stopService(new Intent(AppContext.getInstance(),
                        DownLoadService.class));
            }, 2000);
        } else {
            // Throttling is configured before the task starts, so the simulated speed applies from
            // the first byte.
            setLimitDownload(silenceFile.getLimitDownload(), silenceFile.getDownloadSpeed(), silenceFile.getPath());
            downLoadManager.startTask(silenceApkName);
            LogUtils.e("开始下载静默版本Apk!");
        }

    }

    /**
     * 弹出APP更新对话框
     *
     * @param appFileBean appFile中有APP文件下载地址和描述
     */
    public void showApkDownloadDialog(Context context, AppUpgradeBean.AndroidBean.AppFileBean appFileBean,
                                      Handler checkVersionHandler) {
        //显示更新对话框
        String descripion = "";
        // Semicolons in the server description become line breaks, e.g. "Fix A;Fix B" shows as two
        // lines.
        if (appFileBean.getDes() != null) {
            descripion = appFileBean.getDes().replace(";", "\n");
        }
        String title = context.getResources().getString(R.string.common_text_app_update);
        // The new version number becomes the first line of the description.
        if (!TextUtils.isEmpty(serverVersion)) {
            descripion = serverVersion + "\n" + descripion;
        }
        ProgressDialogForUpdate updateTipDialog = new ProgressDialogForUpdate(context,
                descripion, title,
                context.getResources().getString(R.string.common_text_download_now),
                context.getResources().getString(R.string.common_text_cancel));
        updateTipDialog.showDialog();

        //强制更新：隐藏取消按钮，对话框不可取消
        if (checkAppIsNeedForceDown(appFileBean.getVersion()) || UPDATE_MODE_FORCE.equals(appFileBean.getUpdateType())
                || UPDATE_MODE_SILENT.equals(appFileBean.getUpdateType())) {
            updateTipDialog.getDialogBuild().getNegativeButton().setVisibility(View.GONE);

            // This toast listener is replaced if showRetry later makes the cancel button visible.
            updateTipDialog.getDialogBuild().getNegativeButton().setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ToastUtil.showToast(com.ef.mobilecomps.R.string.apk_update_control_tip_force_update);
                        }
                    });
            updateTipDialog.getDialogBuild().getDialog().setCancelable(false);
            updateTipDialog.getDialogBuild().getDialog().setCanceledOnTouchOutside(false);
        }
        if (UPDATE_MODE_SILENT.equals(appFileBean.getUpdateType())) {
            // Posting to the view's queue delays the click until the dialog view is ready, then
            // triggers the same path as a user tap.
            updateTipDialog.getPositiveView().post(new Runnable() {
                @Override
                public void run() {
                    updateTipDialog.getPositiveView().performClick();
                }
            });
        }

        updateTipDialog.setOnDiaLogListener(new ProgressDialogForUpdate.OnDialogListener() {
            @Override
            public void dialogPositiveListener(DialogInterface dialog, int which) {
                //按钮不可点击：转换为灰色
                updateTipDialog.updateProgress(0);
                updateTipDialog.getPositiveView().setClickable(false);
                updateTipDialog.getPositiveView().setTextColor(Color.parseColor("#A5A5A5"));

                // Throttling is turned on or off for this URL before the download starts.
                setLimitDownload(appFileBean.getLimitDownload(), appFileBean.getDownloadSpeed(), appFileBean.getPath());
                startDownLoadFile(appFileBean.getPath(), new AppUpdateCallBack() {
                    @Override
                    public void updateProgress(float progress) {
                        // The values arrive as 0–100 percentages from downApkHandler.
                        updateTipDialog.updateProgress((int) progress);
                    }

                    @Override
                    public void startDown(float all) {
                    }

                    @Override
                    public void downloadOver(String filePath) {
                        //取消对话框，安装APP，并通知监听方
                        updateTipDialog.dismiss();
                        // The installer is started before the handler is told, so the caller can
                        // react after installation begins.
                        AppUtils.installApp(filePath);
                        if (checkVersionHandler != null) {
                            checkUpdateHandler.sendEmptyMessage(MSG_WHAT_START_INSTALL_APP);
                        }
                    }

                    @Override
                    public void error() {
                        // Called by onError before each automatic retry, so the user sees one
                        // toast per failed attempt.
                        ToastUtil.showToast(R.string.common_text_network_error);
                    }

                    @Override
                    public void showRetry() {
                        //已显示重试时不再处理
                        if (isShowApkRetry) {
                            return;
                        }
                        ToastUtil.showToast("下载异常，请重试");
                        //按钮显示重试：转换为绿色
                        updateTipDialog.getPositiveView().setClickable(true);
                        updateTipDialog.getPositiveView().setTextColor(Color.parseColor("#7ECBC3"));
                        // Tapping the button again runs dialogPositiveListener, which goes through
                        // startDownLoad and clears isShowApkRetry for another retry cycle.
                        updateTipDialog.getPositiveView().setText("重试");
                        //把负面按钮显示出来
                        updateTipDialog.getDialogBuild().getNegativeButton().setVisibility(View.VISIBLE);
                        updateTipDialog.getDialogBuild().getNegativeButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //取消下载，继续检测资源版本
                                updateTipDialog.dismiss();
                                // Canceling after a failure stops the APK task and continues with
                                // the resource check, just as a normal cancel does.
                                cancelApkDownload(checkVersionHandler);
                            }
                        });
                        isShowApkRetry = true;
                    }

                    @Override
                    public void stop() {

                    }
                });
            }

            @Override
            public void dialogNegativeListener(DialogInterface dialog, int which) {
                // Declining the update does not end the flow; resources are still checked.
                updateTipDialog.dismiss();
                cancelApkDownload(checkVersionHandler);
            }

            @Override
            public void dialogCancelListener() {
                updateTipDialog.dismiss();
                cancelApkDownload(checkVersionHandler);

            }
        });
    }

    /**
     * Last parsed speed. It keeps its old value when parsing fails.
     */
    private int downloadSpeed = 0;//限速下载速度

    private void setLimitDownload(String limitDownload, String speed, String downloadPath) {
        try {
            // A null or non-numeric speed throws NumberFormatException, which is caught below and
            // turns throttling off.
            downloadSpeed = Integer.parseInt(speed);

            // Throttling is enabled only when limitDownload is exactly "1" and the speed is
            // positive. Example: "1" with "200" enables speed 200 for this URL, while "1" with "0"
            // disables it.
            if (!StringUtils.isEmpty(limitDownload) && limitDownload.equals("1") && downloadSpeed > 0) {
                //仿真开启
                SimulateNetworkManager.getInstance().setSimulationEnable(true);
                SimulateNetworkManager.getInstance().setSimulationRequestSpeed(downloadSpeed);
                SimulateNetworkManager.getInstance().setSimulationType(300);
                List<String> list = new ArrayList<>();
                list.add(downloadPath);
                // The URL is added to the manager's list; URLs added by earlier calls are not
                // removed here.
                SimulateNetworkManager.getInstance().addUrlList(list);
            } else {
                //仿真关闭
                SimulateNetworkManager.getInstance().setSimulationEnable(false);
            }


        } catch (Exception e) {
            e.printStackTrace();
            SimulateNetworkManager.getInstance().setSimulationEnable(false);
        }

    }

    /**
     * Stops the foreground APK task and then hands control to the resource check.
     */
    private void cancelApkDownload(Handler checkVersionHandler) {
        stopDownApkTask();
        //停止下载后继续检测资源版本
        checkRESVersion(mContext, checkVersionHandler);
    }

    /**
     * 资源更新流程：
     * 1.服务器版本是否更新
     * 2.检测到服务器版本更新时：根据更新类型和检测类型选择后台更新或弹框更新
     *
     * @return 是否需要更新资源
     */
    public boolean checkRESVersion(Context mContext, Handler checkUpdateHandler) {
        // Stored so the dialog and download callbacks that fire later use this context and
        // handler.
        this.mContext = mContext;
        this.checkUpdateHandler = checkUpdateHandler;

        //可通过配置关闭资源检测
        if (EnvironmentVariable.getProperty("needCheckResVersion", "true")
                .equals("false")) {
            if (LocalResUpdateManger.checkNeedUpdate()) {
                //更新资源
                LocalResUpdateManger.updateLocalRes(new LocalResUpdateManger.ResUpdateCallback() {

                    @Override
                    public void updateFinish(boolean isSuccess) {
                        // If the local update fails, the handler gets no message on this path.
                        if (checkUpdateHandler != null
                                && isSuccess) {
                            checkUpdateHandler
                                    .sendEmptyMessage(MSG_WHAT_CHECK_FINISHED);
                        }
                    }
                });
            } else {
                if (checkUpdateHandler != null) {
                    checkUpdateHandler.sendEmptyMessage(MSG_WHAT_CHECK_FINISHED);
                }
            }
            //检查APK 静默更新
            checkSilenceApkVersion();
            // Returns false even when a local update was started.
            return false;
        }


        if (appUpgradeBean != null && appUpgradeBean.getAndroid() != null && appUpgradeBean.getAndroid().getAppResource() != null) {
            AppUpgradeBean.AndroidBean.AppResourceBean appResource = appUpgradeBean.getAndroid().getAppResource();

            // True when ResUpdateManager judges the server resource version newer than the
            // installed one.
            boolean targetIsNew = resUpdateManager.checkIsNeedToDown(appResource.getVersion());
            if (targetIsNew) {
                //后台更新
                if (UPDATE_BACKGROUND.equals(appResource.getUpdateType()) && versionCheckType == AppVersionManager.CHECK_TYPE_SILENT) {
                    isSendNotifition = false;
                    // On this quiet path neither success nor error sends MSG_WHAT_CHECK_FINISHED;
                    // the unpacked files are logged as taking effect on the next launch.
                    updateResWithoutDialog(appResource, false);
                } else if (versionCheckType == AppVersionManager.CHECK_TYPE_LOGIN) {
                    updateResWithoutDialog(appResource, true);
                } else {
                    //弹框更新
                    showAppResDownloadDialog(appResource);
                }
            } else {
                //不更新，发送消息继续执行
                if (checkUpdateHandler != null) {
                    checkUpdateHandler.sendEmptyMessage(MSG_WHAT_CHECK_FINISHED);
                }
                //检查静默APK版本更新
                checkSilenceApkVersion();

            }

            //更新检测
            return targetIsNew;
        } else {
            //检查静默APK版本更新
            checkSilenceApkVersion();
            return false;
        }
    }


    /**
     * 不弹框更新资源
     *
     * @param appResource
     * @param isShowLoadingMsg
     */
    private void updateResWithoutDialog(
            AppUpgradeBean.AndroidBean.AppResourceBean appResource, final boolean isShowLoadingMsg) {
        // isShowLoadingMsg is true for the login path (loading indicator and finish message) and
        // false for the quiet background path (log only).
        if (!isShowLoadingMsg) {
            LogUtils.e("资源文件开始从后台下载....");
        }
        resUpdateManager.start(appResource.getPath(), new ResUpdateCallBack() {
            @Override
            public void startDown(float all) {
                // The indicator is shown only once downloading really starts, and only on the
                // login path.
                if (isShowLoadingMsg) {
                    LoadingDataUtilBlack.show(mContext, com.ef.mobilecomps.R.string.ospmobilelib_tab_res_updating);
                }
            }

            @Override
            public void updateProgress(float progress) {
            }

            @Override
            public void downloadOver(String filePath) {
                //下载资源压缩包成功，并解压
                if (!isShowLoadingMsg) {
                    LogUtils.e("后台下载资源文件成功");
                }
                // Unpacking runs after the download, and its result comes back through unzipOver.
                resUpdateManager.unzipAndEncryptFile(filePath);
            }

            @Override
            public void error() {
                LoadingDataUtilBlack.dismiss();
                // On the login path the caller continues only if a resource package directory
                // already exists; otherwise it gets no message.
                if (isShowLoadingMsg && checkUpdateHandler != null && new File(GlobalAppPathManager.PACKAGE_DIR).exists()) {
                    checkUpdateHandler.sendEmptyMessage(MSG_WHAT_CHECK_FINISHED);
                }
            }

            @Override
            public void stop() {
                LoadingDataUtilBlack.dismiss();
            }

            @Override
            public void unzipOver(boolean success, String targetVersion) {
                // The dismiss is posted to the UI thread, so it runs there whatever thread reports
                // the unzip.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDataUtilBlack.dismiss();
                    }
                });
                //后台静默更新，不启动主界面
                if (!isShowLoadingMsg) {
                    LogUtils.e("后台下载资源文件解压结束。。下次启动生效");
                } else {
                    // Only a successful unzip lets the login path continue.
                    if (checkUpdateHandler != null
                            && success) {
                        checkUpdateHandler
                                .sendEmptyMessage(MSG_WHAT_CHECK_FINISHED);
                    }
                }

                //检查APK 静默更新
                checkSilenceApkVersion();
            }

        }, isSendNotifition);

    }


    /**
     * 弹出对话框，下载更新资源。
     * 如果用户点取消，发送消息继续执行。
     *
     * @param appResourceBean appResource中有资源文件下载地址和描述
     */
    public void showAppResDownloadDialog(final AppUpgradeBean.AndroidBean.AppResourceBean appResourceBean) {
        String description = "";
        // Semicolons in the description become line breaks, as in the APK dialog.
        if (!TextUtils.isEmpty(appResourceBean.getDes())) {
            description = appResourceBean.getDes().replace(";", "\n");
        }
        ProgressDialogForUpdate updateTipDialog = new ProgressDialogForUpdate(
                mContext, description,
                mContext.getResources().getString(com.ef.mobilecomps.R.string.apk_update_control_update_source),
                mContext.getResources().getString(R.string.common_text_download_now),
                mContext.getResources().getString(R.string.common_text_cancel));
        updateTipDialog.showDialog();
        //强制更新：隐藏取消按钮，对话框不可取消
        if (UPDATE_MODE_FORCE.equals(appResourceBean.getUpdateType())
                || UPDATE_MODE_SILENT.equals(appResourceBean.getUpdateType())
                || UPDATE_BACKGROUND.equals(appResourceBean.getUpdateType())) {
            updateTipDialog.getDialogBuild().getNegativeButton().setVisibility(View.GONE);
            updateTipDialog.getDialogBuild().getDialog().setCancelable(false);
            updateTipDialog.getDialogBuild().getDialog().setCanceledOnTouchOutside(false);
        }
        if (UPDATE_MODE_SILENT.equals(appResourceBean.getUpdateType())) {
            updateTipDialog.getPositiveView().post(new Runnable() {
                @Override
                public void run() {
                    updateTipDialog.getPositiveView().performClick();
                }
            });
        }
        updateTipDialog.setOnDiaLogListener(new ProgressDialogForUpdate.OnDialogListener() {

            @Override
            public void dialogPositiveListener(DialogInterface dialog, int which) {
                // The button stays disabled for the rest of the dialog's life; there is no retry
                // for resources.
                updateTipDialog.getPositiveView().setClickable(false);
                updateTipDialog.getPositiveView().setTextColor(Color.parseColor("#A5A5A5"));

                resUpdateManager.start(appResourceBean.getPath(), new ResUpdateCallBack() {
                    @Override
                    public void startDown(float all) {
                    }

                    @Override
                    public void updateProgress(float progress) {
                        updateTipDialog.updateProgress((int) progress);
                    }

                    @Override
                    public void downloadOver(String filePath) {
                        // The progress dialog is closed and a loading indicator covers the unzip
                        // step.
                        updateTipDialog.dismiss();

                        //开始解压
                        LoadingDataUtilBlack.show(mContext,
                                ResStringUtil.getString(R.string.common_text_isunziping));
                        resUpdateManager.unzipAndEncryptFile(filePath);
                    }

                    @Override
                    public void error() {
                        // The handler gets no message on error, so the flow waits here.
                        LoadingDataUtilBlack.dismiss();
                        ToastUtils.showShort(com.ef.mobilecomps.R.string.apk_update_control_error);
                    }

                    @Override
                    public void stop() {

                    }

                    @Override
                    public void unzipOver(boolean success, String targetVersion) {
                        // The finish message needs a successful unzip, but the refresh event below
                        // is posted either way.
                        if (checkUpdateHandler != null
                                && success) {
                            checkUpdateHandler
                                    .sendEmptyMessage(MSG_WHAT_CHECK_FINISHED);
                        }

                        // 通知界面刷新
                        EventBus.getDefault().post(
                                new RefreshViewEvent(RefreshViewEvent.VIEW_TABOTTOMACTIVITY));
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //隐藏
                                LoadingDataUtilBlack.dismiss();
                            }
                        });
                        //检查APK 静默更新
                        checkSilenceApkVersion();
                    }
                }, isSendNotifition);

            }

            @Override
            public void dialogNegativeListener(DialogInterface dialog, int which) {
                updateTipDialog.dismiss();
                // Stops any resource download already started before deciding whether the caller
                // may continue.
                resUpdateManager.stopTask();
                //没有资源目录时提示需要更新资源，否则继续执行
                String packageDir = GlobalAppPathManager.PACKAGE_DIR;
                File dir = new File(packageDir);
                // Without a package directory there are no usable resources, so the user is asked
                // to update and the caller is not notified.
                if (!dir.exists()) {

                    Toast.makeText(mContext,
                            com.ef.mobilecomps.R.string.apk_update_control_tip_update_source,
                            Toast.LENGTH_LONG).show();
                } else {
                    if (checkUpdateHandler != null) {
                        //资源目录已存在，发送消息继续执行
                        checkUpdateHandler
                                .sendEmptyMessage(MSG_WHAT_CHECK_FINISHED);
                    }
                }
                checkSilenceApkVersion();
            }

            @Override
            public void dialogCancelListener() {
                // A back press or outside tap acts like cancel but shows no toast; the caller
                // continues only if a package directory exists.
                resUpdateManager.stopTask();
                updateTipDialog.dismiss();
                if (checkUpdateHandler != null && new File(GlobalAppPathManager.PACKAGE_DIR).exists()) {
                    checkUpdateHandler.sendEmptyMessage(MSG_WHAT_CHECK_FINISHED);
                }
                checkSilenceApkVersion();
            }
        });
    }

    /**
     * 比较版本号
     * true目标版本大于当前版本;false则不用更新
     */
    public boolean updateApp(String curVersion, String targetVersion) {
        // Compares part by part as integers. Example: current "2.3" and target "2.3.1" pads
        // current to "2.3.0", and 1 > 0 gives true; current "2.10.0" and target "2.9.5" gives
        // false because 9 < 10.
        String[] curversions = curVersion.split("\\.");
        String[] targetversions = targetVersion.split("\\.");

        //当前版本位数不足时补0
        if (curversions.length < targetversions.length) {
            int len = targetversions.length - curversions.length;
            for (int i = 0; i < len; i++) {
                curVersion += ".0";
            }
            //重新配置
            curversions = curVersion.split("\\.");
        }

        //再比较每一位
        try {
            // A non-numeric part throws, which is caught below and leads to false unless an
            // earlier part already decided.
            for (int i = 0; i < targetversions.length; i++) {
                final int targetInt = Integer.parseInt(targetversions[i]);
                final int curInt = Integer.parseInt(curversions[i]);
                if (targetInt > curInt) {// 目标版本大要更新
                    return true;
                } else if (targetInt < curInt) {
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Equal versions, or a parse failure, mean no update.
        return false;
    }

    private float currentProgress;
    /**
     * Message.what for the stall timeout. Progress messages keep the default what of 0, so the two
     * never clash in downApkHandler.
     */
    private static final int showRetry = 200; //接收到超时，展示重试图标
    /**
     * Fraction from 0 to 1 of the latest progress report.
     */
    private float lastProgress;//用于超时重试

    /**
     * 启动下载
     *
     * @param apkDownUrl
     * @param appUpdateCallBack
     */
    private void startDownLoadFile(String apkDownUrl,
                                   AppUpdateCallBack appUpdateCallBack) {
        // Both are kept in fields because the listener, its retries and downApkHandler need them
        // after this call returns.
        this.apkDownUrl = apkDownUrl;
        this.appUpdateCallBack = appUpdateCallBack;

        startDownLoad();
    }


    private void startDownLoad() {
        // The fixed task name is shared with stopTask, the stall handler and stopDownApkTask, so
        // only one foreground APK task is tracked.
        final String taskName = Constants.ApkFileName;
        // A new counter is created on each start, so every retry tap allows 4 more net-error
        // restarts; errorTetryCount is a field and is not reset here.
        final AtomicInteger retryCount = new AtomicInteger();
        downLoadManager = DownLoadService.getDownLoadManager();
        if (downLoadManager == null) {
            return;
        }
        // Cleared so the new attempt can retry automatically and show the retry prompt again.
        isShowApkRetry = false;//重试的标志

        isPaused = false;
        downLoadManager.changeUser(serverVersion);
        downLoadManager.setSupportBreakpoint(true);

        downLoadManager.setCurrentTask(taskName);
        //判断静默APK是否已经存在
        int taskState = downLoadManager.getAttachmentState(
                "Silence" + Constants.ApkFileName, "Silence" + Constants.ApkFileName, null);
        // This method treats state -1 as a finished silent download and installs it instead of
        // downloading.
        if (taskState == -1) {
            //静默APK已下载完成，直接安装
            final String filePath = FileHelper.getFileDefaultPath() + "/(" +
                    FileHelper.filterIDChars("Silence" + Constants.ApkFileName) + ")" + "Silence" + Constants.ApkFileName;
            appUpdateCallBack.downloadOver(filePath);
            ThreadUtils.runOnUiThreadDelayed(() -> {
                //停止服务
                AppContext.getInstance().stopService(new Intent(AppContext.getInstance(),
                        DownLoadService.class));
            }, 2000);
            return;
        }
        // State 0 is treated as an unusable silent task and deleted before the foreground download
        // starts.
        if (taskState == 0) {
            //删掉，重新下载
            downLoadManager.deleteTask("Silence" + Constants.ApkFileName);
        }
        //执行后台添加下载任务
        int taskId = downLoadManager.addTask(taskName, apkDownUrl, taskName, isSendNotifition);
        downLoadManager.setSingleTaskListener(taskName, new DownLoadListener() {

            @Override
            public void onStart(SQLDownLoadInfo sqlDownLoadInfo) {
            }

            @Override
            public void onProgress(SQLDownLoadInfo info, boolean flag) {
                // Stall watchdog: every progress report restarts a 15-second timer, and if it
                // fires, downApkHandler shows the retry prompt and stops the task.
                downApkHandler.removeMessages(showRetry);//取消之前的超时重试
                downApkHandler.sendEmptyMessageDelayed(showRetry, 15 * 1000);//15秒内没有进度则显示重试

                // Example: 3 MB of 12 MB gives 0.25 and then arg1 25. A fileSize of 0 makes this
                // float division return NaN or infinity rather than throw.
                lastProgress = (info.getDownloadSize() / (float) info.getFileSize());
                Message msg = new Message();

                msg.arg1 = (int) (lastProgress * 100);

                downApkHandler.sendMessage(msg);
            }

            @Override
            public void onNetError(SQLDownLoadInfo info) {
                try {
                    if (isShowApkRetry) {
                        return;
                    }
                    //网络异常，重试4次后还不行，弹框重试
                    if (retryCount.get() >= 4) {
                        ToastUtils.showShort(R.string.common_text_net_not_available);
                        downApkHandler.removeMessages(showRetry);
                        appUpdateCallBack.showRetry();
                        return;
                    }
                    if (!NetworkUtils.isConnected()) {
                        ToastUtil.showToast("网络错误，正在重试下载");
                    }

                    // The task is restarted 5 seconds later, and the counter is increased inside
                    // the delayed runnable.
                    ThreadUtils.runOnUiThreadDelayed(() -> {
                        downLoadManager.startTask(downLoadManager.getCurrentTask());
                        retryCount.getAndIncrement();
                    }, 5000);
                } catch (Exception e) {

                }

            }

            @Override
            public void onError(SQLDownLoadInfo info) {
                try {
                    if (errorTetryCount == null) {
                        errorTetryCount = new AtomicInteger();
                    }
                    // The task is deleted even when the retry prompt is already showing, so a
                    // later retry tap re-adds it.
                    downLoadManager.deleteTask(taskName);

                    if (isShowApkRetry) {
                        return;
                    }
                    //下载异常，重试4次后还不行，弹框重试; 不是网络异常
                    if (errorTetryCount.get() >= 4) {
                        // Reset to 0 so the next retry tap gets another 4 automatic attempts.
                        errorTetryCount.set(0);
                        ToastUtils.showShort(R.string.common_text_network_error);
                        downApkHandler.removeMessages(showRetry);
                        appUpdateCallBack.showRetry();
                        return;
                    }
                    ThreadUtils.runOnUiThreadDelayed(() -> {
                        downLoadManager.addTask(taskName, apkDownUrl, taskName, isSendNotifition);
                        downLoadManager.setSingleTaskListener(taskName, this);
                        downLoadManager.startTask(downLoadManager.getCurrentTask());
                        // error() runs once per automatic retry, which shows the network-error
                        // toast each time.
                        appUpdateCallBack.error();
                        errorTetryCount.getAndIncrement();
                    }, 2000);
                } catch (Exception e) {

                }
            }

            @Override
            public void onSuccess(SQLDownLoadInfo info) {
                //结束
                downApkHandler.removeMessages(showRetry);
                //停止服务
                AppContext.getInstance().stopService(new Intent(AppContext.getInstance(),
                        DownLoadService.class));
                // Built from the finished file's name in the same "(filtered name)name" pattern
                // used for the silent file.
                final String filePath = FileHelper.getFileDefaultPath() + "/(" +
                        FileHelper.filterIDChars(info.getFileName()) + ")"
                        + info.getFileName();
                appUpdateCallBack.downloadOver(filePath);
            }

            @Override
            public void onStop(SQLDownLoadInfo sqlDownLoadInfo, boolean flag) {
                //停止下载，取消超时重试
                appUpdateCallBack.stop();
                downApkHandler.removeMessages(showRetry);
            }
        });
        // This method treats -1 as a file already present and goes straight to install.
        if (taskId == -1) {
            final String filePath = FileHelper.getFileDefaultPath() + "/(" +
                    FileHelper.filterIDChars(Constants.ApkFileName) + ")" + Constants.ApkFileName;
            appUpdateCallBack.downloadOver(filePath);
            ThreadUtils.runOnUiThreadDelayed(() -> {
                //停止服务
                AppContext.getInstance().stopService(new Intent(AppContext.getInstance(),
                        DownLoadService.class));
            }, 2000);
        } else {
            downLoadManager.startTask(taskName);
        }
    }

    /**
     * Bound to the main looper so that progress and retry callbacks change the dialog views on the
     * UI thread.
     */
    private Handler downApkHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == showRetry) {
                //超时没有进度：显示重试并停止下载
                appUpdateCallBack.showRetry();
                downLoadManager.stopTask(Constants.ApkFileName);
            } else {
                //传递进度
                appUpdateCallBack.updateProgress(msg.arg1);
            }
        }
    };

    /**
     * Stops only the foreground APK task; a silent download task with its own name is not stopped
     * here. The download service is stopped in every case.
     */
    public void stopDownApkTask() {

        if (downLoadManager != null) {
            //停止下载
            downLoadManager.stopTask(Constants.ApkFileName);
        }
        isPaused = true;

        //停止服务
        AppContext.getInstance().stopService(new Intent(AppContext.getInstance(),
                DownLoadService.class));
    }

}
