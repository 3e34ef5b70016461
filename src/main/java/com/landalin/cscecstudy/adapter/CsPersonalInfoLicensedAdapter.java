/*
 * Binds each license entry to a row showing its name and its expiry date.
 */
package com.landalin.cscecstudy.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.landalin.cscecstudy.bean.CsPersonalLicensedBean;
import com.landalin.cscecstudy.utils.CSDateUtil;
import com.landalin.mobilestudy.R;
import com.pf.utilcode.util.StringUtils;

import java.util.List;

/**
 *  个人中心 证照信息
 */
public class CsPersonalInfoLicensedAdapter extends BaseQuickAdapter<CsPersonalLicensedBean,BaseViewHolder> {
    public CsPersonalInfoLicensedAdapter(List<CsPersonalLicensedBean> csPersonalLicensedBeans){
        super(R.layout.cstudy_item_licensed_layout,csPersonalLicensedBeans);
    }
    @Override
    protected void convert(BaseViewHolder helper, CsPersonalLicensedBean item) {
        helper.setText(R.id.tv_title,item.getF_MC());
        // A null F_JZSJ is turned into "" by null2Length0 before being passed to chizDateFormat.
        // The result is prefixed with "有效期至".
        helper.setText(R.id.tv_time,"有效期至 "+ CSDateUtil.chizDateFormat(StringUtils.null2Length0(item.getF_JZSJ())));
    }
}
