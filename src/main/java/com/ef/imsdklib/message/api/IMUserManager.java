/*
 * Abstract contract for users, friends and online device sessions. Query methods return User
 * models directly, request methods report through an IMValueCallback, and insertOrUpdate methods
 * accept varargs records. IMSDKManager.getIMUserManager returns a registered custom subclass or
 * the default, and IMBaseManager.initSdk calls its init hook.
 */
package com.ef.imsdklib.message.api;

import com.ef.imsdklib.message.callback.IMUserListener;
import com.ef.imsdklib.message.callback.IMValueCallback;
import com.ef.imsdklib.message.core.db.entity.FriendTable;
import com.ef.imsdklib.message.model.SessionDevice;
import com.ef.imsdklib.message.model.User;

import java.util.List;

public abstract class IMUserManager {
    public void init() {
    }

    public abstract User queryUserInfo(int userId);

    public abstract User queryUserInfo(int userId, int groupId);

    public abstract User queryUserFromDb(int userId);

    public abstract User queryFriendInfo(int userId);

    public abstract List<User> queryFriendList();

    public abstract List<User> queryUserByKeyword(String keyword);

    public abstract void requestOnlinDevices(IMValueCallback<List<SessionDevice>> callback);

    public abstract void requestDeviceOffline(IMValueCallback<String> callback);

    /**
     * Takes both ids as Strings, whereas the friend and user requests take an int userId.
     */
    public abstract void requestDeviceLogout(String imDeviceId, String imUserId, IMValueCallback<String> callback);

    public abstract void requestFriendList(final IMValueCallback<List<User>> callback);

    public abstract void requestStopPush(final IMValueCallback<String> callback);

    public abstract void requestUserInfo(int imUserId, IMValueCallback<User> callback);

    public abstract void requestSearchUser(String key, IMValueCallback<List<User>> callback);

    public abstract void requestApplyAddUser(int userId, String fromDesc, IMValueCallback<String> callback);

    public abstract void requestAgreeAddFriend(int userId, IMValueCallback<String> callback);

    public abstract void requestRejectAddFriend(int userId, String note, IMValueCallback<String> callback);

    public abstract void requestDeleteUser(int userId, IMValueCallback<String> callback);

    /**
     * Updates one setting per call, named by key, with newValue as a String. requestUpdateUserInfo
     * takes the same key and value pair without a userId.
     */
    public abstract void requestUpdateFriendSetup(int userId, String key, String newValue, IMValueCallback<String> callback);

    public abstract void requestUpdateUserInfo(String key, String newValue, IMValueCallback<String> callback);

    public abstract void requestChangeUserLocale(String locale, IMValueCallback<String> callback);

    public abstract void insertOrUpdateUser(User... user);

    /**
     * Friend records go in as FriendTable rows, separate from the User models taken by
     * insertOrUpdateUser.
     */
    public abstract void insertOrUpdateFriend(FriendTable... friendTables);

    public abstract void addIMUserListener(IMUserListener listener);

    public abstract void removeIMUserListener(IMUserListener listener);

}
