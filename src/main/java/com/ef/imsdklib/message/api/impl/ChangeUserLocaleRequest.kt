/*
 * Sends a new locale for the current IM user to the server and reports the outcome through the
 * callback. Nothing is stored locally in either case. Thrown exceptions propagate out of invoke.
 */
package com.ef.imsdklib.message.api.impl

import com.ef.imsdklib.R
import com.ef.imsdklib.message.callback.IMCallback
import com.ef.imsdklib.message.callback.IMValueCallback
import com.ef.imsdklib.message.common.IMContext
import com.ef.imsdklib.message.http.IMRetrofitManager
import com.ef.imsdklib.message.http.api.UserApiService

/**
 * 修改用户locale后台请求
 */
class ChangeUserLocaleRequest(
    private val locale: String,
    private val valueCallback: IMValueCallback<String?>?
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        val auth = IMContext.getInstance().imConfig.imUserId
        val password = IMContext.getInstance().imConfig.imPassword
        // Unlike the friend requests, this call also sends deviceId and subAppId from the same
        // config.
        val deviceId = IMContext.getInstance().imConfig.deviceId
        val subAppId = IMContext.getInstance().imConfig.subAppId
        val apiService =
            IMRetrofitManager.getInstance().retrofit.create(UserApiService::class.java)
        val result = apiService.changeLocale(auth, password, deviceId, locale, subAppId)
        // Any result other than exactly "success" reports -1.
        if (result.result == "success") {
            IMCallback(valueCallback).success("success")
        } else {
            IMCallback(valueCallback).fail(
                -1,
                IMContext.getInstance().applicationContext.getString(R.string.common_text_http_request_fail)
            )
        }
    }
}
