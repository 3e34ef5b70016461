/*
 * Asks the server to remove the current user from a group and, on success, cleans up local state
 * before reporting "success". The my-group row, the user's own membership row and the group's
 * conversation are removed in that order. A non-success reply reports code -1 with a generic
 * localized failure text.
 */
package com.ef.imsdklib.message.api.impl

import com.ef.imsdklib.R
import com.ef.imsdklib.message.api.IMSDKManager
import com.ef.imsdklib.message.callback.IMCallback
import com.ef.imsdklib.message.callback.IMValueCallback
import com.ef.imsdklib.message.common.IMContext
import com.ef.imsdklib.message.core.db.IMDatabaseManager
import com.ef.imsdklib.message.http.IMRetrofitManager
import com.ef.imsdklib.message.http.api.GroupApiService

internal suspend fun IMGroupManagerImpl.requestQuitGroup(groupId: Int, imValueCallback: IMValueCallback<String>?) {
    val userId = IMContext.getInstance().imConfig.imUserId
    val password = IMContext.getInstance().imConfig.imPassword

    val service = IMRetrofitManager.getInstance().retrofit.create(GroupApiService::class.java)

    val response = service.userQuitGroup(
        userId, password, groupId.toString()
    )
    // The reply here is already a typed object with a result field, not raw JSON text.
    if (response.result == "success") {
        // 1，更新本地
        // 删除群
        IMDatabaseManager.getInstance().imDatabase.getGroupDao()
            .deleteMyGroup(groupId)
        // 删除 GroupUser 表
        IMDatabaseManager.getInstance().imDatabase.getGroupDao()
            .deleteGroupUser(groupId, Integer.parseInt(userId))
        // 2，删除会话
        IMSDKManager.getIMConversationManager().deleteConversation(groupId, 1.toByte())

        IMCallback(imValueCallback).success("success")
    } else {
        IMCallback(imValueCallback).fail(
            -1,
            IMContext.getInstance().applicationContext.getString(R.string.common_text_http_request_fail)
        )
    }
}
