package com.ef.imsdklib.message.api.impl

import com.ef.imsdklib.message.api.IMBaseManager
import com.ef.imsdklib.message.api.IMGroupManager
import com.ef.imsdklib.message.callback.IMGroupListener
import com.ef.imsdklib.message.callback.IMValueCallback
import com.ef.imsdklib.message.common.IMContext
import com.ef.imsdklib.message.core.db.IMDatabaseManager
import com.ef.imsdklib.message.core.db.entity.MyGroupTable
import com.ef.imsdklib.message.model.Group
import com.ef.imsdklib.message.model.User
import com.ef.imsdklib.message.utils.IMScope
import kotlin.jvm.JvmStatic

class IMGroupManagerImpl : IMGroupManager() {
    private lateinit var internalGroupListener: IMGroupListener

    private val TAG = "IMGroupManagerImpl"


    /**
     * Must run before any group event arrives, because internalGroupListener is lateinit and is
     * handed to IMBaseManager only here. Every event is re-posted to the main thread and fanned
     * out to each registered listener.
     */
    override fun init() {
        internalGroupListener = object : IMGroupListener {
            override fun onApplicationProcessed(
                groupId: Int,
                opUser: User?,
                isAgreeJoin: Boolean,
                opReason: String?
            ) {
                // The list is read when the posted block runs, not when the event arrives, so a
                // listener added in between still receives the event. Adding or removing a
                // listener from inside a callback changes the list during iteration and throws
                // ConcurrentModificationException.
                IMContext.getInstance().runOnMainThread {
                    for (listener in grouNotificationListenerList) {
                        listener.onApplicationProcessed(groupId, opUser, isAgreeJoin, opReason)
                    }
                }
            }

            override fun onMemberEnter(groupID: Int, member: User?) {
                IMContext.getInstance().runOnMainThread {
                    for (listener in grouNotificationListenerList) {
                        listener.onMemberEnter(groupID, member)
                    }
                }
            }

            override fun onMemberKicked(groupId: Int, member: User?) {
                IMContext.getInstance().runOnMainThread {
                    for (listener in grouNotificationListenerList) {
                        listener.onMemberKicked(groupId, member)
                    }
                }
            }

            override fun onGroupDismissed(groupId: Int, opUser: User?) {
                IMContext.getInstance().runOnMainThread {
                    for (listener in grouNotificationListenerList) {
                        listener.onGroupDismissed(groupId, opUser)
                    }
                }
            }

            override fun onGroupInfoChanged(group: Group) {
                IMContext.getInstance().runOnMainThread {
                    for (listener in grouNotificationListenerList) {
                        listener.onGroupInfoChanged(group)
                    }
                }
            }

            override fun onReceiveJoinApplication(groupId: Int, member: User?, opReason: String?) {
                IMContext.getInstance().runOnMainThread {
                    for (listener in grouNotificationListenerList) {
                        listener.onReceiveJoinApplication(groupId, member, opReason)
                    }
                }
            }

            override fun onGrantAdministrator(groupId: Int, member: User?) {
                IMContext.getInstance().runOnMainThread {
                    for (listener in grouNotificationListenerList) {
                        listener.onGrantAdministrator(groupId, member)
                    }
                }
            }

            override fun onRevokeAdministrator(groupId: Int, member: User?) {
                IMContext.getInstance().runOnMainThread {
                    for (listener in grouNotificationListenerList) {
                        listener.onRevokeAdministrator(groupId, member)
                    }
                }
            }

            override fun onQuitFromGroup(groupId: Int, member: User) {
                IMContext.getInstance().runOnMainThread {
                    for (listener in grouNotificationListenerList) {
                        listener.onQuitFromGroup(groupId, member)
                    }
                }
            }

            override fun onMemberInfoChanged(groupId: Int, member: User?) {
                IMContext.getInstance().runOnMainThread {
                    for (listener in grouNotificationListenerList) {
                        listener.onMemberInfoChanged(groupId, member)
                    }
                }
            }
        }
        // From here IMBaseManager delivers group events to the forwarding listener rather than to
        // the registered listeners directly.
        IMBaseManager.getInstance().internalIMGroupListener = internalGroupListener
    }

