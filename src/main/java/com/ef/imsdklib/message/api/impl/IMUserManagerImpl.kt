/*
 * Connects SDK-wide user events to app listeners and offers user and friend lookups, local writes
 * and network requests. In init, an internal listener is registered with IMBaseManager, and each
 * event it receives is posted to the main thread and passed to every external listener in the
 * copy-on-write list. Query methods block on DAO futures with get() and fall back to
 * User.emptyUser or an empty list when the result is null or an exception is thrown. Write and
 * request methods hand their work to IMScope.launch with a work block and an error handler, and
 * results come back through the given IMValueCallback. init must run before events flow, because
 * until then no internal listener is registered.
 */
package com.ef.imsdklib.message.api.impl

import com.ef.imsdklib.message.api.IMBaseManager
import com.ef.imsdklib.message.api.IMUserManager
import com.ef.imsdklib.message.callback.IMUserListener
import com.ef.imsdklib.message.callback.IMValueCallback
import com.ef.imsdklib.message.common.IMContext
import com.ef.imsdklib.message.common.IMLog
import com.ef.imsdklib.message.core.db.IMDatabaseManager
import com.ef.imsdklib.message.core.db.entity.FriendTable
import com.ef.imsdklib.message.model.SessionDevice
import com.ef.imsdklib.message.model.User
import com.ef.imsdklib.message.utils.IMScope
import com.ef.imsdklib.message.api.impl.requestFriendList as requestFriendListSuspend
import com.ef.imsdklib.message.api.impl.requestDeviceOffline as requestDeviceOfflineSuspend
import com.ef.imsdklib.message.api.impl.requestDeviceLogout as requestDeviceLogoutSuspend
import com.ef.imsdklib.message.api.impl.requestDeleteUser as requestDeleteUserSuspend
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Singleton reached through the companion's instance, which is taken from Holder.
 */
class IMUserManagerImpl : IMUserManager() {

    //内部IMUserListener
    private lateinit var internalIMUserListener: IMUserListener

    //外部IMUserListener列表
    private val imUserListenerList: MutableList<IMUserListener> = CopyOnWriteArrayList()

    /**
     * Holder's instance is created when Holder is first accessed, which happens while the
     * companion initializes its instance property.
     */
    private object Holder {
        val instance: IMUserManagerImpl = IMUserManagerImpl()
    }

    /**
     * Calling init again builds a new internal listener and replaces the one held by
     * IMBaseManager, while the external listener list is kept as it is.
     */
    override fun init() {
        super.init()
        internalIMUserListener = object : IMUserListener() {
            override fun onUserInfoChanged(otherUser: User) {
                // Posting to the main thread means app listeners run there whatever thread raised
                // the event. Looping over a CopyOnWriteArrayList walks a snapshot, so a listener
                // that adds or removes listeners during dispatch does not break the loop.
                IMContext.getInstance().runOnMainThread(Runnable {
                    for (listener in imUserListenerList) {
                        listener.onUserInfoChanged(otherUser)
                    }
                })
            }

            override fun applyAddFriend(otherUser: User) {
                IMContext.getInstance().runOnMainThread(Runnable {
                    for (listener in imUserListenerList) {
                        listener.applyAddFriend(otherUser)
                    }
                })
            }

            override fun agreedAddFriendApplication(friendUser: User) {
                IMContext.getInstance().runOnMainThread(Runnable {
                    for (listener in imUserListenerList) {
                        listener.agreedAddFriendApplication(friendUser)
                    }
                })
            }

            override fun rejectAddFriendApplication(rejectUser: User) {
                IMContext.getInstance().runOnMainThread(Runnable {
                    for (listener in imUserListenerList) {
                        listener.rejectAddFriendApplication(rejectUser)
                    }
                })
            }

            // publicUser may be null and is passed on unchanged.
            override fun onFollowPublicAccept(publicUser: User?) {
                IMContext.getInstance().runOnMainThread(Runnable {
                    for (listener in imUserListenerList) {
                        listener.onFollowPublicAccept(publicUser)
                    }
                })
            }

            override fun userInputting(fromUserId: Int, toUserId: Int, isInputting: Boolean) {
                 IMContext.getInstance().runOnMainThread(Runnable {
                     for (listener in imUserListenerList) {
                         listener.userInputting(fromUserId, toUserId, isInputting)
                     }
                 })
            }

            // eventType is forwarded untouched, so listeners can tell apart requests made with
            // different event types.
            override fun onRequestUserInfoSuccess(user: User, eventType: Int) {
                IMContext.getInstance().runOnMainThread(Runnable {
                    for (listener in imUserListenerList) {
                        listener.onRequestUserInfoSuccess(user, eventType)
                    }
                })
            }
        }
        //使用IMBaseManager全局的IMUserListener发送事件
        IMBaseManager.getInstance().setImUserListener(internalIMUserListener)
    }

    /**
     * A null listener is ignored. The contains check, which uses equals, keeps a listener that is
     * added twice from being called twice per event.
     */
    override fun addIMUserListener(imUserListener: IMUserListener?) {
        imUserListener?.let {
            if (!imUserListenerList.contains(it)) {
                imUserListenerList.add(it)
            }
        }
    }

