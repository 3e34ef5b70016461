/*
 * Lists form-help tree nodes vertically as "(id)name", for example id 12 and name Foo give
 * "(12)Foo". A check mark is shown only for nodes whose click flag is set.
 */
package com.landalin.tpformlib.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.landalin.tpformlib.R;
import com.landalin.tpformlib.model.FormTreeNodeBean;

import java.util.List;

public class FormHelpVerticalAdapter extends BaseQuickAdapter<FormTreeNodeBean, BaseViewHolder> {

    public FormHelpVerticalAdapter(int layoutResId, List<FormTreeNodeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FormTreeNodeBean item) {
        helper.setText(R.id.tv_title, "(" + item.getId() + ")" + item.getName());

        if (item.isClick()) {
            helper.setGone(R.id.iv_check,false);
        } else {
            helper.setGone(R.id.iv_check,true);
        }
    }

}
