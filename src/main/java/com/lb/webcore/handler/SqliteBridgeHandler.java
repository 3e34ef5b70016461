/*
 * Gives H5 pages access to local SQLite databases through SqliteManager: the data's type field
 * selects one of eight operations, and each operation reads dbName from the same JSON and reports
 * through successResponse or errorResponse. Open, isOpen and close answer at once with an empty
 * payload, so only the success or error wrapper carries the outcome. The plain execute, select and
 * transaction calls go straight to SqliteManager, while the simple variants first open the named
 * database if it is not already open. This class declares no shared INSTANCE and keeps its
 * implicit public constructor.
 */
package com.lb.webcore.handler;

import android.content.Context;
import android.webkit.WebView;

import com.ef.common.component.storage.sqlite.SqliteManager;
import com.lb.webcore.jsbridge.core.BridgeHandler;
import com.lb.webcore.jsbridge.core.CallBackFunction;
import com.pf.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 增删改查的操作
 */

public class SqliteBridgeHandler extends BridgeHandler {
    /**
     * 手机本地数据库名称参数名
     */
    private final String DB_NAME = "dbName";
    /**
     * 成功
     */
    private final String SUCCESS = "success";
    /**
     * 失败
     */
    private final String ERROR = "fail";
    /**
     * 打开数据库 名称
     */
    private final String OPEN_DATA_BASE = "openDatabase";
    /**
     * 查看数据库是否打开 名称
     */
    private final String IS_OPEN_DATA_BASE = "isOpen";
    /**
     * 关闭数据库 名称
     */
    private final String CLOSE_DATA_BASE = "closeDatabase";
    /**
     * 执行 sql 名称
     */
    private final String EXECUTE_SQL = "executeSql";
    /**
     * 简单的执行 sql 名称
     */
    private final String SIMPLE_EXECUTE_SQL = "simpleExecuteSql";
    /**
     * 执行事务 名称
     */
    private final String TRANSACTION = "transaction";
    /**
     * 读取数据库中的数据 名称
     */
    private final String SELECT_SQL = "selectSql";
    /**
     * 简单的读取数据库中的数据 名称
     */
    private final String SIMPLE_SELECT_SQL = "simpleSelectSql";

