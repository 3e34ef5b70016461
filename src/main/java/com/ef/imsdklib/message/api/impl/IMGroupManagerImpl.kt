/*
 * Implements the group API as one shared object. Reads are answered from the local group database,
 * and each remote request becomes a coroutine started through IMScope. In each launch, the first
 * block does the work and reports to the caller's IMValueCallback, and the second handler receives
 * any failure. init() must run before group events can reach app code: it builds one internal
 * listener and registers it with IMBaseManager. That listener forwards each event on the main
 * thread to every listener in the shared copy-on-write list, which addIMGroupListener and
 * removeIMGroupListener maintain. Local queries block on database futures and fall back to empty
 * placeholder groups or users instead of returning null.
 */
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
import com.ef.imsdklib.message.api.impl.requestGroupList as requestGroupListSuspend
import com.ef.imsdklib.message.api.impl.requestGroupUsers as requestGroupUsersSuspend
import com.ef.imsdklib.message.api.impl.requestQuitGroup as requestQuitGroupSuspend
import kotlinx.coroutines.coroutineScope
import kotlin.jvm.JvmStatic
import java.util.concurrent.CopyOnWriteArrayList

class IMGroupManagerImpl : IMGroupManager() {
    /**
     * Reading this before init has run throws, because it is lateinit; init keeps it only so the
     * object it builds is the one handed to IMBaseManager.
     */
    private lateinit var internalGroupListener: IMGroupListener

    private val TAG = "IMGroupManagerImpl"


