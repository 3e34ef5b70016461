/*
 * Drives the UDP messaging connection as a process-wide singleton. A caller stores a base-station
 * server ID; the manager then logs in over HTTP, picks a handshake server from the login reply
 * and, on a pool thread, configures JFDatagramSocketManager's static fields and starts its
 * handshake. isUDPConnecting covers the whole asynchronous attempt, from just before login until
 * the worker finishes or a step fails, so a second call made meanwhile returns at once. Progress
 * is reported only through EventBus SocketConnStatusEvent posts: 1 when an attempt starts, 2 when
 * the channel becomes active, and 3 on failure or when the channel goes inactive. Socket type 1
 * makes all three connect entry points return without connecting.
 */
package com.ef.common.http.im.udp;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ef.common.BaseRequestManager;
import com.ef.common.http.im.ImHelper;
import com.ef.common.http.im.ImLoginManager;
import com.ef.common.http.im.SocketConnStatusEvent;
import com.ef.imsdklib.message.core.manager.JFMessageManager;
import com.ef.imsdklib.message.core.socket.udp.JFDatagramSocketManager;
import com.ef.util.CommonThreadPoolUtils;
import com.jaltatec.constant.EnvironmentVariable;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.NetworkUtils;
import com.pf.utilcode.util.SPUtils;

import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;

/*****************************UDP服务相关***********************************/
public class UDPServerManager {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile UDPServerManager udpServerManager;

    /**
     * Set true just before login starts and reset on each failure path and at the end of the
     * worker. Login and the worker keep running after the synchronized method returns, so this
     * flag, not the lock, is what stops overlapping attempts.
     */
    public AtomicBoolean isUDPConnecting = new AtomicBoolean(false);


    public boolean getIsUDPConnecting(){
        return isUDPConnecting.get();
    }
    public void setIsUDPConnecting(boolean isConnecting){
        isUDPConnecting.set(isConnecting);
    }

    /**
     * Performs the HTTP login whose reply supplies the UDP token and the handshake server list.
     */
    private ImLoginManager imLoginManager = new ImLoginManager();


    public static UDPServerManager getInstance(){
        if(udpServerManager==null){
            synchronized (UDPServerManager.class){
                if(udpServerManager==null){
                    udpServerManager = new UDPServerManager();
                }
            }
        }
        return udpServerManager;
    }


    /**
     * 传入udp相关参数
     */
    public synchronized void startUDPConnect(int socketType, UDPConnectBean udpConnectBean){
        // Socket type 1 means no UDP: nothing is stored and the current socket type is left
        // unchanged.
        if (socketType == 1) {
            return;
        }
        ImHelper.setCurrentSocketType(socketType);
        // The ID is persisted because startUDPConnectUseEnvParams reads it back from preferences
        // rather than from the bean, so later reconnects from checkUDPConnectStatus reuse it.
        SPUtils.getInstance().put("sp_udp_serverid", udpConnectBean.getConnServerId());
        EnvironmentVariable.setCurrentBaseStationId(udpConnectBean.getConnServerId());
        startUDPConnectUseEnvParams();
    }

    /**
     * 检查UDP连接状态,如果当前连接方式不是1且通道未激活,重连
     */
    public synchronized void checkUDPConnectStatus() {

        if (ImHelper.getCurrentSocketType() == 1) {
            return;
        }
        // Only an inactive channel triggers a reconnect; an attempt already in progress is still
        // filtered out by the isUDPConnecting guard.
        if (!JFDatagramSocketManager.isChannelActived()) {
            startUDPConnectUseEnvParams();
        }

    }


