/*
 * Observer contract: receives per-file download progress updates and reports its app ID.
 */
package com.ef.common.http.imfiledownload;

public interface DownloadTaskObserve {
    /**
     * 更新下载进度
     */
    void update(String fileId);

    String getAppId();

}
