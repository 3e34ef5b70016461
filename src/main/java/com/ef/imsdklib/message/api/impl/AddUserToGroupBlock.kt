/*
 * Adds users to a group on the server and, once the server answers with success, mirrors the
 * change into the local database. It reads the configured IM credentials, calls the group API,
 * then stores one member row per added user. For each of those users it also resolves a pending
 * invitation notice. The outcome goes to the optional value callback.
 */
package com.ef.imsdklib.message.api.impl

import com.ef.imsdklib.R
import com.ef.imsdklib.message.api.IMSDKManager
import com.ef.imsdklib.message.callback.IMCallback
import com.ef.imsdklib.message.callback.IMValueCallback
import com.ef.imsdklib.message.common.IMContext
import com.ef.imsdklib.message.core.db.IMDatabaseManager
import com.ef.imsdklib.message.core.db.entity.GroupNoticeTable
import com.ef.imsdklib.message.core.db.entity.GroupUserTable
import com.ef.imsdklib.message.http.IMRetrofitManager
import com.ef.imsdklib.message.http.api.GroupApiService

internal class AddUserToGroupBlock(
    private val groupId: Int,
    private val userIds: String,
    private val imValueCallback: IMValueCallback<String>?
) : suspend () -> Unit {

    override suspend fun invoke() {
        val userId = IMContext.getInstance().imConfig.imUserId
        val password = IMContext.getInstance().imConfig.imPassword
        val groupApiService = IMRetrofitManager.getInstance().retrofit.create(GroupApiService::class.java)
        // Only the exact result "success" counts as success; any other value goes to the failure
        // branch.
        val result = groupApiService.addUserToGroup(userId, password, groupId.toString(), userIds)
        if (result.result == "success") {
            // Example: "12;34" gives rows for users 12 and 34; an empty or non-numeric entry makes
            // toInt throw NumberFormatException, which ends invoke before any callback.
            val userIdArray = userIds.split(";")
            val groupUsers = mutableListOf<GroupUserTable>()
            for (elmId in userIdArray) {
                val groupUser = GroupUserTable()
                groupUser.groupId = groupId
                groupUser.userId = elmId.toInt()
                // New members are stored as type 0 and not banned from speaking.
                groupUser.groupUserType = 0
                groupUser.isBanSpeak = false
                groupUsers.add(groupUser)
                val groupNotice = IMSDKManager.getIMGroupNotifyManager().queryNotify(groupId, elmId.toInt())
                groupNotice?.let {
                    // A pending invitation for this user is marked as accepted and read
                    if (it.state == 0) {
                        it.state = 1
                        it.isRead = true
                        IMDatabaseManager.getInstance().imDatabase.groupNoticeDao.insertOrReplace(
                                it as GroupNoticeTable?)
                    }
                }
            }
            val groupDao = IMDatabaseManager.getInstance().imDatabase.groupDao
            // All member rows go to the DAO in one call after the loop, while notice updates
            // happen per user inside it.
            groupDao.insertOrReplaceGroupUser(*groupUsers.toTypedArray())
            IMCallback(imValueCallback).success("success")
        } else {
            // Failure uses code -1 and the plain request-failure string.
            IMCallback(imValueCallback).fail(
                -1,
                IMContext.getInstance().applicationContext.getString(R.string.common_text_http_request_fail)
            )
        }
    }
}