    companion object {

        /**
         * Holder creates the single instance when it is first accessed; instance starts out as
         * that same object.
         */
        @JvmStatic
        var instance: IMGroupManagerImpl = Holder.getInstance()
    }

    private object Holder {
        private val instance = IMGroupManagerImpl()

        fun getInstance() = instance
    }

    private val grouNotificationListenerList = mutableListOf<IMGroupListener>()

    /**
     * A null listener is ignored, and a listener already in the list (by equals) is not added
     * again, so each one is called at most once per event.
     */
    override fun addIMGroupListener(imGroupListener: IMGroupListener?) {
        imGroupListener?.let {
            if (!grouNotificationListenerList.contains(it)) grouNotificationListenerList.add(it)
        }
    }

    /**
     * Removing null, or a listener that was never added, leaves the list unchanged.
     */
    override fun removeIMGroupListener(imGroupListener: IMGroupListener?) {
        grouNotificationListenerList.remove(imGroupListener)
    }


    /**
     * Each request passes a work block and a result handler to IMScope.launch. Both receive the
     * same callback, which may be null.
     */
    override fun requestGroupList(imValueCallback: IMValueCallback<List<Group>>?) {
        IMScope.launch(
            RequestGroupListBlock(imValueCallback),
            RequestGroupListResult(imValueCallback)
        )
    }

    override fun requestGroupById(groupId: Int, imValueCallback: IMValueCallback<Group>?) {
        IMScope.launch(
            RequestGroupByIdBlock(groupId, imValueCallback),
            RequestGroupByIdResult(imValueCallback)
        )
    }


    /**
     * Loads the group through queryGroupWithoutUser, so a group missing from the database also
     * starts a server fetch. Members are read only when the group exists; otherwise users is left
     * as emptyGroup set it. future.get() blocks the calling thread and is not inside a try, so a
     * failure while reading members reaches the caller.
     */
    override fun queryGroupWithUser(grouId: Int): Group {
        val group = queryGroupWithoutUser(grouId)
        if (group.exist) {
            val dao = IMDatabaseManager.getInstance().imDatabase.groupDao
            val future = dao.queryGroupUsers(grouId)
            future.get()?.let {
                group.users = it
            }
        }
        return group
    }

    /**
     * Never throws: a database failure yields emptyGroup(grouId). When the query succeeds but
     * finds no row, the caller still gets an empty group at once, and requestGroupById is fired so
     * a later read can find the group.
     */
    override fun queryGroupWithoutUser(grouId: Int): Group {
        val group = try {
            val dao = IMDatabaseManager.getInstance().imDatabase.groupDao
            val future = dao.queryGroupDetail(grouId)
            // The fetch is started only in the no-row branch, not in the catch, so a failing
            // database does not trigger network requests.
            future.get() ?: Group.emptyGroup(grouId).apply {
                requestGroupById(grouId, QueryGroupWithoutUserCallback())
            }
        } catch (e: Exception) {
            Group.emptyGroup(grouId)
        }
        return group
    }

    /**
     * Unlike queryGroupWithoutUser, a missing row here only yields an empty group; no fetch is
     * started.
     */
    override fun queryMyGroupWithoutUser(grouId: Int): Group {
        val group = try {
            val dao = IMDatabaseManager.getInstance().imDatabase.groupDao
            val future = dao.queryMyGroupBase(grouId)
            future.get() ?: Group.emptyGroup(grouId)
        } catch (e: Exception) {
            Group.emptyGroup(grouId)
        }
        return group
    }

    override fun queryMyGroupList(): MutableList<Group> {
        // The DAO call sits outside the try, so only failures from future.get() are turned into an
        // empty list.
        val dao = IMDatabaseManager.getInstance().imDatabase.groupDao
        val future = dao.queryAllMyGroups()
        return try {
            val list = future.get()
            return list ?: mutableListOf()
        } catch (e: Exception) {
            mutableListOf()
        }
    }

