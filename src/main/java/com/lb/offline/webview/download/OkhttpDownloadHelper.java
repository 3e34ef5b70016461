/*
 * Downloads a URL into a file, resuming from an existing partial file with an HTTP Range request
 * when it can. The public entry point first checks whether a non-empty target file exists. If so,
 * it sends a separate request for Content-Length and then does one of three things: reports the
 * file as finished, restarts from scratch when the length is unknown, or resumes from the current
 * size. startDownLoad then streams the body to disk, either appending or overwriting. It reports
 * progress, success or failure to the listener, mostly on the UI thread.
 */
package com.lb.offline.webview.download;

import android.text.TextUtils;
import android.util.Log;

import com.ef.common.BaseRequestManager;
import com.ef.common.OkHttpClientManager;
import com.pf.utilcode.util.FileUtils;
import com.pf.utilcode.util.ThreadUtils;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

/**
 * ----Okhttp提供支持的文件下载帮助类----
 */
public class OkhttpDownloadHelper {
    private static final String TAG = "OkhttpDownloadHelper";

    /**
     * 获取文件长度，该接口需要服务端在HTTP响应头中增加Content-Length字段，才能准确获取文件真实长度。否则，即使文件已经下载完成，但也无法判断已下载字节与远端文件总字节的大小关系，触发非断点续传流程。
     *
     * @param url             文件的下载地址
     * @param getLengthAction 获取长度的回调
     */
    private static void getContentLength(String url, final GetContentLengthListener getLengthAction) {
        // A full GET is sent only to read its headers; the body is never read, and the response is
        // closed as soon as the header has been taken.
        Request request = new Request.Builder().url(url).method("GET", null).build();
        OkHttpClientManager.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures are passed on unchanged; this listener runs on the OkHttp
                // callback thread, not the UI thread.
                if (getLengthAction!=null)
                    getLengthAction.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String length = response.headers().get("Content-Length");
                    if (TextUtils.isEmpty(length)) {
                        length = response.headers().get("content-length");
                    }
                    // A missing or empty header maps to -1, which downloadWithBreakpointResume
                    // treats as an unknown length and answers with a full download.
                    long dataLength = Long.valueOf(TextUtils.isEmpty(length) ? "-1" : length);
                    //关闭响应体，释放连接资源
                    response.close();
                    if (getLengthAction!=null)
                        getLengthAction.onSuccess(dataLength);
                } else {
                    response.close();
                    if (getLengthAction!=null)
                        getLengthAction.onError(new IOException("Unexpected code " + response));
                }
            }
        });
    }

    /**
     * 提供给外部的下载文件接口，自定内部的支持断点或者非断点的下载实现，其中断点下载，如果获取不到文件长度或者服务端无Content-Length字段情况下，会降级成非断点下载。
     *
     * @param url          文件的下载地址
     * @param savePath     已存在的文件夹路径
     * @param fileName     文件名
     * @param downloadLis  下载回调
     */
    public static void downloadWithBreakpointResume(String url, String savePath, String fileName, final BaseRequestManager.ReqProgressCallBack<File> downloadLis) {
        final File targetFile = new File(savePath, fileName);
        // A single-element array lets the anonymous listener below update the offset; it starts at
        // 0 for a fresh download.
        final long[] downloadedBytes = {0};//已下载字节大小
        // Only an existing non-empty file triggers the length check and a possible resume; an
        // absent or empty file goes straight to a full download.
        if (targetFile.exists() && targetFile.length() > 0) {//文件存在时
            getContentLength(url, new GetContentLengthListener() {
                @Override
                public void onSuccess(long contentLength) {
                    long targetSize = targetFile.length();
                    // Example: 1000 bytes on disk and a Content-Length of 1000 means the file is
                    // complete, so success is reported with no further request. Because the file
                    // is non-empty here, an unknown length of -1 never matches.
                    if (targetSize == contentLength) {//已下载字节和文件总字节相等，说明已经下载完成了
                        Log.i(TAG, "文件已存在，直接返回");
                        if (downloadLis != null)
                            ThreadUtils.runOnUiThread(() -> downloadLis.onReqSuccess(targetFile));
                    } else {
                        if (contentLength == -1) {
                            //不能获取文件长度，或者服务端没有Content-Length字段
                            Log.i(TAG, "获取文件长度失败，当前采用非断点续传");
                            Request request = new Request.Builder().url(url).build();
                            // Without a known total, the partial content cannot be checked, so it
                            // is removed. The download restarts at offset 0, with the length taken
                            // from the response body.
                            FileUtils.delete(targetFile);  //删除文件再下载
                            startDownLoad(request, targetFile, 0, -1, downloadLis);
                            return;
                        }
                        Log.i(TAG, "当前为断点续传");
                        // Example: 400 bytes on disk of a 1000-byte file sends Range bytes=400-,
                        // and progress then counts from 400 up to 1000.
                        downloadedBytes[0] = targetSize;
                        Request request = new Request.Builder()
                                .url(url)
                                .header("Range", "bytes=" + downloadedBytes[0] + "-")//断点续传要用到的，指示下载的区间
                                .build();
                        startDownLoad(request, targetFile, downloadedBytes[0], contentLength, downloadLis);
                    }
                }

                @Override
                public void onError(Exception e) {
                    // A failed length check fails the whole download; no plain download is
                    // attempted as a fallback.
                    if (downloadLis != null)
                        ThreadUtils.runOnUiThread(() -> downloadLis.onReqFailed("文件下载失败：" + e.toString()));
                }
            });
        } else {
            Log.i(TAG, "当前不是断点续传");
            Request request = new Request.Builder().url(url).build();
            // Fresh download: offset 0 and length -1, so the total is read later from the response
            // body.
            startDownLoad(request, targetFile, downloadedBytes[0], -1, downloadLis);
        }
    }

    private static void startDownLoad(Request request, File targetFile, long downloadedBytes, long fileContentLength, final BaseRequestManager.ReqProgressCallBack<File> listener) {
        // The parameters are copied into arrays because the anonymous callback below must change
        // them.
        long[] downloadedBytess = {downloadedBytes};
        long[] fileContentLengths = {fileContentLength};
        //确保文件存在
        FileUtils.createOrExistsFile(targetFile);
        OkHttpClientManager.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (listener != null)
                    ThreadUtils.runOnUiThread(() -> listener.onReqFailed("文件下载失败：" + e.toString()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                BufferedSink sink = null;
                try {
                    // Any non-2xx status ends the download as a failure before the file is opened
                    // for writing.
                    if (!response.isSuccessful()) {
                        if (listener != null)
                            ThreadUtils.runOnUiThread(() -> listener.onReqFailed("文件下载失败：Unexpected code " + response));
                        return;
                    }
                    ResponseBody responseBody = response.body();
                    // The length is filled in only when unknown; on a resume the caller's full
                    // Content-Length is kept, so progress is reported against the whole file.
                    if (fileContentLengths[0] == -1) {//不能获取文件长度时
                        fileContentLengths[0] = responseBody.contentLength();
                    }
                    BufferedSource source = responseBody.source();
                    //断点续传时追加到已下载内容之后
                    if (downloadedBytess[0] > 0 && response.code() != HttpURLConnection.HTTP_PARTIAL) {
                        downloadedBytess[0] = 0;//服务端未按区间返回时从头写入整个文件
                    }
                    // A positive offset appends to the partial file; an offset of 0 opens a sink
                    // that overwrites the file from the start.
                    sink = Okio.buffer(downloadedBytess[0] > 0 ? Okio.appendingSink(targetFile) : Okio.sink(targetFile));
                    // Data is read in 8 KiB chunks, and after each chunk a progress update with
                    // the running byte total is posted to the UI thread.
                    byte[] cache = new byte[1024 * 8];
                    int bytesRead = -1;
                    while ((bytesRead = source.read(cache)) != -1) {
                        sink.write(cache, 0, bytesRead);
                        downloadedBytess[0] += bytesRead;
                        if (listener != null)
                            ThreadUtils.runOnUiThread(() -> listener.onProgress(fileContentLengths[0], downloadedBytess[0]));
                    }
                    sink.flush();
                    sink.close();
                    source.close();
                    // Unlike the failure and progress callbacks, success is delivered directly on
                    // the OkHttp callback thread rather than through runOnUiThread.
                    if (listener != null)
                        listener.onReqSuccess(targetFile);
                } catch (Exception e) {//IO异常，文件创建没位置也可能会抛异常
                    e.printStackTrace();
                    // On any error the sink is closed quietly; bytes already written stay on disk,
                    // so a later call that knows the length will resume from them.
                    if (sink != null) {
                        try {
                            sink.close();
                        } catch (IOException ignored) {
                        }
                    }
                    if (listener != null)
                        ThreadUtils.runOnUiThread(() -> listener.onReqFailed("文件下载失败：" + e.toString()));
                } finally {
                    // The response is always closed here, including after the early return on a
                    // non-success status.
                    response.close();
                }
            }
        });
    }


    /**
     * Callback for getContentLength; onSuccess receives -1 when the server sent no Content-Length.
     */
    public interface GetContentLengthListener {
        void onSuccess(long contentLength);

        void onError(Exception e);
    }

}
