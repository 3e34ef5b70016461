/*
 * Holds string keys for chat style values; prepareMessage only calls getMessage on the given
 * message and drops the result.
 */
package com.ef.chat.utils;

import com.ef.imsdklib.message.core.struct.IMStruct002;

public class JFChatStyleManager {
    public static final String KEY_AVATAR_HANG="avatarHang";
    public static final String KEY_BUBBLE="bubble";
    public static final String KEY_INCOME_COLOR="incomeTextColor";
    public static final String KEY_OUT_COLOR="outTextColor";

    public static void prepareMessage(IMStruct002 message){
        message.getMessage();

    }
}
