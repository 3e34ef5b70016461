package com.ef.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

/**
 * QuickActionWidget laid out as a four-column grid, each cell the action's icon over its title.
 */
public class QuickActionGrid extends QuickActionWidget {

    public QuickActionGrid(Context context) {
        super(context);
    }

    @Override
    protected View onCreateContentView() {
        GridView gridView = new GridView(mContext);
        gridView.setNumColumns(4);
        gridView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return mQuickActions.size();
            }

            @Override
            public Object getItem(int position) {
                return mQuickActions.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
                QuickAction action = mQuickActions.get(position);
                textView.setGravity(Gravity.CENTER);
                textView.setText(action.getTitle());
                textView.setCompoundDrawablesWithIntrinsicBounds(null, action.getIcon(), null, null);
                return textView;
            }
        });
        gridView.setOnItemClickListener((parent, view, position, id) -> onQuickActionClicked(position));
        return gridView;
    }
}