    /**
     * 使用环境变量中的参数连接UDP服务
     */
    public synchronized void startUDPConnectUseEnvParams(){

        // The guards run in this order: attempt already running, no network, socket type 1,
        // missing credentials, missing server ID. Each returns without posting any status event.
        if(isUDPConnecting.get()){
            LogUtils.e("\u6b63\u5728\u8fde\u63a5UDP\u670d\u52a1...\u4e0d\u8981\u91cd\u590d\u8fde\u63a5");
            return;
        }
        //网络未连接，不进行udp连接
        if(!NetworkUtils.isConnected()){
            LogUtils.w("\u7f51\u7edc\u672a\u8fde\u63a5\uff0c\u4e0d\u8fdb\u884cudp\u8fde\u63a5\u64cd\u4f5c");
            return;
        }

        if (ImHelper.getCurrentSocketType() == 1) {
            LogUtils.e("UDP\u670d\u52a1\u4e0d\u8fdb\u884c\u8fde\u63a5\uff1a\u5f53\u524dCurrentSocketType\u662f"+ImHelper.getCurrentSocketType());
            return;
        }

        final String userName = EnvironmentVariable.getProperty("chatUserId");
        final String password = EnvironmentVariable.getProperty("chatPassword");
        // The push token defaults to empty and is not validated, unlike the user name and
        // password.
        final String pushIdStr = EnvironmentVariable.getProperty("pushToken","");


        //验证参数
        if(TextUtils.isEmpty(userName)||TextUtils.isEmpty(password)){
            LogUtils.e("UDP\u670d\u52a1\u4e0d\u80fd\u8fde\u63a5\uff1aCHAT_USER_ID\u548c CHAT_PASSWORD \u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }
        // Written by startUDPConnect; if that has never run, the value is empty and the attempt
        // aborts here.
        final String udpServerId = SPUtils.getInstance().getString("sp_udp_serverid","");
        if(TextUtils.isEmpty(udpServerId)){
            LogUtils.e("UDP\u670d\u52a1\u4e0d\u80fd\u8fde\u63a5\uff1audpserverid\u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }
        // From this point every exit path must reset isUDPConnecting, or all later attempts are
        // refused.
        isUDPConnecting.set(true);
        setIsConn(true);
        sendUdpSocketConnStatus(1);
        //开始登录--------------------------------------------------------------------------------
        imLoginManager.startLogin(userName, password, pushIdStr, new BaseRequestManager.ReqCallBack<String>() {

            @Override
            public void onReqSuccess(String s) {
                JSONObject json;
                try {
                    json = JSONObject.parseObject(s);
                } catch (Exception e) {
                    LogUtils.e(e);
                    json = null;
                }
                if (json == null) {
                    isUDPConnecting.set(false);
                    setIsConn(false);
                    sendUdpSocketConnStatus(3);
                    return;
                }
                // A reply with no login key is treated as success; only an explicit value other
                // than success counts as a failure.
                if (json.containsKey("login") && !"success".equals(json.getString("login"))) {
                    LogUtils.e("UDP\u670d\u52a1\u767b\u5f55\u5931\u8d25");
                    isUDPConnecting.set(false);
                    sendUdpSocketConnStatus(3);
                    setIsConn(false);
                    return;
                }
                final String udpToken;
                String serverUrl;
                String serverPort;
                final String udpUrl;
                final String udpServerPort;
                try {
                    udpToken = json.getString("token");
                    // A missing server object or list throws here and is handled by the catch
                    // below as a parse failure.
                    JSONArray serverJson = json.getJSONObject("server").getJSONArray("P2PShakeServer");
                    if (serverJson.size() > 0) {
                        Random random = new Random();
                        int index = random.nextInt(serverJson.size());
                        String url = serverJson.getString(index);
                        String[] str = url.split(":");
                        serverUrl = str[0];
                        serverPort = str[1];
                    } else {
                        // With an empty list both values stay null; Integer.parseInt in the worker
                        // then throws, and the worker's catch posts status 3.
                        serverUrl = null;
                        serverPort = null;
                    }
                    udpUrl = serverUrl;
                    udpServerPort = serverPort;
                } catch (Exception e) {
                    LogUtils.e(e);
                    LogUtils.e("UDP\u670d\u52a1\u767b\u5f55\u6570\u636e\u89e3\u6790\u5931\u8d25");
                    isUDPConnecting.set(false);
                    setIsConn(false);
                    sendUdpSocketConnStatus(3);
                    return;
                }

                //在子线程中进行连接操作---------------------------------------------------------------
                CommonThreadPoolUtils.execute(new Runnable() {
                    @Override
                    public void run() {
                        JFMessageManager.socketType = JFMessageManager.socketTypeP2P;
                        JFDatagramSocketManager socketManager = JFDatagramSocketManager.getInstance();
                        try {
                            // JFDatagramSocketManager is configured through static fields, so each
                            // attempt overwrites the values used by the previous one.
                            JFDatagramSocketManager.token = udpToken;
                            JFDatagramSocketManager.connServerId = udpServerId;
                            JFDatagramSocketManager.SESSION_SERVER_URL = udpUrl;
                            JFDatagramSocketManager.SESSION_SERVER_PORT = Integer.parseInt(udpServerPort);
                            socketManager.init();
                            socketManager.p2pShake();
                            //设置通道激活监听器
                            socketManager.setOnChannelActiveListener(new JFDatagramSocketManager.OnChannelActiveListener() {
                                @Override
                                public void onChannelActive() {
                                    sendUdpSocketConnStatus(2);
                                }

                                @Override
                                public void onChannelInactive() {
                                    sendUdpSocketConnStatus(3);
                                }
                            });
                        } catch (Exception e) {
                            LogUtils.e("UDP\u670d\u52a1\u8fde\u63a5\u51fa\u73b0\u5f02\u5e38\uff1a");
                            LogUtils.e(e);
                            sendUdpSocketConnStatus(3);
                        }
                        // Reached on both success and failure: the attempt ends when the handshake
                        // call returns, not when the channel becomes active.
                        isUDPConnecting.set(false);
                        setIsConn(false);
                    }
                });
            }

            @Override
            public void onReqFailed(String errorMsg) {
                LogUtils.e("UDP\u670d\u52a1\u767b\u5f55\u63a5\u53e3\u8c03\u7528\u5931\u8d25"+errorMsg);
                isUDPConnecting.set(false);
                setIsConn(false);
                sendUdpSocketConnStatus(3);
            }
        });
    }

    //发送UDP连接状态事件
    public void sendUdpSocketConnStatus(int status){
        // The first constructor argument is always 3 for UDP status events; status carries the 1,
        // 2 or 3 code chosen by the caller.
        SocketConnStatusEvent statusEvent = new SocketConnStatusEvent(3,status);
        EventBus.getDefault().post(statusEvent);
    }

    //打印是否正在连接
    public void setIsConn(boolean isConn){
        // Only logs and keeps no state; isUDPConnecting is the real flag.
        LogUtils.e("\u662f\u5426\u6b63\u5728\u8fde\u63a5UDP\uff1a"+isConn);
    }

}
