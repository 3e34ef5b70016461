/*
 * Shows a string map as a bottom-sheet list with one "key: value" row per entry. Builder puts the
 * map into a new fragment before it is shown. onCreateDialog inflates the sheet, and initAdapter
 * turns the map into rows. Because the map lives only in a field, onSaveInstanceState writes it as
 * two parallel string lists, and onCreateDialog rebuilds it from them before building the adapter.
 */
package com.galvolia.preview.filePreview;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.galvolia.preview.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BottomDialogFileDetailFragment extends BottomSheetDialogFragment implements View.OnClickListener{

    private RecyclerView rvList;
    private Map<String,String> extraData;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // The restore runs only when the field is empty after recreation; index i of the key list
        // pairs with index i of the value list.
        if (extraData == null && savedInstanceState != null) {
            ArrayList<String> keys = savedInstanceState.getStringArrayList("extra_keys");
            ArrayList<String> values = savedInstanceState.getStringArrayList("extra_values");
            if (keys != null && values != null) {
                // LinkedHashMap keeps the saved order, so rows return in the sequence they were
                // shown.
                extraData = new LinkedHashMap<>();
                for (int i = 0; i < keys.size(); i++) {
                    extraData.put(keys.get(i), values.get(i));
                }
            }
        }
        View view = View.inflate(getContext(), R.layout.docs_dialog_bottom_file_detail, null);
        rvList = view.findViewById(R.id.rv_list);

        // Must follow the restore and the rvList lookup, since it reads both.
        initAdapter();
        dialog.setContentView(view);
        return dialog;
    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));

        List<String> list = new ArrayList<>();
        for (Map.Entry<String, String> item: extraData.entrySet()) {
            // For example, key "Size" and value "2 MB" give the row "Size: 2 MB".
            list.add(item.getKey() + ": " + item.getValue());
        }

        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.docs_item_dialog_bottom_file_detail) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_text, item);
            }
        };

        adapter.setNewInstance(list);
        rvList.setAdapter(adapter);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (extraData != null) {
            // keySet and values of one map iterate in the same order, which keeps the two lists
            // aligned by index.
            outState.putStringArrayList("extra_keys", new ArrayList<>(extraData.keySet()));
            outState.putStringArrayList("extra_values", new ArrayList<>(extraData.values()));
        }
    }

    @Override
    public void onClick(View v) {

    }

    public static class Builder {
        private BottomDialogFileDetailFragment mDialogFragment;

        public Builder() {
            mDialogFragment = new BottomDialogFileDetailFragment();
        }

        public Builder setData(Map<String,String> extras) {
            // Stored by reference and read only when the dialog is created.
            mDialogFragment.extraData = extras;
            return this;
        }

        public BottomSheetDialogFragment builder() {
            return mDialogFragment;
        }
    }

}