    /**
     * The keyword is wrapped as "%keyword%" for a substring match, so an empty keyword gives "%%"
     * and matches every row. A % or _ inside keyword also acts as a wildcard.
     */
    override fun queryMyGroupByKeyword(keyword: String): MutableList<Group> {
        val key = "%$keyword%"
        val dao = IMDatabaseManager.getInstance().imDatabase.groupDao
        val future = dao.queryGroupByKeyword(key)
        return try {
            val list = future.get()
            return list ?: mutableListOf()
        } catch (e: Exception) {
            mutableListOf()
        }
    }

    /**
     * A missing member and a failed query both yield emptyUser(userId), so the caller cannot tell
     * the two apart.
     */
    override fun queryGroupUserById(grouId: Int, userId: Int): User {
        val future =
            IMDatabaseManager.getInstance().imDatabase.groupDao.queryGroupUser(grouId, userId)
        return try {
            future.get() ?: User.emptyUser(userId)
        } catch (e: Exception) {
            User.emptyUser(userId)
        }
    }


    /**
     * The write runs through IMScope and this method returns before it finishes, so a query made
     * straight after may not see the new rows.
     */
    override fun insertOrUpdateGroup(vararg group: Group) {
        IMScope.launch(
            InsertOrUpdateGroupBlock(group),
            InsertOrUpdateGroupResult()
        )

    }


    override fun insertOrUpdateMyGroup(vararg myGroupTable: MyGroupTable) {
        IMScope.launch(
            InsertOrUpdateMyGroupBlock(myGroupTable),
            InsertOrUpdateMyGroupResult()
        )

    }


    override fun requestGroupByKey(groupKey: String, imValueCallback: IMValueCallback<Group>?) {
        IMScope.launch(
            RequestGroupByKeyBlock(groupKey, imValueCallback),
            RequestGroupByKeyResult(imValueCallback)
        )
    }

    override fun requestGroupUsers(groupId: Int, imValueCallback: IMValueCallback<List<User>>?) {
        IMScope.launch(
            RequestGroupUsersBlock(groupId, imValueCallback),
            RequestGroupUsersResult(imValueCallback)
        )
    }

    override fun requestCreateGroup(groupName: String, imValueCallback: IMValueCallback<Group>?) {
        IMScope.launch(
            RequestCreateGroupBlock(groupName, imValueCallback),
            RequestCreateGroupResult(imValueCallback)
        )
    }

    override fun requestAddUserToGroup(
        groupId: Int,
        userIds: String,
        imValueCallback: IMValueCallback<String>?
    ) {
        IMScope.launch(
            RequestAddUserToGroupBlock(groupId, userIds, imValueCallback),
            RequestAddUserToGroupResult(imValueCallback)
        )
    }

    override fun requestApplyAddGroup(
        groupId: Int,
        leaveMessage: String,
        imValueCallback: IMValueCallback<String>?
    ) {
        IMScope.launch(
            RequestApplyAddGroupBlock(groupId, leaveMessage, imValueCallback),
            RequestApplyAddGroupResult(imValueCallback)
        )
    }

    override fun requestRejectUserAddGroup(
        groupId: Int,
        applyUserId: Int,
        leaveMessage: String,
        imValueCallback: IMValueCallback<String>?
    ) {
        IMScope.launch(
            RequestRejectUserAddGroupBlock(groupId, applyUserId, leaveMessage, imValueCallback),
            RequestRejectUserAddGroupResult(imValueCallback)
        )
    }

    override fun requestSetGroupMana(
        groupId: Int,
        otherUserId: Int,
        imValueCallback: IMValueCallback<String>?
    ) {
        IMScope.launch(
            RequestSetGroupManaBlock(groupId, otherUserId, imValueCallback),
            RequestSetGroupManaResult(imValueCallback)
        )
    }

    override fun requestCancelGroupMana(
        groupId: Int,
        otherUserId: Int,
        imValueCallback: IMValueCallback<String>?
    ) {
        IMScope.launch(
            RequestCancelGroupManaBlock(groupId, otherUserId, imValueCallback),
            RequestCancelGroupManaResult(imValueCallback)
        )
    }

