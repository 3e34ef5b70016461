/*
 * Picks one phone-maker push service for the device, starts it, and passes the resulting push
 * token to the rest of the app as a sticky PushTokenEvent on the default EventBus. initPush first
 * creates a notification channel, then walks a fixed order (Huawei, Xiaomi, OPPO, vivo, Honor) and
 * starts only the first service MobilePushUtils reports as supported. Tokens arrive
 * asynchronously: Huawei fetches on a pool thread, and OPPO, vivo and Honor use SDK callbacks. The
 * Xiaomi path registers but posts no event. All methods share the stored Context.
 * initPushTokenAndConnect and clearPushNotification are separate entry points that redo their own
 * support checks.
 */
package com.jaltatec.activity;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.ef.mobile.event.PushTokenEvent;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.AppContext;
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

public class PushManager {

    private static final String TAG = "PushManager";
    /**
     * Used by every SDK call and system-service lookup, and held for the life of this object.
     */
    private Context mContext;

    public PushManager(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 初始化推送
     */
    public void initPush() {
        // Runs before the vendor checks. createPushNotificationChannel returns early below Android
        // O and swallows its own errors, so it never stops push initialization.
        createPushNotificationChannel(mContext);

        //华为推送
        if (MobilePushUtils.isSupportPush() && MobilePushUtils.isSupportHuaWeiPush()) {
            initHuaWeiPush();
        }
        //小米推送
        else if (MobilePushUtils.isSupportPush() && MobilePushUtils.isSupportXiaoMiPush()) {
            initXiaoMiPush();
        } else if (MobilePushUtils.isSupportPush() && MobilePushUtils.isSupportOppoPush()) {
            initOppoPush();
        } else if (MobilePushUtils.isSupportPush() && MobilePushUtils.isSupportVivoPush()) {
            initVivoPush();
        } else if (MobilePushUtils.isSupportPush() && MobilePushUtils.isSupportHonorPush()) {
            // Honor needs a second, SDK-side check as well. If that check fails, nothing is
            // started and no token event is posted.
            if (HonorPushClient.getInstance().checkSupportHonorPush(mContext)) {
                initHonorPush();
            }
        }

    }

    /**
     * Loads the AGConnect config from assets, then starts two independent async actions: a token
     * fetch on a pool thread and turning push on.
     */
    public void initHuaWeiPush() {
        //读取agconnect-services.json参数
        try {
            AGConnectOptionsBuilder builder = new AGConnectOptionsBuilder();
            // A missing asset throws IOException, which is only logged. The token fetch and
            // turnOnPush below still run without that configuration.
            builder.setInputStream(mContext.getAssets().open("agconnect-services.json"));
            AGConnectInstance.initialize(mContext, builder);
        } catch (IOException e) {
            e.printStackTrace();
            LogUtils.e(TAG, "华为推送：未找到assets目录下的agconnect-services.json文件");
        }

        // 在后台线程获取华为推送token
        ThreadManager.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // getToken is called synchronously here, so it runs on ThreadManager's pool
                    // rather than the caller's thread. An empty token is ignored, and any
                    // exception is only logged.
                    String token = HmsInstanceId.getInstance(mContext)
                            .getToken(AppUtils.getAppPackageName(),
                                    "HCM");
                    if (!TextUtils.isEmpty(token)) {
                        Log.e(TAG, "华为getToken:" + token);
                        try {
                            PushTokenEvent event = new PushTokenEvent(token);
                            // postSticky keeps the latest event, so subscribers that register
                            // after the token arrives still receive it. Each new token replaces
                            // the earlier one.
                            EventBus.getDefault().postSticky(event);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "getHWPush failed.", e);
                }
            }
        });

        // Runs in parallel with the token fetch. Its result is only logged and does not gate token
        // delivery.
        HmsMessaging.getInstance(mContext).turnOnPush().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {
                    Log.i(TAG, "华为推送开启成功");
                } else {
                    Log.e(TAG, "华为推送开启失败: ret=" + task.getException().getMessage());
                }
            }
        });
    }

    /**
     * 初始化小米推送
     */
    public void initXiaoMiPush() {
        // Registration runs only when this process is the app's main process (see shouldInit). The
        // logger below is installed in every process.
        if (shouldInit()) {
            String mAppKey = EnvironmentVariable.getProperty("xiaoMiPushAppId");

            String mAppSecret = EnvironmentVariable.getProperty("xiaoMiPushAppKey");

            MiPushClient.registerPush(mContext, mAppKey, mAppSecret);
        }
        // 注册日志类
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
        // Routes the MiPush SDK's log output to Logcat under this class's TAG. setTag is ignored,
        // so all output shares that tag.
        Logger.setLogger(mContext, newLogger);
    }


    private void initOppoPush() {
        /*
         * 初始化并注册，注册结果回调
         */
        HeytapPushManager.init(mContext, true);
        // Support is checked only after init. An unsupported device returns here before register,
        // so no token event is posted.
        if (!HeytapPushManager.isSupportPush(mContext)) {
            Log.e(TAG, "不支持oppo推送");
            return;
        }

        HeytapPushManager.register(mContext, EnvironmentVariable.getProperty("oppoPushAppKey"), EnvironmentVariable.getProperty("oppoPushAppSecret"), new ICallBackResultService() {
            @Override
            public void onRegister(int i, String s) {

                // A code of 0 counts as success, and s then carries the registration id, which is
                // posted as the token. Any other code is logged and followed by getRegister.
                if (i == 0) {
                    LogUtils.e("oppo push注册成功", "pushtoken:" + s);
                    try {
                        PushTokenEvent event = new PushTokenEvent(s);
                        EventBus.getDefault().postSticky(event);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    LogUtils.e("注册失败", "code=" + i + ",msg=" + s);
                    HeytapPushManager.getRegister();
                }
            }

            @Override
            public void onUnRegister(int i) {
                if (i == 0) {
                    LogUtils.e("注销成功", "code=" + i);
                } else {
                    LogUtils.e("注销失败", "code=" + i);
                }
            }

            // The push-time, push-status and notification-status callbacks are left empty. Only
            // registration, unregistration and errors are logged.
            @Override
            public void onSetPushTime(int i, String s) {
            }

            @Override
            public void onGetPushStatus(final int code, int status) {
            }

            @Override
            public void onGetNotificationStatus(final int code, final int status) {
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.e("oppo#onError: ", s);
            }
        });
    }

    /**
     * 初始化VIVO推送
     */
    private void initVivoPush() {
        // 判断当前设备是否适配
        if (!PushClient.getInstance(mContext).isSupport()) {
            // 不适配VIVO推送的处理
            return;
        }

        // 初始化
        try {
            // An initialization failure is only printed, and the code still goes on to turnOnPush.
            PushClient.getInstance(mContext).initialize();
        } catch (VivoPushException e) {
            e.printStackTrace();
        }

        // 打开推送开关。
        PushClient.getInstance(mContext).turnOnPush(new IPushActionListener() {
            @Override
            public void onStateChanged(int state) {
                // Only state 0 counts as success. Only then is the registration id read and posted
                // as the token.
                if (state == 0) {
                    Log.i(TAG, "Vivo推送开关打开成功");
                    String regId = PushClient.getInstance(mContext).getRegId();

                    try {
                        PushTokenEvent event = new PushTokenEvent(regId);
                        EventBus.getDefault().postSticky(event);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.e(TAG, "Vivo推送开关打开失败");
                }
            }
        });
    }

    /**
     * 初始化荣耀推送
     */
    public void initHonorPush() {
        // Initializes the Honor SDK, then requests the token. onSuccess posts it directly, and
        // failures are only logged.
        HonorPushClient.getInstance().init(mContext, true);

        HonorPushClient.getInstance().getPushToken(new HonorPushCallback<String>() {
            @Override
            public void onSuccess(String pushToken) {
                PushTokenEvent event = new PushTokenEvent(pushToken);
                EventBus.getDefault().postSticky(event);
            }

            @Override
            public void onFailure(int i, String s) {
                LogUtils.e("荣耀pushtoken注册失败", "errorCode=" + i + ",errorString=" + s);
            }
        });
    }

    /**
     * 申请推送通知权限并获取推送token
     */
    public void initPushTokenAndConnect() {
        //oppo推送权限
        if (MobilePushUtils.isSupportPush() && MobilePushUtils.isSupportOppoPush()
                && HeytapPushManager.isSupportPush(mContext)) {
            // 推送通知权限申请
            HeytapPushManager.requestNotificationPermission();

        }


        // 获取荣耀pushToken
        if (MobilePushUtils.isSupportPush() && MobilePushUtils.isSupportHonorPush()) {
            // Requests the Honor token whenever MobilePushUtils reports Honor support, without the
            // SDK-side check that initPush uses. A non-empty token replaces the sticky event, and
            // an empty one is only logged. The OPPO permission request above fires only when the
            // Heytap SDK also reports support.
            HonorPushClient.getInstance().getPushToken(new HonorPushCallback<String>() {
                @Override
                public void onSuccess(String pushToken) {
                    Log.d(TAG, "onNewToken 荣耀pushtoken为:" + pushToken);
                    if (!TextUtils.isEmpty(pushToken)) {
                        try {
                            PushTokenEvent event = new PushTokenEvent(pushToken);
                            EventBus.getDefault().postSticky(event);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        Log.e(TAG, "onNewToken获取荣耀pushtoken失败，空");
                    }
                }

                @Override
                public void onFailure(int errorCode, String s) {
                    LogUtils.e("荣耀推送获取token失败" + errorCode + s);
                    // 8001000 is the code the log below reports as an unsupported device. It is
                    // only reported, and nothing is retried.
                    if (8001000 == errorCode) {
                        // 只做上报，无需处理
                        LogUtils.e("设备不支持荣耀推送" + DeviceUtils.getManufacturer() + DeviceUtils.getModel());

                    }
                }
            });
        }
    }

    /*
     判断是否在主进程
     */
    private boolean shouldInit() {
        // Looks for an entry in the running-process list whose pid is ours and whose name equals
        // the package name. A process named with a suffix after the package name fails the equals
        // check.
        ActivityManager am = ((ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = mContext.getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        // No matching entry, including an empty list, returns false, which skips MiPush
        // registration.
        return false;
    }


    /**
     * Clears notifications through the Xiaomi SDK, or else through the OPPO SDK. Other vendors are
     * left untouched. The OPPO branch checks support with AppContext's instance rather than
     * mContext.
     */
    public void clearPushNotification() {
        if (MobilePushUtils.isSupportXiaoMiPush()) {
            MiPushClient.clearNotification(mContext);
        } else if (MobilePushUtils.isSupportOppoPush()) {
            //oppo
            if (HeytapPushManager.isSupportPush(AppContext.getInstance())) {
                HeytapPushManager.clearNotifications();
            }
        }

    }

    /**
     * 创建不同渠道通知栏的channel
     *
     * @param context
     */
    public static void createPushNotificationChannel(Context context) {
        try {
            // Notification channels exist only from Android 8.0 (API 26), so earlier versions need
            // nothing here.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return;
            }
            //渠道ID
            NotificationChannel notificationChannel = new NotificationChannel("channelId_oppoPush", "OPPO Push", NotificationManager.IMPORTANCE_HIGH);
            NotificationChannel notificationChannelForWork = new NotificationChannel("128239", "待办消息提醒", NotificationManager.IMPORTANCE_HIGH);

            NotificationChannel channel = new NotificationChannel(
                    "channel_osp_system_push",
                    "后台推送",
                    NotificationManager.IMPORTANCE_HIGH);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            if (MobilePushUtils.isSupportOppoPush()) {
                notificationManager.createNotificationChannel(notificationChannel);
            } else if (MobilePushUtils.isSupportXiaoMiPush()) {
                notificationManager.createNotificationChannel(notificationChannelForWork);
            } else {
                notificationManager.createNotificationChannel(channel);
            }
        } catch (Exception e) {
            // Any failure while creating channels is printed and swallowed, so initPush carries
            // on.
            e.printStackTrace();
        }
    }
}
