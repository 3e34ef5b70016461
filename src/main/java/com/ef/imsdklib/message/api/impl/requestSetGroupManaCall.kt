/*
 * Asks the group service to make another user a manager of the group, authenticating with the
 * configured user id and password and sending both ids as strings. A "success" result reports
 * "success" to the optional callback, and any other result reports code -1 with the localized
 * request-fail message. No local database row is changed here.
 */
package com.ef.imsdklib.message.api.impl

import com.ef.imsdklib.R
import com.ef.imsdklib.message.callback.IMCallback
import com.ef.imsdklib.message.callback.IMValueCallback
import com.ef.imsdklib.message.common.IMContext
import com.ef.imsdklib.message.http.IMRetrofitManager
import com.ef.imsdklib.message.http.api.GroupApiService

internal suspend fun requestSetGroupManaCall(
    groupId: Int,
    otherUserId: Int,
    imValueCallback: IMValueCallback<String>?
) {
    val config = IMContext.getInstance().imConfig
    val apiResponse = IMRetrofitManager.instance.retrofit
        .create(GroupApiService::class.java)
        .setGroupMana(
            config.imUserId,
            config.imPassword,
            groupId.toString(),
            otherUserId.toString()
        )
    // This compares the exact string only, so any other result value counts as failure.
    if (apiResponse.result == "success") {
        IMCallback(imValueCallback).success("success")
    } else {
        IMCallback(imValueCallback).fail(
            -1,
            IMContext.getInstance().applicationContext.getString(R.string.common_text_http_request_fail)
        )
    }
}
