package com.lb.offline.webview.net;

import com.lb.offline.webview.info.OfflinePackageInfo;

/**
 * Asks the server which offline package version a business has.
 */
public interface IOfflineRequest {

    void requestPackageInfo(String bisName, String offlineZipVer, RequestCallback<OfflinePackageInfo> callback);
}
