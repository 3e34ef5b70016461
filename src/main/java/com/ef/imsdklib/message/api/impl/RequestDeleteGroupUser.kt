/*
 * Removes a member from a group on the server and, only after a "success" result, deletes that
 * member's local group-user row too. This keeps the cached member list in step with the server. A
 * non-success reply leaves local data untouched and reports code -1 with the plain failure string.
 * Exceptions from the call propagate to the caller.
 */
package com.ef.imsdklib.message.api.impl

import com.ef.imsdklib.R
import com.ef.imsdklib.message.callback.IMCallback
import com.ef.imsdklib.message.callback.IMValueCallback
import com.ef.imsdklib.message.common.IMContext
import com.ef.imsdklib.message.core.db.IMDatabaseManager
import com.ef.imsdklib.message.http.IMRetrofitManager
import com.ef.imsdklib.message.http.api.GroupApiService

/**
 * 删除群成员
 */
suspend fun requestDeleteGroupUser(
    groupId: Int,
    deleteUserId: Int,
    imValueCallback: IMValueCallback<String>?
) {
    val imUserId = IMContext.getInstance().imConfig.imUserId
    val imPassword = IMContext.getInstance().imConfig.imPassword

    val groupApiService =
        IMRetrofitManager.getInstance().retrofit.create(GroupApiService::class.java)
    val groupResult = groupApiService.deleteGroupUser(
        imUserId,
        imPassword,
        groupId.toString(),
        deleteUserId.toString()
    )
    // The local delete is skipped on failure, so a rejected removal never drops the member from
    // the local list.
    if (groupResult.result == "success") {
        //更新群用户列表(删除)
        IMDatabaseManager.getInstance().imDatabase.groupDao
            .deleteGroupUser(groupId, deleteUserId)
        IMCallback(imValueCallback).success("success")
        return
    }
    IMCallback(imValueCallback).fail(
        -1, IMContext.getInstance().applicationContext.getString(
            R.string.common_text_http_request_fail
        )
    )
}
