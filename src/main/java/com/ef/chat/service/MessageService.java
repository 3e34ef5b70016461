/*
 * Keeps the IM connection in step with app state, as a service that is both started and bound. It
 * attempts login on every start command and whenever the app comes to the foreground. When the app
 * goes to the background it goes offline only if mobile push is enabled, so push delivers messages
 * meanwhile. EventBus subscribers react to push-token changes, TCP versus P2P socket switches and
 * base-station changes: they go offline, update stored settings and reconnect. Network loss is
 * passed on to statically registered listeners, and each listener added in onCreate is removed in
 * onDestroy.
 */
package com.ef.chat.service;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.ef.chat.utils.ServiceUtils;
import com.ef.common.http.im.BaseStationChangeEvent;
import com.ef.common.http.im.ImHelper;
import com.ef.common.http.im.SocketConnStatusEvent;
import com.ef.common.http.im.SocketTypeChangeEvent;
import com.ef.common.http.im.udp.UDPServerManager;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.callback.IMConnectStatusListener;
import com.ef.imsdklib.message.callback.IMValueCallback;
import com.ef.imsdklib.message.common.IMContext;
import com.ef.imsdklib.message.core.manager.JFMessageManager;
import com.ef.mobile.event.PushTokenEvent;
import com.ef.util.EnvSupportManager;
import com.ef.util.MobilePushUtils;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.AppContext;
import com.jaltatec.util.StringUtil;
import com.pf.utilcode.util.AppUtils;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.NetworkUtils;
import com.pf.utilcode.util.ReflectUtils;
import com.pf.utilcode.util.SPUtils;
import com.pf.utilcode.util.ToastUtils;
import com.pf.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageService extends Service {
    private static final String TAG = "MessageService";
    private static final int LOGIN_TIME_OUT = 1000 * 15;
    /**
     * Static, so it outlives any one service instance. Add skips duplicates, and remove acts only
     * when the listener is present.
     */
    private static List<MessageServiceNetStateListener> netStateListeners = new ArrayList<>();

    protected ReflectUtils reflectPushManager;//清除小米推送通知所需要的PushManager


    public static final String EXTRA_KEY_IS_LOGIN_IMMEDIATELY = "LOGIN_IMMEDIATELY";
    private Binder binder;

    /**
     * On disconnect, every registered listener gets state 0. Connect events are ignored.
     */
    private NetworkUtils.OnNetworkStatusChangedListener netStateListener = new NetworkUtils.OnNetworkStatusChangedListener() {
        @Override
        public void onDisconnected() {
            for (Iterator<MessageServiceNetStateListener> iterator = netStateListeners.iterator(); iterator.hasNext(); ) {
                MessageServiceNetStateListener listener = iterator.next();
                listener.netStateChange(0);

            }
        }

        @Override
        public void onConnected(NetworkUtils.NetworkType networkType) {

        }
    };

    Utils.OnAppStatusChangedListener appStatusChangedListener = new Utils.OnAppStatusChangedListener() {
        @Override
        public void onForeground(Activity activity) {
            try {
                if (EnvSupportManager.isCleanXiaoMiNotification()) {
                    if (reflectPushManager == null) {//调用小米推的清除通知方法
                        // The PushManager is created by reflection once and cached in the field.
                        // Any failure is caught and printed, and tryLogin below still runs.
                        reflectPushManager = ReflectUtils.reflect("com.ef.push.PushManager").newInstance(AppContext.getInstance());
                    }
                    reflectPushManager.method("clearPushNotification");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            tryLogin();//直接登录即可
        }

        @Override
        public void onBackground(Activity activity) {
            //只有开了推送时才下线，由推送接收消息
            if (!MobilePushUtils.isSupportPush()) {
                return;
            }
            imOffLine();
        }
    };

    /**
     * The outcome is shown only as a toast, and only when the imDebugSwitch preference is true;
     * otherwise it is silent.
     */
    private void imOffLine() {
        IMSDKManager.getInstance().offline(new IMValueCallback<String>() {
            @Override
            public void onError(int i, String s) {
                if (SPUtils.getInstance().getBoolean("imDebugSwitch", false)) {
                    ToastUtils.showShort("IM用户下线失败");
                }
            }

            @Override
            public void onSuccess(String s) {
                if (SPUtils.getInstance().getBoolean("imDebugSwitch", false)) {
                    ToastUtils.showShort("IM用户下线成功");
                }
            }
        });
    }

    protected IMConnectStatusListener imConnectStatusListener = new IMConnectStatusListener() {

        @Override
        public void onConnectSuccess() {
            if (SPUtils.getInstance().getBoolean("imDebugSwitch", false)) {
                ToastUtils.showShort("IM用户上线成功");
            }
            //APP不在前台时，连接成功后直接下线
            if (!AppUtils.isAppForeground()) {
                // The connection may complete after the app has left the foreground. It is then
                // dropped at once, without the push-support check that onBackground applies.
                imOffLine();
            }
        }

        @Override
        public void onConnectFailed() {
        }

        @Override
        public void onConnecting() {
        }
    };


    @Override
    public void onCreate() {
        super.onCreate();
        binder = new MessageServiceBinder();
        NetworkUtils.registerNetworkStatusChangedListener(netStateListener);
        // Because the subscribers are sticky, sticky events already posted are delivered right
        // away during this registration.
        EventBus.getDefault().register(this);
        //当APP处于后台时，如果成功登录，直接下线，
        AppUtils.registerAppStatusChangedListener(appStatusChangedListener);
        IMSDKManager.getInstance().addIMConnStatusListener(imConnectStatusListener);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        tryLogin();
        // START_STICKY lets the system recreate the service after a kill and call this with a null
        // intent. tryLogin does not read the intent.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    /**
     * 获取pushToken事件
     *
     * @param event
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN, sticky = true)
    public void onGetToken(PushTokenEvent event) {
        // If the token is unchanged, it returns early and leaves the sticky event in place. A new
        // token is persisted, the sticky event removed, the IM config updated and saved if loaded,
        // and the server reconnected.
        String currntToken = event.getPushToken();//最新的pushToken
        String oldToken = EnvironmentVariable.getProperty("pushToken", "");//上次缓存的pushToken
        if (oldToken.equals(currntToken)) {//如果两次一样，则不作处理
            LogUtils.d("pushToken未变化----");
            return;
        }
        EnvironmentVariable.setProperty("pushToken", currntToken);//保存最新的token
        EventBus.getDefault().removeStickyEvent(event);
        LogUtils.i("pushToken:" + currntToken);
        if (IMContext.getInstance().getImConfig() != null) {
            IMContext.getInstance().getImConfig().setPushToken(currntToken);
            //保存SharedPreferences文件
            IMContext.getInstance().saveIMConfig();
        }
        //重新连接IM服务器
        IMSDKManager.getInstance().reConnectIMServer();

    }


    /**
     * 网络切换事件
     *
     * @param event
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN, sticky = true)
    public void onSocketTypeChangeEvent(SocketTypeChangeEvent event) {
        // The sticky event is removed first, so a later registration does not replay this switch.
        EventBus.getDefault().removeStickyEvent(event);
        //先离线
        IMSDKManager.getInstance().offline(null);
        //保存下当前socketType
        ImHelper.setCurrentSocketType(event.getSocketType());
        /**
         * 保存服务器名，登录时候需要用
         */
        if (event.getUdpConnectBean() != null) {
            ImHelper.setCurrentSocketServerName(event.getUdpConnectBean().getConnServerName());
        }
        //重连UDP
        //切换状态栏显示默认显示为UDP连接中，如果切换成P2P 则重新建立UDP连接
        if (ImHelper.getCurrentSocketType() != 1) {
            //切换成P2P
            //防止UDPServerManager.getInstance().startUDPConnect()方法调用了，但是mIsConnecting还是true，所以这里手动设置了一下
            UDPServerManager.getInstance().setIsUDPConnecting(false);

            //改变socket为P2P
            JFMessageManager.socketType = JFMessageManager.socketTypeP2P;
            // Runs when the saved socket type is not 1: the UDP connecting flag is reset before
            // startUDPConnect. Type 1 takes the TCP branch instead.
            SocketConnStatusEvent socketConnStatusEvent = new SocketConnStatusEvent(3, 1);
            EventBus.getDefault().post(socketConnStatusEvent);
            //开始建立
            UDPServerManager.getInstance().startUDPConnect(event.getSocketType(), event.getUdpConnectBean());
        } else {
            //切换成TCP
            JFMessageManager.socketType = JFMessageManager.socketTypeTCP;
            //有可能服务器切到另一台基站了，所以这里就不能以判断基站id来判断了
            //这个一定要先清除，否则新的基站id始终和当前基站相同，而无法连接
            SPUtils.getInstance().put("sp_udp_serverid", "");
            EnvironmentVariable.setCurrentBaseStationId("");

            SocketConnStatusEvent socketConnStatusEvent = new SocketConnStatusEvent(1, 1);
            EventBus.getDefault().post(socketConnStatusEvent);
        }

        // Both branches end here after the socket type and server name are saved, because the
        // earlier offline call dropped the connection.
        tryLogin();

    }

    /**
     * 基站切换
     *
     * @param event
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN, sticky = true)
    public void onBaseStationChangeEvent(BaseStationChangeEvent event) {
        // Only goes offline and posts the connecting status; it does not call tryLogin. Here the
        // sticky event is removed last.
        IMSDKManager.getInstance().offline(null);
        //连接中
        SocketConnStatusEvent socketConnStatusEvent = new SocketConnStatusEvent(1, 1);
        EventBus.getDefault().post(socketConnStatusEvent);
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "MessageService---------onDestroy");
        // Only the network listener is checked before removal; the other three are removed
        // unconditionally.
        if (NetworkUtils.isRegisteredNetworkStatusChangedListener(netStateListener)) {
            NetworkUtils.unregisterNetworkStatusChangedListener(netStateListener);
        }
        AppUtils.unregisterAppStatusChangedListener(appStatusChangedListener);
        EventBus.getDefault().unregister(this);
        IMSDKManager.getInstance().removeIMConnStatusListener(imConnectStatusListener);
    }

    /**
     * 尝试连接IM服务器，并在已登录时确保SystemInfoService在运行
     */
    private synchronized void tryLogin() {
        // A connection attempt is made on every call when the IM config is loaded, even if
        // SystemInfoService is already running. It is synchronized on the service instance, so
        // overlapping callers run one at a time.
        if (IMContext.getInstance().getImConfig() != null) {
            IMSDKManager.getInstance().startIMServerConnnet();
        }
        //SystemInfoService已在运行则不再启动
        if (ServiceUtils.isServiceRunning(getApplicationContext(), SystemInfoService.class.getCanonicalName())) {
            return;
        }
        if (!StringUtil.isEmpty(EnvironmentVariable.getProperty("chatUserId"))) {
            Log.i(TAG, "---SystemInfoService---2");
            // The value checked is getUserID(). If it is null or empty, SystemInfoService is not
            // started, even with chatUserId set.
            String userToken = EnvironmentVariable.getUserID();
            if (userToken == null || "".equals(userToken)) {
                return;
            } else {
                try {
                    Intent intent = new Intent(getApplicationContext(), SystemInfoService.class);
                    startService(intent);
                } catch (Throwable e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    /**
     * Bound clients in the same process get the service instance directly through getService().
     */
    public class MessageServiceBinder extends Binder {
        public MessageService getService() {
            return MessageService.this;
        }
    }

    /**
     * Listeners are held statically, so a caller must remove its listener to stop receiving
     * callbacks and to release its reference.
     */
    public static void addMessageServiceNetStateListener(MessageServiceNetStateListener listener) {
        if (!netStateListeners.contains(listener)) {
            netStateListeners.add(listener);
        }

    }

    public static void removeMessageServiceNetStateListener(MessageServiceNetStateListener listener) {
        if (netStateListeners.contains(listener)) {
            netStateListeners.remove(listener);
        }

    }

    /**
     * The only value sent from this class is 0, on disconnect.
     */
    public interface MessageServiceNetStateListener {
        public void netStateChange(int netState);
    }

}
