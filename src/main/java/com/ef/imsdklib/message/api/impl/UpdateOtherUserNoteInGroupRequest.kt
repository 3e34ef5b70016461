/*
 * Launches a coroutine in the caller's scope that sends the stored credentials, the group and
 * member ids as strings, and the note to the group API. On a "success" result it rewrites that
 * member's cached row with the new note and reports "success"; other results fail with code -1.
 * Throwables that reach the installed handler go to updateOtherUserNoteInGroupFailure.
 */
package com.ef.imsdklib.message.api.impl

import com.ef.imsdklib.R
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
 * Updates the note for another member of a group on the server and,
 * on success, in the local group member cache.
 */
fun updateOtherUserNoteInGroupRequest(
    scope: CoroutineScope,
    groupId: Int,
    otherUserId: Int,
    note: String,
    imValueCallback: IMValueCallback<String>?
) {
    scope.launch(context = CoroutineExceptionHandler { _, throwable: Throwable ->
        updateOtherUserNoteInGroupFailure(throwable, imValueCallback)
    }) {
        val imUserId = IMContext.getInstance().imConfig.imUserId
        val imPassword = IMContext.getInstance().imConfig.imPassword
        val api = IMRetrofitManager.getInstance().retrofit.create(GroupApiService::class.java)
        // Ids are sent as strings, so groupId 7 and otherUserId 15 become "7" and "15".
        val response = api.updateOtherUserNoteInGroup(
            imUserId, imPassword,
            "" + groupId, "" + otherUserId, note
        )
        if (response.result == "success") {
            // The row is keyed by both the group and the member; if none is cached, only the
            // server copy changes and success is still reported.
            val groupUser =
                IMDatabaseManager.getInstance().imDatabase.groupDao.queryGroupUser(
                    groupId,
                    otherUserId
                ).get()
            groupUser?.apply {
                this.otherGroupRemark = note
                IMDatabaseManager.getInstance().imDatabase.groupDao.insertOrReplaceGroupUser(this.toGroupUserTable(groupId))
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
