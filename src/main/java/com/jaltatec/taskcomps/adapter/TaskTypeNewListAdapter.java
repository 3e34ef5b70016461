/*
 * Binds TaskTypeItemBean rows through BaseQuickAdapter, which inflates the layout fixed at
 * construction and calls convert for each row. The layout, the icon treatment and the title follow
 * the APPID environment property, and the count text and badge follow the status string set
 * through setStatus. Counts come from the bean's getTodoNum(status), so the same bean can show
 * different numbers under different statuses. A status change shows only after rows are bound
 * again.
 */
package com.jaltatec.taskcomps.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ef.imageloader.GlideImageLoader;
import com.ef.utils.JfResourceUtil;
import com.ef.utils.ResStringUtil;
import com.ef.utils.Utils;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.taskcomps.R;
import com.jaltatec.taskcomps.mvvm.bean.TaskTypeItemBean;
import com.jaltatec.taskcomps.utils.TaskConstant;
import com.pf.utilcode.util.SizeUtils;
import com.pf.utilcode.util.StringUtils;

import java.util.List;

public class TaskTypeNewListAdapter extends BaseQuickAdapter<TaskTypeItemBean, BaseViewHolder> {

    /**
     * Defaults to pending. A value other than the four handled in convert leaves the title, badge
     * and message views untouched for that bind.
     */
    private String status = "pending";

