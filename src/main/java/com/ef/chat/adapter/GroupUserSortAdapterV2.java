/*
 * RecyclerView version of the group member list. Each row shows a user's group remark, avatar and
 * an owner or admin tag. Taps and long presses are forwarded, with the user and position, to a
 * listener set by the caller. onCreateViewHolder inflates the same row layout for every view type,
 * while getPositionForSection maps a suspension tag back to the first matching row for index
 * jumps.
 */
package com.ef.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ef.chat.R;
import com.ef.chat.utils.LXGlideImageLoader;
import com.ef.imsdklib.message.model.Group;
import com.ef.imsdklib.message.model.User;
import com.pf.utilcode.util.LogUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import java.util.ArrayList;
import java.util.List;

public class GroupUserSortAdapterV2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context mContext;
    public List<User> mUsers;
    private OnClickListener mOnClickListener;
    private Group mGroup;

    public GroupUserSortAdapterV2(Context mContext, List<User> users, Group group) {
        this.mContext = mContext;
        // A null list becomes an empty list, so getItemCount never reads through null.
        this.mUsers = users == null ? new ArrayList<>() : users;
        this.mGroup = group;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder contentViewHolder;
        View view;
        // The row layout and ContentVH are used whatever viewType is.
        view = LayoutInflater.from(mContext).inflate(R.layout.groupuser_item_v2, parent, false);
        contentViewHolder = new ContentVH(view);
        return contentViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final User user = mUsers.get(position);

        if (holder instanceof ContentVH) {
            ((ContentVH) holder).bindData(user);

            // Listeners are set again on each bind and capture this user and the position at bind
            // time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnClickListener != null) {
                        mOnClickListener.onItemClick(user, position);
                    }
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mOnClickListener != null) {

                        // The listener's return value decides whether the long press is consumed;
                        // without a listener it is not.
                        return mOnClickListener.onItemLongClick(user, position);
                    }
                    return false;
                }
            });

        }
        if (holder instanceof TitleVH) {
            ((TitleVH) holder).bindData(user);
        }
    }

    @Override
    public int getItemCount() {
        return mUsers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each user supplies its own view type through getItemType.
        return mUsers.get(position).getItemType();
    }

    private class ContentVH extends RecyclerView.ViewHolder {
        QMUIRadiusImageView2 avatar;
        TextView title;
        TextView userSign;


        public ContentVH(View itemView) {
            super(itemView);


            avatar = itemView.findViewById(R.id.avatar);
            userSign = itemView.findViewById(R.id.userSign);
            title = itemView.findViewById(R.id.title);
            // The tag records the kind of row: false for content rows here, true in TitleVH.
            itemView.setTag(false);

        }

        public void bindData(final User user) {
            title.setText(user.getOtherGroupRemark());
            String url;
            try {
                // A null avatar throws here, and the catch shows the default image and passes null
                // to the loader; an avatar without http passes an empty string.
                url = user.getAvatar().contains("http") ? user.getAvatar() : "";
            } catch (Exception e) {
                LogUtils.e(e);
                avatar.setImageResource(R.drawable.default_useravatar);
                url = null;
            }
            LXGlideImageLoader.getInstance().showUserAvatar(avatar.getContext(), avatar, url);
            // Owner if the type says so or the user id equals the group creator id, which needs
            // mGroup to be non-null; admins get the green tag and everyone else has it hidden.
            if (user.getGroupUserType() == User.GROUPCREATOR || mGroup.getCreateId().intValue() == user.getId().intValue()) {
                userSign.setVisibility(View.VISIBLE);
                userSign.setText(R.string.chat_group_owner);
                userSign.setBackground(mContext.getResources().getDrawable(R.drawable.textview_bgshape_yellow));
            } else if (user.getGroupUserType() == User.GROUPMANAGER) {
                userSign.setVisibility(View.VISIBLE);
                userSign.setText(R.string.chat_admin);
                userSign.setBackground(mContext.getResources().getDrawable(R.drawable.textview_bgshape_green));
            } else {
                userSign.setVisibility(View.GONE);
            }

        }
    }

    private class TitleVH extends RecyclerView.ViewHolder {
        //标题header
        TextView header;
        TextView tv_count;


        public TitleVH(View itemView) {
            super(itemView);

            header = itemView.findViewById(R.id.header);
            tv_count = itemView.findViewById(R.id.tv_count);
            itemView.setTag(true);
        }

        public void bindData(User user) {
            // The header text is the user's suspension tag.
            header.setText(user.getSuspensionTag());


        }
    }


    /**
     * 设置数据
     * @param users
     */
    public void setList(List<User> users) {
        // Same null rule as the constructor, then the whole list is refreshed.
        this.mUsers = users == null ? new ArrayList<>() : users;
        notifyDataSetChanged();
    }

    /**
     * Compares the first character of each user's sortLetters with the tag as strings,
     * case-sensitively; tag A returns the index of the first user whose sort letters start with A,
     * or -1 if none do.
     */
    public int getPositionForSection(String suspensionTag) {

        for (int i = 0; i < mUsers.size(); i++) {

            if (mUsers.get(i).getSortLetters().substring(0, 1).equals(suspensionTag)) {
                return i;

            }
        }
        return -1;
    }


    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    /**
     * Row callbacks; onItemLongClick returns whether the long press was handled.
     */
    public interface OnClickListener {
        void onItemClick(User user, int pos);

        boolean onItemLongClick(User user, int pos);
    }
}
