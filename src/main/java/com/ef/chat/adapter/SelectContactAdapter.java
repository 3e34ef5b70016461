package com.ef.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.ef.chat.R;
import com.ef.chat.utils.LXGlideImageLoader;
import com.ef.imsdklib.message.model.User;
import com.ef.thirdpartycomps.stickylistheaders.StickyListHeadersAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The friends to pick from when a group is created or members are added, under letter headers.
 * Friends already in the group (mexistId) are shown checked and can't be picked again; in single
 * mode picking one drops the previous pick.
 */
public class SelectContactAdapter extends BaseAdapter implements StickyListHeadersAdapter, SectionIndexer {
    private final Context context;
    private List<User> list;
    /** Ids (as text) of the users already in the group. */
    public final List<String> mexistId = new ArrayList<>();
    private final Set<Integer> checked = new HashSet<>();
    private final Map<Integer, User> checkedUsers = new LinkedHashMap<>();
    private boolean singleMode;
    private boolean cancelSelected;

    public SelectContactAdapter(Context context, List<User> list, List<User> existList) {
        this.context = context;
        this.list = list;
        if (existList != null) {
            for (User user : existList) {
                mexistId.add(String.valueOf(user.getId()));
            }
        }
    }

    public static class ViewHolder {
        public ImageView avatar;
        public TextView name;
        public CheckBox checked;
    }

    public void setSingleMode(boolean singleMode) {
        this.singleMode = singleMode;
    }

    /** With true, members already in the group are not shown as checked. */
    public void setCancleSelected(boolean cancelSelected) {
        this.cancelSelected = cancelSelected;
        notifyDataSetChanged();
    }

    public void updateListView(List<User> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /** Checks or unchecks the user at position (members already in the group stay as they are). */
    public void toggleChecked(int position) {
        User user = list.get(position);
        if (mexistId.contains(String.valueOf(user.getId()))) {
            return;
        }
        int id = user.getId();
        if (checked.contains(id)) {
            checked.remove(id);
            checkedUsers.remove(id);
        } else {
            if (singleMode) {
                checked.clear();
                checkedUsers.clear();
            }
            checked.add(id);
            checkedUsers.put(id, user);
        }
        notifyDataSetChanged();
    }

    /** The users picked, in list order, then those picked outside the current list. */
    public ArrayList<User> getSelectedList() {
        ArrayList<User> selected = new ArrayList<>();
        Set<Integer> listed = new HashSet<>();
        for (User user : list) {
            if (checked.contains(user.getId())) {
                selected.add(user);
                listed.add(user.getId());
            }
        }
        for (User user : checkedUsers.values()) {
            if (!listed.contains(user.getId())) {
                selected.add(user);
            }
        }
        return selected;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public User getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.chat_select_contact_item, parent, false);
            holder = new ViewHolder();
            holder.avatar = convertView.findViewById(R.id.iv_select_contact_avatar);
            holder.name = convertView.findViewById(R.id.tv_select_contact_name);
            holder.checked = convertView.findViewById(R.id.cb_select_contact);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        User user = list.get(position);
        holder.name.setText(user.getReMark() == null || user.getReMark().isEmpty() ? user.getNickName() : user.getReMark());
        LXGlideImageLoader.getInstance().showUserAvatar(context, holder.avatar, user.getAvatar());
        boolean inGroup = mexistId.contains(String.valueOf(user.getId()));
        holder.checked.setChecked(checked.contains(user.getId()) || (inGroup && !cancelSelected));
        holder.checked.setEnabled(!inGroup);
        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.groupuser_header, parent, false);
        }
        TextView header = convertView.findViewById(R.id.header);
        header.setText(list.get(position).getSortLetters().substring(0, 1));
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        return list.get(position).getSortLetters().charAt(0);
    }

    @Override
    public Object[] getSections() {
        return list.toArray();
    }

    /** The first row whose sort letter is the section's letter; -1 when there is none. */
    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            if (list.get(i).getSortLetters().toUpperCase(Locale.getDefault()).charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        return list.get(position).getSortLetters().charAt(0);
    }
}
