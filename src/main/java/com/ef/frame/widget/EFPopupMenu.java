package com.ef.frame.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A drop-down menu of icon-and-text rows shown under a view; a tap reports the row's
 * PopupMenuItemModel through the list's OnItemClickListener (parent.getItemAtPosition).
 */
public class EFPopupMenu extends PopupWindow {

    private final List<PopupMenuItemModel> items = new ArrayList<>();
    private final ListView listView;

    public EFPopupMenu(Context context) {
        super(context);
        listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new ArrayAdapter<PopupMenuItemModel>(context, android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                PopupMenuItemModel item = getItem(position);
                Drawable icon = item.getImagePath() == null ? null : Drawable.createFromPath(item.getImagePath());
                if (icon != null) {
                    int size = (int) (24 * parent.getResources().getDisplayMetrics().density);
                    icon.setBounds(0, 0, size, size);
                }
                row.setCompoundDrawables(icon, null, null, null);
                row.setCompoundDrawablePadding(16);
                row.setGravity(Gravity.CENTER_VERTICAL);
                return row;
            }
        });
        setContentView(listView);
        setWidth((int) (160 * context.getResources().getDisplayMetrics().density));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void addItem(PopupMenuItemModel item) {
        items.add(item);
        ((ArrayAdapter<?>) listView.getAdapter()).notifyDataSetChanged();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }

    public class PopupMenuItemModel {
        private String imagePath;
        private String text;

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }
    }
}
