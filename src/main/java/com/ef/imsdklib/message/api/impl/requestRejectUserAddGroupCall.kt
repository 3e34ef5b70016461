/*
 * Rejects a user's request to join a group by calling the group service with the configured user
 * id and password. Only when the result is "success" does it mark the matching local group notice
 * as handled and read, and then report success. Any other result reports code -1 with the
 * localized request-fail message.
 */
package com.ef.imsdklib.message.api.impl

import com.ef.imsdklib.R
import com.ef.imsdklib.message.api.IMSDKManager
import com.ef.imsdklib.message.callback.IMCallback
import com.ef.imsdklib.message.callback.IMValueCallback
import com.ef.imsdklib.message.common.IMContext
import com.ef.imsdklib.message.core.db.IMDatabaseManager
import com.ef.imsdklib.message.core.db.entity.GroupNoticeTable
import com.ef.imsdklib.message.http.IMRetrofitManager
import com.ef.imsdklib.message.http.api.GroupApiService

internal suspend fun requestRejectUserAddGroupCall(
    groupId: Int,
    applyUserId: Int,
    leaveMessage: String,
    imValueCallback: IMValueCallback<String>?
) {
    val params = IMContext.getInstance().imConfig
    val apiResponse = IMRetrofitManager.instance.retrofit
        .create(GroupApiService::class.java)
        .rejectAddUserToGroup(
            params.imUserId,
            params.imPassword,
            groupId.toString(),
            applyUserId.toString(),
            leaveMessage
        )
    // Only the exact string "success" counts as success; every other result value goes to the
    // failure branch.
    if (apiResponse.result == "success") {
        //拒绝入群邀请 读
        IMSDKManager.getIMGroupNotifyManager().queryNotify(
            groupId,
            applyUserId
        )?.run {
            // This runs only when queryNotify finds a notice for this group and applicant; if none
            // exists, no row is written and success is still reported.
            this.state = 3
            this.time = System.currentTimeMillis()
            this.read = true
            // The cast requires the notice to be a GroupNoticeTable, and insertOrReplace
            // overwrites the stored row with the updated state, time and read flag.
            IMDatabaseManager.getInstance()
                .imDatabase
                .groupNoticeDao
                .insertOrReplace(this as GroupNoticeTable)
        }
        IMCallback(imValueCallback).success("success")
    } else {
        IMCallback(imValueCallback).fail(
            -1, IMContext.getInstance().applicationContext.getString(R.string.common_text_http_request_fail)
        )
    }
}
