/*
 * Launches a coroutine in the caller's scope that sends the stored credentials, the group id as a
 * string and the note to the group API. On a "success" result it stores the note as ownGroupRemark
 * in the current user's cached member row and reports "success"; other results fail with code -1.
 * Throwables that reach the installed handler go to updateOwnerNoteInGroupFailure.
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
 * Updates the current user's own note in a group on the server and,
 * on success, in the local group member cache.
 */
fun updateOwnerNoteInGroupRequest(
    scope: CoroutineScope,
    groupId: Int,
    note: String,
    imValueCallback: IMValueCallback<String>?
) {
    scope.launch(context = CoroutineExceptionHandler { _, throwable: Throwable ->
        updateOwnerNoteInGroupFailure(throwable, imValueCallback)
    }) {
        val imUserId = IMContext.getInstance().imConfig.imUserId
        val imPassword = IMContext.getInstance().imConfig.imPassword
        val api = IMRetrofitManager.getInstance().retrofit.create(GroupApiService::class.java)
        val response =
            api.updateOwnerNoteInGroup(imUserId, imPassword, "" + groupId, note)
        if (response.result == "success") {
            // The member row is looked up with the logged-in user's id converted to Int; if that
            // conversion throws, the handler reports the abnormal failure even though the server
            // has already accepted the note.
            val groupUser =
                IMDatabaseManager.getInstance().imDatabase.groupDao.queryGroupUser(
                    groupId,
                    imUserId.toInt()
                ).get()
            groupUser?.apply {
                this.ownGroupRemark = note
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
