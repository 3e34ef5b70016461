package com.landalin.cscecexam.impl;

import com.pf.aliyunplayer.AliYunPlayerView;

/**
 * 答题界面fragment的功能接口
 */
public interface StudyWriteQuestionFragmentImpl {

    // 设置NestedScrollView的滚动位置
    void setNestedScrollViewScrollY(int position);

    // 键盘隐藏之后的回调
    void onKeyboardHide();

    // 右侧按钮被点击
    void rightButtonClick();

    // 获取播放器View
    AliYunPlayerView getAliYunPlayerView();
}
