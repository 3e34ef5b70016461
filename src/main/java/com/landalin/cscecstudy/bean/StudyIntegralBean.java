/*
 * Wraps one row for a multi-type list. getItemType, from the MultiItemEntity interface, tells a
 * multi-item adapter which of the three type constants this row uses. Each row holds a top-card
 * bean and an item bean, and either may be null.
 */
package com.landalin.cscecstudy.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class StudyIntegralBean implements MultiItemEntity {

    public static final int TOP_CARD=0;//上方
    public static final int ITEM_CARD_TITLE=1;//列表头部
    public static final int ITEM_CARD=2;//列表

    /**
     * Defaults to 0, which equals TOP_CARD, when setItemType is never called; nothing ties this
     * value to which bean is set.
     */
    private int itemType;

    private StudyIntegralTopCradBean mTopCradBean;
    private StudyIntegralItemBean mItemBean;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public StudyIntegralTopCradBean getTopCradBean() {
        return mTopCradBean;
    }

    public void setTopCradBean(StudyIntegralTopCradBean mTopCradBean) {
        this.mTopCradBean = mTopCradBean;
    }

    public StudyIntegralItemBean getItemBean() {
        return mItemBean;
    }

    public void setItemBean(StudyIntegralItemBean mItemBean) {
        this.mItemBean = mItemBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
