/*
 * Shows a bill's approval history as a collapsible section. Each HistoryTaskDataBean row has a
 * header that toggles a vertical nested list of workflow nodes. The nested
 * BillTaskHistoryListAdapter renders each node: processed nodes show the processing time, action
 * label and approval note with a done icon, and other nodes show the task time and pending user
 * with an undone icon. Avatars come from the IM user manager when IM is supported and an IM user
 * ID is available, otherwise the default avatar is used. EnvironmentVariable settings decide icon
 * visibility and the fallback pending-user name.
 */
package com.jaltatec.taskcomps.mvvm.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ef.baseadapter.vlayout.BaseVlayoutAdapter;
import com.ef.imageloader.GlideImageLoader;
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.model.User;
import com.ef.util.EnvSupportManager;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.taskcomps.R;
import com.jaltatec.taskcomps.mvvm.bean.HistoryTaskDataBean;
import com.jaltatec.taskcomps.mvvm.bean.HistoryTaskListItemBean;
import com.jaltatec.taskcomps.utils.TaskStringUtil;
import com.jaltatec.taskcomps.utils.TimeUtils;
import com.pf.utilcode.util.StringUtils;

import java.util.List;

public class BillTaskHistoryAdpater extends BaseVlayoutAdapter<HistoryTaskDataBean> {

    public BillTaskHistoryAdpater(List<HistoryTaskDataBean> historyTaskDataList) {
        super(new LinearLayoutHelper(), R.layout.task_item_bill_taskhistory, historyTaskDataList);
    }

