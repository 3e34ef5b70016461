/*
 * Asks the server to set or clear the speaking ban for one group, using the configured user
 * credentials. When the server answers "success", the cached group row gets the matching banSpeak
 * flag and the callback receives "success". Any other answer gives failure -1 with the plain
 * request-failure message. The server call suspends, so invoke runs inside a coroutine.
 */
package com.ef.imsdklib.message.api.impl

import com.ef.imsdklib.R
import com.ef.imsdklib.message.callback.IMCallback
import com.ef.imsdklib.message.callback.IMValueCallback
import com.ef.imsdklib.message.common.IMContext
import com.ef.imsdklib.message.core.db.IMDatabaseManager
import com.ef.imsdklib.message.core.db.entity.GroupTable
import com.ef.imsdklib.message.http.IMRetrofitManager
import com.ef.imsdklib.message.http.api.GroupApiService

internal class UpdateGroupNoSpeakRequest(
    private val groupId: Int,
    private val noSpeak: String,
    private val imValueCallback: IMValueCallback<String>?
) {
    suspend operator fun invoke() {
        val userId = IMContext.getInstance().imConfig.imUserId
        val password = IMContext.getInstance().imConfig.imPassword
        val groupApiService =
            IMRetrofitManager.getInstance().retrofit.create(GroupApiService::class.java)
        val result = groupApiService.updateGroupNoSpeak(
            userId, password, groupId.toString() + "", noSpeak)
        // The comparison is exact, so a null or differently cased result counts as failure.
        if (result.result == "success") {
            // A missing local group skips the database write, yet the callback still reports
            // success.
            val group =
                IMDatabaseManager.getInstance().imDatabase.groupDao.queryGroupDetail(groupId).get()
                    ?.apply {
                        // Only "1" bans speaking: "1" gives true, while "0", "" or any other text
                        // gives false.
                        banSpeak = (noSpeak == "1")
                        IMDatabaseManager.getInstance().imDatabase.groupDao.insertOrReplaceGroup(this as GroupTable)
                    }
            IMCallback(imValueCallback).success("success")
        } else {
            IMCallback(imValueCallback).fail(
                -1, IMContext.getInstance().applicationContext.getString(
                    R.string.common_text_http_request_fail))
        }
    }
}
