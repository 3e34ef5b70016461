package com.landalin.cscecstudynews.model;

import java.io.Serializable;

/**
 * One download record (video or file), kept by StoreUtil as JSON under its URL. status: "1"
 * downloading, "0" paused, "9" complete, "-1" failed; current and total are byte counts as text.
 */
public class CStudyDownloadBean implements Serializable {
    private String url;
    private String id;
    private String F_MKFL;
    private String F_NAME;
    private String type;
    private String current;
    private String status;
    private String total;
    private String path;
    private String fileName;
    private String thumbnailUrl;
    private boolean selected;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getF_MKFL() {
        return F_MKFL;
    }

    public void setF_MKFL(String f_MKFL) {
        F_MKFL = f_MKFL;
    }

    public String getF_NAME() {
        return F_NAME;
    }

    public void setF_NAME(String f_NAME) {
        F_NAME = f_NAME;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
