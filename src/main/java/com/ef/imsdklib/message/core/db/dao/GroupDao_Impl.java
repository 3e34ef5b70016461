/*
 * Stores chat groups, the current user's per-group settings and group member rows in a Room
 * database, and reads them back as Group and User models. Writes run at once on the calling
 * thread, each inside its own transaction, so a batch is stored whole or not at all. Removal never
 * deletes rows: it sets enable to 0, and the reads keep only rows whose enable is 1 on the MyGroup
 * or GroupUsers side. Reads return Guava ListenableFutures; each one copies the cursor's columns
 * into fresh model objects, and Boolean columns pass through RoomConverters.BoolConverter in both
 * directions.
 */
package com.ef.imsdklib.message.core.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.guava.GuavaRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ef.imsdklib.message.core.db.RoomConverters;
import com.ef.imsdklib.message.core.db.entity.GroupTable;
import com.ef.imsdklib.message.core.db.entity.GroupUserTable;
import com.ef.imsdklib.message.core.db.entity.MyGroupTable;
import com.ef.imsdklib.message.model.Group;
import com.ef.imsdklib.message.model.User;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements GroupDao over one RoomDatabase. The constructor builds three insert adapters and
 * three reusable update statements once, and every method after that shares them. Write methods
 * bind their arguments and run straight away. Query methods prepare their SQL and arguments on the
 * caller's thread, then hand the cursor work to a future.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GroupDao_Impl implements GroupDao {
  // The database that every adapter, shared statement, transaction and future in this class uses;
  // it is fixed when the object is built.
  private final RoomDatabase __db;

  // Turns GroupTable objects into rows of `Groups`. It holds the INSERT text and the bind logic so
  // each insert call only has to supply entities.
  private final EntityInsertionAdapter<GroupTable> __insertionAdapterOfGroupTable;

  // Writes MyGroupTable objects into `MyGroup`, the table that holds the current user's flags for
  // a group and the enable marker the reads filter on.
  private final EntityInsertionAdapter<MyGroupTable> __insertionAdapterOfMyGroupTable;

  // Writes GroupUserTable objects into `GroupUsers`, one row per member of a group.
  private final EntityInsertionAdapter<GroupUserTable> __insertionAdapterOfGroupUserTable;

  // Holds the compiled "disable every member of a group" update, so repeated calls reuse one
  // prepared statement and do not parse the SQL again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllGroupUser;

  private final SharedSQLiteStatement __preparedStmtOfDeleteGroupUser;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMyGroup;

  // Every adapter and statement is bound to the same database passed in here. Their SQL text is
  // only requested when a statement is first needed, so building this object does not touch the
  // database.
  public GroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The placeholders are 1-based and follow the column list in this INSERT. bind below must give
    // each position the matching field: position 1 is groupId and position 13 is enable. If a
    // column is added or reordered, the SQL and the bind indices must change together, or values
    // land in the wrong columns.
    this.__insertionAdapterOfGroupTable = new EntityInsertionAdapter<GroupTable>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row that clashes with an existing one on a unique or primary
        // key is removed and replaced by the new one. Fields left null in the object therefore
        // overwrite stored values with NULL instead of keeping them.
        return "INSERT OR REPLACE INTO `Groups` (`groupId`,`groupName`,`py_initial`,`py_quanpin`,`createUserId`,`createTime`,`avatar`,`group_type`,`no_speak`,`english_name`,`recommend`,`base_station_id`,`enable`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupTable value) {
        // Each nullable field gets an explicit bindNull because the statement is reused. A slot
        // left unbound could keep a value from an earlier entity in the same batch. Integer ids
        // widen to long for bindLong.
        if (value.getGroupId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getGroupId());
        }
        if (value.getGroupName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroupName());
        }
        if (value.getGroupNamePyInitial() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroupNamePyInitial());
        }
        if (value.getGroupNameQuanPin() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGroupNameQuanPin());
        }
        if (value.getCreateId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getCreateId());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getCreateTime());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAvatar());
        }
        if (value.getGroupType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getGroupType());
        }
        // Boolean fields have no SQLite type of their own, so boolToInt turns them into an Integer
        // first. A null from the converter is stored as SQL NULL, the same as a missing string.
        final Integer _tmp;
        _tmp = RoomConverters.BoolConverter.boolToInt(value.getBanSpeak());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
        if (value.getEnglihName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEnglihName());
        }
        if (value.getRecommend() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRecommend());
        }
        if (value.getBaseStationId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBaseStationId());
        }
        // enable goes through the same Boolean-to-Integer path. The read queries compare enable
        // with 1, so only values that convert to 1 count as active.
        final Integer _tmp_1;
        _tmp_1 = RoomConverters.BoolConverter.boolToInt(value.getEnable());
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_1);
        }
      }
    };
    // MyGroup rows carry the user's per-group flags: isBother and isTop, which the reads copy into
    // Group through setBother and setTop, and enable, which deleteMyGroup clears. Writing a row
    // again with an enable value that converts to 1 makes the group visible to the MyGroup queries
    // again.
    this.__insertionAdapterOfMyGroupTable = new EntityInsertionAdapter<MyGroupTable>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `MyGroup` (`groupId`,`isBother`,`isTop`,`enable`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyGroupTable value) {
        if (value.getGroupId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getGroupId());
        }
        // All three flags use the same conversion, and each null result gets its own bindNull. So
        // a MyGroupTable with an unset flag stores NULL, not a default.
        final Integer _tmp;
        _tmp = RoomConverters.BoolConverter.boolToInt(value.getBother());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        final Integer _tmp_1;
        _tmp_1 = RoomConverters.BoolConverter.boolToInt(value.getTop());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
        final Integer _tmp_2;
        _tmp_2 = RoomConverters.BoolConverter.boolToInt(value.getEnable());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_2);
        }
      }
    };
    // Positions 1 to 7 follow the GroupUsers column list. groupId and userId are bound first
    // because queryGroupUser and deleteGroupUser match a member on that pair.
    this.__insertionAdapterOfGroupUserTable = new EntityInsertionAdapter<GroupUserTable>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `GroupUsers` (`groupId`,`userId`,`ownRemark`,`otherRemark`,`groupUserType`,`g_user_no_speak`,`enable`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupUserTable value) {
        if (value.getGroupId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getGroupId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUserId());
        }
        if (value.getOwnGroupRemark() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOwnGroupRemark());
        }
        if (value.getOtherGroupRemark() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOtherGroupRemark());
        }
        if (value.getGroupUserType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getGroupUserType());
        }
        // isBanSpeak feeds g_user_no_speak. The member queries read that column back into
        // setBanSpeak on User, kept apart from the group-wide no_speak column.
        final Integer _tmp;
        _tmp = RoomConverters.BoolConverter.boolToInt(value.isBanSpeak());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        final Integer _tmp_1;
        _tmp_1 = RoomConverters.BoolConverter.boolToInt(value.getEnable());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
      }
    };
    // The "delete" is an UPDATE that sets enable to 0 for every member row of one group. The rows
    // stay in the table, so insertOrReplaceGroupUser can bring a member back, and reads that
    // filter on enable=1 stop returning them.
    this.__preparedStmtOfDeleteAllGroupUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update groupusers set enable =0 where groupId =? ";
        return _query;
      }
    };
    // Matches on both groupId and userId, so only one member row of one group is disabled; other
    // groups the same user belongs to are not touched.
    this.__preparedStmtOfDeleteGroupUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update groupusers set enable =0 where groupId =? and userId=?";
        return _query;
      }
    };
    // Disables the user's MyGroup row for a group, leaving the Groups row alone. queryAllMyGroups,
    // queryGroupByKeyword and queryMyGroupBase then skip the group, but queryGroupDetail still
    // finds it.
    this.__preparedStmtOfDeleteMyGroup = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update mygroup set enable =0 where groupId =? ";
        return _query;
      }
    };
  }

  // Stores any number of groups in one transaction. For example, passing three groups where the
  // second fails to insert rolls the first one back as well, and the exception reaches the caller.
  // Passing no arguments commits an empty transaction.
  @Override
  public void insertOrReplaceGroup(final GroupTable... groupTables) {
    // Room's guard that stops this blocking call from running inside a suspending transaction; it
    // checks the calling context and does no database work.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGroupTable.insert(groupTables);
      // Marking success only after insert returns is what makes the batch atomic. If insert
      // throws, this line is skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // In finally, so the transaction always closes, whether it commits or not, and the
      // connection is not left inside an open transaction.
      __db.endTransaction();
    }
  }

  // Same pattern as insertOrReplaceGroup, for the per-user group flags: all given rows commit
  // together or none do.
  @Override
  public void insertOrReplaceMyGroup(final MyGroupTable... myGroupTables) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMyGroupTable.insert(myGroupTables);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same pattern for member rows. One call can add or re-enable a whole member list atomically,
  // for example after loading a group's members.
  @Override
  public void insertOrReplaceGroupUser(final GroupUserTable... groupUserTables) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGroupUserTable.insert(groupUserTables);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Disables all members of the group given by groupId. Calling it for a group with no member rows
  // updates nothing and raises no error, because the affected-row count is not checked.
  @Override
  public void deleteAllGroupUser(final int groupId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement. It must go back through release in the
    // finally block, or later calls cannot reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllGroupUser.acquire();
    int _argIndex = 1;
    // Binding happens before the transaction begins. Placeholder 1 is the only slot in this
    // UPDATE.
    _stmt.bindLong(_argIndex, groupId);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows changed, but this method is void and drops
      // that count.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction and runs even when the update throws, so the shared
      // statement is always handed back.
      __preparedStmtOfDeleteAllGroupUser.release(_stmt);
    }
  }

  // Disables one membership. groupId fills placeholder 1 and userId fills placeholder 2, in the
  // order the WHERE clause names them.
  @Override
  public void deleteGroupUser(final int groupId, final int userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGroupUser.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, groupId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteGroupUser.release(_stmt);
    }
  }

  // Disables the MyGroup row for groupId in a single-statement transaction. Its Groups row and its
  // member rows are not changed.
  @Override
  public void deleteMyGroup(final int groupId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMyGroup.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, groupId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMyGroup.release(_stmt);
    }
  }

  // Loads one group's full record by id. The Groups row is required; the user's MyGroup flags are
  // optional. The future resolves to null when no Groups row has this id.
  @Override
  public ListenableFuture<Group> queryGroupDetail(final int groupId) {
    // The enable=1 test is part of the join condition, not the WHERE clause. For example, group 7
    // with a MyGroup row whose enable is 0 still returns its Groups data, with isBother and isTop
    // read as NULL. All Groups columns come from a.*, so the single enable column here is the
    // Groups row's own.
    final String _sql = "select a.*,b.isBother,b.isTop from Groups as a left join mygroup as b  on a.groupId = b.groupId and b.enable=1  where a.groupId=?";
    // Takes a pooled query object with one argument slot. The future is told to release it back to
    // the pool when it finishes (the true after _statement), so it must not be used again once the
    // future completes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    // Created on the caller's thread and passed both to the query and to the future. Cancelling
    // the future can then stop the running SQLite query instead of letting it finish unseen.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the callable runs without a surrounding transaction; the query is a single read.
    return GuavaRoom.createListenableFuture(__db, false, new Callable<Group>() {
      @Override
      public Group call() throws Exception {
        // Runs on the executor that GuavaRoom chooses, not on the caller's thread. Any exception
        // thrown here, such as a missing column, fails the future instead of being thrown to the
        // caller.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // Column positions are looked up once by name before any row is read.
          // getColumnIndexOrThrow throws if a name is absent, so renaming a column or dropping it
          // from the SELECT list makes every call fail.
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
          final int _cursorIndexOfGroupNamePyInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "py_initial");
          final int _cursorIndexOfGroupNameQuanPin = CursorUtil.getColumnIndexOrThrow(_cursor, "py_quanpin");
          final int _cursorIndexOfCreateId = CursorUtil.getColumnIndexOrThrow(_cursor, "createUserId");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "group_type");
          final int _cursorIndexOfBanSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "no_speak");
          final int _cursorIndexOfEnglihName = CursorUtil.getColumnIndexOrThrow(_cursor, "english_name");
          final int _cursorIndexOfRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "recommend");
          final int _cursorIndexOfBaseStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "base_station_id");
          final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          final int _cursorIndexOfIsBother = CursorUtil.getColumnIndexOrThrow(_cursor, "isBother");
          final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
          final Group _result;
          // Only the first row is read. groupId is matched with equality, and any further rows
          // would be ignored.
          if (_cursor.moveToFirst()) {
            _result = new Group();
            final Integer _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
            }
            _result.setGroupId(_tmpGroupId);
            final String _tmpGroupName;
            if (_cursor.isNull(_cursorIndexOfGroupName)) {
              _tmpGroupName = null;
            } else {
              _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
            }
            _result.setGroupName(_tmpGroupName);
            final String _tmpGroupNamePyInitial;
            if (_cursor.isNull(_cursorIndexOfGroupNamePyInitial)) {
              _tmpGroupNamePyInitial = null;
            } else {
              _tmpGroupNamePyInitial = _cursor.getString(_cursorIndexOfGroupNamePyInitial);
            }
            _result.setGroupNamePyInitial(_tmpGroupNamePyInitial);
            final String _tmpGroupNameQuanPin;
            if (_cursor.isNull(_cursorIndexOfGroupNameQuanPin)) {
              _tmpGroupNameQuanPin = null;
            } else {
              _tmpGroupNameQuanPin = _cursor.getString(_cursorIndexOfGroupNameQuanPin);
            }
            _result.setGroupNameQuanPin(_tmpGroupNameQuanPin);
            final Integer _tmpCreateId;
            if (_cursor.isNull(_cursorIndexOfCreateId)) {
              _tmpCreateId = null;
            } else {
              _tmpCreateId = _cursor.getInt(_cursorIndexOfCreateId);
            }
            _result.setCreateId(_tmpCreateId);
            final Long _tmpCreateTime;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            }
            _result.setCreateTime(_tmpCreateTime);
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            _result.setAvatar(_tmpAvatar);
            final Integer _tmpGroupType;
            if (_cursor.isNull(_cursorIndexOfGroupType)) {
              _tmpGroupType = null;
            } else {
              _tmpGroupType = _cursor.getInt(_cursorIndexOfGroupType);
            }
            _result.setGroupType(_tmpGroupType);
            final Boolean _tmpBanSpeak;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfBanSpeak)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfBanSpeak);
            }
            // Integer columns holding Boolean values are read as nullable Integer first, so a NULL
            // column reaches intToBool as null instead of as 0.
            _tmpBanSpeak = RoomConverters.BoolConverter.intToBool(_tmp);
            _result.setBanSpeak(_tmpBanSpeak);
            final String _tmpEnglihName;
            if (_cursor.isNull(_cursorIndexOfEnglihName)) {
              _tmpEnglihName = null;
            } else {
              _tmpEnglihName = _cursor.getString(_cursorIndexOfEnglihName);
            }
            _result.setEnglihName(_tmpEnglihName);
            final String _tmpRecommend;
            if (_cursor.isNull(_cursorIndexOfRecommend)) {
              _tmpRecommend = null;
            } else {
              _tmpRecommend = _cursor.getString(_cursorIndexOfRecommend);
            }
            _result.setRecommend(_tmpRecommend);
            final String _tmpBaseStationId;
            if (_cursor.isNull(_cursorIndexOfBaseStationId)) {
              _tmpBaseStationId = null;
            } else {
              _tmpBaseStationId = _cursor.getString(_cursorIndexOfBaseStationId);
            }
            _result.setBaseStationId(_tmpBaseStationId);
            final Boolean _tmpEnable;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEnable)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfEnable);
            }
            _tmpEnable = RoomConverters.BoolConverter.intToBool(_tmp_1);
            _result.setEnable(_tmpEnable);
            final Boolean _tmpIsBother;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsBother)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsBother);
            }
            _tmpIsBother = RoomConverters.BoolConverter.intToBool(_tmp_2);
            _result.setBother(_tmpIsBother);
            final Boolean _tmpIsTop;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsTop)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsTop);
            }
            _tmpIsTop = RoomConverters.BoolConverter.intToBool(_tmp_3);
            _result.setTop(_tmpIsTop);
          } else {
            // An empty cursor gives a null result, not an empty Group; callers must check for
            // null.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed whether mapping succeeds or throws, so no database window is left
          // open when a column lookup fails.
          _cursor.close();
        }
      }
    }, _statement, true, _cancellationSignal);
  }

  // Searches the user's active groups by one keyword. The keyword is tested against the group id
  // and four name columns of the joined Groups row; any one match includes the group. The list is
  // empty when nothing matches.
  @Override
  public ListenableFuture<List<Group>> queryGroupByKeyword(final String keyWord) {
    // The same text fills all five placeholders. LIKE is given the keyword as is, without added
    // wildcards, so the caller must include % for partial matches. For example, "ab%" matches a
    // groupName starting with "ab", while plain "ab" matches only names equal to "ab", ignoring
    // ASCII case.
    final String _sql = "select * from mygroup left join groups on mygroup.groupId = groups.groupId   where  mygroup.enable =1 and (mygroup.groupId=? or groups.groupName like ? or groups.english_name like ?  or groups.py_initial like ? or groups.py_quanpin like ? )";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // A null keyword binds NULL to every slot. Every comparison with NULL is then unknown, so the
    // future resolves to an empty list.
    if (keyWord == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyWord);
    }
    _argIndex = 2;
    if (keyWord == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyWord);
    }
    _argIndex = 3;
    if (keyWord == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyWord);
    }
    _argIndex = 4;
    if (keyWord == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyWord);
    }
    _argIndex = 5;
    if (keyWord == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyWord);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return GuavaRoom.createListenableFuture(__db, false, new Callable<List<Group>>() {
      @Override
      public List<Group> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // SELECT * over the join returns both tables' columns. groupId and enable each appear
          // twice, and both lookups for a repeated name give the same index. setGroupId and
          // setEnable therefore each run twice with the same value.
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfIsBother = CursorUtil.getColumnIndexOrThrow(_cursor, "isBother");
          final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
          final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          final int _cursorIndexOfGroupId1 = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
          final int _cursorIndexOfGroupNamePyInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "py_initial");
          final int _cursorIndexOfGroupNameQuanPin = CursorUtil.getColumnIndexOrThrow(_cursor, "py_quanpin");
          final int _cursorIndexOfCreateId = CursorUtil.getColumnIndexOrThrow(_cursor, "createUserId");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "group_type");
          final int _cursorIndexOfBanSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "no_speak");
          final int _cursorIndexOfEnglihName = CursorUtil.getColumnIndexOrThrow(_cursor, "english_name");
          final int _cursorIndexOfRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "recommend");
          final int _cursorIndexOfBaseStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "base_station_id");
          final int _cursorIndexOfEnable1 = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          // Sized to the row count so adding items does not resize the list. With zero rows the
          // result is an empty list, never null.
          final List<Group> _result = new ArrayList<Group>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits every row once and builds a
          // new Group for each.
          while (_cursor.moveToNext()) {
            final Group _item;
            _item = new Group();
            final Integer _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
            }
            _item.setGroupId(_tmpGroupId);
            final Boolean _tmpIsBother;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsBother)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsBother);
            }
            _tmpIsBother = RoomConverters.BoolConverter.intToBool(_tmp);
            _item.setBother(_tmpIsBother);
            final Boolean _tmpIsTop;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsTop)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsTop);
            }
            _tmpIsTop = RoomConverters.BoolConverter.intToBool(_tmp_1);
            _item.setTop(_tmpIsTop);
            final Boolean _tmpEnable;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfEnable)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfEnable);
            }
            _tmpEnable = RoomConverters.BoolConverter.intToBool(_tmp_2);
            _item.setEnable(_tmpEnable);
            final Integer _tmpGroupId1;
            if (_cursor.isNull(_cursorIndexOfGroupId1)) {
              _tmpGroupId1 = null;
            } else {
              _tmpGroupId1 = _cursor.getInt(_cursorIndexOfGroupId1);
            }
            // Repeats setGroupId from the index resolved at the second lookup. Because both
            // lookups used "groupId", this writes the value already set above.
            _item.setGroupId(_tmpGroupId1);
            final String _tmpGroupName;
            if (_cursor.isNull(_cursorIndexOfGroupName)) {
              _tmpGroupName = null;
            } else {
              _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
            }
            _item.setGroupName(_tmpGroupName);
            final String _tmpGroupNamePyInitial;
            if (_cursor.isNull(_cursorIndexOfGroupNamePyInitial)) {
              _tmpGroupNamePyInitial = null;
            } else {
              _tmpGroupNamePyInitial = _cursor.getString(_cursorIndexOfGroupNamePyInitial);
            }
            _item.setGroupNamePyInitial(_tmpGroupNamePyInitial);
            final String _tmpGroupNameQuanPin;
            if (_cursor.isNull(_cursorIndexOfGroupNameQuanPin)) {
              _tmpGroupNameQuanPin = null;
            } else {
              _tmpGroupNameQuanPin = _cursor.getString(_cursorIndexOfGroupNameQuanPin);
            }
            _item.setGroupNameQuanPin(_tmpGroupNameQuanPin);
            final Integer _tmpCreateId;
            if (_cursor.isNull(_cursorIndexOfCreateId)) {
              _tmpCreateId = null;
            } else {
              _tmpCreateId = _cursor.getInt(_cursorIndexOfCreateId);
            }
            _item.setCreateId(_tmpCreateId);
            final Long _tmpCreateTime;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            }
            _item.setCreateTime(_tmpCreateTime);
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            _item.setAvatar(_tmpAvatar);
            final Integer _tmpGroupType;
            if (_cursor.isNull(_cursorIndexOfGroupType)) {
              _tmpGroupType = null;
            } else {
              _tmpGroupType = _cursor.getInt(_cursorIndexOfGroupType);
            }
            _item.setGroupType(_tmpGroupType);
            final Boolean _tmpBanSpeak;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfBanSpeak)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfBanSpeak);
            }
            _tmpBanSpeak = RoomConverters.BoolConverter.intToBool(_tmp_3);
            _item.setBanSpeak(_tmpBanSpeak);
            final String _tmpEnglihName;
            if (_cursor.isNull(_cursorIndexOfEnglihName)) {
              _tmpEnglihName = null;
            } else {
              _tmpEnglihName = _cursor.getString(_cursorIndexOfEnglihName);
            }
            _item.setEnglihName(_tmpEnglihName);
            final String _tmpRecommend;
            if (_cursor.isNull(_cursorIndexOfRecommend)) {
              _tmpRecommend = null;
            } else {
              _tmpRecommend = _cursor.getString(_cursorIndexOfRecommend);
            }
            _item.setRecommend(_tmpRecommend);
            final String _tmpBaseStationId;
            if (_cursor.isNull(_cursorIndexOfBaseStationId)) {
              _tmpBaseStationId = null;
            } else {
              _tmpBaseStationId = _cursor.getString(_cursorIndexOfBaseStationId);
            }
            _item.setBaseStationId(_tmpBaseStationId);
            final Boolean _tmpEnable1;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfEnable1)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfEnable1);
            }
            _tmpEnable1 = RoomConverters.BoolConverter.intToBool(_tmp_4);
            // The second enable write comes from the same resolved column, so the Group keeps the
            // value read first.
            _item.setEnable(_tmpEnable1);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, _statement, true, _cancellationSignal);
  }

  // Lists every group whose MyGroup row is active, newest first by the joined Groups row's
  // createTime. With no active rows it resolves to an empty list.
  @Override
  public ListenableFuture<List<Group>> queryAllMyGroups() {
    // A MyGroup row with no matching Groups row is still returned, with every Groups field null.
    // In SQLite, NULL sorts below all values, so such rows, and rows whose createTime is NULL,
    // come last under DESC.
    final String _sql = "select * from mygroup left join groups on mygroup.groupId = groups.groupId   where  mygroup.enable =1 order by groups.createTime desc;";
    // Zero argument slots, since the SQL has no placeholders. The pooled query is still released
    // by the future.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return GuavaRoom.createListenableFuture(__db, false, new Callable<List<Group>>() {
      @Override
      public List<Group> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfIsBother = CursorUtil.getColumnIndexOrThrow(_cursor, "isBother");
          final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
          final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          final int _cursorIndexOfGroupId1 = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
          final int _cursorIndexOfGroupNamePyInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "py_initial");
          final int _cursorIndexOfGroupNameQuanPin = CursorUtil.getColumnIndexOrThrow(_cursor, "py_quanpin");
          final int _cursorIndexOfCreateId = CursorUtil.getColumnIndexOrThrow(_cursor, "createUserId");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "group_type");
          final int _cursorIndexOfBanSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "no_speak");
          final int _cursorIndexOfEnglihName = CursorUtil.getColumnIndexOrThrow(_cursor, "english_name");
          final int _cursorIndexOfRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "recommend");
          final int _cursorIndexOfBaseStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "base_station_id");
          final int _cursorIndexOfEnable1 = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          // Each row maps into Group the same way as in queryGroupByKeyword, including the
          // repeated groupId and enable columns that are written twice.
          final List<Group> _result = new ArrayList<Group>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Group _item;
            _item = new Group();
            final Integer _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
            }
            _item.setGroupId(_tmpGroupId);
            final Boolean _tmpIsBother;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsBother)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsBother);
            }
            _tmpIsBother = RoomConverters.BoolConverter.intToBool(_tmp);
            _item.setBother(_tmpIsBother);
            final Boolean _tmpIsTop;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsTop)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsTop);
            }
            _tmpIsTop = RoomConverters.BoolConverter.intToBool(_tmp_1);
            _item.setTop(_tmpIsTop);
            final Boolean _tmpEnable;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfEnable)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfEnable);
            }
            _tmpEnable = RoomConverters.BoolConverter.intToBool(_tmp_2);
            _item.setEnable(_tmpEnable);
            final Integer _tmpGroupId1;
            if (_cursor.isNull(_cursorIndexOfGroupId1)) {
              _tmpGroupId1 = null;
            } else {
              _tmpGroupId1 = _cursor.getInt(_cursorIndexOfGroupId1);
            }
            _item.setGroupId(_tmpGroupId1);
            final String _tmpGroupName;
            if (_cursor.isNull(_cursorIndexOfGroupName)) {
              _tmpGroupName = null;
            } else {
              _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
            }
            _item.setGroupName(_tmpGroupName);
            final String _tmpGroupNamePyInitial;
            if (_cursor.isNull(_cursorIndexOfGroupNamePyInitial)) {
              _tmpGroupNamePyInitial = null;
            } else {
              _tmpGroupNamePyInitial = _cursor.getString(_cursorIndexOfGroupNamePyInitial);
            }
            _item.setGroupNamePyInitial(_tmpGroupNamePyInitial);
            final String _tmpGroupNameQuanPin;
            if (_cursor.isNull(_cursorIndexOfGroupNameQuanPin)) {
              _tmpGroupNameQuanPin = null;
            } else {
              _tmpGroupNameQuanPin = _cursor.getString(_cursorIndexOfGroupNameQuanPin);
            }
            _item.setGroupNameQuanPin(_tmpGroupNameQuanPin);
            final Integer _tmpCreateId;
            if (_cursor.isNull(_cursorIndexOfCreateId)) {
              _tmpCreateId = null;
            } else {
              _tmpCreateId = _cursor.getInt(_cursorIndexOfCreateId);
            }
            _item.setCreateId(_tmpCreateId);
            final Long _tmpCreateTime;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            }
            _item.setCreateTime(_tmpCreateTime);
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            _item.setAvatar(_tmpAvatar);
            final Integer _tmpGroupType;
            if (_cursor.isNull(_cursorIndexOfGroupType)) {
              _tmpGroupType = null;
            } else {
              _tmpGroupType = _cursor.getInt(_cursorIndexOfGroupType);
            }
            _item.setGroupType(_tmpGroupType);
            final Boolean _tmpBanSpeak;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfBanSpeak)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfBanSpeak);
            }
            _tmpBanSpeak = RoomConverters.BoolConverter.intToBool(_tmp_3);
            _item.setBanSpeak(_tmpBanSpeak);
            final String _tmpEnglihName;
            if (_cursor.isNull(_cursorIndexOfEnglihName)) {
              _tmpEnglihName = null;
            } else {
              _tmpEnglihName = _cursor.getString(_cursorIndexOfEnglihName);
            }
            _item.setEnglihName(_tmpEnglihName);
            final String _tmpRecommend;
            if (_cursor.isNull(_cursorIndexOfRecommend)) {
              _tmpRecommend = null;
            } else {
              _tmpRecommend = _cursor.getString(_cursorIndexOfRecommend);
            }
            _item.setRecommend(_tmpRecommend);
            final String _tmpBaseStationId;
            if (_cursor.isNull(_cursorIndexOfBaseStationId)) {
              _tmpBaseStationId = null;
            } else {
              _tmpBaseStationId = _cursor.getString(_cursorIndexOfBaseStationId);
            }
            _item.setBaseStationId(_tmpBaseStationId);
            final Boolean _tmpEnable1;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfEnable1)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfEnable1);
            }
            _tmpEnable1 = RoomConverters.BoolConverter.intToBool(_tmp_4);
            _item.setEnable(_tmpEnable1);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, _statement, true, _cancellationSignal);
  }

  // Loads one group only if the user's MyGroup row for it is active. Unlike queryGroupDetail, a
  // disabled MyGroup row here yields null.
  @Override
  public ListenableFuture<Group> queryMyGroupBase(final int groupId) {
    // enable=1 sits in the WHERE clause, so a MyGroup row for this id with enable 0 removes the
    // row entirely. The Groups columns come first (b.*), followed by the MyGroup columns, so names
    // such as groupId and enable appear twice in the result.
    final String _sql = "select b.*,a.isBother,a.isTop,a.enable,a.groupId from mygroup as a left join groups as b on a.groupId = b.groupId  where  a.groupId =?  and  a.enable =1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return GuavaRoom.createListenableFuture(__db, false, new Callable<Group>() {
      @Override
      public Group call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
          final int _cursorIndexOfGroupNamePyInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "py_initial");
          final int _cursorIndexOfGroupNameQuanPin = CursorUtil.getColumnIndexOrThrow(_cursor, "py_quanpin");
          final int _cursorIndexOfCreateId = CursorUtil.getColumnIndexOrThrow(_cursor, "createUserId");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "group_type");
          final int _cursorIndexOfBanSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "no_speak");
          final int _cursorIndexOfEnglihName = CursorUtil.getColumnIndexOrThrow(_cursor, "english_name");
          final int _cursorIndexOfRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "recommend");
          final int _cursorIndexOfBaseStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "base_station_id");
          final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          final int _cursorIndexOfIsBother = CursorUtil.getColumnIndexOrThrow(_cursor, "isBother");
          final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "isTop");
          final int _cursorIndexOfEnable1 = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          final int _cursorIndexOfGroupId1 = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          // A single Group is filled from the first row. The indices for the second enable and
          // groupId lookups match the first ones because the names are identical.
          final Group _result;
          if (_cursor.moveToFirst()) {
            _result = new Group();
            final Integer _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
            }
            _result.setGroupId(_tmpGroupId);
            final String _tmpGroupName;
            if (_cursor.isNull(_cursorIndexOfGroupName)) {
              _tmpGroupName = null;
            } else {
              _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
            }
            _result.setGroupName(_tmpGroupName);
            final String _tmpGroupNamePyInitial;
            if (_cursor.isNull(_cursorIndexOfGroupNamePyInitial)) {
              _tmpGroupNamePyInitial = null;
            } else {
              _tmpGroupNamePyInitial = _cursor.getString(_cursorIndexOfGroupNamePyInitial);
            }
            _result.setGroupNamePyInitial(_tmpGroupNamePyInitial);
            final String _tmpGroupNameQuanPin;
            if (_cursor.isNull(_cursorIndexOfGroupNameQuanPin)) {
              _tmpGroupNameQuanPin = null;
            } else {
              _tmpGroupNameQuanPin = _cursor.getString(_cursorIndexOfGroupNameQuanPin);
            }
            _result.setGroupNameQuanPin(_tmpGroupNameQuanPin);
            final Integer _tmpCreateId;
            if (_cursor.isNull(_cursorIndexOfCreateId)) {
              _tmpCreateId = null;
            } else {
              _tmpCreateId = _cursor.getInt(_cursorIndexOfCreateId);
            }
            _result.setCreateId(_tmpCreateId);
            final Long _tmpCreateTime;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            }
            _result.setCreateTime(_tmpCreateTime);
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            _result.setAvatar(_tmpAvatar);
            final Integer _tmpGroupType;
            if (_cursor.isNull(_cursorIndexOfGroupType)) {
              _tmpGroupType = null;
            } else {
              _tmpGroupType = _cursor.getInt(_cursorIndexOfGroupType);
            }
            _result.setGroupType(_tmpGroupType);
            final Boolean _tmpBanSpeak;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfBanSpeak)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfBanSpeak);
            }
            _tmpBanSpeak = RoomConverters.BoolConverter.intToBool(_tmp);
            _result.setBanSpeak(_tmpBanSpeak);
            final String _tmpEnglihName;
            if (_cursor.isNull(_cursorIndexOfEnglihName)) {
              _tmpEnglihName = null;
            } else {
              _tmpEnglihName = _cursor.getString(_cursorIndexOfEnglihName);
            }
            _result.setEnglihName(_tmpEnglihName);
            final String _tmpRecommend;
            if (_cursor.isNull(_cursorIndexOfRecommend)) {
              _tmpRecommend = null;
            } else {
              _tmpRecommend = _cursor.getString(_cursorIndexOfRecommend);
            }
            _result.setRecommend(_tmpRecommend);
            final String _tmpBaseStationId;
            if (_cursor.isNull(_cursorIndexOfBaseStationId)) {
              _tmpBaseStationId = null;
            } else {
              _tmpBaseStationId = _cursor.getString(_cursorIndexOfBaseStationId);
            }
            _result.setBaseStationId(_tmpBaseStationId);
            final Boolean _tmpEnable;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEnable)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfEnable);
            }
            _tmpEnable = RoomConverters.BoolConverter.intToBool(_tmp_1);
            _result.setEnable(_tmpEnable);
            final Boolean _tmpIsBother;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsBother)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsBother);
            }
            _tmpIsBother = RoomConverters.BoolConverter.intToBool(_tmp_2);
            _result.setBother(_tmpIsBother);
            final Boolean _tmpIsTop;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsTop)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsTop);
            }
            _tmpIsTop = RoomConverters.BoolConverter.intToBool(_tmp_3);
            _result.setTop(_tmpIsTop);
            final Boolean _tmpEnable1;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfEnable1)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfEnable1);
            }
            _tmpEnable1 = RoomConverters.BoolConverter.intToBool(_tmp_4);
            _result.setEnable(_tmpEnable1);
            final Integer _tmpGroupId1;
            if (_cursor.isNull(_cursorIndexOfGroupId1)) {
              _tmpGroupId1 = null;
            } else {
              _tmpGroupId1 = _cursor.getInt(_cursorIndexOfGroupId1);
            }
            // This final setGroupId repeats the value from the earlier lookup of the same name, so
            // the Group ends with the same id either way.
            _result.setGroupId(_tmpGroupId1);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, _statement, true, _cancellationSignal);
  }

  // Lists active members of one group as User objects. Profile columns come from `user`; the
  // group-specific columns (ban flag, the two remarks, member type, enable) come from the member
  // row. A group with no active members gives an empty list.
  @Override
  public ListenableFuture<List<User>> queryGroupUsers(final int groupId) {
    // Member rows are the driving table, so a member whose userId has no row in `user` still
    // appears, with every profile field null but the member fields filled.
    final String _sql = "select b.*,a.g_user_no_speak,a.ownRemark,a.otherRemark,a.groupUserType,a.enable from groupusers as a  left join user as b  on a.userId = b.userId   where  a.groupId =? and a.enable=1  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return GuavaRoom.createListenableFuture(__db, false, new Callable<List<User>>() {
      @Override
      public List<User> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // The result holds the user's own columns and the member columns side by side. The
          // indices are resolved once here and reused for every row in the loop.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
          final int _cursorIndexOfNickNamePyInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname_py_initial");
          final int _cursorIndexOfNickNameQuanPin = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname_py_quanpin");
          final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfMobilePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "mobilephone");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfSigNature = CursorUtil.getColumnIndexOrThrow(_cursor, "sigNature");
          final int _cursorIndexOfDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "deptId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfPublicType = CursorUtil.getColumnIndexOrThrow(_cursor, "publicType");
          final int _cursorIndexOfWalletAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "walletAddress");
          final int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "publicKey");
          final int _cursorIndexOfWeixinQrUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "wechatQrUrl");
          final int _cursorIndexOfZhifubaoQrUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "zhifubaoQrUrl");
          final int _cursorIndexOfRsaPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "RSAPublicKey");
          final int _cursorIndexOfAllowStrangerChat = CursorUtil.getColumnIndexOrThrow(_cursor, "stranger_chat");
          final int _cursorIndexOfPlanet = CursorUtil.getColumnIndexOrThrow(_cursor, "planet");
          // The result contains two columns named enable, from `user` and from the member row.
          // This lookup and the one below use the same name, so they give one index.
          final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          final int _cursorIndexOfBanSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "g_user_no_speak");
          final int _cursorIndexOfOwnGroupRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "ownRemark");
          final int _cursorIndexOfOtherGroupRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "otherRemark");
          final int _cursorIndexOfGroupUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "groupUserType");
          final int _cursorIndexOfEnable1 = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          // One User is built per member row; duplicate member rows would give duplicate Users.
          final List<User> _result = new ArrayList<User>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final User _item;
            _item = new User();
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpNickName;
            if (_cursor.isNull(_cursorIndexOfNickName)) {
              _tmpNickName = null;
            } else {
              _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
            }
            _item.setNickName(_tmpNickName);
            final String _tmpNickNamePyInitial;
            if (_cursor.isNull(_cursorIndexOfNickNamePyInitial)) {
              _tmpNickNamePyInitial = null;
            } else {
              _tmpNickNamePyInitial = _cursor.getString(_cursorIndexOfNickNamePyInitial);
            }
            _item.setNickNamePyInitial(_tmpNickNamePyInitial);
            final String _tmpNickNameQuanPin;
            if (_cursor.isNull(_cursorIndexOfNickNameQuanPin)) {
              _tmpNickNameQuanPin = null;
            } else {
              _tmpNickNameQuanPin = _cursor.getString(_cursorIndexOfNickNameQuanPin);
            }
            _item.setNickNameQuanPin(_tmpNickNameQuanPin);
            final String _tmpSex;
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _tmpSex = null;
            } else {
              _tmpSex = _cursor.getString(_cursorIndexOfSex);
            }
            _item.setSex(_tmpSex);
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            _item.setPhone(_tmpPhone);
            final String _tmpMobilePhone;
            if (_cursor.isNull(_cursorIndexOfMobilePhone)) {
              _tmpMobilePhone = null;
            } else {
              _tmpMobilePhone = _cursor.getString(_cursorIndexOfMobilePhone);
            }
            _item.setMobilePhone(_tmpMobilePhone);
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            _item.setAvatar(_tmpAvatar);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            _item.setEmail(_tmpEmail);
            final String _tmpSigNature;
            if (_cursor.isNull(_cursorIndexOfSigNature)) {
              _tmpSigNature = null;
            } else {
              _tmpSigNature = _cursor.getString(_cursorIndexOfSigNature);
            }
            _item.setSigNature(_tmpSigNature);
            final Integer _tmpDeptId;
            if (_cursor.isNull(_cursorIndexOfDeptId)) {
              _tmpDeptId = null;
            } else {
              _tmpDeptId = _cursor.getInt(_cursorIndexOfDeptId);
            }
            _item.setDeptId(_tmpDeptId);
            final Integer _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getInt(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            final Integer _tmpPublicType;
            if (_cursor.isNull(_cursorIndexOfPublicType)) {
              _tmpPublicType = null;
            } else {
              _tmpPublicType = _cursor.getInt(_cursorIndexOfPublicType);
            }
            _item.setPublicType(_tmpPublicType);
            final String _tmpWalletAddress;
            if (_cursor.isNull(_cursorIndexOfWalletAddress)) {
              _tmpWalletAddress = null;
            } else {
              _tmpWalletAddress = _cursor.getString(_cursorIndexOfWalletAddress);
            }
            _item.setWalletAddress(_tmpWalletAddress);
            final String _tmpPublicKey;
            if (_cursor.isNull(_cursorIndexOfPublicKey)) {
              _tmpPublicKey = null;
            } else {
              _tmpPublicKey = _cursor.getString(_cursorIndexOfPublicKey);
            }
            _item.setPublicKey(_tmpPublicKey);
            final String _tmpWeixinQrUrl;
            if (_cursor.isNull(_cursorIndexOfWeixinQrUrl)) {
              _tmpWeixinQrUrl = null;
            } else {
              _tmpWeixinQrUrl = _cursor.getString(_cursorIndexOfWeixinQrUrl);
            }
            _item.setWeixinQrUrl(_tmpWeixinQrUrl);
            final String _tmpZhifubaoQrUrl;
            if (_cursor.isNull(_cursorIndexOfZhifubaoQrUrl)) {
              _tmpZhifubaoQrUrl = null;
            } else {
              _tmpZhifubaoQrUrl = _cursor.getString(_cursorIndexOfZhifubaoQrUrl);
            }
            _item.setZhifubaoQrUrl(_tmpZhifubaoQrUrl);
            final String _tmpRsaPublicKey;
            if (_cursor.isNull(_cursorIndexOfRsaPublicKey)) {
              _tmpRsaPublicKey = null;
            } else {
              _tmpRsaPublicKey = _cursor.getString(_cursorIndexOfRsaPublicKey);
            }
            _item.setRsaPublicKey(_tmpRsaPublicKey);
            final Boolean _tmpAllowStrangerChat;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfAllowStrangerChat)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfAllowStrangerChat);
            }
            // stranger_chat holds a Boolean stored as an Integer; a NULL column reaches intToBool
            // as null, just as for the group flags.
            _tmpAllowStrangerChat = RoomConverters.BoolConverter.intToBool(_tmp);
            _item.setAllowStrangerChat(_tmpAllowStrangerChat);
            final String _tmpPlanet;
            if (_cursor.isNull(_cursorIndexOfPlanet)) {
              _tmpPlanet = null;
            } else {
              _tmpPlanet = _cursor.getString(_cursorIndexOfPlanet);
            }
            _item.setPlanet(_tmpPlanet);
            final Boolean _tmpEnable;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEnable)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfEnable);
            }
            _tmpEnable = RoomConverters.BoolConverter.intToBool(_tmp_1);
            _item.setEnable(_tmpEnable);
            final Boolean _tmpBanSpeak;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfBanSpeak)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfBanSpeak);
            }
            _tmpBanSpeak = RoomConverters.BoolConverter.intToBool(_tmp_2);
            _item.setBanSpeak(_tmpBanSpeak);
            final String _tmpOwnGroupRemark;
            if (_cursor.isNull(_cursorIndexOfOwnGroupRemark)) {
              _tmpOwnGroupRemark = null;
            } else {
              _tmpOwnGroupRemark = _cursor.getString(_cursorIndexOfOwnGroupRemark);
            }
            _item.setOwnGroupRemark(_tmpOwnGroupRemark);
            final String _tmpOtherGroupRemark;
            if (_cursor.isNull(_cursorIndexOfOtherGroupRemark)) {
              _tmpOtherGroupRemark = null;
            } else {
              _tmpOtherGroupRemark = _cursor.getString(_cursorIndexOfOtherGroupRemark);
            }
            _item.setOtherGroupRemark(_tmpOtherGroupRemark);
            final Integer _tmpGroupUserType;
            if (_cursor.isNull(_cursorIndexOfGroupUserType)) {
              _tmpGroupUserType = null;
            } else {
              _tmpGroupUserType = _cursor.getInt(_cursorIndexOfGroupUserType);
            }
            _item.setGroupUserType(_tmpGroupUserType);
            final Boolean _tmpEnable1;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfEnable1)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfEnable1);
            }
            _tmpEnable1 = RoomConverters.BoolConverter.intToBool(_tmp_3);
            // setEnable is called a second time with the value from the same index as before, so
            // the User keeps the enable value it already has.
            _item.setEnable(_tmpEnable1);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, _statement, true, _cancellationSignal);
  }

  // Loads one active member of one group. It resolves to null if the member row is absent or
  // disabled.
  @Override
  public ListenableFuture<User> queryGroupUser(final int groupId, final int userId) {
    // groupId fills the first placeholder and userId the second, following their order in the
    // WHERE clause; swapping the bindings would search for the wrong pair.
    final String _sql = "select  b.*,a.g_user_no_speak,a.ownRemark,a.otherRemark,a.groupUserType,a.enable from groupusers as a left join user as b  on a.userId = b.userId   where  a.groupId =? and a.enable=1 and a.userId=?  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return GuavaRoom.createListenableFuture(__db, false, new Callable<User>() {
      @Override
      public User call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
          final int _cursorIndexOfNickNamePyInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname_py_initial");
          final int _cursorIndexOfNickNameQuanPin = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname_py_quanpin");
          final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfMobilePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "mobilephone");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfSigNature = CursorUtil.getColumnIndexOrThrow(_cursor, "sigNature");
          final int _cursorIndexOfDeptId = CursorUtil.getColumnIndexOrThrow(_cursor, "deptId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfPublicType = CursorUtil.getColumnIndexOrThrow(_cursor, "publicType");
          final int _cursorIndexOfWalletAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "walletAddress");
          final int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "publicKey");
          final int _cursorIndexOfWeixinQrUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "wechatQrUrl");
          final int _cursorIndexOfZhifubaoQrUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "zhifubaoQrUrl");
          final int _cursorIndexOfRsaPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "RSAPublicKey");
          final int _cursorIndexOfAllowStrangerChat = CursorUtil.getColumnIndexOrThrow(_cursor, "stranger_chat");
          final int _cursorIndexOfPlanet = CursorUtil.getColumnIndexOrThrow(_cursor, "planet");
          final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          final int _cursorIndexOfBanSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "g_user_no_speak");
          final int _cursorIndexOfOwnGroupRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "ownRemark");
          final int _cursorIndexOfOtherGroupRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "otherRemark");
          final int _cursorIndexOfGroupUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "groupUserType");
          final int _cursorIndexOfEnable1 = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          final User _result;
          // Only the first row is mapped; any further rows for the same pair would be ignored.
          if (_cursor.moveToFirst()) {
            _result = new User();
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result.setName(_tmpName);
            final String _tmpNickName;
            if (_cursor.isNull(_cursorIndexOfNickName)) {
              _tmpNickName = null;
            } else {
              _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
            }
            _result.setNickName(_tmpNickName);
            final String _tmpNickNamePyInitial;
            if (_cursor.isNull(_cursorIndexOfNickNamePyInitial)) {
              _tmpNickNamePyInitial = null;
            } else {
              _tmpNickNamePyInitial = _cursor.getString(_cursorIndexOfNickNamePyInitial);
            }
            _result.setNickNamePyInitial(_tmpNickNamePyInitial);
            final String _tmpNickNameQuanPin;
            if (_cursor.isNull(_cursorIndexOfNickNameQuanPin)) {
              _tmpNickNameQuanPin = null;
            } else {
              _tmpNickNameQuanPin = _cursor.getString(_cursorIndexOfNickNameQuanPin);
            }
            _result.setNickNameQuanPin(_tmpNickNameQuanPin);
            final String _tmpSex;
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _tmpSex = null;
            } else {
              _tmpSex = _cursor.getString(_cursorIndexOfSex);
            }
            _result.setSex(_tmpSex);
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            _result.setPhone(_tmpPhone);
            final String _tmpMobilePhone;
            if (_cursor.isNull(_cursorIndexOfMobilePhone)) {
              _tmpMobilePhone = null;
            } else {
              _tmpMobilePhone = _cursor.getString(_cursorIndexOfMobilePhone);
            }
            _result.setMobilePhone(_tmpMobilePhone);
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            _result.setAvatar(_tmpAvatar);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            _result.setEmail(_tmpEmail);
            final String _tmpSigNature;
            if (_cursor.isNull(_cursorIndexOfSigNature)) {
              _tmpSigNature = null;
            } else {
              _tmpSigNature = _cursor.getString(_cursorIndexOfSigNature);
            }
            _result.setSigNature(_tmpSigNature);
            final Integer _tmpDeptId;
            if (_cursor.isNull(_cursorIndexOfDeptId)) {
              _tmpDeptId = null;
            } else {
              _tmpDeptId = _cursor.getInt(_cursorIndexOfDeptId);
            }
            _result.setDeptId(_tmpDeptId);
            final Integer _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getInt(_cursorIndexOfType);
            }
            _result.setType(_tmpType);
            final Integer _tmpPublicType;
            if (_cursor.isNull(_cursorIndexOfPublicType)) {
              _tmpPublicType = null;
            } else {
              _tmpPublicType = _cursor.getInt(_cursorIndexOfPublicType);
            }
            _result.setPublicType(_tmpPublicType);
            final String _tmpWalletAddress;
            if (_cursor.isNull(_cursorIndexOfWalletAddress)) {
              _tmpWalletAddress = null;
            } else {
              _tmpWalletAddress = _cursor.getString(_cursorIndexOfWalletAddress);
            }
            _result.setWalletAddress(_tmpWalletAddress);
            final String _tmpPublicKey;
            if (_cursor.isNull(_cursorIndexOfPublicKey)) {
              _tmpPublicKey = null;
            } else {
              _tmpPublicKey = _cursor.getString(_cursorIndexOfPublicKey);
            }
            _result.setPublicKey(_tmpPublicKey);
            final String _tmpWeixinQrUrl;
            if (_cursor.isNull(_cursorIndexOfWeixinQrUrl)) {
              _tmpWeixinQrUrl = null;
            } else {
              _tmpWeixinQrUrl = _cursor.getString(_cursorIndexOfWeixinQrUrl);
            }
            _result.setWeixinQrUrl(_tmpWeixinQrUrl);
            final String _tmpZhifubaoQrUrl;
            if (_cursor.isNull(_cursorIndexOfZhifubaoQrUrl)) {
              _tmpZhifubaoQrUrl = null;
            } else {
              _tmpZhifubaoQrUrl = _cursor.getString(_cursorIndexOfZhifubaoQrUrl);
            }
            _result.setZhifubaoQrUrl(_tmpZhifubaoQrUrl);
            final String _tmpRsaPublicKey;
            if (_cursor.isNull(_cursorIndexOfRsaPublicKey)) {
              _tmpRsaPublicKey = null;
            } else {
              _tmpRsaPublicKey = _cursor.getString(_cursorIndexOfRsaPublicKey);
            }
            _result.setRsaPublicKey(_tmpRsaPublicKey);
            final Boolean _tmpAllowStrangerChat;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfAllowStrangerChat)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfAllowStrangerChat);
            }
            _tmpAllowStrangerChat = RoomConverters.BoolConverter.intToBool(_tmp);
            _result.setAllowStrangerChat(_tmpAllowStrangerChat);
            final String _tmpPlanet;
            if (_cursor.isNull(_cursorIndexOfPlanet)) {
              _tmpPlanet = null;
            } else {
              _tmpPlanet = _cursor.getString(_cursorIndexOfPlanet);
            }
            _result.setPlanet(_tmpPlanet);
            final Boolean _tmpEnable;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEnable)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfEnable);
            }
            _tmpEnable = RoomConverters.BoolConverter.intToBool(_tmp_1);
            _result.setEnable(_tmpEnable);
            final Boolean _tmpBanSpeak;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfBanSpeak)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfBanSpeak);
            }
            _tmpBanSpeak = RoomConverters.BoolConverter.intToBool(_tmp_2);
            _result.setBanSpeak(_tmpBanSpeak);
            final String _tmpOwnGroupRemark;
            if (_cursor.isNull(_cursorIndexOfOwnGroupRemark)) {
              _tmpOwnGroupRemark = null;
            } else {
              _tmpOwnGroupRemark = _cursor.getString(_cursorIndexOfOwnGroupRemark);
            }
            _result.setOwnGroupRemark(_tmpOwnGroupRemark);
            final String _tmpOtherGroupRemark;
            if (_cursor.isNull(_cursorIndexOfOtherGroupRemark)) {
              _tmpOtherGroupRemark = null;
            } else {
              _tmpOtherGroupRemark = _cursor.getString(_cursorIndexOfOtherGroupRemark);
            }
            _result.setOtherGroupRemark(_tmpOtherGroupRemark);
            final Integer _tmpGroupUserType;
            if (_cursor.isNull(_cursorIndexOfGroupUserType)) {
              _tmpGroupUserType = null;
            } else {
              _tmpGroupUserType = _cursor.getInt(_cursorIndexOfGroupUserType);
            }
            _result.setGroupUserType(_tmpGroupUserType);
            final Boolean _tmpEnable1;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfEnable1)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfEnable1);
            }
            _tmpEnable1 = RoomConverters.BoolConverter.intToBool(_tmp_3);
            _result.setEnable(_tmpEnable1);
          } else {
            // No matching active member row gives null rather than an empty User, so callers must
            // check before use.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, _statement, true, _cancellationSignal);
  }

  // Tells Room that this DAO needs no converter instances supplied. Every Boolean conversion here
  // calls RoomConverters.BoolConverter directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
