/*
 * Changes one group's type on the server using the configured user id and password. After a
 * "success" result, it stores the new type as an integer in the local group row and reports
 * "success". Otherwise it reports -1 with the plain request-failure message. invoke suspends, so
 * callers need a coroutine.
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

internal class UpdateGroupTypeRequest(
    private val groupId: Int,
    private val groupType: String,
    private val imValueCallback: IMValueCallback<String>?
) {
    suspend operator fun invoke() {
        val userId = IMContext.getInstance().imConfig.imUserId
        val password = IMContext.getInstance().imConfig.imPassword
        val groupApiService =
            IMRetrofitManager.getInstance().retrofit.create(GroupApiService::class.java)
        val result =
            groupApiService.updateGroupType(userId, password, groupId.toString() + "", groupType)
        if (result.result == "success") {
            // Without a local row for groupId, the update is skipped and success is still
            // reported.
            val group =
                IMDatabaseManager.getInstance().imDatabase.groupDao.queryGroupDetail(groupId).get()
                    ?.apply {
                        // groupType must be a decimal integer string, since "3" becomes 3 while
                        // "abc" makes toInt throw NumberFormatException after the server has
                        // already applied the change.
                        this.groupType = this@UpdateGroupTypeRequest.groupType.toInt()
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
