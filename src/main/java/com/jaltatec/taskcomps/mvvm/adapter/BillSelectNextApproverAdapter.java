/*
 * Lists candidate next approvers, with the user code as title and the user name below, plus a
 * check mark that follows each item's isSelect flag. A change to the flag only shows once that row
 * is bound again.
 */
package com.jaltatec.taskcomps.mvvm.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaltatec.taskcomps.R;
import com.jaltatec.taskcomps.bean.TaskListDataBean.TaskListBean.ShowClientBean;

import java.util.List;

public class BillSelectNextApproverAdapter extends BaseQuickAdapter<ShowClientBean.UserMaskBean, BaseViewHolder> {

    public BillSelectNextApproverAdapter(List<ShowClientBean.UserMaskBean> clientUserMaskBeans) {
        super(R.layout.task_item_bill_select_next_approver,clientUserMaskBeans);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShowClientBean.UserMaskBean item) {
        // setVisible switches between visible and invisible, so the icon keeps its space and rows
        // stay aligned whether selected or not.
        if(item.isSelect()){
            //选中
            holder.setVisible(R.id.iv_image,true);
        }else{
            holder.setVisible(R.id.iv_image,false);
        }
        holder.setText(R.id.tv_title,item.getUserCode());
        holder.setText(R.id.tv_name,item.getUserName());
    }
}
