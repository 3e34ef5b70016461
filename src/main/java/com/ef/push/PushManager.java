/*
 * Starts vendor push services and turns each token they yield into a sticky PushTokenEvent on the
 * default EventBus. initPush first creates the notification channels, then starts at most one SDK:
 * the first one MobilePushUtils reports as supported, in the order Huawei, Xiaomi, OPPO, vivo,
 * Honor, Google. initPushTokenAndConnect does the OPPO permission request and the Honor token
 * fetch that initPush leaves out, so it belongs after initPush. Sticky posting keeps the latest
 * token for subscribers that register later.
 */
package com.ef.push;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.ef.mobile.event.PushTokenEvent;
import com.ef.util.MobilePushUtils;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.AppContext;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.hihonor.push.sdk.HonorPushCallback;
import com.hihonor.push.sdk.HonorPushClient;
import com.huawei.agconnect.AGConnectInstance;
import com.huawei.agconnect.AGConnectOptionsBuilder;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.push.HmsMessaging;
import com.pf.utilcode.util.AppUtils;
import com.pf.utilcode.util.DeviceUtils;
import com.pf.utilcode.util.LogUtils;
import com.utilcode.util.ThreadManager;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.vivo.push.util.VivoPushException;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 推送连接初始化管理
 */

public class PushManager {
    /**
     * Handed to every SDK call, which read the package name, assets and system services from it.
     */
    private Context mContext;
    private static final String TAG = "PushManager";

    public PushManager(Context context) {
        mContext = context;
    }

    public void initPush() {
        // Android O 之后必须添加通知栏，即使没用推送也是要添加的
        createPushNotificationChannel(mContext);
        // The branches are exclusive, so at most one SDK starts; isSupportPush is checked in each,
        // so when it is false nothing after the channel setup runs. Example: a device reported as
        // supporting both Xiaomi and Google push gets only Xiaomi.
        if (MobilePushUtils.isSupportPush() && MobilePushUtils.isSupportHuaWeiPush()) {
            initHuaWeiPush();
        } else if (MobilePushUtils.isSupportPush() && MobilePushUtils.isSupportXiaoMiPush()) {
            initXiaoMiPush();
        } else if (MobilePushUtils.isSupportPush() && MobilePushUtils.isSupportOppoPush()) {
            initOppoPush();
        } else if (MobilePushUtils.isSupportPush() && MobilePushUtils.isSupportVivoPush()) {
            initVivoPush();
        } else if (MobilePushUtils.isSupportPush() && MobilePushUtils.isSupportHonorPush()) {
            initHonorPush();
        } else if (MobilePushUtils.isSupportPush() && MobilePushUtils.isSupportGooglePush(mContext)) {
            //Fcm
            initFCM();
        }
    }

    /**
     * 初始化firebase
     */
    private void initFCM() {
        // Only initializes the default Firebase app; no token is requested on this path.
        FirebaseApp.initializeApp(mContext);
    }

