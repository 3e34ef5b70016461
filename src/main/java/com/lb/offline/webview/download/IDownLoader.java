/*
 * Contract for pluggable downloaders: save a URL under a directory and file name, then report the
 * file or the failure through a callback.
 */
package com.lb.offline.webview.download;

import java.io.File;

/**
 * ----对外提供下载器工具----
 */
public interface IDownLoader {

    void download(String url, String localDir, String fileName, DownloadCallback downloadCallback);

    interface DownloadCallback {
        void success(File downloadFile, boolean useCache);

        void fail(Throwable errorInfo);
    }

}
