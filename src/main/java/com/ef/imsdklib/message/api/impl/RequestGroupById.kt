/*
 * Fetches one group by id from the server, caches it in the local database and returns the parsed
 * Group through the callback. The reply is a raw JSON string. A "success" result is parsed from
 * its "group" object, and any other result fails the callback with code 1 and the server's
 * "message" text, or an empty string if that field is missing.
 */
package com.ef.imsdklib.message.api.impl

import android.text.TextUtils
import com.ef.imsdklib.message.callback.IMCallback
import com.ef.imsdklib.message.callback.IMValueCallback
import com.ef.imsdklib.message.common.IMContext
import com.ef.imsdklib.message.core.db.IMDatabaseManager
import com.ef.imsdklib.message.http.IMRetrofitManager
import com.ef.imsdklib.message.http.api.GroupApiService
import com.ef.imsdklib.message.model.Group
import com.ef.imsdklib.message.utils.ImJsonObjectParseUtil
import org.json.JSONObject

suspend fun requestGroupById(groupId: Int, imValueCallback: IMValueCallback<Group>?) {
    val groupApiService =
        IMRetrofitManager.getInstance().retrofit.create(GroupApiService::class.java)
    val imUserId = IMContext.getInstance().imConfig.imUserId
    val imPassword = IMContext.getInstance().imConfig.imPassword
    val json = groupApiService.getGroupByGroupId(imUserId, imPassword, groupId.toString())
    val result = JSONObject(json)

    if ("success" == result.optString("result", "")) {

        // getJSONObject throws JSONException if a success reply has no "group" object.
        val resultGroupJsonObject = result.getJSONObject("group")
        val group = ImJsonObjectParseUtil.getGroupFromJson(resultGroupJsonObject)

        // keep the locally stored avatar when the server returns none
        if (TextUtils.isEmpty(group.avatar)) {
            // A null row means the group was never stored locally, so the avatar stays empty.
            val oldGroup: Group? =
                IMDatabaseManager.getInstance().imDatabase.groupDao.queryGroupDetail(
                    group.groupId
                ).get()
            if (null != oldGroup) {
                group.avatar = oldGroup.avatar
            }
        }
        // The row is saved after the avatar merge, so an avatar kept from the local row is written
        // back to the database.
        IMDatabaseManager.getInstance().imDatabase.groupDao.insertOrReplaceGroup(group)
        IMCallback(imValueCallback).success(group)
    } else {
        IMCallback(imValueCallback).fail(1, result.optString("message", ""))
    }
}
