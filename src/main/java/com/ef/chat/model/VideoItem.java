/*
 * Adds a long duration to FileItem and reports Type.Video from getType, so code branching on type
 * can tell video files apart.
 */
package com.ef.chat.model;

/**
 * Video file: duration
 */
public class VideoItem extends FileItem {

    private long mDuration;

    public VideoItem(String name, String path, String dbId, String contentUri, long duration) {
        super(name, path, dbId, contentUri);
        mDuration = duration;
    }

    @Override
    public Type getType() {
        return Type.Video;
    }

    public long getDuration() {
        return mDuration;
    }

    public void setDuration(long duration) {
        mDuration = duration;
    }

}
