package com.ef.common.photo;

import android.net.Uri;

/** A folder of the album list: its path, how many files it holds and its first image. */
public class PhotoAlbumLVItem {

    private final String pathName;
    private final int fileCount;
    private final String firstImagePath;
    private final Uri firstImageUri;

    public PhotoAlbumLVItem(String pathName, int fileCount, String firstImagePath, Uri firstImageUri) {
        this.pathName = pathName;
        this.fileCount = fileCount;
        this.firstImagePath = firstImagePath;
        this.firstImageUri = firstImageUri;
    }

    public String getPathName() {
        return pathName;
    }

    public int getFileCount() {
        return fileCount;
    }

    public String getFirstImagePath() {
        return firstImagePath;
    }

    public Uri getFirstImageUri() {
        return firstImageUri;
    }
}
