package com.ef.imsdklib.message.callback;

import com.ef.imsdklib.message.model.User;

/**
 * 用户、好友相关通知
 */
public abstract class IMUserListener {

    public void onUserInfoChanged(User user) {
    }

    public void applyAddFriend(User user) {
    }

    public void agreedAddFriendApplication(User user) {
    }

    public void rejectAddFriendApplication(User user) {
    }

    public void onFollowPublicAccept(User user) {
    }

    public void userInputting(int fromUserId, int toUserId, boolean isInputting) {
    }

    public void onRequestUserInfoSuccess(User user, int eventType) {
    }
}
