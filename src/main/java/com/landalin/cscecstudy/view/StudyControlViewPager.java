/*
 * Extends ViewPager so paging can be blocked per direction or switched off entirely, and so
 * vertical drags pass through to scrolling children. The intercept step records the down point in
 * lastIX/lastIY, and onTouchEvent measures from that same point to pick a direction. It then
 * forwards events to ViewPager only when that direction is allowed. A page-change listener keeps
 * isSliding current, and the skin helper reapplies the background when the skin changes.
 */
package com.landalin.cscecstudy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.viewpager.widget.ViewPager;

import skin.support.widget.SkinCompatBackgroundHelper;
import skin.support.widget.SkinCompatSupportable;

/**  
 * @Description:   定制滑动事件  
 */
public class StudyControlViewPager extends ViewPager implements SkinCompatSupportable {

	private float lastIX = 0, lastIY = 0;
	/**
	 * Holds RESULT_GO_LEFT, RESULT_GO_RIGHT or RESULT_DEFAULT. It starts at 0 and keeps its value
	 * across gestures unless an allowed ACTION_UP resets it.
	 */
	private int direction;
	private boolean enableTouch = true;

	private boolean isSliding = false;

	public StudyControlViewPager(Context context) {
		this(context, null);
	}

	private SkinCompatBackgroundHelper mSkinCompatBackgroundHelper;

	public StudyControlViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		mSkinCompatBackgroundHelper = new SkinCompatBackgroundHelper(this);
		mSkinCompatBackgroundHelper.loadFromAttributes(attrs, 0);
		// isSliding becomes true on any scroll callback and false again only when the state
		// returns to idle.
		this.addOnPageChangeListener(new OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int state) {
				if (state == SCROLL_STATE_IDLE) {
					isSliding = false;
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				isSliding = true;
			}

			@Override
			public void onPageSelected(int position) {
			}
		});

	}

	private final static int RESULT_GO_LEFT = 1;
	private final static int RESULT_GO_RIGHT = 2;
	private final static int RESULT_DEFAULT = -1;

	private boolean isGoLeft = true;
	private boolean isGoRight = true;

	public boolean isGoLeft() {
		return isGoLeft;
	}

	public void setGoLeft(boolean isGoLeft) {
		this.isGoLeft = isGoLeft;
	}

	public boolean isGoRight() {
		return isGoRight;
	}

	public void setGoRight(boolean isGoRight) {
		this.isGoRight = isGoRight;
	}

	public boolean isEnableTouch() {
		return enableTouch;
	}

	public void setEnableTouch(boolean enableTouch) {
		this.enableTouch = enableTouch;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// While disabled, every event is consumed here and reaches neither children nor the
		// pager's paging logic.
		if (!enableTouch)
			return true;
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		
		switch (ev.getAction()) {

		case MotionEvent.ACTION_DOWN:
			lastIX = ev.getRawX() ;
			lastIY = ev.getRawY();
			break;

		case MotionEvent.ACTION_MOVE:
			//如果滑动距离竖着查比横着的大，则将事件向下传递，否则横向滚动，带有上下滚动的布局可以继续滚动
			if((Math.abs(ev.getRawY() - lastIY) > Math.abs(ev.getRawX() - lastIX))){
				return false;
			}else {
				if (Math.abs(ev.getRawX() - lastIX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()){
					return true;
				}
			}
			break;
		default:
			break;
		}
		
		return super.onInterceptTouchEvent(ev);
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		try {

			switch (event.getAction()) {

			case MotionEvent.ACTION_MOVE:
				// A positive lastIX minus rawX means the finger moved left, toward the next page,
				// which is recorded as RESULT_GO_RIGHT. A blocked direction returns true below
				// without reaching ViewPager, so the pager never moves.
				if (lastIX - event.getRawX() > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {

					// 左滑
					direction = RESULT_GO_RIGHT;
					if (isGoRight) {
						return super.onTouchEvent(event);
					}

				} else if (lastIX - event.getRawX() < -ViewConfiguration.get(getContext()).getScaledTouchSlop()) {

					// 右滑
					direction = RESULT_GO_LEFT;
					if (isGoLeft) {
						return super.onTouchEvent(event);
					}
				}

				break;

			// ACTION_UP goes to ViewPager only for an allowed direction, or with no direction when
			// a scroll is under way so it can settle. A blocked direction is left set rather than
			// reset.
			case MotionEvent.ACTION_UP:
				if (direction == RESULT_GO_LEFT) {
					if (isGoLeft) {
						direction = RESULT_DEFAULT;
						return super.onTouchEvent(event);
					}
				} else if (direction == RESULT_GO_RIGHT) {
					if (isGoRight) {
						direction = RESULT_DEFAULT;
						return super.onTouchEvent(event);
					}
				} else {
					if (isSliding) {
						return super.onTouchEvent(event);
					}
				}
				break;
			}

		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}

		// Any action not forwarded above, ACTION_DOWN included, is consumed here without reaching
		// ViewPager.
		return true;
	}

	@Override
	public void applySkin() {
		if (mSkinCompatBackgroundHelper != null) {
			mSkinCompatBackgroundHelper.applySkin();
		}
	}
}
