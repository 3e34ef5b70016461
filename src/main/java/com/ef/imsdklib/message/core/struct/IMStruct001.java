/*
 * Type-1 frame carrying a clientId, sent as a type byte, a length int and the text. Before
 * serializing, it may take the last message time from the last received message held by
 * JFMessageManager.dbManager and append it to the text as a query-style parameter.
 */
package com.ef.imsdklib.message.core.struct;

import android.util.Log;

import com.ef.imsdklib.message.core.manager.JFMessageManager;

import java.nio.ByteBuffer;

public class IMStruct001 extends BaseIMStructAdapter {

	private String clientId = null;
    private String lastMessageTime = null;
    private String token;

    public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

    public String getLastMessageTime() {
        return lastMessageTime;
    }

    public void setLastMessageTime(String lastMessageTime) {
        this.lastMessageTime = lastMessageTime;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public byte[] toByteArray() {
        IMStruct002 lastMsg = JFMessageManager.dbManager.getLastReceiveMessage();
        // lastMessageTime is filled only when it is still unset, and the value then stays in the
        // field for later calls. Example: clientId "abc" with a server time of 500 sends
        // "abc&lastMsgTime=500".
        if (lastMsg != null && lastMessageTime == null) {
            lastMessageTime = String.valueOf(lastMsg.getServerTime());
        }

        String tokenAndTime = clientId;
        if (null != lastMessageTime) {
            tokenAndTime = clientId + "&lastMsgTime="+lastMessageTime;
        }

        Log.i("IMStruct001--token_time", tokenAndTime);
        byte[] body = tokenAndTime.getBytes();
        byte[] buf = new byte[body.length + 4 + 1];
        ByteBuffer buffer = ByteBuffer.wrap(buf);
        buffer.put(getMessageType());
        buffer.putInt(body.length);
        buffer.put(body);
        return buf;
    }

    @Override
	public String toString() {
		return clientId;
	}
	
	@Override
	public IMStruct copy() {
		// Only clientId is copied, so the copy looks up the last message time again when it is
		// serialized.
		IMStruct001 struct  = new IMStruct001();
		struct.setClientId(this.clientId);
		return struct;
	}

	@Override
	public byte getMessageType() {
		return 1;
	}
}
