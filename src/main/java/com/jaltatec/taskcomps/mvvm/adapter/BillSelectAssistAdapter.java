/*
 * Lists candidate assist users. Each row shows the name with the user code in parentheses, then
 * the organization, department and project names, and a check mark whose visibility follows the
 * item's isSelect flag. A change to the flag only shows once that row is bound again.
 */
package com.jaltatec.taskcomps.mvvm.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaltatec.taskcomps.R;
import com.jaltatec.taskcomps.bean.SelectAssistUserBean;

import java.util.List;

public class BillSelectAssistAdapter extends BaseQuickAdapter<SelectAssistUserBean.USERLISTBean, BaseViewHolder> {

    public BillSelectAssistAdapter(List<SelectAssistUserBean.USERLISTBean> dataList) {
        super(R.layout.task_item_bill_select_assist,dataList);
    }

    @Override
    protected void convert(BaseViewHolder holder, SelectAssistUserBean.USERLISTBean item) {
        // setGone(false) shows the mark and setGone(true) removes it from layout, so unselected
        // rows give up the icon's space.
        if(item.isSelect()){
            //选中
            holder.setGone(R.id.iv_image,false);
        }else{
            holder.setGone(R.id.iv_image,true);
        }
        // e.g. name "Name" with code "001" shows "Name(001)"; Java string concatenation prints a
        // null part as "null".
        holder.setText(R.id.tv_name,item.getF_MC()+"("+item.getF_BH()+")");
        holder.setText(R.id.tv_org_name,item.getF_SSZZJGMC());
        holder.setText(R.id.tv_dept_name,item.getF_SSBMMC());
        holder.setText(R.id.tv_task_name,item.getF_SSXMMC());
    }
}