    public void initHuaWeiPush() {
        // Loads the AppGallery Connect config from assets before any HMS call; if the file is
        // missing, the IOException is logged and the token fetch and turnOnPush below still run.
        try {
            //初始化华为连接
            AGConnectOptionsBuilder builder = new AGConnectOptionsBuilder();
            builder.setInputStream(mContext.getAssets().open("agconnect-services.json"));
            AGConnectInstance.initialize(mContext, builder);
        } catch (IOException e) {
            e.printStackTrace();
            LogUtils.e(TAG, "华为推送：未找到assets目录下的agconnect-services.json文件");
        }

        /**
         * 华为推送，获取token
         */
        ThreadManager.getThreadPool().execute(new Runnable() {

            @Override
            public void run() {
                // getToken blocks while it contacts the service, so it runs on a pool thread
                // instead of the caller's thread.
                try {
                    String appId = AppUtils.getAppPackageName();

                    String token = HmsInstanceId.getInstance(mContext).getToken(appId, "HCM");

                    // An empty token is dropped without an event; exceptions from getToken are
                    // caught below and only logged.
                    if (!TextUtils.isEmpty(token)) {
                        Log.e(TAG, "华为getToken:" + token);
                        try {
                            PushTokenEvent pushTokenEvent = new PushTokenEvent(token);
                            // Sticky posting keeps this token on the bus, so a subscriber
                            // registered after it arrives still receives it.
                            EventBus.getDefault().postSticky(pushTokenEvent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "getHWPush failed.", e);
                }

            }

        });

        //打开华为推送连接
        HmsMessaging.getInstance(mContext).turnOnPush()
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        // Only logs the outcome; a failed turnOnPush does not stop the token
                        // request started above.
                        if (task.isSuccessful()) {
                            Log.i(TAG, "华为推送开启成功");
                        } else {
                            Log.e(TAG, "华为推送开启失败: ret=" + task.getException().getMessage());
                        }
                    }
                });

    }

    public void initXiaoMiPush() {
        // Registration runs only in the main process (see shouldInit); the app ID and key come
        // from EnvironmentVariable properties.
        if (shouldInit()) {
            String miAppId = EnvironmentVariable.getProperty("xiaoMiPushAppId");
            String miAppKey = EnvironmentVariable.getProperty("xiaoMiPushAppKey");
            MiPushClient.registerPush(mContext, miAppId, miAppKey);
        }


        //打开Log
        LoggerInterface newLogger = new LoggerInterface() {

            @Override
            public void setTag(String tag) {
                // ignore
            }

            @Override
            public void log(String content, Throwable t) {
                Log.d(TAG, content, t);
            }

            @Override
            public void log(String content) {
                Log.d(TAG, content);
            }
        };
        // Routes Xiaomi SDK logging to Logcat under this class's tag; unlike registration, this is
        // set in every process that calls the method.
        Logger.setLogger(mContext, newLogger);
    }

    private void initOppoPush() {
        HeytapPushManager.init(mContext, true);

        // Init runs first; if the device then reports no OPPO push support, registration is
        // skipped.
        if (!HeytapPushManager.isSupportPush(mContext)) {
            Log.e(TAG, "不支持oppo推送");
            return;
        }
        // Registers with the key and secret from EnvironmentVariable; the register ID arrives
        // asynchronously in onRegister.
        HeytapPushManager.register(mContext, EnvironmentVariable.getProperty("oppoPushAppKey"), EnvironmentVariable.getProperty("oppoPushAppSecret"), new ICallBackResultService() {
            @Override
            public void onRegister(int responseCode, String registerID) {
                // A response code of 0 is treated as success, and the registerID is posted as the
                // push token.
                if (responseCode == 0) {
                    LogUtils.e("oppo push注册成功", "pushtoken:" + registerID);
                    try {
                        PushTokenEvent pushTokenEvent = new PushTokenEvent(registerID);
                        EventBus.getDefault().postSticky(pushTokenEvent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    LogUtils.e("注册失败", "code=" + responseCode + ",msg=" + registerID);
                    // On a non-zero code it logs the code and calls getRegister to ask the SDK for
                    // the registration again; no event is posted.
                    HeytapPushManager.getRegister();
                }
            }

            @Override
            public void onUnRegister(int responseCode) {
                if (responseCode == 0) {
                    LogUtils.e("注销成功", "code=" + responseCode);
                } else {
                    LogUtils.e("注销失败", "code=" + responseCode);
                }
            }

            // The status callbacks are left empty; only registration, unregistration and errors
            // are logged.
            @Override
            public void onGetPushStatus(int responseCode, int status) {
            }

            @Override
            public void onGetNotificationStatus(int responseCode, int status) {
            }

            @Override
            public void onError(int responseCode, String message) {
                LogUtils.e("oppo#onError: ", message);
            }

            @Override
            public void onSetPushTime(int i, String s) {

            }
        });
    }

    private void initVivoPush() {
        // Returns at once when the vivo SDK reports no support, so nothing is initialized or
        // turned on.
        if (!PushClient.getInstance(mContext).isSupport()) {
            return;
        }

        try {
            // A VivoPushException from initialize is only printed; turnOnPush is still attempted.
            PushClient.getInstance(mContext).initialize();
        } catch (VivoPushException e) {
            e.printStackTrace();
        }

        PushClient.getInstance(mContext).turnOnPush(new IPushActionListener() {
            @Override
            public void onStateChanged(int state) {
                // State 0 is treated as success; the regId is then read from the client and posted
                // as the token. VivoMessageReceiver.onReceiveRegId posts the same kind of event
                // when the SDK delivers an ID.
                if (state == 0) {
                    Log.i(TAG, "Vivo推送开关打开成功");
                    String regId = PushClient.getInstance(mContext).getRegId();
                    try {
                        PushTokenEvent pushTokenEvent = new PushTokenEvent(regId);
                        EventBus.getDefault().postSticky(pushTokenEvent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    Log.e(TAG, "Vivo推送开关打开失败");
                }
            }
        });
    }

    public void initHonorPush() {
        // Only initializes the Honor client; the token is fetched later by
        // initPushTokenAndConnect.
        HonorPushClient.getInstance().init(mContext, true);
    }

    public void initPushTokenAndConnect() {
        // The two checks are independent ifs, so both can run; for OPPO it also requires the
        // Heytap SDK to report support before asking for notification permission.
        if (MobilePushUtils.isSupportPush() && MobilePushUtils.isSupportOppoPush() && HeytapPushManager.isSupportPush(mContext)) {
            HeytapPushManager.requestNotificationPermission();
        }
        //荣耀推送
        if (MobilePushUtils.isSupportPush() && MobilePushUtils.isSupportHonorPush()) {
            HonorPushClient.getInstance().getPushToken(new HonorPushCallback<String>() {
                @Override
                public void onSuccess(String token) {
                    Log.d(TAG, "onNewToken 荣耀pushtoken为:" + token);
                    // Only a non-empty token is posted; an empty one is logged and dropped.
                    if (!TextUtils.isEmpty(token)) {
                        try {
                            PushTokenEvent pushTokenEvent = new PushTokenEvent(token);
                            EventBus.getDefault().postSticky(pushTokenEvent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Log.e(TAG, "onNewToken获取荣耀pushtoken失败，空");

                    }
                }

                @Override
                public void onFailure(int errorCode, String errorString) {
                    LogUtils.e("荣耀推送获取token失败" + errorCode + errorString);
                    // Error code 8001000 is logged with manufacturer and model as an unsupported
                    // device; other codes get only the first log line.
                    if (8001000 == errorCode) {
                        LogUtils.e("设备不支持荣耀推送" + DeviceUtils.getManufacturer() + DeviceUtils.getModel());
                    }
                }
            });
        }
    }

    /**
     * google fcm 获取push token
     */
    private void getFCMPushToken() {
        //暂时仅支持google fcm推送
        if (MobilePushUtils.isSupportPush() && MobilePushUtils.isSupportGooglePush(mContext)) {
            // Before fetching, a non-empty stored pushToken is copied to lastpushToken; this
            // method itself never writes pushToken.
            if (!TextUtils.isEmpty(EnvironmentVariable.getProperty("pushToken", ""))) {
                EnvironmentVariable.setProperty("lastpushToken", EnvironmentVariable.getProperty("pushToken", ""));
            }
            try {
                FirebaseMessaging.getInstance().getToken()
                        .addOnCompleteListener(new com.google.android.gms.tasks.OnCompleteListener<String>() {
                            @Override
                            public void onComplete(com.google.android.gms.tasks.Task<String> task) {
                                // On failure only a warning is logged and no event is posted, so
                                // subscribers keep any sticky token they already had.
                                if (!task.isSuccessful()) {
                                    Log.w(TAG, "Fetching FCM registration token failed", task.getException());
                                    return;
                                }
                                // Get new FCM registration token
                                String token = task.getResult();
                                Log.d(TAG, "getFCMPushToken:" + token);
                                try {
                                    PushTokenEvent pushTokenEvent = new PushTokenEvent(token);
                                    EventBus.getDefault().postSticky(pushTokenEvent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });

            } catch (Exception e) {
                // Exceptions thrown synchronously, such as FirebaseMessaging.getInstance failing
                // when no Firebase app is initialized, are only printed.
                e.printStackTrace();
            }

        }

    }

    private boolean shouldInit() {
        // Decides whether this code runs in the app's main process: it scans the running processes
        // for the entry with this pid and checks that its name equals the package name.
        ActivityManager am = ((ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = mContext.getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            // Example: a secondary process named as the package plus ":push" has this pid but a
            // different name, so the method returns false there.
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    public void clearPushNotification() {
        // isSupportPush is not checked here; Xiaomi wins when both are reported, and the OPPO
        // branch also needs the Heytap SDK's own support check, made against the context from
        // AppContext.
        if (MobilePushUtils.isSupportXiaoMiPush()) {
            MiPushClient.clearNotification(mContext);
        } else if (MobilePushUtils.isSupportOppoPush() && HeytapPushManager.isSupportPush(AppContext.getInstance())) {
            HeytapPushManager.clearNotifications();
        }
    }

    /**
     * 创建推送通知栏
     */
    public static void createPushNotificationChannel(Context context) {
        try {
            // NotificationChannel exists only from Android 8.0 (API 26), so older versions return
            // without creating anything.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return;
            }
            String channelId_oppoPush = "channelId_oppoPush";    //oppo推送通知
            String channelName_oppoPush = "OPPO Push";
            // Both channel objects are built up front with high importance; the OPPO one is
            // registered only when OPPO push is supported, the system-notice one always.
            NotificationChannel channel_oppoPush = new NotificationChannel(channelId_oppoPush, channelName_oppoPush, NotificationManager.IMPORTANCE_HIGH);


            String channelId_osp_system = "channel_osp_system_push";    //oppo系统公告通知
            String channelName_osp_system = "后台推送";
            NotificationChannel channel_osp_system = new NotificationChannel(channelId_osp_system, channelName_osp_system, NotificationManager.IMPORTANCE_HIGH);

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            //创建通知栏
            // 这个 包含OPPO Push
            if (MobilePushUtils.isSupportOppoPush()) {
                notificationManager.createNotificationChannel(channel_oppoPush);
            } else {
                Log.e(TAG, "不支持oppo推送");
            }
            // 这个 包含OPPO通知公告
            notificationManager.createNotificationChannel(channel_osp_system);
        } catch (Exception e) {
            // Any failure in channel setup is printed and swallowed, so initPush still goes on to
            // the vendor branch.
            e.printStackTrace();
        }
    }
}
