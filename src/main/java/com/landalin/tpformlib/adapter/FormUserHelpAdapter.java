/*
 * Lists user-help records in a vertical RecyclerView, filling three text lines from each record's
 * data map. A tap on a row reports the row's bind-time position to the registered
 * OnItemClickListener.
 */
package com.landalin.tpformlib.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landalin.tpformlib.R;
import com.landalin.tpformlib.bean.UserHelpBean;

import java.util.List;

//添加自定义的适配器
public class FormUserHelpAdapter extends RecyclerView.Adapter<FormUserHelpAdapter.MyViewHolder> {

    /**
     * The caller's list is held as given; getItemCount reads its size directly on each call.
     */
    private List<UserHelpBean.RowSetArray> mData;

    public FormUserHelpAdapter(List<UserHelpBean.RowSetArray> mData) {
        this.mData = mData;
    }

    //适配器中我们声明的内部接口
    private FormUserHelpAdapter.OnItemClickListener mOnItemClickListener;

    //写回调接口
    public interface OnItemClickListener {
        void onClickItem(View view, int position);
    }

    //提供set方法
    public void setOnItemClickListener(FormUserHelpAdapter.OnItemClickListener clickListener) {
        this.mOnItemClickListener = clickListener;
    }

    @Override
    public FormUserHelpAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.form_fragment_help_user_vertical_item, parent, false);
        return new FormUserHelpAdapter.MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(FormUserHelpAdapter.MyViewHolder holder, final int position) {

        // Each line shows one field of the record's data map, in the fixed order F_ZGBH, F_ZGMC
        // and F_YWBMBHMC.
        holder.tv_title1.setText(mData.get(position).getDataMap().getF_ZGBH());
        holder.tv_title2.setText(mData.get(position).getDataMap().getF_ZGMC());
        holder.tv_title3.setText(mData.get(position).getDataMap().getF_YWBMBHMC());

        // The whole row layout takes the tap, and the click passes the position captured when the
        // row was bound.
        holder.ll_item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onClickItem(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Looks up the three text views and the clickable row once per inflated view, so binding only
     * sets text and the listener.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_title1;
        private final TextView tv_title2;
        private final TextView tv_title3;

        private final LinearLayout ll_item_layout;

        private MyViewHolder(View view) {
            super(view);
            tv_title1 = (TextView) view.findViewById(R.id.tv_title1);
            tv_title2 = (TextView) view.findViewById(R.id.tv_title2);
            tv_title3 = (TextView) view.findViewById(R.id.tv_title3);
            ll_item_layout = (LinearLayout) view.findViewById(R.id.ll_item_layout);
        }
    }
}
