package com.ef.chat.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ef.chat.databinding.ItemChatGroupPoiBinding;
import com.ef.chat.model.PoiLocation;

import java.util.List;

/**
 * Places near a point (or found by a search): title and address; when picking, the row at index
 * is marked as the chosen one.
 */
public class PoiAdapter extends BaseAdapter {
    /** The chosen row. */
    public int index = 0;
    private final Context context;
    private final List<PoiLocation> list;
    private final boolean search;

    public PoiAdapter(Context context, List<PoiLocation> list) {
        this(context, list, null);
    }

    /** @param type "search" for a search result list, which marks no row */
    public PoiAdapter(Context context, List<PoiLocation> list, String type) {
        this.context = context;
        this.list = list;
        this.search = "search".equals(type);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemChatGroupPoiBinding binding = convertView == null
                ? ItemChatGroupPoiBinding.inflate(LayoutInflater.from(context), parent, false)
                : ItemChatGroupPoiBinding.bind(convertView);
        PoiLocation poi = list.get(position);
        binding.tvChatGroupTitle.setText(poi.getTitle());
        binding.tvChatGroupAddress.setText(poi.getAddress());
        binding.tvChatGroupAddress.setVisibility(TextUtils.isEmpty(poi.getAddress()) ? View.GONE : View.VISIBLE);
        binding.ivChatGroupClick.setVisibility(!search && position == index ? View.VISIBLE : View.INVISIBLE);
        return binding.getRoot();
    }
}
