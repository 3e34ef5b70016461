/*
 * Handles a dismissed group. It looks up the operating user, then deletes the group's
 * conversation, the group entry and the logged-in user's membership row, and finally notifies the
 * listener. Nothing here catches exceptions, so a failing step skips the remaining ones and the
 * exception propagates to the caller.
 */
package com.ef.imsdklib.message.api.handler

import com.ef.imsdklib.message.api.IMBaseManager
import com.ef.imsdklib.message.api.IMSDKManager
import com.ef.imsdklib.message.common.IMContext
import com.ef.imsdklib.message.core.db.IMDatabaseManager
import com.ef.imsdklib.message.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun onGroupDismiss(scope: CoroutineScope, groupId: Int, opUserId: Int) {
    // Awaiting right away means the lookup finishes before any deletion starts.
    val user = scope.async { onGroupDismissFindUser(opUserId) }.await()

    IMDatabaseManager.getInstance().imDatabase.conversationDao.deleteConversation(
        groupId,
        1
    )

    IMDatabaseManager.getInstance().imDatabase.groupDao.deleteMyGroup(groupId)
    IMDatabaseManager.getInstance().imDatabase.groupDao.deleteGroupUser(
        groupId,
        IMContext.getInstance().loginUserId
    )

    IMSDKManager.getIMConversationManager()
        .deleteConversation(groupId, 1.toByte())

    val internalIMGroupListener =
        IMBaseManager.getInstance().internalIMGroupListener
    internalIMGroupListener?.onGroupDismissed(groupId, user)

}

fun onGroupDismissFindUser(opUserId: Int): User? {
    return AboutGroupMessageHandler.checkDbUser(opUserId)
}
