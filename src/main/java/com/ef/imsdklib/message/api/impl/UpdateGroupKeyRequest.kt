/*
 * Sends a new key for one group to the server using the configured user id and password. On a
 * "success" result, it writes the key into the locally stored group row and reports "success" to
 * the callback. Any other result reports -1 with the plain request-failure message. Because invoke
 * suspends, it must run inside a coroutine.
 */
package com.ef.imsdklib.message.api.impl

import com.ef.imsdklib.R
import com.ef.imsdklib.message.callback.IMCallback
import com.ef.imsdklib.message.callback.IMValueCallback
import com.ef.imsdklib.message.common.IMContext
import com.ef.imsdklib.message.core.db.IMDatabaseManager
import com.ef.imsdklib.message.core.db.entity.GroupTable
import com.ef.imsdklib.message.http.IMRetrofitManager
import com.ef.imsdklib.message.http.api.GroupApiService

internal class UpdateGroupKeyRequest(
    private val groupId: Int,
    private val groupKey: String,
    private val imValueCallback: IMValueCallback<String>?,
) {
    suspend operator fun invoke() {
        val userId = IMContext.getInstance().imConfig.imUserId
        val password = IMContext.getInstance().imConfig.imPassword
        val groupApiService =
            IMRetrofitManager.getInstance().retrofit.create(GroupApiService::class.java)
        val result =
            groupApiService.updateGroupKey(userId, password, groupId.toString() + "", groupKey)
        // Only the exact string "success" counts as success, and any other value takes the failure
        // branch.
        if (result.result == "success") {
            // When no local row exists for groupId, nothing is written, but success is still
            // reported because the server already accepted the change.
            val group =
                IMDatabaseManager.getInstance().imDatabase.groupDao.queryGroupDetail(groupId).get()
                    ?.apply {
                        englihName = groupKey
                        IMDatabaseManager.getInstance().imDatabase.groupDao.insertOrReplaceGroup(this as GroupTable)
                    }
            IMCallback(imValueCallback).success("success")
        } else {
            IMCallback(imValueCallback).fail(
                -1, IMContext.getInstance().applicationContext.getString(
                    R.string.common_text_http_request_fail))
        }
    }
}
