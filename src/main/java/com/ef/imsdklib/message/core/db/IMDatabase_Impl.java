package com.ef.imsdklib.message.core.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.ef.imsdklib.message.core.db.dao.ConversationDao;
import com.ef.imsdklib.message.core.db.dao.ConversationDao_Impl;
import com.ef.imsdklib.message.core.db.dao.GroupDao;
import com.ef.imsdklib.message.core.db.dao.GroupDao_Impl;
import com.ef.imsdklib.message.core.db.dao.GroupNoticeDao;
import com.ef.imsdklib.message.core.db.dao.GroupNoticeDao_Impl;
import com.ef.imsdklib.message.core.db.dao.NewFriendDao;
import com.ef.imsdklib.message.core.db.dao.NewFriendDao_Impl;
import com.ef.imsdklib.message.core.db.dao.UserDao;
import com.ef.imsdklib.message.core.db.dao.UserDao_Impl;

/**
 * Room implementation of IMDatabase (found by Room.databaseBuilder through its name). The tables
 * are those of schema version 25: the columns the committed *Dao_Impl classes bind and the ones
 * IMdatabaseMigration creates.
 */
public final class IMDatabase_Impl extends IMDatabase {
  private static final String[] TABLES = {"User", "Friends", "Groups", "MyGroup", "GroupUsers",
      "GroupNotice", "NewFriend", "Conversation", "Message", "ReadCount"};

  private static final String[] CREATE = {
      "CREATE TABLE IF NOT EXISTS `User` (`userId` INTEGER, `name` TEXT, `nickName` TEXT, `nickname_py_initial` TEXT, "
          + "`nickname_py_quanpin` TEXT, `sex` TEXT, `phone` TEXT, `mobilephone` TEXT, `avatar` TEXT, `email` TEXT, "
          + "`sigNature` TEXT, `deptId` INTEGER, `type` INTEGER, `publicType` INTEGER DEFAULT 0, `walletAddress` TEXT, "
          + "`publicKey` TEXT, `wechatQrUrl` TEXT, `zhifubaoQrUrl` TEXT, `RSAPublicKey` TEXT, `stranger_chat` INTEGER, "
          + "`planet` TEXT DEFAULT '', `enable` INTEGER DEFAULT 1, PRIMARY KEY(`userId`))",
      "CREATE TABLE IF NOT EXISTS `Friends` (`userId` INTEGER NOT NULL, `reMark` TEXT, `remark_py_initial` TEXT, "
          + "`remark_py_quanpin` TEXT, `isImportent` INTEGER, `isBother` INTEGER DEFAULT 0, `isTop` INTEGER DEFAULT 0, "
          + "`enable` INTEGER DEFAULT 1, PRIMARY KEY(`userId`))",
      "CREATE TABLE IF NOT EXISTS `Groups` (`groupId` INTEGER, `groupName` TEXT, `py_initial` TEXT DEFAULT '', "
          + "`py_quanpin` TEXT DEFAULT '', `createUserId` INTEGER, `createTime` INTEGER, `avatar` TEXT, `group_type` INTEGER, "
          + "`no_speak` INTEGER, `english_name` TEXT, `recommend` TEXT, `base_station_id` TEXT, `enable` INTEGER DEFAULT 1, "
          + "PRIMARY KEY(`groupId`))",
      "CREATE TABLE IF NOT EXISTS `MyGroup` (`groupId` INTEGER, `isBother` INTEGER DEFAULT 0, `isTop` INTEGER DEFAULT 0, "
          + "`enable` INTEGER DEFAULT 1, PRIMARY KEY(`groupId`))",
      "CREATE TABLE IF NOT EXISTS `GroupUsers` (`groupId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `ownRemark` TEXT DEFAULT '', "
          + "`otherRemark` TEXT DEFAULT '', `groupUserType` INTEGER DEFAULT 0, `g_user_no_speak` INTEGER DEFAULT 0, "
          + "`enable` INTEGER DEFAULT 1, PRIMARY KEY(`groupId`, `userId`))",
      "CREATE TABLE IF NOT EXISTS `GroupNotice` (`groupId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `time` INTEGER, "
          + "`state` INTEGER, `leave_message` TEXT, `isRead` INTEGER DEFAULT 0, `enable` INTEGER DEFAULT 1, "
          + "PRIMARY KEY(`groupId`, `userId`))",
      "CREATE TABLE IF NOT EXISTS `NewFriend` (`userId` INTEGER NOT NULL, `time` INTEGER, `state` INTEGER, `leave_message` TEXT, "
          + "`isRead` INTEGER DEFAULT 0, `enable` INTEGER DEFAULT 1, PRIMARY KEY(`userId`))",
      "CREATE TABLE IF NOT EXISTS `Conversation` (`userId` INTEGER NOT NULL, `unReadCount` INTEGER, `messageId` INTEGER, "
          + "`msgID` TEXT, `enable` INTEGER, `chatType` INTEGER NOT NULL, `base_station_id` TEXT, PRIMARY KEY(`userId`, `chatType`))",
      "CREATE TABLE IF NOT EXISTS `Message` (`fromUserId` INTEGER NOT NULL, `toUserId` INTEGER NOT NULL, `time` INTEGER NOT NULL, "
          + "`serverTime` INTEGER, `messageId` INTEGER, `toUserType` INTEGER NOT NULL, `messageChildType` INTEGER, `body` BLOB, "
          + "`state` INTEGER, `readState` INTEGER, `msgID` TEXT NOT NULL, `enable` INTEGER DEFAULT 1, `localTime` INTEGER, "
          + "`extra` TEXT, `version` INTEGER, `pMsgId` TEXT, `pUserId` INTEGER, `bodyString` TEXT, `isRecall` INTEGER DEFAULT 0, "
          + "`mark` INTEGER, PRIMARY KEY(`msgID`))",
      "CREATE TABLE IF NOT EXISTS `ReadCount` (`id` TEXT NOT NULL, `messageID` TEXT, `unReadCount` INTEGER, `atMessageID` TEXT, "
          + "`enable` INTEGER DEFAULT 1, PRIMARY KEY(`id`))"
  };

