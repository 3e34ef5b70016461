/*
 * Reports this device offline to the server, sending the user id, password, device id and sub-app
 * id from the shared IM config. The callback gets "success" or failure -1, depending on whether
 * the reply's result is exactly "success".
 */
package com.ef.imsdklib.message.api.impl

import com.ef.imsdklib.R
import com.ef.imsdklib.message.callback.IMCallback
import com.ef.imsdklib.message.callback.IMValueCallback
import com.ef.imsdklib.message.common.IMContext
import com.ef.imsdklib.message.http.IMRetrofitManager
import com.ef.imsdklib.message.http.api.UserApiService

suspend fun IMUserManagerImpl.requestDeviceOffline(valueCallback: IMValueCallback<String?>?) {
    val imUserId = IMContext.getInstance().imConfig.imUserId
    val imPassword = IMContext.getInstance().imConfig.imPassword
    // Unlike the logout request, the device id and sub-app id come from config rather than
    // parameters, so they must be set there before this runs.
    val deviceId = IMContext.getInstance().imConfig.deviceId
    val subAppId = IMContext.getInstance().imConfig.subAppId
    val service = IMRetrofitManager.getInstance().retrofit.create(UserApiService::class.java)
    val requestDeviceOfflineBean = service.deviceoffline(imUserId, imPassword, deviceId, subAppId)
    if (requestDeviceOfflineBean.result == "success") {
        IMCallback(valueCallback).success("success")
    } else {
        IMCallback(valueCallback).fail(-1, IMContext.getInstance().applicationContext.getString(R.string.common_text_http_request_fail))
    }
}
