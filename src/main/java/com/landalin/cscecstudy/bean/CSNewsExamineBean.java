/*
 * Pairs an AQ_XXQA_XWZX item with a CSBillInfoBean for a multi-type list adapter.
 */
package com.landalin.cscecstudy.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.landalin.cscecstudynews.model.AQ_XXQA_XWZX;

import java.io.Serializable;

public class CSNewsExamineBean implements Serializable, MultiItemEntity {

    private AQ_XXQA_XWZX XWZX;
    private CSBillInfoBean BILL;

    public AQ_XXQA_XWZX getXWZX() {
        return XWZX;
    }

    public void setXWZX(AQ_XXQA_XWZX xwzx) {
        XWZX = xwzx;
    }

    public CSBillInfoBean getBILL() {
        return BILL;
    }

    public void setBILL(CSBillInfoBean billInfoBean) {
        BILL = billInfoBean;
    }

    @Override
    public int getItemType() {
        // BILL plays no part in the row type: it comes from XWZX, or is 6 when XWZX is null.
        return XWZX == null ? 6 : XWZX.getItemType();
    }
}
