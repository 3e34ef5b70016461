/*
 * Lays out a row of EFTabBarItem views in a horizontally scrolling bar, keeps one selected, and
 * recolours tabs as the selection changes. notifyDataSetChanged rebuilds the inner LinearLayout
 * from the item list and wires each tab's click to onSelectedTab and the listener. Style setters
 * and setSelectedTab only store values and call postUpdateTabStyles. That queues a single
 * updateTabStyles run on the UI thread, which pushes every style to every item and reapplies the
 * selection. The list's items are themselves the views added to the bar.
 */
package com.ef.frame.tabbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.List;

/**
 * Description:
 */
public class EFTabBar extends HorizontalScrollView {

    private LinearLayout tabsContainer;
    private List<EFTabBarItem> eFTabBarItems;
    //Tab的排列方式：默认平分宽度（true），否则按内容宽度左对齐（false）
    private boolean shouldExpand = true;
    /**
     * Tab side padding in dp; updateTabStyles converts it to pixels.
     */
    private int tabPadding = 10;
    //tab 文字 图标默认颜色
    private int tabColor = Color.RED;
    //tab 文字 图标选中颜色
    private int tabSelectedColor = Color.GREEN;
    //tab 文字 大小 单位sp
    private int tabTextSize = 15;
    //tab 背景颜色
    private int tabBackgroundColor = 0x00FFFFFF;
    //当前选中的position
    private int selectedPosition = -1;
    private LinearLayout.LayoutParams shrinkTabLayoutParams;
    private LinearLayout.LayoutParams expandedTabLayoutParams;
    private static final String TAG = "EFTabBar";

    private OnTabBarItemClickListener onTabBarItemClickListener;
    //更新样式线程是否准备执行
    private boolean updateStyleThreadIsReadyRun = false;

    //--- Indicator 样式
    private int indicatorTextColor = Color.BLACK;
    private int indicatorBackgroundColor = Color.RED;
    private int indicatorTextSize = 11;

    private int count = 0;

    private ViewGroup.LayoutParams params;


