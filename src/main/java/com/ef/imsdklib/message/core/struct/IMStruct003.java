/*
 * Acknowledgement frame with a fixed 51-byte payload: a 42-byte message id, an ack type byte and a
 * long time. toByteArray prefixes type 3 and the length, and the static getIMStruct methods parse
 * a payload that starts at the length int.
 */
package com.ef.imsdklib.message.core.struct;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.nio.ByteBuffer;

public class IMStruct003 extends BaseIMStructAdapter {

	private String msgId = null;
	
	private byte ackType = 0;

    private long time;
	
	public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getMsgId() {
		return msgId;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

    public byte getAckType() {
        return ackType;
    }

    public void setAckType(byte ackType) {
        this.ackType = ackType;
    }
    
    @Override
	public String toString() {
        return " ack msgId=" + msgId;
	}

	@Override
	public byte[] toByteArray() {
       
		int length = getMsgLength();
		byte[] buf = new byte[length+1+4]; 
		
		ByteBuffer bb = ByteBuffer.wrap(buf);
		bb.put(getMessageType());
		bb.putInt(length);
		
		// msgId must encode to exactly 42 bytes, so that ackType and time land at the offsets
		// getIMStruct reads; the whole buffer is 56 bytes.
		bb.put(msgId.getBytes());
		bb.put(ackType);
		bb.putLong(time);
		return buf;
	}
	
	@Override
	public IMStruct copy() {
		// fromClientId, msgId, ackType and time are carried over to the copy; toClientId is not.
		IMStruct003 struct = new IMStruct003();
		struct.setFromClientId(this.getFromClientId());
		struct.setMsgId(this.getMsgId());
		struct.setAckType(this.getAckType());
		struct.setTime(this.getTime());
		return struct;
	}
	
	public static IMStruct getIMStruct(byte[] b) {
        // Unlike IMStructFactory.getIMStruct(byte[]), this method expects an array that does not
        // start with the type byte.
        ByteBuf buf = Unpooled.buffer();
        buf.writeBytes(b);
		return getIMStruct(buf);
	}

	public static IMStruct getIMStruct(ByteBuf buf) {
        IMStruct003 struct = new IMStruct003();
        // The length is stored through the base setter, but getMsgLength below ignores it and
        // returns the constant 51.
        struct.setMsgLength(buf.readInt());

        byte[] msgId = new byte[42];
        buf.readBytes(msgId);
        struct.setMsgId(new String(msgId));

        struct.setAckType(buf.readByte());
        struct.setTime(buf.readLong());
        return struct;
	}

	@Override
	public byte getMessageType() {
		return 3;
	}

	@Override
	public int getMsgLength() {
		// 消息id string 定长42个字节 ackType:1个字节 time long 8个字节
		return 42+1+8;
	}
}
