/*
 * Applies a grant or revoke of group administrator status. It updates the stored group membership
 * for the user, then tells the group listener which way the role changed. The group and user
 * lookups run at the same time, and both are awaited first.
 */
package com.ef.imsdklib.message.api.handler

import com.ef.imsdklib.message.api.IMBaseManager
import com.ef.imsdklib.message.common.IMLog
import com.ef.imsdklib.message.core.db.IMDatabaseManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * 描述：更新本地数据库，然后回调
 */
internal suspend fun CoroutineScope.changeGroupUserRole(isGrant: Boolean, groupId: Int, userId: Int) {
    try { coroutineScope {
        val checkGroupTask = async { AboutGroupMessageHandler.checkDbGroup(groupId) } //查询本地对应的数据库，若为无或者查询异常，则联网请求group
        val checkUserTask = async { AboutGroupMessageHandler.checkDbUser(userId) } //查询本地的user数据表，若为无或者查询异常，则联网请求user
        val group = checkGroupTask.await()
        var user = checkUserTask.await()
        //先更新user数据
        user?.groupUserType = if (isGrant) 1 else 0
        //更新组内用户关系表
        var groupUser = IMDatabaseManager.getInstance().imDatabase.groupDao.queryGroupUser(groupId, userId).get()
        // isGrant true maps to type 1 and false to 0. With no stored membership, nothing is
        // written and only the in-memory user carries the new type.
        groupUser?.groupUserType = if (isGrant) 1 else 0
        groupUser?.let { IMDatabaseManager.getInstance().imDatabase.groupDao.insertOrReplaceGroupUser(it.toGroupUserTable(groupId)) }
        // The stored membership record is preferred, so the listener receives the user as it was
        // saved.
        user = if (null != groupUser) groupUser else user
        if (isGrant)
            IMBaseManager.getInstance().internalIMGroupListener?.onGrantAdministrator(groupId, user)
        else
            IMBaseManager.getInstance().internalIMGroupListener?.onRevokeAdministrator(groupId, user)
    } } catch (ignored: Exception) {
        ignored.printStackTrace()
        ignored.message?.let { IMLog.e("GroupMessageHandler", it) }
    }
}
