package com.jaltatec.form.model;

/**
 * One image of a form's attachment list: its address and its upload progress (0 to 100).
 */
public class ImageModel {

    private String url;
    private int progress;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
