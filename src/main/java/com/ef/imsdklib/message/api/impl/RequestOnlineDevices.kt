/*
 * Fetches the current user's online sessions and hands them to the callback as a list of session
 * devices. It reads the stored user id and password, calls the user service, and parses the
 * returned JSON string itself. Every entry becomes one session device, and the device matching the
 * configured device id is moved to the front. Exceptions thrown while fetching or parsing leave
 * this function without calling the callback.
 */
package com.ef.imsdklib.message.api.impl

import com.ef.imsdklib.R
import com.ef.imsdklib.message.callback.IMCallback
import com.ef.imsdklib.message.callback.IMValueCallback
import com.ef.imsdklib.message.common.IMContext
import com.ef.imsdklib.message.http.IMRetrofitManager
import com.ef.imsdklib.message.http.api.UserApiService
import com.ef.imsdklib.message.model.SessionDevice
import com.ef.imsdklib.message.utils.DateUtil
import java.net.URLDecoder
import org.json.JSONObject

suspend fun requestOnlineDevices(valueCallback: IMValueCallback<List<SessionDevice>?>?) {
    val imUserId = IMContext.getInstance().imConfig.imUserId
    val password = IMContext.getInstance().imConfig.imPassword
    val userService = IMRetrofitManager.getInstance().retrofit.create(UserApiService::class.java)
    val response = userService.getOnlineDeviceList(imUserId, password)
    // The service returns raw JSON text, so a body that is not a JSON object throws here and skips
    // the callback.
    val jsonObject = JSONObject(response)
    val result = jsonObject.optString("result", "")
    if (result == "success") {
        val sessionDevices = ArrayList<SessionDevice>()
        val jsonArray = jsonObject.optJSONArray("sessionContextList")
        for (i in 0 until jsonArray.length()) {
            val contextJsonObject = jsonArray[i] as JSONObject
            val sessionDevice = SessionDevice()
            // The device model is URL-decoded as UTF-8, so a value like "Pixel%207" is shown as
            // "Pixel 7".
            sessionDevice.name = URLDecoder.decode(contextJsonObject.optString("deviceModel"), "UTF-8")
            sessionDevice.deviceId = contextJsonObject.optString("deviceId")
            sessionDevice.clientId = contextJsonObject.optString("clientId")
            try {
                // getLong throws when sessionTime is absent or not a number, and the pattern gives
                // date and time to the second.
                sessionDevice.time = DateUtil.getStringByFormat(contextJsonObject.getLong("sessionTime"), "yyyy-MM-dd HH:mm:ss")
            } catch (ex: Exception) {
                // Missing or invalid session time leaves the time unset
            }

            sessionDevice.type = contextJsonObject.optString("deviceType")
            // The current device is listed first
            if (sessionDevice.deviceId == IMContext.getInstance().imConfig.deviceId) {
                // Inserting at index 0 keeps server order for all other entries, so for A,
                // B(current), C the list becomes B, A, C.
                sessionDevices.add(0, sessionDevice)
            } else {
                sessionDevices.add(sessionDevice)
            }
        }
        IMCallback(valueCallback).success(sessionDevices)
    } else {
        // Any result other than "success", including a missing one, which defaults to "", gives
        // code -1 and the generic failure text.
        IMCallback(valueCallback).fail(-1,
            IMContext.getInstance().applicationContext.getString(
                R.string.common_text_http_request_fail
            )
        )
    }
}
