/*
 * Fills a sticky-header contact list from a list of User objects and indexes it by the first
 * character of each user's sort letters. That character serves as the header id, the header text
 * and the section. Each row shows the remark name when present, otherwise the nickname, and a
 * rounded avatar taken from an http URL or from a fixed icon. Entries matched by exact nickname,
 * such as 群聊 and 新的朋友, get their own icons, and the two request entries also show a count badge.
 */
package com.ef.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.ef.chat.R;
import com.ef.chat.utils.LXGlideImageLoader;
import com.ef.chat.widget.BadgeView;
import com.ef.imsdklib.message.model.User;
import com.ef.thirdpartycomps.stickylistheaders.StickyListHeadersAdapter;
import com.ef.util.EnvSupportManager;

import java.util.List;
import java.util.Locale;

public class ContactsSortAdapter extends BaseAdapter implements StickyListHeadersAdapter, SectionIndexer {
    /**
     * View-type values must lie from 0 to getViewTypeCount() minus one, which is 0 to 1 here.
     */
    private static int ITEM_MENU = 0;
    private static int ITEM_USER = 1;
    private Context mContext;
    private List<User> list;

    //是否配置
    private boolean haveConfigMenu;

    public ContactsSortAdapter(Context mContext, List<User> list) {
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * Takes the new list by reference and refreshes. Headers and sections then read the new list
     * too.
     */
    public void updateListView(List<User> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * This does not call notifyDataSetChanged, so row types change only on the next refresh.
     */
    public void setHaveConfigMenu(boolean haveConfigMenu) {
        this.haveConfigMenu = haveConfigMenu;
    }

    @Override
    public int getCount() {

        return this.list.size();
    }

    @Override
    public User getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {

        // With a configured menu, every row is a user row. Otherwise positions 0 to 2 are menu
        // rows, so position 3 is the first user row.
        if (haveConfigMenu) {
            return ITEM_USER;
        } else {
            if (position <= 2) {
                return ITEM_MENU;
            } else {
                return ITEM_USER;
            }
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        final User mContent = list.get(position);
        int viewType = getItemViewType(position);
        // A new row gets a holder with the title, the avatar and a BadgeView attached to the
        // avatar. Recycled rows reuse that holder from the view tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            if (viewType == ITEM_MENU) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.contacts_item, parent, false);
            } else {
                if (EnvSupportManager.isBaseStationMode()) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.contacts_item, parent, false);
                } else {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.contacts_item, parent, false);
                }
            }
            viewHolder.text = (TextView) convertView.findViewById(R.id.title);
            viewHolder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
            viewHolder.badge = new BadgeView(mContext, viewHolder.avatar);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        //设置备注名
        if (mContent.getReMark() != null && !mContent.getReMark().equals("")) {
            viewHolder.text.setText(mContent.getReMark());
        } else {
            //设置昵称
            viewHolder.text.setText(mContent.getNickName());
        }
        //badge角标的清零
        viewHolder.badge.setVisibility(View.GONE);

        // The badge was hidden just above because a recycled row may still show a previous entry's
        // badge. This default icon is replaced only for the fixed nicknames below.
        int iconResID = R.drawable.default_useravatar;
        //单独处理群聊
        if ("群聊".equals(mContent.getNickName())) {
            iconResID = R.drawable.icon_group_chat;
        } else if ("组织机构".equals(mContent.getNickName())) {
            iconResID = R.drawable.icon_organization;
        } else if ("新的朋友".equals(mContent.getNickName())) {
            //申请加入群组的好友添加
            iconResID = R.drawable.icon_official_account;
            // A non-zero count such as 5 shows a badge reading 5 in the chat badge colour. A count
            // of zero keeps the badge hidden.
            if (mContent.getBadgenum() != 0) {
                viewHolder.badge.setVisibility(View.VISIBLE);
                viewHolder.badge.setBadgeMargin(3);
                viewHolder.badge.setTextSize(13f);
                //设置文字
                //加入tag防止多次条目被刷新
                viewHolder.badge.setTag("badge");
                //设置badge显示的文字
                viewHolder.badge.setText(String.valueOf(mContent.getBadgenum()));
                viewHolder.badge.setBadgeBackgroundColor(mContext.getResources().getColor(com.ef.mobilemanager.R.color.chat_badge_color));
                viewHolder.badge.show();
            } else {
                viewHolder.badge.setVisibility(View.GONE);
            }
        } else if ("群通知".equals(mContent.getNickName())) {
            iconResID = R.drawable.icon_groupnotice;
            //申请加入群组的好友添加
            if (mContent.getBadgenum() != 0) {
                viewHolder.badge.setVisibility(View.VISIBLE);
                viewHolder.badge.setBadgeMargin(3);
                viewHolder.badge.setTextSize(13f);
                //设置文字
                //加入tag防止多次条目被刷新
                viewHolder.badge.setTag("badge");
                //设置badge显示的文字
                viewHolder.badge.setText(String.valueOf(mContent.getBadgenum()));
                viewHolder.badge.setBadgeBackgroundColor(mContext.getResources().getColor(com.ef.mobilemanager.R.color.chat_badge_color));
                viewHolder.badge.show();
            } else {
                viewHolder.badge.setVisibility(View.GONE);
            }
        }
        //用户设置头像
        if (mContent != null && mContent.getAvatar() != null && mContent.getAvatar().contains("http")) {
            LXGlideImageLoader.getInstance().showRoundUserAvatar(mContext, viewHolder.avatar, mContent.getAvatar(), 10);
        } else {
            LXGlideImageLoader.getInstance().showRoundUserAvatar(mContext, viewHolder.avatar, iconResID, 10);
        }

        if (viewHolder.baseStationName != null) {
            viewHolder.baseStationName.setText("Center Server");
        }

        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        if (convertView == null) {
            holder = new HeaderViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.contacts_header, parent, false);
            holder.text = (TextView) convertView.findViewById(R.id.header);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }
        // sortLetters must be non-empty, because substring(0, 1) throws on an empty string. The ↑
        // marker hides the header text, but the header row itself remains.
        String headerStr = list.get(position).getSortLetters().substring(0, 1);

        holder.text.setText(headerStr);

        if ("↑".equals(headerStr)) {
            holder.text.setVisibility(View.GONE);
        } else {
            holder.text.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // Returns the character code of the first sort letter, so every user whose letters start
        // with A shares header id 65 and sits under one header.
        return list.get(position).getSortLetters().charAt(0);
    }

    class HeaderViewHolder {
        TextView text;
    }

    class ViewHolder {
        TextView text;
        ImageView avatar;
        public TextView baseStationName;
        public BadgeView badge;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the raw character code of the first sort letter, without changing its case.
        return list.get(position).getSortLetters().charAt(0);
    }

    @Override
    public int getPositionForSection(int section) {
        // Scans linearly for the first user whose uppercased first sort letter equals the section
        // code. Section 66 finds the first entry starting with B or b, and the method returns -1
        // when none matches.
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
        // Returns the User objects themselves as the section array, one entry per row.
        return list.toArray();
    }
}