    override fun init() {
        // Every callback follows one pattern: pass the block to runOnMainThread, then forward the
        // unchanged arguments to each registered listener. App listeners are therefore called from
        // that block, not from the thread that delivered the event.
        internalGroupListener = object : IMGroupListener() {
            override fun onApplicationProcessed(
                groupId: Int,
                opUser: User?,
                isAgreeJoin: Boolean,
                opReason: String?
            ) {
                // The list is read when the posted block runs, not when the event arrives, so a
                // listener added in between still receives the event. Adding or removing a
                // listener from inside a callback does not affect the delivery already in
                // progress.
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

            // Unlike the other member events, this one declares member as non-null User, so
            // listeners get no null here.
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
        // Calling init again builds a new forwarder and replaces the registered one, while the
        // listener list is an instance field and keeps its registrations.
        IMBaseManager.getInstance().internalIMGroupListener = internalGroupListener
    }

    companion object {

        @JvmStatic
        var instance: IMGroupManagerImpl = Holder.getInstance()
    }

    /**
     * Holder's object is created when Holder is first loaded, which happens while the companion
     * object initializes its instance property.
     */
    private object Holder {
        private val instance = IMGroupManagerImpl()

        fun getInstance() = instance
    }

    /**
     * The copy-on-write list lets the main-thread loops in init iterate while other threads add or
     * remove listeners, at the cost of copying the backing array on every change.
     */
    private val grouNotificationListenerList = CopyOnWriteArrayList<IMGroupListener>()

    /**
     * Null is ignored, and a listener already present by equals is not added again, so a repeated
     * add does not make it receive each event twice.
     */
    override fun addIMGroupListener(imGroupListener: IMGroupListener?) {
        imGroupListener?.let {
            if (!grouNotificationListenerList.contains(it)) grouNotificationListenerList.add(it)
        }
    }

    /**
     * Removing null or a listener that was never added leaves the list unchanged.
     */
    override fun removeIMGroupListener(imGroupListener: IMGroupListener?) {
        grouNotificationListenerList.remove(imGroupListener)
    }


    /**
     * Returns at once, and the list arrives later through the callback. The top-level suspend
     * function is called through its import alias because inside this class the bare name would
     * resolve to this member and recurse; the fully qualified names in other methods serve the
     * same purpose.
     */
    override fun requestGroupList(imValueCallback: IMValueCallback<List<Group>>?) {
        IMScope.launch(
            { requestGroupListSuspend(imValueCallback) },
            { requestGroupListError(it, imValueCallback) }
        )
    }

    override fun requestGroupById(groupId: Int, imValueCallback: IMValueCallback<Group>?) {
        IMScope.launch(
            { com.ef.imsdklib.message.api.impl.requestGroupById(groupId, imValueCallback) },
            { requestGroupByIdFailed(it, imValueCallback) }
        )
    }


    /**
     * Blocks the calling thread on both database futures, so it should not be called where
     * blocking matters.
     */
    override fun queryGroupWithUser(grouId: Int): Group {
        val group = queryGroupWithoutUser(grouId)
        // Members are loaded only for a group found locally; a placeholder from
        // queryGroupWithoutUser is returned with no member query.
        if (group.exist) {
            val dao = IMDatabaseManager.getInstance().imDatabase.groupDao
            val future = dao.queryGroupUsers(grouId)
            // A null member result leaves group.users as the detail query set it.
            future.get()?.let {
                group.users = it
            }
        }
        return group
    }

    /**
     * Returns at once with either the stored group or a placeholder; it never waits for the
     * network.
     */
    override fun queryGroupWithoutUser(grouId: Int): Group {
        val group = try {
            val dao = IMDatabaseManager.getInstance().imDatabase.groupDao
            val future = dao.queryGroupDetail(grouId)
            // On a cache miss the caller gets Group.emptyGroup(grouId) now, while requestGroupById
            // starts a background fetch whose result goes to QueryGroupWithoutUserCallback. A
            // second call before that fetch finishes sees the same miss and starts another fetch.
            future.get() ?: Group.emptyGroup(grouId).apply {
                requestGroupById(grouId, QueryGroupWithoutUserCallback())
            }
        } catch (e: Exception) {
            // If the query throws, only the placeholder is returned and no fetch is started.
            Group.emptyGroup(grouId)
        }
        return group
    }

    /**
     * Unlike queryGroupWithoutUser, a miss here returns the placeholder without any network fetch.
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

    /**
     * The DAO call sits outside the try, so only failures from future.get() are turned into an
     * empty list.
     */
    override fun queryMyGroupList(): MutableList<Group> {
        val dao = IMDatabaseManager.getInstance().imDatabase.groupDao
        val future = dao.queryAllMyGroups()
        return try {
            val list = future.get()
            // This return exits the function directly, with the same effect as yielding the value
            // from the try expression.
            return list ?: mutableListOf()
        } catch (e: Exception) {
            mutableListOf()
        }
    }

    override fun queryMyGroupByKeyword(keyword: String): MutableList<Group> {
        // The keyword is wrapped in % wildcards so a LIKE-style match finds it anywhere in the
        // text; for example, "dev" becomes "%dev%". Any % or _ the caller includes also acts as a
        // wildcard.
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

    override fun queryGroupUserById(grouId: Int, userId: Int): User {
        val future =
            IMDatabaseManager.getInstance().imDatabase.groupDao.queryGroupUser(grouId, userId)
        return try {
            // A missing row or a failed query both give User.emptyUser(userId), so callers cannot
            // tell the two apart from the result.
            future.get() ?: User.emptyUser(userId)
        } catch (e: Exception) {
            User.emptyUser(userId)
        }
    }


    /**
     * arrayOf(*group) copies the varargs into a new array before the coroutine starts. Write
     * failures go only to InsertOrUpdateGroupErrorHandler, and the caller gets no result.
     */
    override fun insertOrUpdateGroup(vararg group: Group) {
        IMScope.launch(
            InsertOrUpdateGroupBlock(arrayOf(*group)),
            InsertOrUpdateGroupErrorHandler()
        )

    }


    /**
     * Same copy-and-launch pattern as insertOrUpdateGroup, but for MyGroupTable rows.
     */
    override fun insertOrUpdateMyGroup(vararg myGroupTable: MyGroupTable) {
        IMScope.launch(
            InsertOrUpdateMyGroupBlock(arrayOf(*myGroupTable)),
            InsertOrUpdateMyGroupErrorHandler()
        )

    }


    override fun requestGroupByKey(groupKey: String, imValueCallback: IMValueCallback<Group>?) {
        IMScope.launch(
            { com.ef.imsdklib.message.api.impl.requestGroupByKey(groupKey, imValueCallback) },
            { requestGroupByKeyFailed(it, imValueCallback) }
        )
    }

    override fun requestGroupUsers(groupId: Int, imValueCallback: IMValueCallback<List<User>>?) {
        IMScope.launch(
            { requestGroupUsersSuspend(groupId, imValueCallback) },
            { requestGroupUsersError(it, imValueCallback) }
        )
    }

    override fun requestCreateGroup(groupName: String, imValueCallback: IMValueCallback<Group>?) {
        IMScope.launch(
            { com.ef.imsdklib.message.api.impl.requestCreateGroup(groupName, imValueCallback) },
            { requestCreateGroupFailure(it, imValueCallback) }
        )
    }

    override fun requestAddUserToGroup(
        groupId: Int,
        userIds: String,
        imValueCallback: IMValueCallback<String>?
    ) {
        // Uses block and handler objects instead of lambdas; the handler also gets the callback,
        // so failures can be reported to the caller.
        IMScope.launch(
            AddUserToGroupBlock(groupId, userIds, imValueCallback),
            AddUserToGroupErrorHandler(imValueCallback)
        )
    }

    override fun requestApplyAddGroup(
        groupId: Int,
        leaveMessage: String,
        imValueCallback: IMValueCallback<String>?
    ) {
        IMScope.launch(
            { com.ef.imsdklib.message.api.impl.requestApplyAddGroup(groupId, leaveMessage, imValueCallback) },
            { requestApplyAddGroupFailure(it, imValueCallback) }
        )
    }

    override fun requestRejectUserAddGroup(
        groupId: Int,
        applyUserId: Int,
        leaveMessage: String,
        imValueCallback: IMValueCallback<String>?
    ) {
        // The failure function takes the callback first and the error second, the reverse of most
        // handlers in this class.
        IMScope.launch(
            { requestRejectUserAddGroupCall(groupId, applyUserId, leaveMessage, imValueCallback) },
            { requestRejectUserAddGroupFailure(imValueCallback, it) }
        )
    }

    override fun requestSetGroupMana(
        groupId: Int,
        otherUserId: Int,
        imValueCallback: IMValueCallback<String>?
    ) {
        IMScope.launch(
            { requestSetGroupManaCall(groupId, otherUserId, imValueCallback) },
            { requestSetGroupManaFailure(imValueCallback, it) }
        )
    }

    override fun requestCancelGroupMana(
        groupId: Int,
        otherUserId: Int,
        imValueCallback: IMValueCallback<String>?
    ) {
        IMScope.launch(
            { com.ef.imsdklib.message.api.impl.requestCancelGroupMana(groupId, otherUserId, imValueCallback) },
            { requestCancelGroupManaFailure(it, imValueCallback) }
        )
    }

    /**
     * The error handler ignores the thrown value and receives only the callback, so no failure
     * details reach it.
     */
    override fun requestQuitGroup(groupId: Int, imValueCallback: IMValueCallback<String>?) {
        IMScope.launch(
            { requestQuitGroupSuspend(groupId, imValueCallback) },
            { requestQuitGroupError(imValueCallback) }
        )
    }

    override fun requestDimissGroup(groupId: Int, imValueCallback: IMValueCallback<String>?) {
        IMScope.launch(
            { com.ef.imsdklib.message.api.impl.requestDimissGroup(groupId, imValueCallback) },
            { requestDimissGroupFailed(it, imValueCallback) }
        )
    }

    override fun requestDeleteGroupUser(
        groupId: Int,
        deleteUserId: Int,
        imValueCallback: IMValueCallback<String>?
    ) {
        IMScope.launch(
            { com.ef.imsdklib.message.api.impl.requestDeleteGroupUser(groupId, deleteUserId, imValueCallback) },
            { requestDeleteGroupUserFailed(it, imValueCallback) }
        )
    }

    override fun requestUpdateOwnerNoteInGroup(
        groupId: Int,
        note: String,
        imValueCallback: IMValueCallback<String>?
    ) {
        // coroutineScope hands the request a scope for child coroutines and completes only when
        // all of them finish. A failing child cancels the rest and rethrows, so the error reaches
        // updateOwnerNoteInGroupFailure.
        IMScope.launch(
            { coroutineScope { updateOwnerNoteInGroupRequest(this, groupId, note, imValueCallback) } },
            { updateOwnerNoteInGroupFailure(it, imValueCallback) }
        )
    }

    override fun requestUpdateOtherUserNoteInGroup(
        groupId: Int,
        otherUserId: Int,
        note: String,
        imValueCallback: IMValueCallback<String>?
    ) {
        IMScope.launch(
            { coroutineScope { updateOtherUserNoteInGroupRequest(this, groupId, otherUserId, note, imValueCallback) } },
            { updateOtherUserNoteInGroupFailure(it, imValueCallback) }
        )
    }

    override fun requestUpdateGroupNoSpeak(
        groupId: Int,
        noSpeak: String,
        imValueCallback: IMValueCallback<String>?
    ) {
        // Builds a request object and runs it at once through its invoke operator; the error side
        // likewise builds a handler object and invokes it with the failure.
        IMScope.launch(
            { UpdateGroupNoSpeakRequest(groupId, noSpeak, imValueCallback)() },
            { UpdateGroupNoSpeakAbnormalCallback(imValueCallback)(it) }
        )
    }

    override fun requestUpdateGroupType(
        groupId: Int,
        groupType: String,
        imValueCallback: IMValueCallback<String>?
    ) {
        IMScope.launch(
            { UpdateGroupTypeRequest(groupId, groupType, imValueCallback)() },
            { UpdateGroupTypeAbnormalCallback(imValueCallback)(it) }
        )
    }

    override fun requestUpdateGroupUserDisturb(
        groupId: Int,
        disturb: String,
        imValueCallback: IMValueCallback<String>?
    ) {
        IMScope.launch(
            { coroutineScope { updateGroupUserDisturbRequest(this, groupId, disturb, imValueCallback) } },
            { updateGroupUserDisturbFailure(it, imValueCallback) }
        )
    }

    override fun requestUpdateGroupKey(
        groupId: Int,
        groupKey: String,
        imValueCallback: IMValueCallback<String>?
    ) {
        IMScope.launch(
            { UpdateGroupKeyRequest(groupId, groupKey, imValueCallback)() },
            { UpdateGroupKeyAbnormalCallback(imValueCallback)(it) }
        )
    }

    override fun requestUpdateGroupDesc(
        groupId: Int,
        groupDesc: String,
        imValueCallback: IMValueCallback<String>?
    ) {
        // Success goes through a plain function call, while failure uses the invokable
        // handler-object pattern.
        IMScope.launch(
            { requestUpdateGroupDescCall(groupId, groupDesc, imValueCallback) },
            { UpdateGroupDescAbnormalCallback(imValueCallback)(it) }
        )
    }

    override fun requestUpdateGroup(
        groupId: Int,
        filed: String,
        filedValue: String,
        imValueCallback: IMValueCallback<String>?
    ) {
        // requestUpdateGroupCall takes the field name and value before groupId, unlike this
        // method's parameter order; keep the mapping when editing. For example, (5, "name", "x")
        // becomes ("name", "x", 5).
        IMScope.launch(
            { requestUpdateGroupCall(filed, filedValue, groupId, imValueCallback) },
            { requestUpdateGroupFailure(imValueCallback, it) }
        )
    }

    /**
     * Searches remotely through callback-driven block and handler objects; for a local search, use
     * queryMyGroupByKeyword.
     */
    override fun requeSearchGroups(keyWord: String, imValueCallback: IMValueCallback<List<Group>>?) {
        IMScope.launch(
            SearchGroupsBlock(keyWord, imValueCallback),
            SearchGroupsErrorHandler(imValueCallback)
        )
    }


}
