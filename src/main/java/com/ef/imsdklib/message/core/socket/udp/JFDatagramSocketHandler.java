/*
 * Runs the inbound side of the UDP client channel: each datagram is decoded into a struct, data
 * messages (IMStruct002) and receipts (IMStruct003) go to JFMessageManager, and JSON control
 * commands in IMStruct005 drive the handshake in JFDatagramSocketManager. A ping from the
 * connection server marks the manager as shaked, which starts its heartbeat. A shake reply from
 * the session server supplies the connection server address, and a login is then sent to it. Every
 * read also rearms a 20 s watchdog on its own HandlerThread; when it fires, the manager is marked
 * not shaked. The other lifecycle callbacks only log.
 */
package com.ef.imsdklib.message.core.socket.udp;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.ef.imsdklib.message.core.manager.JFMessageManager;
import com.ef.imsdklib.message.core.struct.IMStruct;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.imsdklib.message.core.struct.IMStruct003;
import com.ef.imsdklib.message.core.struct.IMStruct005;
import com.ef.imsdklib.message.core.struct.IMStructFactory;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.socket.DatagramPacket;
import io.netty.handler.timeout.IdleState;
import io.netty.handler.timeout.IdleStateEvent;

import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;

import org.json.JSONObject;

public class JFDatagramSocketHandler extends ChannelInboundHandlerAdapter {

	private static final String TAG = "JFDatagramSocketHandler";

	private TimeHanlder timeHandler;
	private HandlerThread mHandlerThread = new HandlerThread("timeHandlerThread");

	/**
	 * The thread must be started before getLooper() is called, which waits until the looper
	 * exists, so the watchdog messages run on timeHandlerThread rather than the Netty event loop.
	 */
	public JFDatagramSocketHandler() {
		mHandlerThread.start();
		timeHandler = new TimeHanlder(mHandlerThread.getLooper());
	}


	@Override
	public void channelRegistered(ChannelHandlerContext ctx) throws Exception {
		Log.d(TAG, "client channelRegistered");
		// 已经注册到eventLoop。eventLoop被赋予到input&output channel。
	}

	@Override
	public void channelUnregistered(ChannelHandlerContext ctx) throws Exception {
		Log.d(TAG, "client channelUnregistered");
		// 已经取消到eventLoop的注册。
	}

	@Override
	public void channelActive(ChannelHandlerContext ctx) throws Exception {
		Log.d(TAG, "client channelActive");
		// 连接建立。
	}

	@Override
	public void channelWritabilityChanged(ChannelHandlerContext ctx) throws Exception {
		Log.d(TAG, "client channelWritabilityChanged");
	}

