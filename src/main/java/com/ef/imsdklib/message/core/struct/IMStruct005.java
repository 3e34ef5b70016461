/*
 * Type-5 frame carrying a length-prefixed byte body, built on Netty buffers: writeByteBuf appends
 * the type, length and body to any ByteBuf, and toByteArray runs it on a temporary heap buffer.
 * getIMStruct parses a buffer positioned just after the type byte.
 */
package com.ef.imsdklib.message.core.struct;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.io.UnsupportedEncodingException;

public class IMStruct005 extends BaseIMStructAdapter {

	private byte[] body = new byte[0];

	public static IMStruct getIMStruct(ByteBuf buf) {
		IMStruct005 imstruct005 = new IMStruct005();
		int length = buf.readInt();
		// Example: a length of 100 with only 20 readable bytes throws before any array is
		// allocated.
		if (length < 0 || length > buf.readableBytes()) {
			throw new IndexOutOfBoundsException("body length " + length + " exceeds readable bytes " + buf.readableBytes());
		}
		byte[] backBody = new byte[length];
		buf.readBytes(backBody);
		imstruct005.setBody(backBody);
		return imstruct005;
	}


	public void setBody(byte[] body) {
		this.body = body;
	}

	public void setBody(String vsbody) {
		if (null != vsbody) {
			try {
				this.body = vsbody.getBytes("utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}

	public byte[] getBody() {
		return body;
	}

	public void writeByteBuf(ByteBuf byteBuf) {
		byteBuf.writeByte(getMessageType());
		byteBuf.writeInt(body.length);
		byteBuf.writeBytes(body);

	}
	@Override
	public IMStruct copy() {
		IMStruct005 struct = new IMStruct005();
		struct.body = this.body;
		return struct;
	}

	@Override
	public byte[] toByteArray() {
		ByteBuf byteBuf = Unpooled.buffer();
		writeByteBuf(byteBuf);
		// Shrinking the capacity to the written size makes array() return exactly 1 + 4 +
		// body.length bytes instead of the larger backing array.
		byteBuf.capacity(byteBuf.writerIndex());
		byte[] bytes = byteBuf.array();

		return bytes;
	}

	@Override
	public byte getMessageType() {
		return 5;
	}
}
