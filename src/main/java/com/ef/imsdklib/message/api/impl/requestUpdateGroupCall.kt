/*
 * Updates one field of a group on the server and mirrors the change in the local group table. The
 * request is a map holding the credentials, the group id and a single key and value chosen by the
 * caller. On "success" the stored group is reloaded, and the new value is copied in if the field
 * is avatar or groupName; then the row is rewritten. Any other result reports code -1 with the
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

/**
 * 更新房间基础信息
 */
internal suspend fun requestUpdateGroupCall(
    filed: String,
    filedValue: String,
    groupId: Int,
    imValueCallback: IMValueCallback<String>?
) {
    val params = IMContext.getInstance().imConfig
    val map = mutableMapOf<String, String>()
    map["userId"] = params.imUserId
    map["passWord"] = params.imPassword
    // If filed is "groupId", the next line replaces its value with the real id; if it is "userId"
    // or "passWord", it overwrites the credential.
    map[filed] = filedValue
    map["groupId"] = groupId.toString()

    val apiResponse = IMRetrofitManager.instance.retrofit
        .create(GroupApiService::class.java)
        .updateGroup(map)
    if (apiResponse.result == "success") {
        //修改本地
        (IMDatabaseManager.getInstance().imDatabase.groupDao
            .queryGroupDetail(
                groupId
            ).get() as Group?)?.run {
            // Other field names leave the local row unchanged, but the row is still rewritten.
            if (filed == "avatar")
                this.avatar = filedValue
            if (filed == "groupName")
                this.groupName = filedValue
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
