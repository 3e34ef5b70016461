/*
 * Shows bill users in a vlayout section whose LayoutHelper is supplied by the caller, so the same
 * row layout can be arranged however the caller's helper lays it out. Each BillUser fills the
 * name, department and company text, plus an avatar loaded by Glide with the default avatar as
 * placeholder and error image.
 */
package com.jaltatec.taskcomps.mvvm.adapter;

import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ef.baseadapter.vlayout.BaseVlayoutAdapter;
import com.ef.imageloader.GlideImageLoader;
import com.jaltatec.taskcomps.R;

import java.util.List;

public class BillUserAdpater extends BaseVlayoutAdapter<BillUserAdpater.BillUser> {
    public BillUserAdpater(LayoutHelper helper, List<BillUser> billUserList) {
        // The row layout is fixed; only the arrangement of rows depends on the helper that is
        // passed in.
        super(helper,R.layout.task_item_bill_header_user, billUserList);
    }

    @Override
    protected void convert(BaseViewHolder holder, BillUser item, int position, int viewType) {
        holder.setText(R.id.tv_name,item.userName);
        holder.setText(R.id.tv_ywbm,item.deptName);
        holder.setText(R.id.tv_zzjg,item.companyName);
        ImageView imageView = holder.getView(R.id.iv_avatar);
        GlideImageLoader.getInstance().displayImage(imageView.getContext(), imageView, item.avatar,R.drawable.default_useravatar,R.drawable.default_useravatar);
    }


    /**
     * Plain value holder whose public fields the caller fills in before binding.
     */
    public static class BillUser{
        public String userName;
        public String deptName;
        public String companyName;
        public int IMUserId;
        public String avatar;
    }
}
