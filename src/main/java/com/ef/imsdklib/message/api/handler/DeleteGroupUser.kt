/*
 * Removes a member from a locally stored group: two database lookups run concurrently, the
 * membership row is deleted, and the removed user's group entry and conversation are also dropped
 * if that user is the logged-in user. The group listener is then notified. Any exception,
 * including one from either lookup, is logged here and not passed to the caller.
 */
package com.ef.imsdklib.message.api.handler

import com.ef.imsdklib.message.api.IMBaseManager
import com.ef.imsdklib.message.api.IMSDKManager
import com.ef.imsdklib.message.common.IMContext
import com.ef.imsdklib.message.common.IMLog
import com.ef.imsdklib.message.core.db.IMDatabaseManager
import com.ef.imsdklib.message.model.Group
import com.ef.imsdklib.message.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun deleteGroupUser(scope: CoroutineScope, groupId: Int, userId: Int) {
    // coroutineScope waits for both async children and rethrows a child's failure, so that failure
    // reaches the catch below.
    try { coroutineScope {
        // Both lookups are started before either is awaited
        val groupTask = async {
            deleteGroupUserFindGroup(groupId)
        }

        val userTask = async {
            deleteGroupUserFindGroupUser(groupId, userId)
        }

        val group = groupTask.await()
        val user = userTask.await()

        // This runs only after both awaits, so the member record is read before its row is
        // deleted.
        IMDatabaseManager.getInstance().imDatabase.groupDao.deleteGroupUser(
            groupId,
            userId
        )

        if (userId == IMContext.getInstance().loginUserId) {
            IMDatabaseManager.getInstance().imDatabase.groupDao.deleteMyGroup(groupId)
            IMSDKManager.getIMConversationManager()
                .deleteConversation(groupId, 1.toByte())
        }

        val internalIMGroupListener =
            IMBaseManager.getInstance().internalIMGroupListener
        // user is null when no member row was found, and that null is passed on as is.
        internalIMGroupListener?.onMemberKicked(groupId, user)

    } } catch (e: Exception) {
        e.printStackTrace()
        e.message?.let { IMLog.e("GroupMessageHandler", it) }
    }

}

internal fun deleteGroupUserFindGroup(groupId: Int): Group? {
    return AboutGroupMessageHandler.checkDbGroup(groupId)
}

internal fun deleteGroupUserFindGroupUser(groupId: Int, fromId: Int): User? {
    return AboutGroupMessageHandler.checkDbGroupUser(groupId, fromId)
}
