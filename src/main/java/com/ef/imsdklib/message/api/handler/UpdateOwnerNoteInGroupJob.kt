/*
 * Sets the note a member keeps in a group, stored as ownGroupRemark, and saves the member row. It
 * then reports the change to the group listener. Nothing happens if the member row is absent.
 * Exceptions are caught and logged.
 */
package com.ef.imsdklib.message.api.handler

import com.ef.imsdklib.message.api.IMBaseManager
import com.ef.imsdklib.message.common.IMLog
import com.ef.imsdklib.message.core.db.IMDatabaseManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun CoroutineScope.updateOwnerNoteInGroupJob(groupId: Int, userId: Int, note: String) {
    try { coroutineScope {
        val checkDbGroup = async {
            AboutGroupMessageHandler.checkDbGroup(groupId)
        }
        val group = checkDbGroup.await()
        // The member query starts only after the group lookup has finished.
        val groupUser = IMDatabaseManager.getInstance().imDatabase.groupDao.queryGroupUser(groupId, userId).get()
        groupUser?.apply {
            ownGroupRemark = note
            IMDatabaseManager.getInstance().imDatabase.groupDao.insertOrReplaceGroupUser(this.toGroupUserTable(groupId))
            val internalIMGroupListener = IMBaseManager.getInstance().internalIMGroupListener
            internalIMGroupListener?.onMemberInfoChanged(groupId, this)
        }
    } } catch (e: Exception) {
        // The stack trace is always printed, but IMLog gets an entry only when the exception has a
        // message.
        e.printStackTrace()
        e.message?.let { IMLog.e("GroupMessageHandler", it) }
    }
}
