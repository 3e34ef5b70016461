/*
 * Abstract contract for storing, listing, reading and deleting conversations, with listeners for
 * changes. Each conversation is identified by a target id plus a type byte. init is a no-op hook
 * that IMBaseManager.initSdk calls on whichever instance IMSDKManager returns.
 */
package com.ef.imsdklib.message.api;

import com.ef.imsdklib.message.callback.IMConversationChangeListener;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.imsdklib.message.model.Conversation;

import java.util.List;

public abstract class IMConversationManager {
    public void init() {
    }

    public abstract void createOrUpdateConversation(IMStruct002 imStruct002);

    public abstract List<Conversation> queryConversationList();

    public abstract void deleteConversation(int targetId, byte type);

    public abstract void deleteConversation(Conversation conversation);

    public abstract Conversation queryConversation(int targetId, byte type);

    public abstract void markConversationRead(int targetId, byte type);

    public abstract void addIMConversationChangeListener(IMConversationChangeListener listener);

    public abstract void removeIMConversationChangeListener(IMConversationChangeListener listener);

}
