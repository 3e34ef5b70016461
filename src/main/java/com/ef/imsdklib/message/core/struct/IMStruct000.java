/*
 * Type-0 frame with no payload: it serializes to just its type byte, and copy returns a fresh
 * instance.
 */
package com.ef.imsdklib.message.core.struct;

import java.nio.ByteBuffer;

public class IMStruct000 extends BaseIMStructAdapter {
	
	@Override
	public IMStruct copy() {
		return new IMStruct000();
	}
	
	@Override
	public byte[] toByteArray() {
		
		byte[] buf = new byte[1];
        ByteBuffer.wrap(buf).put(getMessageType());
		return buf;
	}

	@Override
	public byte getMessageType() {
		return 0;
	}
}
