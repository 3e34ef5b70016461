package com.ef.imsdklib.message.core.db;

import androidx.room.RoomDatabase;

import com.ef.imsdklib.message.core.db.dao.ConversationDao;
import com.ef.imsdklib.message.core.db.dao.GroupDao;
import com.ef.imsdklib.message.core.db.dao.GroupNoticeDao;
import com.ef.imsdklib.message.core.db.dao.NewFriendDao;
import com.ef.imsdklib.message.core.db.dao.UserDao;

/**
 * IM 的 Room 数据库（每个 IM 用户一个库）
 */
public abstract class IMDatabase extends RoomDatabase {

    public static final int VERSION = 25;

    public abstract GroupDao getGroupDao();

    public abstract UserDao getUserDao();

    public abstract NewFriendDao getNewFriendDao();

    public abstract GroupNoticeDao getGroupNoticeDao();

    public abstract ConversationDao getConversationDao();
}
