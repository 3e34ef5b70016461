package com.ef.imsdklib.message.callback;

import com.ef.imsdklib.message.model.User;

/**
 * 用户、好友相关通知
 */
public interface IMUserListener {

    void onUserInfoChanged(User user);

    void applyAddFriend(User user);

    void agreedAddFriendApplication(User user);

    void rejectAddFriendApplication(User user);

    void onFollowPublicAccept(User user);

    void userInputting(int fromUserId, int toUserId, boolean isInputting);

    default void onRequestUserInfoSuccess(User user, int eventType) {
    }
}
