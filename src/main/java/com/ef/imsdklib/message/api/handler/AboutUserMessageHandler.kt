/*
 * Turns incoming user notifications (friend requests, acceptances, rejections, profile changes,
 * public-account follows, friend removal, typing state) into local database writes and calls on
 * the user listener. Most handlers run inside IMScope.launch and first resolve the user through
 * checkDbUser, which reads the local record and, only when it is flagged as not existing, requests
 * it remotely and waits on a latch for the callback. The resolved User is then changed, written
 * with insertOrReplace, reported to the imUserListener held by IMBaseManager and, for profile
 * changes, passed to IMConversationHelper. New-friend rows record the request stage in state: 0
 * for a new incoming request, 1 for accepted, 3 when the logged-in user rejected, 4 when the other
 * side rejected.
 */
package com.ef.imsdklib.message.api.handler

import android.text.TextUtils
import com.ef.imsdklib.message.api.IMBaseManager
import com.ef.imsdklib.message.api.IMSDKManager
import com.ef.imsdklib.message.callback.IMValueCallback
import com.ef.imsdklib.message.common.IMContext
import com.ef.imsdklib.message.core.db.IMDatabaseManager
import com.ef.imsdklib.message.core.db.entity.NewFriendTable
import com.ef.imsdklib.message.model.User
import com.ef.imsdklib.message.utils.IMScope
import com.ef.imsdklib.message.utils.PinYinUtils
import java.util.concurrent.CountDownLatch
import org.json.JSONObject

object AboutUserMessageHandler {

    /**
     * 新的好友请求通知
     */
    fun addFriendApplication(userId: Int, leaveMessage: String) {
        // Stores the request as an unread, enabled row with state 0 and the current time. id is
        // set to userId before toNewFriend converts the user. The second lambda passed to launch
        // only prints the stack trace of the throwable it receives.
        IMScope.launch({
            val user = checkDbUser(userId)
            // A null user, which is possible only when the remote lookup reports success with no
            // value, skips the whole write. A failed lookup still yields a placeholder user, so
            // the request is recorded anyway.
            user?.run {
                this.read = false
                this.enable = true
                this.leaveMessage = leaveMessage
                this.state = 0
                this.time = System.currentTimeMillis()
                this.id = userId
                IMDatabaseManager.getInstance().imDatabase.newFriendDao.insertOrReplace(this.toNewFriend())
                IMBaseManager.getInstance().imUserListener ?.apply {
                    applyAddFriend(this@run)
                }
            }
        },{
            it.printStackTrace()
        })
    }

    fun agreedAddFriendApplication(userId: Int, leaveMessage: String) {
        IMScope.launch({
            // Saves the user as a friend first. The notification row is updated only if
            // queryNotify finds one, otherwise the method stops after the friend insert.
            val user = checkDbUser(userId)
            user?.run {
                IMDatabaseManager.getInstance().imDatabase.userDao.insertOrReplaceFriend(this.toFriend())
                val d = IMSDKManager.getIMNewFriendManager().queryNotify(userId) ?: return@run
                // When state is anything but 2, the row is marked accepted without the new
                // leaveMessage and without a listener call. Only when state is 2 is a non-empty
                // message applied and agreedAddFriendApplication fired.
                if(d.state != 2) {
                    d.read = true
                    d.enable = true
                    d.state = 1
                    d.id = userId
                    IMDatabaseManager.getInstance().imDatabase.newFriendDao.insertOrReplace(d.toNewFriend())
                }else {
                    d.read = true
                    d.enable = true

                    if (!TextUtils.isEmpty(leaveMessage)) {
                        d.leaveMessage = leaveMessage
                    }
                    d.state = 1
                    d.id = userId
                    IMDatabaseManager.getInstance().imDatabase.newFriendDao.insertOrReplace(d.toNewFriend())
                    IMBaseManager.getInstance().imUserListener ?.apply {
                        agreedAddFriendApplication(d)
                    }
                }
            }
        },{
            it.printStackTrace()
        })
    }

