/*
 * Wraps one AQ_XXQA_XWZX item for a multi-type list adapter and takes the row type from the
 * wrapped item.
 */
package com.landalin.cscecstudy.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.landalin.cscecstudynews.model.AQ_XXQA_XWZX;

import java.io.Serializable;

public class CSNewsExamine2Bean implements Serializable, MultiItemEntity {

    private AQ_XXQA_XWZX XWZX;

    public AQ_XXQA_XWZX getXWZX() {
        return XWZX;
    }

    public void setXWZX(AQ_XXQA_XWZX xwzx) {
        XWZX = xwzx;
    }

    @Override
    public int getItemType() {
        // Returns 6 when nothing is wrapped.
        return XWZX == null ? 6 : XWZX.getItemType();
    }
}
