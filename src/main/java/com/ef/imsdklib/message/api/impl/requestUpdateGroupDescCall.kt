/*
 * Sends a new group description to the server. On a "success" result it stores the description in
 * the recommend field of the locally cached group row, then reports success. If no local group is
 * found for the id, only the server copy changes. Non-success results report code -1 with the
 * request-fail message.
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
import com.ef.imsdklib.message.model.Group

internal suspend fun requestUpdateGroupDescCall(
    groupId: Int,
    groupDesc: String,
    imValueCallback: IMValueCallback<String>?
) {
    val params = IMContext.getInstance().imConfig
    val apiResponse = IMRetrofitManager.instance.retrofit
        .create(GroupApiService::class.java)
        .updateGroupDesc(params.imUserId, params.imPassword, groupId.toString(), groupDesc)
    if (apiResponse.result == "success") {
        //修改本地
        (IMDatabaseManager.getInstance().imDatabase.groupDao
            .queryGroupDetail(
                groupId
            ).get() as Group?)?.run {
            // The description is kept in recommend, and no other field is touched before
            // insertOrReplaceGroup rewrites the row.
            this.recommend = groupDesc
            IMDatabaseManager.getInstance().imDatabase.groupDao
                .insertOrReplaceGroup(this as GroupTable)
        }
        IMCallback(imValueCallback).success("success")
    } else {
        IMCallback(imValueCallback).fail(
            -1,
            IMContext.getInstance().applicationContext.getString(R.string.common_text_http_request_fail)
        )
    }
}
