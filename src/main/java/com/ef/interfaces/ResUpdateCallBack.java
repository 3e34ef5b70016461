/*
 * The same download callbacks as the app update, plus a report of whether unzipping succeeded and
 * where the files went.
 */
package com.ef.interfaces;

public interface ResUpdateCallBack {

    public void startDown(float totailSize);

    public void updateProgress(float totalSize);

    public void downloadOver(String apkPath);

    public void stop();

    public void error();

    public void unzipOver(boolean isUnzipSuccess, String unzipPath);

}
