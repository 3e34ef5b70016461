/*
 * Applies a recall, or the undoing of one, to a stored message by ID. Each method updates the flag
 * in the message manager first, then tells the message listener which way it changed, then pushes
 * a freshly read conversation list to the conversation listener. Either listener call is skipped
 * when that listener is unset.
 */
package com.ef.imsdklib.message.api.handler

import com.ef.imsdklib.message.api.IMBaseManager
import com.ef.imsdklib.message.core.manager.JFMessageManager

object AboutOtherMessageHandler {

    fun recallMessage(fromUserId: Int, chatType: Byte, messageID: String) {
        JFMessageManager.getInstance().setMessageToRecall(messageID)

        IMBaseManager.getInstance().imMessageListener?.onMessageRecallChanged(
            true,
            messageID,
            fromUserId,
            chatType
        )

        // The list is read after the flag update, so the listener receives the state that already
        // includes the recall.
        IMBaseManager.getInstance().imConversationChangeListener?.onConversationChanged(
            IMConversationHelper.getConversationList()
        )
    }

    fun cancelRecallMessage(fromUserId: Int, chatType: Byte, messageID: String) {
        JFMessageManager.getInstance().setMessageToRecall(messageID, false)

        IMBaseManager.getInstance().imMessageListener?.onMessageRecallChanged(
            false,
            messageID,
            fromUserId,
            chatType
        )

        IMBaseManager.getInstance().imConversationChangeListener?.onConversationChanged(
            IMConversationHelper.getConversationList()
        )
    }
}
