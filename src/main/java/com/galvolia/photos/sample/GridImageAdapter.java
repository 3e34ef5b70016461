/*
 * Shows the selected Photo items as thumbnails in a grid. While the list holds fewer than
 * selectMax items, one extra "add" tile follows them. Positions 0 to size−1 are photos and
 * position size is the add tile. Tapping the add tile calls openPicture. Tapping a photo reports
 * its current position. Tapping the delete icon removes that photo from the shared list and
 * notifies the grid.
 */
package com.galvolia.photos.sample;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galvolia.photos.R;
import com.galvolia.photos.models.album.entity.Photo;

import java.util.ArrayList;

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {


    public static final String TAG = "PictureSelector";

    /**
     * The constructor replaces this with the caller's list without copying it, so the caller and
     * the adapter change the same object.
     */
    private ArrayList<Photo> list = new ArrayList<>();

    private final LayoutInflater mInflater;

    public GridImageAdapter(Context context, ArrayList<Photo> list) {
        mInflater = LayoutInflater.from(context);
        this.list = list;
    }

    //删除
    public void delete(int position) {
        try {
            if (position != RecyclerView.NO_POSITION && list.size() > position) {
                // 通知内存数据源删除
                list.remove(position);
                // 刷新列表
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, list.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Grid capacity. Once the list reaches it, the add tile is dropped. Default 9.
     */
    private int selectMax = 9;

    /**
     * Sends no notification; the new capacity appears on the next refresh.
     */
    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }


    public int getSelectMax() {
        return selectMax;
    }

    public ArrayList<Photo> getData() {
        return list;
    }

    /**
     * Removes from the list without notifying the grid. The position must not be negative.
     */
    public void remove(int position) {
        if (position < list.size()) {
            list.remove(position);
        }
    }

    /**
     * TYPE_CAMERA marks the add tile and TYPE_PICTURE marks a photo tile.
     */
    public final static int TYPE_CAMERA = 1;
    public final static int TYPE_PICTURE = 2;

    @Override
    public int getItemCount() {
        // With selectMax 10: three photos give 4 items, and ten photos give 10 items with no add
        // tile.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return isShowAddItem(position) ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.item_sample_filter_image, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Position size exists only when getItemCount added the extra tile, so this matches the add
     * tile only.
     */
    private boolean isShowAddItem(int position) {
        int size = list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        //未达上限时，显示继续添加的图标
        if (getItemViewType(i) == TYPE_CAMERA) {

            // The add tile reuses the photo layout. INVISIBLE hides the delete icon but keeps its
            // space.
            viewHolder.mImg.setImageResource(R.drawable.ic_add_image);
            viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null)
                        mItemClickListener.openPicture();
                }
            });
            viewHolder.mIvDel.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.mIvDel.setVisibility(View.VISIBLE);
            //防止删除后下标不对应
            viewHolder.mIvDel.setOnClickListener(v -> {
                // For example, a tile bound at index 3 sits at 2 after item 1 is removed; the
                // captured i would still say 3.
                int adapterPosition = viewHolder.getAbsoluteAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION && list.size() > adapterPosition) {
                    // 通知内存数据源删除
                    list.remove(adapterPosition);
                    // 刷新列表
                    // A full grid had no add tile: it comes back, so the count stays and the grid is
                    // redrawn instead of told that a tile went.
                    if (list.size() == selectMax - 1) notifyDataSetChanged(); else notifyItemRemoved(adapterPosition);
                    // Rebinds the tiles from the removed index onward.
                    notifyItemRangeChanged(adapterPosition, list.size());
                }
            });
            Photo photo = list.get(i);
            // The original-image flag only causes logging here.
            if (photo.selectedOriginal) {
                Log.i(TAG, "是否开启原图功能::" + true);
                Log.i(TAG, "开启原图功能后地址::" + photo.path);
            }
            // Loads by uri rather than path. DiskCacheStrategy.ALL caches both the source data and
            // the center-cropped result.
            Glide.with(viewHolder.itemView.getContext())
                    .load(photo.uri)
                    .centerCrop()
                    .placeholder(com.ef.mobilemanager.R.color.ef_transparent_gray)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(viewHolder.mImg);

            // Only a listener set before this bind is attached; the lambda reads the position when
            // it is tapped.
            if (mItemClickListener != null) {
                viewHolder.itemView.setOnClickListener(v -> {
                    int adapterPosition = viewHolder.getAbsoluteAdapterPosition();
                    mItemClickListener.onItemClick(v, adapterPosition);
                });
            }
        }

    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView mIvDel;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            mIvDel = view.findViewById(R.id.iv_del);
        }
    }


    private OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.mItemClickListener = clickListener;
    }


    /**
     * openPicture is called from the add tile and onItemClick from photo tiles.
     */
    public interface OnItemClickListener {

        void openPicture();

        void onItemClick(View v, int position);
    }

}