    /**
     * Removing null or a listener that was never added does nothing.
     */
    override fun removeIMUserListener(imUserListener: IMUserListener?) {
        imUserListenerList.remove(imUserListener)
    }

    override fun queryUserFromDb(userId: Int): User {
        try {
            // get() blocks the calling thread until the DAO future completes, so calling this on
            // the main thread stalls it for the query.
            val user = IMDatabaseManager.getInstance().imDatabase.userDao.getUserById(userId).get()
            user?.let { userInfo ->
                if (userInfo.reMark == null) {
                    // The remark falls back to the nickname only when it is null, and an empty
                    // remark is kept here, unlike in queryFriendList.
                    userInfo.reMark = userInfo.nickName
                }
            }
            // Callers get a placeholder from User.emptyUser instead of null when no row matches.
            return user ?: User.emptyUser(userId)
        } catch (ex: Exception) {
            ex.printStackTrace()
            // The message is logged only when present, which avoids the !! throwing on a null
            // message.
            if (ex.message != null) {
                IMLog.e(TAG, ex.message!!)
            }
        }
        // Reached only after the query threw.
        return User.emptyUser(userId)
    }

    /**
     * Returns the stored copy at once. If it does not exist, a network fetch starts in the
     * background, so the caller holds the placeholder and the fresh data arrives later through
     * QueryUserInfoSuccessCallback.
     */
    override fun queryUserInfo(userId: Int): User {
        val user: User = queryUserFromDb(userId)
        if (!user.exist) {
            requestUserInfo(userId, QueryUserInfoSuccessCallback())
        }
        return user
    }

    /**
     * Same lookup as above, but the background fetch uses QueryUserInfoNotifyCallback carrying
     * eventType.
     */
    override fun queryUserInfo(userId: Int, eventType: Int): User {
        val user: User = queryUserFromDb(userId)
        if (!user.exist) {
            requestUserInfo(userId, QueryUserInfoNotifyCallback(eventType))
        }
        return user
    }

    /**
     * Declared nullable, yet every path returns a non-null User, either the stored friend or an
     * empty placeholder.
     */
    override fun queryFriendInfo(friendUserId: Int): User? {
        try {
            val user = IMDatabaseManager.getInstance().imDatabase.userDao.getFriendById(friendUserId).get()
            user?.let { userInfo ->
                if (userInfo.reMark == null) {
                    userInfo.reMark = userInfo.nickName
                }
            }
            return user ?: User.emptyUser(friendUserId)
        } catch (ex: Exception) {
            ex.printStackTrace()
            if (ex.message != null) {
                IMLog.e(TAG, ex.message!!)
            }
        }
        return User.emptyUser(friendUserId)
    }

    /**
     * Each friend is normalized before returning. A null or empty remark becomes the nickname, so
     * a friend with remark "" and a nickname gets that nickname as its remark, and a null avatar
     * becomes "".
     */
    override fun queryFriendList(): List<User> {
        try {
            val userList = IMDatabaseManager.getInstance().imDatabase.userDao.queryAllFriend().get()
            //防止NPE
            userList?.let {
                for (user in it) {
                    if (user.reMark == null || user.reMark == "") {
                        user.reMark = user.nickName
                    }
                    if (user.avatar == null) {
                        user.avatar = ""
                    }
                }
            }
            return userList ?: ArrayList()
        } catch (ex: Exception) {
            ex.printStackTrace()
            if (ex.message != null) {
                IMLog.e(TAG, ex.message!!)
            }
        }
        return ArrayList()
    }

    override fun queryUserByKeyword(keyword: String): List<User> {
        // Wraps the keyword for a SQL LIKE substring match, so "ab" becomes "%ab%" and matches any
        // value containing "ab". The local val shadows the parameter.
        val keyword = "%$keyword%"
        try {
            val userList: ListenableFuture<List<User>> =
                IMDatabaseManager.getInstance().imDatabase.userDao.queryUserByKeyword(keyword)
            // Both get() calls return the same completed result, because a finished future keeps
            // its value.
            return if (userList.get() == null) ArrayList() else userList.get()
        } catch (ex: Exception) {
            ex.printStackTrace()
            if (ex.message != null) {
                IMLog.e(TAG, ex.message!!)
            }
        }
        return ArrayList()
    }

    /**
     * Fire-and-forget: returns before the write finishes, and failures are only printed, so
     * callers get no signal of success.
     */
    override fun insertOrUpdateUser(vararg user: User) {
        IMScope.launch(
            {
                IMDatabaseManager.getInstance().imDatabase.userDao.insertOrReplace(*user)
            },
            {
                it.printStackTrace()
            }
        )

    }

    /**
     * Same asynchronous, unreported-failure behavior as insertOrUpdateUser, applied to friend
     * rows.
     */
    override fun insertOrUpdateFriend(vararg friendTable: FriendTable) {
        IMScope.launch(
            {
                IMDatabaseManager.getInstance().imDatabase.userDao.insertOrReplaceFriend(*friendTable)
            },
            {
                it.printStackTrace()
            }
        )
    }

