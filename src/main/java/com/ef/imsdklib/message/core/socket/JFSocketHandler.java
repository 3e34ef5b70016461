/*
 * Inbound Netty handler for the IM socket: it parses each received byte-array frame into a chat
 * message or a receipt and hands it to JFMessageManager. When the channel turns active it sends
 * the login struct and starts the heartbeat in JFSocketManager. A registered
 * OnChannelActiveListener hears success on activation and failure on unregistration. Each frame
 * must arrive as one whole byte array: a type byte, then a four-byte length, which is the layout
 * MessageSplitHandler emits.
 */
package com.ef.imsdklib.message.core.socket;

import android.util.Log;

import com.ef.imsdklib.message.common.IMLog;
import com.ef.imsdklib.message.core.manager.JFMessageManager;
import com.ef.imsdklib.message.core.struct.IMStruct001;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.imsdklib.message.core.struct.IMStruct003;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

/**
 * 处理从服务器或自定义的逻辑
 */

public class JFSocketHandler extends SimpleChannelInboundHandler<String> {

    private final static String TAG = "JFSocketHandler";

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, String msg) throws Exception {
        Log.d(TAG, "channelRead0->msg=" + msg);
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {

        ByteBuf byteBuf = Unpooled.buffer();

        byteBuf.writeBytes((byte[]) msg);

        int type = byteBuf.readByte();

        switch (type) {
            // Chat message layout after the type byte: int length, short version, int sender, int
            // receiver, long time, long server time, int id, one byte, short child type, int body
            // length, the body, a flag byte, a 42-byte parent ID only when the flag is 1, then an
            // int parent user.
            case 0x02:

                IMStruct002 talkStruct = new IMStruct002();

                int len = byteBuf.readInt();
                talkStruct.setMsgLength(len);

                short version = byteBuf.readShort();
                talkStruct.setVersion(version);

                int fromID = byteBuf.readInt();
                talkStruct.setFromUserId(fromID);

                int toId = byteBuf.readInt();
                talkStruct.setToUserId(toId);

                long time = byteBuf.readLong();
                talkStruct.setTime(time);

                long serverTime = byteBuf.readLong();
                talkStruct.setServerTime(serverTime);

                int dhid = byteBuf.readInt();
                talkStruct.setMsgId(dhid);

                byte fromType = byteBuf.readByte();
                talkStruct.setToUserType(fromType);

                short messageType = byteBuf.readShort();
                talkStruct.setMessageChildType(messageType);

                int bodyLength = byteBuf.readInt();
                // A body length outside 0 to the remaining byte count would make the allocation or
                // the read fail, so the frame is dropped before it reaches messageReceive; the
                // buffer is still released after the switch.
                if (bodyLength < 0 || bodyLength > byteBuf.readableBytes()) {
                    Log.e(TAG, "channelRead invalid body length: " + bodyLength);
                    break;
                }
                byte bodyBytes[] = new byte[bodyLength];
                byteBuf.readBytes(bodyBytes);

                talkStruct.setBody(bodyBytes);
                byte isHavePMsgID = byteBuf.readByte();
                talkStruct.setIsHavePMsgId(isHavePMsgID);

                if (talkStruct.getIsHavePMsgId() == 1) {
                    byte[] getPMsgId = new byte[42];

                    byteBuf.readBytes(getPMsgId);
                    talkStruct.setPMsgId(new String(getPMsgId));
                }

                int pUserID = byteBuf.readInt();
                talkStruct.setPUserId(pUserID);


                // The trailing six bytes (1+1+1+2+1: three single bytes, a short and one byte) are
                // optional; a frame without them leaves these fields unset.
                if (byteBuf.isReadable(6)) {
                    byte offLine = byteBuf.readByte();
                    talkStruct.setOffline(offLine);

                    byte integralType = byteBuf.readByte();
                    talkStruct.setIntegralType(integralType);

                    byte integralSubType = byteBuf.readByte();
                    talkStruct.setIntegralSubtype(integralSubType);

                    short integral = byteBuf.readShort();
                    talkStruct.setIntegral(integral);

                    byte markByte = byteBuf.readByte();
                    talkStruct.setMark(markByte);
                }

                JFMessageManager.getInstance().messageReceive(talkStruct);


                break;
            // Receipt layout: int length, a 42-byte message ID decoded with the platform charset,
            // an ack type byte, then a long receive time.
            case 0x03:

                IMStruct003 ackStruct = new IMStruct003();

                int msgLength = byteBuf.readInt();
                ackStruct.setMsgLength(msgLength);
                byte[] getMessageId = new byte[42];

                byteBuf.readBytes(getMessageId);
                ackStruct.setMsgId(new String(getMessageId));

                byte ackType = byteBuf.readByte();
                ackStruct.setAckType(ackType);

                long receiveTime = byteBuf.readLong();
                ackStruct.setTime(receiveTime);

                IMLog.d(TAG, "回执消息messageID：" + ackStruct.getMsgId());

                JFMessageManager.getInstance().receiptReceive(ackStruct);
                break;
        }
        byteBuf.release();

        IMLog.v(TAG, "channelRead msgType: " + type);

    }

    /**
     * Notified by channelActive and channelUnregistered; until setOnChannelActiveListener is
     * called it stays null and nobody is notified.
     */
    private OnChannelActiveListener onChannelActiveListener;

    @Override
    public void channelRegistered(ChannelHandlerContext ctx) throws Exception {
        super.channelRegistered(ctx);
        IMLog.v(TAG, "channelRegistered");
    }

    @Override
    public void channelUnregistered(ChannelHandlerContext ctx) throws Exception {
        // Fires when the channel is deregistered after it closes, including after a session that
        // had succeeded, so the listener hears failure on a disconnect as well as on a failed
        // connect.
        super.channelUnregistered(ctx);
        if (onChannelActiveListener != null) {
            onChannelActiveListener.onChannelActiveFail();
        }
        IMLog.v(TAG, "channelUnregistered");
    }

    @Override
    public void channelReadComplete(ChannelHandlerContext ctx) throws Exception {
        super.channelReadComplete(ctx);

        IMLog.v(TAG, "channelReadComplete");
    }

    @Override
    public void channelWritabilityChanged(ChannelHandlerContext ctx) throws Exception {
        super.channelWritabilityChanged(ctx);
        Log.d(TAG, "channelWritabilityChanged");
    }


    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        super.channelActive(ctx);
        Log.i(TAG, "-------激活通道成功（连接消息服务成功）" + "Client" + " active");

        //第一条登录的IMStruct001结构的消息
        JFMessageManager.getInstance();

        IMStruct001 loginStruct = new IMStruct001();
        loginStruct.setClientId(JFSocketManager.token);
        IMStruct002 lastMsg = JFMessageManager.dbManager.getLastReceiveMessage();
        if (lastMsg != null) {
            loginStruct.setLastMessageTime(String.valueOf(lastMsg.getServerTime()));
        }

        JFMessageManager.getInstance().sendStruct(loginStruct);

        if (onChannelActiveListener != null) {
            onChannelActiveListener.onChannelActiveSuccess();
        }

        JFSocketManager.getInstance().startTimer();
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        super.channelInactive(ctx);
        Log.i(TAG, "Client close");
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
        super.exceptionCaught(ctx, cause);
        cause.printStackTrace();
    }

    /**
     * Connection outcome callbacks: success comes from channelActive, and failure comes from
     * channelUnregistered here and from the connect checks in JFSocketManager.
     */
    public interface OnChannelActiveListener {
        void onChannelActiveSuccess();

        void onChannelActiveFail();
    }

    public void setOnChannelActiveListener(OnChannelActiveListener onChannelActiveListener) {
        this.onChannelActiveListener = onChannelActiveListener;
    }

}
