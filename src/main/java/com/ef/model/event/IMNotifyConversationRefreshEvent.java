/*
 * Asks the conversation list to refresh in a given mode (default, exit, or entering and leaving
 * multi-select), optionally naming the chat type and the user of the open chat, plus a free map of
 * extra parameters.
 */
package com.ef.model.event;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * 刷新会话列表监听
 *
 */
public class IMNotifyConversationRefreshEvent {

    /** 聊天会话列表默认样式 */
    public static int TYPE_DEFAULT = 0;
    /** 退出群聊刷新聊天会话列表样式 */
    public static int TYPE_EXIT = 1;
    /** 进入群聊时候刷新聊天会话列表样式  暂时支持多选 */
    public static int TYPE_CHECKED_MODE = 2;
    /** 退出群聊时候刷新聊天会话列表样式  暂时支持多选 */
    public static int TYPE_CANCEL_CHECKED_MODE = 3;

    /** 通知方式 */
    private int notifyType = TYPE_DEFAULT;
    /** 聊天类型 */
    private byte chatType;
    /** 聊天窗口用户id */
    private int chatUserId;
    /** 交互参数集合 */
    private Map<String, Object> paramMap = new HashMap<>();

    /**
     * No-argument form keeps notifyType at TYPE_DEFAULT and chatType and chatUserId at 0.
     */
    public IMNotifyConversationRefreshEvent() {}
    public IMNotifyConversationRefreshEvent(int notifyType) {
        this.notifyType = notifyType;
    }

    /**
     * Sets all three values at once; chaining the setters below gives the same result.
     */
    public IMNotifyConversationRefreshEvent(int notifyType, byte chatType, int chatUserId) {
        this.notifyType = notifyType;
        this.chatType = chatType;
        this.chatUserId = chatUserId;
    }

    public int getNotifyType() {
        return notifyType;
    }

    public IMNotifyConversationRefreshEvent setNotifyType(int notifyType) {
        this.notifyType = notifyType;
        return this;
    }

    public byte getChatType() {
        return chatType;
    }

    public IMNotifyConversationRefreshEvent setChatType(byte chatType) {
        this.chatType = chatType;
        return this;
    }

    public int getChatUserId() {
        return chatUserId;
    }

    public IMNotifyConversationRefreshEvent setChatUserId(int chatUserId) {
        this.chatUserId = chatUserId;
        return this;
    }

    /**
     * Returns the event's own map, not a copy, so senders add extra parameters by putting into it
     * directly.
     */
    public Map<String, Object> getParamMap() {
        return paramMap;
    }
}
