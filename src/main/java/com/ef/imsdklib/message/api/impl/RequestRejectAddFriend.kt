/*
 * Rejects a pending friend request from the given user through the user service. On success it
 * updates the locally stored new-friend notice for that user and reports "success". The server's
 * result field decides which branch runs.
 */
package com.ef.imsdklib.message.api.impl

import com.ef.imsdklib.R
import com.ef.imsdklib.message.api.IMSDKManager
import com.ef.imsdklib.message.callback.IMCallback
import com.ef.imsdklib.message.callback.IMValueCallback
import com.ef.imsdklib.message.common.IMContext
import com.ef.imsdklib.message.core.db.IMDatabaseManager
import com.ef.imsdklib.message.http.IMRetrofitManager
import com.ef.imsdklib.message.http.api.UserApiService

suspend fun requestRejectAddFriend(userId: Int, leaveMessage: String, valueCallback: IMValueCallback<String?>?) {
    val imUserId = IMContext.getInstance().imConfig.imUserId
    val password = IMContext.getInstance().imConfig.imPassword
    val userService = IMRetrofitManager.getInstance().retrofit.create(UserApiService::class.java)
    // The user id is sent as its decimal string, so 42 becomes "42".
    val response = userService.rejectAddFriend(imUserId, password, userId.toString() + "", leaveMessage)
    if (response.result == "success") {
        // Only a notice already stored locally is updated, and when none exists the call still
        // reports success.
        val newFriend = IMSDKManager.getIMNewFriendManager().queryNotify(userId)
        if (newFriend != null) {
            newFriend.id = userId
            newFriend.state = 3
            newFriend.read = true
            // The notice is converted back and written with insert-or-replace, so it overwrites
            // the stored row for the same key.
            IMDatabaseManager.getInstance().imDatabase.newFriendDao.insertOrReplace(newFriend.toNewFriend())
        }
        IMCallback(valueCallback).success("success")
    } else {
        // Any result other than "success" gives code -1 and the generic failure text, and leaves
        // local data unchanged.
        IMCallback(valueCallback).fail(-1,
            IMContext.getInstance().applicationContext.getString(
                R.string.common_text_http_request_fail
            )
        )
    }
}