    /**
     * 添加好友请求拒绝
     */
    fun rejectAddFriendApplication(rejectUserId: Int, applyUserId: Int, leaveMessage: String) { /* rejectUserId =  请求拒绝的用户ID*/
        IMScope.launch({
            // The resolved user only has to be non-null here. On the branch where the logged-in
            // user rejected, its fields are not used.
            val user = checkDbUser(rejectUserId)
            user?.run {
                // 被我拒绝请求，更新时间,将我的 id 更新为：applyUserId
                if(rejectUserId == IMContext.getInstance().loginUserId) {
                    // A fresh row for applyUserId is written with state 3, already read, and no
                    // listener is called.
                    val table = NewFriendTable()
                    table.read = true
                    table.enable = true
                    table.leaveMessage = leaveMessage
                    table.state = 3
                    table.time = System.currentTimeMillis()
                    table.userId = applyUserId
                    IMDatabaseManager.getInstance().imDatabase.newFriendDao.insertOrReplace(table)
                }else {
                    // 我的请求被拒绝，将 rejectUserId 状态设置为 4
                    this.read = false
                    this.enable = true
                    this.leaveMessage = leaveMessage
                    // Only an exactly empty message gets the default text, so the notification
                    // never shows a blank reason.
                    if("" == leaveMessage){
                        this.leaveMessage = "对方拒绝了您的好友请求"
                    }
                    this.state = 4
                    this.time = System.currentTimeMillis()
                    this.id = rejectUserId
                    IMDatabaseManager.getInstance().imDatabase.newFriendDao.insertOrReplace(this.toNewFriend())
                    IMBaseManager.getInstance().imUserListener ?.apply {
                        rejectAddFriendApplication(this@run)
                    }
                }
            }
        },{
            it.printStackTrace()
        })
    }

    fun updateUserInfo(userId: Int, userJson: String) {
        // The JSON is parsed on the caller's thread before launch, so malformed text throws out of
        // this method instead of reaching the error lambda.
        val jsonObject = JSONObject(userJson)
        IMScope.launch({
            val dbUser = checkDbUser(userId)
            dbUser?.run {
                //如果用户已经不存在本机
                if (dbUser.exist == false) {
                    return@launch
                }
                // Each field changes only when its key is present, so a partial payload keeps the
                // stored values of the other fields.
                if(jsonObject.has("sex")) {
                    this.sex = jsonObject.getString("sex")
                }
                if(jsonObject.has("avatar")) {
                    this.avatar = jsonObject.getString("avatar")
                }
                if(jsonObject.has("disableStrangers")) {
                    // A disableStrangers of 0 gives allowStrangerChat true. Any other number, for
                    // example 1, gives false.
                    this.allowStrangerChat = jsonObject.getInt("disableStrangers") == 0
                }
                if(jsonObject.has("nickName")) {
                    this.nickName = jsonObject.getString("nickName")
                    // Both pinyin forms are recomputed from the new nickname so that the derived
                    // fields match it.
                    this.nickNamePyInitial = PinYinUtils.getJianPin(this.nickName)
                    this.nickNameQuanPin = PinYinUtils.getQuanPin(this.nickName)
                }
                if(jsonObject.has("sign")) {
                    this.sigNature = jsonObject.getString("sign")
                }
                if(jsonObject.has("phone")) {
                    this.mobilePhone = jsonObject.getString("phone")
                }
                if(jsonObject.has("userName")) {
                    this.name = jsonObject.getString("userName")
                }
                if(jsonObject.has("userType")) {
                    this.type = jsonObject.getInt("userType")
                }
                // The order is persist, then notify the listener, then refresh conversations, so
                // the listener already sees the stored data.
                IMDatabaseManager.getInstance().imDatabase.userDao.insertOrReplace(this)
                IMBaseManager.getInstance().imUserListener ?.onUserInfoChanged(this)
                // 更新会话
                IMConversationHelper.updateConversationByUpdateUser(this)
            }
        },{
            it.printStackTrace()
        })
    }

