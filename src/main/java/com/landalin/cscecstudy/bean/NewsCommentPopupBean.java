/*
 * Wraps either a StudyNewsCommentBean or a StudyNewsCommentOtherBean as one row for a multi-type
 * list adapter from BaseRecyclerViewAdapterHelper, which reads getItemType to choose a layout for
 * each row. Each constructor fills only one of the two wrapped beans and leaves the other null.
 */
package com.landalin.cscecstudy.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.landalin.cscecstudynews.model.StudyNewsCommentBean;
import com.landalin.cscecstudynews.model.StudyNewsCommentOtherBean;

import java.io.Serializable;

public class NewsCommentPopupBean implements Serializable, MultiItemEntity {


    /**
     * Item type codes that callers pass in and that getItemType returns unchanged.
     */
    public static final int USER_INFO = 0;
    public static final int OTHER_INFO = 1;

    private StudyNewsCommentBean mStudyNewsCommentBean;
    private StudyNewsCommentOtherBean mStudyNewsCommentOtherBean;
    private int type;
    private boolean isMine = false;

    /**
     * Nothing checks that type matches the bean given: passing OTHER_INFO here yields a row whose
     * getStudyNewsCommentOtherBean returns null.
     */
    public NewsCommentPopupBean(int type, StudyNewsCommentBean studyNewsCommentBean) {
        this.type = type;
        this.mStudyNewsCommentBean = studyNewsCommentBean;
    }

    public NewsCommentPopupBean(int type, StudyNewsCommentOtherBean studyNewsCommentOtherBean) {

        this.type = type;
        this.mStudyNewsCommentOtherBean = studyNewsCommentOtherBean;
    }

    /**
     * This is the only constructor that sets isMine; the other two leave it false until setMine
     * runs.
     */
    public NewsCommentPopupBean(int type, StudyNewsCommentOtherBean studyNewsCommentOtherBean, boolean isMine) {
        this.type = type;
        this.mStudyNewsCommentOtherBean = studyNewsCommentOtherBean;
        this.isMine = isMine;
    }

    public StudyNewsCommentBean getStudyNewsCommentBean() {
        return mStudyNewsCommentBean;
    }

    public void setStudyNewsCommentBean(StudyNewsCommentBean studyNewsCommentBean) {
        mStudyNewsCommentBean = studyNewsCommentBean;
    }

    public StudyNewsCommentOtherBean getStudyNewsCommentOtherBean() {
        return mStudyNewsCommentOtherBean;
    }

    public void setStudyNewsCommentOtherBean(StudyNewsCommentOtherBean studyNewsCommentOtherBean) {
        mStudyNewsCommentOtherBean = studyNewsCommentOtherBean;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public boolean isMine() {
        return isMine;
    }

    public void setMine(boolean mine) {
        isMine = mine;
    }
}
