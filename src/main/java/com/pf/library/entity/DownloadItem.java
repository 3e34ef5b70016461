package com.pf.library.entity;

import com.pf.library.body.ProgressResponseBody;

import java.io.File;
import java.util.Map;

/**
 * A queued download: URL, request parameters and the file to write. Two items with the same URL
 * are the same task.
 */
public class DownloadItem {
    private final Map<String, String> params;
    private final String url;
    private final File destination;
    private ProgressResponseBody.ProgressListener progressListener;

    public DownloadItem(Map<String, String> params, String url, File destination) {
        this.params = params;
        this.url = url;
        this.destination = destination;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public String getUrl() {
        return url;
    }

    public File getDestination() {
        return destination;
    }

    public ProgressResponseBody.ProgressListener getProgressListener() {
        return progressListener;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DownloadItem && url != null && url.equals(((DownloadItem) o).url);
    }

    @Override
    public int hashCode() {
        return url == null ? 0 : url.hashCode();
    }

    @Override
    public String toString() {
        return "DownloadItem{" + url + " -> " + destination + "}";
    }
}
