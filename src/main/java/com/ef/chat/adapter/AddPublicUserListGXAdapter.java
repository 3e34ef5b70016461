/*
 * Binds a list of User objects to rows of a second item layout that adds company and department
 * fields. As in the other public-user adapter, getView inflates only when no recycled view is
 * supplied, caches child views in a ViewHolder held in the view tag, and rebinds every field on
 * each call. The avatar is chosen by showUserAvatar, which shows a bundled icon for three fixed
 * nicknames and otherwise asks the image loader for a rounded avatar.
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

public class AddPublicUserListGXAdapter extends BaseAdapter {

    /**
     * Held by reference and indexed directly by getCount, getItem and getItemId, so a null list
     * throws on the first query.
     */
    private List<User> users;
    public AddPublicUserListGXAdapter( List<User> users) {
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
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_addfriends_list_item1, null);
            holder = new ViewHolder();
            holder.textViewName = (TextView) view.findViewById(R.id.textView_name);
            holder.textViewAdName = (TextView) view.findViewById(R.id.textView_adname);
            holder.textViewCompany =   (TextView) view.findViewById(R.id.textView_company);
            holder.textViewDeptName =   (TextView) view.findViewById(R.id.textView_deptName);
            holder.textViewTel = (TextView) view.findViewById(R.id.textView_tel);
            holder.userAvatarImageView = (ImageView) view.findViewById(R.id.imageView1);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        showUserAvatar(holder.userAvatarImageView,user);
        holder.textViewName.setText(ResStringUtil.getString(R.string.wrchatview_name) + user.getNickName());
        holder.textViewAdName.setText(ResStringUtil.getString(R.string.chat_account_number)+user.getId());

        // After binding, the name and account fields show the bare nickname and the id as an
        // unlabeled string.
        holder.textViewName.setText(user.getNickName());
        holder.textViewAdName.setText(""+user.getId());
        // Company and department come straight from the user object; a TextView given null shows
        // empty text.
        holder.textViewCompany.setText(user.getCompany());
        holder.textViewDeptName.setText(user.getBmmc());
        // The phone field stays visible in this layout but is cleared on every bind, so a recycled
        // row never keeps text from an earlier user.
        holder.textViewTel.setText("");
        return view;
    }


    /**
     * Compares the nickname to three literals with equals called on the literal, so a null
     * nickname reaches the last branch safely. There the avatar string is forwarded only when it
     * is non-null and contains "http", and anything else is sent to the loader as an empty string.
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

    /**
     * Holds the six child views found once per inflated row, so rebinding a recycled row needs no
     * further findViewById lookups.
     */
    class ViewHolder {
        ImageView userAvatarImageView;
        TextView textViewName;
        TextView textViewAdName;
        TextView textViewCompany;
        TextView textViewDeptName;
        TextView textViewTel;
    }
}
