package com.ef.chat.model;

/**
 * A file picked from the device's media store: its name, path, media-store id and content uri.
 * Each kind of file says its type.
 */
public abstract class FileItem {

    public enum Type {
        Video
    }

    protected String mName;
    protected String mPath;
    protected String mDbId;
    protected String mContentUri;

    public FileItem(String name, String path, String dbId, String contentUri) {
        mName = name;
        mPath = path;
        mDbId = dbId;
        mContentUri = contentUri;
    }

    public abstract Type getType();
}