	@Override
	public void channelRead(ChannelHandlerContext ctx, Object msg) {
		// Cancels the pending timeout so that the 20 s window is measured from this packet; it is
		// rearmed at the end of the method.
		timeHandler.removeMessages(TimeHanlder.MESSAGE_DISCONNECT);
		DatagramPacket packet = (DatagramPacket)msg;
		InetSocketAddress remoteSocketAddress = packet.sender();
		Log.d(TAG, "channelRead remoteSocketAddress = "+remoteSocketAddress.getAddress().toString());
		String address = remoteSocketAddress.getAddress().getHostAddress();
		int port = remoteSocketAddress.getPort();

		IMStruct struct;
		// The release sits in finally so the buffer is returned even if decoding throws; such an
		// exception then propagates to exceptionCaught, and the watchdog is not rearmed.
		try {
			struct = IMStructFactory.getIMStruct(packet.content());
		} finally {
			// The struct holds copies of the bytes it needs, so the pooled buffer goes back to its pool.
			packet.release();
		}
		if (null != struct) {
			if (struct instanceof IMStruct002) {
				IMStruct002 imStruct002 = (IMStruct002) struct;
				JFMessageManager.getInstance().messageReceive(imStruct002);
			} else if (struct instanceof IMStruct003) {
				// 收到消息回执
				IMStruct003 imStruct003 = (IMStruct003) struct;
				JFMessageManager.getInstance().receiptReceive(imStruct003);
			} else if (struct instanceof IMStruct005) {
				IMStruct005 imStruct005 = (IMStruct005) struct;
				byte[] body = imStruct005.getBody();
				String m = null;
				try {
					m = new String(body,"utf-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				Log.d(TAG, "channelRead m = "+m);
				try {
					// A missing or non-JSON body, or a failure in either branch, lands in the
					// catch below and is only printed.
					JSONObject json = new JSONObject(m);
					// The empty default means a body without CMD matches neither branch and is
					// ignored.
					String cmd = json.optString("CMD","");
					Log.d(TAG, "CMD" + cmd);
					if ("p2pConnServerPingClient".equals(cmd)) {
						JFDatagramSocketManager.getInstance().setShaked(true);
					}else if ("p2pReplyClientShakeToSessionServer".equals(cmd)) {
						// Shake replies are accepted only from the session server's exact IP and
						// port. The early return also skips rearming the watchdog that was removed
						// at the top.
						if (!isFromSessionServer(remoteSocketAddress)) {
							Log.d(TAG, "channelRead ignore p2pReplyClientShakeToSessionServer from " + address + ":" + port);
							return;
						}
						// getInt and getString throw when a field is absent, so in that case
						// neither the address nor the login is updated or sent.
						int connServerExternalUdpAddressPort = json.getInt("connServerExternalUdpAddressPort");
						String connServerExternalUdpAddressIp = json.getString("connServerExternalUdpAddressIp");
						// This static field is also the fallback destination in sendMessage(null,
						// ...), which is where the heartbeat structs go.
						JFDatagramSocketManager.connServerAddress = new InetSocketAddress(connServerExternalUdpAddressIp, connServerExternalUdpAddressPort);
						JFDatagramSocketManager.getInstance().sendLoginStructToConnServer(JFDatagramSocketManager.connServerAddress);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else {
			Log.d(TAG, "channelRead struct = null");
		}

		try {
			if (null != struct) {
				Log.d(TAG, "channelRead->msg=" + msg.toString() + "msgType: " + struct.getMessageType());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 20 * 1000 = 20000 ms of silence before handleMessage marks the channel as down.
		timeHandler.sendEmptyMessageDelayed(TimeHanlder.MESSAGE_DISCONNECT, 20 * 1000);
	}

	/**
	 * Builds a fresh address from the static host and port on each call, resolving the host name
	 * each time. An unresolved host yields false. Both the port and the IP must match: with port
	 * 10001, a reply from the same IP on 10002 is rejected.
	 */
	private static boolean isFromSessionServer(InetSocketAddress sender) {
		InetSocketAddress sessionServer = new InetSocketAddress(JFDatagramSocketManager.SESSION_SERVER_URL, JFDatagramSocketManager.SESSION_SERVER_PORT);
		return null != sender && null != sender.getAddress() && !sessionServer.isUnresolved()
				&& sessionServer.getPort() == sender.getPort()
				&& sessionServer.getAddress().equals(sender.getAddress());
	}

	/**
	 * 20s后没有消息就断开连接
	 */
	private class TimeHanlder extends Handler {

		public static final int MESSAGE_DISCONNECT = 1;
		public TimeHanlder(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Only the shaked flag changes and the channel stays bound. setShaked(false) stops the
			// heartbeat and calls onChannelInactive on this handler thread.
			if (msg.what == MESSAGE_DISCONNECT) {
				Log.e(TAG, "handleMessage:20s超时，UDP消息服务已经断开");
				JFDatagramSocketManager.getInstance().setShaked(false);
			}
		}
	}

	@Override
	public void channelInactive(ChannelHandlerContext ctx) throws Exception {
		Log.d(TAG, "client channelInactive " + ctx.channel());
	}

	@Override
	public void channelReadComplete(ChannelHandlerContext ctx) throws Exception {
		Log.d(TAG, "client channelReadComplete " + ctx.channel());
	}

	@Override
	public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
		cause.printStackTrace();
	}

	@Override
	public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
		Log.d(TAG, "client userEventTriggered error " + evt);
		// Only logs. Loss of contact is detected by the 20 s watchdog, not by this event.
		if (evt instanceof IdleStateEvent) {
			IdleStateEvent event = (IdleStateEvent) evt;
			if (event.state() == IdleState.READER_IDLE) {
				//idle事件。
				//连接在指定时间内没有数据到达。
				Log.d(TAG, "userEventTriggered TCP envent=" + evt + " conn=" + ctx.channel());
			}
		}
	}

}
