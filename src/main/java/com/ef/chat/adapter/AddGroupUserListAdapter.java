/*
 * Binds a list of Group objects to rows of the shared add-friends item layout, showing each
 * group's avatar, its name, its creator's nickname and its creation date. The list given to the
 * constructor is held by reference, so the count and the items follow whatever that list contains
 * when the view asks. getView inflates a row only when no recycled view is supplied and caches its
 * child views in a ViewHolder kept as the view tag. It then fills every field on each call, so a
 * recycled row never shows an earlier group's data.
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
import com.ef.imsdklib.message.api.IMSDKManager;
import com.ef.imsdklib.message.model.Group;
import com.ef.utils.ResStringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AddGroupUserListAdapter extends BaseAdapter {

    /**
     * Backing data that getCount, getItem and getItemId index into directly, so a null list or an
     * out-of-range position throws.
     */
    private List<Group> groups;
    public AddGroupUserListAdapter(List<Group> groups) {
        this.groups = groups;
    }

    public int getCount() {
        return groups.size();
    }


    public Group getItem(int i) {
        return groups.get(i);
    }


    public long getItemId(int i) {
        // The group id is narrowed to int before being widened back to long for the adapter id.
        return getItem(i).getGroupId().intValue();
    }


    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        Group group = getItem( i );
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_addfriends_list_item, null);
            holder = new ViewHolder();
            holder.textViewName = (TextView) view.findViewById(R.id.textView_name);
            holder.textViewAdName = (TextView) view.findViewById(R.id.textView_adname);
            holder.textViewTel = (TextView) view.findViewById(R.id.textView_tel);
            holder.userAvatarImageView = (ImageView) view.findViewById(R.id.imageView1);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        LXGlideImageLoader.getInstance().showRoundGrouAvatar(holder.userAvatarImageView.getContext(), holder.userAvatarImageView, group.getAvatar(), 10);
        holder.textViewName.setText(ResStringUtil.getString(R.string.wrchatview_group_name_mh) + group.getGroupName());
        // The creator's nickname is looked up through the IM user manager on every bind, using the
        // group's creator id narrowed to int.
        String userName = IMSDKManager.getIMUserManager().queryUserInfo(group.getCreateId().intValue()).getNickName();
        holder.textViewAdName.setText(ResStringUtil.getString(R.string.wechatview_create_user_name)+":"+ userName);
        Long createTime = group.getCreateTime();
        // The creation time is passed to Date as milliseconds since the epoch, and a new formatter
        // with a year, month, day pattern is built for each row.
        Date createTimeDate = new Date(createTime);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        String createTimeFormat = sdf.format(createTimeDate);
        holder.textViewTel.setText(ResStringUtil.getString(R.string.chatgroupsettingactivity_string4)+":" + createTimeFormat);

        return view;
    }


    class ViewHolder {
        ImageView userAvatarImageView;
        TextView textViewName;
        TextView textViewAdName;
        TextView textViewTel;
    }
}
