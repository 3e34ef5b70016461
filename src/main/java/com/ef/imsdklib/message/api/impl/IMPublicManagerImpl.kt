package com.ef.imsdklib.message.api.impl

import com.ef.imsdklib.R
import com.ef.imsdklib.message.api.IMPublicManager
import com.ef.imsdklib.message.api.IMSDKManager
import com.ef.imsdklib.message.callback.IMCallback
import com.ef.imsdklib.message.callback.IMValueCallback
import com.ef.imsdklib.message.common.IMContext
import com.ef.imsdklib.message.common.IMLog
import com.ef.imsdklib.message.core.db.IMDatabaseManager
import com.ef.imsdklib.message.core.db.entity.FriendTable
import com.ef.imsdklib.message.http.IMRetrofitManager
import com.ef.imsdklib.message.http.api.PublicApiService
import com.ef.imsdklib.message.model.User
import com.ef.imsdklib.message.utils.IMScope
import com.ef.imsdklib.message.utils.ImJsonObjectParseUtil
import org.json.JSONObject

/**
 * 公众号管理器
 * 提供官方号相关的应用功能接口
 *
 */
class IMPublicManagerImpl : IMPublicManager() {
    /**
     * Holds the shared access point; every caller reaches the same instance through the nested
     * holder below.
     */
    companion object {
        private const val TAG = "IMPublicManagerImpl"
        
        @JvmStatic
        val instance: IMPublicManagerImpl
            get() = LazyHolder.instance
    }

    /**
     * The JVM initializes this nested object only when instance is first read, so the manager is
     * built lazily and exactly once without explicit locking.
     */
    private object LazyHolder {
        val instance = IMPublicManagerImpl()
    }

    /**
     * 请求公众号列表
     */
    override fun requestPublicList(imValueCallback: IMValueCallback<MutableList<User>>?) {
        // The first lambda runs the request; the second receives the thrown exception and reports
        // its message with code 1.
        IMScope.launch({
            val api = IMRetrofitManager.getInstance()
                .retrofit
                .create(PublicApiService::class.java)
            // Each request sends the current user's id and password from the shared config.
            val imUserId = IMContext.getInstance().imConfig.imUserId
            val imPassword = IMContext.getInstance().imConfig.imPassword
            var json = api.getPublicListByUserId(imUserId, imPassword)
            var jsonJava = JSONObject(json)
            // Any result other than "success", including a missing key (read as ""), goes to the
            // fail branch with the server's message, or "" if there is none.
            if ("success" == jsonJava.optString("result", "")) {
                val userList: MutableList<User> = ArrayList<User>()
                val friendList: MutableList<FriendTable> = ArrayList<FriendTable>()
                // getJSONArray throws if "publics" is absent, and the cast below throws if an
                // element is not an object. Either ends this block before any database write.
                val jsonArray = JSONObject(json).getJSONArray("publics")
                for (i in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.get(i) as JSONObject
                    val userTemp = ImJsonObjectParseUtil.updateUserFromJson(User(), jsonObject)
                    // Every parsed public account is forced to deptId 0 and not important,
                    // overriding whatever the parser set.
                    userTemp.deptId = 0
                    userTemp.importantContacts = false
                    userList.add(userTemp)
                    // Each account is kept twice: as a user row and as a friend row.
                    val userOb = userTemp.toFriend()
                    friendList.add(userOb)
                }
                // User rows are written before friend rows, and the callback fires only after both
                // writes finish, so a listener reading the database on success sees the new data.
                IMDatabaseManager.getInstance().imDatabase.userDao.insertOrReplace(*userList.toTypedArray())
                IMDatabaseManager.getInstance().imDatabase.userDao.insertOrReplaceFriend(*friendList.toTypedArray())
                IMCallback<MutableList<User>?>(imValueCallback).success(userList)
            } else {
                IMCallback<MutableList<User>?>(imValueCallback)
                    .fail(1, jsonJava.optString("message", ""))
            }
        }, {
            IMCallback<MutableList<User>?>(imValueCallback)
                .fail(1, it.message)
        })
    }

    /**
     * 查询所有关注的公众号
     */
    override fun queryPublicList(): MutableList<User> {
        return try {
            // Reads straight from the local database with no network call, so it shows whatever
            // requestPublicList or applyAttentionPublic last stored.
            val query = IMDatabaseManager.getInstance().imDatabase.userDao.queryAllOfficialNumber().get()
            query?.forEach {
                // A null or empty remark falls back to the nickname, for example reMark "" with
                // nickName "News" becomes "News". The change is made on the returned objects only.
                if (it.reMark == null || it.reMark == "") {
                    it.reMark = it.nickName
                }
                // A null avatar becomes "" so callers get a non-null string.
                if (it.avatar== null) {
                    it.avatar = ""
                }
            }
            // A null query result or any Exception yields an empty list, so callers get no
            // exception from this method.
            query ?: arrayListOf()
        } catch (ex: Exception) {
            ex.printStackTrace()
            ex.message?.let { IMLog.e(TAG, it) }
            arrayListOf()
        }
    }

