/*
 * Type-4 frame with a byte body, serialized as the type, a body length int and the body; copy
 * shares the same body array.
 */
package com.ef.imsdklib.message.core.struct;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

public class IMStruct004 extends BaseIMStructAdapter {

	private byte[] body = new byte[0];
	
	public void setBody(byte[] body) {
		this.body = body;
	}
	
	public void setBody(String vsbody) {
		// A null string is ignored and the current body, which is empty by default, is kept.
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

	@Override
	public byte[] toByteArray() {
		byte[] buf = new byte[1 + 4 + body.length]; 
		
		ByteBuffer bb = ByteBuffer.wrap(buf);
		bb.put(getMessageType());
		bb.putInt(body.length);
		bb.put(body);
		return buf;
	}
	
	@Override
	public IMStruct copy() {
		IMStruct004 struct = new IMStruct004();
		struct.body = this.body;
		return struct;
	}

	@Override
	public byte getMessageType() {
		return 4;
	}
}
