/*
 * Reads and writes rows of the message table through the SQLiteDatabase supplied by
 * IMDatabaseManager, converting between IMStruct002 objects and columns. Every write of a whole
 * message goes through getContentValues, and every read goes through query, which maps each cursor
 * row back, so a column handled in one must be mirrored in the other. Deletion is soft: it sets
 * enable to 0. The three paging query builders then keep only rows with enable=1 and
 * messageChildType below 100. The list forms of insert, update and delete run the single-row forms
 * inside one transaction.
 */
package com.ef.imsdklib.message.core.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 消息表 增删改查
 */
public class MessageDBManager {

    private final static String TAG = "MessageDBManager";
    /**
     * volatile makes the instance fully constructed before another thread can see it through the
     * unsynchronized first check in getInstance.
     */
    private static volatile MessageDBManager manager;

    /**
     * Used only by getContentValues to write the extra map as JSON. Complex map key serialization
     * makes Gson write maps whose keys are objects as arrays of key and value pairs, instead of
     * using the keys' toString.
     */
    private Gson gson2 = new GsonBuilder()
            .enableComplexMapKeySerialization()
            .create();

    /**
     * Double-checked locking: the synchronized block is entered only while the instance is still
     * null, and the second check stops two threads that both passed the first from each creating
     * one.
     */
    public static MessageDBManager getInstance() {
        if (manager == null) {
            synchronized (MessageDBManager.class) {
                if (manager == null) {
                    manager = new MessageDBManager();
                }
            }
        }
        return manager;
    }

    /*******************************************************************************************
     *
     * 消息表 增 删 改
     *
     *******************************************************************************************/

    public long insert(IMStruct002 im) {
        // CONFLICT_REPLACE means a row that already has the same primary key is deleted and
        // replaced. Saving a message again therefore overwrites it, and the call returns the new
        // row id, or -1 on failure.
        ContentValues values = getContentValues(im);
        return IMDatabaseManager.getInstance().getSqLiteDatabase().insert("message", SQLiteDatabase.CONFLICT_REPLACE, values);
    }

    public void insert(List<IMStruct002> list) {
        // Each insert(im) uses the same database inside the open transaction, so if one throws,
        // the rows already inserted from the list are rolled back too.
        inTransaction(() -> {
            for (IMStruct002 im : list) {
                insert(im);
            }
        });
    }


    /** Runs the work in one transaction: it commits when the work returns, and rolls back if it throws. */
    private void inTransaction(Runnable work) {
        IMDatabaseManager.getInstance().getSqLiteDatabase().beginTransaction();
        try {
            work.run();
            IMDatabaseManager.getInstance().getSqLiteDatabase().setTransactionSuccessful();
        } finally {
            IMDatabaseManager.getInstance().getSqLiteDatabase().endTransaction();
        }
    }

    /**
     * Matches on msgID and returns the number of rows changed; 0 means no stored message has that
     * msgID, and nothing is inserted in that case.
     */
    public int update(IMStruct002 im) {
        ContentValues values = getContentValues(im);
        String where = "msgID=?";
        String[] whereArgs = {String.valueOf(im.getMessageID())};
        return IMDatabaseManager.getInstance().getSqLiteDatabase().update("message", SQLiteDatabase.CONFLICT_NONE, values, where, whereArgs);
    }

    public void update(List<IMStruct002> list) {
        inTransaction(() -> {
            for (IMStruct002 im : list) {
                update(im);
            }
        });
    }

    /**
     * Delegates to the soft delete by msgID, and always reports 1 whatever the row count.
     */
    public int delete(IMStruct002 im) {
        this.delete(im.getMessageID());
        return 1;
    }

    /**
     * Marks the row hidden by setting enable to 0 instead of removing it. queryForID still finds
     * it, but getLastReceiveMessage's max and the paging queries skip it.
     */
    public int delete(String msgID) {
        IMDatabaseManager.getInstance().getSqLiteDatabase().execSQL("update message set enable = 0 where msgID =?", new Object[]{msgID});
        Log.e(TAG, "删除一条消息");
        return 1;
    }

