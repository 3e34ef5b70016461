/*
 * Binds a list of TaskNewBean rows into a RecyclerView, choosing the row layout, icon treatment
 * and count text from the APPID environment property and the current status string. The caller's
 * list is held by reference: updateSearchResult replaces its contents in place and redraws every
 * row, while setStatus only changes how rows look at their next bind. Each time a row is shown,
 * onBindViewHolder reads status, the shared click listener and that row's bean. So setStatus and
 * setOnItemClickLitener take effect on visible rows only after a refresh.
 */
package com.jaltatec.taskcomps.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ef.imageloader.GlideImageLoader;
import com.ef.utils.JfResourceUtil;
import com.ef.utils.ResStringUtil;
import com.ef.utils.Utils;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.taskcomps.R;
import com.jaltatec.taskcomps.bean.TaskNewBean;
import com.jaltatec.taskcomps.utils.TaskConstant;
import com.pf.utilcode.util.SizeUtils;
import com.pf.xmlparse.FormatSet;
import com.pf.xmlparse.MobileFormatUtil;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class TaskTypeListAdapter extends RecyclerView.Adapter<TaskTypeListAdapter.MyViewHolder> {
    private Context context;
    /**
     * This is the caller's list itself, not a copy. updateSearchResult and getItemCount work on it
     * directly, so changes made from outside show only after a notify call.
     */
    private List<TaskNewBean> mData;

    private FormatSet formatSet;

    /**
     * One of pending, processed, mybill or history selects the count phrase in onBindViewHolder.
     * Any other value leaves tvInfo at the bean's info text.
     */
    private String status = "pending";

    public TaskTypeListAdapter(Context context, List<TaskNewBean> data) {
        this.context = context;
        this.mData = data;
        // If the shared MobileFormatUtil instance has no FormatSet, release() is called and
        // getInstance() is asked once more. No further retry follows if the result is still null.
        formatSet = MobileFormatUtil.getInstance().getFormatSet();
        if (formatSet == null) {
            MobileFormatUtil.release();
            formatSet = MobileFormatUtil.getInstance().getFormatSet();
        }
    }

    /**
     * item的点击事件
     *
     * @param mOnItemClickLitener
     */
    public void setOnItemClickLitener(OnItemClickListener mOnItemClickLitener) {
        // Only rows bound after this call get click handlers, because onBindViewHolder attaches
        // them only while the listener is non-null.
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public void setStatus(String status) {
        // A null status is ignored and the field keeps its last value. Nothing is notified, so
        // visible rows change only when they are rebound.
        if (status != null) {
            this.status = status;
        }
    }

    /***
     * 更新筛选信息
     */
    public void updateSearchResult(ArrayList<TaskNewBean> list) {
        // A null list keeps the current rows, but the adapter still redraws everything. A non-null
        // list replaces the contents of the list given to the constructor, and the caller sees
        // that change too.
        if (list != null) {
            mData.clear();
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public TaskTypeListAdapter.MyViewHolder onCreateViewHolder(
            ViewGroup viewGroup, int position) {
        // Three layouts are chosen by APPID: the TG pair gets task_list_item_new1, the second pair
        // gets task_list_item_new2, and all others get the default. MyViewHolder expects the same
        // view ids in all three.
        if ("OSPMobileLiveAppTG".equals(EnvironmentVariable.getProperty("APPID")) || "OSPMobileLiveAppTGTest".equals(EnvironmentVariable.getProperty("APPID"))) {
            return new MyViewHolder(LayoutInflater.from(context).inflate(
                    R.layout.task_list_item_new1, viewGroup, false));
        } else if ("ZSYGXOSPMobile".equals(EnvironmentVariable.getProperty("APPID")) || "ZSYGXOSPMobileYS".equals(EnvironmentVariable.getProperty("APPID"))) {
            return new TaskTypeListAdapter.MyViewHolder(LayoutInflater.from(context).inflate(
                    R.layout.task_list_item_new2, viewGroup, false));
        }
        return new TaskTypeListAdapter.MyViewHolder(LayoutInflater.from(context).inflate(
                R.layout.task_item_task_type_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // "".equals(null) is false, so a null icon also reaches the null test and skips this
        // block. For a non-empty icon, TG apps pass the icon as a full address. Every other app,
        // the second pair included, prefixes the OSPTaskURL property and a slash.
        if (!"".equals(mData.get(position).getIcon()) && mData.get(position).getIcon() != null) {
            String netAddress = EnvironmentVariable.getProperty("OSPTaskURL");
            if ("OSPMobileLiveAppTG".equals(EnvironmentVariable.getProperty("APPID")) || "OSPMobileLiveAppTGTest".equals(EnvironmentVariable.getProperty("APPID"))) {
                GlideImageLoader.getInstance().displayImage(context, holder.icon, mData.get(position).getIcon());
            } else {
                GlideImageLoader.getInstance().displayImage(context, holder.icon, netAddress + "/" + mData.get(position).getIcon());
            }
        }
        // This load runs only for a non-empty icon outside the TG apps. It uses qjsqlc as both
        // placeholder and error image, and a missing icon shows qjsqlc directly.
        if (!"ZSYGXOSPMobile".equals(EnvironmentVariable.getProperty("APPID")) && !"ZSYGXOSPMobileYS".equals(EnvironmentVariable.getProperty("APPID"))) {
            if (mData.get(position).getIcon() == null || "".equals(mData.get(position).getIcon())) {
                holder.icon.setImageResource(R.drawable.qjsqlc);
            } else if (!"OSPMobileLiveAppTG".equals(EnvironmentVariable.getProperty("APPID")) && !"OSPMobileLiveAppTGTest".equals(EnvironmentVariable.getProperty("APPID"))) {
                GlideImageLoader.getInstance().displayImage(context, holder.icon, TaskConstant.getOSPTaskBaseURl() + mData.get(position).getIcon(), R.drawable.qjsqlc, R.drawable.qjsqlc);
            }
        } else {
            // The second APPID pair colours the icon background in a cycle of four by position.
            // For example, position 6 gives 6 % 4 = 2 and task_item_3. Any image loaded above is
            // drawn over this background.
            int num = position % 4;
            switch (num) {
                case 0:
                    holder.icon.setBackgroundResource(R.color.task_item_1);
                    break;
                case 1:
                    holder.icon.setBackgroundResource(R.color.task_item_2);
                    break;
                case 2:
                    holder.icon.setBackgroundResource(R.color.task_item_3);
                    break;
                case 3:
                    holder.icon.setBackgroundResource(R.color.task_item_4);
                    break;
            }
        }
        if ("OSPMobileLiveAppTG".equals(EnvironmentVariable.getProperty("APPID")) || "OSPMobileLiveAppTGTest".equals(EnvironmentVariable.getProperty("APPID"))) {
            // TG apps replace the first three icons with fixed drawables, and positions 0 and 2
            // share one. From position 3 on, the icon loaded from the bean stays.
            if (position == 0) {
                holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.mobielib_tg_task_zijin));
            } else if (position == 1) {
                holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.oa));
            } else if (position == 2) {
                holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.mobielib_tg_task_zijin));
            }
        }
        // tvInfo gets the bean's info first, and each of the four known statuses then overwrites
        // it with a count phrase. Any other status keeps this text and leaves tvCountRight at
        // whatever visibility the recycled holder had.
        holder.tvTitle.setText(mData.get(position).getTitle());
        holder.tvInfo.setText(mData.get(position).getInfo());
        if ("pending".equals(status)) {
            // The badge caps at 99+, so a count of 150 shows 99+ while the full number still
            // appears in tvInfo.
            holder.tvCountRight.setText(formatTaskNum(mData.get(position).getTodoNum()));
            holder.tvCountRight.setVisibility(View.VISIBLE);
            // The phrase is the count followed by the task_pending_num string. The count string is
            // also passed as the text to match, with the skin's badge colour and 15dp converted to
            // pixels.
            holder.tvInfo.setText(Utils.matcherSearchTextSize(JfResourceUtil.getSkinColor(R.color.chat_db_badge_color), SizeUtils.dp2px(15), mData.get(position).getTodoNum() + ResStringUtil.getString(R.string.task_pending_num), new String[]{mData.get(position).getTodoNum() + ""}));
        } else if ("processed".equals(status)) {
            // The other statuses hide the badge and use the chat_yb badge colour. mybill and
            // history build the same phrase from task_task_num.
            holder.tvCountRight.setVisibility(View.GONE);
            holder.tvInfo.setText(Utils.matcherSearchTextSize(JfResourceUtil.getSkinColor(R.color.chat_yb_badge_color), SizeUtils.dp2px(15), mData.get(position).getTodoNum() + ResStringUtil.getString(R.string.task_processed_num), new String[]{mData.get(position).getTodoNum() + ""}));
        } else if ("mybill".equals(status)) {
            holder.tvCountRight.setVisibility(View.GONE);
            holder.tvInfo.setText(Utils.matcherSearchTextSize(JfResourceUtil.getSkinColor(R.color.chat_yb_badge_color), SizeUtils.dp2px(15), mData.get(position).getTodoNum() + ResStringUtil.getString(R.string.task_task_num), new String[]{mData.get(position).getTodoNum() + ""}));
        } else if ("history".equals(status)) {
            holder.tvCountRight.setVisibility(View.GONE);
            holder.tvInfo.setText(Utils.matcherSearchTextSize(JfResourceUtil.getSkinColor(R.color.chat_yb_badge_color), SizeUtils.dp2px(15), mData.get(position).getTodoNum() + ResStringUtil.getString(R.string.task_task_num), new String[]{mData.get(position).getTodoNum() + ""}));
        }
        // Handlers are attached only while a listener is set. Rows bound before
        // setOnItemClickLitener keep no handlers until they are rebound.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read from the holder at click time rather than captured at
                    // bind time, so a row that moved after binding reports where it is now.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemLongClick(holder.itemView, pos);
                    // Returning false leaves the long press unconsumed, so Android also delivers
                    // the normal click when the finger lifts and both callbacks fire.
                    return false;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Looks up the row views once per inflated layout. Its itemView field shadows the base-class
     * field and holds the rl_taskItem RelativeLayout found inside the inflated view.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout itemView;
        ImageView icon;
        TextView tvTitle;
        TextView tvInfo;
        TextView tvCountRight;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The cast fails if rl_taskItem is not a RelativeLayout in the chosen layout. A
            // missing id leaves a null field that binding would then dereference.
            this.itemView = (RelativeLayout) itemView.findViewById(R.id.rl_taskItem);
            icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvInfo = (TextView) itemView.findViewById(R.id.tv_msg);
            tvCountRight = (TextView) itemView.findViewById(R.id.tv_count_right);
        }
    }

    //item的点击事件
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    /**
     * Stays null until setOnItemClickLitener is called, and one listener serves every row.
     */
    private OnItemClickListener mOnItemClickLitener;

    /**
     * Counts above 99 become 99+: 100 gives 99+, 99 gives 99, and negative values pass through as
     * they are.
     */
    private String formatTaskNum(int num) {
        if (99 < num) {
            return "99+";
        } else {
            return num + "";
        }
    }

}
