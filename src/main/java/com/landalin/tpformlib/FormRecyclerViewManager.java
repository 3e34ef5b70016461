package com.landalin.tpformlib;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landalin.tpformlib.adapter.FormRecyclerViewAdapter;
import com.landalin.tpformlib.descriptor.FormDescriptor;

/**
 * Shows a form's sections and rows in a RecyclerView: one FormRecyclerViewAdapter row per item
 * of the descriptor, laid out as a vertical list.
 */
public class FormRecyclerViewManager {

    private FormRecyclerViewAdapter mAdapter;

    public void setup(FormDescriptor formDescriptor, RecyclerView recyclerView, Activity activity) {
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        }
        mAdapter = FormRecyclerViewAdapter.newInstance(formDescriptor, activity, recyclerView);
        recyclerView.setAdapter(mAdapter);
    }
}
