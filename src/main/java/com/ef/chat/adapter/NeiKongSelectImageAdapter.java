/*
 * Shows selected cloud files as image thumbnails in a grid, followed by one extra add cell. Each
 * image cell has a delete button and an upload progress overlay. The adapter only reports
 * deletions by position through its listener and never changes the list itself, so the caller must
 * remove the item and refresh.
 */
package com.ef.chat.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.ef.chat.R;
import com.ef.chat.model.ShareCloudFile;
import com.ef.chat.utils.LXGlideImageLoader;
import com.ef.chat.view.SendImgProgressView;
import com.ef.imageloader.GlideImageLoader;
import com.ef.utils.JfResourceUtil;

import java.util.List;

public class NeiKongSelectImageAdapter extends BaseAdapter {

    private List<ShareCloudFile> urls;
    private Context context;
    private OnImgRemovedListener onImgRemovedListener;

    public NeiKongSelectImageAdapter(Context context ,List<ShareCloudFile> urls){
        this.context = context;
        this.urls = urls;
    }

    @Override
    public int getCount() {
        // Plus one for the trailing add cell; with 2 images, positions 0 and 1 are images and 2 is
        // the add cell.
        return urls.size()+1;
    }

    @Override
    public Object getItem(int position) {
        return urls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_uploadimg_select_image,parent,false);
            viewHolder = new ViewHolder();
            viewHolder.ivDelete = (ImageView)convertView.findViewById(R.id.iv_delete);
            viewHolder.ivImage = (ImageView)convertView.findViewById(R.id.iv_img);
            viewHolder.progressView = (SendImgProgressView) convertView.findViewById(R.id.progressView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // A position equal to the size is the add cell: its progress overlay and delete icon are
        // hidden, and a skin add icon tinted with the skin colour is shown.
        if (position == urls.size()){//"+"
            viewHolder.progressView.setVisibility(View.GONE);
            Drawable drawable = tintDrawable(JfResourceUtil.getSkinDrawable(R.drawable.mobile_zone_add_image),JfResourceUtil.getSkinColor(com.ef.thirdpartycomps.R.color.common_level4_base_color));
            GlideImageLoader.getInstance().displayImage(context,viewHolder.ivImage,drawable);
            viewHolder.ivDelete.setVisibility(View.INVISIBLE);
        }else{
            LXGlideImageLoader.getInstance().displayImage(context,viewHolder.ivImage, urls.get(position).getCloudFilePath());
            viewHolder.ivDelete.setVisibility(View.VISIBLE);
            // Progress is shown only from 0 to 99: 40 shows the overlay at 40, while 100 or a
            // negative value hides it.
            if(urls.get(position).getCloudProgress() >= 0 && urls.get(position).getCloudProgress() < 100){
                viewHolder.progressView.setVisibility(View.VISIBLE);
                viewHolder.progressView.setProgress(urls.get(position).getCloudProgress());
            }else{
                viewHolder.progressView.setVisibility(View.GONE);
            }
        }

        // Every cell gets this listener, but the position check stops the add cell from calling
        // back; the position is captured at bind time.
        viewHolder.ivDelete.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position != urls.size() && onImgRemovedListener != null)
                    onImgRemovedListener.onImgRemoved(position);

            }
        });

        return convertView;
    }

    public void setOnImgRemovedListener(OnImgRemovedListener onImgRemovedListener){
        this.onImgRemovedListener = onImgRemovedListener;
    }

    /**
     * 着色
     */
    private Drawable tintDrawable(Drawable drawable, int color) {
        // wrap then mutate gives the drawable its own state, so the tint does not change other
        // users of the same skin drawable.
        drawable = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTint(drawable, color);
        return drawable;
    }

    public class ViewHolder{
        ImageView ivImage;
        ImageView ivDelete;
        SendImgProgressView progressView;
    }

    /**
     * Receives the index of the image whose delete icon was tapped.
     */
    public interface OnImgRemovedListener{
        void onImgRemoved(int position);
    }
}
