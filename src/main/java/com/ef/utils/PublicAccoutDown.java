package com.ef.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads an app account's resource package (a zip) into the app's cache and unpacks it into
 * the app account's folder, reporting to a {@link PublicAccoutDownInterface} on the main thread.
 */
public class PublicAccoutDown {

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private PublicAccoutDownInterface callback;
    private volatile Call call;
    private volatile boolean stopped;

    public PublicAccoutDown(Context context) {
        this.context = context;
    }

    public void start(final String url, PublicAccoutDownInterface callback) {
        this.callback = callback;
        stopped = false;
        post(() -> PublicAccoutDown.this.callback.startDown(0));
        new Thread(() -> download(url)).start();
    }

    public void stopTask() {
        stopped = true;
        Call running = call;
        if (running != null) {
            running.cancel();
        }
    }

    /**
     * Unpacks the downloaded zip into the folder named like zipPath without ".zip" (an app
     * account's root under the apps folder), then reports unZIPOVER, or error when it fails.
     */
    public void unzipAndEncryptFile(final String filePath, final String zipPath) {
        new Thread(() -> {
            String dir = zipPath.endsWith(".zip") ? zipPath.substring(0, zipPath.length() - 4) : zipPath;
            try {
                unzip(new File(filePath), new File(dir));
                post(() -> callback.unZIPOVER());
            } catch (IOException e) {
                post(() -> callback.error());
            }
        }).start();
    }

    private void download(String url) {
        File target = new File(context.getCacheDir(), url.substring(url.lastIndexOf('/') + 1));
        try {
            call = new OkHttpClient().newCall(new Request.Builder().url(url).build());
            if (stopped) {
                call.cancel();
            }
            try (Response response = call.execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    throw new IOException("HTTP " + response.code());
                }
                long length = response.body().contentLength();
                long done = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = response.body().byteStream();
                     OutputStream out = new FileOutputStream(target)) {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        if (length > 0) {
                            final float progress = done * 100f / length;
                            post(() -> callback.updateProgress(progress));
                        }
                    }
                }
            }
            post(() -> callback.downloadOver(target.getAbsolutePath()));
        } catch (IOException e) {
            target.delete();
            post(() -> {
                if (stopped) {
                    callback.stop();
                } else {
                    callback.error();
                }
            });
        }
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private static void unzip(File zipFile, File targetDir) throws IOException {
        String rootPath = targetDir.getCanonicalPath() + File.separator;
        byte[] buffer = new byte[8192];
        try (InputStream in = new FileInputStream(zipFile); ZipInputStream zip = new ZipInputStream(in)) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File out = new File(targetDir, entry.getName());
                if (!out.getCanonicalPath().startsWith(rootPath)) {
                    throw new IOException("zip entry outside the target: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    int read;
                    while ((read = zip.read(buffer)) != -1) {
                        os.write(buffer, 0, read);
                    }
                }
            }
        }
    }
}
