/*
 * Asks the server to log out the given device and client under the stored IM user id and password.
 * The callback gets "success" only when the reply's result equals "success" exactly; otherwise it
 * gets failure -1 with the localized request-failure message.
 */
package com.ef.imsdklib.message.api.impl

import com.ef.imsdklib.R
import com.ef.imsdklib.message.callback.IMCallback
import com.ef.imsdklib.message.callback.IMValueCallback
import com.ef.imsdklib.message.common.IMContext
import com.ef.imsdklib.message.http.IMRetrofitManager
import com.ef.imsdklib.message.http.api.UserApiService

suspend fun IMUserManagerImpl.requestDeviceLogout(deviceId: String, clientId: String, valueCallback: IMValueCallback<String?>?) {
    val imUserId = IMContext.getInstance().imConfig.imUserId
    val imPassword = IMContext.getInstance().imConfig.imPassword
    val service = IMRetrofitManager.getInstance().retrofit.create(UserApiService::class.java)
    // Nothing local changes here; the outcome is only passed to the callback.
    val requestDeviceOfflineBean = service.deviceLogout(imUserId, imPassword,  deviceId, clientId)
    if (requestDeviceOfflineBean.result == "success") {
        IMCallback(valueCallback).success("success")
    } else {
        IMCallback(valueCallback).fail(-1, IMContext.getInstance().applicationContext.getString(R.string.common_text_http_request_fail))
    }
}
