/*
 * Decodes received frames. The public entry reads the type byte and hands the buffer, positioned
 * just after it, to the parser for that type; each parser advances the reader index past what it
 * reads. The byte array overload first copies the array into a new heap buffer, so the array must
 * start with the type byte. A type value without a case, including 4, prints a line and returns
 * null with only the type byte consumed.
 */
package com.ef.imsdklib.message.core.struct;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

public class IMStructFactory {

	public static IMStruct getIMStruct(byte[] b) {
        ByteBuf buf = Unpooled.buffer();
        buf.writeBytes(b);
		return getIMStruct(buf);
	}

	public static IMStruct getIMStruct(ByteBuf buffer) {
		IMStruct struct = null;
        byte i = buffer.readByte();
	    switch (i) {
		    case 0:
		        struct = new IMStruct000();
		        break;
		    case 1:
		        struct = getIMStruct001(buffer);
		        break;
            case 2:
                struct = getIMStruct002(buffer);
                break;
            case 3:
                struct = getIMStruct003(buffer);
                break;
            case 5:
                struct = getIMStruct005(buffer);
                break;
            default:
                System.out.println("channelRead struct = null" + i);
                break;
	    }
	    return struct;
	}

	public static IMStruct getIMStruct005(ByteBuf buffer) {
		return IMStruct005.getIMStruct(buffer);
	}

	/**
	 * 获取001消息
     * 0-4byte 则是 msgLength
     * 5-x byte 是 clientId
     * 
	 * @param buffer - read index在type之后
	 * @return IMStruct001对象
	 */
	public static IMStruct getIMStruct001(ByteBuf buffer) {
        IMStruct001 struct = new IMStruct001();
        struct.setMsgLength(buffer.readInt());
        // msgLength is stored but does not bound the read: every remaining readable byte becomes
        // the clientId, decoded with the platform default charset.
        byte[] clientId = new byte[buffer.readableBytes()];
        buffer.readBytes(clientId);
        struct.setClientId(new String(clientId));
        return struct;
	}

	/**
	 * 获取002消息
     * 0-4byte 则是 msgLength
     * 之后依次是消息头、消息体和被include消息信息
     * 
	 * @param buffer - read index在type之后
	 * @return IMStruct002对象
	 */
    public static IMStruct getIMStruct002(ByteBuf buffer) {
        IMStruct002 struct = new IMStruct002();
        struct.setMsgLength(buffer.readInt());
        struct.setVersion(buffer.readShort());
        struct.setFromUserId(buffer.readInt());
        struct.setToUserId(buffer.readInt());
        struct.setTime(buffer.readLong());
        struct.setServerTime(buffer.readLong());
        struct.setMsgId(buffer.readInt());
        struct.setToUserType(buffer.readByte());
        struct.setMessageChildType(buffer.readShort());
        int bodyLength = buffer.readInt();
        // Rejects a negative length, or one larger than what remains, before allocating, so a bad
        // length cannot request a huge array.
        if (bodyLength < 0 || bodyLength > buffer.readableBytes()) {
            throw new IndexOutOfBoundsException("body length " + bodyLength + " exceeds readable bytes " + buffer.readableBytes());
        }
        byte[] body = new byte[bodyLength];
        buffer.readBytes(body);
        struct.setBody(body);

        struct.setIsHavePMsgId(buffer.readByte());
        // A flag of 1 is followed by a 42-byte reference id; any other value reads nothing there,
        // and pUserId follows in both cases.
        if (struct.getIsHavePMsgId() == 1) {                //被include消息不为空
            byte[] pMsgId = new byte[42];
            buffer.readBytes(pMsgId);
            struct.setPMsgId(new String(pMsgId));  ;              //被include 消息的id
        }
        struct.setPUserId(buffer.readInt());    // 被include消息 发送者ID

        //离线消息标志
        if (buffer.isReadable(5)) {
            // Optional 5-byte tail: offline, integralType and integralSubtype as single bytes,
            // then integral as a short. With fewer than 5 readable bytes, all four keep their
            // defaults.
            struct.setOffline(buffer.readByte());
            struct.setIntegralType(buffer.readByte());
            struct.setIntegralSubtype(buffer.readByte());
            struct.setIntegral(buffer.readShort());
        }
        return struct;
    }


	/**
	 * 获取003消息
     * 
	 * @param buffer - read index在type之后
	 * @return IMStruct003对象
	 */
	public static IMStruct getIMStruct003(ByteBuf buffer) {
        IMStruct003 struct = new IMStruct003();
        // 跳过 msgLength
        buffer.readInt();
        // The length is not stored because IMStruct003.getMsgLength returns the fixed 51 anyway;
        // the 42-byte id, the ack byte and the time follow.
        byte[] msgId = new byte[42];
        buffer.readBytes(msgId);
        struct.setMsgId(new String(msgId));
        struct.setAckType(buffer.readByte());
        struct.setTime(buffer.readLong());
        return struct;
	}

}
