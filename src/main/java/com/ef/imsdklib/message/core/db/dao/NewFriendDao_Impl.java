package com.ef.imsdklib.message.core.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.guava.GuavaRoom;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ef.imsdklib.message.core.db.RoomConverters;
import com.ef.imsdklib.message.core.db.entity.NewFriendTable;
import com.ef.imsdklib.message.model.User;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements NewFriendDao over the NewFriend table (userId, time, state, leave_message, isRead,
 * enable), joined with User for the requester's profile.
 */
public final class NewFriendDao_Impl implements NewFriendDao {
  private static final String SELECT_REQUEST = "select a.userId, a.time, a.state, a.leave_message, a.isRead,"
      + " a.enable, b.name, b.nickName, b.avatar, b.sex, b.type from NewFriend as a"
      + " left join User as b on a.userId = b.userId where a.enable = 1";

  private final RoomDatabase __db;
  private final EntityInsertionAdapter<NewFriendTable> __insertionAdapterOfNewFriendTable;
  private final EntityDeletionOrUpdateAdapter<NewFriendTable> __updateAdapterOfNewFriendTable;

  public NewFriendDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNewFriendTable = new EntityInsertionAdapter<NewFriendTable>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `NewFriend` (`userId`,`time`,`state`,`leave_message`,`isRead`,`enable`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewFriendTable value) {
        bindRow(stmt, value);
      }
    };
    this.__updateAdapterOfNewFriendTable = new EntityDeletionOrUpdateAdapter<NewFriendTable>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `NewFriend` SET `userId` = ?,`time` = ?,`state` = ?,`leave_message` = ?,`isRead` = ?,`enable` = ? WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewFriendTable value) {
        bindRow(stmt, value);
        bindLong(stmt, 7, value.getUserId() == null ? null : value.getUserId().longValue());
      }
    };
  }

  private static void bindRow(SupportSQLiteStatement stmt, NewFriendTable value) {
    bindLong(stmt, 1, value.getUserId() == null ? null : value.getUserId().longValue());
    bindLong(stmt, 2, value.getTime());
    bindLong(stmt, 3, value.getState() == null ? null : value.getState().longValue());
    if (value.getLeaveMessage() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getLeaveMessage());
    }
    stmt.bindLong(5, RoomConverters.BoolConverter.boolToInt(value.getRead()));
    stmt.bindLong(6, RoomConverters.BoolConverter.boolToInt(value.getEnable()));
  }

  private static void bindLong(SupportSQLiteStatement stmt, int index, Long value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindLong(index, value);
    }
  }

  @Override
  public void insertOrReplace(final NewFriendTable... newFriendTables) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNewFriendTable.insert(newFriendTables);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ListenableFuture<Void> update(final NewFriendTable... newFriendTables) {
    return GuavaRoom.createListenableFuture(__db, true, () -> {
      __db.beginTransaction();
      try {
        __updateAdapterOfNewFriendTable.handleMultiple(newFriendTables);
        __db.setTransactionSuccessful();
        return null;
      } finally {
        __db.endTransaction();
      }
    });
  }

  @Override
  public ListenableFuture<Void> updateAllToRead() {
    return execute("update NewFriend set isRead = 1 where isRead = 0", null);
  }

  @Override
  public ListenableFuture<Void> delete(final int userId) {
    return execute("delete from NewFriend where userId = ?", userId);
  }

  private ListenableFuture<Void> execute(final String sql, final Integer arg) {
    return GuavaRoom.createListenableFuture(__db, true, () -> {
      final SupportSQLiteStatement _stmt = __db.compileStatement(sql);
      if (arg != null) {
        _stmt.bindLong(1, arg);
      }
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return null;
      } finally {
        __db.endTransaction();
        _stmt.close();
      }
    });
  }

  @Override
  public ListenableFuture<List<User>> queryAllNewFriendRequest(final int pageSize, final int loadedCount) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
        SELECT_REQUEST + " order by a.state asc, a.time desc limit ? offset ?", 2);
    _statement.bindLong(1, pageSize);
    _statement.bindLong(2, loadedCount);
    return GuavaRoom.createListenableFuture(__db, false, () -> {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final List<User> _result = new ArrayList<>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          _result.add(readUser(_cursor));
        }
        return _result;
      } finally {
        _cursor.close();
      }
    }, _statement, true, null);
  }

  @Override
  public ListenableFuture<Integer> queryNewFriendRequestUnreadCount() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
        "select count(*) from NewFriend where isRead = 0 and enable = 1", 0);
    return GuavaRoom.createListenableFuture(__db, false, () -> {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
      } finally {
        _cursor.close();
      }
    }, _statement, true, null);
  }

  @Override
  public ListenableFuture<User> queryByUserId(final int userId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(SELECT_REQUEST + " and a.userId = ?", 1);
    _statement.bindLong(1, userId);
    return GuavaRoom.createListenableFuture(__db, false, () -> {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        return _cursor.moveToFirst() ? readUser(_cursor) : null;
      } finally {
        _cursor.close();
      }
    }, _statement, true, null);
  }

  private static User readUser(Cursor cursor) {
    User user = new User();
    user.setId(cursor.getInt(0));
    user.setTime(cursor.isNull(1) ? null : cursor.getLong(1));
    user.setState(cursor.isNull(2) ? null : cursor.getInt(2));
    user.setLeaveMessage(cursor.getString(3));
    user.setRead(RoomConverters.BoolConverter.intToBool(cursor.isNull(4) ? null : cursor.getInt(4)));
    user.setEnable(RoomConverters.BoolConverter.intToBool(cursor.isNull(5) ? null : cursor.getInt(5)));
    user.setName(cursor.getString(6));
    user.setNickName(cursor.isNull(7) ? String.valueOf(user.getId()) : cursor.getString(7));
    user.setAvatar(cursor.getString(8));
    user.setSex(cursor.getString(9));
    user.setType(cursor.isNull(10) ? 0 : cursor.getInt(10));
    return user;
  }
}
