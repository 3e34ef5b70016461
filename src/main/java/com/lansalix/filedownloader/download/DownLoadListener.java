package com.lansalix.filedownloader.download;

import com.lansalix.filedownloader.download.dbcontrol.bean.SQLDownLoadInfo;

/**
 * Hears a download task: started, progress, stopped, failed (server or file), network lost,
 * done. isSupportBreakpoint tells whether a stopped task resumes where it was.
 */
public interface DownLoadListener {

    void onStart(SQLDownLoadInfo downloadInfo);

    void onProgress(SQLDownLoadInfo downloadInfo, boolean isSupportBreakpoint);

    void onStop(SQLDownLoadInfo downloadInfo, boolean isSupportBreakpoint);

    void onError(SQLDownLoadInfo downloadInfo);

    void onSuccess(SQLDownLoadInfo downloadInfo);

    void onNetError(SQLDownLoadInfo downloadInfo);
}
