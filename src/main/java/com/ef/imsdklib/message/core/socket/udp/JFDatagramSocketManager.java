/*
 * Owns a single UDP channel bound to local port 12000 and runs the handshake and keep-alive with
 * the session and connection servers. init() must run first, because sendMessage uses the channel
 * and the shake packets use sessionServerAddress, and both are set only there. p2pShake sends
 * shake packets to the session server. JFDatagramSocketHandler reacts to the reply by storing
 * connServerAddress and sending a login, and to the connection server's ping by calling
 * setShaked(true). That starts a Timer sending IMStruct000 every 5 s to connServerAddress, until
 * the handler's watchdog calls setShaked(false).
 */
package com.ef.imsdklib.message.core.socket.udp;

import com.jaltatec.constant.EnvironmentVariable;
import android.util.Log;

import com.ef.imsdklib.message.core.struct.IMStruct;
import com.ef.imsdklib.message.core.struct.IMStruct000;
import com.ef.imsdklib.message.core.struct.IMStruct001;
import com.ef.imsdklib.message.core.struct.IMStruct005;

import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.PooledByteBufAllocator;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelOption;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.DatagramPacket;
import io.netty.channel.socket.nio.NioDatagramChannel;

import java.net.InetSocketAddress;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class JFDatagramSocketManager {

	private static JFDatagramSocketManager sockerManager;
	private static int HEARTBEAT = 5 * 1000;
	private  OnChannelActiveListener onChannelActiveListener;
	public static String URL = EnvironmentVariable.getProperty("IMUdpHost", "127.0.0.1");
	public static int PORT = 10001;
	// 发现服务器
	public static String SESSION_SERVER_URL = EnvironmentVariable.getProperty("IMUdpHost", "127.0.0.1");
	public static int SESSION_SERVER_PORT = 10001;
	// 连接服务器
	public static InetSocketAddress connServerAddress;

	public static String connServerId;
	public static String token = "";

	private static final String TAG = "JFDatagramSocketManager";
	/**
	 * A single instance is built once and resent on every heartbeat tick.
	 */
	private IMStruct000 imStruct000 = new IMStruct000();
	private InetSocketAddress inetSocketAddress;

	private InetSocketAddress sessionServerAddress =null;
	private InetSocketAddress connectServerAddress =null;


	private int shakeMaxCount = 10;
	/**
	 * Written from the Netty event loop and the watchdog thread, and read by the loop in p2pShake
	 * on the caller's thread.
	 */
	public volatile boolean shaked = false;

	private Bootstrap bootstrap = null;
	private ChannelFuture channelFuture = null;
	private Channel channel = null;

	public static JFDatagramSocketManager getInstance() {
		if (null == sockerManager) {
			sockerManager = new JFDatagramSocketManager();
		}
		return sockerManager;
	}


	/**
	 * Blocks the caller. The i++ < shakeMaxCount check allows at most 10 sends, 500 ms apart, and
	 * stops early once shaked turns true. If shaked flips after the 3rd send, 3 + 2 = 5 packets go
	 * out in total. After an interrupt the flag is restored, so later sleeps throw at once and the
	 * remaining sends go out without a pause.
	 */
	public void p2pShake() {
		int i = 0;
		while (!shaked && i++ < shakeMaxCount) {
			p2pClientShakeToSessionServer();
			try {
				TimeUnit.MILLISECONDS.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
				Thread.currentThread().interrupt();
			}
		};
		// 防止丢包。多发送2次
		p2pClientShakeToSessionServer();
		try {
			TimeUnit.MILLISECONDS.sleep(500);
		} catch (InterruptedException e) {
			e.printStackTrace();
			Thread.currentThread().interrupt();
		}
		p2pClientShakeToSessionServer();
		try {
			TimeUnit.MILLISECONDS.sleep(500);
		} catch (InterruptedException e) {
			e.printStackTrace();
			Thread.currentThread().interrupt();
		}
		// 发送登入数据包给连接服务器
		if (null != connectServerAddress) {
			sendLoginStructToConnServer(connectServerAddress);
		}
	}


	/**
	 * 发现服务器。发送握手包
	 */
	private void p2pClientShakeToSessionServer() {
		JSONObject json = new JSONObject();
		try {
			json.put("CMD", "p2pClientShakeToSessionServer");
			json.put("connServerId", connServerId);
			json.put("token", token);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		IMStruct005 imStruct005 = new IMStruct005();
		// Encoded with the platform default charset, while the handler decodes incoming bodies as
		// UTF-8.
		imStruct005.setBody(json.toString().getBytes());
		String remoteAddress = sessionServerAddress.getAddress().getHostAddress() + ":" + sessionServerAddress.getPort();
		Log.d(TAG, "send msg = p2pClientShakeToSessionServer,connServerId = " + connServerId + ",."+ "remoteAddress = " + remoteAddress);
		sendMessage(sessionServerAddress,imStruct005);
	}

	/**
	 * 发送登入数据包给连接服务器
	 * @param inetSocketAddress
	 */
	public void sendLoginStructToConnServer(InetSocketAddress inetSocketAddress) {
		connectServerAddress = inetSocketAddress;
		IMStruct001 loginStruct = new IMStruct001();
		loginStruct.setToken(token);
		loginStruct.setClientId(token);

		String remoteAddress = inetSocketAddress.getAddress().getHostAddress() + ":" + inetSocketAddress.getPort();
		System.out.println("send msg = " +"login,"+"remoteAddress = " + remoteAddress);
		sendMessage(inetSocketAddress,loginStruct);
	}

	/**
	 * A null address falls back to connServerAddress, which the handler sets from the session
	 * server reply. The buffer comes from the channel's pooled allocator, and writeAndFlush takes
	 * ownership of the packet and releases it after writing.
	 */
	public static void sendMessage(InetSocketAddress inetSocketAddress,IMStruct imStruct) {
		if (null == inetSocketAddress) {
			inetSocketAddress = connServerAddress;
		}
		ByteBuf shakeByteBuf = getInstance().channel.alloc().ioBuffer();
		shakeByteBuf.writeBytes(imStruct.toByteArray());
		DatagramPacket imStruct005DatagramPacket = new DatagramPacket(shakeByteBuf,inetSocketAddress);
		getInstance().channel.writeAndFlush(imStruct005DatagramPacket);
	}

	/**
	 * Guarded by bootstrap, so calls after a successful bind do nothing. If bind or sync throws,
	 * bootstrap is reset and the event loop group is shut down, so a later call can try again. A
	 * bind failure rethrown by sync escapes this method, because only InterruptedException is
	 * caught.
	 */
	public void init() {
		if (null == bootstrap) {
			try {
				sessionServerAddress = new InetSocketAddress(JFDatagramSocketManager.SESSION_SERVER_URL, JFDatagramSocketManager.SESSION_SERVER_PORT);
				NioEventLoopGroup eventExecutors= new NioEventLoopGroup();
				bootstrap = new Bootstrap();
				bootstrap.group(eventExecutors);
				bootstrap.channel(NioDatagramChannel.class);
				bootstrap.option(ChannelOption.ALLOCATOR, PooledByteBufAllocator.DEFAULT);
				bootstrap.handler(new JFDatagramSocketHandler());
				boolean bound = false;
				try {
					channelFuture = bootstrap.bind(12000).sync();
					bound = true;
				} finally {
					if (!bound) {
						bootstrap = null;
						eventExecutors.shutdownGracefully();
					}
				}
				channel = channelFuture.channel();
			} catch (InterruptedException e) {
				e.printStackTrace();
				Thread.currentThread().interrupt();
			}
		}
	}

	public static boolean isChannelActived() {
		return JFDatagramSocketManager.getInstance().isShaked();
	}


	public boolean isShaked() {
		return shaked;
	}

	/**
	 * Every call with true cancels and reschedules the heartbeat, so each ping from the server
	 * pushes the first beat 10 s past the latest ping. Listener callbacks run on the calling
	 * thread: the Netty event loop for true, and the watchdog HandlerThread for false.
	 */
	public void setShaked(boolean shaked) {
		this.shaked = shaked;
		if (shaked) {
			startTimer();
			if (null != onChannelActiveListener) {
				onChannelActiveListener.onChannelActive();
			}
		} else {
			stopTimer();
			if (null != onChannelActiveListener) {
				onChannelActiveListener.onChannelInactive();
			}
		}
	}


	private Timer timer ;
	private TimerTask timerTask;

	public void startTimer() {
		stopTimer();
		timer = new Timer();
		//创建任务
		timerTask = new TimerTask() {
			//重写定时任务要执行的方法
			@Override
			public void run() {
				Log.d(TAG, "向服务器发送心跳");
				sendMessage(null,imStruct000);
			}
		};
		// The first beat comes after HEARTBEAT * 2 = 10000 ms, then one every 5000 ms, each on the
		// new Timer's own thread.
		timer.schedule(timerTask,HEARTBEAT * 2,HEARTBEAT);
	}

	/**
	 * cancel() stops that Timer thread. Clearing both fields lets startTimer create a fresh Timer,
	 * since a cancelled one cannot schedule again.
	 */
	public void stopTimer() {
		if (null != timer) {
			try {
				timer.cancel();
				timer.purge();
				timer = null;
				timerTask = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public  OnChannelActiveListener getOnChannelActiveListener() {
		return onChannelActiveListener;
	}

	public  void setOnChannelActiveListener(OnChannelActiveListener onChannelActiveListener) {
		this.onChannelActiveListener = onChannelActiveListener;
	}

	public interface OnChannelActiveListener{
		void onChannelActive();
		void onChannelInactive();
	}
}
