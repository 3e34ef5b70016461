/*
 * Fetches the members of one group from the server, stores them locally and hands the parsed user
 * list to the callback. The group's member rows are rebuilt from scratch, and the user records
 * themselves are upserted into the user table. A non-success result reports code -1 with a generic
 * localized failure text.
 */
package com.ef.imsdklib.message.api.impl

import com.ef.imsdklib.R
import com.ef.imsdklib.message.callback.IMCallback
import com.ef.imsdklib.message.callback.IMValueCallback
import com.ef.imsdklib.message.common.IMContext
import com.ef.imsdklib.message.core.db.IMDatabaseManager
import com.ef.imsdklib.message.core.db.entity.GroupUserTable
import com.ef.imsdklib.message.http.IMRetrofitManager
import com.ef.imsdklib.message.http.api.GroupApiService
import com.ef.imsdklib.message.model.User
import com.ef.imsdklib.message.utils.ImJsonObjectParseUtil
import org.json.JSONObject

internal suspend fun IMGroupManagerImpl.requestGroupUsers(groupId: Int, imValueCallback: IMValueCallback<List<User>>?) {
    val userId = IMContext.getInstance().imConfig.imUserId
    val password = IMContext.getInstance().imConfig.imPassword

    val service = IMRetrofitManager.getInstance().retrofit.create(GroupApiService::class.java)

    val response = service.getUserListByGroupId(
        userId, password, groupId.toString()
    )
    val jsonObject = JSONObject(response)
    if (jsonObject.optString("result", "") == "success") {
        // Parsing takes the whole response object, not a nested array.
        val userList: List<User> = ImJsonObjectParseUtil.getGroupUserFromJson(jsonObject)

        val groupTables = ArrayList<GroupUserTable>()
        for (user in userList) {
            val table = user.toGroupUserTable(groupId)
            groupTables.add(table)
        }
        // Clearing the group's rows first makes the stored members match the server's list, so
        // users no longer in the group disappear; an empty list leaves the group with no member
        // rows.
        IMDatabaseManager.getInstance().imDatabase.getGroupDao().deleteAllGroupUser(groupId)
        IMDatabaseManager.getInstance().imDatabase.getGroupDao()
            .insertOrReplaceGroupUser(*groupTables.toTypedArray())

        IMDatabaseManager.getInstance().imDatabase.getUserDao()
            .insertOrReplace(*userList.toTypedArray())

        IMCallback(imValueCallback).success(userList)
    } else {
        // The server's own message is not passed on here, unlike the group-list request, which
        // reports it with code 1.
        IMCallback(imValueCallback).fail(
            -1,
            IMContext.getInstance().applicationContext.getString(R.string.common_text_http_request_fail)
        )
    }
}