    override fun requestQuitGroup(groupId: Int, imValueCallback: IMValueCallback<String>?) {
        IMScope.launch(
            RequestQuitGroupBlock(groupId, imValueCallback),
            RequestQuitGroupResult(imValueCallback)
        )
    }

    override fun requestDimissGroup(groupId: Int, imValueCallback: IMValueCallback<String>?) {
        IMScope.launch(
            RequestDimissGroupBlock(groupId, imValueCallback),
            RequestDimissGroupResult(imValueCallback)
        )
    }

    override fun requestDeleteGroupUser(
        groupId: Int,
        deleteUserId: Int,
        imValueCallback: IMValueCallback<String>?
    ) {
        IMScope.launch(
            RequestDeleteGroupUserBlock(groupId, deleteUserId, imValueCallback),
            RequestDeleteGroupUserResult(imValueCallback)
        )
    }

    override fun requestUpdateOwnerNoteInGroup(
        groupId: Int,
        note: String,
        imValueCallback: IMValueCallback<String>?
    ) {
        IMScope.launch(
            RequestUpdateOwnerNoteInGroupBlock(groupId, note, imValueCallback),
            RequestUpdateOwnerNoteInGroupResult(imValueCallback)
        )
    }

    override fun requestUpdateOtherUserNoteInGroup(
        groupId: Int,
        otherUserId: Int,
        note: String,
        imValueCallback: IMValueCallback<String>?
    ) {
        IMScope.launch(
            RequestUpdateOtherUserNoteInGroupBlock(groupId, otherUserId, note, imValueCallback),
            RequestUpdateOtherUserNoteInGroupResult(imValueCallback)
        )
    }

    override fun requestUpdateGroupNoSpeak(
        groupId: Int,
        noSpeak: String,
        imValueCallback: IMValueCallback<String>?
    ) {
        IMScope.launch(
            RequestUpdateGroupNoSpeakBlock(groupId, noSpeak, imValueCallback),
            RequestUpdateGroupNoSpeakResult(imValueCallback)
        )
    }

    override fun requestUpdateGroupType(
        groupId: Int,
        groupType: String,
        imValueCallback: IMValueCallback<String>?
    ) {
        IMScope.launch(
            RequestUpdateGroupTypeBlock(groupId, groupType, imValueCallback),
            RequestUpdateGroupTypeResult(imValueCallback)
        )
    }

    override fun requestUpdateGroupUserDisturb(
        groupId: Int,
        disturb: String,
        imValueCallback: IMValueCallback<String>?
    ) {
        IMScope.launch(
            RequestUpdateGroupUserDisturbBlock(groupId, disturb, imValueCallback),
            RequestUpdateGroupUserDisturbResult(imValueCallback)
        )
    }

    override fun requestUpdateGroupKey(
        groupId: Int,
        groupKey: String,
        imValueCallback: IMValueCallback<String>?
    ) {
        IMScope.launch(
            RequestUpdateGroupKeyBlock(groupId, groupKey, imValueCallback),
            RequestUpdateGroupKeyResult(imValueCallback)
        )
    }

    override fun requestUpdateGroupDesc(
        groupId: Int,
        groupDesc: String,
        imValueCallback: IMValueCallback<String>?
    ) {
        IMScope.launch(
            RequestUpdateGroupDescBlock(groupId, groupDesc, imValueCallback),
            RequestUpdateGroupDescResult(imValueCallback)
        )
    }

    /**
     * The block takes the field name and value before groupId, unlike this method's own parameter
     * order.
     */
    override fun requestUpdateGroup(
        groupId: Int,
        filed: String,
        filedValue: String,
        imValueCallback: IMValueCallback<String>?
    ) {
        IMScope.launch(
            RequestUpdateGroupBlock(filed, filedValue, groupId, imValueCallback),
            RequestUpdateGroupResult(imValueCallback)
        )
    }

    override fun requeSearchGroups(keyWord: String, imValueCallback: IMValueCallback<List<Group>>?) {
        IMScope.launch(
            RequeSearchGroupsBlock(keyWord, imValueCallback),
            RequeSearchGroupsResult(imValueCallback)
        )
    }


}
