package com.landalin.cscecstudynews.view;

import android.view.View;
import android.widget.TextView;

/**
 * Holds one row view of a NestFullListView.
 */
public class NestFullViewHolder {
    private final View itemView;

    public NestFullViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public View getItemView() {
        return itemView;
    }

    public NestFullViewHolder setText(int viewId, CharSequence text) {
        View view = itemView.findViewById(viewId);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
        return this;
    }
}
