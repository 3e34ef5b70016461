/*
 * Creates a group on the server and, on success, mirrors it into the local database before handing
 * the parsed Group to the callback. The raw reply string is parsed as JSON. Then the group, its
 * entry among the user's own groups, and its member rows are written in that order. Any other
 * result gives code -1, and JSON or number parsing errors propagate.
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
import com.ef.imsdklib.message.model.Group
import com.ef.imsdklib.message.model.User
import com.ef.imsdklib.message.utils.ImJsonObjectParseUtil
import org.json.JSONObject

/**
 * 创建群
 */
suspend fun requestCreateGroup(groupName: String, imValueCallback: IMValueCallback<Group>?) {
    val imUserId = IMContext.getInstance().imConfig.imUserId
    val imPassword = IMContext.getInstance().imConfig.imPassword

    val groupApiService =
        IMRetrofitManager.getInstance().retrofit.create(GroupApiService::class.java)
    val groupResult = groupApiService.createGroup(
        imUserId, imPassword, groupName
    )
    // The JSONObject constructor throws if the reply is not valid JSON.
    val respObject = JSONObject(groupResult)
    // A missing result yields "" and so takes the failure branch.
    val result: String = respObject.optString("result", "")
    if ("success" == result) {
        // getJSONObject throws when "group" is absent, even after a success result.
        val groupObject: JSONObject = respObject.getJSONObject("group")
        val group = ImJsonObjectParseUtil.getGroupFromJson(groupObject)
        val ownerUser = User().apply {
            // The local member list holds only the creator, and toInt throws if the stored user id
            // is not numeric.
            id = imUserId.toInt()
            // group owner
            groupUserType = 9
        }
        val users = ArrayList<User>()
        val groupUserTables = ArrayList<GroupUserTable>()
        users.add(ownerUser)
        val groupUserTable = ownerUser.toGroupUserTable(group.groupId)
        groupUserTables.add(groupUserTable)
        group.users = users
        // The writes run before the success callback, so the callback runs only after the group is
        // stored locally.
        IMDatabaseManager.getInstance().imDatabase.groupDao.insertOrReplaceGroup(group)
        IMDatabaseManager.getInstance().imDatabase.groupDao.insertOrReplaceMyGroup(group.toMyGroupTable())
        IMDatabaseManager.getInstance().imDatabase.groupDao.insertOrReplaceGroupUser(*groupUserTables.toTypedArray())
        IMCallback(imValueCallback).success(group)
    } else {
        IMCallback(imValueCallback).fail(
            -1, IMContext.getInstance().applicationContext.getString(
                R.string.common_text_http_request_fail
            )
        )
    }
}
