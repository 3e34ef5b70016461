package com.ef.common.http.imfiledownload;

/**
 * The download state of a chat file: state (1 waiting, 2 downloading, ...), bytes downloaded,
 * total size, percent, and whether it may download over mobile data.
 */
public class FileLoadingBean {

    private int state;
    private long downloadSize;
    private long size;
    private int progress;
    private boolean downloadOnGPRS;

    public FileLoadingBean(int state, long downloadSize, long size, int progress, boolean downloadOnGPRS) {
        this.state = state;
        this.downloadSize = downloadSize;
        this.size = size;
        this.progress = progress;
        this.downloadOnGPRS = downloadOnGPRS;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public void setDownloadSize(long downloadSize) {
        this.downloadSize = downloadSize;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isDownloadOnGPRS() {
        return downloadOnGPRS;
    }

    public void setDownloadOnGPRS(boolean downloadOnGPRS) {
        this.downloadOnGPRS = downloadOnGPRS;
    }
}
