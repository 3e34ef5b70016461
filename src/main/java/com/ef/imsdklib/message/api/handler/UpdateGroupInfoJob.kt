/*
 * Applies a partial update to a stored group. It loads the group and copies over only the fields
 * the incoming group actually sets. It then saves the group, notifies the group listener and
 * refreshes the matching conversation. A null field, or a groupType of -1, means that value is
 * left as it is. If the group is not in the database, nothing is written or announced.
 */
package com.ef.imsdklib.message.api.handler

import com.ef.imsdklib.message.api.IMBaseManager
import com.ef.imsdklib.message.core.db.IMDatabaseManager
import com.ef.imsdklib.message.model.Group
import com.ef.imsdklib.message.utils.PinYinUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.updateGroupInfoJob(waitModifyGroup: Group) {
    val taskCheckDb = async {
        val groupId = waitModifyGroup.groupId
        AboutGroupMessageHandler.checkDbGroup(groupId)
    }
    val group = taskCheckDb.await()
    group?.apply {
        // A new name also recomputes the pinyin initials and the full pinyin, so the search fields
        // match the name.
        waitModifyGroup.groupName?.let { groupNameNew ->
            groupName = groupNameNew
            groupNamePyInitial = PinYinUtils.getJianPin(groupNameNew)
            groupNameQuanPin = PinYinUtils.getQuanPin(groupNameNew)
        }
        waitModifyGroup.avatar?.let { avatarNew ->
            avatar = avatarNew
        }
        waitModifyGroup.recommend?.let { recommendNew ->
            recommend = recommendNew
        }
        waitModifyGroup.englihName?.let { englihNameNew ->
            englihName = englihNameNew
        }
        // groupType is a plain Int, so -1 marks "unchanged" instead of null.
        if (waitModifyGroup.groupType != -1) {
            groupType = waitModifyGroup.groupType
        }
        waitModifyGroup.banSpeak?.let { banSpeakNew ->
            banSpeak = banSpeakNew
        }
        // The group is saved before the listener and the conversation update run, so both see the
        // stored values.
        IMDatabaseManager.getInstance().imDatabase.groupDao.insertOrReplaceGroup(this)
        //回调到界面层
        val internalIMGroupListener = IMBaseManager.getInstance().internalIMGroupListener
        internalIMGroupListener?.onGroupInfoChanged(this)
        //更新会话
        IMConversationHelper.updateConversationByUpdateGroup(this)
    }
}
