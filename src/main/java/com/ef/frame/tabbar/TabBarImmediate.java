/*
 * Lays out a horizontally scrolling row of TabBarItemImmediate views and marks the selected one by
 * switching it to tabSelectedColor while the rest use tabColor. notifyDataSetChanged rebuilds the
 * LinearLayout from the list and gives each item a click listener. Setters store a style value and
 * ask postUpdateTabStyles for one merged, posted pass. That pass repaints every item with the
 * shared fields, colours the selected tab and scrolls it to the centre. Positions index both the
 * item list and the container's children, which are kept in the same order.
 */
package com.ef.frame.tabbar;

import android.content.Context;
import android.graphics.Canvas;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.List;

public class TabBarImmediate extends HorizontalScrollView {
	private static final String TAG = "TabBar";
	private ViewGroup.LayoutParams params;
	private LinearLayout tabsContainer;
	/**
	 * Same objects and order as the children of tabsContainer; onSelectedTab indexes this list,
	 * while getTabBarItem and clearAllIndicator use the container.
	 */
	private List<TabBarItemImmediate> tabBarItems;

	/**
	 * Applied only when tabs are added. True splits the bar width equally among the tabs; false
	 * sizes each tab to its content.
	 */
	private boolean shouldExpand = true;

	/**
	 * Given in dp. The default of 10 becomes 30 px at density 3.
	 */
	private int tabPadding = 10;

	private int tabColor = 0xffff0000;
	private int tabSelectedColor = 0xff00ff00;

	private int tabTextSize = 15;
	/**
	 * No alpha byte, so this default background is transparent.
	 */
	private int tabBackgroundColor = 0xffffff;
	private LinearLayout.LayoutParams expandedTabLayoutParams;

	private LinearLayout.LayoutParams shrinkTabLayoutParams;

	/**
	 * -1 stands for no selection; the style pass then picks tab 0.
	 */
	private int selectedPosition = -1;// 初始化为-1

	/**
	 * Stays true from the post until the end of updateTabStyles, so repeated requests in between
	 * add no second run.
	 */
	private boolean updateStyleThreadIsReadyRun = false;

	private int indicatorTextColor = 0xff000000;

	private int indicatorBackgroundColor = 0xffff0000;

	private int indicatorTextSize = 11;// 单位sp

	private OnTabBarItemClickListener onTabBarItemClickListener;
	private int count = 0;// 用于测试