    fun updatePublicUserInfo(publicUserObject: JSONObject?) {
        if(publicUserObject == null) return
        // getInt throws when userId is missing, and this happens outside launch. The optional
        // fields fall back to -1 or null, and those values mean "leave unchanged".
        val userId = publicUserObject.getInt("userId")
        val userType = publicUserObject.optInt("userType", -1)
        val userName = publicUserObject.optString("userName", null)
        val nickName = publicUserObject.optString("nickName", null)
        val avatar = publicUserObject.optString("avatar", null)
        IMScope.launch({
            val dbUser = checkDbUser(userId)
            dbUser ?.run {
                //如果用户已经不存在本机
                if (dbUser.exist == false) {
                    return@launch
                }
                // Because -1 marks a missing value, a real userType of -1 can never be applied.
                if(userType != -1) {
                    dbUser.type = userType
                }
                if(userName != null) {
                    dbUser.name = userName
                }
                if(nickName != null) {
                    dbUser.nickName = nickName
                }
                if(avatar != null) {
                    dbUser.avatar = avatar
                }
                IMDatabaseManager.getInstance().imDatabase.userDao.insertOrReplace(this)
                IMBaseManager.getInstance().imUserListener ?.onUserInfoChanged(this)
                // 更新会话
                IMConversationHelper.updateConversationByUpdateUser(this)
            }
        },{
            it.printStackTrace()
        })
    }

    fun addUserToPublic(publicId: Int) {
        IMScope.launch({
            val user = checkDbUser(publicId)
            user?.run {
                // Sets type to 1, stores the user as a friend, reports it through
                // onFollowPublicAccept and refreshes its conversation.
                this.type = 1
                IMDatabaseManager.getInstance().imDatabase.userDao.insertOrReplaceFriend(this.toFriend())

                IMBaseManager.getInstance().imUserListener ?.apply {
                    onFollowPublicAccept(this@run)
                }
                // 更新会话
                IMConversationHelper.updateConversationByUpdateUser(this)
            }
        },{
            it.printStackTrace()
        })
    }

    fun deleteFriendUser(userId: Int) {
        IMScope.launch({
            // Removes only the friend row, with no user lookup or listener call.
            IMDatabaseManager.getInstance().imDatabase.userDao.deleteFriend(userId)
        },{
            it.printStackTrace()
        })
    }

    fun onUserInputing(fromUserId: Int, toUserId: Int, inputting: Boolean) {
        // Forwards synchronously on the caller's thread, with no database access.
        IMBaseManager.getInstance().imUserListener ?.userInputting(fromUserId, toUserId, inputting)
    }

    private fun checkDbUser(userId: Int) : User?{
        // A local record whose exist is anything other than false is returned as-is. Only an
        // explicit false triggers the remote request.
        val user = IMSDKManager.getIMUserManager().queryUserFromDb(userId)
        var checkUser: User? = null
        // The latch count is 1, and each path counts it down once, so await releases after exactly
        // one result is set.
        val latch = CountDownLatch(1)
        if (user.exist == false) {
            IMSDKManager.getIMUserManager().requestUserInfo(userId, object : IMValueCallback<User> {
                override fun onSuccess(value: User?) {
                    checkUser = value
                    latch.countDown()
                }
                override fun onError(code: Int, errorMessage: String?) {
                    // On error a placeholder from User.emptyUser is returned, so callers go on
                    // with it instead of stopping.
                    checkUser = User.emptyUser(userId)
                    latch.countDown()
                }
            })
        }else {
            checkUser = user
            latch.countDown()
        }
        // Blocks the current thread until the callback runs, which turns the asynchronous result
        // into a plain return value.
        latch.await()
        return checkUser
    }

    fun updateFriendInfo(friendUserId: Int) {

    }
}
