/*
 * Abstract contract for group data. Query methods return results directly, request methods report
 * through an IMValueCallback instead of returning, and insertOrUpdate methods accept any number of
 * records. IMSDKManager.getIMGroupManager returns a registered custom subclass or the default
 * implementation, and IMBaseManager.initSdk calls its init hook.
 */
package com.ef.imsdklib.message.api;

import com.ef.imsdklib.message.callback.IMGroupListener;
import com.ef.imsdklib.message.callback.IMValueCallback;
import com.ef.imsdklib.message.core.db.entity.MyGroupTable;
import com.ef.imsdklib.message.model.Group;
import com.ef.imsdklib.message.model.User;

import java.util.List;

public abstract class IMGroupManager {

    public void init() {
    }

    public abstract Group queryGroupWithUser(int groupId);
    public abstract Group queryGroupWithoutUser(int groupId);

    public abstract User queryGroupUserById(int groupId, int userId);


    /**
     * The three "My" queries pair with insertOrUpdateMyGroup, which takes MyGroupTable records
     * rather than the Group models taken by insertOrUpdateGroup.
     */
    public abstract Group queryMyGroupWithoutUser(int groupId);

    public abstract List<Group> queryMyGroupList();

    public abstract List<Group> queryMyGroupByKeyword(String keyword);

    public abstract void requestGroupList(IMValueCallback<List<Group>> callback);

    public abstract void requestGroupById(int id, IMValueCallback<Group> callback);

    public abstract void requestGroupByKey(String key, IMValueCallback<Group> callback);

    public abstract void requestApplyAddGroup(int id, String joinMessage, IMValueCallback<String> callback);

    public abstract void requestRejectUserAddGroup(int id, int userId, String message, IMValueCallback<String> callback);

    /**
     * Unlike the other member operations, this one takes the user id as a String.
     */
    public abstract void requestAddUserToGroup(int id, String userId, IMValueCallback<String> callback);

    public abstract void requestGroupUsers(int id, IMValueCallback<List<User>> callback);

    //删除群成员/踢出群成员
    public abstract void requestDeleteGroupUser(int id, int userId, IMValueCallback<String> callback);

    /**
     * All member ids travel in the single ids string, and the callback receives the created Group.
     */
    public abstract void requestCreateGroup(String ids, IMValueCallback<Group> callback);

    public abstract void requestDimissGroup(int id, IMValueCallback<String> callback);

    public abstract void requestQuitGroup(int id, IMValueCallback<String> callback);


    public abstract void requestUpdateGroup(int id, String imUserId, String key, IMValueCallback<String> callback);

    /**
     * The setting is passed as a String value, as in the other update requests that take value or
     * newValue.
     */
    public abstract void requestUpdateGroupUserDisturb(int id, String value, IMValueCallback<String> callback);

    //公告
    public abstract void requestUpdateGroupDesc(int id, String value, IMValueCallback<String> callback);

    //设置为管理员
    public abstract void requestSetGroupMana(int id, int userId, IMValueCallback<String> callback);

    //取消管理员
    public abstract void requestCancelGroupMana(int id, int userId, IMValueCallback<String> callback);

    /**
     * requestUpdateOtherUserNoteInGroup names the target member by userId, while
     * requestUpdateOwnerNoteInGroup takes no user id.
     */
    public abstract void requestUpdateOtherUserNoteInGroup(int id, int userId, String newValue, IMValueCallback<String> callback);

    public abstract void requestUpdateOwnerNoteInGroup(int id, String newValue, IMValueCallback<String> callback);

    public abstract void requestUpdateGroupKey(int id, String newValue, IMValueCallback<String> callback);

    //群禁言设置
    public abstract void requestUpdateGroupNoSpeak(int id, String value, IMValueCallback<String> callback);

    //搜索群
    public abstract void requeSearchGroups(String keyword, IMValueCallback<List<Group>> callback);

    //群类型设置
    public abstract void requestUpdateGroupType(int id, String value, IMValueCallback<String> callback);

    /**
     * Varargs: one or many records can be passed in a single call, and a call with no arguments
     * still compiles.
     */
    public abstract void insertOrUpdateGroup(Group... group);

    public abstract void insertOrUpdateMyGroup(MyGroupTable... myGroupTable);

    public abstract void addIMGroupListener(IMGroupListener listener);

    public abstract void removeIMGroupListener(IMGroupListener listener);

}
