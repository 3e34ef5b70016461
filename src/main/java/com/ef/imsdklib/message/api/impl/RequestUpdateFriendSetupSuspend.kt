/*
 * Changes one friend setting on the server, then copies the change into local data. The caller's
 * field name becomes a request key beside the configured credentials. On a "success" result, the
 * locally stored friend, if present, is patched, saved as a friend record and pushed into
 * conversations before the callback succeeds.
 */
package com.ef.imsdklib.message.api.impl

import com.ef.imsdklib.R
import com.ef.imsdklib.message.api.handler.IMConversationHelper
import com.ef.imsdklib.message.callback.IMCallback
import com.ef.imsdklib.message.callback.IMValueCallback
import com.ef.imsdklib.message.common.IMContext
import com.ef.imsdklib.message.core.db.IMDatabaseManager
import com.ef.imsdklib.message.http.IMBaseResult
import com.ef.imsdklib.message.http.IMRetrofitManager
import com.ef.imsdklib.message.http.api.UserApiService
import com.ef.imsdklib.message.utils.PinYinUtils

internal suspend fun requestUpdateFriendSetupSuspend(
    filed: String,
    filedValue: String,
    friendUserId: Int,
    valueCallback: IMValueCallback<String?>?
) {
    // Later pairs win on duplicate keys, and friendUserId is sent as text, so 42 becomes "42".
    val paramsMap = mutableMapOf(
        "userId" to IMContext.getInstance().imConfig.imUserId,
        "passWord" to IMContext.getInstance().imConfig.imPassword,
        filed to filedValue,
        "friendUserId" to "" + friendUserId
    )

    val apiService =
        IMRetrofitManager.getInstance().retrofit.create(UserApiService::class.java)
    val result: IMBaseResult = apiService.updateFriend(paramsMap)
    if (result?.result == "success") {
        val user = IMDatabaseManager.getInstance()
            .imDatabase.userDao
            .getUserById(friendUserId).get()
        // If the friend is not in the local table, the local update is skipped, but the callback
        // still reports success.
        if (user != null) {
            // Flag fields map "0" to false and any other string, such as "1", to true. Any
            // unlisted field leaves the user unchanged, but it is still saved.
            when (filed) {
                "note" -> {
                    user.reMark = filedValue
                    user.remarkPyInitial = PinYinUtils.getJianPin(filedValue)
                    user.remarkQuanPin = PinYinUtils.getQuanPin(filedValue)
                }
                "isBother" -> user.bother = filedValue != "0"
                "isImportant" -> user.importantContacts = filedValue != "0"
                "isTop" -> user.top = filedValue != "0"
            }
            IMDatabaseManager.getInstance()
                .imDatabase.userDao
                .insertOrReplaceFriend(user.toFriend())

            //同步修改会话中昵称
            IMConversationHelper.updateConversationByUpdateUser(user = user)
        }
        IMCallback(valueCallback).success("success")
    } else {
        IMCallback(valueCallback).fail(
            -1,
            IMContext.getInstance().applicationContext.getString(R.string.common_text_http_request_fail)
        )
    }
}
