package com.landalin.cscecstudy.bean;

/**
 * Body of rest/information/collectionlist and browsingHistorylist: {"page", "size", "zgbh"}.
 */
public class CsMineCollectionParam {
    private String page;
    private String size;
    private String zgbh;

    public void setPage(String page) {
        this.page = page;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setZgbh(String zgbh) {
        this.zgbh = zgbh;
    }
}
