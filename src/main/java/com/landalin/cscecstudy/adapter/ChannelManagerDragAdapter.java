/*
 * Lists channel categories (AQ_XXQA_JZCM_FL), each row showing only the category name.
 * Implementing DraggableModule turns on the adapter library's drag support, which is used for
 * reordering rows.
 */
package com.landalin.cscecstudy.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.landalin.cscecstudynews.model.AQ_XXQA_JZCM_FL;
import com.landalin.mobilestudy.R;

import java.util.List;

public class ChannelManagerDragAdapter extends BaseQuickAdapter<AQ_XXQA_JZCM_FL, BaseViewHolder> implements DraggableModule {

    public ChannelManagerDragAdapter(List<AQ_XXQA_JZCM_FL> data) {
        super(R.layout.cstudy_item_channel_manager_drag, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AQ_XXQA_JZCM_FL item) {
        holder.setText(R.id.tv_title, item.getF_MC());
    }
}
