package com.ef.imsdklib.message.api.handler

import com.ef.imsdklib.message.api.IMBaseManager
import com.ef.imsdklib.message.api.IMSDKManager
import com.ef.imsdklib.message.core.db.IMDatabaseManager
import com.ef.imsdklib.message.core.manager.JFMessageManager
import com.ef.imsdklib.message.core.struct.IMStruct002
import com.ef.imsdklib.message.model.Conversation
import com.ef.imsdklib.message.model.Group
import com.ef.imsdklib.message.model.User
import java.util.concurrent.atomic.AtomicInteger

/**
 * 会话列表的内存缓存：置顶会话在前（topIndex 是最后一个置顶会话的下标，没有置顶为 -1），
 * 其余按最后一条消息的时间倒序；变化后通知 IMConversationChangeListener
 */
object IMConversationHelper {

    @JvmField
    val conversationList: MutableList<Conversation> = mutableListOf()
    val conversationMap: MutableMap<String, Conversation> = HashMap()
    val topIndex = AtomicInteger(-1)

    fun getUniqueKeyFromConversation(conversationId: Int, chatType: Byte): String {
        return "${chatType}_$conversationId"
    }

    fun topIndexDecrement() {
        topIndex.decrementAndGet()
    }

    fun getConversationList(): List<Conversation> = conversationList

    /**
     * 从数据库读出可见的会话，补全名称、头像、最后一条消息和未读数
     */
    @Synchronized
    fun initConversationList() {
        clearConversationList()
        val tables = IMDatabaseManager.getInstance().imDatabase.conversationDao.queryAllConversation().get()
        tables?.forEach { fillAndPut(it) }
        sortList()
        notifyChanged()
    }

    @Synchronized
    fun clearConversationList() {
        conversationList.clear()
        conversationMap.clear()
        topIndex.set(-1)
    }

    /**
     * 收到或发出一条消息后，新建或更新它所在的会话并写入数据库
     */
    @Synchronized
    fun createOrUpdateConversation(message: IMStruct002) {
        val chatType = message.toUserType
        val conversationId = message.getUserID().substring(1).toInt()
        val key = getUniqueKeyFromConversation(conversationId, chatType)
        val conversation = conversationMap[key] ?: Conversation().also {
            it.userId = conversationId
            it.chatType = chatType
        }
        conversation.msgID = message.messageID
        conversation.messageId = message.msgId
        conversation.enable = true
        IMDatabaseManager.getInstance().imDatabase.conversationDao.insertOrReplace(conversation)
        if (!conversationMap.containsKey(key)) {
            fillAndPut(conversation)
        } else {
            conversation.struct002 = message
            conversation.badgernum = JFMessageManager.getInstance().getUnReadCount(conversationId, chatType)
        }
        sortList()
        notifyChanged()
    }

    @Synchronized
    fun markConversationToRead(conversationId: Int, chatType: Byte) {
        JFMessageManager.getInstance().unreadZero(conversationId, chatType)
        conversationMap[getUniqueKeyFromConversation(conversationId, chatType)]?.let {
            it.badgernum = 0
            notifyChanged()
        }
    }

    @Synchronized
    fun updateConversationByUpdateGroup(group: Group) {
        val conversation = conversationMap[getUniqueKeyFromConversation(group.groupId, IMStruct002.TO_USER_TYPE_GROUP)] ?: return
        conversation.group = group
        conversation.name = group.groupName
        conversation.avatar = group.avatar
        conversation.top = group.top
        conversation.bother = group.bother
        sortList()
        notifyChanged()
    }

    @Synchronized
    fun updateConversationByUpdateUser(user: User) {
        for (chatType in listOf(IMStruct002.TO_USER_TYPE_PERSONAL, IMStruct002.TO_USER_TYPE_OFFICIAL_ACCOUNT)) {
            val conversation = conversationMap[getUniqueKeyFromConversation(user.id, chatType)] ?: continue
            conversation.user = user
            conversation.name = if (user.reMark.isNullOrEmpty()) user.nickName else user.reMark
            conversation.avatar = user.avatar
            conversation.top = user.top
            conversation.bother = user.bother
        }
        sortList()
        notifyChanged()
    }

    private fun fillAndPut(conversation: Conversation) {
        val id = conversation.userId
        val chatType = conversation.chatType
        if (chatType == IMStruct002.TO_USER_TYPE_GROUP) {
            val group = IMSDKManager.getIMGroupManager().queryGroupWithoutUser(id)
            conversation.group = group
            conversation.name = group.groupName
            conversation.avatar = group.avatar
            conversation.top = group.top
            conversation.bother = group.bother
        } else {
            val user = IMSDKManager.getIMUserManager().queryUserInfo(id)
            conversation.user = user
            conversation.name = if (user.reMark.isNullOrEmpty()) user.nickName else user.reMark
            conversation.avatar = user.avatar
            conversation.top = user.top
            conversation.bother = user.bother
        }
        conversation.struct002 = JFMessageManager.getInstance().getLastMessage(id, chatType)
        conversation.badgernum = JFMessageManager.getInstance().getUnReadCount(id, chatType)
        conversationMap[getUniqueKeyFromConversation(id, chatType)] = conversation
        conversationList.add(conversation)
    }

    private fun sortList() {
        conversationList.sortWith(compareByDescending<Conversation> { it.top == true }
            .thenByDescending { it.struct002?.time ?: 0L })
        topIndex.set(conversationList.count { it.top == true } - 1)
    }

    private fun notifyChanged() {
        IMBaseManager.getInstance().imConversationChangeListener?.onConversationChanged(ArrayList(conversationList))
    }

}
