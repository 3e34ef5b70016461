/*
 * Records an incoming request to join a group and tells the group listener about it. The group and
 * user lookups run at the same time, and both are awaited first. The notice row is then written
 * before the callback, so a listener that reads the notice table sees the new request. The two
 * functions at the end run the same lookups on their own.
 */
package com.ef.imsdklib.message.api.handler

import com.ef.imsdklib.message.api.IMBaseManager
import com.ef.imsdklib.message.common.IMLog
import com.ef.imsdklib.message.core.db.IMDatabaseManager
import com.ef.imsdklib.message.core.db.entity.GroupNoticeTable
import com.ef.imsdklib.message.model.Group
import com.ef.imsdklib.message.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun CoroutineScope.applyJoinGroup(groupId: Int, leaveMessage: String, userId: Int) {
    // Inside coroutineScope, a failure in either lookup cancels the other and is rethrown to the
    // catch below, so no row is stored and no callback fires.
    try { coroutineScope {
        //描述：两边查user其实是异步的，不过，这边两边都要等待，所以其实是两次查询都执行完才会继续往下走
        val checkGroupTask = async { AboutGroupMessageHandler.checkDbGroup(groupId) } //查询本地对应的数据库，若为无或者查询异常，则联网请求group
        val checkUserTask = async { AboutGroupMessageHandler.checkDbUser(userId) } //查询本地的user数据表，若为无或者查询异常，则联网请求user
        val group = checkGroupTask.await()
        val user = checkUserTask.await()
        val table = GroupNoticeTable()
        table.groupId = groupId
        table.enable = true
        table.read = false
        table.leaveMessage = leaveMessage
        table.state = 0
        table.time = System.currentTimeMillis()
        table.userId = userId
        IMDatabaseManager.getInstance().imDatabase.groupNoticeDao.insertOrReplace(table)
        // The user passed on can be null when the lookup returns none.
        IMBaseManager.getInstance().internalIMGroupListener?.onReceiveJoinApplication(groupId, user, leaveMessage)
    } } catch(ignored: Exception) {
        ignored.printStackTrace()
        ignored.message?.let { IMLog.e("GroupMessageHandler", it) }
    }
}

internal suspend fun applyJoinGroupFindGroup(groupId: Int): Group? {
    return AboutGroupMessageHandler.checkDbGroup(groupId)
}

internal suspend fun applyJoinGroupFindUser(userId: Int): User? {
    return AboutGroupMessageHandler.checkDbUser(userId)
}
