package com.ef.chat.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ef.chat.R;
import com.ef.chat.databinding.EspwechatviewRecyclerItemXingjiFriendExpandSubBinding;
import com.ef.chat.databinding.EspwechatviewRecyclerItemXingjiFriendExpandTitleBinding;
import com.ef.chat.utils.LXGlideImageLoader;
import com.ef.chat.view.fixedheader.PinnedHeaderItemDecoration;
import com.ef.chat.view.fixedheader.entity.ExpandGroupItemEntity;
import com.ef.imsdklib.message.model.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Friends in collapsible groups: a title row per group (its name and member count), then, when the
 * group is open, a row per friend. Title rows are the list's pinned headers.
 */
public class XingJiFriendsGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements PinnedHeaderItemDecoration.PinnedHeaderAdapter {
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_CHILD = 1;

    private final Context mContext;
    private List<ExpandGroupItemEntity<String, User>> mData = new ArrayList<>();
    /** Each row: {group index, child index or -1 for the group's title}. */
    private final List<int[]> mRows = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    private OnTitleItemLongClickListener mOnTitleItemLongClickListener;

    public XingJiFriendsGroupAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<ExpandGroupItemEntity<String, User>> data) {
        mData = data == null ? new ArrayList<>() : data;
        rebuildRows();
    }

    /** Opens or closes the group whose title is at adapterPosition. */
    public void switchExpand(int adapterPosition) {
        if (adapterPosition < 0 || adapterPosition >= mRows.size()) {
            return;
        }
        ExpandGroupItemEntity<String, User> group = mData.get(mRows.get(adapterPosition)[0]);
        group.setExpand(!group.isExpand());
        rebuildRows();
    }

    private void rebuildRows() {
        mRows.clear();
        for (int g = 0; g < mData.size(); g++) {
            mRows.add(new int[]{g, -1});
            List<User> children = mData.get(g).getChildList();
            if (mData.get(g).isExpand() && children != null) {
                for (int c = 0; c < children.size(); c++) {
                    mRows.add(new int[]{g, c});
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public boolean isPinnedPosition(int position) {
        return position >= 0 && position < mRows.size() && mRows.get(position)[1] < 0;
    }

    @Override
    public int getItemViewType(int position) {
        return isPinnedPosition(position) ? TYPE_TITLE : TYPE_CHILD;
    }

    @Override
    public int getItemCount() {
        return mRows.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == TYPE_TITLE) {
            return new TitleHolder(EspwechatviewRecyclerItemXingjiFriendExpandTitleBinding.inflate(inflater, parent, false));
        }
        return new ChildHolder(EspwechatviewRecyclerItemXingjiFriendExpandSubBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] row = mRows.get(position);
        ExpandGroupItemEntity<String, User> group = mData.get(row[0]);
        if (holder instanceof TitleHolder) {
            EspwechatviewRecyclerItemXingjiFriendExpandTitleBinding binding = ((TitleHolder) holder).binding;
            binding.textTitle.setText(group.getParent());
            binding.tvRecyclerItemFriendExpandTitlePerson.setText(String.valueOf(
                    group.getChildList() == null ? 0 : group.getChildList().size()));
            binding.ivRecyclerItemFriendExpandTitleArrow.setImageResource(
                    group.isExpand() ? R.drawable.cstudy_ic_arrow_down : R.drawable.cstudy_ic_arrow_right);
            binding.getRoot().setOnClickListener(v -> switchExpand(holder.getAdapterPosition()));
            binding.getRoot().setOnLongClickListener(v -> {
                if (mOnTitleItemLongClickListener != null) {
                    mOnTitleItemLongClickListener.onTitleItemLongClickListener();
                }
                return true;
            });
            return;
        }
        User user = group.getChildList().get(row[1]);
        EspwechatviewRecyclerItemXingjiFriendExpandSubBinding binding = ((ChildHolder) holder).binding;
        binding.tvLinkmanFriendName.setText(TextUtils.isEmpty(user.getReMark()) ? user.getNickName() : user.getReMark());
        binding.tvLinkmanFriendStatus.setText(user.getSigNature());
        LXGlideImageLoader.getInstance().displayImage(mContext, binding.ivLinkmanFriendPortrait, user.getAvatar());
        binding.getRoot().setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClickListener(user, holder.getAdapterPosition());
            }
        });
        binding.getRoot().setOnLongClickListener(v -> {
            if (mOnItemLongClickListener != null) {
                mOnItemLongClickListener.onItemLongClickListener(user, holder.getAdapterPosition());
            }
            return true;
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    public void setOnTitleItemLongClickListener(OnTitleItemLongClickListener listener) {
        mOnTitleItemLongClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClickListener(User childEntity, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClickListener(User childEntity, int position);
    }

    public interface OnTitleItemLongClickListener {
        void onTitleItemLongClickListener();
    }

    static class TitleHolder extends RecyclerView.ViewHolder {
        final EspwechatviewRecyclerItemXingjiFriendExpandTitleBinding binding;

        TitleHolder(EspwechatviewRecyclerItemXingjiFriendExpandTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class ChildHolder extends RecyclerView.ViewHolder {
        final EspwechatviewRecyclerItemXingjiFriendExpandSubBinding binding;

        ChildHolder(EspwechatviewRecyclerItemXingjiFriendExpandSubBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
