/*
 * Callbacks for an app package download: start with its size, progress, finished path, stop, error
 * and a retry prompt.
 */
package com.ef.interfaces;

public interface AppUpdateCallBack {

    public void startDown(float totailSize);

    public void updateProgress(float totalSize);

    public void downloadOver(String apkPath);

    public void stop();

    public void error();

    public void showRetry();

}
