/*
 * Searches groups by keyword on the server, stores each returned group locally and hands the list
 * to the optional callback. The raw response string is parsed as JSON. A "result" of "success"
 * leads to parsing the "groups" array into Group models, storing them, then reporting them. Any
 * other result reports a failure.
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

internal class SearchGroupsBlock(
    private val keyWord: String,
    private val imValueCallback: IMValueCallback<List<Group>>?
) : suspend () -> Unit {

    override suspend fun invoke() {
        val userId = IMContext.getInstance().imConfig.imUserId
        val password = IMContext.getInstance().imConfig.imPassword
        val groupApiService = IMRetrofitManager.getInstance().retrofit.create(GroupApiService::class.java)
        val result = groupApiService.searchGroup(userId, password, keyWord)
        // A response that is not a valid JSON object throws JSONException here.
        val jsonObject = JSONObject(result)
        // A missing "result" defaults to an empty string and so falls into the failure branch.
        val resultMsg = jsonObject.optString("result", "")
        if (resultMsg == "success") {
            // getJSONArray throws if "groups" is absent; an empty array gives an empty list, which
            // is still stored and reported as success.
            val jsonArray = jsonObject.getJSONArray("groups")
            val groups = mutableListOf<Group>()
            for (i in 0 until jsonArray.length()) {
                val jsonGroup = jsonArray[i] as JSONObject
                groups.add(ImJsonObjectParseUtil.getGroupFromJson(jsonGroup))
            }
            val groupDao = IMDatabaseManager.getInstance().imDatabase.groupDao
            // Groups are written before the callback fires, so a listener reading the database
            // afterwards finds them.
            groupDao.insertOrReplaceGroup(*groups.toTypedArray())
            IMCallback(imValueCallback).success(groups)
        } else {
            IMCallback(imValueCallback).fail(-1, IMContext.getInstance().applicationContext.getString(R.string.common_text_http_request_fail))
        }
    }
}
