// Stand-in for Downloader (com.download.library, JCenter/JitPack only): callbacks of a download.
// onResult gets the error (null on success) and the file's Uri.
package com.download.library;

import android.net.Uri;

public class DownloadListenerAdapter {

    public void onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, Extra extra) {
    }

    public void onProgress(String url, long loaded, long length, long usedTime) {
    }

    public void onDownloadStatusChanged(Extra extra, int status) {
    }

    public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {
        return false;
    }
}
