/*
 * Shared storage for the frame length and the sender and receiver client IDs; subclasses add the
 * type byte, serialization and copy.
 */
package com.ef.imsdklib.message.core.struct;

public abstract class BaseIMStructAdapter implements IMStruct {

	/**
	 * IMStruct002 and IMStruct003 override getMsgLength, so for them this stored value is never
	 * returned by the getter.
	 */
	private int msgLength;
	
	private String fromClientId;
	
	private String toClientId;

	@Override
	public int getMsgLength() {
		return msgLength;
	}

	@Override
	public void setMsgLength(int msgLength) {
		this.msgLength = msgLength;
	}

	@Override
	public String getFromClientId() {
		return fromClientId;
	}

	@Override
	public void setFromClientId(String fromClientId) {
		this.fromClientId = fromClientId;
	}
	
	@Override
	public String getToClientId() {
		return toClientId;
	}

	@Override
	public void setToClientId(String toClientId) {
		this.toClientId = toClientId;
	}
}
