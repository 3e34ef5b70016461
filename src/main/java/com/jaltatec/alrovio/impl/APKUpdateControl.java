/*
 * Decides, from a server JSON response, whether the installed APK or its resource package needs
 * updating, and drives the resulting download, install or app-store hand-off. checkAPKVersion is
 * the entry point: it parses the "appUpgrade" object into appUpgradeBean and compares versions. It
 * then shows the APK dialog, opens the store page, or falls through to checkRESVersion, which
 * handles the resource package the same way. Once the resource step settles,
 * checkSilenceApkVersion may start a background APK download with no dialog. Context, caller
 * handler, parsed bean, server version and download manager are kept as instance state, so
 * checkAPKVersion or checkRESVersion must run before any dialog or download method.
 */
package com.jaltatec.alrovio.impl;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.ef.common.http.simulate.SimulateNetworkManager;
import com.ef.common.login.LocalResUpdateManger;
import com.ef.common.start.AppVersionManager;
import com.ef.common.start.ResUpdateManager;
import com.ef.frame.utils.Constants;
import com.ef.frame.utils.GlobalAppPathManager;
import com.ef.interfaces.AppUpdateCallBack;
import com.ef.interfaces.ResUpdateCallBack;
import com.ef.model.event.RefreshViewEvent;
import com.ef.util.EnvSupportManager;
import com.ef.util.LoadingDataUtilBlack;
import com.ef.utils.GsonUtil;
import com.ef.utils.ProgressDialogForUpdate;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.AppContext;
import com.jaltatec.util.ToastUtil;
import com.pf.utilcode.util.AppUtils;
import com.pf.utilcode.util.DeviceUtils;
import com.pf.utilcode.util.FileUtils;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.NetworkUtils;
import com.pf.utilcode.util.StringUtils;
import com.pf.utilcode.util.ThreadUtils;
import com.pf.utilcode.util.ToastUtils;
import com.pm.app.R;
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

public class APKUpdateControl {
    private static final String TAG = "APKUpdateControl";
    /**
     * Set by checkAPKVersion and checkRESVersion and read later by dialog and download callbacks,
     * so it holds whatever context the latest check call passed in.
     */
    private Context mContext;
    /**
     * Caller's handler. It receives MSG_WHAT_CHECK_FINISHED or MSG_WHAT_START_INSTALL_APP when a
     * step ends; every send is null-guarded.
     */
    private Handler checkUpdateHandler;
    /**
     * Compared with AppVersionManager.CHECK_TYPE_SILENT and CHECK_TYPE_LOGIN in checkRESVersion to
     * choose how a resource update is run.
     */
    private int versionCheckType;
    /**
     * 是否已暂停下载
     */
    private boolean isPaused = false;
    /**
     * One instance serves both the dialog and the dialog-less resource paths, so stopTask from
     * either cancel button stops whichever resource download is running.
     */
    private ResUpdateManager resUpdateManager = new ResUpdateManager();
    /**
     * Passed to addTask and resUpdateManager.start. The silent APK download and the background
     * resource path set it to false, and nothing in this class sets it back to true.
     */
    private boolean isSendNotifition = true;
    /**
     * Created lazily inside the onError listeners and read by both the main and the silent APK
     * error retries. It is reset to 0 only when the main APK download gives up.
     */
    private AtomicInteger errorTetryCount = null;
    /**
     * Set by the showRetry callback so the retry controls are built once per download attempt.
     * startDownLoad clears it, and the main listeners return early while it is set.
     */
    private boolean isShowApkRetry = false;
    /**
     * Message codes sent to the caller's handler: 2 after the update check (or resource update)
     * ends, 3 after the APK installer is launched.
     */
    public static final int MSG_WHAT_CHECK_FINISHED = 2;
    public static final int MSG_WHAT_START_INSTALL_APP = 3;
    private String apkDownUrl;
    private DownLoadManager downLoadManager;
    /**
     * The what-code of the 15-second stall message on downApkHandler. Progress messages leave what
     * at its default of 0, which is how handleMessage tells the two apart.
     */
    private final static int showRetry = 200;
    private AppUpgradeBean appUpgradeBean;
    private AppUpdateCallBack appUpdateCallBack;
    /**
     * Fraction from 0 to 1 computed in onProgress as downloaded bytes over file size.
     */
    private float lastProgress;//上次的进度值
    private float currentProgress;//当前的进度值
    /**
     * Parsed from the server's speed string in setLimitDownload; it is only applied when the limit
     * flag is "1" and the value is above zero.
     */
    private int downloadSpeed = 0; // 下载的速度，在限速下载的时候使用
    /**
     * Overwritten by every needUpdateApkByCompileVersion call, including the silent-APK check. It
     * is used as the download manager's user key and as the first line of the APK dialog text.
     */
    private String serverVersion;//服务器中的版本
    private String serverResponse;

    /**
     * Values of updateType from the server. "force" and "silence" hide the cancel button.
     * "silence" also auto-presses download. "background" allows a dialog-less resource update
     * during silent checks.
     */
    public static final String UPDATE_MODE_FORCE = "force";
    public static final String UPDATE_MODE_DEFAULT = "default";
    public static final String UPDATE_MODE_SILENT = "silence";
    public static final String UPDATE_BACKGROUND =  "background";
    /**
     * Computed once at class load: the manufacturer with spaces replaced by hyphens. It is
     * compared case-insensitively with store names in checkAPKVersion.
     */
    public static String deviceCompany = DeviceUtils.getManufacturer().replace(" ","-");

    /**
     * versionCheckType is fixed for the object's life and only affects resource handling in
     * checkRESVersion.
     */
    public APKUpdateControl(int versionCheckType) {
        super();
        this.versionCheckType = versionCheckType;
    }