    public EFTabBar(final Context context, ViewGroup.LayoutParams params, List<EFTabBarItem> eFTabBarItems) {
        super(context);
        this.eFTabBarItems = eFTabBarItems;
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        if (params == null) {
            // Without layout params the bar fills its parent's width and is 49dp high.
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 49,
                    getResources().getDisplayMetrics());
            this.params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            this.params = params;
        }
        setLayoutParams(this.params);
        tabsContainer = new LinearLayout(context);
        // These top and bottom paddings are raw pixels, not dp.
        tabsContainer.setPadding(0, 2, 0, 2);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        shrinkTabLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // Width 0 with weight 1 splits the bar's width equally among tabs; the shrink variant
        // sizes each tab to its content.
        expandedTabLayoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0F);
        addView(tabsContainer);
        if (eFTabBarItems != null) {
            notifyDataSetChanged();
        }
    }

    public EFTabBar(final Context context, List<EFTabBarItem> eFTabBarItems) {
        this(context, null, eFTabBarItems);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }


    public void notifyDataSetChanged() {
        // Every tab is removed and re-added from the list, so click handlers are rebound with
        // current positions and styles are posted again.
        tabsContainer.removeAllViews();

        for (int i = 0; i < eFTabBarItems.size(); i++) {

            addTab(i, eFTabBarItems.get(i));
        }
        postUpdateTabStyles();
    }

    private void addTab(final int position, EFTabBarItem eFTabBarItem) {
        eFTabBarItem.setFocusable(false);
        eFTabBarItem.setFocusableInTouchMode(false);
        //设置默认颜色
        eFTabBarItem.setTabColor(tabColor);

        eFTabBarItem.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the already selected tab does nothing, not even a listener call; the
                // listener runs after the colours and scroll are updated.
                if (position != selectedPosition) {
                    onSelectedTab(position);
                    if (onTabBarItemClickListener != null) {
                        onTabBarItemClickListener.onTabBarItemClick((EFTabBarItem) v, position);
                    }

                }
            }
        });

        // shouldExpand is read only here, so setShouldExpand takes effect at the next
        // notifyDataSetChanged.
        tabsContainer.addView(eFTabBarItem, position, shouldExpand ? expandedTabLayoutParams : shrinkTabLayoutParams);
    }

    public EFTabBarItem getTabBarItem(int position) {
        return (EFTabBarItem) tabsContainer.getChildAt(position);
    }

    /**
     * 设置Tab的选择位置
     *
     * @param position
     */
    public void setSelectedTab(int position) {
        // Only stores the position; colours change when the posted updateTabStyles runs, and the
        // click listener is not called.
        if (position == selectedPosition) {
            return;
        }
        this.selectedPosition = position;
        postUpdateTabStyles();
    }

    /**
     * 选中执行方
     *
     * @param position
     */
    private void onSelectedTab(int position) {
        // The previous tab gets the normal colour back before the new one is coloured, so one tab
        // at a time shows the selected colour.
        if (selectedPosition != -1) {
            eFTabBarItems.get(selectedPosition).setTabColor(tabColor);
        }
        EFTabBarItem tab = eFTabBarItems.get(position);
        tab.setTabColor(tabSelectedColor);
        // Scrolls so the tab's centre meets the bar's centre: a tab at left 300 with width 100 in
        // a 400 px bar scrolls to 300 + 50 - 200 = 150.
        smoothScrollTo(tab.getLeft() + tab.getWidth() / 2 - getWidth() / 2, 0);
        selectedPosition = position;
    }

    private synchronized void postUpdateTabStyles() {
        // This method and updateTabStyles are both synchronized on the bar, so the flag is tested,
        // set and cleared under one lock.
        if (!updateStyleThreadIsReadyRun) {
            updateStyleThreadIsReadyRun = true;
            post(new Runnable() {
                @Override
                public void run() {
                    updateTabStyles();
                }
            });
        }
    }

    private synchronized void updateTabStyles() {
        for (int i = 0; i < eFTabBarItems.size(); i++) {
            EFTabBarItem tab = eFTabBarItems.get(i);
            // This raw-pixel padding is replaced a few lines below by the dp-converted value,
            // which is the one that stays.
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            //回调方法的颜色显示
            tab.setTabColor(tabColor);
            tab.setTabTextSize(tabTextSize);
            final int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, tabPadding,
                    getResources().getDisplayMetrics());
            tab.setPadding(padding, 0, padding, 0);
            tab.setBackgroundColor(tabBackgroundColor);
            //设置上标样式
            tab.setIndicatorTextColor(indicatorTextColor);
            tab.setIndicatorTextSize(indicatorTextSize);
            tab.setIndicatorBackgroundColor(indicatorBackgroundColor);
        }
        // With no selection the first tab is chosen, so an empty item list makes get(0) throw
        // IndexOutOfBoundsException.
        if(selectedPosition==-1){
            onSelectedTab(0);
        }else{
            onSelectedTab(selectedPosition);
        }

        // Cleared only after the styles are applied, so a later setter call posts a new run.
        updateStyleThreadIsReadyRun = false;
    }


    public boolean isShouldExpand() {
        return shouldExpand;
    }

    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
    }

    public void setOnTabBarItemClickListener(OnTabBarItemClickListener onTabBarItemClickListener) {
        this.onTabBarItemClickListener = onTabBarItemClickListener;
    }


    public List<EFTabBarItem> getEFTabBarItems() {
        return eFTabBarItems;
    }

    public void setEFTabBarItems(List<EFTabBarItem> eFTabBarItems) {
        this.eFTabBarItems = eFTabBarItems;
        // A selection past the end of the new list is dropped, so the update falls back to the
        // first tab.
        if (selectedPosition >= eFTabBarItems.size()) {
            selectedPosition = -1;
        }
        notifyDataSetChanged();
    }

    public int getTabPadding() {
        return tabPadding;
    }

    /**
     * 设置padding
     *
     * @param tabPadding
     */
    public void setTabPadding(int tabPadding) {
        this.tabPadding = tabPadding;
        postUpdateTabStyles();
    }

    public int getTabColor() {
        return tabColor;
    }

    /**
     * 设置Tab文字和图标颜色
     *
     * @param tabColor
     */
    public void setTabColor(int tabColor) {
        this.tabColor = tabColor;
        postUpdateTabStyles();
    }

    public int getTabSelectedColor() {
        return tabSelectedColor;
    }

    /**
     * 设置选中后的color文字和图标
     *
     * @param tabSelectedColor
     */
    public void setTabSelectedColor(int tabSelectedColor) {
        this.tabSelectedColor = tabSelectedColor;
        postUpdateTabStyles();
    }

    public int getTabBackgroundColor() {
        return tabBackgroundColor;
    }

    /**
     * Tab背景颜色
     *
     * @param tabBackgroundColor
     */
    public void setTabBackgroundColor(int tabBackgroundColor) {
        this.tabBackgroundColor = tabBackgroundColor;
        postUpdateTabStyles();
    }

    public int getTabTextSize() {
        return tabTextSize;
    }

    /**
     * 设置Tab文字大小
     *
     * @param tabTextSize
     */
    public void setTabTextSize(int tabTextSize) {
        this.tabTextSize = tabTextSize;
        postUpdateTabStyles();
    }

    /**
     * 设置上标
     *
     * @param position
     * @param num
     */
    public void setIndicatorNumber(int position, int num) {
        // Indexes the shown children, which match the item list once notifyDataSetChanged has run.
        this.getTabBarItem(position).setIndicatorNumber(num);
    }

    /**
     * 清除上标显示
     *
     * @param position
     */
    public void clearIndicator(int position) {
        this.getTabBarItem(position).clearIndicator();
    }

    /**
     * 清除所有上标显示
     */
    public void clearAllIndicator() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            clearIndicator(i);
        }
    }

    /**
     * 获取上标文字颜色
     *
     * @return
     */
    public int getIndicatorTextColor() {
        return indicatorTextColor;
    }

    public void setIndicatorTextColor(int indicatorTextColor) {
        this.indicatorTextColor = indicatorTextColor;
        postUpdateTabStyles();
    }

    /**
     * 获取上标背景颜色
     *
     * @return
     */
    public int getIndicatorBackgroundColor() {
        return indicatorBackgroundColor;
    }

    public void setIndicatorBackgroundColor(int indicatorBackgroundColor) {
        this.indicatorBackgroundColor = indicatorBackgroundColor;
        postUpdateTabStyles();
    }

    /**
     * 获取上标文字大小
     *
     * @return
     */
    public int getIndicatorTextSize() {
        return indicatorTextSize;
    }

    public void setIndicatorTextSize(int indicatorTextSize) {
        this.indicatorTextSize = indicatorTextSize;
        postUpdateTabStyles();
    }

    public int getTabBarItemCount(){
        return eFTabBarItems.size();
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // Padding goes to the inner container instead of the scroll view itself.
        tabsContainer.setPadding(left, top, right, bottom);
    }

    public interface OnTabBarItemClickListener {
        void onTabBarItemClick(EFTabBarItem tabBarItem, int position);
    }

}
