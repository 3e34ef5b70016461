/*
 * Accepts a friend request from friendUserId on the server, using the configured IM user id and
 * password. On success, it marks the stored notification for that user as handled and read, then
 * reports success. Any other result string reports -1 with the plain request-failure message.
 * Exceptions propagate out of invoke.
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

/**
 * 同意添加好友申请后台请求
 */
class AgreeAddFriendRequest(
    private val friendUserId: Int,
    private val valueCallback: IMValueCallback<String?>?
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        val auth = IMContext.getInstance().imConfig.imUserId
        val password = IMContext.getInstance().imConfig.imPassword
        val apiService =
            IMRetrofitManager.getInstance().retrofit.create(UserApiService::class.java)
        val result = apiService.agreeFriendApply(auth, password, friendUserId.toString())
        // Only the exact string "success" counts; any other value, null included, takes the
        // failure branch.
        if (result.result == "success") {
            //更新数据库
            IMSDKManager.getIMNewFriendManager().queryNotify(friendUserId)?.apply {
                id = friendUserId
                // This writes state 1, while ApplyAddUserRequest writes state 2 for a request this
                // user sent.
                state = 1
                read = true
                IMDatabaseManager.getInstance().imDatabase.newFriendDao.insertOrReplace(this.toNewFriend())
            }
            IMCallback(valueCallback).success("success")
        } else {
            IMCallback(valueCallback).fail(
                -1,
                IMContext.getInstance().applicationContext.getString(R.string.common_text_http_request_fail)
            )
        }
    }
}
