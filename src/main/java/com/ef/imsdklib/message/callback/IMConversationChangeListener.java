package com.ef.imsdklib.message.callback;

import com.ef.imsdklib.message.model.Conversation;

import java.util.List;

/**
 * 会话列表变化监听
 */
public interface IMConversationChangeListener {

    void onConversationChanged(List<Conversation> conversations);
}
