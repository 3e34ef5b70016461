/*
 * Searches users by keyword on the server and caches every match in the local user table. It
 * parses each JSON user into a fresh User, resets its department and important-contact flags, and
 * then stores and returns the whole list. A parse or database error propagates out before the
 * callback is called.
 */
package com.ef.imsdklib.message.api.impl

import com.ef.imsdklib.R
import com.ef.imsdklib.message.callback.IMCallback
import com.ef.imsdklib.message.callback.IMValueCallback
import com.ef.imsdklib.message.common.IMContext
import com.ef.imsdklib.message.core.db.IMDatabaseManager
import com.ef.imsdklib.message.http.IMRetrofitManager
import com.ef.imsdklib.message.http.api.UserApiService
import com.ef.imsdklib.message.model.User
import com.ef.imsdklib.message.utils.ImJsonObjectParseUtil
import org.json.JSONObject

suspend fun requestSearchUser(keyword: String, valueCallback: IMValueCallback<List<User>?>?) {
    val imUserId = IMContext.getInstance().imConfig.imUserId
    val password = IMContext.getInstance().imConfig.imPassword
    val userService = IMRetrofitManager.getInstance().retrofit.create(UserApiService::class.java)
    val response = userService.searchUser(imUserId, password, keyword)
    val jsonObject = JSONObject(response)
    val result = jsonObject.optString("result", "")
    if (result == "success") {
        // getJSONArray throws when "users" is absent, so a success reply without that key ends in
        // an exception, not an empty list.
        val jsonArray = jsonObject.getJSONArray("users")
        val users = ArrayList<User>()
        for (i in 0 until jsonArray.length()) {
            val userJsonObject = jsonArray[i] as JSONObject
            val user = User()
            // Each entry starts from a blank User, so fields the JSON lacks keep the User
            // defaults.
            val updatedUser = ImJsonObjectParseUtil.updateUserFromJson(user, userJsonObject)
            // Search results are stored with department 0 and not marked important, whatever those
            // fields held in the JSON.
            updatedUser.deptId = 0
            updatedUser.importantContacts = false
            users.add(updatedUser)
        }
        // All matches are written in one insert-or-replace call before the callback, and zero
        // matches means an empty write followed by an empty-list success.
        IMDatabaseManager.getInstance().imDatabase.userDao.insertOrReplace(*users.toTypedArray())
        IMCallback(valueCallback).success(users)
    } else {
        // Any result other than "success" gives code -1 and the generic failure text, and stores
        // nothing.
        IMCallback(valueCallback).fail(-1,
            IMContext.getInstance().applicationContext.getString(
                R.string.common_text_http_request_fail
            )
        )
    }
}