    /**
     * 取消关注公众号
     */
    override fun cancelAttentionPublic(publicUserId: Int, imValueCallback: IMValueCallback<String?>?) {
        IMScope.launch({
            val imUserId = IMContext.getInstance().imConfig.imUserId
            val imPassword = IMContext.getInstance().imConfig.imPassword
            val api= IMRetrofitManager.getInstance()
                .retrofit
                .create(PublicApiService::class.java)
            // The id is sent as its decimal string, for example 42 becomes "42".
            val body = api.userQuitPublic(
                imUserId, imPassword,
                "$publicUserId"
            )
            if (body.result =="success") {
                // Local cleanup happens only after the server confirms. The friend row is removed
                // first, then the conversation keyed by (publicUserId, 0), and only then does the
                // callback report success.
                IMDatabaseManager.getInstance().imDatabase.userDao.deleteFriend(publicUserId)
                IMSDKManager.getIMConversationManager().deleteConversation(
                    publicUserId, 0
                )
                IMCallback<String?>(imValueCallback)
                    .success("success")
            } else {
                // A server refusal and a thrown exception both use code -1 but carry different
                // string resources, so the two cases can be told apart.
                IMCallback<String?>(imValueCallback)
                    .fail(-1, IMContext.getInstance().applicationContext.getString(
                        R.string.common_text_http_request_fail
                    ))
            }
        }, {
            it.printStackTrace()
            IMCallback<String?>(imValueCallback)
                .fail(-1, IMContext.getInstance().applicationContext.getString(
                    R.string.common_text_http_request_fail_abnormal
                ))
        })
    }

    /**
     * 申请关注公众号
     */
    override fun applyAttentionPublic(publicUserId: Int, imValueCallback: IMValueCallback<String?>?) {
        IMScope.launch({
            val imUserId = IMContext.getInstance().imConfig.imUserId
            val imPassword = IMContext.getInstance().imConfig.imPassword
            val body = IMRetrofitManager.getInstance()
                .retrofit
                .create(PublicApiService::class.java)
                .userApplyAddPublic(
                    imUserId,
                    imPassword,
                    "$publicUserId"
                )
            if (body.result =="success") {
                // After the server accepts, the account's info is looked up so it can be stored
                // locally.
                val user = IMSDKManager.getIMUserManager().queryUserInfo(publicUserId)
                // A friend row is written only if the user exists and publicType is 0. In every
                // other case success is still reported, but no local row is added.
                if(user.exist) {
                    if(user.publicType==0)
                        IMDatabaseManager.getInstance().imDatabase.userDao.insertOrReplaceFriend(user.toFriend())
                }
                IMCallback<String?>(imValueCallback)
                    .success("success")
            } else {
                IMCallback<String?>(imValueCallback)
                    .fail(-1, IMContext.getInstance().applicationContext.getString(
                        R.string.common_text_http_request_fail
                    ))
            }
        }, {
            it.printStackTrace()
            IMCallback<String?>(imValueCallback)
                .fail(-1, IMContext.getInstance().applicationContext.getString(
                    R.string.common_text_http_request_fail_abnormal
                ))
        })
    }

    /**
     * 应用号查询
     */
    override fun searchPublic(keyword: String, imValueCallback: IMValueCallback<MutableList<User>?>?) {
        IMScope.launch( {

            val api = IMRetrofitManager.getInstance()
                .retrofit
                .create(PublicApiService::class.java)
            val imUserId = IMContext.getInstance().imConfig.imUserId
            val imPassword = IMContext.getInstance().imConfig.imPassword
            var json = api.searchApplicaitonNumber(imUserId, imPassword, keyword)
            // Only the "result" field decides the branch. A missing field reads as "" and counts
            // as failure.
            val jsonResult = JSONObject(json).optString("result", "")
            if (jsonResult == "success") {
                val userList: MutableList<User> = ArrayList<User>()
                val jsonArray = JSONObject(json).getJSONArray("publics")
                for (i in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.get(i) as JSONObject
                    // Parsing matches requestPublicList, including the forced deptId 0 and
                    // importantContacts false.
                    val userTemp = ImJsonObjectParseUtil.updateUserFromJson(User(), jsonObject)
                    userTemp.deptId = 0
                    userTemp.importantContacts = false
                    userList.add(userTemp)
                }
                // Search hits are saved as user rows only, with no friend rows, unlike
                // requestPublicList.
                IMDatabaseManager.getInstance().imDatabase
                    .userDao.insertOrReplace(*userList.toTypedArray())
                IMCallback<MutableList<User>?>(imValueCallback)
                    .success(userList)
            } else {
                // A non-success result reports -1 with the generic request-failure text rather
                // than the server's message.
                IMCallback<MutableList<User>?>(imValueCallback)
                    .fail(-1, IMContext.getInstance().getApplicationContext().getString(
                        R.string.common_text_http_request_fail
                    ))
            }
        }, {
            // An exception from the network, JSON parsing or the database ends up here with the
            // abnormal-failure text.
            it.printStackTrace()
            IMCallback<MutableList<User>?>(imValueCallback)
                .fail(-1, IMContext.getInstance().getApplicationContext().getString(
                    R.string.common_text_http_request_fail_abnormal
                ))
        })

    }

}
