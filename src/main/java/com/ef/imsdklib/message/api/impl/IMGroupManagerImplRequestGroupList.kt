/*
 * Fetches the current user's group list from the server using the stored user id and password,
 * parses each entry into a Group and reports the list through IMCallback. A group that arrives
 * with an empty avatar takes the avatar of its locally stored copy, so a refresh does not wipe an
 * avatar already known. All groups are then upserted, and a my-group row is inserted only for
 * groups that lack one, so existing rows are left as they are.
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

internal suspend fun IMGroupManagerImpl.requestGroupList(imValueCallback: IMValueCallback<List<Group>>?) {
    val service = IMRetrofitManager.getInstance().retrofit.create(GroupApiService::class.java)
    val userId = IMContext.getInstance().imConfig.imUserId
    val password = IMContext.getInstance().imConfig.imPassword

    val response = service.getGroupListByUserId(
        userId, password
    )
    val jsonObject = JSONObject(response)

    // Any result other than "success", including a missing field, goes to the failure branch; a
    // missing "groups" array or a non-object element throws out of this function.
    if (jsonObject.optString("result", "") == "success") {
        val groupListJsonArray = jsonObject.getJSONArray("groups")

        val groups = ArrayList<Group>()
        for (i in 0 until groupListJsonArray.length()) {
            val groupJson = groupListJsonArray.get(i) as JSONObject
            val group: Group = ImJsonObjectParseUtil.getGroupFromJson(groupJson)
            // The local lookup runs before the upsert below, so it still sees the previously
            // stored avatar.
            if (TextUtils.isEmpty(group.avatar)) {
                // 取一下本地的头像
                val localGroup = IMDatabaseManager.getInstance().imDatabase.getGroupDao()
                    .queryGroupDetail(group.groupId).get()
                if (null != localGroup) {
                    group.avatar = localGroup.avatar
                }
            }

            groups.add(group)
        }

        IMDatabaseManager.getInstance().imDatabase.getGroupDao()
            .insertOrReplaceGroup(*groups.toTypedArray())

        for (group in groups) {
            // A failure for one group is printed and skipped, so the remaining groups still get
            // their my-group rows.
            try {
                val myGroup = IMDatabaseManager.getInstance().imDatabase.getGroupDao()
                    .queryMyGroupBase(group.groupId).get()
                if (null == myGroup) {
                    // 数据库中没有此群就插入
                    IMDatabaseManager.getInstance().imDatabase.getGroupDao()
                        .insertOrReplaceMyGroup(group.toMyGroupTable())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        IMCallback(imValueCallback).success(groups)
    } else {
        // Failure uses code 1 and the server's message, or an empty string when there is none.
        IMCallback(imValueCallback).fail(1, jsonObject.optString("message", ""))
    }
}
