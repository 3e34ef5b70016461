/*
 * Processes a member leaving a group. It first runs the group check and the member check
 * concurrently, then deletes the member row. If the leaver is the logged-in user, it also removes
 * the group and its conversation. It then reports the quit to the internal group listener.
 */
package com.ef.imsdklib.message.api.handler

import com.ef.imsdklib.message.api.IMBaseManager
import com.ef.imsdklib.message.api.IMSDKManager
import com.ef.imsdklib.message.common.IMContext
import com.ef.imsdklib.message.common.IMLog
import com.ef.imsdklib.message.core.db.IMDatabaseManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun CoroutineScope.userQuitGroup(groupId: Int, userId: Int) {
    try { coroutineScope {
        // Both checks run in parallel inside the inner coroutineScope, so a failure in either one
        // cancels the other and reaches the catch below.
        val groupDeferred = async { AboutGroupMessageHandler.checkDbGroup(groupId) }
        val userDeferred = async { AboutGroupMessageHandler.checkDbGroupUser(groupId, userId) }
        groupDeferred.await()
        // Only the member result is kept, and it is handed to the quit listener.
        val user = userDeferred.await()

        // 删除群成员表
        IMDatabaseManager.getInstance().imDatabase.groupDao.deleteGroupUser(groupId, userId)

        // 如果是自己退群
        if (userId == IMContext.getInstance().loginUserId) {
            // 删除群
            IMDatabaseManager.getInstance().imDatabase.groupDao.deleteMyGroup(groupId)
            // 把这个群的聊天记录也删除
            IMSDKManager.getIMConversationManager()
                .deleteConversation(groupId, 1.toByte())
        }
        IMBaseManager.getInstance().internalIMGroupListener?.onQuitFromGroup(groupId, user)
    } } catch (e: Exception) {
        // Any failure skips all remaining deletions and the listener call, and the function
        // returns normally.
        e.printStackTrace()
        e.message?.let { IMLog.e("GroupMessageHandler", it) }
    }
}
