/*
 * Records are keyed by imUserId. The list query takes start and offset, and the unread count pairs
 * with markAllToRead.
 */
package com.ef.imsdklib.message.api;

import com.ef.imsdklib.message.model.User;

import java.util.List;

/**
 * 新朋友信息记录管理
 */
public abstract class IMNewFriendManager {
    public void init() {
    }

    public abstract User queryNotify(int imUserId);

    public abstract List<User> queryNotifyList(int start, int offset);

    public abstract int queryUnReadCount();

    public abstract void markAllToRead();

    public abstract void deleteNotify(int imUserId);

}
