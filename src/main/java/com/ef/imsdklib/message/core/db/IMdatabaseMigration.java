/*
 * Holds Room Migration steps, each moving the database schema from one version to the next, from
 * 19 up to 25; when they are registered with a Room builder, Room runs them in version order, so
 * an older database passes through each later step. Most steps add a single column with a default,
 * so rows that already exist get that value. The 23→24 step instead rebuilds several tables. It
 * renames each old table, creates the new shape under the old name (or a new one for ChatList),
 * then copies the rows across, turning stored time text into millisecond numbers on the way.
 */
package com.ef.imsdklib.message.core.db;

import android.database.SQLException;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.ef.imsdklib.message.common.IMLog;

/**
 * IM数据库升级
 */
class IMdatabaseMigration {
    private static final String TAG = "IMdatabaseMigration";

    /**
     * Adds the planet column to User; the default of '' means every existing user row reads back
     * an empty string rather than NULL.
     */
    public static final Migration MIGRATION_19_20 = new Migration(19, 20) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("alter table User add planet text default '';");
        }
    };
    /**
     * Adds base_station_id to both ChatList and Groups in one step, so both tables are at the same
     * shape once the database reports version 21.
     */
    public static final Migration MIGRATION_20_21 = new Migration(20, 21) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("alter table ChatList add base_station_id text default '';");
            database.execSQL("alter table Groups add base_station_id text default '';");
        }
    };
    /**
     * Adds an integer mark column to Message with default 0; the 23→24 rebuild later copies mark
     * across unchanged.
     */
    public static final Migration MIGRATION_21_22 = new Migration(21, 22) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            IMLog.e(TAG, "数据库升级：MIGRATION_21_22");
            database.execSQL("alter table Message add mark INTEGER default 0;");
        }
    };
    /**
     * Changes no schema and only logs, but it still has to exist so that Room finds an unbroken
     * path from 22 to 23.
     */
    public static final Migration MIGRATION_22_23 = new Migration(22, 23) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            IMLog.e(TAG, "数据库升级：MIGRATION_22_23");
        }
    };
    /**
     * Rebuilds Groups, NewFriend, GroupNotice, Message, GroupUsers, MyGroup, ChatList, Friends and
     * ReadCount. ChatList's rows land in a table named Conversation, keyed by (userId, chatType).
     * Because every copy uses insert or replace against the new primary key, old rows that share a
     * key collapse into one, and the row copied last wins.
     */
    public static final Migration MIGRATION_23_24 = new Migration(23, 24) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Each table follows the same order: rename first, so the new table can take the freed
            // name and CREATE TABLE IF NOT EXISTS really creates it. Then the copy reads from the
            // _old table. Time columns go through strftime('%s', value, '-8 hours')*1000: text
            // such as '1970-01-01 08:00:01' is shifted back 8 hours to epoch second 1 and becomes
            // 1000. Text that SQLite cannot parse as a time gives NULL, and NULL*1000 stays NULL.
            IMLog.e(TAG, "数据库升级：MIGRATION_23_24");
            // 1、重命名旧表
            database.execSQL("alter table groups rename to groups_old");
            // 2、创建新表
            database.execSQL("CREATE TABLE IF NOT EXISTS `Groups` (`groupId` INTEGER, `groupName` TEXT, " +
                    "`py_initial` TEXT DEFAULT '', `py_quanpin` TEXT DEFAULT '', " +
                    "`createUserId` INTEGER, `createTime` INTEGER, `avatar` TEXT, `group_type` INTEGER, `no_speak` INTEGER, `english_name` TEXT, `recommend` TEXT, `base_station_id` TEXT, `enable` INTEGER DEFAULT 1, PRIMARY KEY(`groupId`))");
            // 3、老表导入新表(时间减8小时并转为毫秒)
            database.execSQL(" insert or replace into groups( groupId,groupName,py_initial,py_quanpin,createUserId" +
                    ",createTime ,avatar,group_type,no_speak,english_name,recommend,base_station_id,enable) select groupId,groupName,py_initial,py_quanpin,createUserId" +
                    ",strftime('%s',createTime,'-8 hours')*1000 as createTime ,avatar,group_type,no_speak,english_name,recommend,base_station_id,enable  from groups_old");
            // 1、重命名旧表
            database.execSQL("alter table NewFriend rename to NewFriend_old");
            // 2、创建新表
            database.execSQL("CREATE TABLE IF NOT EXISTS `NewFriend` ( `userId` INTEGER NOT NULL, " +
                    "`time` INTEGER, `state` INTEGER, `leave_message` TEXT, `isRead` INTEGER DEFAULT 0, " +
                    "`enable` INTEGER DEFAULT 1, PRIMARY KEY(`userId`))");
            // 3、老表导入新表
            database.execSQL(" insert or replace into NewFriend( userId,time,state,leave_message,isRead ,enable) " +
                    "select userId,strftime('%s',time,'-8 hours')*1000 as time ,state,leave_message,isRead,enable  from NewFriend_old");

            // 1、重命名旧表
            database.execSQL("alter table GroupNotice rename to GroupNotice_old");
            // 2、创建新表
            database.execSQL("CREATE TABLE IF NOT EXISTS `GroupNotice` (`groupId` INTEGER NOT NULL, " +
                    "`userId` INTEGER NOT NULL, `time` INTEGER, `state` INTEGER, `leave_message` TEXT, " +
                    "`isRead` INTEGER DEFAULT 0, `enable` INTEGER DEFAULT 1, PRIMARY KEY(`groupId`, `userId`))");
            // 3、老表导入新表
            database.execSQL(" insert or replace into GroupNotice( groupId,userId,time,state,leave_message,isRead ,enable) " +
                    "select groupId,userId,strftime('%s',time,'-8 hours')*1000 as time ,state,leave_message,isRead,enable  from GroupNotice_old");

            // 1、重命名旧表
            database.execSQL("alter table Message rename to Message_old");
            // 2、创建新表
            database.execSQL("CREATE TABLE IF NOT EXISTS `Message` (`fromUserId` INTEGER NOT NULL, `toUserId` INTEGER NOT NULL, " +
                    "`time` INTEGER NOT NULL, `serverTime` INTEGER, `messageId` INTEGER, `toUserType` INTEGER NOT NULL, " +
                    "`messageChildType` INTEGER, `body` BLOB, `state` INTEGER, `readState` INTEGER, `msgID` TEXT NOT NULL, " +
                    "`enable` INTEGER DEFAULT 1, `localTime` INTEGER, `extra` TEXT, `version` INTEGER, `pMsgId` TEXT, `pUserId` INTEGER," +
                    " `bodyString` TEXT, `isRecall` INTEGER DEFAULT 0, `mark` INTEGER, PRIMARY KEY(`msgID`))");
            // 3、老表导入新表
            database.execSQL(" insert or replace into Message( fromUserId,toUserId,time,serverTime,messageId,toUserType " +
                    ",messageChildType,body,state,readState,msgID,enable,localTime,extra,version,pMsgId,pUserId,bodyString,isRecall,mark) " +
                    "select fromUserId,toUserId," +
                    "strftime('%s',time,'-8 hours')*1000 as time," +
                    "strftime('%s',serverTime,'-8 hours')*1000 as serverTime," +
                    "messageId,toUserType " +
                    ",messageChildType,body,state,readState,msgID,enable," +
                    "strftime('%s',localTime,'-8 hours')*1000 as localTime," +
                    "extra,version,pMsgId,pUserId,bodyString,isRecall,mark  from Message_old");

            // 1、重命名旧表
            database.execSQL("alter table GroupUsers rename to GroupUsers_old");
            // 2、创建新表
            database.execSQL("CREATE TABLE IF NOT EXISTS `GroupUsers` (`groupId` INTEGER NOT NULL, " +
                    "`userId` INTEGER NOT NULL, `ownRemark` TEXT DEFAULT '', `otherRemark` TEXT DEFAULT '', " +
                    "`groupUserType` INTEGER DEFAULT 0, `g_user_no_speak` INTEGER DEFAULT 0, " +
                    "`enable` INTEGER DEFAULT 1, PRIMARY KEY(`groupId`, `userId`))");
            // 3、老表导入新表
            database.execSQL(" insert or replace into GroupUsers( groupId,userId,ownRemark,otherRemark,groupUserType" +
                    ",g_user_no_speak ,enable) select groupId,userId,ownRemark,otherRemark,groupUserType" +
                    ",g_user_no_speak ,enable  from GroupUsers_old");

            // 1、重命名旧表
            database.execSQL("alter table MyGroup rename to MyGroup_old");
            // 2、创建新表
            database.execSQL("CREATE TABLE IF NOT EXISTS `MyGroup` (`groupId` INTEGER, " +
                    "`isBother` INTEGER DEFAULT 0, `isTop` INTEGER DEFAULT 0,  " +
                    "`enable` INTEGER DEFAULT 1, PRIMARY KEY(`groupId`))");
            // 3、老表导入新表
            database.execSQL(" insert or replace into MyGroup( groupId,isBother,isTop " +
                    ",enable) select groupId,isBother,isTop " +
                    ",enable  from MyGroup_old");

            // 1、重命名旧表
            database.execSQL("alter table ChatList rename to ChatList_old");
            // 2、创建新表
            database.execSQL("CREATE TABLE IF NOT EXISTS `Conversation` (`userId` INTEGER NOT NULL, " +
                    "`unReadCount` INTEGER, `messageId` INTEGER, `msgID` TEXT, `enable` INTEGER, `chatType` INTEGER NOT NULL, `base_station_id` TEXT," +
                    " PRIMARY KEY( `userId`, `chatType`))");
            // 3、老表导入新表
            try {
                // Only the copy into Conversation is guarded. If it throws an SQLException, the
                // stack trace is printed and the migration goes on to Friends and ReadCount, with
                // Conversation left without the old rows.
                database.execSQL(" insert or replace into Conversation( userId,unReadCount,messageId " +
                        ",msgID,enable,chatType,base_station_id) select userId,unReadCount,messageId " +
                        ",msgID,enable,chatType,base_station_id  from ChatList_old");
            } catch (SQLException e) {
                e.printStackTrace();
            }

            // 1、重命名旧表
            database.execSQL("alter table Friends rename to Friends_old");
            // 2、创建新表
            database.execSQL("CREATE TABLE IF NOT EXISTS `Friends` (`userId` INTEGER NOT NULL, " +
                    "`reMark` TEXT, `remark_py_initial` TEXT, `remark_py_quanpin` TEXT, " +
                    "`isImportent` INTEGER, `isBother` INTEGER DEFAULT 0, `isTop` INTEGER DEFAULT 0, `enable` INTEGER DEFAULT 1, " +
                    "PRIMARY KEY( `userId`))");
            // 3、老表导入新表
            database.execSQL(" insert or replace into Friends( userId,reMark,remark_py_initial,remark_py_quanpin " +
                    ",isImportent,isBother,isTop,enable) " +
                    "select  userId,reMark,remark_py_initial,remark_py_quanpin " +
                    ",isImportent,isBother,isTop,enable  from Friends_old");

            // 1、重命名旧表
            database.execSQL("alter table ReadCount rename to ReadCount_old");
            // 2、创建新表
            database.execSQL("CREATE TABLE IF NOT EXISTS `ReadCount` (`id` TEXT NOT NULL, " +
                    "`messageID` TEXT, `unReadCount` INTEGER, `atMessageID` TEXT, " +
                    "`enable` INTEGER DEFAULT 1, PRIMARY KEY(`id`))");
            // 3、老表导入新表
            database.execSQL(" insert or replace into ReadCount( id,messageID,unReadCount,atMessageID,enable ) " +
                    "select id,messageID,unReadCount,atMessageID,enable  from ReadCount_old");
        }
    };
    /**
     * Adds publicType to User with default 0, so existing users read back 0 for it.
     */
    public static final Migration MIGRATION_24_25 = new Migration(24, 25) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("alter table User add publicType INTEGER default 0;");
        }
    };

}
