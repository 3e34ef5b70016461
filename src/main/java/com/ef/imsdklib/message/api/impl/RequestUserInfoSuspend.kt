/*
 * Fetches another user's profile by id as a raw JSON string and parses it into a new User. It
 * stores that user locally and passes it to the callback.
 */
package com.ef.imsdklib.message.api.impl

import com.ef.imsdklib.message.callback.IMCallback
import com.ef.imsdklib.message.callback.IMValueCallback
import com.ef.imsdklib.message.core.db.IMDatabaseManager
import com.ef.imsdklib.message.http.IMRetrofitManager
import com.ef.imsdklib.message.http.api.UserApiService
import com.ef.imsdklib.message.model.User
import com.ef.imsdklib.message.utils.ImJsonObjectParseUtil
import org.json.JSONObject

internal suspend fun requestUserInfoSuspend(userId: Int, valueCallback: IMValueCallback<User?>?) {
    val apiService =
        IMRetrofitManager.getInstance().retrofit.create(UserApiService::class.java)

    val response = apiService.getOtherUserByUserId(userId.toString())
    val jsonObject = JSONObject(response)
    // A missing or non-"success" result reports code 1 with the server's message, or an empty
    // string when no message is present. Malformed JSON or a missing "user" object throws
    // JSONException instead.
    if (jsonObject.optString("result", "") == "success") {
        val user = ImJsonObjectParseUtil.updateUserFromJson(
            User(),
            jsonObject.getJSONObject("user")
        )
        IMDatabaseManager.getInstance()
            .imDatabase.userDao
            .insertOrReplace(user)
        IMCallback(valueCallback).success(user)
    } else {
        IMCallback(valueCallback).fail(
            1,
            jsonObject.optString("message", "")
        )
    }
}
