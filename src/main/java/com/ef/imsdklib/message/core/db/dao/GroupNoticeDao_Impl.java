/*
 * Implements GroupNoticeDao on a Room database for the GroupNotice table, whose rows hold a group
 * id, a user id, a time, a state, a leave message and two flags, isRead and enable, stored as
 * integers. Writes take three paths: an insertion adapter that replaces conflicting rows, an
 * update adapter that finds rows by groupId and userId, and two shared statements that change
 * flags in bulk or for one row. Every method except insertOrReplace returns a Guava
 * ListenableFuture that runs its work on a database executor, while insertOrReplace blocks the
 * caller. Reads turn each cursor row into a GroupNotice model and convert the integer flags back
 * to Booleans through RoomConverters.BoolConverter.
 */
package com.ef.imsdklib.message.core.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.guava.GuavaRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ef.imsdklib.message.core.db.RoomConverters;
import com.ef.imsdklib.message.core.db.entity.GroupNoticeTable;
import com.ef.imsdklib.message.model.GroupNotice;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class GroupNoticeDao_Impl implements GroupNoticeDao {
  /**
   * Database that every adapter, statement and future in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Adapter built once and reused by insertOrReplace for every row it writes.
   */
  private final EntityInsertionAdapter<GroupNoticeTable> __insertionAdapterOfGroupNoticeTable;

  /**
   * Adapter that update uses to write each entity back onto the row with the same groupId and
   * userId.
   */
  private final EntityDeletionOrUpdateAdapter<GroupNoticeTable> __updateAdapterOfGroupNoticeTable;

  /**
   * Compiled once and shared, so updateAllToRead must acquire it and then release it in a finally
   * block.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateAllToRead;

  /**
   * Shared per-row statement that delete binds with userId, then groupId.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Only builds the adapters and statements; the SQL for each is built when the statement is first
   * used, not here.
   */
  public GroupNoticeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGroupNoticeTable = new EntityInsertionAdapter<GroupNoticeTable>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a new row that clashes with an existing row on a unique key replaces it
        // instead of failing.
        return "INSERT OR REPLACE INTO `GroupNotice` (`groupId`,`userId`,`time`,`state`,`leave_message`,`isRead`,`enable`) VALUES (?,?,?,?,?,?,?)";
      }

      // Placeholders are numbered from 1 in the column order of the INSERT, and each null field
      // binds SQL NULL instead of a number.
      @Override
      public void bind(SupportSQLiteStatement stmt, GroupNoticeTable value) {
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
        if (value.getTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getTime());
        }
        if (value.getState() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getState());
        }
        if (value.getLeaveMessage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLeaveMessage());
        }
        final Integer _tmp;
        // The Boolean flag is first turned into an Integer by the converter; if the result is
        // null, the column is stored as NULL.
        _tmp = RoomConverters.BoolConverter.boolToInt(value.isRead());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        final Integer _tmp_1;
        _tmp_1 = RoomConverters.BoolConverter.boolToInt(value.isEnable());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
      }
    };
    // The SET clause rewrites all seven columns, and the WHERE clause locates the row by its old
    // groupId and userId.
    this.__updateAdapterOfGroupNoticeTable = new EntityDeletionOrUpdateAdapter<GroupNoticeTable>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement; a row with no matching groupId
        // and userId is left untouched, and nothing is inserted.
        return "UPDATE OR ABORT `GroupNotice` SET `groupId` = ?,`userId` = ?,`time` = ?,`state` = ?,`leave_message` = ?,`isRead` = ?,`enable` = ? WHERE `groupId` = ? AND `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupNoticeTable value) {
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
        if (value.getTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getTime());
        }
        if (value.getState() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getState());
        }
        if (value.getLeaveMessage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLeaveMessage());
        }
        final Integer _tmp;
        _tmp = RoomConverters.BoolConverter.boolToInt(value.isRead());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        final Integer _tmp_1;
        _tmp_1 = RoomConverters.BoolConverter.boolToInt(value.isEnable());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        // Placeholders 8 and 9 fill the WHERE clause with the same groupId and userId bound to 1
        // and 2, so an update cannot move a row to a new key.
        if (value.getGroupId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getGroupId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getUserId());
        }
      }
    };
    // Marks every unread row as read, whatever its enable value.
    this.__preparedStmtOfUpdateAllToRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update GroupNotice set isRead = 1 where isRead=0";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Called by delete, but it only sets enable to 0, so the row stays and later reads still
        // return it with enable false.
        final String _query = "update groupnotice set enable =0 where userId=? and groupId=?";
        return _query;
      }
    };
  }

  /**
   * Runs on the calling thread.
   */
  @Override
  public void insertOrReplace(final GroupNoticeTable... groupNoticeTables) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole batch shares one transaction: if any row throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back every row in the call.
      __insertionAdapterOfGroupNoticeTable.insert(groupNoticeTables);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The true flag given to createListenableFuture runs the callable on the database's transaction
   * executor.
   */
  @Override
  public ListenableFuture<Void> update(final GroupNoticeTable... groupNotice) {
    return GuavaRoom.createListenableFuture(__db, true, new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Updates each entity in turn inside one transaction, so a failure on any entity rolls
          // back the earlier ones.
          __updateAdapterOfGroupNoticeTable.handleMultiple(groupNotice);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * The future resolves to null once the bulk update commits.
   */
  @Override
  public ListenableFuture<Void> updateAllToRead() {
    return GuavaRoom.createListenableFuture(__db, true, new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllToRead.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateAllToRead.release(_stmt);
        }
      }
    });
  }

  /**
   * Parameters are bound in the order the SQL expects: userId to the first placeholder, groupId to
   * the second.
   */
  @Override
  public ListenableFuture<Void> delete(final int userId, final int groupId) {
    return GuavaRoom.createListenableFuture(__db, true, new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        _stmt.bindLong(1, userId);
        _stmt.bindLong(2, groupId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // Releasing in finally returns the shared statement for reuse even when
          // executeUpdateDelete throws.
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    });
  }

  /**
   * The future resolves to one GroupNotice, or to null when no row has this userId and groupId.
   */
  @Override
  public ListenableFuture<GroupNotice> queryByGroupIdAndUserId(final int userId, final int groupId) {
    final String _sql = "select * from groupnotice where groupnotice.userId=? and groupnotice.groupId=?";
    // The pooled query is bound on the calling thread; the true flag after it in
    // createListenableFuture releases it when the future completes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, userId);
    _statement.bindLong(2, groupId);
    // Cancelling the returned future cancels the running query through this signal.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return GuavaRoom.createListenableFuture(__db, false, new Callable<GroupNotice>() {
      @Override
      public GroupNotice call() throws Exception {
        // With select * every column is returned, so getColumnIndexOrThrow finds them all; a
        // renamed column would make it throw.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfLeaveMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "leave_message");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          final GroupNotice _result;
          // Only the first row is read, and any further rows are ignored.
          if(_cursor.moveToFirst()) {
            _result = new GroupNotice();
            final Integer _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
            }
            _result.setGroupId(_tmpGroupId);
            final Integer _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            }
            _result.setUserId(_tmpUserId);
            final Long _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            }
            _result.setTime(_tmpTime);
            final Integer _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getInt(_cursorIndexOfState);
            }
            _result.setState(_tmpState);
            final String _tmpLeaveMessage;
            if (_cursor.isNull(_cursorIndexOfLeaveMessage)) {
              _tmpLeaveMessage = null;
            } else {
              _tmpLeaveMessage = _cursor.getString(_cursorIndexOfLeaveMessage);
            }
            _result.setLeaveMessage(_tmpLeaveMessage);
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsRead)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsRead);
            }
            final Boolean _tmp_1;
            // A NULL isRead column reaches the converter as a null Integer; the Boolean it returns
            // goes to setRead unchanged.
            _tmp_1 = RoomConverters.BoolConverter.intToBool(_tmp);
            _result.setRead(_tmp_1);
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfEnable)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfEnable);
            }
            final Boolean _tmp_3;
            _tmp_3 = RoomConverters.BoolConverter.intToBool(_tmp_2);
            _result.setEnable(_tmp_3);
          } else {
            // An empty cursor leaves the result null, which becomes the value of the future.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, _statement, true, _cancellationSignal);
  }

  /**
   * Pages through notices: for example, pageSize 20 and loadedCount 40 bind LIMIT 20 OFFSET 40 and
   * return rows 41 to 60 of the sorted result.
   */
  @Override
  public ListenableFuture<List<GroupNotice>> queryAllGroupNotice(final int pageSize,
      final int loadedCount) {
    // Rows are sorted by state from low to high, and rows with the same state are sorted newest
    // time first.
    final String _sql = "select * from groupnotice  order by groupnotice.state asc, groupnotice.time desc limit ? offset ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, pageSize);
    _statement.bindLong(2, loadedCount);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return GuavaRoom.createListenableFuture(__db, false, new Callable<List<GroupNotice>>() {
      @Override
      public List<GroupNotice> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfLeaveMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "leave_message");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          // getCount sizes the list up front; an empty page returns an empty list, not null.
          final List<GroupNotice> _result = new ArrayList<GroupNotice>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits each row once.
          while(_cursor.moveToNext()) {
            final GroupNotice _item;
            _item = new GroupNotice();
            final Integer _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
            }
            _item.setGroupId(_tmpGroupId);
            final Integer _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            }
            _item.setUserId(_tmpUserId);
            final Long _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            }
            _item.setTime(_tmpTime);
            final Integer _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getInt(_cursorIndexOfState);
            }
            _item.setState(_tmpState);
            final String _tmpLeaveMessage;
            if (_cursor.isNull(_cursorIndexOfLeaveMessage)) {
              _tmpLeaveMessage = null;
            } else {
              _tmpLeaveMessage = _cursor.getString(_cursorIndexOfLeaveMessage);
            }
            _item.setLeaveMessage(_tmpLeaveMessage);
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsRead)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsRead);
            }
            final Boolean _tmp_1;
            _tmp_1 = RoomConverters.BoolConverter.intToBool(_tmp);
            _item.setRead(_tmp_1);
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfEnable)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfEnable);
            }
            final Boolean _tmp_3;
            _tmp_3 = RoomConverters.BoolConverter.intToBool(_tmp_2);
            _item.setEnable(_tmp_3);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, _statement, true, _cancellationSignal);
  }

  @Override
  public ListenableFuture<Integer> queryGroupNoticeUnreadCount() {
    // count(*) always returns exactly one row, so the value is the number of rows that are both
    // unread and enabled; for example, two such rows plus one unread row with enable 0 give 2.
    final String _sql = "select count(*) from GroupNotice  where isRead =0 and enable=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return GuavaRoom.createListenableFuture(__db, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final Integer _result;
          // The isNull and moveToFirst checks make the result null instead of throwing if the
          // cursor has no value.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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

  /**
   * Returns an empty list because the converters are called as static methods of RoomConverters,
   * so none has to be supplied at runtime.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
