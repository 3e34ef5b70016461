/*
 * Binds each subscription row: a default avatar image, the subscribed unit's name, its subscriber
 * count and a button labelled by subscription state. Taps on the button are registered as child
 * clicks, so the hosting screen handles subscribing.
 */
package com.landalin.cscecstudy.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ef.imageloader.GlideImageLoader;
import com.landalin.cscecstudynews.model.AQ_XXQA_DYRLB;
import com.landalin.mobilestudy.R;
import com.pf.utilcode.util.StringUtils;

import java.util.List;

/**
 * 我的订阅列表Adapter
 */
public class StudySubscriptionListAdapter extends BaseQuickAdapter<AQ_XXQA_DYRLB, BaseViewHolder> {

    public StudySubscriptionListAdapter(List<AQ_XXQA_DYRLB> data) {
        super(R.layout.cstudy_item_subscription, data);
        addChildClickViewIds(R.id.btn_sub);
    }

    @Override
    protected void convert(BaseViewHolder holder, AQ_XXQA_DYRLB item) {
        // No image address from the item is used. The default user avatar serves as both
        // placeholder and error image.
        GlideImageLoader.getInstance().displayImage(getContext(), (ImageView) holder.getView(R.id.iv_avator),
                "",
                R.drawable.cstudy_default_useravatar, R.drawable.cstudy_default_useravatar);

        holder.setText(R.id.tv_title, item.getF_WHRDWMC());

        // A missing or whitespace-only count is shown as "0", for example "订阅 0".
        holder.setText(R.id.tv_description, "订阅 "+(StringUtils.isTrimEmpty(item.getF_DYRS())?"0":item.getF_DYRS()));
        // isSub chooses between the subscribed label and the "+ 订阅" prompt, and this runs on every
        // bind, so recycled buttons never keep a previous row's label.
        if (item.isSub()) {
            holder.setText(R.id.btn_sub, "已订阅");
        } else {
            holder.setText(R.id.btn_sub, "+ 订阅");
        }

    }
}
