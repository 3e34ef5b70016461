/*
 * Static front end for the virus-scanning component. initAntivirus stores the application context,
 * app id and scan URL in static fields and starts an InitTask on a new thread. The isInitEnv flag
 * makes later calls return at once. Scan, log and result methods create an AntivirusImpl if the
 * field is null and delegate to it. Overloads without a Context use the stored fields, so
 * initAntivirus must run first or they pass null. getScanResult turns the JSON result string into
 * VirusLogItem objects.
 */
package com.cydevio.sdk;

import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

import com.cydevio.sdk.antivirus.AntiScanCallback;
import com.cydevio.sdk.antivirus.AntivirusInit;
import com.cydevio.sdk.antivirus.bean.OperateLogItem;
import com.cydevio.sdk.antivirus.bean.VirusLogItem;
import com.cydevio.sdk.antivirus.impl.AntivirusImpl;
import com.cytavio.sdk.ApiNative;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class VirusManager {

    /**
     * Created in the static initializer; because the field is public and assignable, every method
     * re-creates it if it has been set to null.
     */
    public static AntivirusImpl antivirus;
    public static final String TAG = "xdsd_VirusManager";
    /**
     * Holds the application context, not the one passed in, so it does not keep an Activity alive.
     */
    public static Context mContext;
    public static String mAppid;
    public static String mAntiVirusUrl;
    public static final String VERSION = "1.8.0";
    public static boolean isInitEnv;

    static {
        antivirus = new AntivirusImpl();
    }

    public static String getSdkVersion() {
        return VERSION;
    }

    /**
     * 初始化病毒查杀sdk
     *
     * @param context
     * @param callback
     */
    @Deprecated
    public static void initAntivirus(Context context, String antiVirusUrl, AntivirusInitCallback callback) {
        // Passes a null app id and reports the fixed code -3 to the callback at once, without
        // waiting for the background init thread.
        initAntivirus(context, null, antiVirusUrl);
        if (callback != null) {
            callback.onInitResult(-3);
        }
    }

    /**
     * 初始化病毒查杀sdk
     *
     * @param context
     */
    public static void initAntivirus(Context context, String appId, String antiVirusUrl) {
        initAntivirus(context, appId, antiVirusUrl, null);
    }

    /**
     * 初始化一些环境
     *
     * @param context
     * @param processArg
     */
    public static void initAntivirus(Context context, String appId, String antiVirusUrl, String processArg) {
        // A null context fails fast here, on the caller's thread, before any state is stored.
        if (context == null) {
            throw new IllegalArgumentException("context can not be null");
        }
        if (isInitEnv) {
            /* 已经初始化过就直接返回 */
            return;
        }
        mContext = context.getApplicationContext();
        mAntiVirusUrl = antiVirusUrl;
        mAppid = appId;
        // The task receives the caller's original context, while mContext keeps the application
        // context.
        new Thread(new InitTask(context, appId, processArg)).start();
        // Set after the thread starts, so a second call returns early even while the first init is
        // still running.
        isInitEnv = true;
    }

    /**
     * 开始病毒查杀
     *
     * @param callback 结果回调
     */
    @Deprecated
    public static void startScan(AntiScanCallback callback, int flag) {
        if (antivirus == null) {
            antivirus = new AntivirusImpl();
        }
        antivirus.startScan(mContext, mAppid, mAntiVirusUrl, callback);
    }

    public static void startScan(AntiScanCallback callback) {
        if (antivirus == null) {
            antivirus = new AntivirusImpl();
        }
        // Uses the context, app id and URL stored by initAntivirus.
        antivirus.startScan(mContext, mAppid, mAntiVirusUrl, callback);
    }

    public static void startScan(Context context, String appId, String antiVirusUrl, AntiScanCallback callback) {
        if (antivirus == null) {
            antivirus = new AntivirusImpl();

        }
        antivirus.startScan(context, appId, antiVirusUrl, callback);
    }

    /**
     * 停止病毒查杀
     */
    public static void stopScan() {
        if (antivirus == null) {
            antivirus = new AntivirusImpl();
        }
        antivirus.stopScan();
    }


    /**
     * 在后台线程中执行初始化
     */
    public static class InitTask implements Runnable {

        public String appId;
        public Context context;
        public String processArg;

        public InitTask(Context context, String appId, String processArg) {
            this.context = context;
            this.appId = appId;
            this.processArg = processArg;
        }

        @Override
        public void run() {
            // Lowers this thread to background priority before the init work.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            /* 反病毒初始化环境 */
            AntivirusInit.init(context, appId);
            // The native command runs only for a non-empty processArg; null or "" skips it. The
            // null-context check comes after AntivirusInit.init, and an exception thrown here ends
            // only this background thread.
            if (!TextUtils.isEmpty(processArg)) {
                if (context == null) {
                    throw new IllegalArgumentException("context can not be null");
                }
                ApiNative.processCmd(7, context.getApplicationContext(), new String[]{processArg});
            }
        }
    }

    /**
     * 已废弃，始终返回 true
     *
     * @return true
     */
    @Deprecated
    public synchronized static boolean updateVirus() {
        return true;
    }


    /**
     * 获取操作日志
     *
     * @return 返回记录到的操作日志列表
     */
    @Deprecated
    public static List<OperateLogItem> getOperateLog() {
        if (antivirus == null) {
            antivirus = new AntivirusImpl();
        }
        // Uses the stored application context, so initAntivirus must have run first.
        List<Map<String, String>> results = antivirus.getOperateLog(mContext);
        List<OperateLogItem> lis = new ArrayList<>();
        if (results == null || results.size() < 1) {
            return lis;
        }
        for (int i = 0; i < results.size(); i++) {
            Map<String, String> map = results.get(i);
            OperateLogItem item = new OperateLogItem();
            item.SetOperateTime(map.get("operatetime"));
            try {
                // A missing or non-numeric "viruscount" throws before SetID, so the item is still
                // added with only its time set.
                item.SetVirusCount(Integer.parseInt(map.get("viruscount")));
                item.SetID(Integer
                        .parseInt(map.get("id") == null ? (i + 1) + "" : map.get("id")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            lis.add(item);
        }
        return lis;
    }

    public static List<Map<String, String>> getOperateLog(Context context) {
        if (antivirus == null) {
            antivirus = new AntivirusImpl();
        }
        List<Map<String, String>> results = antivirus.getOperateLog(context);

        List<Map<String, String>> lis = new ArrayList<>();
        // Returns an empty list in place of null, so callers never receive null.
        if (results == null) {
            return lis;
        }
        return results;
    }


    /**
     * 获取病毒查杀结果
     *
     * @return 返回记录到的病毒结果
     */
    @Deprecated
    public static List<VirusLogItem> getVirusResult() {
        if (antivirus == null) {
            antivirus = new AntivirusImpl();
        }
        // Returns the raw JSON from the scanner and parses it with getScanResult.
        String result = antivirus.getVirusResult(mContext);
        return getScanResult(result);
    }

    public static String getVirusResult(Context context) {
        if (antivirus == null) {
            antivirus = new AntivirusImpl();
        }
        return antivirus.getVirusResult(context);
    }


    public static String getVirusDate() {
        if (antivirus == null) {
            antivirus = new AntivirusImpl();
        }
        return antivirus.getVirusDate(mContext);
    }


    public static List<VirusLogItem> getScanResult(String json) {
        List<VirusLogItem> result = new ArrayList<>();
        // Null or empty input, and text that is not a JSON array, both give an empty list.
        if (TextUtils.isEmpty(json)) {
            return result;
        }
        JSONArray array = null;
        try {
            array = new JSONArray(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (array == null) {
            return result;
        }
        for (int i = 0; i < array.length(); i++) {
            VirusLogItem item = new VirusLogItem();
            // optJSONObject returns null for an element that is not an object, and the next
            // optString call then throws; every element must be a JSON object.
            JSONObject jsonObject = array.optJSONObject(i);
            item.SetIsDelete(0);
            item.SetID(0);
            item.SetReservedInt1(0);
            item.SetReservedInt2(0);
            item.SetScanTime(0);
            // optString gives "" for a missing key, so "name", "pkg" and "des" map to file name,
            // reserved string 1 and reserved string 2 without nulls. Numeric fields are zeroed and
            // path and type are left blank.
            item.SetFileName(jsonObject.optString("name"));
            item.SetFilePath("");
            item.SetFileType("");
            item.SetReservedString1(jsonObject.optString("pkg"));
            item.SetReservedString2("");
            // This overwrites the blank value set on the line above with "des".
            item.SetReservedString2(jsonObject.optString("des"));
            result.add(item);
        }
        return result;
    }


    /**
     * Receives an init result code; the deprecated initAntivirus always passes -3.
     */
    public interface AntivirusInitCallback {
        /**
         * @param result 初始化的结果码
         */
        void onInitResult(int result);
    }

}
