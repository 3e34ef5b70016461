/*
 * Shows a single "show more" row in its own vlayout linear section. The constructor wraps the
 * title in a one-element list, so convert runs once per bind and puts that title into
 * tv_show_more.
 */
package com.jaltatec.taskcomps.mvvm.adapter;

import android.widget.TextView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ef.baseadapter.vlayout.BaseVlayoutAdapter;
import com.jaltatec.taskcomps.R;

import java.util.Collections;

public class BillHeaderMoreAdpater extends BaseVlayoutAdapter<String> {

    public BillHeaderMoreAdpater(String title) {
        super(new LinearLayoutHelper(), R.layout.task_item_bill_header_more, Collections.singletonList(title));
    }

    @Override
    protected void convert(BaseViewHolder holder, String item, int position, int viewType) {
        TextView textView = holder.getView(R.id.tv_show_more);
        textView.setText(item);
    }



}
