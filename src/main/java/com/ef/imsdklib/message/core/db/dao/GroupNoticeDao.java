/*
 * Room DAO for group notices: inserts replace on conflict, and updates and deletes return futures.
 * Reads either count unread notices or list notices for one invited user, newest timestamp first.
 */
package com.ef.imsdklib.message.core.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.ef.imsdklib.message.core.db.entity.GroupNoticeTable;
import com.ef.imsdklib.message.model.GroupNotice;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

@Dao
public interface GroupNoticeDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrReplace(GroupNoticeTable... groupNoticeTables);

    /**
     * Rows are matched by primary key; an entity with no existing row changes nothing.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    ListenableFuture<Void> update(GroupNoticeTable... groupNoticeTables);

    @Query("delete from GroupNotice where groupId=:groupId and invitedUserId=:invitedUserId")
    ListenableFuture<Void> delete(int groupId, int invitedUserId);

    /**
     * Marks every notice read, with no filter by group, user or chatType.
     */
    @Query("update GroupNotice set isUnread=0")
    ListenableFuture<Void> updateAllToRead();

    @Query("select count(id) from GroupNotice where isUnread=1")
    ListenableFuture<Integer> queryGroupNoticeUnreadCount();

    /**
     * Ordering by timestamp descending makes this single-result query return the newest notice
     * when several match.
     */
    @Query("select * from GroupNotice where groupId=:groupId and invitedUserId=:invitedUserId order by timestamp desc")
    ListenableFuture<GroupNotice> queryByGroupIdAndUserId(int groupId, int invitedUserId);

    @Query("select * from GroupNotice where invitedUserId=:userId and chatType=:chatType order by timestamp desc")
    ListenableFuture<List<GroupNotice>> queryAllGroupNotice(int userId, int chatType);
}
