package com.pf.aliyunplayer.bean;

import java.io.Serializable;

/**
 * A video to play: its URL (a network or local path) and title.
 */
public class VideoSourceBean implements Serializable {
    private String playUrl;
    private String title;

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
