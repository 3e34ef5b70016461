/*
 * Declares Room queries on the NewFriend table, which records friend requests together with a read
 * flag, a state and a time. Inserts replace clashing rows and return nothing, while the other
 * operations return ListenableFutures. The two read queries join Account for profile fields and
 * Friend for friendship status, and map the result onto the User model.
 */
package com.ef.imsdklib.message.core.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.ef.imsdklib.message.core.db.entity.NewFriendTable;
import com.ef.imsdklib.message.model.User;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

@Dao
public interface NewFriendDao {

    //同时插入多条数据
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrReplace(NewFriendTable... newFriendTables);

    //修改数据
    @Update
    ListenableFuture<Void> update(NewFriendTable... newFriendTables);
    //全部未读变成已读状态
    @Query("update NewFriend set isRead = 1 where NewFriend.isRead = 0")
    ListenableFuture<Void> updateAllToRead();


    //根据UserId删除
    @Query("delete from newfriend where friendId=:userId")
    ListenableFuture<Void> delete(int userId);

    /**
     * Inner joins drop any request that has no matching Account row or Friend row, and the state
     * is multiplied by isFriended: for example, state 2 with isFriended 1 gives 2, and with
     * isFriended 0 gives 0. The sort still uses the raw NewFriend.state, followed by newest time,
     * paged by LIMIT and OFFSET.
     */
    @Query("select NewFriend.friendId as userId,Account.avatarUrl,Account.username,Account.nickName," +
            "Account.friendBy,(NewFriend.state *f.isFriended) as state,NewFriend.time from NewFriend " +
            "inner join Account on NewFriend.friendId = Account.userId " +
            "inner join Friend as f on NewFriend.friendId=f.friendId\n" +
            "order by NewFriend.state asc,NewFriend.time desc limit :pageSize offset :loadedCount")
    ListenableFuture<List<User>> queryAllNewFriendRequest(int pageSize, int loadedCount);

    //查询未读数
    @Query("select count(*) from NewFriend  where NewFriend.isRead = 0")
    ListenableFuture<Integer> queryNewFriendRequestUnreadCount();

    /**
     * Uses the same joins and the same state product as the paged query, filtered to one friendId.
     */
    @Query("select NewFriend.friendId as userId,Account.avatarUrl,Account.username,Account.nickName," +
            "Account.friendBy,(NewFriend.state *f.isFriended) as state,NewFriend.time from NewFriend " +
            "inner join Account on NewFriend.friendId = Account.userId " +
            "inner join Friend as f on NewFriend.friendId=f.friendId\n" +
            "where  NewFriend.friendId = :userId")
    ListenableFuture<User> queryByUserId(int userId);


}