    @Override
    protected void convert(BaseViewHolder holder, HistoryTaskDataBean item, int position, int viewType) {
        LinearLayout llToDetails = holder.getView(R.id.ll_to_details);
        RecyclerView mRvHistory = holder.getView(R.id.rv_history);
        TextView tvRightTextView = holder.getView(R.id.tv_to_details);
        ImageView ivArrow = holder.getView(R.id.iv_icon_lc);


        // The expanded state lives only in the nested list's visibility. The arrow and label are
        // changed only on a click, and a rebind does not reset the visibility.
        llToDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRvHistory.getVisibility() == View.VISIBLE) {
                    mRvHistory.setVisibility(View.GONE);
                    ivArrow.setImageResource(R.drawable.icon_arrow_right_task);
                    tvRightTextView.setText(ResStringUtil.getString(R.string.task_bill_show_history));
                } else {
                    mRvHistory.setVisibility(View.VISIBLE);
                    ivArrow.setImageResource(R.drawable.icon_arrow_up);
                    tvRightTextView.setText(ResStringUtil.getString(R.string.task_bill_hide_history));
                }
            }
        });

        // A new adapter is built on each bind, so a recycled row lists this item's nodes.
        mRvHistory.setLayoutManager(new LinearLayoutManager(mRvHistory.getContext(), LinearLayoutManager.VERTICAL,false));
        mRvHistory.setAdapter(new BillTaskHistoryListAdapter(item.getHistoryTaskList()));
    }

    /**
     * Static nested class: it needs nothing from the outer adapter and uses its own context for
     * Glide.
     */
    public static class BillTaskHistoryListAdapter extends BaseQuickAdapter<HistoryTaskListItemBean,BaseViewHolder> {

        public BillTaskHistoryListAdapter(List<HistoryTaskListItemBean> historyTaskList) {
            super(R.layout.task_item_splc,historyTaskList);
        }

        @Override
        protected void convert(BaseViewHolder holder, HistoryTaskListItemBean item) {
            String resr_STATUS = item.getRESR_STATUS(); // 审批状态

            //设置item时如果出现异常捕获 且打印
            try {
                String name = item.getOP_PROC_NAME(); // 当前执行人(待办任务为 待办人,非待办任务为 流程处理人)
                String avatar = "";
                String time; // 节点处理时间
                String result; // 审批意见(或 业务合规 + 审批意见)
                // Three status strings count as handled: "已办", "processed" and "processing". Every
                // other status, including "pending", takes the unhandled branch.
                if ("已办".equals(resr_STATUS) ||
                        "processed".equals(resr_STATUS) ||
                        "processing".equals(resr_STATUS)) {
                    time = item.getOP_PROC_TIME();
                    // Compliance "1" prefixes the label, e.g. "业务合规 同意". A null note is appended
                    // as "".
                    result = ("1".equals(item.getCompliance()) ? "业务合规 " : "") + TaskStringUtil.null2Length0(item.getOP_PROC_NOTE());
                    holder.setImageResource(R.id.iv_2, R.drawable.icon_done);
                    holder.setVisible(R.id.iv_3,true);
                } else {
                    time = TaskStringUtil.null2Length0(item.getOP_TIME());
                    holder.setImageResource(R.id.iv_2, R.drawable.icon_undone);
                    // Property "historyListIsNormole" defaults to "0". When it is "1", iv_1 is
                    // hidden and iv_3 shown; otherwise the reverse.
                    if (EnvironmentVariable.getProperty("historyListIsNormole","0").equals("1")) {
                        holder.setVisible(R.id.iv_1,false);
                        holder.setVisible(R.id.iv_3,true);
                    } else {
                        holder.setVisible(R.id.iv_1,true);
                        holder.setVisible(R.id.iv_3,false);
                    }
                    // When the node has no pending user, the name falls back to the UserCaption
                    // property, which defaults to "".
                    if (StringUtils.isEmpty(item.getTAST_TO_USER_PENDING())) {
                        name = EnvironmentVariable.getProperty("UserCaption", "");
                    } else {
                        name = item.getTAST_TO_USER_PENDING();
                    }
                    result = "";
                }
                // The action label is put before the time. For example, RESR_OUT_CAUSE "submit"
                // gives the submit string plus a space, followed by the formatted date. An empty
                // time leaves only the label, which may itself be "".
                String performType = getPerformType(item.getRESR_OUT_CAUSE());
                if (time == null || "".equals(time)) {
                    holder.setText(R.id.tv_time,performType);
                }else {
                    holder.setText(R.id.tv_time,performType + TimeUtils.timeStamp2Date(time, null));
                }
                holder.setText(R.id.tv_tag_name,item.getNODE_TAG_NAME());
                holder.setText(R.id.tv_result, result == null ? "" : result);
                holder.setText(R.id.tv_name, name == null ? "" : name);

                // When a processor name exists, the avatar comes from IM only if the processor's
                // IM user ID is non-blank and IM is supported; otherwise an empty URL gives the
                // default avatar.
                if (!TextUtils.isEmpty(item.getOP_PROC_NAME())) {
                    String imuserID = item.getOP_PROC_IMUSER();
                    if (imuserID == null || "".equals(imuserID.trim()) || !EnvSupportManager.isSupportIM()) {
                        GlideImageLoader.getInstance().displayRoundCornerImage(getContext(), holder.getView(R.id.iv_avatar), "", R.drawable.default_useravatar, R.drawable.default_useravatar, 5);
                    } else {
                        // A non-numeric IM user ID makes parseInt throw NumberFormatException. The
                        // outer catch absorbs it, so the avatar is not set on this bind.
                        User userInfo = IMSDKManager.getIMUserManager().queryUserInfo(Integer.parseInt(imuserID));
                        GlideImageLoader.getInstance().displayRoundCornerImage(getContext(), holder.getView(R.id.iv_avatar), userInfo.getAvatar(), R.drawable.default_useravatar, R.drawable.default_useravatar, 5);
                    }
                }else {
                    // With no processor name, only "pending" nodes get a user avatar here. Other
                    // statuses show the default avatar.
                    if("pending".equals(resr_STATUS)){
                        User userInfo ;
                        if(EnvSupportManager.isSupportIM()){
                            if(!TextUtils.isEmpty(item.getIMuserID())){
                                userInfo = IMSDKManager.getIMUserManager().queryUserInfo(Integer.parseInt(item.getIMuserID()));
                            }else{
                                // When the node has no IM user ID, the current user's ID from
                                // EnvironmentVariable is looked up instead.
                                userInfo = IMSDKManager.getIMUserManager().queryUserInfo(Integer.parseInt(EnvironmentVariable.getUserID()));
                            }
                            avatar = userInfo.getAvatar();
                        }
                        // If IM is unsupported, avatar stays "", so the default avatar is shown.
                        GlideImageLoader.getInstance().displayRoundCornerImage(getContext(), holder.getView(R.id.iv_avatar), avatar, R.drawable.default_useravatar, R.drawable.default_useravatar, 5);
                    } else {
                        GlideImageLoader.getInstance().displayRoundCornerImage(getContext(), holder.getView(R.id.iv_avatar), "", R.drawable.default_useravatar, R.drawable.default_useravatar, 5);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * Maps RESR_OUT_CAUSE to a localized action label followed by a space, e.g. "rollback"
         * gives the back text plus " ". A null or unknown cause gives "".
         */
        private String getPerformType(String performType) {
            if(("submit").equals(performType)) {
                return ResStringUtil.getString(R.string.task_list_common_text_submit) + " ";
            } else if(("rollback").equals(performType)) {
                return ResStringUtil.getString(R.string.task_list_common_text_back) + " ";
            } else if(("retake").equals(performType)) {
                return ResStringUtil.getString(R.string.task_list_common_text_retake) + " ";
            } else if(("reset").equals(performType)) {
                return ResStringUtil.getString(R.string.task_list_common_text_reset) + " ";
            } else {
                return "";
            }
        }
    }


}
