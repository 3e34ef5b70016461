/*
 * Backs a horizontal strip of media previews, each drawn at one shared height with a width
 * computed from its own image, where the user ticks items by tapping their badge. Unlike the photo
 * wall, the selection lives in this adapter's own list, and the list order gives each badge its
 * number. Every change is reported with the whole list, and a tap on the image reports its
 * position together with that list.
 */
package com.ef.common.photo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ef.imageloader.GlideImageLoader;
import com.ef.mobile.model.UriFileBean;
import com.ef.mobilecomps.R;
import com.ef.utils.Utils;
import com.pf.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.LinkedList;

//单排横行拖动查看照片adapter
public class JFPicturePickViewAdapter extends RecyclerView.Adapter<JFPicturePickViewAdapter.PicViewHolder> {
    private Context context;
    /**
     * Selection order matters: index i in this list is shown as badge i + 1.
     */
    private LinkedList<UriFileBean> selectedPicList = new LinkedList<>();
    /**
     * Height in pixels used for every preview until setImageHeight replaces it; a new value takes
     * effect only on the next bind.
     */
    private int imageHeight = 800;

    private ArrayList<UriFileBean> dataList;
    OnPicSelectedChangedListener onPicSelectedChangedListener;

    public JFPicturePickViewAdapter(Context context, ArrayList<UriFileBean> datalist) {
        this.context = context;
        this.dataList = datalist;
    }


    @Override
    public PicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.qq_style_item_message_picture_pick, parent, false);
        return new PicViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(PicViewHolder holder, int position) {
        final PicViewHolder viewHolder = holder;
        viewHolder.imageView.getLayoutParams().height = imageHeight;
        // Width comes from Utils.getPicViewWidth for the item's uri at this height, rounded to
        // whole pixels, so each preview gets its own width.
        viewHolder.imageView.getLayoutParams().width = Math.round(Utils.getPicViewWidth(dataList.get(position).getUri(), imageHeight));
        GlideImageLoader.getInstance().displayImage(context, viewHolder.imageView, dataList.get(position).getUri());


        final int index = selectedPicList.indexOf(dataList.get(position));
        if (index != -1) {
            viewHolder.tvNumber.setText((index + 1) + "");
            viewHolder.tvNumber.setBackground(context.getResources().getDrawable(
                    R.drawable.qq_style_circle_number_bg));
            viewHolder.surfaceView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvNumber.setText("");
            viewHolder.tvNumber.setBackground(context.getResources().getDrawable(
                    R.drawable.jf_circle_no_number_bg));
            viewHolder.surfaceView.setVisibility(View.GONE);
        }

        viewHolder.tvNumberTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read from the holder at tap time rather than taken from the
                // bound position, so the lookup follows the item if it moved after binding.
                int index = selectedPicList.indexOf(dataList.get(holder.getAdapterPosition()));
                if (index == -1) {
                    viewHolder.surfaceView.setVisibility(View.VISIBLE);
                    selectedPicList.add(dataList.get(holder.getAdapterPosition()));
                    viewHolder.tvNumber.setText(selectedPicList.size() + "");
                } else {
                    selectedPicList.remove(index);
                    viewHolder.tvNumber.setText("");
                    viewHolder.surfaceView.setVisibility(View.GONE);
                }
                // A listener must be registered before a badge is tapped, since it is called here
                // without a check; the redraw that follows renumbers the badges after a removal.
                onPicSelectedChangedListener.onPicSelectedChanged(selectedPicList);
                notifyDataSetChanged();

            }
        });

        viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPicSelectedChangedListener != null) {
                    onPicSelectedChangedListener.onItemClick(selectedPicList, holder.getLayoutPosition());
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class PicViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        View surfaceView;
        TextView tvNumber;
        TextView tvNumberTop;

        public PicViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_preview);
            surfaceView = itemView.findViewById(R.id.view_trans);
            tvNumber = itemView.findViewById(R.id.tv_number);
            tvNumberTop = itemView.findViewById(R.id.tv_number_top);
        }
    }

    public void setOnPicSelectedChangedListener(OnPicSelectedChangedListener onPicSelectedChangedListener) {
        this.onPicSelectedChangedListener = onPicSelectedChangedListener;
    }

    public void setImageHeight(int imageHeight) {
        // 46dp is taken off the given height, so 1000 px on a density-3 screen becomes 1000 - 138
        // = 862 px.
        this.imageHeight = imageHeight- SizeUtils.dp2px(46);
    }

    public interface OnPicSelectedChangedListener {
        void onPicSelectedChanged(LinkedList<UriFileBean> selectedPicList);

        void onItemClick(LinkedList<UriFileBean> selectedPicList, int position);
    }


}
