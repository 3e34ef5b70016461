package com.ef.chat.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.PopupWindow;

import com.ef.chat.databinding.ChatTopPopmenuBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * A popup list of text items shown above the view it is opened from (a menu tab of a public
 * account's bar); each row is a TextView.
 */
public class TopPopMenu {

    private final PopupWindow popupWindow;
    private final ChatTopPopmenuBinding binding;
    private final List<String> items = new ArrayList<>();
    private final ArrayAdapter<String> adapter;

    public TopPopMenu(Context context) {
        binding = ChatTopPopmenuBinding.inflate(LayoutInflater.from(context));
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items);
        binding.listView.setAdapter(adapter);
        popupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
    }

    public void addItems(String[] names) {
        for (String name : names) {
            items.add(name);
        }
        adapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        binding.listView.setOnItemClickListener(listener);
    }

    public void show(View anchor) {
        popupWindow.setWidth(anchor.getWidth());
        binding.getRoot().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupWindow.showAsDropDown(anchor, 0, -anchor.getHeight() - binding.getRoot().getMeasuredHeight());
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
