/*
 * Shows a grid of chat group member avatars followed by one extra add cell, so the count is always
 * the user count plus one. Tapping a member avatar opens the group member list. Tapping the add
 * cell either checks the current user's role in the group before opening the room editor, or opens
 * the member list directly. The from value chosen at construction decides which path runs and
 * whether the Group object or the bare group id is used.
 */
package com.ef.chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ef.chat.R;
import com.ef.chat.activity.ChatGroupUserActivity;
import com.ef.chat.activity.CreatChatRoomActivity;
import com.ef.chat.utils.LXGlideImageLoader;
import com.ef.imsdklib.message.model.Group;
import com.ef.imsdklib.message.model.User;
import com.ef.widget.RoundImageView;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.ToastUtil;

import java.util.List;

public class GridUserAdapter extends BaseAdapter {
    private List<User> objects;
    Context context;
    private int groupId;
    /**
     * Click mode: on the add cell 1 means the Group object is used, and on member cells any value
     * but 0 does, so those values need the Group constructor, which leaves groupId at 0.
     */
    private int from;
    private Group group;

    public GridUserAdapter(Context context,List<User> objects,Group group,
                           int from) {
        this.objects = objects;
        this.context = context;
        this.group = group;
        this.from = from;
    }

    /**
     * Leaves group null, so this constructor fits only from 0, where both click paths read
     * groupId.
     */
    public GridUserAdapter(Context context,List<User> objects,int groupId,
                           int from) {
        this.objects = objects;
        this.context = context;
        this.groupId = groupId;
        this.from = from;
    }
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null){
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.social_chatgroupfunctiongridview_item, null);
            viewHolder.text = (TextView) view.findViewById(R.id.tv_username);
            // The username label is hidden in every cell, so cells show only the round avatar.
            viewHolder.text.setVisibility(View.GONE);
            viewHolder.circleAvatar = (RoundImageView) view.findViewById(R.id.icon1);
            viewHolder.circleAvatar.setVisibility(View.VISIBLE);
            view.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // The last position, equal to objects.size(), has no user behind it and becomes the add
        // cell; with 3 users, positions 0 to 2 are avatars and 3 is the add cell.
        if(i==getCount()-1){
            view.setVisibility(View.VISIBLE);
            viewHolder.circleAvatar.setImageDrawable(context.getResources().getDrawable(R.drawable.group_adduser));
            viewHolder.circleAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(from==1){
                        if(group.getUsers()==null){
                            ToastUtil.showToast(R.string.chat_operation_unavailable);
                            return;}
                        // Finds the current user in the group by comparing ids with the chatUserId
                        // property; if no member matches, the click does nothing.
                        User self = null;
                        for (User user : group.getUsers()) {
                            if(user.getId().intValue() == Integer.valueOf(EnvironmentVariable.getProperty("chatUserId")).intValue()){
                                self = user;
                            }
                        }
                        if(self == null) return;
                        // 只有群主或管理员可以操作
                        if(!((group.getCreateId().intValue()==Integer.valueOf(EnvironmentVariable.getProperty("chatUserId")).intValue()) || (self.getGroupUserType()==User.GROUPCREATOR) || (self.getGroupUserType()==User.GROUPMANAGER))){
                            ToastUtil.showToast(R.string.chat_only_owner_admin_this_operation);

                        }else{
                            // The whole group is passed under chatgroup to the room editor.
                            Intent intent = new Intent(GridUserAdapter.this.context,CreatChatRoomActivity.class);
                            intent.putExtra("chatgroup",group);
                            GridUserAdapter.this.context.startActivity(intent);
                        }
                    }else{
                        // Any mode other than 1 opens the member list for groupId with queryFrom
                        // 0.
                        Intent intent = new Intent(GridUserAdapter.this.context,ChatGroupUserActivity.class);
                        intent.putExtra("id",groupId);
                        intent.putExtra("queryFrom",0);
                        GridUserAdapter.this.context.startActivity(intent);
                    }
                }
            });

        }else{
            User user = objects.get(i);
            // The listener is set on every bind because cells are recycled, and a reused cell
            // could otherwise keep the add cell's listener.
            viewHolder.circleAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(GridUserAdapter.this.context,ChatGroupUserActivity.class);
                    if(from==0){
                        intent.putExtra("queryFrom",0);
                        intent.putExtra("id",groupId);
                    }else{
                        intent.putExtra("id",group.getGroupId());
                    }

                    GridUserAdapter.this.context.startActivity(intent);
                }
            });
            // Only avatars containing http are passed as URLs; a null or other value sends an
            // empty string to the loader instead.
            if(user.getAvatar() != null && user.getAvatar().contains("http")){
                LXGlideImageLoader.getInstance().showUserAvatar(context, viewHolder.circleAvatar,user.getAvatar());
            }else{
                LXGlideImageLoader.getInstance().showUserAvatar(context, viewHolder.circleAvatar,"");
            }

        }
        return view;
    }
    class ViewHolder{
        TextView text;
        ImageView avatar;
        RoundImageView circleAvatar;

    }
    @Override
    public int getCount() {
        // One more than the users, for the trailing add cell.
        return objects.size()+1;
    }

    @Override
    public Object getItem(int i) {
        return objects.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
}
