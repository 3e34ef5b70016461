/*
 * Sends a logout request through userIMLogout. The user id, password, device id and sub-app id
 * come from the shared IMConfig, and the outcome is reported through an IMCallback that wraps the
 * value callback.
 */
package com.ef.imsdklib.message.api.impl

import com.ef.imsdklib.R
import com.ef.imsdklib.message.callback.IMCallback
import com.ef.imsdklib.message.callback.IMValueCallback
import com.ef.imsdklib.message.common.IMContext
import com.ef.imsdklib.message.http.IMBaseResult
import com.ef.imsdklib.message.http.IMRetrofitManager
import com.ef.imsdklib.message.http.api.UserApiService

internal suspend fun requestStopPushSuspend(valueCallback: IMValueCallback<String?>?) {
    val userId = IMContext.getInstance().imConfig.imUserId
    val passWord = IMContext.getInstance().imConfig.imPassword
    val deviceId = IMContext.getInstance().imConfig.deviceId
    val subAppId = IMContext.getInstance().imConfig.subAppId

    val apiService =
        IMRetrofitManager.getInstance().retrofit.create(UserApiService::class.java)
    val result: IMBaseResult = apiService.userIMLogout(userId, passWord, deviceId, subAppId)
    // Only the exact string "success" counts. Any other value, including null, reports code -1
    // with the generic request-failure string.
    if (result?.result == "success") {
        IMCallback(valueCallback).success("success")
    } else {
        IMCallback(valueCallback).fail(
            -1,
            IMContext.getInstance().applicationContext.getString(R.string.common_text_http_request_fail)
        )
    }
}
