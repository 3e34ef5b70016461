package com.ef.imsdklib.message.callback;

import com.ef.imsdklib.message.core.struct.IMStruct002;

/**
 * 消息监听，子类只需覆盖关心的事件
 */
public abstract class IMMessageListener {

    public void onReceiveMessage(IMStruct002 message) {
    }

    public void onUpdateMessage(IMStruct002 message) {
    }

    public void onReceiveSystemMessage(String cmd, IMStruct002 message) {
    }

    public void onReceiveOtherMessage(IMStruct002 message) {
    }

    public void onMessageChanged(IMStruct002 message) {
    }

    public void onMessageRecallChanged(boolean isRecall, String messageID, int fromUserId, byte chatType) {
    }
}
