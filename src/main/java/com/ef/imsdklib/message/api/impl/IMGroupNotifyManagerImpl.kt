/*
 * Reads and updates stored group notices through the group notice DAO of the shared database, and
 * exposes one shared instance. Each query fills the returned notices with their user and group,
 * which it gets from the user and group managers, before handing them back. The query methods
 * swallow any exception and fall back to 0, null or an empty list, while the mark-read and delete
 * methods let exceptions reach the caller.
 */
package com.ef.imsdklib.message.api.impl

import com.ef.imsdklib.message.api.IMGroupNotifyManager
import com.ef.imsdklib.message.api.IMSDKManager
import com.ef.imsdklib.message.core.db.IMDatabaseManager
import com.ef.imsdklib.message.model.GroupNotice

class IMGroupNotifyManagerImpl private constructor() : IMGroupNotifyManager() {

    /**
     * Holds the single instance, which is built when the companion reads it; the private
     * constructor stops any other copy from being made.
     */
    private object Holder {
        val instance = IMGroupNotifyManagerImpl()
    }

    companion object {
        @JvmStatic
        val instance: IMGroupNotifyManagerImpl = Holder.instance
    }

    override fun queryUnReadCount(): Int {
        return try {
            val imDatabase = IMDatabaseManager.getInstance().imDatabase
            imDatabase.groupNoticeDao.queryGroupNoticeUnreadCount().get()
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    /**
     * Returns null both when no notice matches and when the lookup throws, so a caller cannot tell
     * the two cases apart.
     */
    override fun queryNotify(groupId: Int, userId: Int): GroupNotice? {
        return try {
            val imDatabase = IMDatabaseManager.getInstance().imDatabase
            val groupNotice = imDatabase.groupNoticeDao.queryByGroupIdAndUserId(userId, groupId).get()
            if (groupNotice != null) {
                completeGroupNotice(groupNotice)
            }
            groupNotice
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * pageSize and loadedCount go to the DAO unchanged, and every notice in the page goes through
     * completeGroupNotice, so a page of n notices makes n user lookups and n group lookups.
     */
    override fun queryNotifyList(pageSize: Int, loadedCount: Int): MutableList<GroupNotice> {
        return try {
            val imDatabase = IMDatabaseManager.getInstance().imDatabase
            val list = imDatabase.groupNoticeDao.queryAllGroupNotice(pageSize, loadedCount).get()
            if (list != null) {
                list.forEach { completeGroupNotice(it) }
            }
            list
        } catch (e: Exception) {
            e.printStackTrace()
            mutableListOf()
        }
    }

    private fun completeGroupNotice(groupNotice: GroupNotice) {
        val user = IMSDKManager.getIMUserManager().queryUserInfo(groupNotice.userId)
        val group = IMSDKManager.getIMGroupManager().queryGroupWithoutUser(groupNotice.groupId)
        groupNotice.user = user
        groupNotice.group = group
    }

    override fun markAllToRead() {
        val imDatabase = IMDatabaseManager.getInstance().imDatabase
        imDatabase.groupNoticeDao.updateAllToRead().get()
    }

    override fun deleteNotify(groupId: Int, userId: Int) {
        val imDatabase = IMDatabaseManager.getInstance().imDatabase
        imDatabase.groupNoticeDao.delete(userId, groupId).get()
    }
}
