/*
 * Declares Room operations on the account and friend tables and reads that join them into the User
 * model. Writes are blocking and return nothing, while reads return ListenableFutures. The friend
 * lists select only rows with isFriended 1 and black 0, and they sort by pinyin.
 */
package com.ef.imsdklib.message.core.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.ef.imsdklib.message.core.db.entity.FriendTable;
import com.ef.imsdklib.message.core.db.entity.UserTable;
import com.ef.imsdklib.message.model.User;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

@Dao
public interface UserDao {

    /**
     * A row that clashes on a unique key is replaced, not rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrReplace(UserTable... userTables);

    /**
     * Matches each row by its primary key, and rows that do not exist are skipped rather than
     * inserted.
     */
    @Update
    void updateUsers(UserTable... userTables);

    /**
     * Removes the account row only; friend rows for the same id need deleteFriend.
     */
    @Query("delete from account where userId = :userId")
    void deleteUser(int userId);

    /**
     * Friend rows are keyed apart from account rows, so a User read needs both tables to contain
     * the id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrReplaceFriend(FriendTable... friendTables);

    @Update
    void updateFriends(FriendTable... friendTables);

    /**
     * Deletes by friendId, so every friend row with that id is removed.
     */
    @Query("delete from friend where friendId = :userId")
    void deleteFriend(int userId);


    /**
     * The inner join leaves out an account that has no friend row, and a friend row that has no
     * account.
     */
    @Query("select a.userId,a.avatarUrl,a.username,a.nickName,a.friendBy,a.areaId,f.pinyin,f.isFriended,f.black,f.same_group," +
            "f.remark,f.alias,f.createTime from account as a inner join friend as f " +
            "on a.userId=f.friendId  " +
            "where isFriended=1 and f.black = 0 " +
            "order by f.pinyin")
    ListenableFuture<List<User>> queryAllFriend();

    /**
     * Narrows the friend list to ids that also appear in aielts_user_relation, and adds the
     * status, roles, isEU and isNPC columns.
     */
    @Query("select a.userId,a.avatarUrl,a.username,a.nickName,a.friendBy,a.areaId,a.status,a.roles,a.isEU,a.isNPC," +
            "f.pinyin,f.isFriended,f.black,f.same_group," +
            "f.remark,f.alias,f.createTime from account as a inner join friend as f " +
            "on a.userId=f.friendId " +
            "inner join aielts_user_relation as r on " +
            "a.userId=r.userId " +
            "where isFriended=1 and black=0 " +
            "order by f.pinyin")
    ListenableFuture<List<User>> queryAllOfficialNumber();


    /**
     * The keyword is used as a raw LIKE pattern, so the caller must add the wildcards; for
     * example, "%li%" matches any stored keyword that contains li. Unlike the friend lists, this
     * query does not filter on isFriended or black.
     */
    @Query("select a.userId,a.avatarUrl,a.username,a.nickName," +
           "f.pinyin,f.isFriended,f.black,f.same_group," +
           "f.remark,f.alias,f.createTime from account as a inner join friend as f " +
           "on a.userId=f.friendId inner join friend_search_relation as r on " +
           "a.userId=r.userId " +
           "where r.keyword like :keyword order by f.pinyin")
    ListenableFuture<List<User>> queryUserByKeyword(String keyword);

    /**
     * 根据friendId返回好友数据
     */
    @Query("select a.userId,a.avatarUrl,a.username,a.nickName," +
            " a.friendBy,a.areaId,f.pinyin,f.black,f.same_group," +
            "f.remark,f.alias,f.createTime from account as a inner join friend as f " +
            "on a.userId=f.friendId  " +
            "where a.userId =:friendId and f.isFriended=1")
    ListenableFuture<User> getFriendById(int friendId);

    /**
     * 根据userId返回自己或者陌生人数据
     */
    @Query("select a.userId,a.avatarUrl,a.username,a.nickName,a.friendBy,a.areaId,a.status," +
            "a.roles,a.isEU,a.isNPC from account as a  " +
            "where userId =:userId")
    ListenableFuture<User> getUserById(int userId);
}
