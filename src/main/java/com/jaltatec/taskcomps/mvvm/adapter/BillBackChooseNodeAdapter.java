/*
 * Lists the nodes a bill can be sent back to and marks at most one selected row with an icon. The
 * selection is a single index, selectPos, where -1 means nothing is selected. setSelectPos rebinds
 * every row so the mark moves.
 */
package com.jaltatec.taskcomps.mvvm.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaltatec.taskcomps.R;
import com.jaltatec.taskcomps.bean.TaskBackBillBean;
import com.jaltatec.taskcomps.utils.TaskStringUtil;

import java.util.List;

public class BillBackChooseNodeAdapter extends BaseQuickAdapter<TaskBackBillBean.NodeTagListBean, BaseViewHolder> {
    /**
     * -1 means no selection; any other value is an index into the adapter's data.
     */
    private int selectPos = -1;
    List<TaskBackBillBean.NodeTagListBean> data;

    public BillBackChooseNodeAdapter(List<TaskBackBillBean.NodeTagListBean> data) {
        super(R.layout.task_item_bill_select_back_node, data);
        this.data = data;
    }


    @Override
    protected void convert(BaseViewHolder helper, TaskBackBillBean.NodeTagListBean item) {
        try {
            // Only the row at the selected position shows the check image; all other rows hide it
            // explicitly, so recycled rows do not keep an old mark.
            if (selectPos != -1 && selectPos == helper.getPosition()) {
                helper.setVisible(R.id.iv_image, true);
            } else {
                helper.setVisible(R.id.iv_image, false);
            }
            helper.setText(R.id.tv_node_tag_name, TaskStringUtil.null2Length0(item.getNODE_TAG_NAME()));
            helper.setText(R.id.tv_node_tag, TaskStringUtil.null2Length0(item.getNODE_TAG()));
            helper.setText(R.id.tv_flow_name, TaskStringUtil.null2Length0(item.getFLOW_NAME()));
            helper.setText(R.id.tv_flow_id, TaskStringUtil.null2Length0(item.getFLOW_ID()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        // Rebinds every row so the old selection's icon is hidden and the new one is shown.
        notifyDataSetChanged();
    }

    public int getSelectPos() {
        return selectPos;
    }

    /**
     * 返回选中的节点，未选中时返回空的 {@link TaskBackBillBean.NodeTagListBean}
     */
    public TaskBackBillBean.NodeTagListBean getSelectBean() {
        if (getSelectPos() == -1)
            return new TaskBackBillBean.NodeTagListBean();
        // Reads from getData(), so selectPos must refer to the list the adapter holds now.
        return this.getData().get(getSelectPos());
    }
}
