package com.ef.imsdklib.message.core.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.imsdklib.message.model.MessageModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Maps MessageModel objects to rows of the ReadCount table and reads them back joined with
 * Message. Rows are never physically removed: delete clears the enable flag, and query(String)
 * returns only rows where enable = 1.
 */
public class MessageModelDBManager {
    private SimpleDateFormat dateFormat;

    public MessageModelDBManager() {
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
    }

    /**
     * Writes one ReadCount row keyed by the model's user ID, replacing any existing row with the
     * same key. Returns the new row ID, or 0 if the insert throws, because the exception is caught
     * here.
     */
    public long insertMessageModel(MessageModel model) {
        ContentValues values = getMessageModelContentValues(model);
        long id = 0;
        try {
            id = IMDatabaseManager.getInstance().getSqLiteDatabase().insert("ReadCount", SQLiteDatabase.CONFLICT_REPLACE, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }

    /**
     * All inserts run in one transaction so they commit together. Each single insert catches its
     * own exception, so a failed row does not stop the transaction from being marked successful.
     */
    public void insertMessageModel(List<MessageModel> models) {
        IMDatabaseManager.getInstance().getSqLiteDatabase().beginTransaction();
        for (MessageModel model : models) {
            insertMessageModel(model);
        }
        IMDatabaseManager.getInstance().getSqLiteDatabase().setTransactionSuccessful();
        IMDatabaseManager.getInstance().getSqLiteDatabase().endTransaction();
    }

    public void updateMessageModel(List<MessageModel> models) {
        for (MessageModel model : models) {
            updateMessageModel(model);
        }
        IMDatabaseManager.getInstance().getSqLiteDatabase().setTransactionSuccessful();
        IMDatabaseManager.getInstance().getSqLiteDatabase().endTransaction();
    }

    /**
     * Updates the row whose id equals the model's user ID and returns the number of changed rows.
     * It returns 0 and creates nothing when no row matches.
     */
    public int updateMessageModel(MessageModel model) {
        ContentValues values = getMessageModelContentValues(model);
        String[] condition = new String[]{String.valueOf(model.getUserID())};
        int updatedRows = IMDatabaseManager.getInstance().getSqLiteDatabase().update("ReadCount", SQLiteDatabase.CONFLICT_NONE, values, "id=?", condition);
        return updatedRows;
    }

    /**
     * Soft delete: the row stays in the table with enable = 0, so queries that filter on enable =
     * 1 skip it. Inserting or updating the same ID sets enable back to 1.
     */
    public void delete(MessageModel model) {
        String sql = "update ReadCount set enable = 0 where id = ? ;";
        Object[] args = new Object[]{String.valueOf(model.getUserID())};
        IMDatabaseManager.getInstance().getSqLiteDatabase().execSQL(sql, args);

    }

    public void delete(List<MessageModel> models) {
        IMDatabaseManager.getInstance().getSqLiteDatabase().beginTransaction();
        for (MessageModel model : models) {
            delete(model);
        }
        IMDatabaseManager.getInstance().getSqLiteDatabase().setTransactionSuccessful();
        IMDatabaseManager.getInstance().getSqLiteDatabase().endTransaction();
    }

    /**
     * Returns null when no enabled row has this id. The left join keeps ReadCount rows that have
     * no matching Message; in those rows msgID is null.
     */
    public MessageModel query(String id) {
        String sql = "select * from ReadCount left join Message on  Message.msgID = readCount.messageID where readcount.enable =1 and ReadCount.id  =?";
        List<MessageModel> models = query(sql, new String[]{id});
        if (models.size() == 0) {
            return null;
        } else {
            return models.get(0);
        }
    }

    /**
     * The select must return every column that query(String, String[]) reads, because none of them
     * is optional there.
     */
    public List<MessageModel> queryMessageModel(String sql) {
        return query(sql, null);
    }

    public List<MessageModel> query(String sql, String[] condition) {
        List<MessageModel> messages = new ArrayList<>();
        Cursor cursor = IMDatabaseManager.getInstance().getSqLiteDatabase().query(sql, condition);
        while (cursor.moveToNext()) {
            MessageModel model = new MessageModel();
            // The last message is filled only when the joined msgID is non-null and non-empty.
            // Otherwise it is set to null, and only the ReadCount fields below are read.
            if ((!"".equals(cursor.getString(cursor.getColumnIndex("msgID"))) && cursor.getString(cursor.getColumnIndex("msgID")) != null)) {
                IMStruct002 struct002 = new IMStruct002();
                struct002.setMsgId(cursor.getInt(cursor.getColumnIndex("messageId")));
                struct002.setMessageID(cursor.getString(cursor.getColumnIndex("msgID")));
                struct002.setFromUserId(cursor.getInt(cursor.getColumnIndex("fromUserId")));
                struct002.setToUserId(cursor.getInt(cursor.getColumnIndex("toUserId")));
                // Narrowed to byte, so stored values outside -128..127 wrap; for example, 200
                // becomes -56.
                struct002.setToUserType((byte) cursor.getInt(cursor.getColumnIndex("toUserType")));
                // The byte cast applies before the widening to short, so 200 is stored as -56, not
                // 200.
                struct002.setMessageChildType((short) (byte) cursor.getInt(cursor.getColumnIndex("messageChildType")));
                struct002.setBody(cursor.getBlob(cursor.getColumnIndex("body")));
                struct002.setState(cursor.getInt(cursor.getColumnIndex("state")));
                struct002.setReadState(cursor.getInt(cursor.getColumnIndex("readState")));
                struct002.setVersion(cursor.getShort(cursor.getColumnIndex("version")));
                struct002.setPMsgId(cursor.getString(cursor.getColumnIndex("pMsgId")));
                struct002.setPUserId(cursor.getInt(cursor.getColumnIndex("pUserId")));
                // Only the value 1 counts as recalled; 0, 2 and any other value read as false.
                struct002.setRecall(cursor.getInt(cursor.getColumnIndex("isRecall")) == 1);
                struct002.setMark((byte) cursor.getInt(cursor.getColumnIndex("mark")));
                // If any time column fails to read, the remaining time fields keep their defaults
                // and the row is still returned.
                try {
                    struct002.setServerTime(cursor.getLong(cursor.getColumnIndex("serverTime")));
                    struct002.setLocalTime(cursor.getLong(cursor.getColumnIndex("localTime")));
                    // For example, 1600000000 has 10 digits and becomes 1600000000000. A 13-digit
                    // millisecond value is kept as is.
                    long time = cursor.getLong(cursor.getColumnIndex("localTime"));
                    // a 10-digit value is in seconds, convert it to milliseconds
                    if (String.valueOf(time).length() == 10) {
                        time = time * 1000;
                    }
                    struct002.setTime(time);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String json = cursor.getString(cursor.getColumnIndex("extra"));
                // Null, "" and "{}" leave the extension map unset instead of setting an empty map.
                if ((null != json) && (!"".equals(json)) && (!"{}".equals(json))) {
                    try {
                        HashMap<String, Object> extMap = new HashMap<>();
                        JSONObject jsonObject = new JSONObject(json);
                        Iterator iterator = jsonObject.keys();
                        while (iterator.hasNext()) {
                            String key = (String) iterator.next();
                            // Nested objects and arrays are stored as their JSON text, so the map
                            // never holds org.json container objects.
                            if (jsonObject.get(key) instanceof JSONObject || jsonObject.get(key) instanceof JSONArray) {
                                extMap.put(key, jsonObject.get(key).toString());
                            } else {
                                extMap.put(key, jsonObject.get(key));
                            }
                        }
                        struct002.setExtMap(extMap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                model.setLastMessage(struct002);
            } else {

                model.setLastMessage(null);
            }
            model.setUserID(cursor.getString(cursor.getColumnIndex("id")));
            model.setUnReadCount(cursor.getInt(cursor.getColumnIndex("unReadCount")));
            model.setAtMessageID(cursor.getString(cursor.getColumnIndex("atMessageID")));
            messages.add(model);
        }
        cursor.close();
        return messages;
    }

    /**
     * enable is always written as 1. messageID is stored as "" when the model has no last message.
     */
    private ContentValues getMessageModelContentValues(MessageModel model) {
        ContentValues values = new ContentValues();
        values.put("id", model.getUserID());
        if (null != model.getLastMessage()) {
            values.put("messageID", model.getLastMessage().getMessageID());
        } else {
            values.put("messageID", "");
        }
        values.put("atMessageID", model.getAtMessageID());
        values.put("unReadCount", model.getUnReadCount());
        values.put("enable", 1);
        return values;
    }
}
