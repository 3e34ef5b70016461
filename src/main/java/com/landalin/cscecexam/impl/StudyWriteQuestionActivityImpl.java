/*
 * Declares what a question-answering screen's host offers to its pages. The host holds the topic
 * list and the per-position answer states, which callers read and update through these methods. It
 * also saves or submits the paper, moves to the next topic, reports an error on a topic, and
 * controls the pager's paging and touch as well as the full-screen video container and menu
 * button.
 */
package com.landalin.cscecexam.impl;

import android.util.SparseArray;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.landalin.cscecexam.bean.CsKstm;
import com.landalin.cscecstudy.bean.QuestionStateBean;
import com.landalin.cscecstudy.view.StudyControlViewPager;

import java.util.List;

/**
 * 答题界面的activity与其fragment共用的功能接口
 */
public interface StudyWriteQuestionActivityImpl {

    String getKszl();

    // 获取考试状态
    String getKszt();

    // 获取题目列表
    List<CsKstm> getTopicData();

    // 获取当前答题状态列表
    SparseArray<QuestionStateBean> getStateData();

    // 获取对应position的答题状态
    QuestionStateBean getStateItemData(int position);

    // 更新pager当前position位置的答题状态
    void setStateItemData(int index, QuestionStateBean questionStateBean);

    // 获取对应position的题目数据
    CsKstm getTopicItemData(int viewpagerCurrentPosition);

    // 暂存试卷
    void savePaper();

    // 获取题目视频的全屏容器
    FrameLayout getVideoFullContainer();

    // 问答界面的菜单显示按钮
    TextView getMenuButton();

    // 获取主界面的viewpager
    StudyControlViewPager getViewPager();

    // 提交试卷
    void commitPaper();

    // 切换到下一题
    void nextTopic();

    // 是否允许viewPager滑动切换页面
    void setViewPagerEnableTouch(boolean canTouchable);

    // viewPager切换页面之后要做的操作
    void onVpScrollChangeListener(int position);

    // 提交纠错信息
    void submitErrorData(CsKstm currentTopic, String errorContent);
}
