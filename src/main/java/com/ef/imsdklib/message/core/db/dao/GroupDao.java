/*
 * Room DAO over group data: Group2 holds group details, MyGroup holds group ids with an
 * informationVersion, and GroupUser links group ids to user ids that resolve against user2.
 * Inserts replace on conflict, and deletes remove rows outright.
 */
package com.ef.imsdklib.message.core.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ef.imsdklib.message.core.db.entity.GroupTable;
import com.ef.imsdklib.message.core.db.entity.GroupUserTable;
import com.ef.imsdklib.message.core.db.entity.MyGroupTable;
import com.ef.imsdklib.message.model.Group;
import com.ef.imsdklib.message.model.User;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

@Dao
public interface GroupDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrReplaceGroup(GroupTable... groupTables);

    @Query("select * from Group2 where id= :id")
    ListenableFuture<Group> queryGroupDetail(int id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrReplaceMyGroup(MyGroupTable... myGroupTables);

    /**
     * Returns a group only when both its mymessage and pass flags are 1; otherwise the future
     * yields null.
     */
    @Query("select * from Group2 where id =:id and mymessage =1 and pass=1")
    ListenableFuture<Group> queryMyGroupBase(int id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrReplaceGroupUser(GroupUserTable... groupUserTables);

    @Query("delete from MyGroup where id=:id")
    void deleteMyGroup(int id);

    @Query("delete from GroupUser where groupId=:groupId")
    void deleteAllGroupUser(int groupId);

    @Query("delete from GroupUser where groupId=:groupId and userId=:userId")
    void deleteGroupUser(int groupId, int userId);

    /**
     * Membership comes from GroupUser and details from user2; a member id with no user2 row is
     * left out.
     */
    @Query("select * from user2 where userId in(" +
            "select userId from GroupUser where groupId=:groupId" +
            ")")
    ListenableFuture<List<User>> queryGroupUsers(int groupId);

    @Query("select * from user2 where userId in(" +
            "select userId from GroupUser where groupId=:groupId" +
            ") and userId=:userId")
    ListenableFuture<User> queryGroupUser(int groupId, int userId);

    /**
     * Matches the keyword anywhere in groupName or in the id's text, only among groups with pass
     * 1; e.g. keyword 12 matches id 3125.
     */
    @Query("select * from Group2 where pass=1 and (groupName like '%' || :keyword || '%' or id like '%' || :keyword || '%')")
    ListenableFuture<List<Group>> queryGroupByKeyword(String keyword);

    /**
     * Lists groups from MyGroup whose informationVersion equals the one in Group2, ordered by
     * name; a MyGroup row with a different version is left out.
     */
    @Query("select g.id,g.informationVersion,g.messageVersion,g.name,g.composed,g.description from myGroup mg,group2 g where mg.id=g.id and mg.informationVersion=g.informationVersion order by g.name")
    ListenableFuture<List<Group>> queryAllMyGroups();
}
