/*
 * Binds ShareBean items into rows of a share target list, and each bean's type string decides
 * which views a row shows. The type can mark a recent section label, an entry leading to a friend
 * or group picker, or a direct target with an avatar. Taps on a row's menu area go to an optional
 * listener with the position and the bean.
 */
package com.ef.chat.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ef.chat.R;
import com.ef.chat.model.ShareBean;
import com.ef.chat.utils.LXGlideImageLoader;
import com.ef.widget.RoundImageView;

import java.util.List;

public class MobileShareFirstAdapter extends RecyclerView.Adapter<MobileShareFirstAdapter.BodyViewHolder> {
    private static final String TAG = "MobileShareFirstAdapter";
    private Context context;
    private List<ShareBean> items;
    private MobileShareFirstAdapter.OnItemClickListener onitemClickListener;//点击监听 listener for click events

    public MobileShareFirstAdapter(Context context, List<ShareBean> items) {
        this.context = context;
        this.items = items;
    }
    //加载布局
    //loading the layout
    @Override
    public BodyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View msgview = LayoutInflater.from(context).inflate(R.layout.wechatview_item_mobile_share, parent, false);
        return new BodyViewHolder(msgview);
    }

    @Override
    public void onBindViewHolder(BodyViewHolder holder, final int position) {
        final ShareBean bean = items.get(position);
        //根据Type 的不同给不同的属性
        //there are different infor based on the type that given
        if ("selectFriend".equals(bean.getType()) || "selectGroup".equals(bean.getType())) {
            // Friend and group picker rows show an arrow instead of an avatar; other types hide
            // the arrow with INVISIBLE, so the layout still keeps its space.
            holder.ivArrow.setVisibility(View.VISIBLE);
            holder.ivAvatar.setVisibility(View.GONE);
        } else {
            holder.ivArrow.setVisibility(View.INVISIBLE);
            holder.ivAvatar.setVisibility(View.VISIBLE);
        }

        if ("recent".equals(bean.getType())) {
            // A recent row shows only its label and hides llMenu, the only view given a click
            // listener, so it cannot be tapped.
            holder.tvRecent.setVisibility(View.VISIBLE);
            holder.llMenu.setVisibility(View.GONE);
        } else {
            holder.tvRecent.setVisibility(View.GONE);
            holder.llMenu.setVisibility(View.VISIBLE);
        }

        holder.tvTitle.setText(bean.getName());
        // Without an icon the default avatar is shown; otherwise the icon is converted to a string
        // and loaded, and context must be an Activity for the cast.
        if (bean.getIcon() == null) {
            holder.ivAvatar.setImageDrawable(context.getResources().getDrawable(R.drawable.default_useravatar));
        } else {
            LXGlideImageLoader.getInstance().showUserAvatar(
                    ((Activity)context), holder.ivAvatar,
                    "" + bean.getIcon()
            );
        }

        //设置点击事件 setting the click event
        holder.llMenu.setOnClickListener(new View.OnClickListener() {
            // The listener field is read at click time, so a listener set after binding still gets
            // taps; the position is the bind-time index.
            @Override
            public void onClick(View v) {
                if (onitemClickListener != null) {
                    onitemClickListener.onItemClick(position, bean);
                }
            }
        });

    }

    //setting item length
    @Override
    public int getItemCount() {
        return items.size();
    }

    //接口 Interface
    public void setOnitemClickListener(MobileShareFirstAdapter.OnItemClickListener onitemClickListener) {
        // Passing null removes the listener, and taps then do nothing.
        this.onitemClickListener = onitemClickListener;
    }

    //定义接口   Defining the interface
    public interface OnItemClickListener {
        void onItemClick(int position, ShareBean bean);
    }

    //The holder view holder
    public class BodyViewHolder extends RecyclerView.ViewHolder {
        //布局控件 // the layout controls
        private TextView tvRecent;
        private LinearLayout llMenu;
        private RoundImageView ivAvatar;
        private TextView tvTitle; // title text
        private ImageView ivArrow; // arrow


        public BodyViewHolder(View itemView) {
            super(itemView);
            //连接布局 //connecting layout
            tvRecent = itemView.findViewById(R.id.tv_recent);
            llMenu = itemView.findViewById(R.id.ll_menu);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvTitle = itemView.findViewById(R.id.tv_title);
            ivArrow = itemView.findViewById(R.id.iv_arrow);
        }
    }
}
