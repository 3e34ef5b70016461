/*
 * Contract for every message frame: a type byte, a length, client IDs, serialization to bytes, and
 * a copy.
 */
package com.ef.imsdklib.message.core.struct;

public interface IMStruct {
	
	public byte getMessageType();
	public int getMsgLength();
	public void setMsgLength(int length);
	public String getFromClientId();
	public void setFromClientId(String fromClientId);
	public String getToClientId();
	public void setToClientId(String toClientId);
	public byte[] toByteArray();
	public IMStruct copy();
}