	public TabBarImmediate(Context context, ViewGroup.LayoutParams params,
                           List<TabBarItemImmediate> tabBarItems) {
		super(context);
		this.tabBarItems = tabBarItems;

		// Lets weighted tabs fill the whole viewport width when their content is narrower.
		setFillViewport(true);
		setHorizontalScrollBarEnabled(false);
		// Null params give a full-width bar 49 dp tall.
		if (params == null) {
			int defaultParamsHeight = (int) TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 49, this.getResources()
							.getDisplayMetrics());
			this.params = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, defaultParamsHeight);
		} else {
			this.params = params;
		}
		this.setLayoutParams(this.params);

		tabsContainer = new LinearLayout(context);
		tabsContainer.setPadding(0, 2, 0, 2);
		tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
		tabsContainer.setLayoutParams(new FrameLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		// Each of these objects is shared by all tabs that use it; the weight 1 with width 0 gives
		// equal widths.
		shrinkTabLayoutParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		expandedTabLayoutParams = new LinearLayout.LayoutParams(0,
				LayoutParams.MATCH_PARENT, 1.0f);
		this.addView(tabsContainer);

		if (tabBarItems != null) {
			notifyDataSetChanged();
		}
	}

	public TabBarImmediate(Context context, List<TabBarItemImmediate> tabBarItems) {
		this(context, null, tabBarItems);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Log.i(TAG, "-----onDraw");
		super.onDraw(canvas);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		Log.i(TAG, "-----dispatchDraw");
		super.dispatchDraw(canvas);
	}

	/**
	 * 填充tabbar
	 */
	public void notifyDataSetChanged() {
		// Rebuilds from scratch so the child at index i is always list item i.
		tabsContainer.removeAllViews();
		for (int i = 0; i < tabBarItems.size(); i++) {
			addTab(i, tabBarItems.get(i));
		}
		postUpdateTabStyles();
	}

	/**
	 * 添加
	 *
	 * @param position
	 * @param immediate
	 */
	private void addTab(final int position,
						final TabBarItemImmediate immediate) {
		immediate.setFocusable(false);
		immediate.setFocusableInTouchMode(false);
		immediate.setTabColor(tabColor);
		immediate.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				Log.i(TAG, "-----onClick");
				// Repeat taps on the selected tab are ignored, and the listener is not called for
				// them.
				if (position != selectedPosition) {
					onSelectedTab(position);
					if (onTabBarItemClickListener != null) {
						onTabBarItemClickListener.onTabBarItemClick(
								(TabBarItemImmediate) v, position);
					}

				}
			}
		});
		tabsContainer.addView(immediate, position,
				shouldExpand ? expandedTabLayoutParams
						: shrinkTabLayoutParams);
	}

	/**
	 * 根据position获取相应的gtabbaritem
	 *
	 * @param position
	 * @return
	 */
	public TabBarItemImmediate getTabBarItem(int position) {
		// Returns null when no child exists at the position.
		return (TabBarItemImmediate) tabsContainer.getChildAt(position);
	}

	/**
	 * 设置选中的tabBarItem
	 *
	 * @param position
	 */
	public void setSelectedTab(final int position) {
		// Unlike a tap, this does not recolour anything at once; the queued pass resets every tab
		// to tabColor and then colours this one.
		selectedPosition = position;
		postUpdateTabStyles();
	}

	/**
	 * 手势上也是走这个方法
	 *
	 * @param position
	 */
	private void onSelectedTab(final int position) {
		Log.i(TAG, "------onSelectedTab 执行--position:" + position);
		// The old tab gets tabColor back before selectedPosition moves on, since its index is lost
		// after the assignment.
		if (selectedPosition != -1 && selectedPosition != position) {
			tabBarItems.get(selectedPosition).setTabColor(tabColor);
		}
		selectedPosition = position;
		final TabBarItemImmediate tabBarItem = tabBarItems.get(position);
		tabBarItem.setTabColor(tabSelectedColor);
		// Scrolls so the tab's centre meets the bar's centre. For example, left 500, width 120 and
		// bar width 360 give 500 + 60 - 180 = 380, which the scroll view clamps to its range.
		int toLeftX = tabBarItem.getLeft() + tabBarItem.getWidth() / 2
				- this.getWidth() / 2;// 滚动让选中的在屏幕居中
		this.smoothScrollTo(toLeftX, 0);

	}

	/**
	 * 统一通过这个方法触发UI更新，避免在一个时刻多次调用updateTabStyles方法
	 */
	private void postUpdateTabStyles() {
		Log.i(TAG, "-----是否更新ui的线程准备运行:" + updateStyleThreadIsReadyRun);
		// The first call in a UI step posts; later calls only log until the run clears the flag.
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

	/**
	 * 用于更新tabbar的style
	 */
	private void updateTabStyles() {
		Log.i(TAG, "-----updateTabStyles执行次数:" + ++count);
		for (int i = 0; i < tabBarItems.size(); i++) {
			TabBarItemImmediate tabBarItem = tabBarItems.get(i);
			tabBarItem.setPadding(tabPadding, 0, tabPadding, 0);
			// Every tab is reset to the normal colour here, so the previously selected one needs
			// no separate reset.
			tabBarItem.setTabColor(tabColor);
			tabBarItem.setTabTextSize(tabTextSize);

			// Converted from dp, for example 10 dp at density 2 is 20 px; this replaces the
			// padding set above.
			int padding = (int) TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, tabPadding, this.getResources()
							.getDisplayMetrics());
			tabBarItem.setPadding(padding, 0, padding, 0);

			tabBarItem.setBackgroundColor(tabBackgroundColor);

			// 指示器的转态
			tabBarItem.setIndicatorTextColor(indicatorTextColor);
			tabBarItem.setIndicatorTextSize(indicatorTextSize);
			tabBarItem.setIndicatorBackgroundColor(indicatorBackgroundColor);
		}

		// Reselection runs after the loop so the selected colour is not overwritten. With no
		// selection, index 0 of the list is read.
		if (selectedPosition == -1) {
			onSelectedTab(0);
		} else {
			onSelectedTab(selectedPosition);
		}
		// Reset at the end so the next request posts a new pass.
		updateStyleThreadIsReadyRun = false;
	}

	public boolean isShouldExpand() {
		return shouldExpand;
	}

	/**
	 * Existing tabs keep their current layout parameters until notifyDataSetChanged runs.
	 */
	public void setShouldExpand(boolean shouldExpand) {
		this.shouldExpand = shouldExpand;
	}

	public void setOnTabBarItemClickListener(
			OnTabBarItemClickListener onTabBarItemClickListener) {
		this.onTabBarItemClickListener = onTabBarItemClickListener;
	}

	public List<TabBarItemImmediate> getTabBarItems() {
		return tabBarItems;
	}

	public void setTabBarItems(List<TabBarItemImmediate> tabBarItems) {
		// selectedPosition survives the rebuild unless it falls outside the new list.
		this.tabBarItems = tabBarItems;
		// Drops a selection that falls outside the new list, so the pass then selects tab 0.
		if (selectedPosition >= tabBarItems.size()) {
			selectedPosition = -1;
		}
		notifyDataSetChanged();
	}

	public int getTabPadding() {
		return tabPadding;
	}

	/**
	 * The setters in this group store the value and queue one merged style pass rather than
	 * touching the items now.
	 */
	public void setTabPadding(int tabPadding) {
		this.tabPadding = tabPadding;
		postUpdateTabStyles();
	}

	public int getTabColor() {
		return tabColor;
	}

	public void setTabColor(int tabColor) {
		this.tabColor = tabColor;
		postUpdateTabStyles();
	}

	public int getTabSelectedColor() {
		return tabSelectedColor;
	}

	public void setTabSelectedColor(int tabSelectedColor) {
		this.tabSelectedColor = tabSelectedColor;
		postUpdateTabStyles();
	}

	public int getTabBackgroundColor() {
		return tabBackgroundColor;
	}

	public void setTabBackgroundColor(int tabBackgroundColor) {
		this.tabBackgroundColor = tabBackgroundColor;
		postUpdateTabStyles();
	}

	public int getTabTextSize() {
		return tabTextSize;
	}

	public void setTabTextSize(int tabTextSize) {
		this.tabTextSize = tabTextSize;
		postUpdateTabStyles();
	}

	// 指示器相关
	/**
	 * 设置指示的数字
	 *
	 * @param position
	 * @param number
	 */
	public void setIndicatorNumber(int position, int number) {
		// Uses the container child, so the tab must already be added.
		getTabBarItem(position).setIndicatorNumber(number);
	}

	/**
	 * 清除某个索引的指示器数字
	 *
	 * @param position
	 */
	public void clearIndicator(int position) {
		getTabBarItem(position).clearIndicator();
	}

	/**
	 * 清除所有指示器
	 */
	public void clearAllIndicator() {
		// Counts container children, so it covers only the tabs now shown.
		for (int i = 0; i < tabsContainer.getChildCount(); i++) {
			clearIndicator(i);
		}
	}

	public int getIndicatorTextColor() {
		return indicatorTextColor;
	}

	public void setIndicatorTextColor(int indicatorTextColor) {
		this.indicatorTextColor = indicatorTextColor;
		postUpdateTabStyles();
	}

	public int getIndicatorBackgroundColor() {
		return indicatorBackgroundColor;
	}

	public void setIndicatorBackgroundColor(int indicatorBackgroundColor) {
		this.indicatorBackgroundColor = indicatorBackgroundColor;
		postUpdateTabStyles();
	}

	public int getIndicatorTextSize() {
		return indicatorTextSize;
	}

	public void setIndicatorTextSize(int indicatorTextSize) {
		this.indicatorTextSize = indicatorTextSize;
		postUpdateTabStyles();
	}

	/**
	 * tabbar的事件监听，和tabbar的点击事件不能同时使用
	 */
	public interface OnTabBarItemClickListener {
		/**
		 * Fired after the tapped tab is selected, and only when it was not the selected tab
		 * before.
		 */
		public void onTabBarItemClick(TabBarItemImmediate immediate,
									  int position);
	}

}
