/*
 * Turns one incoming system message into a JSON command and hands it to the device, group, user or
 * other handlers, then passes the raw message up to the registered listener. Messages whose child
 * type is 111 go to BackToFrontendMessageHandler; for the rest, the "CMD" field picks a branch
 * that reads ids and text from the JSON and calls a single handler method. Three branches drop
 * messages that are too old, measured against serverTime, and the inputting branch also drops the
 * user's own events. These early returns skip the listener. So does any exception, which is caught
 * and logged.
 */
package com.ef.imsdklib.message.api.handler

import com.ef.imsdklib.message.api.IMBaseManager
import com.ef.imsdklib.message.callback.IMMessageListener
import com.ef.imsdklib.message.common.IMContext
import com.ef.imsdklib.message.common.IMLog
import com.ef.imsdklib.message.core.struct.IMStruct002
import com.ef.imsdklib.message.model.Group
import org.json.JSONObject

/**
 * 处理系统消息
 *
 */
object SystemMessageHandler {

    private const val TAG = "SystemMessageHandler"

    /**
     * 处理系统消息
     *
     * @param imstruct002 收到的消息
     */
    fun dealSystemMessage(imstruct002: IMStruct002) {
        // One try covers parsing, routing and the listener call. A malformed body or a missing
        // required key (any getInt/getString below) throws, so it ends up in the catch and the
        // listener at the end is never reached.
        try {
            val messageChildType = imstruct002.messageChildType
            val messageContent = imstruct002.message          // 系统消息内容
            IMLog.i(TAG, "当前系统消息：$messageContent")
            // Parsing happens before the child-type check, so even a type-111 message must carry a
            // JSON object body or it fails here.
            val jsonObject = JSONObject(messageContent)
            // A missing CMD yields "", which no branch matches, so it falls to the warning branch;
            // the listener still receives "" as the command type.
            val commandType: String = jsonObject.optString("CMD", "") // 命令消息类型

            // The child-type test comes first, so a type-111 message is never dispatched by CMD,
            // whatever its CMD says. It still reaches the listener afterwards.
            when {
                // 子类型111交给后台转前台消息处理
                messageChildType == 111.toShort() -> BackToFrontendMessageHandler.dealSystemMessage(imstruct002)
                else -> when (commandType) {

                    // Session生效消息
                    "sessionOnline" -> {
                        // Age is measured as local clock minus the server timestamp, both treated
                        // as milliseconds; if the server clock is ahead, the age is negative and
                        // the message is always handled.
                        val sessionOnlineTime = System.currentTimeMillis() - imstruct002.serverTime
                        // 3600 * 1000 = 3,600,000 ms. A message stamped 2 hours ago has age
                        // 7,200,000, so it is dropped and the listener is not told.
                        if (sessionOnlineTime > 3600 * 1000) {// 进入失效时间已经超过一个小时,不再处理
                            return
                        } else {
                            AboutDeviceMessageHandler.onDeviceOnLineChanged(true)
                        }
                    }

                    // Session失效消息
                    "sessionLogout" -> {
                        // Same one-hour window as sessionOnline: 1 * 3600 * 1000 = 3,600,000 ms.
                        val sessionLogoutTime = System.currentTimeMillis() - imstruct002.serverTime
                        if (sessionLogoutTime > 1 * 3600 * 1000) { // 进入失效时间已经超过一个小时,不再处理
                            // Returning here leaves the function, so the system-message listener
                            // below is not called for stale logouts.
                            return
                        } else {
                            AboutDeviceMessageHandler.onDeviceOnLineChanged(false)
                        }
                    }

                    // 表示被其他用户添加至群聊
                    "addUserToGroup" -> {
                        // 群id
                        val groupId = jsonObject.getInt("groupId")
                        // 被添加人id
                        val groupUserId = jsonObject.getInt("groupUserId")
                        AboutGroupMessageHandler.addUserToGroup(groupId, groupUserId)
                    }

                    // 表示群消息有新成员申请入群
                    "applyAddGroup" -> {
                        // 群id
                        val groupId = jsonObject.getInt("groupId")
                        // 申请群的用户id
                        val userId = jsonObject.getInt("userId")
                        // 申请留言
                        val leaveMessage = jsonObject.optString("leaveMessage", "")

                        AboutGroupMessageHandler.applyJoinGroup(groupId, userId, leaveMessage)
                    }

                    // 表示自己申请加入群的申请被拒绝
                    "rejectAddUserToGroup" -> {
                        // 群id
                        val groupId = jsonObject.optInt("groupId")
                        // 被审核的用户id
                        val applyUserId = jsonObject.optInt("applyUserId")
                        // 审核从于人id
                        val rejectUserId = jsonObject.optInt("rejectUserId")
                        // 留言信息
                        val leaveMessage = jsonObject.optString("leaveMessage")
                        AboutGroupMessageHandler.rejectUserApplyToGroup(groupId, applyUserId, rejectUserId, leaveMessage)
                    }

                    // 用户退出群聊
                    "userQuitGroup" -> {
                        // 退出的群聊id
                        val groupId = jsonObject.getInt("groupId")
                        // 退出的userId
                        val groupUserId = jsonObject.getInt("groupUserId")

                        AboutGroupMessageHandler.userQuitGroup(groupId, groupUserId)
                    }

                    // 群主修改群内备注
                    "updateOwnerNoteInGroup" -> {
                        // getString on "note" throws when the key is absent, so the whole message
                        // is discarded, unlike the optional leave messages elsewhere.
                        val groupId = jsonObject.getInt("groupId")
                        val userId = jsonObject.getInt("userId")
                        val note = jsonObject.getString("note")

                        AboutGroupMessageHandler.updateOwnerNoteInGroup(groupId, userId, note)
                    }

                    // 有新用户申请添加你为好友
                    "applyAddFriend" -> {
                        // 申请人userId
                        val userId = jsonObject.getInt("friendUserId")
                        // 申请留言
                        val leaveMessage = jsonObject.optString("leaveMessage", "")

                        AboutUserMessageHandler.addFriendApplication(userId, leaveMessage)
                    }

                    // 用户请求添加好友被拒绝
                    "rejectAddFriend" -> {
                        // 拒绝人id
                        val userId = jsonObject.getInt("rejectUserId")
                        // 申请人id
                        val rejectUserId = jsonObject.getInt("applyUserId")
                        // 拒绝的留言
                        val leaveMessage = jsonObject.optString("leaveMessage", "")

                        AboutUserMessageHandler.rejectAddFriendApplication(userId, rejectUserId, leaveMessage)
                    }

                    // 请求添加好友被同意
                    "addFriend" -> {
                        val userId = jsonObject.getInt("friendUserId")

                        val leaveMessage = jsonObject.optString("leaveMessage", "")
                        AboutUserMessageHandler.agreedAddFriendApplication(userId, leaveMessage)
                    }

                    // 删除好友的消息通知
                    "deleteFriend" -> {
                        val userId = jsonObject.getInt("friendUserId")

                        AboutUserMessageHandler.deleteFriendUser(userId)
                    }

                    // 更新公共号的通知
                    "updatePublic" -> {
                        // optJSONObject gives null when "public" is missing or not an object, and
                        // that null is passed through unchanged.
                        val `object` = jsonObject.optJSONObject("public")
                        AboutUserMessageHandler.updatePublicUserInfo(`object`)
                    }

                    // 添加到公共号的通知
                    "addUserToPublic" -> {
                        val publicId = jsonObject.getInt("publicId")
                        AboutUserMessageHandler.addUserToPublic(publicId)
                    }

                    // 设置该群用户状态
                    "setGroupMana" -> {
                        // 设置了角色的groupId
                        val groupId = jsonObject.getInt("groupId")
                        // 被设置的userId
                        val userId = jsonObject.getInt("userId")

                        // The boolean tells changeGroupUserRole to grant the role; cancelGroupMana
                        // below passes false for the same ids.
                        AboutGroupMessageHandler.changeGroupUserRole(groupId, userId, true)
                    }

                    // 设置该群用户状态-- 取消
                    "cancelGroupMana" -> {
                        // 设置了角色的groupId
                        val groupId = jsonObject.getInt("groupId")
                        // 被设置的userId
                        val userId = jsonObject.getInt("userId")
                        AboutGroupMessageHandler.changeGroupUserRole(groupId, userId, false)
                    }

                    // 服务端退出群，通知被踢人群聊删除
                    "deleteGroupUser" -> {
                        // 群id
                        val groupId = jsonObject.getInt("groupId")
                        // 被踢人的userId
                        val groupUserId = jsonObject.getInt("groupUserId")
                        AboutGroupMessageHandler.deleteGroupUser(groupId, groupUserId)
                    }

                    // 群主解散群的消息通知，群主解散群消息
                    "dissolveGroup" -> {
                        // 群id
                        val groupId = jsonObject.getInt("groupId")
                        val userId = jsonObject.getInt("userId")

                        AboutGroupMessageHandler.onGroupDismiss(groupId, userId)
                    }

                    // 输入状态提示
                    "inputting" -> {
                        // Only the exact value 1 counts as typing. 0, a missing key or any other
                        // number such as 2 all mean false.
                        val isInput = jsonObject.optInt("isInput", 0) == 1
                        val fromUserId = imstruct002.getFromUserId()
                        val toUserId = imstruct002.getToUserId()

                        // The typing window is 30 s = 30,000 ms, much shorter than the one-hour
                        // session window. A typing event 31,000 ms old is dropped.
                        val fromDealTime = System.currentTimeMillis() - imstruct002.serverTime
                        if (fromDealTime > 1000 * 30) { // 进入失效时间已经超过30秒,不再处理
                            return
                        } else {
                            // 如果不是自己
                            if (fromUserId == null || fromUserId != IMContext.getInstance().loginUserId)
                                AboutUserMessageHandler.onUserInputing(fromUserId, toUserId, isInput)
                            else
                                return
                        }
                    }

                    // 撤回消息
                    "recallMessage" -> {

                        val messageID = jsonObject.optString("messageID", "")
                        // Sender and chat type come from the message header, not from the JSON
                        // body; only the message id is read from the payload, defaulting to "".
                        val fromUserId = imstruct002.fromUserId
                        val chatType = imstruct002.toUserType

                        AboutOtherMessageHandler.recallMessage(fromUserId, chatType, messageID)
                    }

                    // 取消撤回消息
                    "cancelRecallMessage" -> {

                        val messageID = jsonObject.optString("messageID", "")
                        // Same inputs as recallMessage, read the same way, so the two commands are
                        // handled symmetrically.
                        val fromUserId = imstruct002.fromUserId
                        val chatType = imstruct002.toUserType
                        AboutOtherMessageHandler.cancelRecallMessage(fromUserId, chatType, messageID)
                    }

                    // 群聊用户禁言
                    "groupUserNoSpeakSet" -> {
                        // 群id
                        val groupId = jsonObject.optInt("groupId", 0)
                        // 是否禁言
                        val isNoSpeak = jsonObject.optInt("noSpeak", 0)
                        // 被设置的userId
                        val userId = jsonObject.optInt("userId", 0)

                        AboutGroupMessageHandler.setUserNoSpeak(groupId, userId, isNoSpeak)

                    }

                    // 全部人禁言通知
                    // 群组全部人禁言的通知
                    "groupAllUserNoSpeakSet" -> {
                        // Access arguments with String keys
                        val groupId = jsonObject.getInt("groupId")
                        // With a null fallback, a missing key leaves the Group field null instead
                        // of an empty string.
                        val groupName =
                            jsonObject.optString("groupName", null)
                        val avatar = jsonObject.optString("avatar", null)
                        val groupDesc = jsonObject.optString("groupDesc", null)
                        val groupKey = jsonObject.optString("groupKey", null)
                        // -1 marks "not present" for groupType and noSpeak.
                        val groupType = jsonObject.optInt("groupType", -1)
                        val noSpeak = jsonObject.optInt("noSpeak", -1)

                        val newGroup = Group()

                        newGroup.groupId = groupId
                        newGroup.groupName = groupName
                        newGroup.avatar = avatar
                        newGroup.recommend = groupDesc
                        newGroup.englihName = groupKey
                        newGroup.groupType = groupType
                        // The ban flag is set only when noSpeak was sent; any non-zero value, for
                        // example 2, counts as banned, and 0 clears it.
                        if (noSpeak != -1) {
                            newGroup.setBanSpeak(noSpeak != 0)
                        }

                        // The Group passed here carries only the fields read above; everything
                        // else stays at Group()'s defaults.
                        AboutGroupMessageHandler.updateGroupInfo(newGroup)
                    }

                    // 更新群信息的通知
                    "updateGroup", "updateGroupType", "updateGroupKey", "updateGroupDesc" -> {
                        // Access arguments with String keys
                        val groupId = jsonObject.getInt("groupId")
                        val groupName =
                            jsonObject.optString("groupName", null)
                        val avatar = jsonObject.optString("avatar", null)
                        val groupDesc = jsonObject.optString("groupDesc", null)
                        val groupKey = jsonObject.optString("groupKey", null)
                        val groupType = jsonObject.optInt("groupType", -1)
                        val noSpeak = jsonObject.optInt("noSpeak", -1)

                        val newGroup = Group()

                        newGroup.groupId = groupId
                        newGroup.groupName = groupName
                        newGroup.avatar = avatar
                        newGroup.recommend = groupDesc
                        // groupKey is stored in englihName and groupDesc in recommend.
                        newGroup.englihName = groupKey
                        newGroup.groupType = groupType
                        if (noSpeak != -1) {
                            newGroup.setBanSpeak(noSpeak != 0)
                        }

                        AboutGroupMessageHandler.updateGroupInfo(newGroup)
                    }

                    // 用户状态更改
                    "updateUser" -> {
                        // Access arguments with String keys
                        val userId = jsonObject.getInt("userId")
                        // The "user" payload is passed on as a string; getString throws if the key
                        // is missing, which drops the whole message.
                        val userJson = jsonObject.getString("user")
                        AboutUserMessageHandler.updateUserInfo(userId, userJson)
                    }

                    "deviceLogout" -> {
                        val userId = jsonObject.getInt("userId")
                        // A missing deviceId becomes "", which is still passed to onDeviceLogOut.
                        val deviceId = jsonObject.optString("deviceId", "")

                        AboutDeviceMessageHandler.onDeviceLogOut(userId, deviceId)
                    }

                    else -> IMLog.w(TAG, "未处理的CMD=$commandType")
                }
            }

            // 设置向上传递
            val imMessageListener: IMMessageListener? = IMBaseManager.getInstance().imMessageListener

            // The listener is nullable, so nothing happens when none is registered. It sees every
            // message that got through routing, including type 111 and unknown commands, but none
            // that returned early or threw.
            imMessageListener?.onReceiveSystemMessage(commandType, imstruct002)
        } catch (e: Exception) {
            // Exceptions without a message log nothing through IMLog; only the stack trace is
            // printed.
            e.message?.let { IMLog.e(TAG, it) }
            e.printStackTrace()
        }
    }
}
