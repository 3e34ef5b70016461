package com.ef.mobile.model;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.Serializable;

/**
 * A file of the media store (or a plain path): its row id, media type
 * ({@code MediaStore.Files.FileColumns.MEDIA_TYPE_*}), name, size, mime type and, for videos,
 * its length. The setters chain.
 */
public class UriFileBean implements Serializable {

    private long id;
    private String filePath;
    private int type;
    private String displayName;
    private long fileSize;
    private String mimeType;
    private String videoDuration;
    private long duration;
    private String uri;

    public long getId() {
        return id;
    }

    public UriFileBean setId(long id) {
        this.id = id;
        return this;
    }

    public String getFilePath() {
        return filePath;
    }

    public UriFileBean setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    public int getType() {
        return type;
    }

    public UriFileBean setType(int type) {
        this.type = type;
        return this;
    }

    public String getDisplayName() {
        return displayName;
    }

    public UriFileBean setDisplayName(String displayName) {
        this.displayName = displayName;
        return this;
    }

    /** The display name, else the last part of the path. */
    public String getFileName() {
        if (displayName != null && !displayName.isEmpty()) {
            return displayName;
        }
        return filePath == null ? null : new File(filePath).getName();
    }

    public long getFileSize() {
        return fileSize;
    }

    public UriFileBean setFileSize(long fileSize) {
        this.fileSize = fileSize;
        return this;
    }

    public String getMimeType() {
        return mimeType;
    }

    public UriFileBean setMimeType(String mimeType) {
        this.mimeType = mimeType;
        return this;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public UriFileBean setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
        return this;
    }

    public long getDuration() {
        return duration;
    }

    public UriFileBean setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public UriFileBean setUri(Uri uri) {
        this.uri = uri == null ? null : uri.toString();
        return this;
    }

    /** The uri set, else the media store's uri of the row (by media type), else the file's. */
    public Uri getUri() {
        if (uri != null) {
            return Uri.parse(uri);
        }
        if (id > 0) {
            Uri base;
            if (type == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) {
                base = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            } else if (type == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE) {
                base = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            } else {
                base = MediaStore.Files.getContentUri("external");
            }
            return ContentUris.withAppendedId(base, id);
        }
        return filePath == null ? null : Uri.fromFile(new File(filePath));
    }

    /** The same as {@link #getUri()}. */
    public Uri getData() {
        return getUri();
    }
}
