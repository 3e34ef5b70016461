/*
 * Asks the server to dissolve a group, using the user id and password stored in the shared config,
 * then reports the outcome through the callback. On a success reply, it first removes the group
 * and the user's membership row from the local database and deletes the group's conversation, and
 * only then calls success. Any other reply fails the callback with -1.
 */
package com.ef.imsdklib.message.api.impl

import com.ef.imsdklib.R
import com.ef.imsdklib.message.api.IMSDKManager
import com.ef.imsdklib.message.callback.IMCallback
import com.ef.imsdklib.message.callback.IMValueCallback
import com.ef.imsdklib.message.common.IMContext
import com.ef.imsdklib.message.core.db.IMDatabaseManager
import com.ef.imsdklib.message.http.IMRetrofitManager
import com.ef.imsdklib.message.http.api.GroupApiService

suspend fun requestDimissGroup(groupId: Int, imValueCallback: IMValueCallback<String>?) {
    val groupApiService = IMRetrofitManager.getInstance().retrofit.create(
        GroupApiService::class.java
    )
    val imUserId = IMContext.getInstance().imConfig.imUserId
    val imPassword = IMContext.getInstance().imConfig.imPassword
    val dismissGroupResultReplyBean = groupApiService.dissolveGroup(
        imUserId,
        imPassword,
        groupId.toString()
    )
    // Only the exact result string "success" counts; any other value takes the failure path below.
    if (dismissGroupResultReplyBean.result == "success") {
        IMDatabaseManager.getInstance().imDatabase.groupDao.deleteMyGroup(groupId)
        IMDatabaseManager.getInstance().imDatabase.groupDao.deleteGroupUser(
            groupId,
            Integer.parseInt(imUserId)
        )
        IMSDKManager.getIMConversationManager().deleteConversation(
            groupId, 1.toByte()
        )
        IMCallback(imValueCallback).success("success")
        return
    }
    IMCallback(imValueCallback).fail(
        -1,
        IMContext.getInstance().applicationContext.getString(R.string.common_text_http_request_fail)
    )
}
