/*
 * Adapts a list of Group objects for a chat-room ListView. It inflates item_chatroom_1 for each
 * new row and caches the row's views in a ViewHolder for reuse. Each bind sets the group name and
 * loads a rounded group avatar through LXGlideImageLoader, falling back to the default user avatar
 * when loading throws. A static helper draws any View into a bitmap of a given size.
 */
package com.ef.chat.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ef.chat.R;
import com.ef.chat.utils.GroupAvatarUtil;
import com.ef.chat.utils.LXGlideImageLoader;
import com.ef.imsdklib.message.model.Group;
import com.groupimageview.NineGridImageView;
import com.pf.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * ChatRoom列表
 */
public class ChatRoomAdapter extends BaseAdapter {
    Context context;
    /**
     * The caller's list is held by reference, so its changes appear after notifyDataSetChanged.
     * getCount, getItem and getView all read it directly.
     */
    List<Group> grouplist;
    private LayoutInflater inflater;

    @Override
    public int getCount() {
        return grouplist.size();
    }

    public ChatRoomAdapter(Context context, List<Group> grouplists) {
        this.context = context;
        this.grouplist = grouplists;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public Group getItem(int position) {
        return grouplist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when groups are inserted or removed.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Group group = grouplist.get(position);
        String name = group.getGroupName();
        int gId = group.getGroupId();
        int userNum = group.getUsers().size();
        List<String> avatars = new ArrayList<>();
        ViewHolder viewHolder;
        if (convertView == null) {

            viewHolder = new ViewHolder();
            convertView = creatConvertView(userNum, group.getAvatar());
            viewHolder.tv_name = convertView.findViewById(R.id.tv_name);
            viewHolder.tv_name.setText(name);
            //群组头像（方形）
            viewHolder.iv_avatar1 = convertView.findViewById(R.id.iv_avatar1);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The name is set on every bind, not only at inflation, because a recycled row still shows
        // the previous group's name.
        viewHolder.tv_name.setText(name);
        //圆角
        String imgPath = GroupAvatarUtil.getAvatar(group.getAvatar());
        try {
            LXGlideImageLoader.getInstance().showRoundGrouAvatar(context, viewHolder.iv_avatar1, imgPath, 10);//图片圆角
        } catch (Exception e) {
            LogUtils.e(e);
            // If the first load throws, the exception is logged and the row shows the default
            // avatar drawable. A bad avatar value therefore cannot break the list.
            LXGlideImageLoader.getInstance().showRoundGrouAvatar(context, viewHolder.iv_avatar1, R.drawable.default_useravatar, 10);
        }
        RelativeLayout re_item = convertView.findViewById(R.id.re_item);

        return convertView;
    }

    private View creatConvertView(int userNum, String avatar) {
        View convertView;
        convertView = inflater.inflate(R.layout.item_chatroom_1, null, false);
        return convertView;
    }

    private void showUserAvatar(ImageView iamgeView, String avatar) {
    }

    private static class ViewHolder {
        TextView tv_name;
        ImageView iv_avatar1;
        NineGridImageView iv_avatar9;
    }

    /**
     * 根据给定的宽和高获取Bitmap
     *
     * @param view
     * @param width
     * @param height
     * @return
     */
    public static Bitmap convertViewToBitmap(View view, int width, int height) {
        // ARGB_8888 uses four bytes per pixel, so a 100x100 bitmap takes 40,000 bytes. The view is
        // drawn as currently laid out and is not measured or laid out here.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

}
