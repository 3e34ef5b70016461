/*
 * Sets a group member's ban-speak flag and saves the member row. It then reports the change to the
 * group listener, and it does nothing if the member is not stored.
 */
package com.ef.imsdklib.message.api.handler

import com.ef.imsdklib.message.api.IMBaseManager
import com.ef.imsdklib.message.core.db.IMDatabaseManager

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.setUserNoSpeakJob(groupId: Int, userId: Int, noSpeak: Int) {
    val groupUser = IMDatabaseManager.getInstance().imDatabase.groupDao.queryGroupUser(groupId, userId).get()
    groupUser?.apply {
        // Any nonzero noSpeak bans the member; for example, 2 gives true and 0 gives false.
        banSpeak = noSpeak != 0
        IMDatabaseManager.getInstance().imDatabase.groupDao.insertOrReplaceGroupUser(this.toGroupUserTable(groupId))
        val internalIMGroupListener = IMBaseManager.getInstance().internalIMGroupListener
        internalIMGroupListener?.onMemberInfoChanged(groupId, this)
    }
}
