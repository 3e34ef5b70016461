/*
 * ListView that, inside a scrolling parent, sizes itself to all of its rows and sets its width to
 * the widest row plus padding. onMeasure calls measureWidthByChildren, which inflates and measures
 * each adapter item, and then passes an exact width and an unbounded height to the base measure.
 */
package com.ef.frame.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * <p>Description:  自定义ListView类，解决ScrollView中包含ListView只显示一条的问题，并且修复左右留出的空白</p>
 *
 */
public class EFExpandedListView extends ListView {

	public EFExpandedListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public EFExpandedListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EFExpandedListView(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// The incoming width spec is ignored; for example, rows 120, 200 and 150 pixels wide with
		// 8-pixel padding on each side give exactly 216. With no adapter the width is the padding
		// alone.
		widthMeasureSpec = MeasureSpec.makeMeasureSpec(measureWidthByChildren()
				+ getPaddingLeft() + getPaddingRight(),

		MeasureSpec.EXACTLY);

		// Same trick as the grid: a huge AT_MOST height, shifted right by 2 to stay clear of the
		// mode bits.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

	public int measureWidthByChildren() {
		int maxWidth = 0;
		View view = null;
		ListAdapter adapter = this.getAdapter();
		if (adapter == null) {
			return 0;
		}
		for (int i = 0; i < this.getAdapter().getCount(); i++) {
			// The previous view is passed back as convertView so the adapter can reuse it. Every
			// item is built and measured on each pass, so the cost grows with the item count.
			view = this.getAdapter().getView(i, view, this);
			// measure(0, 0) means UNSPECIFIED in both directions, so each row reports its natural
			// width.
			view.measure(0, 0);
			if (view.getMeasuredWidth() > maxWidth) {
				maxWidth = view.getMeasuredWidth();
			}
		}
		return maxWidth;
	}
}
