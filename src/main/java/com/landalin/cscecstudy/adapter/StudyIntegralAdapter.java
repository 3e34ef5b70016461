/*
 * Shows the points history as a RecyclerView with three row kinds. The first is a summary card
 * with total and today's points. The second is a plain title row. The third is a detail row per
 * points record. getItemViewType decides the kind from which part of each StudyIntegralBean is
 * filled. onCreateViewHolder inflates the matching layout. onBindViewHolder fills card and detail
 * rows; title rows have nothing to bind. The adapter reads the list it was given directly, so size
 * and content always reflect that shared list.
 */
package com.landalin.cscecstudy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ef.utils.JfResourceUtil;
import com.landalin.cscecstudy.bean.StudyIntegralBean;
import com.landalin.cscecstudy.bean.StudyIntegralItemBean;
import com.landalin.cscecstudy.bean.StudyIntegralTopCradBean;
import com.landalin.mobilestudy.R;

import java.util.ArrayList;

/**
 *  积分明细列表适配器
 */
public class StudyIntegralAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG  = "StudyIntegralAdapter";

    /**
     * View-type ids returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private final int TOP_CARD_TAG = 0;

    private final int ITEM_TOP_TITLE_TAG = 1;

    private final int ITEM_DATA_TAG = 2;

    private ArrayList<StudyIntegralBean> mData = new ArrayList<StudyIntegralBean>();

    private Context mContext;

    private RecyclerView mRecyclerView;


    private int lastPosition = 0;


    /**
     * Stores the caller's list reference rather than a copy, so later changes the caller makes to
     * that list are what the adapter counts and binds.
     */
    public StudyIntegralAdapter(ArrayList<StudyIntegralBean> mDataList, Context mContext, RecyclerView mRecyclerView) {
        this.mData = mDataList;
        lastPosition = mData.size();
        this.mContext = mContext;
        this.mRecyclerView = mRecyclerView;
    }

    /**
     * Each tag getItemViewType can return maps to one layout. The switch has no default, so any
     * other type would yield a null holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType){
            case TOP_CARD_TAG:
                viewHolder = new IntegralTopViewHolder(LayoutInflater.from(mContext).inflate(R.layout.study_item_integral_top_card_s_layout,parent,false));
                break;
            case ITEM_TOP_TITLE_TAG:
                viewHolder = new IntegralItemTitleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.study_item_integral_detail_value_layout,parent,false));
                break;
            case ITEM_DATA_TAG:
                viewHolder = new IntegralItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.study_item_integral_detail_title_s_layout,parent,false));
                break;
        }
        return viewHolder;
    }

    /**
     * A null bean yields the title type, a bean with a top card yields the card type, and a bean
     * with only an item bean yields the data type. A bean with neither, or an empty list, falls
     * back to the card type. For example, [card, null, item, item] gives 0, 1, 2, 2.
     */
    @Override
    public int getItemViewType(int position) {
        super.getItemViewType(position);
        if (!mData.isEmpty()){
            StudyIntegralBean bean = mData.get(position);
            if (bean == null)return ITEM_TOP_TITLE_TAG;
            StudyIntegralTopCradBean topCradBean = bean.getTopCradBean();
            if (topCradBean != null){
                return TOP_CARD_TAG;
            }else {
                StudyIntegralItemBean itemBean = bean.getItemBean();
                if (itemBean != null){
                    return ITEM_DATA_TAG;
                }
            }
        }
        return TOP_CARD_TAG;
    }

    /**
     * Card rows always bind the first element's top card, whatever their position. Title holders
     * fall through both checks and are left as inflated.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof IntegralTopViewHolder){
            initTopCardData(holder,mData.get(0).getTopCradBean());
        }else if (holder instanceof IntegralItemViewHolder){
            initItemData(holder,mData.get(position).getItemBean(),position);
        }

    }

    /**
     *  设置Item 条目内容
     */

    private void initItemData(RecyclerView.ViewHolder viewHolder,StudyIntegralItemBean itemBean,int position){
        // The background and divider are set on every bind, then overridden for the last row.
        // Recycled holders must be reset, or a former last row would keep its rounded bottom.
        IntegralItemViewHolder holder = (IntegralItemViewHolder) viewHolder;
        holder.title.setText(itemBean.getIntegralTitle());
        holder.subTitle.setText(itemBean.getIntegralSubTitle());
        holder.tvItemIntegralTime.setText(itemBean.getGetIntegralTime());
        holder.tvItemIntegralValue.setText("+"+itemBean.getGetIntegralValue()+mContext.getString(R.string.study_integral_top_card_unit));
        holder.tvItemIntegralTime.setText(itemBean.getGetIntegralTime());
        holder.mRelativeLayout.setBackground(JfResourceUtil.getSkinDrawable(R.drawable.study_bg_react_center_values));
        holder.mView.setVisibility(View.VISIBLE);
        // The final adapter position gets the bottom-rounded background and no divider line. With
        // 6 rows, only position 5 does.
        if ((getItemCount() - 1) == position){
            holder.mRelativeLayout.setBackground(JfResourceUtil.getSkinDrawable(R.drawable.study_bg_round_values_bottom));
            holder.mView.setVisibility(View.GONE);
        }
    }

    private void initTopCardData(RecyclerView.ViewHolder viewHolder,StudyIntegralTopCradBean bean){
        IntegralTopViewHolder holder = (IntegralTopViewHolder) viewHolder;
        // The total must parse as an int. "%,d" adds grouping separators for the default locale,
        // so "12345" shows as "12,345" in an English locale.
        holder.tvTopCardTotalIntegral.setText(String.format("%,d",Integer.parseInt(bean.getTotalIntegralValue())));
        holder.tvTopCardTodayIntegral.setText(mContext.getString(R.string.study_integral_today_get)+bean.getTodayIntegralValue()+mContext.getString(R.string.study_integral_top_card_unit));
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * Only counts the argument's items. It signals an insertion of data.size() rows starting at
     * the current mData size, then a full refresh, and advances lastPosition past them. No items
     * are copied into mData here.
     */
    public void addData(ArrayList<StudyIntegralBean> data){
        lastPosition = mData.size();
        notifyItemRangeInserted(lastPosition,data.size());
        notifyDataSetChanged();
        lastPosition += data.size();
    }

    //+++++++++++++++++++++++++++++++++++Data ViewHolder++++++++++++++++++++++++++++++++++++++++++++++++++++
    class IntegralTopViewHolder extends RecyclerView.ViewHolder{

        private TextView tvTopCardTotalIntegral;
        private TextView tvTopCardTodayIntegral;

        IntegralTopViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTopCardTotalIntegral = itemView.findViewById(R.id.tv_study_integral_card_value_show);
            tvTopCardTodayIntegral = itemView.findViewById(R.id.tv_study_integral_card_today_get_value_show);
        }
    }
    /**
     * Title rows hold no references because nothing in them is rebound.
     */
    class IntegralItemTitleViewHolder extends RecyclerView.ViewHolder{

        IntegralItemTitleViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
    public class IntegralItemViewHolder extends RecyclerView.ViewHolder{
        private TextView title, subTitle,tvItemIntegralValue,tvItemIntegralTime;
        private RelativeLayout mRelativeLayout;
        private View mView;
        IntegralItemViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.study_item_integral_detail_title);
            subTitle = itemView.findViewById(R.id.study_item_integral_notice);
            tvItemIntegralValue = itemView.findViewById(R.id.tv_study_item_integral_detail_value_show);
            tvItemIntegralValue = itemView.findViewById(R.id.tv_study_item_integral_detail_value_show);
            tvItemIntegralTime = itemView.findViewById(R.id.tv_study_item_integral_notice_time_value_show);
            mRelativeLayout = itemView.findViewById(R.id.item_integral_detail_layout);
            mView = itemView.findViewById(R.id.integral_line);
        }
    }
}
