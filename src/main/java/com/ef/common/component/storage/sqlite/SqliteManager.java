/*
 * Keeps one shared registry of open SQLite databases, keyed by the name passed to openDataBase,
 * with each file stored under a single directory in the external app data path. A caller opens a
 * database by name first. The transaction, execute and select methods then look the handle up in
 * the shared map and report through a SqliteCallBack, either a result string or a failure message.
 * Query rows come back as a JSON array string of objects keyed by column name. Transactions expect
 * begin, then commit or rollback, on the same name.
 */
package com.ef.common.component.storage.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.pf.utilcode.util.FileUtils;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.PathUtils;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SqliteManager {


    public static final String TRANSACTION_COMMIT = "commit";
    public static final String TRANSACTION_ROLLBACK = "rollback";
    public static final String TRANSACTION_BEGIN = "begin";
    /**
     * Computed once when the class is loaded. openDataBase only accepts paths that resolve
     * strictly inside this directory.
     */
    public static final String DATEBASE_PATH = PathUtils.getExternalAppDataPath() + File.separator + "db";
    /**
     * Handles stay here from a successful openDataBase until closeDatabase removes them. Every
     * other method finds its database through this map.
     */
    public HashMap<String, SQLiteDatabase> sqliteMap = new HashMap<>();

    /**
     * Holder idiom: the JVM creates the single instance on the first getInstance call, and class
     * initialisation guarantees it is built only once.
     */
    private static final class Holder {
        private static SqliteManager sqliteManager = new SqliteManager();
    }

    public static SqliteManager getInstance() {
        return Holder.sqliteManager;
    }


    /**
     * 打开数据库或创建数据库，数据库存放在外部应用数据目录的db目录下
     */
    public boolean openDataBase(String dataBaseName) {
        // Null or empty names are rejected before any path is built.
        if (TextUtils.isEmpty(dataBaseName)) {
            LogUtils.e("dataBaseName不能为空");
            return false;
        }
        // Opening a name that is already open returns true and reuses the existing handle, so a
        // second connection is never opened.
        if (sqliteMap.containsKey(dataBaseName)) {
            return true;
        }
        String filePath = DATEBASE_PATH + File.separator + dataBaseName;
        // Names such as "../other" resolve outside the db directory and are refused here, before
        // any file is created.
        if (!isInsideDatabaseDir(filePath)) {
            LogUtils.e("dataBaseName不合法");
            return false;
        }
        // The file must exist first, because OPEN_READWRITE without the create flag fails on a
        // missing database file.
        FileUtils.createOrExistsFile(filePath);
        try {
            SQLiteDatabase sqLiteDatabase = SQLiteDatabase.openDatabase(filePath, null, SQLiteDatabase.OPEN_READWRITE, null);
            sqliteMap.put(dataBaseName, sqLiteDatabase);
            return true;
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return false;

    }

    public boolean isOpenDataBase(String dataBaseName) {
        return sqliteMap.containsKey(dataBaseName);
    }

    /**
     * Canonical paths collapse ".." segments. The appended separator stops a sibling such as
     * "/x/db2/a" from matching the base "/x/db". For example, base "/x/db" with target
     * "/x/db/../db2/a" becomes "/x/db2/a", which does not start with "/x/db/", so the method
     * returns false.
     */
    private static boolean isInsideDatabaseDir(String filePath) {
        try {
            String base = new File(DATEBASE_PATH).getCanonicalPath();
            String target = new File(filePath).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            LogUtils.e(e);
            return false;
        }
    }

    /**
     * 关闭数据库
     */
    public boolean closeDatabase(String dataBaseName) {
        // Closing a name that was never opened counts as success.
        if (!isOpenDataBase(dataBaseName)) {
            return true;
        }
        try {
            SQLiteDatabase sqLiteDatabase = sqliteMap.get(dataBaseName);
            sqLiteDatabase.close();
            // The entry is removed only after close returns, so a close that throws leaves the
            // name mapped.
            sqliteMap.remove(dataBaseName);
            return true;
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return false;
    }

    /**
     * Maps the operation string to Android transaction calls. Commit marks the transaction
     * successful before ending it, so its changes are kept. Rollback only ends it, so its changes
     * are discarded. Matching is case-sensitive, so "Commit" is reported as an illegal operation.
     */
    public boolean transaction(String dataBaseName, String operation, SqliteCallBack<String> sqliteCallBack) {
        SQLiteDatabase sqLiteDatabase = sqliteMap.get(dataBaseName);
        if (sqLiteDatabase == null) {
            sqliteCallBack.onFail("数据库不存在或未开启");
            return false;
        }

        if (TextUtils.isEmpty(operation)) {
            sqliteCallBack.onFail("事务操作 operation不能为空");
            return false;

        }
        try {
            if (operation.equals(TRANSACTION_BEGIN)) {
                sqLiteDatabase.beginTransaction();
            } else if (operation.equals(TRANSACTION_COMMIT)) {
                sqLiteDatabase.setTransactionSuccessful();
                sqLiteDatabase.endTransaction();
            } else if (operation.equals(TRANSACTION_ROLLBACK)) {
                sqLiteDatabase.endTransaction();
            } else {
                sqliteCallBack.onFail("operation参数不合法！！");

                return false;
            }
        } catch (Exception e) {
            LogUtils.e(e);
            sqliteCallBack.onFail(e.getMessage());
            return false;
        }

        sqliteCallBack.onSuccess("success");
        return true;
    }


    /**
     * @param sqliteCallBack 数据库操作回调
     */
    public void excuteSql(String dataBaseName, List<String> sqlList, SqliteCallBack<String> sqliteCallBack) {
        checkCallBack(sqliteCallBack);
        if (!isOpenDataBase(dataBaseName)) {
            sqliteCallBack.onFail("数据库不存在或未开启");
            return;
        }

        if (sqlList == null) {
            sqliteCallBack.onFail("sqlList不能为空");
            return;
        }

        try {
            // Statements run in list order, and blank or whitespace-only entries are skipped. The
            // first statement that throws stops the loop and is reported through onFail. Earlier
            // statements stay applied unless a transaction was begun through transaction().
            for (int index = 0; index < sqlList.size(); index++) {

                String sql = sqlList.get(index);

                if (TextUtils.isEmpty(sql.trim())) {
                    continue;
                }
                excuteSql(dataBaseName, sql);
            }

            sqliteCallBack.onSuccess("success");
        } catch (Exception e) {
            LogUtils.e(e);
            sqliteCallBack.onFail(e.getMessage());

        }


    }

    /**
     * Runs one statement without a callback. SQL errors propagate as exceptions, which the list
     * variant catches and turns into onFail.
     */
    public void excuteSql(String dataBaseName, String sql) {
        if (!TextUtils.isEmpty(sql) && !isOpenDataBase(dataBaseName)) {
            throw new RuntimeException("数据库不存在或未开启");
        }

        SQLiteDatabase sqLiteDatabase = sqliteMap.get(dataBaseName);
        sqLiteDatabase.execSQL(sql);
    }


    public void selectSql(String dataBaseName, String sql, SqliteCallBack<String> sqliteBridgeCallBack) {

        checkCallBack(sqliteBridgeCallBack);

        if (!isOpenDataBase(dataBaseName)) {
            sqliteBridgeCallBack.onFail("数据库不存在或未开启");
            return;
        }

        if (TextUtils.isEmpty(sql)) {
            sqliteBridgeCallBack.onFail("查询语句不能为空");
            return;
        }


        SQLiteDatabase sqLiteDatabase = sqliteMap.get(dataBaseName);
        JSONArray jsonArray = new JSONArray();
        Cursor cursor = null;

        try {
            String fieldName;
            cursor = sqLiteDatabase.rawQuery(sql, null);
            // When moveToFirst finds no rows, the loop is skipped and the callback receives "[]".
            if (cursor.moveToFirst()) {
                // Column names are read once. Their positions are the same indexes passed to
                // getType and the getters below.
                String[] columnName = cursor.getColumnNames();
                do {

                    JSONObject jsonObject = new JSONObject();
                    for (int index = 0; index < columnName.length; index++) {
                        fieldName = columnName[index];

                        // Each column has its own try block, so a column that fails to convert is
                        // logged and left out while the rest of the row is still added.
                        int fieldType = cursor.getType(index);

                        switch (fieldType) {
                            case Cursor.FIELD_TYPE_NULL:
                                try {
                                    jsonObject.put(fieldName, JSONObject.NULL);
                                } catch (Exception e) {
                                    LogUtils.e(e);
                                }
                                break;
                            case Cursor.FIELD_TYPE_INTEGER:
                                try {
                                    // Integers are read through a double, so values beyond 2^53
                                    // lose precision: 9007199254740993 reads back as
                                    // 9007199254740992.
                                    BigDecimal bigDecimal = new BigDecimal(String.valueOf(cursor.getDouble(index)));

                                    jsonObject.put(fieldName, bigDecimal.doubleValue());
                                } catch (Exception e) {
                                    LogUtils.e(e);
                                }
                                break;
                            case Cursor.FIELD_TYPE_FLOAT:
                                try {
                                    BigDecimal bigDecimal = new BigDecimal(String.valueOf(cursor.getDouble(index)));
                                    jsonObject.put(fieldName, bigDecimal.doubleValue());
                                } catch (Exception e) {
                                    LogUtils.e(e);
                                }
                                break;
                            case Cursor.FIELD_TYPE_STRING:
                                try {
                                    jsonObject.put(fieldName, cursor.getString(index));
                                } catch (Exception e) {
                                    LogUtils.e(e);
                                }
                                break;
                            case Cursor.FIELD_TYPE_BLOB:
                                try {
                                    // BLOB bytes become their Arrays.toString text, so bytes 1 and
                                    // 2 appear as the string "[1, 2]".
                                    jsonObject.put(fieldName, Arrays.toString(cursor.getBlob(index)));
                                } catch (Exception e) {
                                    LogUtils.e(e);
                                }
                                break;
                        }
                    }


                    jsonArray.put(jsonObject);

                } while (cursor.moveToNext());
            }

            // Closed here on success. The catch block closes it on failure, so the cursor is
            // released on both paths.
            cursor.close();

            sqliteBridgeCallBack.onSuccess(jsonArray.toString());

        } catch (Exception e) {
            LogUtils.e(e);
            if (cursor != null) {
                cursor.close();
            }
            sqliteBridgeCallBack.onFail(e.getMessage());
        }
    }


    /**
     * A missing callback leaves nowhere to report failure, so the problem is thrown to the caller
     * instead.
     */
    private void checkCallBack(SqliteCallBack sqliteCallBack) {
        if (sqliteCallBack == null) throw new RuntimeException("sqliteCallBack不能为空");
    }

    /**
     * Results are delivered synchronously on the calling thread, as a result string or a failure
     * message.
     */
    public interface SqliteCallBack<T> {

        void onSuccess(T result);

        void onFail(String msg);
    }
}
