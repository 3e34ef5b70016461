package com.landalin.cscecstudynews.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical list that lays out all its rows (for lists nested in a scrolling list), with an
 * optional footer placed after a given number of rows.
 */
public class NestFullListView extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(NestFullListView parent, View view, int position);
    }

    private NestFullListViewAdapter<?> adapter;
    private OnItemClickListener onItemClickListener;
    private final List<View> footers = new ArrayList<>();
    private int footerIndex;

    public NestFullListView(Context context) {
        this(context, null);
    }

    public NestFullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public int getFooterCount() {
        return footers.size();
    }

    /**
     * Shows footer after the first index rows.
     */
    public void setFooterView(int index, View footer) {
        footers.add(footer);
        footerIndex = index;
        updateUI();
    }

    /**
     * Drops the footer at this place among the footers set.
     */
    public void removeFooterView(int i) {
        removeView(footers.remove(i));
    }

    public void setAdapter(NestFullListViewAdapter<?> adapter) {
        this.adapter = adapter;
        updateUI();
    }

    private void updateUI() {
        removeAllViews();
        if (adapter != null && adapter.getDatas() != null) {
            bindRows(adapter);
        }
        int at = Math.min(footerIndex, getChildCount());
        for (View footer : footers) {
            if (footer.getParent() == null) {
                addView(footer, at++);
            }
        }
    }

    private <T> void bindRows(NestFullListViewAdapter<T> adapter) {
        List<T> datas = adapter.getDatas();
        for (int i = 0; i < datas.size(); i++) {
            View row = LayoutInflater.from(getContext()).inflate(adapter.getItemLayoutId(), this, false);
            adapter.onBind(i, datas.get(i), new NestFullViewHolder(row));
            final int position = i;
            row.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(NestFullListView.this, v, position);
                }
            });
            addView(row);
        }
    }
}