    /**
     * Dispatches on type. An unknown type matches no branch, so no callback is sent, though true
     * is still returned.
     */
    @Override
    public boolean handler(Context context, WebView view, String handlerName, String data, CallBackFunction function) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // getString throws JSONException when type is missing, and the catch below turns that
            // into an error response; the same happens for data that is not a JSON object.
            String type = jsonObject.getString("type");
            // Comparison is exact and case-sensitive against the names held in the constants
            // above.
            if (type.equals(OPEN_DATA_BASE)) {
                // 打开 数据库
                openDatabase(jsonObject, function);
            } else if (type.equals(IS_OPEN_DATA_BASE)) {
                // 数据库是否打开
                isOpenDataBase(jsonObject, function);
            } else if (type.equals(CLOSE_DATA_BASE)) {
                // 关闭数据库
                closeDatabase(jsonObject, function);
            } else if (type.equals(EXECUTE_SQL)) {
                // 执行sql语句
                executeSql(jsonObject, function);
            } else if (type.equals(SIMPLE_EXECUTE_SQL)) {
                // 简单的执行sql语句
                simpleExecuteSql(jsonObject, function);
            } else if (type.equals(TRANSACTION)) {
                // 执行事务
                transaction(jsonObject, function);
            } else if (type.equals(SELECT_SQL)) {
                // 查询数据库
                selectSql(jsonObject, function);
            } else if (type.equals(SIMPLE_SELECT_SQL)) {
                // 简单的查询
                simpleSelectSql(jsonObject, function);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            function.onCallBack(errorResponse(e.getMessage()));
        }
        // Returns true on every path, including a parse failure.
        return true;
    }

    /**
     * 选择sql操作
     */
    private void selectSql(JSONObject jsonObject, final CallBackFunction function) {
        // optString gives an empty string for a missing key, so dbName may be empty and is passed
        // on unchecked; only sql is validated.
        String dbName = jsonObject.optString(DB_NAME);
        String sql = jsonObject.optString("sql");
        // StringUtils.isEmpty treats the empty string from a missing key as empty, so the call
        // ends with an error before SqliteManager is touched.
        if (StringUtils.isEmpty(sql)) {
            function.onCallBack(errorResponse("sql语句不能为空"));
            return;
        }
        // No open step happens here, unlike simpleSelectSql; whatever string SqliteManager passes
        // to onSuccess or onFail is wrapped unchanged.
        SqliteManager.getInstance().selectSql(dbName, sql, new SqliteManager.SqliteCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                function.onCallBack(successResponse(s));
            }

            @Override
            public void onFail(String s) {
                function.onCallBack(errorResponse(s));
            }
        });
    }

    /**
     * 简单的选择Sql操作
     */
    private void simpleSelectSql(JSONObject jsonObject, final CallBackFunction function) {
        String dbName = jsonObject.optString(DB_NAME);
        String sql = jsonObject.optString("sql");
        if (StringUtils.isEmpty(sql)) {
            function.onCallBack(errorResponse("sql语句不能为空"));
            return;
        }
        // The || short-circuits: openDataBase is tried only when the database is not already open,
        // and if both return false the query never runs.
        if (SqliteManager.getInstance().isOpenDataBase(dbName) || SqliteManager.getInstance().openDataBase(dbName)) {
            SqliteManager.getInstance().selectSql(dbName, sql, new SqliteManager.SqliteCallBack<String>() {
                @Override
                public void onSuccess(String s) {
                    function.onCallBack(successResponse(s));
                }

                @Override
                public void onFail(String s) {
                    function.onCallBack(errorResponse(s));
                }
            });
        } else {
            function.onCallBack(errorResponse("连接数据库失败"));
        }
    }

    /**
     * 执行事务
     *
     * @param jsonObject
     * @param function
     */
    private void transaction(JSONObject jsonObject, final CallBackFunction function) {
        String dbName = jsonObject.optString(DB_NAME);
        String operation = jsonObject.optString("operation");
        // operation is forwarded without an emptiness check or parsing, so its format is whatever
        // SqliteManager.transaction expects.
        SqliteManager.getInstance().transaction(dbName, operation, new SqliteManager.SqliteCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                function.onCallBack(successResponse(s));
            }

            @Override
            public void onFail(String s) {
                function.onCallBack(errorResponse(s));
            }
        });
    }

    /**
     * 执行sql
     * @param jsonObject
     * @param function
     */
    private void executeSql(JSONObject jsonObject, final CallBackFunction function) {
        String dbName = jsonObject.optString(DB_NAME);
        List<String> sqlList = new ArrayList<>();
        String sql = jsonObject.optString("sql");
        if (StringUtils.isEmpty(sql)) {
            function.onCallBack(errorResponse("sql语句不能为空"));
            return;
        }
        // optString renders a JSON array value as its text, so a leading [ marks the array form.
        // For example, {"sql":["a","b"]} yields the list [a, b], while {"sql":"a"} yields [a].
        if (sql.startsWith("[")) {
            JSONArray jsonArray = jsonObject.optJSONArray("sql");
            for (int i = 0; i < jsonArray.length(); i++) {
                String sqlStr = jsonArray.optString(i);
                sqlList.add(sqlStr);
            }
        } else {
            sqlList.add(sql);
        }
        // The statements go to SqliteManager as one list in their original order; as in selectSql,
        // no open step is taken here.
        SqliteManager.getInstance().excuteSql(dbName, sqlList, new SqliteManager.SqliteCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                function.onCallBack(successResponse(s));
            }

            @Override
            public void onFail(String s) {
                function.onCallBack(errorResponse(s));
            }
        });
    }

    /**
     * 执行简单的Sql操作
     * @param jsonObject
     * @param function
     */
    private void simpleExecuteSql(JSONObject jsonObject, final CallBackFunction function) {
        String dbName = jsonObject.optString(DB_NAME);
        List<String> sqlList = new ArrayList<>();
        String sql = jsonObject.optString("sql");
        if (StringUtils.isEmpty(sql)) {
            function.onCallBack(errorResponse("sql语句不能为空"));
            return;
        }
        // Same single-or-array parsing as executeSql.
        if (sql.startsWith("[")) {
            JSONArray jsonArray = jsonObject.optJSONArray("sql");
            for (int i = 0; i < jsonArray.length(); i++) {
                String sqlStr = jsonArray.optString(i);
                sqlList.add(sqlStr);
            }
        } else {
            sqlList.add(sql);
        }
        // Opens the database on demand, exactly as simpleSelectSql does, before running the list.
        if (SqliteManager.getInstance().isOpenDataBase(dbName) || SqliteManager.getInstance().openDataBase(dbName)) {
            SqliteManager.getInstance().excuteSql(dbName, sqlList, new SqliteManager.SqliteCallBack<String>() {
                @Override
                public void onSuccess(String s) {
                    function.onCallBack(successResponse(s));
                }

                @Override
                public void onFail(String s) {
                    function.onCallBack(errorResponse(s));
                }
            });
        } else {
            function.onCallBack(errorResponse("连接数据库失败"));
        }
    }

    /**
     * 关闭数据库
     *
     * @param jsonObject
     */
    private void closeDatabase(JSONObject jsonObject, CallBackFunction function) {
        String dbName = jsonObject.optString(DB_NAME);
        // Only the boolean from SqliteManager decides the wrapper; the payload is empty either
        // way.
        if (SqliteManager.getInstance().closeDatabase(dbName)) {
            function.onCallBack(successResponse(""));

        } else {
            function.onCallBack(errorResponse(""));
        }

    }

    /**
     * 是否打开数据库
     *
     * @param jsonObject
     */
    private void isOpenDataBase(JSONObject jsonObject, CallBackFunction function) {
        String dbName = jsonObject.optString(DB_NAME);
        // A closed database is reported as an error response, not as a false value.
        if (SqliteManager.getInstance().isOpenDataBase(dbName)) {
            function.onCallBack(successResponse(""));
        } else {
            function.onCallBack(errorResponse(""));
        }
    }

    /**
     * 打开数据库
     *
     * @param jsonObject
     */
    private void openDatabase(JSONObject jsonObject, CallBackFunction function) {
        String dbName = jsonObject.optString(DB_NAME);
        // openDataBase is called even when the database is already open; its boolean alone decides
        // success or error.
        if (SqliteManager.getInstance().openDataBase(dbName)) {
            function.onCallBack(successResponse(""));
        } else {
            function.onCallBack(errorResponse(""));
        }
    }

}
