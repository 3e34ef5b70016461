/*
 * Gets a device-information token from native commands on ApiNative and hands it to callers either
 * synchronously or through a callback with a timeout. It also posts signed JSON requests to
 * configured risk-evaluation endpoints. initEnv must run first: it stores the context, app id and
 * a BigDataConfig in static fields that later calls read, initialises the native layer, and on a
 * background HandlerThread either fetches a device id online with retries or runs native command
 * 0. Requests are built by genBigdataRequestBody and sent by BigDataHttp on a thread pool, with
 * results posted to the main looper. objToMap turns each native result, which may be JSON, a
 * HashMap or an "@"-separated string, into a status/token map.
 */
package com.cydevio.api;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.cytavio.sdk.ApiNative;
import com.cytavio.sdk.ias.utils.USBDebugUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 大数据接口描述
 */
public final class BigdataApi {

    private static final String TAG = "xdkj_BigDataApi";
    private static final String VERSION = "010804002";
    /**
     * Each post2BigDataServer request runs as one task here; a cached pool makes new threads as
     * needed and reuses idle ones, so concurrent requests are not queued behind each other.
     */
    private static final ExecutorService cachedThreadPool = Executors.newCachedThreadPool();


    /**
     * mAppId, mContext and mBigDataConfig are written once by the first initEnv call and read by
     * every later static call.
     */
    private static String mAppId;
    private static Context mContext;
    /**
     * Written by the getRiskInfo overloads and read later, on a pool thread, when
     * genBigdataRequestBody builds the body. Overlapping calls therefore share whichever value was
     * written last.
     */
    private static String opId;

    private static final String KEY_ERR = "error";
    private static final String KEY_DEVID = "devid";
    private static final int SUCESS_CODE = 200;
    /**
     * objToMap uses this as the status when a native result is null, empty or cannot be parsed, so
     * callers see it as the status string "-5200".
     */
    private static final int CANNOT_FIND_STATUS_ERROR = -5200;
    private static final int ERR_BADPARAM = -5001;
    /**
     * Reported for an empty HTTP result, an empty device token and a timeout in the callback form
     * of getDeviceInfo.
     */
    private static final int ERR_NO_NETWORK = -5004;
    private static final int UNKNOWN_ERR = -1;
    /**
     * Counts attempts of the online device-id fetch. It is reset to 0 before the first post and
     * again after the fetch finishes.
     */
    private static int deviceOnlineCount;

    /**
     * Each flag is a distinct single bit, so flags combine with OR; the combined value reaches
     * native code as a decimal string.
     */
    private static final int FILTER_APPLIST = 0x01;
    private static final int FILTER_WEBINFO = 0x02;
    private static final int FILTER_LINKED_FILES = 0x04;
    private static final int FILTER_SENSORS = 0x08;
    private static final int FILTER_SYSPROPS = 0x20;
    private static final int FILTER_SYSFILES = 0x40;
    private static final int FILTER_SYSFILELENS = 0x80;
    private static final int FILTER_FSINFO = 0x400;
    private static final int FILTER_WEBVIEWINFO = 0x1000;
    private static final int FILTER_WEBFPINFO = 0x2000;
    private static final int FILTER_BEHAVIOR = 0x4000;

    /**
     * ORs all eleven flags to give 0x74EF (29935). This is the filter a fresh BigDataConfig starts
     * with.
     */
    public static final int FILTER_SMALL =
            FILTER_APPLIST | FILTER_WEBINFO | FILTER_LINKED_FILES | FILTER_SENSORS |
                    FILTER_SYSPROPS | FILTER_SYSFILES | FILTER_SYSFILELENS | FILTER_FSINFO |
                    FILTER_BEHAVIOR | FILTER_WEBVIEWINFO | FILTER_WEBFPINFO;

    /**
     * Equals 0x1000|0x2000|0x4000 = 0x7000 (28672). genDeviceIdRequestBody always uses this value,
     * whatever setFilter was given.
     */
    public static int FILTER_DEFAULT = FILTER_WEBVIEWINFO | FILTER_WEBFPINFO | FILTER_BEHAVIOR;
    /**
     * Equals FILTER_APPLIST|FILTER_DEFAULT = 0x7001 (28673). It is computed once at class
     * initialisation, so a later assignment to FILTER_DEFAULT does not change it.
     */
    public static int FILTER_NO_APPLIST = FILTER_APPLIST | FILTER_DEFAULT;

    private BigdataApi() {
    }

    /**
     * Set at the end of the first initEnv call, so every later initEnv returns at once and the
     * first call's context, appId and config stay in use.
     */
    private static boolean isInitEnv = false;

    /**
     * A default instance exists so that setFilter and the config getters work before initEnv
     * replaces it.
     */
    private static BigDataConfig mBigDataConfig = new BigDataConfig();


