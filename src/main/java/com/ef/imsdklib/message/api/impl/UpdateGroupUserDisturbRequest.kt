/*
 * Launches a coroutine in the caller's scope that sends the stored user id and password, with the
 * group id and flag, to the group API. On a "success" result it updates the cached group and its
 * conversation, then reports "success"; other results fail with code -1. Throwables that reach the
 * installed handler go to updateGroupUserDisturbFailure instead.
 */
package com.ef.imsdklib.message.api.impl

import com.ef.imsdklib.R
import com.ef.imsdklib.message.api.handler.IMConversationHelper
import com.ef.imsdklib.message.callback.IMCallback
import com.ef.imsdklib.message.callback.IMValueCallback
import com.ef.imsdklib.message.common.IMContext
import com.ef.imsdklib.message.core.db.IMDatabaseManager
import com.ef.imsdklib.message.http.IMRetrofitManager
import com.ef.imsdklib.message.http.api.GroupApiService
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Updates the current user's do-not-disturb setting for a group on the server
 * and, on success, in the local group cache and conversation.
 */
fun updateGroupUserDisturbRequest(
    scope: CoroutineScope,
    groupId: Int,
    disturb: String,
    imValueCallback: IMValueCallback<String>?
) {
    scope.launch(context = CoroutineExceptionHandler { _, throwable: Throwable ->
        updateGroupUserDisturbFailure(throwable, imValueCallback)
    }) {
        val imUserId = IMContext.getInstance().imConfig.imUserId
        val imPassword = IMContext.getInstance().imConfig.imPassword
        val api = IMRetrofitManager.getInstance().retrofit.create(GroupApiService::class.java)
        val response = api.updateGroupUserDisturb(imUserId, imPassword, "" + groupId, disturb)
        // Any result other than exactly "success" takes the failure branch with the plain
        // request-failed message.
        if (response.result == "success") {
            // A group missing from the local cache gives null: nothing is written locally, yet
            // success is still reported.
            val group = IMDatabaseManager.getInstance().imDatabase.groupDao.queryGroupDetail(groupId).get()
            group?.apply {
                // Only "1" sets bother to true; "0" or any other value stores false.
                this.bother = disturb == "1"
                IMDatabaseManager.getInstance().imDatabase.groupDao.insertOrReplaceMyGroup(this.toMyGroupTable())
                IMConversationHelper.updateConversationByUpdateGroup(this)
            }
            IMCallback(imValueCallback).success("success")
        } else {
            IMCallback(imValueCallback).fail(
                -1,
                IMContext.getInstance()
                    .applicationContext.getString(R.string.common_text_http_request_fail)
            )
        }
    }
}
