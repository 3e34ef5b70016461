package com.lb.offline.webview.info;

/**
 * The server's answer about a business's offline package: its current version and where to
 * download it.
 */
public class OfflinePackageInfo {

    public String bisName;
    public String offlineZipVer;
    public String downloadUrl;
}
