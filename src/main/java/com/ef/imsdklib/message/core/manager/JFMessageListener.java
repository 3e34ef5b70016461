package com.ef.imsdklib.message.core.manager;

import com.ef.imsdklib.message.core.struct.IMStruct002;

/**
 * 消息监听
 */
public interface JFMessageListener {
    //接收新消息
    void onReceive(IMStruct002 message);

    //更新消息
    void onUpdate(int type,IMStruct002 message);
    //发送消息失败
    void onFailure(int errorCode,IMStruct002 message);
}
