/*
 * Row model for the sectioned all-apps list: a header row has a section caption in header and a
 * null t, and an item row has its menu in t and a null header; the list code tells them apart by
 * checking header for null.
 */
package com.ef.common.editmenu;

import com.chad.library.adapter.base.entity.JSectionEntity;

public class AllAppTabItemBean extends JSectionEntity {
    public boolean isHeader;
    public String header;
    public MenuBean t;

    public AllAppTabItemBean(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }

    public AllAppTabItemBean(MenuBean t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }
}
