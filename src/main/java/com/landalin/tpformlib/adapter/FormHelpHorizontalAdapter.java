/*
 * Shows one level of a form-help tree as a horizontal strip of node titles, and highlights the
 * node whose click flag is set. The arrow view is shown only on the first cell and hidden on all
 * later ones.
 */
package com.landalin.tpformlib.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.landalin.tpformlib.R;
import com.landalin.tpformlib.model.FormTreeNodeBean;

import java.util.List;

public class FormHelpHorizontalAdapter extends BaseQuickAdapter<FormTreeNodeBean, BaseViewHolder> {

    public FormHelpHorizontalAdapter(int layoutResId, List<FormTreeNodeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FormTreeNodeBean item) {
        helper.setText(R.id.title, item.getName());
        // BaseViewHolder.setGone(id, false) makes the view visible, so position 0 keeps its arrow
        // and every other position hides it.
        if (helper.getLayoutPosition() == 0) {
            helper.setGone(R.id.org_iv_arrow, false);
        } else {
            helper.setGone(R.id.org_iv_arrow, true);
        }

        if (item.isClick()) {
            helper.setTextColor(R.id.title, getContext().getResources().getColor(com.ef.thirdpartycomps.R.color.common_navbar_bg_color));
        } else {
            helper.setTextColor(R.id.title, getContext().getResources().getColor(com.ef.thirdpartycomps.R.color.common_level2_base_color));
        }
    }
}
