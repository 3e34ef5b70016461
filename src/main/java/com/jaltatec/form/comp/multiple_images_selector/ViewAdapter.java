/*
 * A RecyclerView adapter that shows images with upload progress, optionally followed by an add
 * tile. Each element is cast to ImageModel when bound: its URL is loaded through GlideImageLoader,
 * and its progress value drives a ProgressView until it reaches 100. Clicks and long presses go to
 * an OnItemClickListener with the holder's current position. Tile size comes from setImageWidth
 * and setImageHeight, which are read when each holder is created.
 */
package com.jaltatec.form.comp.multiple_images_selector;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ef.imageloader.GlideImageLoader;
import com.ef.view.ProgressView;
import com.jaltatec.form.model.ImageModel;
import com.pf.mobileform.R;

import java.util.List;

public class ViewAdapter<T> extends RecyclerView.Adapter<ViewAdapter.CustomViewHolder> {

    Context mContext;
    List<T> listDatas;
    private OnItemClickListener onItemClickListener;
    /**
     * True by default, which appends one extra item after the data for the add tile.
     */
    private boolean isShowAddButton = true;
    /**
     * Stays 0 until set; the holder constructor reads this value and the height when it sizes the
     * container.
     */
    private int imageWidth;
    private int imageHeight;

    /**
     * The list is kept as given, not copied, so the caller's later edits appear once the adapter
     * is notified.
     */
    public ViewAdapter(Context mContext, List<T> listDatas) {
        this.mContext = mContext;
        this.listDatas = listDatas;

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new CustomViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_item, viewGroup, false));

    }

    @Override
    public void onBindViewHolder(final ViewAdapter.CustomViewHolder holder, int position) {
        if (isShowAddButton) {
            // The add tile takes the index equal to the list size: with 2 images, positions 0 and
            // 1 are images and 2 is the tile.
            if (position == listDatas.size()) {
                holder.imgView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                holder.imgView.setImageResource(R.drawable.icon_addpic_unfocused);
                holder.progressView.setVisibility(View.GONE);
            } else {
                holder.imgView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                // Elements must be ImageModel instances or this cast throws, whatever T is
                // declared as.
                ImageModel imageModel = (ImageModel) listDatas.get(position);
                String imageUrl = imageModel.getUrl();
                // A null or empty URL shows the error drawable instead of calling the loader;
                // default_img is passed for both of the loader's drawable arguments.
                if (imageUrl != null && !imageUrl.equals("")) {
                    GlideImageLoader.getInstance().displayImage(mContext, holder.imgView, imageUrl, R.drawable.default_img, R.drawable.default_img);
                } else {
                    holder.imgView.setImageResource(R.drawable.icon_addpic_error);
                }
                int currentProgress = imageModel.getProgress();
                // Only a value of exactly 100 hides the bar; any other value, including one above
                // 100, shows it with that value.
                if (currentProgress == 100) {
                    holder.progressView.setVisibility(View.GONE);
                } else {
                    holder.progressView.setVisibility(View.VISIBLE);
                    holder.progressView.setProgress(currentProgress);
                }
            }
        } else {
            // Without the add tile, every position is an image and the progress bar is always
            // hidden.
            holder.imgView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            ImageModel imageModel = (ImageModel) listDatas.get(position);
            String imageUrl = imageModel.getUrl();
            if (imageUrl == null || imageUrl.equals("")) {
                holder.imgView.setImageResource(R.drawable.icon_addpic_error);
            } else {
                GlideImageLoader.getInstance().displayImage(mContext, holder.imgView, imageModel.getUrl(), R.drawable.default_img, R.drawable.default_img);
            }
            holder.progressView.setVisibility(View.GONE);
        }



        // Listeners are attached only when one was set before binding; otherwise a recycled holder
        // keeps the listeners from its earlier bind.
        if(onItemClickListener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, so it reflects moves made after
                    // binding.
                    onItemClickListener.onItemClick(holder.itemView, holder.getLayoutPosition());


                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onItemClickListener.onItemLongClick(holder.itemView, holder.getLayoutPosition());
                    // Returning false reports the long press as not consumed.
                    return false;
                }
            });
        }


    }


    @Override
    public int getItemCount() {
        // For example, 4 images give 5 items with the add tile shown and 4 without it.
        if (isShowAddButton) {
            return listDatas.size() + 1;
        } else {
            return listDatas.size();
        }

    }


    class CustomViewHolder extends RecyclerView.ViewHolder {

        ImageView imgView;
        ProgressView progressView;

        public CustomViewHolder(View itemView) {
            super(itemView);
            imgView = (ImageView) itemView.findViewById(R.id.item_grida_image);
            progressView = (ProgressView) itemView.findViewById(R.id.progressView);
            FrameLayout layout = (FrameLayout) itemView.findViewById(R.id.uploadimage_container);
            // Width and height are read once, when the holder is created, so they must be set
            // before the first layout; left at 0, the container is zero-sized.
            ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
            layoutParams.height = getImageHeight();
            layoutParams.width = getImageWidth();
            layout.setLayoutParams(layoutParams);

        }
    }

    public static interface OnItemClickListener {
        void onItemClick(View view, int postion);

        void onItemLongClick(View view, int postion);
    }


    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public boolean isShowAddButton() {
        return isShowAddButton;
    }

    public void setShowAddButton(boolean showAddButton) {
        isShowAddButton = showAddButton;
    }

}
