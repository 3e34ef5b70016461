/*
 * Builds the identifiers that IMStruct002 caches: a message id from its header fields, encoded by
 * IMCommonUtil.bytesToHexString, and a conversation key from the target type and a user id.
 */
package com.ef.imsdklib.message.core.struct;

import com.ef.imsdklib.message.utils.IMCommonUtil;

import java.nio.ByteBuffer;

public class IMStructUtil {

	public static String getMsgId(IMStruct002 struct) {
		int fromUserId = struct.getFromUserId();
		int toUserId = struct.getToUserId();
		long time = struct.getTime();
		int msgId= struct.getMsgId();
		byte userType = struct.getToUserType();
		return getMsgId(fromUserId, toUserId, time, msgId, userType);
	}

	public static String getMsgId(int fromUserId, int toUserId, long time, int msgId, byte userType) {
		// Packs fromUserId (4), toUserId (4), time (8), msgId (4) and userType (1), 21 bytes in
		// big-endian order, before encoding.
		byte[] bbuf = new byte[21];
		ByteBuffer bb = ByteBuffer.wrap(bbuf);
		bb.putInt(fromUserId);
		bb.putInt(toUserId);
		long localTime = time;
		bb.putLong(localTime);
		bb.putInt(msgId);
		bb.put(userType);
		return IMCommonUtil.bytesToHexString(bbuf);
	}
	
	public static String getUserID(int toUserType, int uID) {
		// Official accounts share type 0 with personal chats. Example: type 2 with id 5 gives
		// "05", and group type 1 with id 100 gives "1100".
		int uType = toUserType;
		if (toUserType == IMStruct002.TO_USER_TYPE_OFFICIAL_ACCOUNT) {
			uType = 0;
		}
		return  String.valueOf(uType) + String.valueOf(uID);
	}

}