    public TaskTypeNewListAdapter(List<TaskTypeItemBean> data) {
        // The layout must be known before super() runs, so the static getLayout reads APPID once
        // here. A later change of that property does not affect this adapter.
        super(getLayout(), data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TaskTypeItemBean item) {
        ImageView icon = holder.getView(R.id.iv_icon);
        if ("ZSYGXOSPMobile".equals(EnvironmentVariable.getProperty("APPID")) || "ZSYGXOSPMobileYS".equals(EnvironmentVariable.getProperty("APPID"))) {
            // The second APPID pair loads no image and only cycles four background colours by
            // adapter position. For example, position 5 gives 1 and task_item_2.
            int num = holder.getAdapterPosition() % 4;
            switch (num) {
                case 0:
                    icon.setBackgroundResource(R.color.task_item_1);
                    break;
                case 1:
                    icon.setBackgroundResource(R.color.task_item_2);
                    break;
                case 2:
                    icon.setBackgroundResource(R.color.task_item_3);
                    break;
                case 3:
                    icon.setBackgroundResource(R.color.task_item_4);
                    break;
            }
        } else {
            if ("OSPMobileLiveAppTG".equals(EnvironmentVariable.getProperty("APPID")) || "OSPMobileLiveAppTGTest".equals(EnvironmentVariable.getProperty("APPID"))) {
                // TG apps pass the flow icon as a full address. Other apps prefix the task base
                // URL and use qjsqlc as placeholder and error image, or show qjsqlc outright when
                // the icon is empty.
                GlideImageLoader.getInstance().displayImage(getContext(), icon, item.getFlowIcon());
            } else {
                if (StringUtils.isEmpty(item.getFlowIcon())) {
                    GlideImageLoader.getInstance().displayImage(getContext(), icon, R.drawable.qjsqlc, R.drawable.qjsqlc, R.drawable.qjsqlc);
                } else {
                    GlideImageLoader.getInstance().displayImage(getContext(), icon, TaskConstant.getOSPTaskBaseURl() + item.getFlowIcon(), R.drawable.qjsqlc, R.drawable.qjsqlc);
                }
            }
        }
        if ("OSPMobileLiveAppTG".equals(EnvironmentVariable.getProperty("APPID")) || "OSPMobileLiveAppTGTest".equals(EnvironmentVariable.getProperty("APPID"))) {
            // TG apps then override the first three icons with fixed drawables, and positions 0
            // and 2 share one.
            if (holder.getAdapterPosition() == 0) {
                icon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.mobielib_tg_task_zijin));
            } else if (holder.getAdapterPosition() == 1) {
                icon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.oa));
            } else if (holder.getAdapterPosition() == 2) {
                icon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.mobielib_tg_task_zijin));
            }
        }
        String title;
        // The business category name is used when present, and an empty one falls back to the flow
        // name. For example, an empty category with flow name X gives the title X.
        if (StringUtils.isEmpty(item.getBUSINESS_CATEGORY_MC())){
            title = item.getFLOW_MC();
        }else {
            title = item.getBUSINESS_CATEGORY_MC();
        }
        if ("pending".equals(status)) {
            holder.setText(R.id.tv_title, title);
            // The badge caps at 99+ through formatTaskNum, while tv_msg keeps the full count.
            holder.setText(R.id.tv_count_right, formatTaskNum(item.getTodoNum(status)));
            holder.setVisible(R.id.tv_count_right, true);
            // The phrase is the count followed by the task_pending_num string. The count is passed
            // as the text to match, with the badge colour and 15dp converted to pixels.
            holder.setText(R.id.tv_msg, Utils.matcherSearchTextSize(JfResourceUtil.getSkinColor(R.color.chat_db_badge_color), SizeUtils.dp2px(15), item.getTodoNum(status) + ResStringUtil.getString(R.string.task_pending_num), new String[]{item.getTodoNum(status) + ""}));
        } else if ("processed".equals(status)) {
            holder.setText(R.id.tv_title, title);
            holder.setVisible(R.id.tv_count_right, false);
            // processed, mybill and history hide the badge and use the chat_yb colour. mybill and
            // history share the task_task_num phrase.
            holder.setText(R.id.tv_msg, Utils.matcherSearchTextSize(JfResourceUtil.getSkinColor(R.color.chat_yb_badge_color), SizeUtils.dp2px(15), item.getTodoNum(status) + ResStringUtil.getString(R.string.task_processed_num), new String[]{item.getTodoNum(status) + ""}));
        } else if ("mybill".equals(status)) {
            // mybill always titles the row with the flow name, even when a category name is
            // present.
            holder.setText(R.id.tv_title, item.getFLOW_MC());
            holder.setVisible(R.id.tv_count_right, false);
            holder.setText(R.id.tv_msg, Utils.matcherSearchTextSize(JfResourceUtil.getSkinColor(R.color.chat_yb_badge_color), SizeUtils.dp2px(15), item.getTodoNum(status) + ResStringUtil.getString(R.string.task_task_num), new String[]{item.getTodoNum(status) + ""}));
        } else if ("history".equals(status)) {
            holder.setText(R.id.tv_title, title);
            holder.setVisible(R.id.tv_count_right, false);
            holder.setText(R.id.tv_msg, Utils.matcherSearchTextSize(JfResourceUtil.getSkinColor(R.color.chat_yb_badge_color), SizeUtils.dp2px(15), item.getTodoNum(status) + ResStringUtil.getString(R.string.task_task_num), new String[]{item.getTodoNum(status) + ""}));
        }
    }

    private static int getLayout() {
        if ("OSPMobileLiveAppTG".equals(EnvironmentVariable.getProperty("APPID")) || "OSPMobileLiveAppTGTest".equals(EnvironmentVariable.getProperty("APPID"))) {
            return R.layout.task_list_item_new1;
        } else if ("ZSYGXOSPMobile".equals(EnvironmentVariable.getProperty("APPID")) || "ZSYGXOSPMobileYS".equals(EnvironmentVariable.getProperty("APPID"))) {
            return R.layout.task_list_item_new2;
        }
        return R.layout.task_item_task_type_list;
    }

    public void setStatus(String status) {
        // A null status is ignored. convert reads this field on each bind, but nothing is notified
        // here.
        if (status != null) {
            this.status = status;
        }
    }

    private String formatTaskNum(int num) {
        // Counts above 99 return 99+, so 250 shows 99+ and 42 shows 42.
        if (99 < num) {
            return "99+";
        } else {
            return num + "";
        }
    }

}
