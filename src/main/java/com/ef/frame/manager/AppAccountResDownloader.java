/*
 * Checks, downloads and installs the resource zip of one app account, and keeps per-account update
 * flags. The constructor either asks the server for the package URL (login type "0") or builds a
 * fixed zip URL from environment properties. checkAppAccountResVersion fills downloadResURL and
 * appAccountNote from the server reply. downloadResource shows an update dialog, downloads the zip
 * through PublicAccoutDown, deletes the old account root and unzips into the apps path, then calls
 * the listener through the main handler. The static helpers read and write a JSON value stored
 * under the account's unique tag, whose "version" and "isUpdate" keys hold the installed version
 * and a pending-update flag.
 */
package com.ef.frame.manager;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.ef.frame.activity.EFAppAccountMainActivity;
import com.ef.frame.utils.EFAppAccountUtils;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.thirdpartycomps.R;
import com.ef.utils.ProgressDialogForUpdate;
import com.ef.utils.PublicAccoutDown;
import com.ef.utils.PublicAccoutDownInterface;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.AppContext;
import com.jaltatec.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用号资源下载更新管理器，该类管理应用号资源的检查更新，下载，下载之后的解压加密等之后的一系列操作，
 * 负责各个环节的连贯及状态回调
 */
public class AppAccountResDownloader {
    /**
     * Id of the app account; used in the default zip name, in the version-check request and as the
     * key for the stored version JSON.
     */
    private int appAccountID;
    /**
     * Zip URL to download. For login types other than "0" the constructor builds it; for "0" it is
     * null until the server reply sets it from android.path, which gives an empty string when that
     * path is absent.
     */
    private String downloadResURL;
    private Activity activity;
    /**
     * Spinner shown while the downloaded zip is unzipped; it is created in downloadOver and
     * dismissed in unZIPOVER, so it is only non-null after a download has finished.
     */
    private ProgressDialog progressDialog;
    //下载之前显示的应用号main中的信息
    private String appAccountNote = "-界面设计优化\n" +
            "-页面动态加载\n" +
            "-数据实时变化";
    /**
     * Handler bound to the looper of the constructing thread; message 0, sent from unZIPOVER,
     * calls the listener stored by downloadResource, so downloadResource must run before any
     * download completes.
     */
    private Handler myHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==0){
                downloadAppAccountResourceListener.onResourceDownloadSuccess();
            }
        }
    };
    /**
     * Set by downloadResource and read by myHandler; only one listener is kept, so a later
     * downloadResource call replaces the earlier one.
     */
    private DownloadAppAccountResourceListener downloadAppAccountResourceListener;

    public AppAccountResDownloader(Activity activity, int appAccountID) {
        this.appAccountID = appAccountID;
        this.activity = activity;
        String loginType = EnvironmentVariable.getProperty("LoginType");
        if (loginType != null && loginType.equals("0")) {
            checkAppAccountResVersion(false,null);
        } else {
            downloadResURL = EnvironmentVariable.getProperty("DefaultServerHttpType") + "://" + EnvironmentVariable.getProperty("DefaultServerAddress") + ":" + EnvironmentVariable.getProperty("DefaultServerPort") + "/" +
                    EnvironmentVariable.getProperty("DefaultServerPath") + "/APPS/" + EnvironmentVariable.getProperty("APPID") + "/Android/" + appAccountID + ".zip";
        }
    }

    /**
     * 检查应用号资源版本
     * @param isShowDialog 是否显示检查中的对话框
     * @param checkResVerionListener 版本检查结果回调
     */
    public void checkAppAccountResVersion(boolean isShowDialog, final CheckResVerionListener checkResVerionListener) {
        // The dialog is always created so the callback can dismiss it, but it is only shown when
        // isShowDialog is true.
        final ProgressDialog checkingDialog = new ProgressDialog(activity);
        checkingDialog.setMessage(ResStringUtil.getString(R.string.common_text_checking));
        checkingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);//设置进度条的形式为转圈
        if(isShowDialog){
            checkingDialog.show();
        }
        // Asynchronous request. Flag 0 is a reply to parse. Flag 1 is a network failure that
        // reports a null version and shows a toast. Flag 2 only reports a null version. Any other
        // flag does nothing.
        AppAccountGetHttpUtil.publicUpgradeByRestFul(activity, "" + appAccountID,
                new AppAccountRequestHttpDataUtil.PublicUpgradeByRestFulCallBack() {
                    @Override
                    public void upgradeResponse(int flag, String response) {
                        // Errors from dismissing are caught and printed so that the reply is still
                        // handled.
                        try {
                            if (checkingDialog.isShowing()) {
                                checkingDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (flag == 0) {
                            try {
                                JSONObject resultObject = new JSONObject(response);
                                // A missing result key throws and lands in the catch below, so the
                                // listener gets a null version just as for malformed JSON.
                                if (resultObject.getString("result").equals("success")) {
                                    String publicUpgradeJson = resultObject.getString("publicUpgrade");
                                    JSONObject object = new JSONObject(publicUpgradeJson);
                                    // No android entry means the listener gets an empty version
                                    // together with the current downloadResURL, which stays
                                    // unchanged.
                                    if (!object.has("android")) {
                                        if (null != checkResVerionListener)
                                            checkResVerionListener.onResultVersion("",downloadResURL);
                                        return;
                                    }
                                    JSONObject jsonObject = object.getJSONObject("android");
                                    String version = jsonObject.getString("version");
                                    // A missing path sets an empty URL, which the download button
                                    // later rejects with a toast.
                                    downloadResURL = jsonObject.optString("path","");
                                    // An empty version shows only a toast and never calls the
                                    // listener, so updateResource starts no download in this case.
                                    if (version == null || "".equals(version)) {
                                        ToastUtil.showToast(activity, R.string.common_text_app_is_newest);
                                    } else {
                                        // The server description replaces the note shown in the
                                        // update dialog; a fixed fallback text is used when des is
                                        // absent.
                                        appAccountNote = jsonObject.optString("des", "应用号资源更新");
                                        if (null != checkResVerionListener)
                                            checkResVerionListener.onResultVersion(version,downloadResURL);
                                        getLocalVersion(appAccountID);
                                    }
                                } else {
                                    ToastUtil.showToast(activity, "无法找到该应用号的信息，请联系管理员。");
                                }

                            } catch (Exception e) {
                                // Any JSON error reports a null version, which updateResource
                                // treats as nothing to download.
                                e.printStackTrace();
                                if (null != checkResVerionListener)
                                    checkResVerionListener.onResultVersion(null,downloadResURL);
                            }
                        } else if (flag == 1) {
                            if (null != checkResVerionListener)
                                checkResVerionListener.onResultVersion(null,downloadResURL);
                            ToastUtil.showToast(activity, "网络原因获取登录信息失败！");
                        } else if (flag == 2) {
                            if (null != checkResVerionListener)
                                checkResVerionListener.onResultVersion(null,downloadResURL);
                        }

                    }

                });
    }

    /**
     * Compares the first three dot-separated parts in order and returns true only when the server
     * part is numerically larger at the first part that differs; e.g. 1.10.0 against 1.9.5 differs
     * at the second part, 10 > 9, so the result is true. Equal first three parts give false. Both
     * strings need at least three numeric parts.
     */
    private boolean compareVersion(String serviceVersion, String localVersion) {
        String[] serviceArray = serviceVersion.split("\\.");
        String[] localArray = localVersion.split("\\.");
        if (!serviceArray[0].equals(localArray[0])) {
            if (Integer.parseInt(serviceArray[0]) > Integer.parseInt(localArray[0])) {
                return true;
            } else {
                return false;
            }
        }
        if (!serviceArray[1].equals(localArray[1])) {
            if (Integer.parseInt(serviceArray[1]) > Integer.parseInt(localArray[1])) {
                return true;
            } else {
                return false;
            }
        }
        if (!serviceArray[2].equals(localArray[2])) {

            if (Integer.parseInt(serviceArray[2]) > Integer.parseInt(localArray[2])) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * 下载应用号资源，下载加密解压完成之后可以检验信息
     * @param downloadAppAccountResourceListenerParam 应用号资源解压缩完成后的回调监听
     */
    public void downloadResource(DownloadAppAccountResourceListener downloadAppAccountResourceListenerParam) {
        // The listener is stored first because the success message reaches it only through this
        // field.
        downloadAppAccountResourceListener =downloadAppAccountResourceListenerParam;
        final PublicAccoutDown publicAccountDown = new PublicAccoutDown(activity);
        // The dialog text is appAccountNote, so a version check that finished earlier decides what
        // is shown.
        final ProgressDialogForUpdate progressDialogForUpdate = new ProgressDialogForUpdate(activity,
                appAccountNote,
                "应用号资源文件升级",
                ResStringUtil.getString(R.string.common_text_download_now),
                AppContext.getInstance().getResources().getString(R.string.common_text_cancel));
        progressDialogForUpdate.showDialog();
        progressDialogForUpdate.setOnDiaLogListener(new ProgressDialogForUpdate.OnDialogListener() {

            @Override
            public void dialogPositiveListener(DialogInterface dialog, int which) {
                // The URL is checked at click time rather than when the dialog opens, because an
                // asynchronous check may still be filling it in.
                if(downloadResURL==null||downloadResURL.isEmpty()){
                    ToastUtil.showToast(activity,"该应用号无需下载资源文件");
                    progressDialogForUpdate.dismiss();
                    return;
                }
                //下载开始后修改为不可点模式，防止重复触发
                progressDialogForUpdate.getPositiveView().setClickable(false);
                progressDialogForUpdate.getPositiveView().setTextColor(Color.parseColor("#A5A5A5"));
                publicAccountDown.start(downloadResURL, new PublicAccoutDownInterface() {
                    @Override
                    public void updateProgress(float progress) {
                        // Float progress is truncated to an int for the dialog, e.g. 42.9 shows as
                        // 42.
                        progressDialogForUpdate.updateProgress((int) progress);
                    }

                    @Override
                    public void stop() {

                    }

                    @Override
                    public void downloadOver(final String path) {
                        progressDialogForUpdate.dismiss();
                        // The previous resource root of this account is removed before unzipping,
                        // so files from the old version are not left next to the new ones.
                        EFAppAccountUtils.deleteAppAccountRoot(appAccountID);
                        progressDialog = new ProgressDialog(activity);
                        progressDialog.setMessage("正在解压...");
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        progressDialog.show();
                        // The unzip target is named after the last URL segment, e.g.
                        // .../Android/12.zip becomes 12.zip under the apps path.
                        String zipName=downloadResURL.substring(downloadResURL.lastIndexOf("/")+1);
                        publicAccountDown.unzipAndEncryptFile(path, EFAppAccountUtils.getAppAccountAppsPath()
                                +"/"+zipName);
                    }

                    @Override
                    public void error() {
                        // Only a toast is shown here; the dialog stays open and the download
                        // button stays disabled.
                        Toast.makeText(activity, "下载应用号资源失败,自动重试。", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void startDown(float progress) {

                    }

                    @Override
                    public void unZIPOVER() {
                        progressDialog.dismiss();
                        System.out.println("-------------下载并解压完成-----------------");
                        // Success is routed through myHandler instead of calling the listener
                        // directly, so the listener runs on the handler's thread.
                        myHandler.sendEmptyMessage(0);
                    }
                });
            }

            @Override
            public void dialogNegativeListener(DialogInterface dialog, int which) {
                // Both the cancel button and a back-key cancel stop the task; only the button also
                // dismisses the dialog itself.
                publicAccountDown.stopTask();
                progressDialogForUpdate.dismiss();
            }

            @Override
            public void dialogCancelListener() {
                //back取消时同样停止下载
                publicAccountDown.stopTask();
            }
        });
    }

    /**
     * 获取需要下载更新的应用号资源文件的路径
     * @return 应用号资源文件路径
     */
    public String getDownloadResURL() {
        return downloadResURL;
    }

    /**
     * For LoginType "0" it checks with a visible spinner, then downloads only when the server
     * version is non-null, a local version exists and the two differ. Other login types download
     * at once from the URL built in the constructor.
     */
    public void updateResource() {
        String loginType = EnvironmentVariable.getProperty("LoginType");
        if (loginType != null && loginType.equals("0")) {
            checkAppAccountResVersion(true, new CheckResVerionListener() {
                @Override
                public void onResultVersion(String version,String url) {
                    // Only inequality is tested, not order, so a server version lower than the
                    // local one also starts a download.
                    String localVersion = getLocalVersion(appAccountID);
                    if (version != null && localVersion != null && !localVersion.equals(version)) {
                        startDown();
                    }
                }
            });
        } else {
            startDown();
        }
    }

    /**
     * 下载应用号资源、自动重新加载
     */
    private void startDown() {
        downloadResource(new DownloadAppAccountResourceListener() {
            @Override
            public void onResourceDownloadSuccess() {
                // The flag is cleared for the id from EFAppAccountUtils.getAppAccountID(), not
                // from this instance's appAccountID field.
                markUpdateOver(EFAppAccountUtils.getAppAccountID());
                sendBroadcast();
                //重新刷新本页面,这中方式是刷新该页面
                activity.finish();
                if(activity instanceof EFAppAccountMainActivity){//main界面需要清除数据,用于接收新数据
                    EFAppAccountMainActivity.clearData();
                }
                // The page is reloaded by finishing the activity and starting a new instance of
                // the same class with the original id and nickName extras; a missing id becomes 0.
                Intent intent=new Intent(activity,activity.getClass());
                intent.putExtra("id",activity.getIntent().getIntExtra("id",0));
                intent.putExtra("nickName",activity.getIntent().getStringExtra("nickName"));
                activity.startActivity(intent);
                Log.i("","");
            }
        });
    }

    /**
     * Broadcasts action com.ef.updateres with type appaccountres, this account's id and num "0",
     * so receivers can react to the finished update.
     */
    public void sendBroadcast(){
        Intent intent = new Intent();
        intent.putExtra("num", "" + 0);
        intent.putExtra("id", appAccountID);
        intent.setAction("com.ef.updateres");
        intent.putExtra("type", "appaccountres");
        activity.sendBroadcast(intent);
    }
    /**
     * 获取本地应用号资源版本
     * @return 应用号资源文件版本
     */
    public static String getLocalVersion(int appID){
        // Returns null when nothing is stored under the account's unique tag or when the stored
        // JSON has no version.
        String version=EnvironmentVariable.getProperty(EFAppAccountUtils.getAppAccountUniqueTag(appID));
        return getVersion(version);
    }
    /**
     * 获取应用号消息中的资源版本
     * @return 应用号资源文件版本
     */
    public static String getStructVersion(IMStruct002 struct){
        String version=struct.getMessage();
        return getVersion(version);
    }
    /**
     * Parses the string as JSON and returns its version field. Null input returns null; malformed
     * JSON or a missing version key is printed and also gives null.
     */
    private static String getVersion( String version) {
        if(version==null)
            return null;
        JSONObject object= null;
        String localVersion=null;
        try {
            object = new JSONObject(version);
            localVersion = object.getString("version");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return localVersion;
    }

    /**
     * 收到服务器应用号消息后判断是否应该更新本地资源
     *
     * @param struct 应用号消息
     * @return true：需要更新应用号资源
     */
    public static boolean isNeedUpdate(IMStruct002 struct){
        // The sender id of the message is the app account id whose stored version is compared.
        String localVersion=AppAccountResDownloader.getLocalVersion(struct.getFromUserId());
        String structVersion=AppAccountResDownloader.getStructVersion(struct);
        // Any non-null message version that differs from the local one counts as new, including
        // when no local version exists. The message JSON with isUpdate added then replaces the
        // stored value, so the stored version already equals the message version before any
        // download happens.
        if(structVersion!=null&&!structVersion.equals(localVersion)){
            //收到新版本之后将  isUpdate设置为true，表示需要更新应用号资源
            try {
                JSONObject object= new JSONObject(struct.getMessage());
                object.put("isUpdate", true);
                EnvironmentVariable.setProperty(EFAppAccountUtils.getAppAccountUniqueTag(struct.getFromUserId()),object.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // True is returned even when the value could not be stored because of a JSON error.
            return true;
        }else {
            return false;
        }
    }
    /**
     * 判断应用号资源文件是否需要更新
     *
     * @return 返回值表示是否收到过新版本通知
     */
    public static boolean isNeedUpdate(int appID){
        String version=EnvironmentVariable.getProperty(EFAppAccountUtils.getAppAccountUniqueTag(appID));
        if(version==null)
            return false;
        JSONObject object= null;
        boolean isNeedUpdate=false;
        try {
            object = new JSONObject(version);
            // getBoolean throws on a missing or non-boolean isUpdate; the exception is caught and
            // the result stays false.
            isNeedUpdate = object.getBoolean("isUpdate");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return isNeedUpdate;
    }

    /**
     * 完成资源更新后将isUpdate 标记为false
     * @param appID 应用号id
     */
    public static void markUpdateOver(int appID){
        // Rewrites the stored JSON with isUpdate set to false and keeps its other keys such as
        // version. Does nothing when no value is stored, and leaves the value unchanged on a JSON
        // error.
        String version=EnvironmentVariable.getProperty(EFAppAccountUtils.getAppAccountUniqueTag(appID));
        if(version==null)
            return ;
        JSONObject object= null;
        try {
            object = new JSONObject(version);
            object.put("isUpdate", false);
            EnvironmentVariable.setProperty(EFAppAccountUtils.getAppAccountUniqueTag(appID),object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 应用号资源下载回调
     */
    public interface DownloadAppAccountResourceListener {
        /**
         * 下载成功接口
         */
        void onResourceDownloadSuccess();
    }

    /**
     * 获取需要更新的版本之后的回调
     */
    public interface CheckResVerionListener{
        /**
         *
         * @param version 应用号资源版本
         * @param url 应用号资源下载路径
         */
        void onResultVersion(String version,String url);
    }
}
