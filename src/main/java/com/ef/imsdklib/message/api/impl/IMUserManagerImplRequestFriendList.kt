/*
 * Fetches the friend list as raw JSON and builds a User and a matching friend row for each entry
 * of its addressList array. It stores both in the local database and returns the users through the
 * callback. A non-success result fails with code 1 and the server's message, which is empty when
 * absent.
 */
package com.ef.imsdklib.message.api.impl

import com.ef.imsdklib.message.callback.IMCallback
import com.ef.imsdklib.message.callback.IMValueCallback
import com.ef.imsdklib.message.common.IMContext
import com.ef.imsdklib.message.core.db.IMDatabaseManager
import com.ef.imsdklib.message.core.db.entity.FriendTable
import com.ef.imsdklib.message.http.IMRetrofitManager
import com.ef.imsdklib.message.http.api.UserApiService
import com.ef.imsdklib.message.model.User
import com.ef.imsdklib.message.utils.ImJsonObjectParseUtil
import org.json.JSONObject

suspend fun IMUserManagerImpl.requestFriendList(valueCallback: IMValueCallback<List<User>?>?) {
    val service = IMRetrofitManager.getInstance().retrofit.create(UserApiService::class.java)
    val imUserId = IMContext.getInstance().imConfig.imUserId
    val imPassword = IMContext.getInstance().imConfig.imPassword
    val response = service.requestFriendsList(imUserId, imPassword)
    val responseObject = JSONObject(response)
    // A missing result field reads as an empty string, so it counts as failure instead of
    // throwing.
    if (responseObject.optString("result", "") == "success") {
        val users = mutableListOf<User>()
        val friends = mutableListOf<FriendTable>()
        val friendList = JSONObject(response).getJSONArray("addressList")
        for (i in 0 until friendList.length()) {
            val friend = friendList.get(i) as JSONObject
            val u = ImJsonObjectParseUtil.updateUserFromJson(User(), friend)
            // Each fetched friend is stored with department id 0 and marked not important,
            // whatever the JSON held.
            u.deptId = 0
            u.importantContacts = false
            users.add(u)

            val fr = u.toFriend()
            friends.add(fr)
        }

        // store to local
        IMDatabaseManager.getInstance().imDatabase.userDao.insertOrReplace(*users.toTypedArray())
        // Both writes happen only after the whole array has parsed, so a missing addressList or a
        // non-object entry throws before anything is stored.
        IMDatabaseManager.getInstance().imDatabase.userDao.insertOrReplaceFriend(*friends.toTypedArray())
        IMCallback(valueCallback).success(users)
    } else {
        IMCallback(valueCallback).fail(1, responseObject.optString("message", ""))
    }
}