    /**
     * 初始化环境参数
     *
     * @param context Android Application Context
     * @param appId   传入唯一的appId，唯一标识
     */
    public static void initEnv(final Context context, final String appId) {
        // The empty config has no devid server, so initEnv takes the branch that runs native
        // command 0.
        initEnv(context, appId, new BigDataConfig());
    }

    /**
     * 初始化环境参数
     *
     * @param context    Android Application Context
     * @param appId      传入唯一的appId，唯一标识
     * @param devidServer 设备唯一标识服生成url
     */
    public static void initEnv(final Context context, final String appId, final String devidServer) {
        BigDataConfig bigDataConfig = new BigDataConfig();
        bigDataConfig.setDevidServer(devidServer);
        initEnv(context, appId, bigDataConfig);
    }

    /**
     * 初始化环境参数
     *
     * @param context              Android Application Context
     * @param appId                传入唯一的appId，唯一标识
     * @param bigdataSecret        大数据SDK的秘钥，用于请求签名
     * @param bigdataVersion       传入对接服务端的版本号
     * @param riskEvalServerUrlBase 传入对接的风险评估服务端url
     * @param devidServer 设备唯一标识服生成url
     */
    @Deprecated
    public static void initEnv(final Context context, final String appId, final String bigdataSecret,
                               final String bigdataVersion,
                               final String riskEvalServerUrlBase,
                               final String devidServer) {
        BigDataConfig bigDataConfig = new BigDataConfig();
        bigDataConfig.setBigdataSecret(bigdataSecret);
        bigDataConfig.setBigdataVersion(bigdataVersion);
        bigDataConfig.setRiskEvalServerUrlBase(riskEvalServerUrlBase);
        bigDataConfig.setDevidServer(devidServer);
        initEnv(context, appId, bigDataConfig);
    }


