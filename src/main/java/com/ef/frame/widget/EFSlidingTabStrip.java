package com.ef.frame.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrollable row of titles, one of them marked current; a tap makes it current and tells the
 * OnItemClickListener.
 */
public class EFSlidingTabStrip extends HorizontalScrollView {

    public interface OnItemClickListener {
        void onItemClick(EFSlidingTabStrip slidingTabStrip, View convertView, int position, String parentName);
    }

    private final LinearLayout row;
    private final List<String> titles = new ArrayList<>();
    private int currentPosition;
    private OnItemClickListener onItemClickListener;

    public EFSlidingTabStrip(Context context) {
        this(context, null);
    }

    public EFSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        addView(row);
    }

    public void setTitleList(List<String> titleList) {
        titles.clear();
        titles.addAll(titleList);
        row.removeAllViews();
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            tab.setOnClickListener(v -> {
                setCurrentPosition(position);
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(this, v, position, titles.get(position));
                }
            });
            row.addView(tab);
        }
        setCurrentPosition(currentPosition);
    }

    public void setCurrentPosition(int position) {
        currentPosition = position;
        for (int i = 0; i < row.getChildCount(); i++) {
            TextView tab = (TextView) row.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? Color.parseColor("#FF1E88E5") : Color.parseColor("#FF666666"));
        }
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