    /**
     * 根据编号版本判断是否需要更新
     */
    private boolean needUpdateApkByCompileVersion(String serverVersion) {
        // Stores serverVersion as a side effect even when the result is false, which later
        // download keys and dialog text rely on.
        this.serverVersion = serverVersion;
        Log.e(TAG, "服务器中APP版本为：" + serverVersion);
        AppUtils.AppInfo appInfo = AppUtils.getAppInfo();
        // The forced check short-circuits, so the current version's cached folder is not deleted
        // on this path.
        if(checkAppIsNeedForceDown(serverVersion)){
           return true;
        }else{
            // Example: local "2.3.1", server "2.3.4". The forced check fails because major and
            // minor are equal. updateApp finds 4 > 1, so the folder for "2.3.1" is deleted and
            // true is returned.
            if(!updateApp(appInfo.getVersionName(),serverVersion)){
                return false;
            }
            //删除旧的版本
            FileUtils.delete(FileHelper.getBaseFilePath()+ File.separator+appInfo.getVersionName());
            if (!serverVersion.equals(appInfo.getVersionName())) { // 服务器版本和app版本做比较
                return true;
            }
            return false;
        }

    }

    /**
     * 判断app版本是否需要强制下载
     * @param serverVersion
     * @return
     */
    public static boolean checkAppIsNeedForceDown(String serverVersion){
        // Forces an update only when both versions have exactly three dot-separated parts and
        // either the server major is higher, or the majors match and the server minor is higher.
        // Patch-only differences never force. Examples against local 2.3.1: server 3.0.0 gives
        // true, 2.4.0 gives true, 2.3.9 gives false, 1.9.0 gives false. A non-numeric part throws
        // NumberFormatException, which is not caught here.
        AppUtils.AppInfo appInfo = AppUtils.getAppInfo();
        if (serverVersion.equals(appInfo.getVersionName())) {
            return false;
        }
        String[] serverVersionArr = serverVersion.split("\\.");
        String[] localVersionArr = appInfo.getVersionName().split("\\.");
        if (localVersionArr != null && localVersionArr.length == 3) {
            if (serverVersionArr != null && serverVersionArr.length == 3) {
                if (!serverVersionArr[0].equals(localVersionArr[0])) {
                    if (Integer.parseInt(serverVersionArr[0]) > Integer
                            .parseInt(localVersionArr[0])) {
                        return true;
                    }
                    if (Integer.parseInt(serverVersionArr[0]) < Integer
                            .parseInt(localVersionArr[0])) {
                        return false;
                    }
                }
                // Reached only with equal majors. A lower server minor falls through to false, for
                // example local 2.5.0 against server 2.4.0.
                if (!serverVersionArr[1].equals(localVersionArr[1])) {
                    if (Integer.parseInt(serverVersionArr[1]) > Integer
                            .parseInt(localVersionArr[1])) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 判断server中的版本文件是否比当前的版本高
     *
     * @return 是否有新版本apk
     */
    public boolean checkAPKVersion(final Context mContext, final String serverResponse, Handler checkUpdateHandler) {
        // Returns true only when a newer APK leads to a store jump or the download dialog. Every
        // other outcome, including empty or incomplete data, hands control to checkRESVersion so
        // the caller still ends up in the resource step.
        LoadingDataUtilBlack.dismiss();
        boolean hasNewApp = false;
        this.mContext = mContext;
        this.checkUpdateHandler = checkUpdateHandler;
        this.serverResponse = serverResponse;
        if (TextUtils.isEmpty(serverResponse)) {
            checkRESVersion(mContext, checkUpdateHandler);
            return false;
        } else {
            // 获取返回值中的版本号和更新模式
            com.alibaba.fastjson.JSONObject appUpdateObject = JSON.parseObject(serverResponse);
            String appUpdate = appUpdateObject.getString("appUpgrade");
            appUpgradeBean = GsonUtil.gsonToBean(appUpdate, AppUpgradeBean.class);
            if(appUpgradeBean == null || appUpgradeBean.getAndroid()==null){
                checkRESVersion(mContext, checkUpdateHandler);
                return false;
            }
            // Without appFile there is no APK information, so only resources are checked.
            if (appUpgradeBean.getAndroid().getAppFile() == null) {
                checkRESVersion(mContext, checkUpdateHandler);
                return false;
            }
            //apk更新
                AppUpgradeBean.AndroidBean.AppFileBean appFileBean = appUpgradeBean.getAndroid().getAppFile();
                boolean isNeedUnpatedApk = needUpdateApkByCompileVersion(appFileBean.getVersion());
                // 如果apk需要更新时，不检测资源文件的更新
                boolean isSupportGooglePlayUpgrade = EnvSupportManager.isSupportGooglePlayUpgrade();
                if (isNeedUnpatedApk && !isSupportGooglePlayUpgrade) {
                    hasNewApp = true;
                }

                if (hasNewApp) {
                    // The store redirect is used only for one APPID property value and only when
                    // the server sent a markets list. Every other build goes straight to the
                    // in-app download dialog.
                    if ("OSPMobileAlrovioSafeGC".equals(EnvironmentVariable.getProperty("APPID"))
                            && appUpgradeBean.getAndroid().getMarkets()!=null){
                        try{
                            // 跳转到应用市场
                            // 目前sdk支持的应用市场 华为、小米、OPPO、realme、oneplus、vivo、honor
                                String markets = appUpgradeBean.getAndroid().getMarkets().toLowerCase();
                                if (markets.contains("huawei") && "HUAWEI".equalsIgnoreCase(deviceCompany)) {
                                    if (APKUpdateControl.isAvilible(mContext, "com.huawei.appmarket")) {
                                        jumpToMarket(mContext);
                                    } else {
                                        showApkDownloadDialog(mContext, appFileBean, checkUpdateHandler);
                                    }
                                } else if (markets.contains("xiaomi") && "Xiaomi".equalsIgnoreCase(deviceCompany)) {
                                    if (APKUpdateControl.isAvilible(mContext, "com.xiaomi.market")) {
                                        jumpToMarket(mContext);
                                    } else {
                                        showApkDownloadDialog(mContext, appFileBean, checkUpdateHandler);
                                    }
                                } else if (
                                        ((markets.contains("oppo") || markets.contains("realme") || markets.contains("oneplus")) && ("oppo".equalsIgnoreCase(deviceCompany) || "realme".equalsIgnoreCase(deviceCompany) || "oneplus".equalsIgnoreCase(deviceCompany)))) {
                                    if (APKUpdateControl.isAvilible(mContext, "com.heytap.market")) {
                                        jumpToMarket(mContext);
                                    } else {
                                        showApkDownloadDialog(mContext, appFileBean, checkUpdateHandler);
                                    }
                                } else if (markets.contains("vivo") && "vivo".equalsIgnoreCase(deviceCompany) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    if (APKUpdateControl.isAvilible(mContext, "com.vivo.appstore")) {
                                        jumpToMarket(mContext);
                                    } else {
                                        showApkDownloadDialog(mContext, appFileBean, checkUpdateHandler);
                                    }
                                } else if (markets.contains("honor") && "honor".equalsIgnoreCase(deviceCompany)) {
                                    if (APKUpdateControl.isAvilible(mContext, "com.hihonor.appmarket")) {
                                        jumpToMarket(mContext);
                                    } else {
                                        showApkDownloadDialog(mContext, appFileBean, checkUpdateHandler);
                                    }
                                } else {
                                    showApkDownloadDialog(mContext, appFileBean, checkUpdateHandler);
                                }
                        }catch (Exception e){
                            checkRESVersion(mContext, checkUpdateHandler);
                        }
                    }else{
                        showApkDownloadDialog(mContext, appFileBean, checkUpdateHandler);
                    }
                } else {
                    // apk不需要更新时，才检测资源文件的更新
                    checkRESVersion(mContext, checkUpdateHandler);
                }
        }
        return hasNewApp;
    }

    /**
     * 若有需要静默更新的Apk,去检测下载，不弹出弹窗
     */
    private void checkSilenceApkVersion(){

        // Returns quietly unless the server sent a silence file with a non-empty version. The
        // version check it calls overwrites serverVersion and may delete the current version's
        // cached folder.
        if(appUpgradeBean == null || appUpgradeBean.getAndroid() == null || appUpgradeBean.getAndroid().getSilenceFile() == null){
            return;
        }
        if(StringUtils.isEmpty(appUpgradeBean.getAndroid().getSilenceFile().getVersion())){
            return;
        }
        AppUpgradeBean.AndroidBean.SilenceFileBean silenceFileBean = appUpgradeBean.getAndroid().getSilenceFile();
        boolean isNeedUnpatedApk = needUpdateApkByCompileVersion(silenceFileBean.getVersion());
        boolean isSupportGooglePlayUpgrade = EnvSupportManager.isSupportGooglePlayUpgrade();
        // The same store-upgrade rule as the visible APK path applies, so silent downloads are
        // skipped on builds that update through a store.
        if (isNeedUnpatedApk && !isSupportGooglePlayUpgrade) {
            startDownLoadSilenceApk(silenceFileBean);
        }

    }

    /**
     * 开始下载静默版本Apk
     */
    private void startDownLoadSilenceApk(AppUpgradeBean.AndroidBean.SilenceFileBean silenceFileBean) {
        // Turns off notifications for this download and for any later download started by this
        // object.
        isSendNotifition = false;
        // The "Silence" prefix keeps this task separate from the visible APK task, and
        // startDownLoad looks it up by this exact name.
        String apkFileName = "Silence" + Constants.ApkFileName;
        // This local counter is used only by onNetError below; onError counts with the shared
        // errorTetryCount field.
        AtomicInteger errorTetryCount = new AtomicInteger();

        // A null manager means no download can be queued, so the silent update is dropped without
        // a retry.
        this.downLoadManager = DownLoadService.getDownLoadManager();
        if (downLoadManager == null) {
            return;
        }
        // Tasks are grouped under serverVersion, which the preceding version check has just set to
        // the silence version.
        downLoadManager.changeUser(serverVersion);
        downLoadManager.setSupportBreakpoint(true);
        downLoadManager.setCurrentTask(apkFileName);

        // The return value is checked after the listener is attached: -1 stops the service instead
        // of starting the task.
        int result = downLoadManager.addTask(apkFileName, silenceFileBean.getPath(), apkFileName, isSendNotifition);
        downLoadManager.setSingleTaskListener(apkFileName, new DownLoadListener() {
            @Override
            public void onError(SQLDownLoadInfo id) {
                // On error, the task is deleted and, after 2 s, re-added with this same listener
                // and restarted. This repeats while the shared count is below 4, then stops
                // quietly. The count rises inside the delayed block, so a second error within
                // those 2 s still sees the old value.
                try {
                    if (APKUpdateControl.this.errorTetryCount == null)
                        APKUpdateControl.this.errorTetryCount = new AtomicInteger();
                    APKUpdateControl.this.downLoadManager.deleteTask(apkFileName);
                    if (APKUpdateControl.this.errorTetryCount.get() < 4) {
                        ThreadUtils.runOnUiThreadDelayed(() -> {
                            APKUpdateControl.this.downLoadManager.addTask(apkFileName, silenceFileBean.getPath(), apkFileName, APKUpdateControl.this.isSendNotifition);
                            APKUpdateControl.this.downLoadManager.setSingleTaskListener(apkFileName, this);
                            APKUpdateControl.this.downLoadManager.startTask(APKUpdateControl.this.downLoadManager
                                    .getCurrentTask());
                            APKUpdateControl.this.errorTetryCount.getAndIncrement();
                        }, 2000);
                    } else {
                        return;
                    }
                } catch (Exception e) {
                }

            }

            @Override
            public void onSuccess(SQLDownLoadInfo id) {
                // The finished file is not installed here. startDownLoad later finds it through
                // getAttachmentState and installs it when the user accepts the visible update.
                LogUtils.e("静默版本Apk下载完成:" + id.getFilePath());
                AppContext.getInstance().stopService(
                        new Intent(AppContext.getInstance(), DownLoadService.class));
            }

            @Override
            public void onStart(SQLDownLoadInfo id) {
            }

            @Override
            public void onStop(SQLDownLoadInfo id, boolean isConnected) {
            }

            @Override
            public void onProgress(SQLDownLoadInfo id, boolean isSupport) {
            }

            @Override
            public void onNetError(SQLDownLoadInfo id) {
                // A network error resumes the existing task after 5 s rather than re-adding it, up
                // to 4 times, counted by the local counter.
                try {
                    if (errorTetryCount.get() < 4) {
                        ThreadUtils.runOnUiThreadDelayed(() -> {
                            APKUpdateControl.this.downLoadManager.startTask(APKUpdateControl.this.downLoadManager.getCurrentTask());
                            errorTetryCount.getAndIncrement();
                        }, 5000);
                    } else {
                        return;
                    }
                } catch (Exception e) {
                }

            }
        });

        // In this branch the download service is stopped after 2 s and the speed limit is never
        // applied.
        if (result == -1) {
            ThreadUtils.runOnUiThreadDelayed(() -> AppContext.getInstance().stopService(
                    new Intent(AppContext.getInstance(), DownLoadService.class)), 2000);
        } else {
            // The speed limit is set before startTask so it applies from the first request.
            setLimitDownload(silenceFileBean.getLimitDownload(), silenceFileBean.getDownloadSpeed(), silenceFileBean.getPath());
            downLoadManager.startTask(apkFileName);
            LogUtils.e("开始下载静默版本Apk!");
        }
    }


    /**
     * 版本不一致弹出框提示下载
     */
    public void showApkDownloadDialog(Context context, final AppUpgradeBean.AndroidBean.AppFileBean appFileBean, final Handler checkVersionHandler) {

        // The server separates description lines with ';'. For example, "Fix A;Fix B" with
        // serverVersion "2.4.0" becomes "2.4.0", "Fix A", "Fix B" on three lines.
        String updateContent;
        if(appFileBean.getDes()!=null){
            updateContent = appFileBean.getDes().replace(";","\n");
        }else {
            updateContent="";
        }

        String updateTitle = context.getResources().getString(R.string.common_text_app_update);

        if (!TextUtils.isEmpty(serverVersion)){
            updateContent = serverVersion+"\n"+updateContent;
        }

        final ProgressDialogForUpdate updateTipDialog =
                new ProgressDialogForUpdate(context,
                        updateContent, updateTitle, context
                                .getResources().getString(
                                        R.string.common_text_download_now), context
                        .getResources().getString(
                                R.string.common_text_cancel));
        updateTipDialog.showDialog();

        // Forced when the major or minor number is higher, or when the type is force or silence.
        // The cancel button is hidden and back-press and outside taps cannot dismiss the dialog,
        // so the user can only download.
        if (checkAppIsNeedForceDown(appFileBean.getVersion()) ||
                UPDATE_MODE_FORCE.equals(appFileBean.getUpdateType())|| UPDATE_MODE_SILENT.equals(appFileBean.getUpdateType())) {
            updateTipDialog.getDialogBuild().getNegativeButton().setVisibility(View.GONE);
            updateTipDialog.getDialogBuild().getNegativeButton().setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ToastUtil.showToast(R.string.apk_update_control_tip_force_update);
                }
            });
            updateTipDialog.getDialogBuild().getDialog().setCancelable(false);
            updateTipDialog.getDialogBuild().getDialog().setCanceledOnTouchOutside(false);
        }
        // Silence mode presses the download button itself. The click is posted so it runs after
        // the view is laid out, and the dialog stays visible showing progress.
        if (UPDATE_MODE_SILENT.equals(appFileBean.getUpdateType())) {
            updateTipDialog.getPositiveView().post(new Runnable() {
                @Override
                public void run() {
                    updateTipDialog.getPositiveView().performClick();
                }
            });
        }
        updateTipDialog.setOnDiaLogListener(new ProgressDialogForUpdate.OnDialogListener() {

            // The button is disabled and recolored so repeated taps cannot queue a second download
            // while this one runs.
            @Override
            public void dialogPositiveListener(DialogInterface dialog,
                                               int which) {
                // 立即下载
                updateTipDialog.updateProgress(0);
                updateTipDialog.getPositiveView().setClickable(false);
                updateTipDialog.getPositiveView().setTextColor(Color.parseColor("#A5A5A5"));
                //开始后台服务，进入下载队列
                setLimitDownload(appFileBean.getLimitDownload(), appFileBean.getDownloadSpeed(), appFileBean.getPath());
                startDownLoadFile(appFileBean.getPath(), new AppUpdateCallBack() {
                    @Override
                    public void updateProgress(float f) {
                        // Receives 0–100, derived from downApkHandler's arg1.
                        updateTipDialog.updateProgress((int) f);
                    }

                    @Override
                    public void downloadOver(final String msg) {
                        // The dialog is dismissed before the installer is launched on the
                        // downloaded file path. Then MSG_WHAT_START_INSTALL_APP tells the caller.
                        updateTipDialog.dismiss();
                        AppUtils.installApp(msg);

                        if (checkVersionHandler != null) {
                            checkUpdateHandler
                                    .sendEmptyMessage(MSG_WHAT_START_INSTALL_APP);
                        }
                    }

                    @Override
                    public void stop() {
                    }

                    @Override
                    public void error() {
                        // Called before each delayed re-add in the main onError, so the user sees
                        // one network toast per automatic retry.
                        ToastUtil.showToast(R.string.common_text_network_error);
                    }

                    @Override
                    public void showRetry() {
                        // The stall watchdog, error exhaustion and net-error exhaustion can all
                        // reach this. The flag keeps the toast and button changes to one showing
                        // until startDownLoad clears it.
                        if (isShowApkRetry)
                            return;
                        ToastUtil.showToast("下载异常，请重试");
                        // The positive button is re-enabled and relabeled as a retry. The cancel
                        // button reappears even in forced mode, and tapping it leads to the
                        // resource check.
                        updateTipDialog.getPositiveView().setClickable(true);
                        updateTipDialog.getPositiveView().setTextColor(Color.parseColor("#7ECBC3"));
                        updateTipDialog.getPositiveView().setText("重试");
                        updateTipDialog.getDialogBuild().getNegativeButton()
                                .setVisibility(View.VISIBLE);
                        updateTipDialog.getDialogBuild().getNegativeButton()
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        updateTipDialog.dismiss();
                                        cancelApkDownload(checkVersionHandler);
                                    }
                                });
                        isShowApkRetry = true;
                    }

                    @Override
                    public void startDown(float f) {
                    }
                });
            }

            @Override
            public void dialogNegativeListener(DialogInterface dialog,
                                               int which) {
                // Both the cancel button and the cancel event stop the APK download and then move
                // on to the resource check, so declining an update still completes the check.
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
     *  设置限速下载
     */
    private void setLimitDownload(String limitDownload, String downloadSpeed, String downloadPath) {
        // parseInt throws on a null or non-numeric speed; the catch then disables simulation.
        // Example: flag "1" with speed "200" enables a 200 limit for this URL, while flag "0" or
        // speed "0" disables it. The manager is a singleton, so the setting lasts until the next
        // call.
        try {
            this.downloadSpeed = Integer.parseInt(downloadSpeed);
            if (!StringUtils.isEmpty(limitDownload) && limitDownload.equals("1") && this.downloadSpeed > 0) {
                SimulateNetworkManager.getInstance().setSimulationEnable(true);
                SimulateNetworkManager.getInstance().setSimulationRequestSpeed(this.downloadSpeed);
                // The simulation type is passed as the fixed value 300.
                SimulateNetworkManager.getInstance().setSimulationType(300);
                List<String> urlList = new ArrayList<>();
                urlList.add(downloadPath);
                SimulateNetworkManager.getInstance().addUrlList(urlList);
            }else {
                SimulateNetworkManager.getInstance().setSimulationEnable(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            SimulateNetworkManager.getInstance().setSimulationEnable(false);
        }
    }

    /**
     * 取消apk下载并做检查其他更新操作
     */
    private void cancelApkDownload(Handler checkUpdateHandler) {
        // The stop happens first, so the service is shut down before any resource download starts.
        stopDownApkTask();
        checkRESVersion(mContext, checkUpdateHandler);
    }

    /**
     * 判断资源文件的版本是否需要更新
     *
     * @return
     */
    public boolean checkRESVersion(final Context mContext, final Handler checkUpdateHandler) {
        // The context and handler are stored so the resource dialog and callbacks, which read the
        // fields, use these values.
        this.mContext = mContext;
        this.checkUpdateHandler = checkUpdateHandler;
        //提供不检测更新
        if (EnvironmentVariable.getProperty("needCheckResVersion", "true").equals("false")) {
            if(LocalResUpdateManger.checkNeedUpdate()){
                LocalResUpdateManger.updateLocalRes(new LocalResUpdateManger.ResUpdateCallback() {
                    @Override
                    public void updateFinish(boolean isSuccess) {
                        if( checkUpdateHandler!=null&&isSuccess){
                            checkUpdateHandler.sendEmptyMessage(MSG_WHAT_CHECK_FINISHED);
                        }
                    }
                });
            }else {
                if (checkUpdateHandler != null) {
                    checkUpdateHandler.sendEmptyMessage(MSG_WHAT_CHECK_FINISHED);
                }
            }
            // Runs right away, without waiting for the local update callback above.
            checkSilenceApkVersion();
            return false;
        }
        if (appUpgradeBean != null && appUpgradeBean.getAndroid()!=null && appUpgradeBean.getAndroid().getAppResource() != null) {
            boolean hasNewRes = false;
            AppUpgradeBean.AndroidBean.AppResourceBean appResourceBean = appUpgradeBean.getAndroid().getAppResource();
            // Returns true only if the server's resource version needs downloading. Otherwise the
            // check ends at once with MSG_WHAT_CHECK_FINISHED and the silent-APK check.
            hasNewRes = resUpdateManager.checkIsNeedToDown(appResourceBean.getVersion());
            if (hasNewRes) {
                // A "background" update during a silent check runs with no dialog, no loading
                // indicator and no notification, and never sends MSG_WHAT_CHECK_FINISHED. A login
                // check runs without a dialog but shows a loading indicator. Every other case
                // shows the resource dialog.
                if(UPDATE_BACKGROUND.equals(appResourceBean.getUpdateType()) && versionCheckType == AppVersionManager.CHECK_TYPE_SILENT){
                    isSendNotifition = false;
                    updateResWithoutDialog(appResourceBean, false);
                }else if(versionCheckType == AppVersionManager.CHECK_TYPE_LOGIN){
                        updateResWithoutDialog(appResourceBean, true);

                }else{
                    showAppResDownloadDialog(appResourceBean);
                }
            } else {
                if (checkUpdateHandler != null) {
                    checkUpdateHandler.sendEmptyMessage(MSG_WHAT_CHECK_FINISHED);
                }
                checkSilenceApkVersion();
            }
            return hasNewRes;
        } else {
            checkSilenceApkVersion();
            return false;
        }
    }

    /**
     * 静默更新资源
     *
     * @param appResourceBean
     */
    private void updateResWithoutDialog(AppUpgradeBean.AndroidBean.AppResourceBean appResourceBean, final boolean showDialog) {
        // showDialog controls the loading indicator and whether the caller is told about the
        // result; no dialog is shown either way. downloadOver starts unzipping, and the outcome
        // arrives later in unzipOver.
        if (!showDialog) {
            LogUtils.e("资源文件开始从后台下载....");
        }
        // 立即下载
        resUpdateManager.start(appResourceBean.getPath(), new ResUpdateCallBack() {
            @Override
            public void updateProgress(float f) {

            }

            @Override
            public void downloadOver(String msg) {
                if (!showDialog) {
                    LogUtils.e("后台下载资源文件成功");
                }
                resUpdateManager.unzipAndEncryptFile(msg);
            }

            @Override
            public void stop() {
                LoadingDataUtilBlack.dismiss();
            }

            @Override
            public void startDown(float f) {
                if (showDialog) {
                    LoadingDataUtilBlack.show(mContext, R.string.ospmobilelib_tab_res_updating);
                }
            }

            @Override
            public void error() {
                LoadingDataUtilBlack.dismiss();
                // After a failed download with the indicator shown, the check is reported finished
                // only if the resource package directory already exists, so the app keeps its
                // previous resources. Without it, the caller gets nothing.
                if (showDialog && checkUpdateHandler != null && new File(GlobalAppPathManager.PACKAGE_DIR).exists()) {
                    checkUpdateHandler.sendEmptyMessage(MSG_WHAT_CHECK_FINISHED);
                }
            }

            @Override
            public void unzipOver(boolean isSuccess,String unzipFilePath) {
                // Dismissal is posted to the UI thread because it touches the view.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDataUtilBlack.dismiss();
                    }
                });
                if (!showDialog) {
                    LogUtils.e("后台下载资源文件解压结束。。下次启动生效");
                }else{
                    if (checkUpdateHandler != null&&isSuccess) {
                        checkUpdateHandler.sendEmptyMessage(MSG_WHAT_CHECK_FINISHED);
                    }
                }
                // Runs after every unzip, successful or not, so a silent APK check always follows
                // a resource update that got this far.
                checkSilenceApkVersion();
            }


        }, isSendNotifition);
    }

    /**
     * 资源文件不一致弹出框提示下载
     */
    public void showAppResDownloadDialog(final AppUpgradeBean.AndroidBean.AppResourceBean appResourceBean) {
        // The description uses ';' as a line break, as in the APK dialog; an empty or null
        // description leaves the text blank.
        String updateContent = "";
        if (!TextUtils.isEmpty(appResourceBean.getDes())) {
            updateContent = appResourceBean.getDes().replace(";", "\n");
        }
        final ProgressDialogForUpdate updateTipDialog =
                new ProgressDialogForUpdate(mContext,
                        updateContent, mContext.getResources().getString(R.string.apk_update_control_update_source), mContext
                        .getResources().getString(
                                R.string.common_text_download_now), mContext
                        .getResources().getString(
                                R.string.common_text_cancel));
        updateTipDialog.showDialog();

        // "background" also locks the dialog here, since this path is used when the background
        // rule in checkRESVersion did not apply.
        if (UPDATE_MODE_FORCE.equals(appResourceBean.getUpdateType())||UPDATE_MODE_SILENT.equals(appResourceBean.getUpdateType())
                ||UPDATE_BACKGROUND.equals(appResourceBean.getUpdateType())) {
            updateTipDialog.getDialogBuild().getNegativeButton().setVisibility(View.GONE);
            updateTipDialog.getDialogBuild().getDialog().setCancelable(false);
            updateTipDialog.getDialogBuild().getDialog().setCanceledOnTouchOutside(false);
        }
        // Silence mode presses download once the view is ready, as in the APK dialog.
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
            public void dialogPositiveListener(DialogInterface dialog,
                                               int which) {
                // 立即下载
                updateTipDialog.getPositiveView().setClickable(false);
                updateTipDialog.getPositiveView().setTextColor(Color.parseColor("#A5A5A5"));
                resUpdateManager.start(appResourceBean.getPath(), new ResUpdateCallBack() {
                    @Override
                    public void updateProgress(float f) {
                        updateTipDialog.updateProgress((int) f);
                    }

                    @Override
                    public void startDown(float f) {

                    }

                    @Override
                    public void downloadOver(String msg) {
                        // The progress dialog is replaced by a loading indicator while
                        // resUpdateManager unzips; unzipOver removes it.
                        updateTipDialog.dismiss();
                        LoadingDataUtilBlack.show(mContext, ResStringUtil.getString(R.string.common_text_isunziping));
                        resUpdateManager.unzipAndEncryptFile(msg);
                    }

                    @Override
                    public void stop() {

                    }

                    @Override
                    public void error() {
                        // Only the loading indicator is dismissed on a download error; the dialog
                        // stays open.
                        LoadingDataUtilBlack.dismiss();
                        ToastUtils.showShort(R.string.apk_update_control_error);
                    }

                    @Override
                    public void unzipOver(boolean isSuccess,String unzipFilePath) {
                        // The caller is notified only on success. The refresh event and the
                        // silent-APK check happen in every case.
                        if (checkUpdateHandler != null&&isSuccess) {
                            checkUpdateHandler.sendEmptyMessage(MSG_WHAT_CHECK_FINISHED);
                        }
                        //刷新首页
                        EventBus.getDefault().post(new RefreshViewEvent(RefreshViewEvent.VIEW_TABOTTOMACTIVITY));
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadingDataUtilBlack.dismiss();
                            }
                        });
                        checkSilenceApkVersion();
                    }
                },isSendNotifition);
            }

            @Override
            public void dialogNegativeListener(DialogInterface dialog,
                                               int which) {


                // After cancelling, the toast appears and MSG_WHAT_CHECK_FINISHED is withheld when
                // the resource package directory does not exist. When it does exist, the check is
                // reported finished.
                updateTipDialog.dismiss();
                resUpdateManager.stopTask();
                String path = GlobalAppPathManager.PACKAGE_DIR;
                File apkDir = new File(path);
                if (!apkDir.exists()) {
                    Toast.makeText(mContext, R.string.apk_update_control_tip_update_source, Toast.LENGTH_LONG).show();
                } else {
                    if (checkUpdateHandler != null) {
                        checkUpdateHandler.sendEmptyMessage(MSG_WHAT_CHECK_FINISHED);
                    }
                }
                checkSilenceApkVersion();
            }

            @Override
            public void dialogCancelListener() {
                // Same rule as the cancel button but without the toast: finished is reported only
                // when resources already exist on disk.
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
     * 版本号比较，服务端版本大于本地版本时返回true
     *
     * @param version1 本地版本
     * @param version2 服务端版本
     * @return
     */
    public boolean updateApp(String version1, String version2) {

        // Pads the local version with ".0" parts up to the server's length, then compares
        // numerically part by part; the first difference decides. Example: local "2.3", server
        // "2.3.1" becomes "2.3.0", and 1 > 0 gives true. Extra local parts are ignored, so local
        // "2.3.1" against server "2.3" gives false. A non-numeric part is caught and gives false.
        String[] version1Array = version1.split("\\.");
        String[] version2Array = version2.split("\\.");

        if (version1Array.length < version2Array.length) {
            int size = version2Array.length - version1Array.length;
            for (int i = 0; i < size; i++) {
                version1 += ".0";
            }
            version1Array = version1.split("\\.");
        }

        try {
            for (int i = 0; i < version2Array.length; i++) {
                int j = Integer.parseInt(version2Array[i]);// server
                int k = Integer.parseInt(version1Array[i]);// local
                if (j > k) {// 服务端版本大于本地版本
                    return true;
                } else if (j < k) {// 服务端版本小于本地版本
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return false;
    }


    /**
     * 开始下载apk
     *
     * @param apkDownUrl
     */
    private void startDownLoadFile(String apkDownUrl, AppUpdateCallBack appUpdateCallBack) {
        // The URL and callback are kept in fields because the download listeners and
        // downApkHandler read them later. A new call replaces the callback that any pending
        // progress or stall message will reach.
        this.apkDownUrl = apkDownUrl;
        this.appUpdateCallBack = appUpdateCallBack;
        startDownLoad();
    }

    /**
     * 开始下载app新版本
     */
    private void startDownLoad() {
        // This counter is local, so network-error retries start from zero on every call; error
        // retries use the shared field instead.
        AtomicInteger retryCount = new AtomicInteger();
        this.downLoadManager = DownLoadService.getDownLoadManager();
        if (downLoadManager == null) {
            return;
        }
        // Clearing both flags lets a retry tap start a fresh attempt whose failures can show the
        // retry controls again.
        isShowApkRetry = false;
        isPaused = false;
        downLoadManager.changeUser(serverVersion);
        downLoadManager.setSupportBreakpoint(true);
        downLoadManager.setCurrentTask(Constants.ApkFileName);
        //静默更新的Apk若已下载完成，直接使用；未下载完则删除该任务
        int state = downLoadManager.getAttachmentState("Silence" + Constants.ApkFileName,"Silence" + Constants.ApkFileName,null);
        if(state == -1){
            String filePath = FileHelper.getFileDefaultPath() + "/" + "(" +
                    FileHelper.filterIDChars("Silence" + Constants.ApkFileName) + ")"
                    + "Silence" + Constants.ApkFileName;
            appUpdateCallBack.downloadOver(filePath);
            ThreadUtils.runOnUiThreadDelayed(() -> AppContext.getInstance().stopService(
                    new Intent(AppContext.getInstance(), DownLoadService.class)), 2000);
            return;
        }else if(state == 0){
            downLoadManager.deleteTask("Silence" + Constants.ApkFileName);
        }
        // addTask returning -1 is treated like the silent case above: the file at the built path
        // is passed to downloadOver and the service stops after 2 s.
        int result = downLoadManager.addTask(Constants.ApkFileName, apkDownUrl, Constants.ApkFileName, isSendNotifition);

        downLoadManager.setSingleTaskListener(Constants.ApkFileName, new DownLoadListener() {
            @Override
            public void onError(SQLDownLoadInfo id) {
                // Deletes and re-adds the task after 2 s, telling the callback each time, while
                // the shared count is below 4. After that the count resets to 0, the stall
                // watchdog is cancelled and the retry controls are shown. Once retry is showing,
                // errors only delete the task.
                try {
                    if (errorTetryCount == null)
                        errorTetryCount = new AtomicInteger();
                    downLoadManager.deleteTask(Constants.ApkFileName);
                    if(isShowApkRetry)
                        return;
                    if (errorTetryCount.get() < 4) {
                        ThreadUtils.runOnUiThreadDelayed(()->{
                            downLoadManager.addTask(Constants.ApkFileName, apkDownUrl, Constants.ApkFileName, isSendNotifition);
                            downLoadManager.setSingleTaskListener(Constants.ApkFileName, this);
                            downLoadManager.startTask(downLoadManager
                                    .getCurrentTask());
                            appUpdateCallBack.error();
                            errorTetryCount.getAndIncrement();
                        }, 2000);
                    } else {
                        errorTetryCount.set(0);
                        ToastUtils.showShort(R.string.common_text_network_error);
                        downApkHandler.removeMessages(showRetry);
                        appUpdateCallBack.showRetry();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onSuccess(SQLDownLoadInfo id) {
                // The watchdog is cancelled first so a pending stall message cannot show the retry
                // controls after the file has finished.
                downApkHandler.removeMessages(showRetry);
                AppContext.getInstance().stopService(
                        new Intent(AppContext.getInstance(), DownLoadService.class));
                String filePath = FileHelper.getFileDefaultPath() + "/" + "(" +
                        FileHelper.filterIDChars(id.getFileName()) + ")"
                        + id.getFileName();
                appUpdateCallBack.downloadOver(filePath);
            }

            @Override
            public void onStart(SQLDownLoadInfo id) {

            }

            @Override
            public void onStop(SQLDownLoadInfo id, boolean isConnected) {
                appUpdateCallBack.stop();
                downApkHandler.removeMessages(showRetry);
            }

            @Override
            public void onProgress(SQLDownLoadInfo id, boolean isSupport) {
                // Each progress event re-arms a 15-second watchdog; if no further progress
                // arrives, downApkHandler shows retry and stops the task. Example: 3,000,000 of
                // 12,000,000 bytes gives 0.25, sent as arg1 25 with what 0.
                downApkHandler.removeMessages(showRetry);
                downApkHandler.sendEmptyMessageDelayed(showRetry, 15 * 1000);// 超时15秒弹出重试框
                lastProgress = (float) id.getDownloadSize() / id.getFileSize();
                Message msg = new Message();
                msg.arg1 = (int) (100 * lastProgress);
                downApkHandler.sendMessage(msg);
            }

            @Override
            public void onNetError(SQLDownLoadInfo id) {
                try {
                    if(isShowApkRetry)
                        return;
                    // Resumes the same task after 5 s, up to 4 times per startDownLoad call. The
                    // toast appears only when the device reports no connection. After 4 tries,
                    // retry is shown.
                    if (retryCount.get() < 4) {
                        if (!NetworkUtils.isConnected()) {
                            ToastUtil.showToast("网络错误，正在重试下载");
                        }
                        ThreadUtils.runOnUiThreadDelayed(() -> {
                            downLoadManager.startTask(downLoadManager
                                    .getCurrentTask());
                            retryCount.getAndIncrement();
                        }, 5000);
                    } else {
                        ToastUtils.showShort(R.string.common_text_net_not_available);
                        downApkHandler.removeMessages(showRetry);
                        appUpdateCallBack.showRetry();
                    }
                } catch (Exception e) {
                }
            }
        });
        if (result == -1) {
            String filePath = FileHelper.getFileDefaultPath() + "/" + "(" + FileHelper.filterIDChars(Constants.ApkFileName) + ")" + Constants.ApkFileName;
            appUpdateCallBack.downloadOver(filePath);
            ThreadUtils.runOnUiThreadDelayed(() -> AppContext.getInstance().stopService(
                    new Intent(AppContext.getInstance(), DownLoadService.class)), 2000);
        } else {
            downLoadManager.startTask(Constants.ApkFileName);
        }
    }


    /**
     * Stops only the visible APK task; a silent task keeps its state. The download service is
     * stopped in either case.
     */
    public void stopDownApkTask() {
        if (downLoadManager != null) {
            downLoadManager.stopTask(Constants.ApkFileName);
        }
        isPaused = true;
        AppContext.getInstance().stopService(
                new Intent(AppContext.getInstance(), DownLoadService.class));
    }

    /**
     * Bound to the main looper, so the callbacks it invokes run on the UI thread even when
     * download events come from elsewhere.
     */
    private Handler downApkHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The stall message both shows retry and stops the task, so the user restarts it with
            // the retry button.
            if (msg.what == showRetry) {
                appUpdateCallBack.showRetry();
                    downLoadManager.stopTask(Constants.ApkFileName);
            } else {
                appUpdateCallBack.updateProgress(msg.arg1);
            }
        }
    };


    /**
     * 判断是否已安装指定包名的应用
     */
    public static boolean isAvilible(Context context, String packageName){
        // A lookup that throws NameNotFoundException means the package is not installed, so false
        // is returned.
        final PackageManager packageManager = context.getPackageManager();//获取packagemanager
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void jumpToMarket(Context context) {
        String pkName = context.getPackageName();
        // Opens the store page for this app's own package through a market: URI. NEW_TASK is set
        // because the context may not be an Activity. Without a matching store activity,
        // startActivity throws ActivityNotFoundException.
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkName));
        marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(marketIntent);
    }

}
