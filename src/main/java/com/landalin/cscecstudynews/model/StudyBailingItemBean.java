package com.landalin.cscecstudynews.model;

import java.io.Serializable;
import java.util.List;

/**
 * An item of the sample study lists: title, date, comment count, type, page URL, pictures and,
 * for videos, the video URL.
 */
public class StudyBailingItemBean implements Serializable {
    private List<String> imageList;
    private String title;
    private String time;
    private String pinglun;
    private String type;
    private String url;
    private String videoUrl;

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setPinglun(String pinglun) {
        this.pinglun = pinglun;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
