/*
 * Sends a request to join a group, with a leave message, using the credentials stored in the
 * global IM config. The outcome goes to an IMCallback wrapped around the optional callback. Only a
 * result equal to "success" is reported as success. Any other result becomes code -1 with the
 * plain request-failure string, and exceptions from the call propagate to the caller.
 */
package com.ef.imsdklib.message.api.impl

import com.ef.imsdklib.R
import com.ef.imsdklib.message.callback.IMCallback
import com.ef.imsdklib.message.callback.IMValueCallback
import com.ef.imsdklib.message.common.IMContext
import com.ef.imsdklib.message.http.IMRetrofitManager
import com.ef.imsdklib.message.http.api.GroupApiService

/**
 * 申请加入群
 */
suspend fun requestApplyAddGroup(
    groupId: Int,
    leaveMessage: String,
    imValueCallback: IMValueCallback<String>?
) {
    // Credentials are read on every call, so config changes apply to the next request.
    val imUserId = IMContext.getInstance().imConfig.imUserId
    val imPassword = IMContext.getInstance().imConfig.imPassword

    val groupApiService =
        IMRetrofitManager.getInstance().retrofit.create(GroupApiService::class.java)
    val groupResult = groupApiService.applyAddGroup(
        imUserId,
        imPassword,
        groupId.toString(),
        leaveMessage
    )
    // Exact, case-sensitive comparison: a null or differently cased result falls through to
    // failure.
    if (groupResult.result == "success") {
        IMCallback(imValueCallback).success("success")
        return
    }
    IMCallback(imValueCallback).fail(
        -1, IMContext.getInstance().applicationContext.getString(
            R.string.common_text_http_request_fail
        )
    )
}