    /**
     * Each request method follows this pattern: the first block runs the suspend request and the
     * second receives any thrown error and reports it to the same callback.
     */
    override fun requestUserInfo(userId: Int, valueCallback: IMValueCallback<User?>?) {
        IMScope.launch(
            { requestUserInfoSuspend(userId, valueCallback) },
            { RequestUserInfoFailureHandler(valueCallback)(it) }
        )
    }

    /**
     * The top-level functions are imported under Suspend aliases because an unqualified call
     * inside the class would resolve to the member of the same name and recurse.
     */
    override fun requestFriendList(valueCallback: IMValueCallback<List<User>?>?) {
        IMScope.launch(
            { requestFriendListSuspend(valueCallback) },
            { requestFriendListFailure(it, valueCallback) }
        )
    }

    override fun requestUpdateUserInfo(filed: String, filedValue: String, valueCallback: IMValueCallback<String?>?) {
        IMScope.launch(
            { requestUpdateUserInfoSuspend(filed, filedValue, valueCallback) },
            { requestUpdateUserInfoFailure(it, valueCallback) }
        )
    }

    override fun requestUpdateFriendSetup(
        friendUserId: Int, filed: String,
        filedValue: String, valueCallback: IMValueCallback<String?>?
    ) {
        // The suspend function takes friendUserId after filed and filedValue, so the arguments are
        // reordered here on purpose.
        IMScope.launch(
            { requestUpdateFriendSetupSuspend(filed, filedValue, friendUserId, valueCallback) },
            { requestUpdateFriendSetupFailure(it, valueCallback) }
        )
    }

    override fun requestDeviceOffline(valueCallback: IMValueCallback<String?>?) {
        IMScope.launch(
            { requestDeviceOfflineSuspend(valueCallback) },
            { onRequestDeviceOfflineError(it, valueCallback) }
        )
    }

    override fun requestStopPush(valueCallback: IMValueCallback<String?>?) {
        IMScope.launch(
            { requestStopPushSuspend(valueCallback) },
            { requestStopPushFailure(it, valueCallback) }
        )
    }

    override fun requestDeviceLogout(deviceId: String, clientId: String, valueCallback: IMValueCallback<String?>?) {
        IMScope.launch(
            { requestDeviceLogoutSuspend(deviceId, clientId, valueCallback) },
            { onRequestDeviceLogoutError(it, valueCallback) }
        )
    }

    /**
     * No alias is needed here because the top-level requestOnlineDevices has a different name from
     * this member.
     */
    override fun requestOnlinDevices(valueCallback: IMValueCallback<List<SessionDevice>?>?) {
        IMScope.launch(
            { requestOnlineDevices(valueCallback) },
            { requestOnlineDevicesFailure(it, valueCallback) }
        )
    }

    /**
     * The fully qualified name reaches the top-level requestSearchUser rather than this member,
     * which has the same signature shape and would otherwise call itself.
     */
    override fun requestSearchUser(keyword: String, valueCallback: IMValueCallback<List<User>?>?) {
        IMScope.launch(
            { com.ef.imsdklib.message.api.impl.requestSearchUser(keyword, valueCallback) },
            { requestSearchUserFailure(it, valueCallback) }
        )
    }

    /**
     * Uses request and error-handler objects instead of lambdas, and they are passed to
     * IMScope.launch in the same two slots.
     */
    override fun requestApplyAddUser(userId: Int, leaveMessage: String, valueCallback: IMValueCallback<String?>?) {
        IMScope.launch(
            ApplyAddUserRequest(userId, leaveMessage, valueCallback),
            ApplyAddUserErrorHandler(valueCallback)
        )
    }

    override fun requestRejectAddFriend(userId: Int, leaveMessage: String, valueCallback: IMValueCallback<String?>?) {
        // Fully qualified for the same reason as requestSearchUser, to avoid resolving to this
        // member.
        IMScope.launch(
            { com.ef.imsdklib.message.api.impl.requestRejectAddFriend(userId, leaveMessage, valueCallback) },
            { requestRejectAddFriendFailure(it, valueCallback) }
        )
    }

    override fun requestAgreeAddFriend(friendUserId: Int, valueCallback: IMValueCallback<String?>?) {
        IMScope.launch(
            AgreeAddFriendRequest(friendUserId, valueCallback),
            AgreeAddFriendErrorHandler(valueCallback)
        )
    }


    /**
     * Calls the aliased top-level function, so it does not recurse into this member.
     */
    override fun requestDeleteUser(friendUserId: Int, valueCallback: IMValueCallback<String?>?) {
        IMScope.launch(
            { requestDeleteUserSuspend(friendUserId, valueCallback) },
            { onRequestDeleteUserError(it, valueCallback) }
        )
    }

    override fun requestChangeUserLocale(locale: String, valueCallback: IMValueCallback<String?>?) {
        IMScope.launch(
            ChangeUserLocaleRequest(locale, valueCallback),
            ChangeUserLocaleErrorHandler(valueCallback)
        )
    }


    companion object {
        private const val TAG = "IMUserManagerImpl"

        @JvmStatic
        var instance: IMUserManagerImpl = Holder.instance
    }

}
