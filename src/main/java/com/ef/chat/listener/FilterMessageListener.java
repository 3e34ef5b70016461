/*
 * Wraps an IM message listener so that subclasses only see messages for one conversation. Both
 * onReceive and onUpdate drop a message whose target type differs from chatType. They also drop it
 * when filtering is switched on and its child type differs from messageType. In a single chat
 * (type 0) it must be tied to toUserId, and in a group chat (type 1) it is dropped if the current
 * user, read from the chatUserId property, sent it. Messages that pass go to onMessageReceive or
 * onMessageUpdate, and failures are ignored.
 */
package com.ef.chat.listener;

import com.ef.imsdklib.message.core.manager.JFMessageListener;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.jaltatec.constant.EnvironmentVariable;

/**
 * 简单的工具Listener
 */

public abstract class FilterMessageListener implements JFMessageListener {
    private byte chatType;
    private int toUserId;
    private short messageType;
    /**
     * When false, messageType is ignored and messages of every child type pass.
     */
    private boolean needFilterMessageCType;

    /**
     * 对于单聊来说，需要设置需要聊天的对象的userId
     * @param toUserId
     */
    public FilterMessageListener(int toUserId, byte chatType) {
        this.toUserId = toUserId;
        this.chatType = chatType;

    }

    public short getMessageType() {
        return messageType;
    }

    public void setMessageType(short messageType) {
        this.messageType = messageType;
    }

    public boolean isNeedFilterMessageCType() {
        return needFilterMessageCType;
    }

    public void setNeedFilterMessageCType(boolean needFilterMessageCType) {
        this.needFilterMessageCType = needFilterMessageCType;
    }

    @Override
    public void onFailure(int i, IMStruct002 imStruct002) {

    }

    @Override
    public void onReceive(IMStruct002 imStruct002) {
        //过滤（会话类型，消息类型）
        if(imStruct002.getToUserType() != chatType){
            return;
        }
        //按消息子类型过滤
        if(needFilterMessageCType&&messageType!=imStruct002.getMessageChildType()){
            return;
        }
        //单人聊天
        if (chatType == 0) {
            // Received single-chat messages are matched by sender, so they must come from
            // toUserId.
            if (!imStruct002.getFromUserId().equals(toUserId)) {
                return;
            }
        }
        //群聊会话，过滤掉自己发送的消息
        if (chatType == 1) {
            // The property falls back to "0" when chatUserId is unset; Integer.valueOf throws on a
            // non-numeric value.
            if (imStruct002.getFromUserId().equals(Integer.valueOf(EnvironmentVariable.getProperty
                    ("chatUserId", "0")))) {
                return;
            }
        }

        onMessageReceive(imStruct002);
    }

    @Override
    public void onUpdate(int i, IMStruct002 imStruct002) {
        if(imStruct002.getToUserType() != chatType){
            return;
        }

        //按消息子类型过滤
        if(needFilterMessageCType&&messageType!=imStruct002.getMessageChildType()){
            return;
        }

        //单人聊天
        if (chatType == 0) {
            // Updates are matched by recipient rather than by sender, unlike onReceive, so updates
            // to messages sent to toUserId pass.
            if (!imStruct002.getToUserId().equals(toUserId)) {
                return;
            }
        }
        //群聊会话，过滤掉自己发送的消息
        if (chatType == 1) {
            if (imStruct002.getFromUserId().equals(Integer.valueOf(EnvironmentVariable.getProperty
                    ("chatUserId", "0")))) {
                return;
            }
        }

        onMessageUpdate(imStruct002);
    }

    public abstract void onMessageReceive(IMStruct002 imStruct002);

    public abstract void onMessageUpdate(IMStruct002 imStruct002);
}
