package com.landalin.tpformlib;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.landalin.tpformlib.descriptor.FormDescriptor;
import com.landalin.tpformlib.descriptor.FormItemDescriptor;
import com.landalin.tpformlib.descriptor.SectionDescriptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows a form's sections (titled ones with their header) and rows in a ListView, each cell made
 * once by CellViewFactory.
 */
public class FormManager {

    public void setup(FormDescriptor formDescriptor, ListView listView, final Activity activity) {
        final List<FormItemDescriptor> items = new ArrayList<>();
        for (SectionDescriptor section : formDescriptor.getSections()) {
            if (section.hasTitle()) {
                items.add(section);
            }
            items.addAll(section.getRows());
        }
        final Map<Integer, View> cells = new HashMap<>();
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View cell = cells.get(position);
                if (cell == null) {
                    cell = CellViewFactory.getInstance().createViewForFormItemDescriptor(activity, items.get(position));
                    cells.put(position, cell);
                }
                return cell;
            }
        });
    }
}
