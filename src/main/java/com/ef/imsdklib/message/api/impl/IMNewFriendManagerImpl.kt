/*
 * Reads and updates stored new-friend requests through the new friend DAO of the shared database,
 * and exposes one shared instance. The queries return the DAO's User records as they come, swallow
 * exceptions and fall back to 0, null or an empty list. markAllToRead and deleteNotify let
 * exceptions reach the caller.
 */
package com.ef.imsdklib.message.api.impl

import com.ef.imsdklib.message.api.IMNewFriendManager
import com.ef.imsdklib.message.core.db.IMDatabaseManager
import com.ef.imsdklib.message.model.User

class IMNewFriendManagerImpl private constructor() : IMNewFriendManager() {

    private object Holder {
        val instance = IMNewFriendManagerImpl()
    }

    companion object {
        @JvmStatic
        val instance: IMNewFriendManagerImpl = Holder.instance
    }

    override fun queryUnReadCount(): Int {
        return try {
            val imDatabase = IMDatabaseManager.getInstance().imDatabase
            imDatabase.newFriendDao.queryNewFriendRequestUnreadCount().get()
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    /**
     * Returns null both when no request matches and when the lookup fails.
     */
    override fun queryNotify(userId: Int): User? {
        return try {
            val imDatabase = IMDatabaseManager.getInstance().imDatabase
            imDatabase.newFriendDao.queryByUserId(userId).get()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override fun queryNotifyList(pageSize: Int, loadedCount: Int): MutableList<User> {
        return try {
            val imDatabase = IMDatabaseManager.getInstance().imDatabase
            imDatabase.newFriendDao.queryAllNewFriendRequest(pageSize, loadedCount).get()
        } catch (e: Exception) {
            e.printStackTrace()
            mutableListOf()
        }
    }

    override fun markAllToRead() {
        val imDatabase = IMDatabaseManager.getInstance().imDatabase
        imDatabase.newFriendDao.updateAllToRead().get()
    }

    /**
     * Any exception from the DAO or from get() propagates to the caller.
     */
    override fun deleteNotify(userId: Int) {
        val imDatabase = IMDatabaseManager.getInstance().imDatabase
        imDatabase.newFriendDao.delete(userId).get()
    }
}
