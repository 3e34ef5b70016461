/*
 * Pairs a group's own data with the list of its child items and a flag telling whether the group
 * is expanded.
 */
package com.ef.chat.view.fixedheader.entity;

import java.util.List;

/**
 * adapter 分组对应的实体类
 * G：分组的数据类型
 * S:子控件的数据
 */
public class ExpandGroupItemEntity<G, S> {
    private G mParent;//分组的数据
    private List<S> mChildList;//对应的子数据列表
    private boolean mExpand;//分组是否扩张
    public G getParent() {
        return mParent;
    }

    public void setParent(G mParent) {
        this.mParent = mParent;
    }

    public List<S> getChildList() {
        return mChildList;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through
     * getChildList.
     */
    public void setChildList(List<S> mChildList) {
        this.mChildList = mChildList;
    }

    public boolean isExpand() {
        return mExpand;
    }

    public void setExpand(boolean expand) {
        mExpand = expand;
    }

}
