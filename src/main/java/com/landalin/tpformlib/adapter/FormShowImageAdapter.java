/*
 * Shows up to nine picked or uploaded photos in a grid, and ends the list with an add tile while
 * fewer than nine are present. getItemCount decides whether that extra slot exists.
 * onBindViewHolder uses the same limit to tell the add tile from a photo cell. Photos load from a
 * local file path when set, or else from their URL. Delete taps and add taps go to the caller
 * through OnItemClickListener, together with the bound position.
 */
package com.landalin.tpformlib.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ef.BaseApplication;
import com.ef.frame.bean.CameraResultBean;
import com.ef.imageloader.GlideImageLoader;
import com.ef.widget.RoundAngleImageView;
import com.jaltatec.util.StringUtil;
import com.landalin.tpformlib.R;

import java.io.File;
import java.util.ArrayList;

public class FormShowImageAdapter extends RecyclerView.Adapter<FormShowImageAdapter.MyViewHolder> {

    /**
     * The caller's list itself is kept here, not a copy, so changes made to it show after the
     * caller notifies the adapter.
     */
    private final ArrayList<CameraResultBean> mData;
    //图片最大显示数
    private final int mCountLimit = 9;

    public FormShowImageAdapter(ArrayList<CameraResultBean> mData) {
        this.mData = mData;
    }

    //适配器中我们声明的内部接口
    private OnItemClickListener mOnItemClickListener;

    //写回调接口
    public interface OnItemClickListener {
        void onClickDelete(View view, int position);

        void onTakePhotoClick(View view, int position);
    }

    //提供set方法
    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.mOnItemClickListener = clickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.form_item_recycler_imageshow, parent, false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The add tile is the extra last slot that exists only under the limit. With 3 photos the
        // count is 4, so position 3 gets the add tile. With 9 or more photos no position
        // qualifies.
        if (position == getItemCount() - 1 && mData.size() < mCountLimit) {
            // 这里是最后一个条目，隐藏删除按钮，显示最后一个条目，显示拍照按钮
            Glide.with(holder.imageView.getContext()).clear(holder.imageView);
            holder.imageView.setImageBitmap(null);
            holder.ImageButton.setVisibility(View.GONE);
            holder.iv_add.setVisibility(View.VISIBLE);
            holder.imageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onTakePhotoClick(v, position);

                }
            });
        } else {
            holder.ImageButton.setVisibility(View.VISIBLE);
            holder.iv_add.setVisibility(View.GONE);
            // A non-empty local path is decoded from disk, and only otherwise is the remote URL
            // used.
            if (!StringUtil.isEmpty(mData.get(position).getFilePath())) {
                Glide.with(holder.imageView.getContext()).load(new File(mData.get(position).getFilePath())).into(holder.imageView);
            } else {
                GlideImageLoader.getInstance().displayImage(BaseApplication.getInstance().getApplicationContext(), holder.imageView, mData.get(position).getFileUrl(), 0, 0, false);
            }

            holder.imageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                }
            });

            // The delete callback reports the position captured at bind time, so the caller
            // removes that index from the shared list.
            holder.ImageButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onClickDelete(v, position);
                }
            });

        }

    }

    /**
     * Returns the photo count plus one add slot, capped at the limit. For example, 12 photos give
     * 9, and only the first nine are shown with no add tile, while a null list gives just the add
     * slot.
     */
    @Override
    public int getItemCount() {
        // 当展示的图片数大于最大值时 隐藏拍照按钮
        if (mData != null && mData.size() >= mCountLimit) {
            return mCountLimit;
        } else {
            // 最后一个添加照片的按钮
            return mData != null ? mData.size() + 1 : 1;
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;
        private final RoundAngleImageView ImageButton;
        private final ImageView iv_add;

        private MyViewHolder(View view) {
            super(view);
            // 选中的照片
            imageView = (ImageView) view.findViewById(R.id.iv_photo);
            // 右上角删除
            ImageButton = (RoundAngleImageView) view.findViewById(R.id.ib_delect);
            // +号 添加照片
            iv_add = (ImageView) view.findViewById(R.id.iv_add);
        }
    }
}
