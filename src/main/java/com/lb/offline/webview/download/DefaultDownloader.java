/*
 * Adapts the downloader interface to the OkHttp helper. Each download call is forwarded with its
 * URL, directory and file name. The helper's success and failure results are passed on to the
 * interface callback, and a null callback is simply ignored.
 */
package com.lb.offline.webview.download;

import android.util.Log;

import com.ef.common.BaseRequestManager;
import com.lb.offline.webview.OfflineWebManager;

import java.io.File;

/**
 * description：demo下载器
 */
public class DefaultDownloader implements IDownLoader {
    private static final String TAG = "DefaultDownloader";

    @Override
    public void download(String url, String localDir, String fileName, final DownloadCallback callback) {
        doDownloadByHelper(url, localDir, fileName, callback);
    }


    //传入的下载地址在url参数里
    private void doDownloadByHelper(String url, String localDir, String fileName, final DownloadCallback callback) {

        OkhttpDownloadHelper.downloadWithBreakpointResume(url, localDir, fileName, new BaseRequestManager.ReqProgressCallBack<File>() {
            @Override
            public void onProgress(long total, long progress) {
                OfflineWebManager.getInstance().isDebug();
            }

            @Override
            public void onReqSuccess(File file) {
                Log.i(TAG, "离线包下载完成");
                if (callback != null) {
                    // useCache is always reported as false here, even when the helper returned an
                    // already complete file without downloading it.
                    callback.success(file, false);
                }

            }

            @Override
            public void onReqFailed(String errorMsg) {
                if (callback != null) {
                    // The helper's message text is wrapped in a plain Exception so callers receive
                    // a Throwable.
                    callback.fail(new Exception(errorMsg));
                }
            }
        });


    }

}