    public void delete(List<IMStruct002> list) {
        inTransaction(() -> {
            for (IMStruct002 im : list) {
                delete(im);
            }
        });
    }

    /***根据服务器时间查找最近一条可用消息***/
    public IMStruct002 getLastReceiveMessage() {
        // The subquery finds the largest serverTime among enabled rows, and the outer query takes
        // every row with that serverTime; if several tie, the first one the cursor yields is
        // returned.
        String sql = "select * from message where servertime=(select max(servertime) from  message where enable =1)";
        List<IMStruct002> list = query(sql);
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    /**
     * 设置消息的发送状态
     */
    public void updateMessageState(String msgID, int state) {
        IMDatabaseManager.getInstance().getSqLiteDatabase().execSQL("update message set state =? where msgID =?", new Object[]{state, msgID});
    }

    /**
     * Stores the flag as 1 or 0, which query reads back through isRecall == 1.
     */
    public void updateMessage2Recall(String msgID, boolean state) {
        IMDatabaseManager.getInstance().getSqLiteDatabase().execSQL("update message set isRecall =?  where msgID =? ", new Object[]{state ? 1 : 0, msgID});
    }

    public void updateMessage2Recall(IMStruct002 message, boolean state) {
        updateMessage2Recall(message.getMessageID(), state);
    }

    /**
     * Runs a raw statement without arguments; an SQLException is only printed, so the caller
     * cannot tell whether it ran.
     */
    public void excuteSql(String sql) {
        try {
            IMDatabaseManager.getInstance().getSqLiteDatabase().execSQL(sql);
        }catch (SQLException e){
            e.printStackTrace();
        }
    }

    /*******************************************************************************************
     *
     * 消息表 查
     *
     *******************************************************************************************/


    /**
     * 根据msgID查询
     */
    public IMStruct002 queryForID(String msgID) {
        String sql = "select * from message where msgID=?";
        List<IMStruct002> list = query(sql, new String[]{msgID});
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    /**
     * 分段查询消息
     */
    public List<IMStruct002> queryPersonalLessThan(int from, int toID, int page) {
        // A null msgID means no upper bound, so this returns the newest page of the conversation.
        return queryPersonalLessThan(from, toID, null, page);
    }

    /**
     * 分段查询消息
     */
    public List<IMStruct002> queryPersonalBetween(int from, int toID, String topMsgID, String lastMsgID) {
        StringBuilder sql = new StringBuilder();
        // Matches both directions of a one-to-one chat with toUserType 0, plus rows with
        // toUserType 2 whose sender and receiver are both toID. The ids are concatenated as ints,
        // while the msgIDs are bound as arguments.
        StringBuilder selectModel = new StringBuilder(" where ((fromUserId=" + from + " and toUserId=" + toID + " and toUserType=0) or (fromUserId=" + toID + " and toUserId=" + from + " and toUserType=0)  or ( fromUserId=" + toID + " and toUserId=" + toID + " and toUserType=2)) and messageChildType<100 and enable=1");
        List<String> args = new ArrayList<>();
        if (topMsgID != null) {
            // Both bounds are strict, and the args list is filled in the same order as the
            // placeholders are appended. If a given msgID is not in the table, the subquery yields
            // NULL, the comparison is never true, and the result is empty.
            selectModel.append(" and localTime < (select localTime from message where msgID =?)  ");
            args.add(topMsgID);
        }

        if (lastMsgID != null) {
            selectModel.append(" and localTime > (select localTime from message where msgID =?)  ");
            args.add(lastMsgID);
        }
        sql.append(" select * from message " + selectModel).append(" order by localTime asc");
        Log.d("sql","sql-----queryPersonalBetween------\n"+sql);
        return query(sql.toString(), args.toArray(new String[0]));
    }
    /**
     * 分段查询消息
     */
    public List<IMStruct002> queryPersonalLessThan(int from, int toID, String msgID, int page) {
        StringBuilder sql = new StringBuilder();
        // Uses the same conversation filter as queryPersonalBetween, with only an optional upper
        // bound on localTime.
        StringBuilder selectModel = new StringBuilder(" where ((fromUserId=" + from + " and toUserId=" + toID + " and toUserType=0) or (fromUserId=" + toID + " and toUserId=" + from + " and toUserType=0)  or ( fromUserId=" + toID + " and toUserId=" + toID + " and toUserType=2)) and messageChildType<100 and enable=1");
        // 条件在查询和limit子查询中各出现一次
        String[] args = null;
        if (msgID != null) {
            selectModel.append(" and localTime < (select localTime from message where msgID =?)  ");
            args = new String[]{msgID, msgID};
        }
        // LIMIT a, b in SQLite means offset a, count b. The offset is the matching row count minus
        // page, so the last page rows come back oldest first. For example, 50 matches with page 20
        // gives offset 30 and returns rows 31 to 50. The where clause text appears twice, which is
        // why msgID is bound twice.
        sql.append(" select * from message " + selectModel).append(" order by localTime asc").append(" limit ( select count(*)-" + page + " num from message " + selectModel).append(" )," + page + " ");
        Log.d("sql","sql-----queryPersonalLessThan------\n"+sql);
        return query(sql.toString(), args);
    }

    /**
     * 分段查询消息
     */
    public List<IMStruct002> queryGroupLessThan(int toID, int page) {
        return queryGroupLessThan(toID, null, page);
    }

    /**
     * 分段查询消息
     */
    public List<IMStruct002> queryGroupLessThan(int toID, String msgID, int page) {
        StringBuilder sql = new StringBuilder();
        // A group's messages are found by toUserId = group id with toUserType 1; paging then works
        // as in queryPersonalLessThan.
        StringBuilder selectModel = new StringBuilder(" where toUserId=" + toID + " and toUserType=1 and messageChildType<100 and enable=1");

        // 条件在查询和limit子查询中各出现一次
        String[] args = null;
        if (msgID != null) {
            selectModel.append(" and localTime < (select localTime from message where msgID =?)  ");
            args = new String[]{msgID, msgID};
        }

        sql.append(" select * from message " + selectModel).append(" order by localTime asc").append(" limit ( select count(*)-" + page + " num from message " + selectModel).append(" )," + page + " ");
        Log.d("sql","sql-----queryGroupLessThan------\n"+sql);
       return query(sql.toString(), args);
    }

    public List<IMStruct002> query(String sql) {
        return query(sql, null);
    }

    /**
     * 执行query查询消息
     */
    public List<IMStruct002> query(String sql, String[] selectionArgs) {
        List<IMStruct002> list = new ArrayList<>();
        // selectionArgs may be null when the SQL has no placeholders.
        Cursor cursor = IMDatabaseManager.getInstance().getSqLiteDatabase().query(sql, selectionArgs);

        while (cursor.moveToNext()) {

            IMStruct002 imMessage = new IMStruct002();
            IMStruct002 model = imMessage;
            int msgId = cursor.getInt(cursor.getColumnIndex("messageId"));
            model.setMsgId(msgId);
            model.setMessageID(cursor.getString(cursor.getColumnIndex("msgID")));
            model.setFromUserId(cursor.getInt(cursor.getColumnIndex("fromUserId")));
            model.setToUserId(cursor.getInt(cursor.getColumnIndex("toUserId")));
            try {
                model.setServerTime(cursor.getLong(cursor.getColumnIndex("serverTime")));
                model.setLocalTime(cursor.getLong(cursor.getColumnIndex("localTime")));
                // A localTime with exactly 10 digits is taken as seconds, so 1234567890 becomes
                // 1234567890000 in time, while setLocalTime keeps the raw stored value. If reading
                // a time column throws, the stack trace is printed and the row is still added with
                // the values set before the throw.
                long localTime = cursor.getLong(cursor.getColumnIndex("localTime"));
                // 秒级时间戳转为毫秒
                if (String.valueOf(localTime).length() == 10) localTime *= 1000;
                model.setTime(localTime);
            } catch (Exception e) {
                e.printStackTrace();
            }

            model.setToUserType((byte) (cursor.getInt(cursor.getColumnIndex("toUserType"))));
            model.setMessageChildType((short) (cursor.getInt(cursor.getColumnIndex("messageChildType"))));
            model.setBody(cursor.getBlob(cursor.getColumnIndex("body")));
            model.setState(cursor.getInt(cursor.getColumnIndex("state")));
            model.setReadState(cursor.getInt(cursor.getColumnIndex("readState")));
            model.setVersion(cursor.getShort(cursor.getColumnIndex("version")));
            model.setPMsgId(cursor.getString(cursor.getColumnIndex("pMsgId")));
            model.setPUserId(cursor.getInt(cursor.getColumnIndex("pUserId")));

            int enable = cursor.getInt(cursor.getColumnIndex("enable"));
            model.setEnable(enable == 1);

            int isRecall = (cursor.getInt(cursor.getColumnIndex("isRecall")));
            model.setRecall(isRecall == 1);
            model.setMark((byte) cursor.getInt(cursor.getColumnIndex("mark")));

            String extraStr = (cursor.getString(cursor.getColumnIndex("extra")));

            // Null, empty or "{}" leaves the extension map unset. Nested JSON objects and arrays
            // are stored as their JSON text, while other values keep the type that JSONObject
            // parsed. If parsing fails, the map is not set, but the message is still returned.
            if (extraStr != null && !"".equals(extraStr) && !"{}".equals(extraStr)) {
                HashMap<String, Object> map = null;
                try {
                    map = new HashMap<String, Object>();
                    JSONObject jb = new JSONObject(extraStr);
                    Iterator<String> it = jb.keys();
                    while (it.hasNext()) {
                        String key = it.next();
                        if (jb.get(key) instanceof JSONObject || jb.get(key) instanceof JSONArray) {
                            map.put(key, jb.get(key).toString());
                        } else {
                            map.put(key, jb.get(key));
                        }
                    }
                    model.setExtMap(map);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            list.add(model);

        }
        cursor.close();
        return list;
    }


    private ContentValues getContentValues(IMStruct002 model) {
        ContentValues values = new ContentValues();
        values.put("messageId", model.getMsgId());
        values.put("msgID", model.getMessageID());
        values.put("fromUserId", model.getFromUserId());
        values.put("toUserId", model.getToUserId());
        // Null times are written as 0, so a message saved without a time reads back as 0 rather
        // than NULL.
        values.put("time", model.getTime() == null ? 0 : model.getTime());
        values.put("serverTime", model.getServerTime() == null ? 0 : model.getServerTime());
        values.put("localTime", model.getLocalTime() == null ? 0 : model.getLocalTime());
        values.put("toUserType", model.getToUserType());
        values.put("messageChildType", model.getMessageChildType());
        values.put("body", model.getBody());
        values.put("state", model.getState());
        values.put("readState", model.getReadState());
        // Only a true value is stored as 1; false or a missing value gives 0, which hides the row
        // from the paging queries.
        values.put("enable", Boolean.TRUE.equals(model.isEnable()) ? 1 : 0);

        values.put("version", model.getVersion());
        values.put("pMsgId", model.getPMsgId());
        values.put("pUserId", model.getPUserId());
        values.put("bodyString", model.getBodyString() == null ? "" : model.getBodyString());
        values.put("isRecall", Boolean.TRUE.equals(model.isRecall()) ? 1 : 0);
        values.put("mark", model.getMark());
        Map<String, Object> map = model.getExtMap();
        // A null map, or one Gson cannot serialize, is stored as an empty string, which query then
        // skips when rebuilding the map.
        if (map == null) {
            values.put("extra", "");
        } else {
            try {
                values.put("extra", gson2.toJson(map));
            } catch (Exception e) {
                e.printStackTrace();
                values.put("extra", "");
                Log.e(TAG, "getContentValues: map转json失败");
            }
        }
        return values;
    }

}