    /**
     * Records the arguments, initialises the native layer and starts one background HandlerThread.
     * If a devid server URL is configured, that thread fetches the device id online. Otherwise it
     * runs native command 0 with two null arguments. In both cases the thread quits its looper
     * once the work is done.
     */
    private static void initEnv(final Context context, final String appId, final BigDataConfig bigDataConfig) {
        // Checked before the null-context test, so after a successful init a null context is
        // ignored rather than rejected.
        if (isInitEnv) {
            return;
        }
        if (context == null) {
            throw new IllegalArgumentException("context can not be null");
        }
        BigdataApi.mContext = context;
        BigdataApi.mBigDataConfig = bigDataConfig;
        BigdataApi.mAppId = appId;
        // Runs before any native command is posted to the background thread.
        ApiNative.nativeInit();

        try {
            final HandlerThread handlerThread = new HandlerThread("initEnvTask");

            handlerThread.start();
            final Handler handler = new Handler(handlerThread.getLooper());
            final String devidServerUrl = mBigDataConfig.getDevidServer();
            if (!TextUtils.isEmpty(devidServerUrl)) {
                MyLog.d(TAG, "deviceIdOnline start");
                handler.removeCallbacksAndMessages(null);
                deviceOnlineCount = 0;
                // 在线获取设备标识，失败时每 2 秒重试，最多 3 次
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Incremented before each attempt. Trace: attempts 1 and 2 with an empty
                        // id repost after 2000 ms; attempt 3 fails the count < 3 test and ends the
                        // loop. That gives at most three fetches in total.
                        deviceOnlineCount++;
                        try {
                            String jsonString = getDeviceIdOnline(context, appId, devidServerUrl);
                            // The online result is itself JSON; a null result yields a null id and
                            // so counts as a failed attempt.
                            String deviceId = jsonString != null ? new JSONObject(jsonString).optString(KEY_DEVID) : null;
                            if (TextUtils.isEmpty(deviceId) && deviceOnlineCount < 3) {
                                handler.postDelayed(this, 2000);
                            } else {
                                // Reached on success or after the last attempt. The id is stored
                                // even when it is empty, and the thread's looper is stopped.
                                handler.removeCallbacks(this);
                                handlerThread.quit();
                                mBigDataConfig.setDevid(deviceId);
                                deviceOnlineCount = 0;
                                MyLog.d(TAG, "deviceIdOnline end:" + (TextUtils.isEmpty(deviceId) ? "null" : deviceId.length()));
                            }
                        } catch (JSONException e) {
                            MyLog.w(TAG, e);
                        }
                    }
                });

            } else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        processCmd(0, context, new String[]{null, null});
                        handlerThread.quit();
                    }
                });
            }
        } catch (Exception e) {
            MyLog.w(TAG, "initEnv exception:" + e.toString());
        }
        // Also reached when the try block above threw, so a failed thread setup still marks the
        // environment as initialised.
        isInitEnv = true;
    }

    //获取SDK提供的device信息，
    public synchronized static String getDeviceInfo(Context context) {
        MyLog.d(TAG, "getDeviceInfo start");
        String token = "";
        if (context == null) {
            throw new IllegalArgumentException("context can not be null");
        }

        // Uses the appId stored by initEnv and the current filter from setFilter; signature and
        // device id are passed as null.
        Map<String, String> ret = getDeviceInfo(context, mAppId, null, null, mBigDataConfig.getFilter());
        if ("0".equals(ret.get("status"))) {
            token = ret.get("token");
        } else {
            token = ret.get("status");
        }

        MyLog.d(TAG, "getDeviceInfo end");
        return token;
    }


    /**
     * Runs the synchronous getDeviceInfo on a new HandlerThread and delivers exactly one callback.
     * The timeout runs on the main looper and reports ERR_NO_NETWORK there, while a result found
     * in time is reported on the worker thread. The synchronized lock covers only this setup, not
     * the work that runs later.
     */
    public synchronized static void getDeviceInfo(final Context context, final long timeOutMillisecond, final DeviceInfoCallback deviceInfoCallback) {
        MyLog.d(TAG, "getDeviceInfo start");
        if (context == null) {
            throw new IllegalArgumentException("context can not be null");
        }
        if (deviceInfoCallback == null) {
            throw new IllegalArgumentException("DeviceInfoCallback can not be null");
        }
        final HandlerThread handlerThread = new HandlerThread("deviceInfoTask");
        handlerThread.start();
        final Handler handler = new Handler(handlerThread.getLooper());

        final Handler timeOutHandler = new Handler(Looper.getMainLooper());
        // The first side to flip this flag, worker or timeout, delivers; the other side then does
        // nothing.
        final AtomicBoolean delivered = new AtomicBoolean(false);

        final Runnable timeOutRunnable = new Runnable() {
            @Override
            public void run() {
                // If the worker has already delivered, the timeout exits without touching the
                // thread.
                if (!delivered.compareAndSet(false, true)) {
                    return;
                }
                handlerThread.quit();
                handler.removeCallbacks(this);
                // Sets the worker thread's interrupt flag. The worker checks that flag before and
                // after the native call and skips delivery if it is set; the native call itself is
                // not stopped.
                handlerThread.interrupt();
                deviceInfoCallback.onFail(ERR_NO_NETWORK);
                MyLog.d(TAG, "run progress timeout");
            }
        };

        handler.post(new Runnable() {
            @Override
            public void run() {
                MyLog.d(TAG, "run start");
                // The timer is armed only when the worker starts, so the timeout counts from the
                // start of the work. A value of zero or less means no timeout.
                if (timeOutMillisecond > 0) {
                    timeOutHandler.postDelayed(timeOutRunnable, timeOutMillisecond);
                }
                MyLog.d(TAG, "run progress 1");
                if (handlerThread.isInterrupted()) {
                    return;
                }
                MyLog.d(TAG, "run progress 2");
                String apptoken = getDeviceInfo(context);
                MyLog.d(TAG, "run progress 3:" + (apptoken == null ? 0 : apptoken.length()) + "," + handlerThread.isInterrupted());
                // Both checks are needed: the interrupt test skips a worker that timed out, and
                // compareAndSet stops a second delivery if the timeout fires at the same moment.
                if (!handlerThread.isInterrupted() && delivered.compareAndSet(false, true)) {
                    handlerThread.quit();
                    handler.removeCallbacks(this);
                    timeOutHandler.removeCallbacks(timeOutRunnable);
                    if (TextUtils.isEmpty(apptoken)) {
                        deviceInfoCallback.onFail(ERR_NO_NETWORK);
                    } else {
                        // A numeric token is a status code from the synchronous call; for example
                        // "-5200" becomes onFail(-5200). Anything that parses as an int is treated
                        // as a failure.
                        if (isNumeric(apptoken)) {
                            deviceInfoCallback.onFail(Integer.parseInt(apptoken));
                        } else {
                            deviceInfoCallback.onSuccess(apptoken);
                        }
                    }

                }
            }
        });

    }

    //设置信息过滤器
    public static void setFilter(int filter) {
        if (mBigDataConfig != null) {
            mBigDataConfig.setFilter(filter);
        }
    }

    /**
     * 将算法参数传给 native 层，配置了设备标识服务时同时传给在线设备标识流程
     *
     * @param url 算法参数
     */
    public static void setAlgorithm(final Context context, final String url) {
        if (context == null) {
            throw new IllegalArgumentException("context can not be null");
        }
        // Native command 8 always receives the value. Command 9 receives it as well only when a
        // devid server is configured, and both get the application context.
        processCmd(8, context.getApplicationContext(), new String[]{url});
        if (mBigDataConfig != null && !TextUtils.isEmpty(mBigDataConfig.getDevidServer())) {
            processCmd(9, context.getApplicationContext(), new String[]{url});
        }
    }

    /**
     * 判断字符串是否为数字
     *
     * @param str 字符串
     * @return true:是数字，false:非数字
     */
    public static boolean isNumeric(String str) {
        try {
            //如果不是数字，这里立即会抛出异常
            Integer.parseInt(str);
            return true;
        } catch (NumberFormatException ne) {
            return false;
        }
    }

    /**
     * 启用SDK Log功能，日志写入指定目录
     *
     * @param context Android Application Context
     */
    public static void enableLog(Context context, String logPath, String fileName, String crashLogCatchFileName) {
        // Empty arguments fall back to "bigdata.log" and the app's external "log" files directory.
        // The joined path goes to native command 5 with "1", and then logging is switched on
        // through reflection.
        if (TextUtils.isEmpty(fileName)) {
            fileName = "bigdata.log";
        }
        if (TextUtils.isEmpty(logPath)) {
            logPath = context.getExternalFilesDir("log").getPath();
        }
        String path = logPath + File.separator + fileName;
        setLogPath(context, path, "1");
        setLog(true);

        exportLogForDebug(context, logPath, crashLogCatchFileName);
    }

    /**
     * Calls the static setLog(boolean) of a core class by reflection; any failure, such as a
     * missing class or method, is printed and ignored.
     */
    private static void setLog(boolean isOpenLog) {
        try {
            Class class_MyLibStudy = Class.forName("com.cytavio.sdk.core.DeviceInfoUtils");
            Method method = class_MyLibStudy.getMethod("setLog", new Class[]{boolean.class});
            method.invoke(null, isOpenLog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts a background-priority thread that launches a logcat process with time-stamped output.
     * logPath gets the same default as in enableLog.
     */
    private static void exportLogForDebug(Context context, String logPath, String crashLogCatchPath) {
        TextUtils.isEmpty(crashLogCatchPath);
        if (TextUtils.isEmpty(logPath)) {
            logPath = context.getExternalFilesDir("log").getPath();
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                try {
                    Process process = Runtime.getRuntime().exec(new String[]{"logcat", "-v", "time"});
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 获取当前终端是否为模拟器
     * <p>
     * 可以在 initEnv 后直接调用
     *
     * @param context  Android Application Context
     * @param callback 联网结果回调
     */
    @Deprecated
    public static void isEmulator(final Context context, final BigDataCallback callback) {
        // The URL is the configured base plus "/emulator" with no extra parameters. A null base
        // gives "null/emulator", which getConnection rejects, so the callback gets ERR_NO_NETWORK.
        String url = mBigDataConfig.getRiskEvalServerUrlBase() + "/emulator";
        post2BigDataServer(context, mAppId, mBigDataConfig.getBigdataSecret(), mBigDataConfig.getBigdataVersion(), url, null, callback);
    }

    /**
     * 是否是多开app
     * @param context
     * @param appId
     * @param devidServer
     * @return 在线获取的设备信息，失败时为 null
     */
    @Deprecated
    public static String isAppMult(final Context context, final String appId, String devidServer) {
        // Returns the raw token from getDeviceIdOnline, which is null on any failure.
        return getDeviceIdOnline(context, appId, devidServer);
    }

    /**
     * On a pool thread this builds the signed body, posts it, and reports the result on the main
     * looper. A body "status" of 200 (not the HTTP code) means success and passes "result" to
     * onSuccess; any other status gives onFail(status, info). An empty response gives
     * ERR_NO_NETWORK, and any exception gives UNKNOWN_ERR. Building the body runs the synchronized
     * getDeviceInfo on this pool thread.
     */
    private static void post2BigDataServer(final Context context,
                                           final String appId,
                                           final String bigdataSecret,
                                           final String bigdataVersion,
                                           final String bigdataeUrl,
                                           final Map<String, String> param,
                                           final BigDataCallback callback) {

        cachedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String result = null;
                    int status = -1;
                    String info = null;
                    String queryString = genBigdataRequestBody(context, appId, bigdataSecret, bigdataVersion, param);
                    String jsonString = BigDataHttp.postBody2Server(bigdataeUrl, queryString);
                    if (!TextUtils.isEmpty(jsonString)) {
                        JSONObject jsonObject = new JSONObject(jsonString);
                        // optInt returns 0 when "status" is missing, so such a response is
                        // reported as onFail(0, info).
                        status = jsonObject.optInt("status");
                        result = jsonObject.optString("result");
                        info = jsonObject.optString("info");
                        final int finalStatus = status;
                        final String finalInfo = info;
                        final String finalResult = result;
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if (SUCESS_CODE == finalStatus) {   //success
                                    callback.onSuccess(finalResult);
                                } else {
                                    callback.onFail(finalStatus, finalInfo);
                                }
                            }
                        });

                    } else {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onFail(ERR_NO_NETWORK, "network error");
                            }
                        });
                    }
                } catch (Exception e) {
                    MyLog.w(TAG, e);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFail(UNKNOWN_ERR, "sdk error:" + e.toString());
                        }
                    });
                }
            }
        });
    }

    /**
     * Runs native command 32789 with the appId and FILTER_DEFAULT. On status "0" it wraps the
     * token as {"params": token}. A non-zero status or an exception returns null, and
     * postBody2Server then sends nothing.
     */
    private static String genDeviceIdRequestBody(final Context context,
                                                 final String appId) {
        String queryString = null;
        try {
            Map<String, String> filterMap = objToMap(processCmd(32789, context, new String[]{appId, null, null, Integer.toString(BigdataApi.FILTER_DEFAULT)}), "token");
            if (!"0".equals(filterMap.get("status"))) {
                return null;
            }
            JSONObject paramsJsonObject = new JSONObject();
            paramsJsonObject.put("params", filterMap.get("token"));
            queryString = paramsJsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return queryString;
    }

    /**
     * Posts the request body to the devid server and expects a JSON reply whose "status" is 1000.
     * The reply's "response_body" goes to native command 32790, and that command's token is
     * returned. Each failed step returns null; a missing "response_body" throws inside the try and
     * also ends in null.
     */
    private static String getDeviceIdOnline(final Context context,
                                            final String appId,
                                            final String devidServer) {
        String deviceId = null;
        String queryString;
        try {
            queryString = BigDataHttp.postBody2Server(devidServer, genDeviceIdRequestBody(context, appId));
            if (TextUtils.isEmpty(queryString)) {
                return null;
            }
            JSONObject jsonObject = new JSONObject(queryString);
            if (1000 != jsonObject.optInt("status")) {
                return null;
            }
            queryString = jsonObject.getString("response_body");
            Map<String, String> filterMap = objToMap(processCmd(32790, context, new String[]{queryString}), "token");
            if (!"0".equals(filterMap.get("status"))) {
                return null;
            } else {
                deviceId = filterMap.get("token");
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceId;
    }

    /**
     * 向风险评估服务的 /risk 接口上报数据，op_id 随机生成
     *
     * @param context
     * @param params      附加上报参数
     * @param callback    数据上报结果回调
     */
    @Deprecated
    public static void getRiskInfo(final Context context,
                                        final Map<String, String> params,
                                        final BigDataCallback callback) {
        // A fresh random UUID becomes the op_id of the next request body built.
        opId = UUID.randomUUID().toString();
        String url = mBigDataConfig.getRiskEvalServerUrlBase() + "/risk";
        post2BigDataServer(context, mAppId, mBigDataConfig.getBigdataSecret(), mBigDataConfig.getBigdataVersion(), url, params, callback);
    }

    /**
     * 向风险评估服务的 /risk 接口上报数据
     *
     * @param context
     * @param params      附加上报参数
     * @param appOrderId  作为 op_id 上报
     * @param callback    数据上报结果回调
     */
    @Deprecated
    public static void getRiskInfo(final Context context,
                                                  final Map<String, String> params,
                                                  final String appOrderId,
                                                  final BigDataCallback callback) {
        // The caller's order id is used as op_id, and it stays in place for later requests until
        // it is overwritten.
        opId = appOrderId;
        String url = mBigDataConfig.getRiskEvalServerUrlBase() + "/risk";
        post2BigDataServer(context, mAppId, mBigDataConfig.getBigdataSecret(), mBigDataConfig.getBigdataVersion(), url, params, callback);
    }

    /**
     * 上报基础日志
     *
     * @param context
     * @param params
     * @param callback 联网结果回调
     */
    @Deprecated
    public static void logreportBasic(final Context context, final Map<String, String> params,
                                 final BigDataCallback callback) {
        // Same request path as the other report calls, differing only in the URL suffix.
        String url = mBigDataConfig.getRiskEvalServerUrlBase() + "/logreport/basiclog";
        post2BigDataServer(context, mAppId, mBigDataConfig.getBigdataSecret(), mBigDataConfig.getBigdataVersion(), url, params, callback);
    }

    /**
     * 上报业务日志
     *
     * @param context
     * @param params
     * @param callback 联网结果回调
     */
    @Deprecated
    public static void logreportBusiness(final Context context, final Map<String, String> params,
                                             final BigDataCallback callback) {
        String url = mBigDataConfig.getRiskEvalServerUrlBase() + "/logreport/businesslog";
        post2BigDataServer(context, mAppId, mBigDataConfig.getBigdataSecret(), mBigDataConfig.getBigdataVersion(), url, params, callback);
    }


    /**
     * 设备白名单接口
     *
     * @param context
     * @param params      附加上报参数
     * @param callback    联网结果回调
     */
    @Deprecated
    public static void setWhiteList(final Context context, final Map<String, String> params,
                                   final BigDataCallback callback) {
        // The caller's params are merged into the signed body, and their keys can override the
        // built-in fields.
        String url = mBigDataConfig.getRiskEvalServerUrlBase() + "/whitelist";
        post2BigDataServer(context, mAppId, mBigDataConfig.getBigdataSecret(), mBigDataConfig.getBigdataVersion(), url, params, callback);
    }

    // 按键名排序拼接请求体，签名为所有值按序拼接后的 HmacSHA256
    private static String genBigdataRequestBody(final Context context,
                                         final String appId,
                                         final String bigdataSecret,
                                         final String bigdataVersion,
                                         final Map<String, String> otherInfo) {
        String queryString = null;
        try {
            // Built-in fields go in first. The caller's otherInfo is merged last, so a caller key
            // such as "time" or "app_id" replaces the built-in value before signing.
            Map<String, String> data = new HashMap<String, String>();
            data.put("app_id", appId);

            try {
                // Passing a null receiver returns the last sticky battery broadcast without
                // registering anything.
                Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                if (batteryStatus != null) {
                    int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
                    // EXTRA_PLUGGED is 0 when on battery. A missing extra gives -1, which is not
                    // 0, so it is reported as "true".
                    data.put("is_insertUsb", String.valueOf(status != 0));
                    // True when level equals scale, for example 100 of 100. If both extras are
                    // missing, -1 equals -1 and this is also "true".
                    boolean isCharging = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1) == batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                    data.put("is_fullElectricity", String.valueOf(isCharging));
                }
            } catch (Exception e) {
                data.put("is_insertUsb", String.valueOf(false));
                data.put("is_fullElectricity", String.valueOf(false));
            }

            try {
                data.put("is_debug", String.valueOf(USBDebugUtil.isUSBDebugMode(context)));
            } catch (Exception e) {
                data.put("is_debug", String.valueOf(false));
            }

            // Unix time in whole seconds.
            data.put("time", "" + (System.currentTimeMillis() / 1000));
            // Holds the token, or the status string when the native call failed.
            data.put("device_info", getDeviceInfo(context));
            data.put("op_id", opId == null ? "" : opId);
            data.put("version", bigdataVersion);
            if (otherInfo != null) {
                data.putAll(otherInfo);
            }
            // Keys are sorted so that both the field order and the signed value string are the
            // same for identical data.
            ArrayList<String> keys = new ArrayList<String>(data.keySet());
            Collections.sort(keys);

            StringBuilder valueStr = new StringBuilder(256);
            StringBuilder bodyStr = new StringBuilder(65536);
            String value;

            bodyStr.append("{");
            for (String key : keys) {
                // A caller-supplied "signature" is left out of both the body and the signed
                // string; the computed one is appended last.
                if ("signature".equals(key)) {
                    continue;
                }
                value = data.get(key);
                // Values are joined with no separators. A null value is appended as the text
                // "null", which matches the quoted "null" written into the body on the next lines.
                valueStr.append(value);
                bodyStr.append("\"");
                bodyStr.append(key);
                bodyStr.append("\":");
                bodyStr.append(value == null ? "\"null\"" : JSONObject.quote(value));
                // The trailing comma is always followed by the signature field, so the result
                // stays valid JSON.
                bodyStr.append(",");
            }
            // If this throws, for example on a null secret, the outer catch leaves the body null,
            // and post2BigDataServer then reports ERR_NO_NETWORK.
            String signature = HMACEncryptUtil.encrypt(valueStr.toString(), bigdataSecret);
            bodyStr.append("\"signature\":\"");
            bodyStr.append(signature);
            bodyStr.append("\"");
            bodyStr.append("}");
            queryString = bodyStr.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return queryString;
    }

    /**
     * Holds the settings passed to initEnv plus the device id found online. The filter starts as
     * FILTER_SMALL until setFilter changes it.
     */
    private static class BigDataConfig {
        private String riskEvalServerUrlBase;
        private String bigdataVersion;
        private String bigdataSecret;
        private String devidServer;
        private String devid;
        private int filter = FILTER_SMALL;


        public String getRiskEvalServerUrlBase() {
            return riskEvalServerUrlBase;
        }

        public void setRiskEvalServerUrlBase(String riskEvalServerUrlBase) {
            this.riskEvalServerUrlBase = riskEvalServerUrlBase;
        }

        public String getBigdataVersion() {
            return bigdataVersion;
        }

        public void setBigdataVersion(String bigdataVersion) {
            this.bigdataVersion = bigdataVersion;
        }

        public String getBigdataSecret() {
            return bigdataSecret;
        }

        public void setBigdataSecret(String bigdataSecret) {
            this.bigdataSecret = bigdataSecret;
        }

        public String getDevidServer() {
            return devidServer;
        }

        public void setDevidServer(String devidServer) {
            this.devidServer = devidServer;
        }

        public String getDevid() {
            return devid;
        }

        public void setDevid(String deviceId) {
            this.devid = deviceId;
        }

        public int getFilter() {
            return filter;
        }

        public void setFilter(int filter) {
            this.filter = filter;
        }
    }

    /**
     * Sets the connect timeout in milliseconds for later connections. The read timeout stays at
     * READ_TIME.
     */
    public static void setConnTime(int timeout){
        BigDataHttp.CONN_TIME = timeout;
    }

    private static class BigDataHttp {
        public static int CONN_TIME = 8000;
        public static int READ_TIME = 20000;

        private static HttpURLConnection getConnection(String url) {
            // Only absolute http or https URLs get a connection; anything else, including a null
            // URL, returns null.
            if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) return null;
            try {
                return (HttpURLConnection) new URL(url).openConnection();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        /**
         * Returns the response body only for HTTP 200. It returns null for an empty URL or body,
         * any other status, or an exception. The output stream and connection are closed in the
         * finally block on every path.
         */
        public static String postBody2Server(String url, String queryString) {
            if (TextUtils.isEmpty(url) || TextUtils.isEmpty(queryString)) return null;
            String result = null;
            HttpURLConnection conn = null;
            OutputStream outputStream = null;
            try {
                conn = getConnection(url);
                if (conn == null) return null;
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setDoOutput(true);
                conn.setDoInput(true);
                conn.setUseCaches(false);
                conn.setConnectTimeout(CONN_TIME);
                conn.setReadTimeout(READ_TIME);
                conn.setRequestMethod("POST");
                outputStream = conn.getOutputStream();
                // getBytes uses the platform default charset.
                outputStream.write(queryString.getBytes());

                int responseCode = conn.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    StringBuilder strBuffer = new StringBuilder();
                    // readLine drops line terminators, so a multi-line response comes back joined
                    // into one line.
                    String line = reader.readLine();
                    while (line != null) {
                        strBuffer.append(line);
                        line = reader.readLine();
                    }
                    result = strBuffer.toString();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (conn != null) {
                    conn.disconnect();
                }
            }
            return result;
        }
    }

    private static class HMACEncryptUtil {

        private static final String HMAC_SHA256 = "HmacSHA256";
        private final static char[] DIGIT = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

        /**
         * Returns the HMAC-SHA256 of source keyed by secret as lowercase hex: 32 bytes give 64
         * characters.
         */
        public static String encrypt(String source, String secret) throws Exception {
            byte[] keyBytes = secret.getBytes();
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, HMAC_SHA256);
            Mac mac = Mac.getInstance(HMAC_SHA256);
            mac.init(secretKeySpec);
            byte[] sourceBytes = source.getBytes();
            byte[] targetBytes = mac.doFinal(sourceBytes);

            StringBuilder builder = new StringBuilder();
            for (byte data : targetBytes) {
                builder.append(byteToHexString(data));
            }

            return builder.toString();
        }

        private static String byteToHexString(byte bData) {
            // The byte widens to an int before the shift, and masking keeps one nibble each.
            // Trace: byte -1 gives (0xFFFFFFFF >>> 4) & 0x0f = 15 and -1 & 0x0f = 15, so "ff";
            // 0x0A gives "0a".
            return new String(new char[]{DIGIT[(bData >>> 4) & 0x0f], DIGIT[bData & 0x0f]});
        }

    }



    /**
     * A null input gives status -5200. A HashMap is returned as it is. A JSON object has each key
     * copied with optString. A JSON array passes checkFormatJson but fails JSONObject parsing, so
     * it gives status -5200. Any other string is parsed in the "status@...@payload" form below.
     */
    private static HashMap<String, String> objToMap(final Object obj, final String keyString) {
        HashMap<String, String> map = new HashMap<String, String>();
        if (obj == null) {
            map.put("status", String.valueOf(CANNOT_FIND_STATUS_ERROR));
            return map;
        }
        if (obj instanceof HashMap) {
            map = (HashMap<String, String>) obj;
            return map;
        }
        String objString = obj.toString();
        if (checkFormatJson(objString)) {
            // json格式
            String queryResult = obj.toString();
            if (queryResult == null || queryResult.isEmpty()) {
                map.put("status", String.valueOf(CANNOT_FIND_STATUS_ERROR));
                return map;
            }
            try {
                JSONObject jsonObject = new JSONObject(queryResult);
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    map.put(key, jsonObject.optString(key));
                }
            } catch (Exception e) {
                map.put("status", String.valueOf(CANNOT_FIND_STATUS_ERROR));
            }
        } else {
            // 前置检测格式 0@deviceInfo 或者 0@deviceInfo@packagename@@
            String key = (keyString == null || keyString.trim().isEmpty()) ? "token" : keyString;
            String queryResult = obj.toString();
            if (queryResult == null || queryResult.isEmpty()) {
                map.put("status", String.valueOf(CANNOT_FIND_STATUS_ERROR));
                return map;
            }
            try {
                int length = queryResult.length();
                // Only the first 16 characters are searched for '@', so a marker later than that
                // is treated as part of the payload.
                int reducedLength = length > 16 ? 16 : length;

                String fix = queryResult.substring(0, reducedLength);

                int index1 = fix.indexOf('@');
                // With no '@' in the prefix, or one at index 0, the whole string is the payload
                // with status "0". Example: "abc" gives status "0" and token "abc".
                if (index1 <= 0) {
                    map.put("status", "0");
                    map.put(key, queryResult);
                    return map;
                }
                int index2 = fix.indexOf('@', index1 + 1);
                // With two markers, the status comes before the first and the payload after the
                // second. Example: "0@abc@pkg@@" gives index1 1 and index2 5, so status "0" and
                // token "pkg@@".
                if (index1 > 0 && index2 > 0) {
                    map.put("status", queryResult.substring(0, index1));
                    map.put(key, queryResult.substring(index2 + 1));
                } else {
                    // With one marker, it splits there. Example: "7@payload" gives status "7" and
                    // token "payload".
                    map.put("status", queryResult.substring(0, index1));
                    map.put(key, queryResult.substring(index1 + 1));
                }
            } catch (Exception e) {
                map.put("status", String.valueOf(CANNOT_FIND_STATUS_ERROR));
            }
        }
        return map;
    }

    /**
     * True when the text parses as either a JSON object or a JSON array.
     */
    private static boolean checkFormatJson(final String result) {
        if (result == null) {
            return false;
        }
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(result);
        } catch (JSONException e) {
            try {
                JSONArray jsonArray = new JSONArray(result);
            } catch (JSONException ee) {
                return false;
            }
        }
        return true;
    }

    /**
     * Invoked by post2BigDataServer, always on the main looper.
     */
    public interface BigDataCallback {
        void onSuccess(String response);

        void onFail(int code, String info);
    }

    /**
     * Success and worker-side failures arrive on the worker HandlerThread. A timeout failure
     * arrives on the main thread.
     */
    public interface DeviceInfoCallback {
        void onSuccess(String deviceInfo);

        void onFail(int code);
    }


    /**
     * Sends the path and flag to native command 5, using the application context when one is
     * given. A null native result gives "".
     */
    public static String setLogPath(Context context, String sdkLogPath, String log) {
        Object obj = processCmd(5, context != null ? context.getApplicationContext() : context, new String[]{sdkLogPath, log});
        if (obj == null) return "";
        return obj.toString();
    }


    /**
     * Runs native command 32788 and normalises its result. If that throws, an empty map is
     * returned; the caller then sees no status and returns a null token.
     */
    private static Map<String, String> getDeviceInfo(final Context context, final String appId, final String signature, final String deviceId, final int filter) {
        Map<String, String> filterMap = new HashMap<String, String>();

        try {
            filterMap = objToMap(processCmd(32788, context, new String[]{appId, signature, deviceId, Integer.toString(filter)}), "token");
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return filterMap;
    }

    /**
     * Every native command passes through here with the given context and argument array.
     */
    private static final Object processCmd(int funcType, Context context, Object[] args) {
        return ApiNative.processCmd(funcType, context, args);
    }

    /**
     * Both flags start false, so MyLog prints nothing unless they are changed.
     */
    private static boolean IS_DEBUG = false;
    private static boolean IS_DEBUG_THROWABLE = false;

    /**
     * d and the two-string w print only when IS_DEBUG is set. The Throwable variants print when
     * either flag is set; the non-short-circuit | gives the same result as || here.
     */
    private static class MyLog {
        public static void d(String TAG, String msg) {
            if (IS_DEBUG) {
                Log.d(TAG, msg);
            }
        }

        public static void w(String TAG, String msg) {
            if (IS_DEBUG) {
                Log.w(TAG, msg);
            }
        }

        public static void w(String TAG, String msg, Exception e) {
            if (IS_DEBUG | IS_DEBUG_THROWABLE) {
                Log.w(TAG, msg, e);
            }
        }

        public static void w(String TAG, Throwable tr) {
            if (IS_DEBUG | IS_DEBUG_THROWABLE) {
                Log.w(TAG, tr);
            }
        }
    }

}
