package com.ef.frame.fragment;

import com.ef.frame.arcmenu.ArcMenu;

/**
 * Tab Fragment中控件的暴露接口
 */
public interface EFAppAccountTabFragmentInterface {

    /**
     * 调用到第 pagerFragmentPosition 个子Fragment
     */
    void gotoViewPagerFragment(int pagerFragmentPosition);

    /**
     * 获得到悬浮按钮
     */
    ArcMenu getArcMenu();
}
