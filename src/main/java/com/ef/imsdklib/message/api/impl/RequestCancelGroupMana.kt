/*
 * Asks the server to cancel another user's group manager role in a group, sending both ids as
 * strings with the stored credentials. Nothing is changed locally. A result of exactly "success"
 * is reported as success. Every other result is code -1 with the plain failure string, and
 * exceptions from the call propagate to the caller.
 */
package com.ef.imsdklib.message.api.impl

import com.ef.imsdklib.R
import com.ef.imsdklib.message.callback.IMCallback
import com.ef.imsdklib.message.callback.IMValueCallback
import com.ef.imsdklib.message.common.IMContext
import com.ef.imsdklib.message.http.IMRetrofitManager
import com.ef.imsdklib.message.http.api.GroupApiService

/**
 * 取消群管理员
 */
suspend fun requestCancelGroupMana(
    groupId: Int,
    otherUserId: Int,
    imValueCallback: IMValueCallback<String>?
) {
    val imUserId = IMContext.getInstance().imConfig.imUserId
    val imPassword = IMContext.getInstance().imConfig.imPassword

    val groupApiService =
        IMRetrofitManager.getInstance().retrofit.create(GroupApiService::class.java)
    val groupResult = groupApiService.cancelGroupMana(
        imUserId,
        imPassword,
        groupId.toString(),
        otherUserId.toString()
    )
    // Success carries the literal "success" rather than any server data.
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
