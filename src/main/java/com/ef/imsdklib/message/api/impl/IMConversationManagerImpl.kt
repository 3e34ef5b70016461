/*
 * Gives callers a single shared instance for working with conversations, backed by the shared
 * state in IMConversationHelper (conversationList, conversationMap and topIndex). init() must run
 * first: it registers one internal listener with IMBaseManager, which passes every change on to
 * the listeners registered here on the main thread, and then loads the conversation list. A delete
 * runs in IMScope: it removes the database row and zeroes the unread count, then drops the cached
 * entry and notifies through IMBaseManager's listener. Create/update and mark-read calls do
 * nothing while IMBaseManager reports it is not initialized.
 */
package com.ef.imsdklib.message.api.impl

import com.ef.imsdklib.message.api.IMBaseManager
import com.ef.imsdklib.message.api.IMConversationManager
import com.ef.imsdklib.message.api.handler.IMConversationHelper
import com.ef.imsdklib.message.callback.IMConversationChangeListener
import com.ef.imsdklib.message.common.IMContext
import com.ef.imsdklib.message.core.db.IMDatabaseManager
import com.ef.imsdklib.message.core.manager.JFMessageManager
import com.ef.imsdklib.message.core.struct.IMStruct002
import com.ef.imsdklib.message.model.Conversation
import com.ef.imsdklib.message.utils.IMScope

import kotlin.jvm.JvmStatic
import java.util.concurrent.CopyOnWriteArrayList

class IMConversationManagerImpl : IMConversationManager() {

    /**
     * Holder's instance is built the first time Holder is used, which happens when the companion's
     * instance is initialized.
     */
    private object Holder {
        private val instance = IMConversationManagerImpl()
        fun getInstance(): IMConversationManagerImpl {
            return instance
        }
    }

    companion object {
        @JvmStatic
        val instance = Holder.getInstance();
    }

    /**
     * Assigned only in init(). It is the one listener given to IMBaseManager, and it passes each
     * change on to the listeners in the list below.
     */
    private lateinit var internalConversationListener: IMConversationChangeListener
    /**
     * Copy-on-write lets the main-thread loop iterate while other threads add or remove listeners,
     * without a ConcurrentModificationException.
     */
    private val imConversationChangeListenerList = CopyOnWriteArrayList<IMConversationChangeListener>()

    override fun init() {
        super.init()

        // 内部监听
        internalConversationListener = IMConversationChangeListener {
            IMContext.getInstance().runOnMainThread {
                for (listener in imConversationChangeListenerList) {
                    listener.onConversationChanged(it)
                }
            }
        }

        IMBaseManager.getInstance().setImConversationChangeListener(internalConversationListener)
        IMConversationHelper.initConversationList()
    }

    override fun addIMConversationChangeListener(conversationChangeListener: IMConversationChangeListener?) {
        conversationChangeListener?.let {
            // Null is ignored, and the contains check keeps a listener from being added twice.
            if(!imConversationChangeListenerList.contains(it)){
                imConversationChangeListenerList.add(it)
            }
        }
    }

    override fun removeIMConversationChangeListener(conversationChangeListener: IMConversationChangeListener?) {
        imConversationChangeListenerList.remove(conversationChangeListener)
    }

    override fun queryConversationList(): List<Conversation> {
        return IMConversationHelper.conversationList
    }

    override fun deleteConversation(conversation: Conversation?) {
        conversation?.let {
            // The conversation is identified by its userId together with its chatType narrowed to
            // a Byte.
            deleteConversation(it.userId, it.chatType.toByte())
        }
    }

    override fun deleteConversation(conversationId: Int, chatType: Byte) {
        IMScope.launch({
            IMDatabaseManager.getInstance().getImDatabase()
                .getConversationDao()
                .deleteConversation(conversationId, chatType.toInt())
            JFMessageManager.getInstance().unreadZero(conversationId, chatType)
            // 刷新
            val key = IMConversationHelper.getUniqueKeyFromConversation(conversationId, chatType)
            // If the key is not cached, the database and unread changes still happen but no
            // listener is notified.
            if(IMConversationHelper.conversationMap.containsKey(key)){
                var conversation = IMConversationHelper.conversationMap[key]
                IMConversationHelper.conversationMap.remove(key)
                IMConversationHelper.conversationList.remove(conversation)
                // Removing a conversation whose top flag is true decrements topIndex, unless
                // topIndex is -1.
                if(conversation!!.top == true && IMConversationHelper.topIndex.get() != -1){
                    IMConversationHelper.topIndexDecrement()
                }
                // notify
                IMBaseManager.getInstance().imConversationChangeListener?.onConversationChanged(IMConversationHelper.conversationList)
            }
        }, { e -> e.printStackTrace() })
    }

    override fun queryConversation(conversationId: Int, chatType: Byte): Conversation? {
        val key = IMConversationHelper.getUniqueKeyFromConversation(conversationId, chatType)
        // Only the in-memory map is checked, and null is returned when the key is absent.
        if(IMConversationHelper.conversationMap.containsKey(key)){
            return IMConversationHelper.conversationMap[key]
        }
        return null
    }

    override fun createOrUpdateConversation(message: IMStruct002) {
        // A message that arrives before initialization is dropped here, not queued.
        if(IMBaseManager.getInstance().isInit()){
            IMConversationHelper.createOrUpdateConversation(message)
        }
    }

    override fun markConversationRead(conversationId: Int, chatType: Byte) {
        if(IMBaseManager.getInstance().isInit()){
            IMConversationHelper.markConversationToRead(conversationId, chatType)
        }
    }
}
