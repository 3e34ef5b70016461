/*
 * Abstract contract for group notices, each identified by a target id and an applying user id,
 * with a two-argument list query, unread counting and marking all as read.
 */
package com.ef.imsdklib.message.api;

import com.ef.imsdklib.message.model.GroupNotice;

import java.util.List;

public abstract class IMGroupNotifyManager {
    public void init() {
    }

    public abstract GroupNotice queryNotify(int target_id, int applyUserId);

    public abstract List<GroupNotice> queryNotifyList(int page, int offset);

    public abstract void markAllToRead();

    public abstract int queryUnReadCount();

    public abstract void deleteNotify(int target_id, int applyUserId);

}
