/*
 * Owns the single client connection to the IM server: init builds a Netty bootstrap and connects
 * to URL:PORT, blocking until the connect finishes. The handler's channelActive then sends the
 * login and calls startTimer, which sends an IMStruct000 heartbeat every HEARTBEAT seconds. The
 * channel, bootstrap and event loop group are static, shared by the instance and by the static
 * sendMessage. stop closes them and clears the statics so a later init rebuilds everything. Call
 * setOnChannelActiveListener before the first init, because the initializer receives the listener
 * only when the bootstrap is built.
 */
package com.ef.imsdklib.message.core.socket;

import com.jaltatec.constant.EnvironmentVariable;
import android.util.Log;

import com.ef.imsdklib.message.common.IMContext;
import com.ef.imsdklib.message.common.IMLog;
import com.ef.imsdklib.message.core.struct.IMStruct000;

import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;

import java.net.InetSocketAddress;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 核心socket连接相关操作实现
 */

public class JFSocketManager {

    private final static String TAG = "JFSocketManager";

    /**
     * Host and port are read once at class load from the EnvironmentVariable keys IMSocketHost and
     * IMSocketPort; a non-numeric port makes Integer.parseInt throw during class initialization.
     */
    public static String URL = EnvironmentVariable.getProperty("IMSocketHost", "127.0.0.1");

    public static int PORT = Integer.parseInt(EnvironmentVariable.getProperty("IMSocketPort", "8000")); //服务器端口

    private static int TIME_OUT = 20;

    /**
     * Heartbeat period in seconds, which is also the delay before the first beat: with 5, beats go
     * out 5 s, 10 s, 15 s after startTimer.
     */
    public static int HEARTBEAT = 5; //心跳间隔时间 单位：s

    private static boolean READ_TIME_OUT = false;

    private static boolean WRITE_TIME_OUT = false;

    /**
     * Client ID that JFSocketHandler.channelActive puts into the login struct, so it has to be set
     * before the channel turns active.
     */
    public static String token = "";

    private static Bootstrap bootstrap = null;

    private static Channel channel;

    private static ChannelFuture future;

    private static NioEventLoopGroup group;

    private static JFSocketManager sockerManager;

    private JFSocketInitializer initializer;

    private IMStruct000 imStruct000 = new IMStruct000();

    private JFSocketHandler.OnChannelActiveListener onChannelActiveListener;

    private TimerTask timerTask;

    private ScheduledExecutorService scheduledExecutorService;

    /**
     * The instance is created on the first call and kept afterwards; stop does not clear it.
     */
    public static JFSocketManager getInstance() {

        if (sockerManager == null) {
            sockerManager = new JFSocketManager();
        }
        return sockerManager;
    }


    /**
     * The bootstrap is built only while it is null, so repeated calls reuse it until stop resets
     * it; each call still opens a new connection through start.
     */
    public void init() {

        if (bootstrap == null) {
            group = new NioEventLoopGroup();
            bootstrap = new Bootstrap();
            bootstrap.channel(NioSocketChannel.class);
            initializer = new JFSocketInitializer();
            initializer.setOnChannelActiveListener(onChannelActiveListener);
            bootstrap.handler(initializer);
            bootstrap.group(group);
        }
        start();
    }


    public void setOnChannelActiveListener(JFSocketHandler.OnChannelActiveListener onChannelActiveListener) {
        this.onChannelActiveListener = onChannelActiveListener;
    }

    private void start() {
        try {
            ChannelFuture connecting = bootstrap.connect(new InetSocketAddress(URL, PORT));
            // the handler's channelActive sends the login through channel: it is this connection's before it turns active
            channel = connecting.channel();
            // sync blocks the caller until the connect finishes and rethrows any connect failure
            // into the catch, so the checks below see an already completed future.
            future = connecting.sync();

            future.awaitUninterruptibly(1000 * 6);
            if (future.isCancelled()) {
                if (onChannelActiveListener != null) {
                    onChannelActiveListener.onChannelActiveFail();
                }
            } else if (!future.isSuccess()) {
                future.cause().printStackTrace();
                if (onChannelActiveListener != null) {
                    onChannelActiveListener.onChannelActiveFail();
                }
            } else {
                channel = future.channel();
                // channel.read() asks Netty to read from the socket, which matters when auto-read
                // is turned off.
                channel.read();
            }

        } catch (final Exception e) {
            if (onChannelActiveListener != null) {
                onChannelActiveListener.onChannelActiveFail();
            }
            // Only the log is posted to the main thread; the failure callback has already run on
            // the caller's thread.
            IMContext.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    Log.e(TAG, "socketManager_start()--" + e.getMessage());
                }
            });
            e.printStackTrace();
        }

    }

    public void startTimer() {
        // Stopping first keeps a single heartbeat scheduler alive, since channelActive calls this
        // on every new connection.
        stopTimer();
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                IMLog.v(TAG, "发送心跳");
                // sendMessage skips the beat while the channel is inactive, so the timer keeps
                // running across a disconnect until stopTimer is called.
                sendMessage(imStruct000.toByteArray());
            }
        };

        scheduledExecutorService.scheduleAtFixedRate(timerTask, HEARTBEAT, HEARTBEAT, TimeUnit.SECONDS);//每间隔HEARTBEAT秒执行一次
    }

    public void stopTimer() {

        if (scheduledExecutorService != null) {
            try {
                if (timerTask != null) {
                    timerTask.cancel();

                }
                scheduledExecutorService.shutdown();
                timerTask = null;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void stop() {
        try {
            if (channel != null) {
                // close().sync() waits until the channel is closed, after which the handler's
                // channelUnregistered reports failure to the listener.
                channel.close().sync();

            }

            if (group != null) {
                group.shutdownGracefully();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Clearing these makes the next init build a new bootstrap and event loop group.
        bootstrap = null;
        group = null;
        channel = null;
        stopTimer();
    }


    public static boolean isChannelActived() {

        if (channel == null)
            return false;
        else
            return channel.isActive();
    }


    public static void sendMessage(byte[] bytes) {
        sendMessage(bytes, "");
    }

    /**
     * Returns without writing while the channel is inactive, so anything sent while disconnected
     * is not written. Otherwise it waits up to 5 s for the write without checking the result, and
     * any error is only printed.
     */
    public static void sendMessage(byte[] bytes, String messageID) {
        try {
            if (!isChannelActived())
                return;
            ByteBuf byteBuf = Unpooled.buffer();
            byteBuf.writeBytes(bytes);
            if (channel == null) {
                if (future != null) {
                    future.awaitUninterruptibly(1000 * 6);

                    if (future.isCancelled()) {
                        if (JFSocketManager.getInstance().onChannelActiveListener != null) {
                            JFSocketManager.getInstance().onChannelActiveListener.onChannelActiveFail();
                        }
                    } else if (!future.isSuccess()) {
                        future.cause().printStackTrace();
                        if (JFSocketManager.getInstance().onChannelActiveListener != null) {
                            JFSocketManager.getInstance().onChannelActiveListener.onChannelActiveFail();
                        }
                    } else {
                        channel = future.channel();
                        channel.read();
                    }
                }
            }
            if (channel != null) {
                channel.writeAndFlush(byteBuf).awaitUninterruptibly(1000 * 5);
            } else {
                Log.e(TAG, "channel is null!!!---------");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


}
