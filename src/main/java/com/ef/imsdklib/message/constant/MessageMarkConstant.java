package com.ef.imsdklib.message.constant;

/**
 * IMStruct002 的 mark 字段取值
 */
public class MessageMarkConstant {

    /**
     * 不提醒（不计入未读、不弹通知）
     */
    public static final byte MARK_NOT_NOTIFY = 1;
}
