/*
 * Deletes a friend on the server using the stored IM user id and password. Only when the reply's
 * result is exactly "success" does it remove the friend locally and report success through the
 * callback. Any other result reports failure code -1 with the localized request-failure message.
 */
package com.ef.imsdklib.message.api.impl

import com.ef.imsdklib.R
import com.ef.imsdklib.message.callback.IMCallback
import com.ef.imsdklib.message.callback.IMValueCallback
import com.ef.imsdklib.message.common.IMContext
import com.ef.imsdklib.message.core.db.IMDatabaseManager
import com.ef.imsdklib.message.http.IMRetrofitManager
import com.ef.imsdklib.message.http.api.UserApiService
import com.ef.imsdklib.message.api.IMSDKManager

suspend fun IMUserManagerImpl.requestDeleteUser(friendUserId: Int, valueCallback: IMValueCallback<String?>?) {
    val imUserId = IMContext.getInstance().imConfig.imUserId
    val imPassword = IMContext.getInstance().imConfig.imPassword
    val service = IMRetrofitManager.getInstance().retrofit.create(UserApiService::class.java)
    val requestDeleteUserBean = service.deleteFriend(imUserId, imPassword, friendUserId.toString())
    if (requestDeleteUserBean.result == "success") {
        // The local delete runs only after the server confirms, so a rejected request leaves the
        // stored friend and conversation untouched.
        IMDatabaseManager.getInstance().imDatabase.userDao.deleteFriend(friendUserId)
        // remove the conversation with this friend
        IMSDKManager.getIMConversationManager().deleteConversation(friendUserId, 0)
        IMCallback(valueCallback).success("success")
    } else {
        IMCallback(valueCallback).fail(-1, IMContext.getInstance().applicationContext.getString(R.string.common_text_http_request_fail))
    }
}