  private volatile GroupDao _groupDao;
  private volatile UserDao _userDao;
  private volatile NewFriendDao _newFriendDao;
  private volatile GroupNoticeDao _groupNoticeDao;
  private volatile ConversationDao _conversationDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration,
        new RoomOpenHelper.Delegate(VERSION) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        for (String sql : CREATE) {
          _db.execSQL(sql);
        }
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        for (String table : TABLES) {
          _db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "im_database_v" + VERSION);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig =
        SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, TABLES);
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      for (String table : TABLES) {
        _db.execSQL("DELETE FROM `" + table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public GroupDao getGroupDao() {
    if (_groupDao == null) {
      synchronized (this) {
        if (_groupDao == null) {
          _groupDao = new GroupDao_Impl(this);
        }
      }
    }
    return _groupDao;
  }

  @Override
  public UserDao getUserDao() {
    if (_userDao == null) {
      synchronized (this) {
        if (_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
      }
    }
    return _userDao;
  }

  @Override
  public NewFriendDao getNewFriendDao() {
    if (_newFriendDao == null) {
      synchronized (this) {
        if (_newFriendDao == null) {
          _newFriendDao = new NewFriendDao_Impl(this);
        }
      }
    }
    return _newFriendDao;
  }

  @Override
  public GroupNoticeDao getGroupNoticeDao() {
    if (_groupNoticeDao == null) {
      synchronized (this) {
        if (_groupNoticeDao == null) {
          _groupNoticeDao = new GroupNoticeDao_Impl(this);
        }
      }
    }
    return _groupNoticeDao;
  }

  @Override
  public ConversationDao getConversationDao() {
    if (_conversationDao == null) {
      synchronized (this) {
        if (_conversationDao == null) {
          _conversationDao = new ConversationDao_Impl(this);
        }
      }
    }
    return _conversationDao;
  }
}
