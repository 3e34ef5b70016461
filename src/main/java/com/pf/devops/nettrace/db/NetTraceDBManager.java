package com.pf.devops.nettrace.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.pf.devops.common.utils.AppUtils;
import com.pf.devops.nettrace.bean.NetworkTraceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * SQLite store of traced calls waiting for upload (database "devops_net_trace.db", table
 * net_trace: id, json).
 */
public final class NetTraceDBManager extends SQLiteOpenHelper {
    private static final int PAGE_SIZE = 50;
    private static NetTraceDBManager instance;
    private final Gson gson = new Gson();

    private NetTraceDBManager() {
        super(AppUtils.getApp(), "devops_net_trace.db", null, 1);
    }

    public static synchronized NetTraceDBManager getInstance() {
        if (instance == null) {
            instance = new NetTraceDBManager();
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE net_trace (id INTEGER PRIMARY KEY AUTOINCREMENT, json TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insert(NetworkTraceBean bean) {
        ContentValues values = new ContentValues();
        values.put("json", gson.toJson(bean));
        bean.setDbId(getWritableDatabase().insert("net_trace", null, values));
    }

    /**
     * Up to PAGE_SIZE traces with a row id above afterId, oldest first.
     */
    public List<NetworkTraceBean> queryNetworkTraceList(long afterId) {
        List<NetworkTraceBean> list = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT id, json FROM net_trace WHERE id > ? ORDER BY id LIMIT " + PAGE_SIZE,
                new String[]{String.valueOf(afterId)})) {
            while (cursor.moveToNext()) {
                NetworkTraceBean bean = gson.fromJson(cursor.getString(1), NetworkTraceBean.class);
                bean.setDbId(cursor.getLong(0));
                list.add(bean);
            }
        }
        return list;
    }

    public void deleteBeforeLastRecordId(long lastId) {
        getWritableDatabase().delete("net_trace", "id <= ?", new String[]{String.valueOf(lastId)});
    }

    public void deleteAll() {
        getWritableDatabase().delete("net_trace", null, null);
    }
}
