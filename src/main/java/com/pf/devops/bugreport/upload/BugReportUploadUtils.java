package com.pf.devops.bugreport.upload;

import android.util.Log;

import com.pf.devops.common.OSPMobileSdk;
import com.pf.devops.common.utils.AppUtils;
import com.pf.devops.common.utils.LogUtils;
import com.pf.devops.common.utils.NetworkUtils;

import org.json.JSONObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends the crash files of "<external cache>/mobileCrash/" to OSPMobileSdk's server
 * (POST /bugReport/crash/report, {"crashInfo": text}); a file is deleted once the server answers
 * code 0.
 */
public final class BugReportUploadUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static volatile boolean isUpload;

    private BugReportUploadUtils() {
    }

    public static boolean isIsUpload() {
        return isUpload;
    }

    static File crashDir() {
        return new File(AppUtils.getApp().getExternalCacheDir(), "mobileCrash");
    }

    static void saveCaught(Throwable throwable) {
        File dir = crashDir();
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        try (FileWriter writer = new FileWriter(new File(dir, "caught_" + System.currentTimeMillis() + ".log"))) {
            writer.write(Log.getStackTraceString(throwable));
        } catch (IOException e) {
            LogUtils.e(e);
        }
    }

    public static void bugUpload() {
        new Thread(BugReportUploadUtils::uploadAll, "devops-bug-upload").start();
    }

    private static synchronized void uploadAll() {
        File[] files = crashDir().listFiles();
        if (files == null || !NetworkUtils.isConnected()) {
            return;
        }
        boolean allSent = true;
        for (File file : files) {
            try {
                JSONObject body = new JSONObject();
                body.put("crashInfo", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                Request.Builder builder = new Request.Builder()
                        .url(OSPMobileSdk.INSTANCE.getServerUrl() + "/bugReport/crash/report")
                        .post(RequestBody.create(body.toString(), MediaType.get("application/json")));
                for (Map.Entry<String, String> header : OSPMobileSdk.getCommonRequestHeader().entrySet()) {
                    builder.header(header.getKey(), String.valueOf(header.getValue()));
                }
                try (Response response = CLIENT.newCall(builder.build()).execute()) {
                    if (response.isSuccessful() && response.body() != null
                            && new JSONObject(response.body().string()).optInt("code", 1) == 0) {
                        file.delete();
                        continue;
                    }
                }
            } catch (Exception e) {
                LogUtils.e(e);
            }
            allSent = false;
        }
        isUpload = allSent;
    }
}
