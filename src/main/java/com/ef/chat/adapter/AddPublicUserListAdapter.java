/*
 * Binds a list of User objects to rows of the same add-friends item layout, showing an avatar, a
 * labeled nickname and a formatted id line. The phone field is hidden when a row is inflated.
 * getView reuses recycled rows through a ViewHolder kept in the view tag and then calls
 * showUserAvatar. That method picks a bundled icon for three fixed nicknames and otherwise asks
 * the image loader for a rounded avatar.
 */
package com.ef.chat.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ef.chat.R;
import com.ef.chat.utils.LXGlideImageLoader;
import com.ef.imsdklib.message.model.User;
import com.ef.utils.ResStringUtil;

import java.util.List;

public class AddPublicUserListAdapter extends BaseAdapter {

    /**
     * Held by reference, and every adapter query reads it directly, so a change to the caller's
     * list shows up on the next refresh.
     */
    private List<User> users;
    public AddPublicUserListAdapter( List<User> users) {
        this.users = users;
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public User getItem(int i) {
        return users.get(i);
    }

    @Override
    public long getItemId(int i) {
        return getItem(i).getId().intValue();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        User user = getItem( i );
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_addfriends_list_item, null);
            holder = new ViewHolder();
            holder.textViewName = (TextView) view.findViewById(R.id.textView_name);
            holder.textViewAdName = (TextView) view.findViewById(R.id.textView_adname);
            holder.textViewTel = (TextView) view.findViewById(R.id.textView_tel);
            // Hidden only at inflation; recycled rows stay GONE because nothing here makes the
            // field visible again.
            holder.textViewTel.setVisibility(View.GONE);
            holder.userAvatarImageView = (ImageView) view.findViewById(R.id.imageView1);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        showUserAvatar(holder.userAvatarImageView,user);
        holder.textViewName.setText(ResStringUtil.getString(R.string.wrchatview_name) + user.getNickName());
        // The id is converted to a string and passed as the first argument to the im_user_id
        // format string.
        holder.textViewAdName.setText(String.format(ResStringUtil.getString(R.string.im_user_id),""+user.getId()));

        return view;
    }

    /**
     * Checks the nickname against three literals in order, calling equals on the literal so that a
     * null nickname falls through instead of throwing. In the last branch the avatar is loaded
     * only when it is non-null and contains "http". Any other value, for example null or a bare
     * path, is replaced by an empty string before it reaches the loader.
     */
    public void showUserAvatar(ImageView userAvatarImageView,User user){
        if ("公众号".equals(user.getNickName())) {
            userAvatarImageView.setImageResource(R.drawable.icon_official_account);
        } else if ("群聊".equals(user.getNickName())) {
            userAvatarImageView.setImageResource(R.drawable.icon_group_chat);
        } else if ("组织机构".equals(user.getNickName())) {
            userAvatarImageView.setImageResource(R.drawable.icon_organization);
        } else {
            if (user.getAvatar() != null && user.getAvatar().contains("http")) {
                LXGlideImageLoader.getInstance().showRoundUserAvatar(userAvatarImageView.getContext(), userAvatarImageView, user.getAvatar(), 10);
            } else {
                LXGlideImageLoader.getInstance().showRoundUserAvatar(userAvatarImageView.getContext(), userAvatarImageView,"", 10);
            }
        }
    }

    class ViewHolder {
        ImageView userAvatarImageView;
        TextView textViewName;
        TextView textViewAdName;
        TextView textViewTel;
    }
}
