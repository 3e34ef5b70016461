/*
 * Handles group events by moving each one onto a GlobalScope coroutine, so callers return at once,
 * then updating the local group and notice tables and notifying the group listener. The check
 * helpers read the local copy first. When it is missing, they ask the server and block the calling
 * thread on a CountDownLatch until the callback fills a shared Ref holder. addUserToGroup is
 * worked out in full here, while the other entry points hand off to job functions.
 */
package com.ef.imsdklib.message.api.handler

import com.ef.imsdklib.message.api.IMBaseManager
import com.ef.imsdklib.message.api.IMSDKManager
import com.ef.imsdklib.message.common.IMLog
import com.ef.imsdklib.message.core.db.IMDatabaseManager
import com.ef.imsdklib.message.core.db.entity.GroupNoticeTable
import com.ef.imsdklib.message.model.Group
import com.ef.imsdklib.message.model.User
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

object AboutGroupMessageHandler {

    private const val TAG = "GroupMessageHandler"

    fun applyJoinGroup(groupId: Int, userId: Int, leaveMessage: String) {
        // Hands off to an overload that takes leaveMessage before userId, called with the
        // coroutine scope as receiver.
        GlobalScope.launch { this.applyJoinGroup(groupId, leaveMessage, userId) }
    }

    fun addUserToGroup(groupId: Int, userId: Int) {
        GlobalScope.launch {
            // coroutineScope rethrows a failure from either async task, so the catch below also
            // covers errors raised by the two lookups.
            try { coroutineScope {
                // Both lookups run at the same time. The group result is never used and is awaited
                // only so the group is stored before its member row is written.
                val task1 = async { checkDbGroup(groupId) }
                val task2 = async { checkDbUser(userId) }
                task1.await()
                var user = task2.await()
                // A user that neither the database nor the server supplied still joins, as a
                // placeholder built by emptyUser with the same id.
                if (user == null) {
                    user = User.emptyUser(userId)
                }
                IMDatabaseManager.getInstance().imDatabase.groupDao
                    .insertOrReplaceGroupUser(user?.toGroupUserTable(groupId))
                val notice = IMSDKManager.getIMGroupNotifyManager().queryNotify(groupId, userId)
                notice?.let {
                    // The pending notice for this user is resolved once the user has joined
                    it.read = true
                    it.state = 1
                    it.time = System.currentTimeMillis()
                    IMDatabaseManager.getInstance().imDatabase.groupNoticeDao
                        .insertOrReplace(it as GroupNoticeTable)
                }
                // Listeners hear of the join only after both the member row and the notice have
                // been written.
                IMBaseManager.getInstance().internalIMGroupListener?.onMemberEnter(groupId, user)
            } } catch (e: Exception) {
                e.printStackTrace()
                e.message?.let { IMLog.e(TAG, it) }
            }
        }
    }

    fun updateGroupInfo(waitModifyGroup: Group) {
        GlobalScope.launch { updateGroupInfoJob(waitModifyGroup) }
    }

    fun deleteGroupUser(groupId: Int, userId: Int) {
        GlobalScope.launch { deleteGroupUser(this, groupId, userId) }
    }

    fun userQuitGroup(groupId: Int, userId: Int) {
        GlobalScope.launch { this.userQuitGroup(groupId, userId) }
    }

    fun setUserNoSpeak(groupId: Int, userId: Int, noSpeak: Int) {
        GlobalScope.launch { setUserNoSpeakJob(groupId, userId, noSpeak) }
    }

    fun rejectUserApplyToGroup(
        groupId: Int,
        applyUserId: Int,
        rejectUserId: Int,
        leaveMessage: String
    ) {
        GlobalScope.launch {
            rejectUserApplyToGroupJob(groupId, leaveMessage, applyUserId, rejectUserId)
        }
    }

    fun updateOwnerNoteInGroup(
        groupId: Int,
        userId: Int,
        note: String
    ) {
        GlobalScope.launch {
            updateOwnerNoteInGroupJob(groupId, userId, note)
        }
    }

    fun changeGroupUserRole(groupId: Int, userId: Int, isAdmin: Boolean) {
        GlobalScope.launch { this.changeGroupUserRole(isAdmin, groupId, userId) }
    }

    fun onGroupDismiss(groupId: Int, opUserId: Int) {
        GlobalScope.launch { onGroupDismiss(this, groupId, opUserId) }
    }

    // Returns the stored group, or blocks until it has been requested from the server
    internal fun checkDbGroup(groupId: Int): Group? {
        val dbGroup = IMSDKManager.getIMGroupManager().queryGroupWithoutUser(groupId)
        // The latch starts at one. The stored branch counts it down itself, so the await returns
        // at once, while the server branch depends on the callback that is handed this latch and
        // the Ref.
        val latch = CountDownLatch(1)
        val waitReturnGroup = Ref.ObjectRef<Group>()
        if (dbGroup.exist == false) {
            IMSDKManager.getIMGroupManager().requestGroupById(
                groupId,
                CheckDbGroupCallback(
                    latch,
                    waitReturnGroup
                )
            )
        } else {
            waitReturnGroup.element = dbGroup
            latch.countDown()
        }
        // This blocks the underlying thread, not just the coroutine, until one of the branches
        // releases the latch.
        latch.await()
        return waitReturnGroup.element
    }

    // Returns the stored user, or blocks until it has been requested from the server
    internal fun checkDbUser(userId: Int): User? {
        val dbUser =
            IMSDKManager.getIMUserManager().queryUserFromDb(userId)
        val waitReturnUser = Ref.ObjectRef<User>()
        val latch = CountDownLatch(1)
        if (dbUser.exist == false) {
            IMSDKManager.getIMUserManager()
                .requestUserInfo(userId, CheckDbUserCallback(waitReturnUser, userId, latch))
        } else {
            waitReturnUser.element = dbUser
            latch.countDown()
        }
        latch.await()
        return waitReturnUser.element
    }

    internal fun checkDbGroupUser(groupId: Int, userId: Int): User? {
        // A row from the group member table, when one exists, replaces the general user record, so
        // member data wins over the plain user info.
        var groupUser = IMSDKManager.getIMUserManager().queryUserInfo(userId)

        val groupUserInDb = IMDatabaseManager.getInstance().imDatabase.groupDao.queryGroupUser(
            groupId, userId
        ).get()
        groupUserInDb?.let {
            groupUser = it
        }

        var waitReturnUser = Ref.ObjectRef<User>()

        val latch = CountDownLatch(1)
        // The server is asked only when neither the member row nor the user record marks the user
        // as existing.
        if (groupUser.exist == false) {
            IMSDKManager.getIMUserManager().requestUserInfo(userId, CheckDbGroupUserCallback(latch, waitReturnUser))
        } else {
            waitReturnUser.element = groupUser
            latch.countDown()
        }
        latch.await()
        return waitReturnUser.element
    }

}
