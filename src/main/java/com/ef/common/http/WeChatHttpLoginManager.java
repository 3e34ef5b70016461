/*
 * Process-wide singleton that logs into IM in two stages. First, ImLoginManager performs an HTTP
 * login with this object as the callback. On success it reads a token, a session time and a
 * randomly chosen TCP server into JFSocketManager's static fields, then initialises the socket on
 * a pool thread. The socket reports back through OnChannelActiveListener. Outcomes are broadcast
 * to registered LoginListeners, which must be added before httpLogin to hear the result.
 * Connection stages are posted on EventBus as SocketConnStatusEvent type 1 (connecting), 2
 * (connected) or 3 (failed).
 */
package com.ef.common.http;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.ef.chat.R;
import com.ef.common.BaseRequestManager;
import com.ef.common.http.im.ImLoginManager;
import com.ef.common.http.im.SocketConnStatusEvent;
import com.ef.imsdklib.message.core.manager.JFMessageManager;
import com.ef.imsdklib.message.core.socket.JFSocketHandler;
import com.ef.imsdklib.message.core.socket.JFSocketManager;
import com.ef.util.CommonThreadPoolUtils;
import com.ef.util.EnvSupportManager;
import com.ef.util.MobilePushUtils;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.mdm.JFAuthManager;
import com.pf.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class WeChatHttpLoginManager
        implements JFSocketHandler.OnChannelActiveListener, BaseRequestManager.ReqCallBack<String> {

    private static final String TAG = "WeChatHttpLoginManager";


    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile WeChatHttpLoginManager weChatHttpRequest;
    /**
     * Copy-on-write, so listeners can be added or removed while another thread is iterating to
     * notify them.
     */
    private List<LoginListener> loginListenerList = new CopyOnWriteArrayList<>();
    /**
     * Set only after a server address is parsed from the login response.
     */
    private String messageChannelIP = null;
    private String devicePushToken = "";//设备的推送token
    private ImLoginManager imLoginManager;

    /**
     * The context is not kept.
     */
    private WeChatHttpLoginManager(Context context) {
        imLoginManager = new ImLoginManager();
    }

    /**
     * Only the first call creates the instance; later context arguments have no effect.
     */
    public static WeChatHttpLoginManager getInstance(Context context) {
        if (weChatHttpRequest == null) {
            synchronized (WeChatHttpLoginManager.class) {
                if (weChatHttpRequest == null) {
                    weChatHttpRequest = new WeChatHttpLoginManager(context);
                }
            }
        }
        return weChatHttpRequest;
    }

    /**
     * 登录IM服务器
     *
     * @param userId
     * @param password
     */
    public void httpLogin(final String userId, final String password) {
        //userId=0，password=0 时不登录
        if ("0".equals(userId) && "0".equals(password)) {

            return;
        }
        if (!EnvSupportManager.isSupportIM()) {
            return;
        }

        if (TextUtils.isEmpty(password)) {
            return;
        }

        //已经登录IM，不需要再登录，直接回调登录成功
        if (JFMessageManager.isChannelActived()) {
            for (LoginListener listener : loginListenerList) {
                if (listener != null) {
                    listener.onLoginSuccess();
                }
            }
            return;
        }

        //支持推送服务
        if (MobilePushUtils.isSupportPush()) {
            CommonThreadPoolUtils.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        devicePushToken = EnvironmentVariable.getProperty("pushToken", "");
                        if (TextUtils.isEmpty(devicePushToken)) {
                            devicePushToken = EnvironmentVariable.getProperty("pushToken", "");
                            if (TextUtils.isEmpty(devicePushToken)) {
                                devicePushToken = EnvironmentVariable.getProperty("lastPushToken", "");
                            }
                        }

                        startLogin(userId, password);
                    } catch (Exception e) {
                        LogUtils.e(e);
                    }
                }
            });
        } else {
            // Without push, devicePushToken keeps whatever value it last held, initially "".
            startLogin(userId, password);
        }
    }

    private void startLogin(String userId, String password) {
        //发送udp链接状态
        sendUdpSocketConnStatus(1);

        // Passing this makes onReqSuccess and onReqFailed below receive the HTTP login result.
        imLoginManager.startLogin(userId, password, devicePushToken, this);
        if (messageChannelIP != null &&
                !TextUtils.isEmpty(JFSocketManager.token)) {

        }
    }

    private void activateMessageChannel() {
        JFAuthManager.getInstance().requestAuth();
        CommonThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                // The class lock serialises activations, so two queued runs cannot both call init.
                synchronized (WeChatHttpLoginManager.class) {
                    try {
                        // Re-checks under the lock, so a second queued activation finds the
                        // channel active and only logs.
                        if (!JFMessageManager.isChannelActived()) {
                            JFSocketManager jfSocketManager = JFSocketManager.getInstance();
                            // The listener is registered before init, so activation success or
                            // failure reaches this manager.
                            jfSocketManager.setOnChannelActiveListener(WeChatHttpLoginManager.this);
                            jfSocketManager.init();
                        } else {
                            Log.i("WeChatHttpLoginManager", "消息服务连接正常，无需重连");
                        }
                    } catch (Exception e) {
                        LogUtils.e(e);
                        // Only this exception path posts status 3 before failing every listener.
                        sendUdpSocketConnStatus(3);
                        for (LoginListener listener : loginListenerList) {
                            if (listener != null) {
                                listener.onLoginFail("连接TCP失败...");
                            }
                        }
                    }
                }
            }
        });
    }


    public void addLoginListener(LoginListener listener) {
        // contains uses equals, so a listener registered twice is still notified once.
        if (!loginListenerList.contains(listener)) {
            loginListenerList.add(listener);
        }
    }

    public void removeLoginListener(LoginListener listener) {
        if (loginListenerList.contains(listener)) {
            loginListenerList.remove(listener);
        }
    }

    @Override
    public void onReqSuccess(String result) {
        Log.i(TAG,
                "IM服务接口请求成功，开始tcp连接...");
        try {
            JSONObject jsonObject = new JSONObject(result);

            // Anything other than login "success" is reported as a credential error. sessionTime,
            // token and server.TCP are required, and a missing one throws into the catch below.
            if ("success".equals(jsonObject.optString("login", ""))){
                //长链接验证信息
                JFMessageManager.sessionTime = jsonObject.getLong(
                        "sessionTime");

                JFMessageManager.socketType = JFMessageManager
                        .socketTypeTCP;
                //获取token
                String token = jsonObject.getString("token");

                JSONObject jsonServer = jsonObject.getJSONObject("server");

                JSONArray jsonTCP = jsonServer.getJSONArray("TCP");//服务器地址列表
                if (jsonTCP.length() > 0) {
                    // Picks one entry uniformly: with three servers, the index is 0, 1 or 2. An
                    // entry "host:9000" gives ip "host" and port 9000. An entry without ":" or
                    // with a non-numeric port throws and ends as a credential error.
                    Random random = new Random();
                    String msgChannel = jsonTCP.getString(random.nextInt(jsonTCP.length()));
                    String ip = msgChannel.split(":")[0];
                    String port = msgChannel.split(":")[1];

                    // Token, address and port are stored before activation is started.
                    JFSocketManager.token = token;

                    JFSocketManager.URL = ip;
                    JFSocketManager.PORT = Integer.parseInt(port);
                    messageChannelIP = ip;
                    activateMessageChannel();
                } else {
                    // An empty server list is reported as a channel-activation failure rather than
                    // a credential error.
                    onChannelActiveFail();
                }
            } else {
                imServerLoginFail();
            }

        } catch (Exception e) {
            LogUtils.e(e);
            // Any parse failure reaches listeners as the account-or-password-error message, even
            // when the credentials were accepted.
            imServerLoginFail();
        }
    }

    private void imServerLoginFail() {
        for (LoginListener listener : loginListenerList) {
            if (listener != null) {
                listener.onLoginFail(ResStringUtil.getString(R.string.wechatview_amount_or_password_error));//账号或密码错误
            }
        }
    }

    @Override
    public void onReqFailed(String errorMsg) {
        Log.e(TAG, "onReqFailed:" + errorMsg);
        // An HTTP failure is also shown to listeners as an account-or-password error.
        imServerLoginFail();
    }


    @Override
    public void onChannelActiveSuccess() {
        //发送udp套接字连接状态
        sendUdpSocketConnStatus(2);
        for (LoginListener listener : loginListenerList) {
            if (listener != null) {
                listener.onLoginSuccess();
            }
        }
    }

    @Override
    public void onChannelActiveFail() {
        for (LoginListener listener : loginListenerList) {
            if (listener != null) {
                listener.onLoginFail("onChannelActiveFail：激活通道失败");
            }
        }
    }

    @Deprecated
    public static String getSystemLocale() {
        return ImLoginManager.getSystemLocale();
    }


    public void sendUdpSocketConnStatus(int type) {
        // The first argument is fixed at 1, and type carries the stage: 1 starting, 2 active, 3
        // failed.
        SocketConnStatusEvent socketConnStatusEvent = new SocketConnStatusEvent(1, type);
        EventBus.getDefault().post(socketConnStatusEvent);
    }


    /**
     * Callbacks can arrive on pool or network threads, not necessarily the UI thread.
     */
    public interface LoginListener {
        void onLoginSuccess();

        void onLoginFail(String msg);
    }

}
