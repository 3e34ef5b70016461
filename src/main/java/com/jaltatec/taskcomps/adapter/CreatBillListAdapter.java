package com.jaltatec.taskcomps.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.core.xml.StubObject;
import com.jaltatec.taskcomps.R;

import java.util.List;

/**
 * Rows of the "create a bill" list: one registry entry (a bill form) each, by its caption.
 */
public class CreatBillListAdapter extends BaseQuickAdapter<StubObject, BaseViewHolder> {

    public CreatBillListAdapter(int layoutResId, @Nullable List<StubObject> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, StubObject item) {
        holder.setText(R.id.tv_title, item.getCaption());
        holder.setGone(R.id.tv_count_right, true);
        holder.setGone(R.id.tv_msg, true);
    }
}
