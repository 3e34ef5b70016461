/*
 * Sends a friend request with a leave message to userId on the server. On success, it records an
 * outgoing request row locally and reports success. Otherwise it reports -1 with the
 * request-failure message. Thrown exceptions propagate out of invoke.
 */
package com.ef.imsdklib.message.api.impl

import com.ef.imsdklib.R
import com.ef.imsdklib.message.callback.IMCallback
import com.ef.imsdklib.message.callback.IMValueCallback
import com.ef.imsdklib.message.common.IMContext
import com.ef.imsdklib.message.core.db.IMDatabaseManager
import com.ef.imsdklib.message.core.db.entity.NewFriendTable
import com.ef.imsdklib.message.http.IMRetrofitManager
import com.ef.imsdklib.message.http.api.UserApiService

/**
 * 发送添加好友申请后台请求
 */
class ApplyAddUserRequest(
    private val userId: Int,
    private val leaveMessage: String,
    private val valueCallback: IMValueCallback<String?>?
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        val auth = IMContext.getInstance().imConfig.imUserId
        val password = IMContext.getInstance().imConfig.imPassword
        val apiService =
            IMRetrofitManager.getInstance().retrofit.create(UserApiService::class.java)
        val result = apiService.applyAddFriend(auth, password, userId.toString(), leaveMessage)
        // Nothing is written locally unless the server returns exactly "success".
        if (result.result == "success") {
            //更新数据库
            val newFriend = NewFriendTable().apply {
                this.userId = this@ApplyAddUserRequest.userId
                state = 2
                this.leaveMessage = this@ApplyAddUserRequest.leaveMessage
                read = true
                // The time is stamped on the device when the reply arrives, not by the server.
                time = System.currentTimeMillis()
            }
            // insertOrReplace means a repeat request to the same user replaces the earlier row
            // wherever the table's key matches.
            IMDatabaseManager.getInstance().imDatabase.newFriendDao.insertOrReplace(newFriend)
            IMCallback(valueCallback).success("success")
        } else {
            IMCallback(valueCallback).fail(
                -1,
                IMContext.getInstance().applicationContext.getString(R.string.common_text_http_request_fail)
            )
        }
    }
}
