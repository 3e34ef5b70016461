/*
 * Looks up a group on the server by a key string, using the stored user id and password. It caches
 * the parsed group locally and returns it through the callback. Unlike the lookup by id, it stores
 * the server's group without merging the avatar. Any non-success reply is reported with -1 and a
 * fixed localized message rather than the server's text.
 */
package com.ef.imsdklib.message.api.impl

import com.ef.imsdklib.R
import com.ef.imsdklib.message.callback.IMCallback
import com.ef.imsdklib.message.callback.IMValueCallback
import com.ef.imsdklib.message.common.IMContext
import com.ef.imsdklib.message.core.db.IMDatabaseManager
import com.ef.imsdklib.message.http.IMRetrofitManager
import com.ef.imsdklib.message.http.api.GroupApiService
import com.ef.imsdklib.message.model.Group
import com.ef.imsdklib.message.utils.ImJsonObjectParseUtil
import org.json.JSONObject

suspend fun requestGroupByKey(groupKey: String, imValueCallback: IMValueCallback<Group>?) {
    val imUserId = IMContext.getInstance().imConfig.imUserId
    val imPassword = IMContext.getInstance().imConfig.imPassword
    val retrofitGroup = IMRetrofitManager.getInstance().retrofit.create(GroupApiService::class.java)
    val result = retrofitGroup.getGroupByGroupIdOrKey(imUserId, imPassword, groupKey)
    val resultJson = JSONObject(result)
    if ("success" == resultJson.optString("result", "")) {
        // Throws JSONException if a success reply lacks the "group" object.
        var jsonObject = resultJson.getJSONObject("group")
        var group = ImJsonObjectParseUtil.getGroupFromJson(jsonObject)
        IMDatabaseManager.getInstance().imDatabase.groupDao.insertOrReplaceGroup(group)
        IMCallback(imValueCallback).success(group)
        return
    }
    IMCallback(imValueCallback).fail(
        -1,
        IMContext.getInstance().applicationContext.getString(R.string.common_text_http_request_fail)
    )
}
