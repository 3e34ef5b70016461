package com.ef.chat.model;

import com.ef.mobile.model.UriFileBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * What another app shares into this one: type 0 text, 1 files or pictures (uriFileBeanList),
 * 2 a web page (url, subject, text, imgUrl).
 */
public class ShareContent implements Serializable {
    private int type;
    private String text;
    private String subject;
    private String url;
    private String imgUrl;
    private String goodUrl;
    private ArrayList<UriFileBean> uriFileBeanList = new ArrayList<>();

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getGoodUrl() {
        return goodUrl;
    }

    public void setGoodUrl(String goodUrl) {
        this.goodUrl = goodUrl;
    }

    public ArrayList<UriFileBean> getUriFileBeanList() {
        return uriFileBeanList;
    }

    public void setUriFileBeanList(ArrayList<UriFileBean> uriFileBeanList) {
        this.uriFileBeanList = uriFileBeanList;
    }
}
