/*
 * Lists group members under sticky section headers taken from the first character of each user's
 * sort letters, and tags the group owner and admins. getHeaderId gives every user whose sort
 * letters start with the same character the same id, and getHeaderView renders that character.
 * getPositionForSection finds the first row for a section so an index can jump there. The adapter
 * does no sorting itself and shows the list in the order it is given.
 */
package com.ef.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.ef.chat.R;
import com.ef.chat.utils.LXGlideImageLoader;
import com.ef.imsdklib.message.model.Group;
import com.ef.imsdklib.message.model.User;
import com.ef.thirdpartycomps.stickylistheaders.StickyListHeadersAdapter;
import com.ef.widget.RoundImageView;
import com.pf.utilcode.util.LogUtils;

import java.util.List;
import java.util.Locale;

@Deprecated
public class GroupUserSortAdapter extends BaseAdapter implements StickyListHeadersAdapter, SectionIndexer {
    private Context mContext;
    private List<User> list;
    private Group group;

    public GroupUserSortAdapter(Context mContext, List<User> list, Group group) {
        this.mContext = mContext;
        this.list = list;
        this.group = group;
    }

    /**
     * Replaces the list reference rather than copying it, then redraws every row.
     */
    public void updateListView(List<User> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }


    class ViewHolder {
        TextView text;
        RoundImageView avatar;
        TextView userSign;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final User user = list.get(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.groupuser_item, parent, false);
            viewHolder.text = (TextView) convertView.findViewById(R.id.title);
            viewHolder.avatar = (RoundImageView) convertView.findViewById(R.id.avatar);
            viewHolder.userSign = (TextView)convertView.findViewById(R.id.userSign);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The row title is the user's group remark.
        viewHolder.text.setText(user.getOtherGroupRemark());
        String url;
        // A null avatar throws here, and the catch shows the default avatar and passes null to the
        // loader; an avatar without http passes an empty string.
        try {
            url = user != null && user.getAvatar().contains("http") ? user.getAvatar() : "";
        }catch (Exception e){
            LogUtils.e(e);
            viewHolder.avatar.setImageResource(R.drawable.default_useravatar);
            url = null;
        }

        LXGlideImageLoader.getInstance().showUserAvatar(mContext, viewHolder.avatar,url);
        // Owner is recognised either by user type or by matching the group's creator id, and it
        // wins over admin; every other user has the tag hidden, which also clears it on recycled
        // rows.
        if(user.getGroupUserType() == User.GROUPCREATOR || group.getCreateId().intValue() == user.getId().intValue()){
            viewHolder.userSign.setVisibility(View.VISIBLE);
            viewHolder.userSign.setText(R.string.chat_group_owner);
            viewHolder.userSign.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.textview_bgshape_yellow));
        }else if(user.getGroupUserType() == User.GROUPMANAGER){
            viewHolder.userSign.setVisibility(View.VISIBLE);
            viewHolder.userSign.setText(R.string.chat_admin);
            viewHolder.userSign.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.textview_bgshape_green));
        }else{
            viewHolder.userSign.setVisibility(View.GONE);
        }

        return convertView;
    }

    //title view
    class HeaderViewHolder {
        TextView text;
        TextView tv_count;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder headerHolder;
        if (convertView == null) {
            headerHolder = new HeaderViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.groupuser_header, parent, false);
            headerHolder.text = (TextView) convertView.findViewById(R.id.header);
            headerHolder.tv_count = (TextView) convertView.findViewById(R.id.tv_count);
            convertView.setTag(headerHolder);
        } else {
            headerHolder = (HeaderViewHolder) convertView.getTag();
        }
        // Only the first sort character matters: the markers ↑ and ☆ are replaced by the owner and
        // admin labels, and any other character is shown as it is.
        final String headerChar = list.get(position).getSortLetters().substring(0, 1);
        headerHolder.text.setText(headerChar);
        if("↑".equals(headerChar)){
            headerHolder.text.setText(R.string.chat_group_owner);
            headerHolder.text.setVisibility(View.VISIBLE);
        }else if("☆".equals(headerChar)){
            headerHolder.text.setText(R.string.chat_admin);
        } else {
            headerHolder.text.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public int getSectionForPosition(int sectionIndex) {
        // The argument is used as a row position, and the section is the char code of that row's
        // first sort letter, so a user sorted under A gives 65.
        return list.get(sectionIndex).getSortLetters().charAt(0);
    }

    @Override
    public int getPositionForSection(int section) {
        // Linear scan comparing each row's upper-cased first sort letter with the section char
        // code; returns the first match or -1 when no row starts with it.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase(Locale.getDefault()).charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Object[] getSections() {
        // Returns one section object per row, the user objects themselves.
        return list.toArray();
    }

    @Override
    public long getHeaderId(int i) {
        // Char code of the first sort letter, so every user starting with the same character
        // shares one header id.
        return list.get(i).getSortLetters().charAt(0);
    }
}
