/*
 * Implements ConversationDao over one RoomDatabase. Writes go through an insertion adapter that
 * binds each ConversationTable's seven fields into an INSERT OR REPLACE, and through a shared
 * UPDATE statement that clears the enable flag; both run inside a database transaction on the
 * calling thread. Reads build a pooled RoomSQLiteQuery, bind its arguments, and hand a Callable to
 * GuavaRoom. GuavaRoom returns a ListenableFuture whose cursor rows are mapped column by column
 * into Conversation objects. Boolean and byte columns pass through RoomConverters or a narrowing
 * cast on the way in and out.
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
import com.ef.imsdklib.message.core.db.entity.ConversationTable;
import com.ef.imsdklib.message.model.Conversation;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ConversationDao_Impl implements ConversationDao {
  /**
   * Database that every statement and query runs against; it also owns the transaction calls used
   * by the write methods.
   */
  private final RoomDatabase __db;

  /**
   * Turns each ConversationTable into one execution of the INSERT OR REPLACE below.
   */
  private final EntityInsertionAdapter<ConversationTable> __insertionAdapterOfConversationTable;

  /**
   * Prepared UPDATE shared between calls to deleteConversation; it must be acquired before binding
   * and released afterwards so other callers can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteConversation;

  public ConversationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConversationTable = new EntityInsertionAdapter<ConversationTable>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the bind indexes 1 to 7 used in bind; the entity's badgernum
        // goes to unReadCount and baseStationId to base_station_id, so adding a column means
        // changing both in step.
        return "INSERT OR REPLACE INTO `Conversation` (`userId`,`unReadCount`,`messageId`,`msgID`,`enable`,`chatType`,`base_station_id`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConversationTable value) {
        // Each nullable field binds SQL NULL when absent instead of unboxing, which would throw on
        // a null Integer.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getUserId());
        }
        if (value.getBadgernum() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getBadgernum());
        }
        if (value.getMessageId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getMessageId());
        }
        if (value.getMsgID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMsgID());
        }
        // The Boolean is stored as an integer; a null enable binds 0, so such a row is written
        // disabled and neither query returns it.
        final Integer _tmp = RoomConverters.BoolConverter.boolToInt(value.getEnable());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        if (value.getChatType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getChatType());
        }
        if (value.getBaseStationId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBaseStationId());
        }
      }
    };
    this.__preparedStmtOfDeleteConversation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same soft-delete SQL as the interface annotation: placeholder 1 takes userId and
        // placeholder 2 takes chatType.
        final String _query = "update Conversation set enable=0 where userId=? and chatType=?";
        return _query;
      }
    };
  }

  @Override
  public void insertOrReplace(final ConversationTable... conversationTables) {
    // Throws if the caller is inside a suspending transaction, where this blocking call is not
    // allowed.
    __db.assertNotSuspendingTransaction();
    // All rows passed in one call are written in one transaction: if any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the whole batch back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfConversationTable.insert(conversationTables);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteConversation(final int userId, final int chatType) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound before the transaction opens; binding userId at 1 and chatType at 2
    // matches the placeholder order in the UPDATE.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteConversation.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, chatType);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release happens in finally, after endTransaction, so the shared statement is returned even
      // when the update throws.
      __preparedStmtOfDeleteConversation.release(_stmt);
    }
  }

  @Override
  public ListenableFuture<Conversation> queryConversation(final int userId, final int chatType) {
    final String _sql = "select * from Conversation where userId=? and chatType=? and enable=1";
    // Pooled query with room for two arguments; the true flag passed to GuavaRoom below makes it
    // release this query once the future finishes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, chatType);
    // Lets cancelling the returned future abort the running cursor query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The Callable runs later on the database's query executor, not on this thread, and false runs
    // it without a transaction.
    return GuavaRoom.createListenableFuture(__db, false, new Callable<Conversation>() {
      @Override
      public Conversation call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // Column positions are looked up by name once per cursor, and a missing column throws
          // instead of reading the wrong field.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfBadgernum = CursorUtil.getColumnIndexOrThrow(_cursor, "unReadCount");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfMsgID = CursorUtil.getColumnIndexOrThrow(_cursor, "msgID");
          final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          final int _cursorIndexOfChatType = CursorUtil.getColumnIndexOrThrow(_cursor, "chatType");
          final int _cursorIndexOfBaseStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "base_station_id");
          final Conversation _result;
          // Only the first matching row is mapped; with no match the future completes with null,
          // and any further rows for the same userId and chatType are ignored.
          if (_cursor.moveToFirst()) {
            _result = new Conversation();
            final Integer _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            }
            _result.setUserId(_tmpUserId);
            final Integer _tmpBadgernum;
            if (_cursor.isNull(_cursorIndexOfBadgernum)) {
              _tmpBadgernum = null;
            } else {
              _tmpBadgernum = _cursor.getInt(_cursorIndexOfBadgernum);
            }
            _result.setBadgernum(_tmpBadgernum);
            final Integer _tmpMessageId;
            if (_cursor.isNull(_cursorIndexOfMessageId)) {
              _tmpMessageId = null;
            } else {
              _tmpMessageId = _cursor.getInt(_cursorIndexOfMessageId);
            }
            _result.setMessageId(_tmpMessageId);
            final String _tmpMsgID;
            if (_cursor.isNull(_cursorIndexOfMsgID)) {
              _tmpMsgID = null;
            } else {
              _tmpMsgID = _cursor.getString(_cursorIndexOfMsgID);
            }
            _result.setMsgID(_tmpMsgID);
            final Boolean _tmpEnable;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfEnable)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfEnable);
            }
            // A NULL enable column becomes false through intToBool, as does any stored value other
            // than 1.
            _tmpEnable = RoomConverters.BoolConverter.intToBool(_tmp);
            _result.setEnable(_tmpEnable);
            final Byte _tmpChatType;
            if (_cursor.isNull(_cursorIndexOfChatType)) {
              _tmpChatType = null;
            } else {
              // chatType is read as a short and narrowed to a byte, so a stored 300 arrives as 44;
              // values in -128..127 are unchanged.
              _tmpChatType = (byte) _cursor.getShort(_cursorIndexOfChatType);
            }
            _result.setChatType(_tmpChatType);
            final String _tmpBaseStationId;
            if (_cursor.isNull(_cursorIndexOfBaseStationId)) {
              _tmpBaseStationId = null;
            } else {
              _tmpBaseStationId = _cursor.getString(_cursorIndexOfBaseStationId);
            }
            _result.setBaseStationId(_tmpBaseStationId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even when a column lookup throws.
          _cursor.close();
        }
      }
    }, _statement, true, _cancellationSignal);
  }

  @Override
  public ListenableFuture<List<Conversation>> queryAllConversation() {
    final String _sql = "select * from Conversation where  enable=1";
    // There are no arguments to bind, so the pooled query is acquired with zero slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return GuavaRoom.createListenableFuture(__db, false, new Callable<List<Conversation>>() {
      @Override
      public List<Conversation> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfBadgernum = CursorUtil.getColumnIndexOrThrow(_cursor, "unReadCount");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfMsgID = CursorUtil.getColumnIndexOrThrow(_cursor, "msgID");
          final int _cursorIndexOfEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "enable");
          final int _cursorIndexOfChatType = CursorUtil.getColumnIndexOrThrow(_cursor, "chatType");
          final int _cursorIndexOfBaseStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "base_station_id");
          // Capacity is preset to the row count; when no row matches, the result is an empty list,
          // never null.
          final List<Conversation> _result = new ArrayList<Conversation>(_cursor.getCount());
          // Each row gets its own Conversation, mapped with the same null checks and conversions
          // as queryConversation.
          while(_cursor.moveToNext()) {
            final Conversation _item;
            _item = new Conversation();
            final Integer _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            }
            _item.setUserId(_tmpUserId);
            final Integer _tmpBadgernum;
            if (_cursor.isNull(_cursorIndexOfBadgernum)) {
              _tmpBadgernum = null;
            } else {
              _tmpBadgernum = _cursor.getInt(_cursorIndexOfBadgernum);
            }
            _item.setBadgernum(_tmpBadgernum);
            final Integer _tmpMessageId;
            if (_cursor.isNull(_cursorIndexOfMessageId)) {
              _tmpMessageId = null;
            } else {
              _tmpMessageId = _cursor.getInt(_cursorIndexOfMessageId);
            }
            _item.setMessageId(_tmpMessageId);
            final String _tmpMsgID;
            if (_cursor.isNull(_cursorIndexOfMsgID)) {
              _tmpMsgID = null;
            } else {
              _tmpMsgID = _cursor.getString(_cursorIndexOfMsgID);
            }
            _item.setMsgID(_tmpMsgID);
            final Boolean _tmpEnable;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfEnable)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfEnable);
            }
            _tmpEnable = RoomConverters.BoolConverter.intToBool(_tmp);
            _item.setEnable(_tmpEnable);
            final Byte _tmpChatType;
            if (_cursor.isNull(_cursorIndexOfChatType)) {
              _tmpChatType = null;
            } else {
              _tmpChatType = (byte) _cursor.getShort(_cursorIndexOfChatType);
            }
            _item.setChatType(_tmpChatType);
            final String _tmpBaseStationId;
            if (_cursor.isNull(_cursorIndexOfBaseStationId)) {
              _tmpBaseStationId = null;
            } else {
              _tmpBaseStationId = _cursor.getString(_cursorIndexOfBaseStationId);
            }
            _item.setBaseStationId(_tmpBaseStationId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }, _statement, true, _cancellationSignal);
  }

  /**
   * Empty because every converter used in this class is a static method called directly, so no
   * converter instances have to be supplied.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
