package com.cydevio.api;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.cydevio.cytavio.sdk.ApiV1;
import com.cydevio.sdk.utils.ThreadExcutorManger;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Device-environment (MTD) reports: each report is posted as JSON
 * {"appId","deviceId","data"} to the URL given to initEnv, and the server's reply goes to the
 * callback. A report that can't be sent is kept and sent again by retryFailedReports; its
 * callback gets {"error":-5004}.
 */
public final class ApiWrapperForMtd {

    private static final String PREFS = "cydevio_mtd";
    private static final MediaType JSON = MediaType.parse("application/json;charset=UTF-8");
    private static Context context;
    private static String appId;
    private static String reportUrl;
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();

    public interface DeviceEnvCallback {
        void onStart();

        void onResult(String result);

        void onFinish();
    }

    public static synchronized void initEnv(Application application, String appId, String url, String processArg) {
        context = application.getApplicationContext();
        ApiWrapperForMtd.appId = appId;
        reportUrl = url;
    }

    public static Context getContext() {
        return context;
    }

    public static void reportDeviceEnvInfo(final String data, final DeviceEnvCallback callback) {
        post(reportUrl, data, callback);
    }

    static void post(final String url, final String data, final DeviceEnvCallback callback) {
        ThreadExcutorManger.getInstance().runThread(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onStart();
                }
                String result = send(url, data);
                if (result == null) {
                    keep(data);
                    result = "{\"error\":-5004}";
                }
                if (callback != null) {
                    callback.onResult(result);
                    callback.onFinish();
                }
            }
        });
    }

    /** Sends the kept reports once each; those that fail again stay kept. */
    public static synchronized void retryFailedReports(Context ctx) {
        SharedPreferences sp = ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String kept = sp.getString("failed", "[]");
        sp.edit().remove("failed").apply();
        try {
            JSONArray array = new JSONArray(kept);
            for (int i = 0; i < array.length(); i++) {
                post(reportUrl, array.getString(i), null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static synchronized void keep(String data) {
        if (context == null) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        try {
            JSONArray array = new JSONArray(sp.getString("failed", "[]"));
            array.put(data);
            sp.edit().putString("failed", array.toString()).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String send(String url, String data) {
        if (url == null) {
            url = reportUrl;
        }
        if (url == null || context == null) {
            return null;
        }
        try {
            JSONObject body = new JSONObject();
            body.put("appId", appId);
            body.put("deviceId", ApiV1.getDeviceId(context));
            body.put("data", data);
            Request request = new Request.Builder().url(url).post(RequestBody.create(JSON, body.toString())).build();
            try (Response response = client.newCall(request).execute()) {
                return response.isSuccessful() && response.body() != null ? response.body().string() : null;
            }
        } catch (Exception e) {
            return null;
        }
    }
}
