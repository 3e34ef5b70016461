// Stand-in for Downloader (com.download.library, JCenter/JitPack only): downloads a URL with
// OkHttp into the app's external download folder (files/Download) on a background thread and
// reports start, progress and the result on the main thread. Only the members the project calls.
package com.download.library;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.webkit.URLUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadImpl {

    public static final int STATUS_DOWNLOADING = 1002;
    public static final int STATUS_SUCCESSFUL = 1004;
    public static final int STATUS_ERROR = 1006;

    private static DownloadImpl instance;
    private final Context context;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    private DownloadImpl(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized DownloadImpl getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadImpl(context);
        }
        return instance;
    }

    public Task url(String url) {
        return new Task(url);
    }

    public final class Task extends Extra {
        Task(String url) {
            this.url = url;
        }

        public void enqueue(final DownloadListenerAdapter listener) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    download(Task.this, listener);
                }
            }, "download").start();
        }
    }

    private void download(final Task task, final DownloadListenerAdapter listener) {
        long start = SystemClock.elapsedRealtime();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "Download");
        }
        try (Response response = client.newCall(new Request.Builder().url(task.url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            task.contentDisposition = response.header("Content-Disposition");
            task.mimetype = response.header("Content-Type");
            task.contentLength = response.body().contentLength();
            main.post(() -> {
                listener.onStart(task.url, task.userAgent, task.contentDisposition, task.mimetype, task.contentLength, task);
                listener.onDownloadStatusChanged(task, STATUS_DOWNLOADING);
            });
            dir.mkdirs();
            final File file = new File(dir, URLUtil.guessFileName(task.url, task.contentDisposition, task.mimetype));
            long loaded = 0;
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    loaded += n;
                    final long done = loaded;
                    final long used = SystemClock.elapsedRealtime() - start;
                    main.post(() -> listener.onProgress(task.url, done, task.contentLength, used));
                }
            }
            main.post(() -> {
                listener.onDownloadStatusChanged(task, STATUS_SUCCESSFUL);
                listener.onResult(null, Uri.fromFile(file), task.url, task);
            });
        } catch (final Exception e) {
            main.post(() -> {
                listener.onDownloadStatusChanged(task, STATUS_ERROR);
                listener.onResult(e, null, task.url, task);
            });
        }
    }
}
