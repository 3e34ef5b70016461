/*
 * Records that a request to join a group was rejected, as a group notice row. The group, the
 * applying user and the rejecting user are first looked up in the local database at the same time.
 * If the applying user is found and is the logged-in user, a notice with state 4 is stored and the
 * group listener is told who rejected the request. Otherwise a notice with state 3 is stored. Any
 * exception thrown along the way is caught and logged under the tag "GroupMessageHandler".
 */
package com.ef.imsdklib.message.api.handler

import com.ef.imsdklib.message.api.IMBaseManager
import com.ef.imsdklib.message.common.IMContext
import com.ef.imsdklib.message.common.IMLog
import com.ef.imsdklib.message.core.db.IMDatabaseManager
import com.ef.imsdklib.message.core.db.entity.GroupNoticeTable
import com.ef.imsdklib.message.model.Group
import com.ef.imsdklib.message.model.User

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun CoroutineScope.rejectUserApplyToGroupJob(groupId: Int, leaveMessage: String, applyUserId: Int, rejectUserId: Int) {
    // The inner coroutineScope waits for all three lookups before it returns. A failure in any
    // lookup cancels the others and reaches the catch below.
    try { coroutineScope<Unit> {
        //负责查询数据的jobs
        val taskGroup = async {
            rejectUserApplyToGroupFindGroup(groupId)
        }
        val taskUserApply = async {
            rejectUserApplyToGroupFindApplyUser(applyUserId)
        }
        val taskUserReject = async {
            rejectUserApplyToGroupFindRejectUser(rejectUserId)
        }
        // All three lookups are already running, so the order of these awaits does not change how
        // long the wait takes.
        val group = taskGroup.await()
        val userApply = taskUserApply.await()
        val userReject = taskUserReject.await()
        val groupNoticeTable = GroupNoticeTable().apply {
            this.groupId = groupId
            this.isEnable = true
            this.isRead = false
            this.leaveMessage = leaveMessage
            this.state = 4
            this.time = System.currentTimeMillis()
            this.userId = applyUserId
        }
        // If the applying user is not in the database, this block is skipped and the state 3
        // notice below is stored.
        userApply?.apply {
            if (id == IMContext.getInstance().loginUserId) {
                val rejectNoticeTable = GroupNoticeTable().apply {
                    this.groupId = groupId
                    this.isEnable = true
                    this.isRead = false
                    this.leaveMessage = leaveMessage
                    this.state = 4
                    this.time = System.currentTimeMillis()
                    this.userId = applyUserId
                }
                IMDatabaseManager.getInstance().imDatabase.groupNoticeDao.insertOrReplace(rejectNoticeTable)
                val internalIMGroupListener = IMBaseManager.getInstance().internalIMGroupListener
                // The rejecting user may be null here if that lookup found nothing.
                internalIMGroupListener?.onApplicationProcessed(groupId, userReject, false, leaveMessage)
                // Returning here skips the state 3 write, so only one notice is stored for each
                // call.
                return@coroutineScope
            }
        }
        // The state is changed only here, just before the write, so this notice stays identical to
        // the state 4 one except for its state.
        groupNoticeTable.state = 3
        IMDatabaseManager.getInstance().imDatabase.groupNoticeDao.insertOrReplace(groupNoticeTable)
    } } catch (e: Exception) {
        e.printStackTrace()
        e.message?.let { IMLog.e("GroupMessageHandler", it) }
    }
}

fun rejectUserApplyToGroupFindGroup(groupId: Int): Group? {
    return AboutGroupMessageHandler.checkDbGroup(groupId)
}

/**
 * Both user lookups use the same checkDbUser call and differ only in the id they pass.
 */
fun rejectUserApplyToGroupFindApplyUser(applyUserId: Int): User? {
    return AboutGroupMessageHandler.checkDbUser(applyUserId)
}

fun rejectUserApplyToGroupFindRejectUser(rejectUserId: Int): User? {
    return AboutGroupMessageHandler.checkDbUser(rejectUserId)
}
