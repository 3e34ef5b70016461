/*
 * Feeds a grid of media items that can be preceded by a camera cell at position 0, which shifts
 * every list index down by one. Selection is not held here: it lives in the static
 * JFPicturePickPhotoWallActivity.selectedPics list, whose order gives each cell its number badge,
 * while maxNum caps its size. Tapping a picture opens the big-picture screen through a sticky
 * EventBus event, and tapping a video hands it to the video listener. Tapping the top badge
 * toggles a picture's selection and redraws the grid. Callbacks reach the host only through the
 * listeners it registers with the setters.
 */
package com.ef.common.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ef.imageloader.GlideImageLoader;
import com.ef.mobile.model.UriFileBean;
import com.ef.mobilecomps.R;
import com.ef.utils.JfResourceUtil;
import com.ef.utils.ResStringUtil;
import com.pf.utilcode.util.SizeUtils;
import com.pf.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.LinkedList;

import org.greenrobot.eventbus.EventBus;

public class JFPicturePickPhotoWallAdapter extends BaseAdapter {

    private OnPicSelectedChangedListener onPicSelectedChangedListener;
    private OnVideoSelectedListener onVideoSelectedListener;
    private OnTakePicSectedListener onTakePicSectedListener;


    private Context context;

    private ArrayList<UriFileBean> mFiles;
    /**
     * When true, position 0 is the camera cell and adapter position p maps to mFiles index p - 1;
     * getCount, getItem, getView and both click handlers apply this offset.
     */
    private boolean isWithTakePic;

    public JFPicturePickPhotoWallAdapter(Context context, ArrayList<UriFileBean> mFiles, boolean isWithTakePic) {
        this.context = context;
        this.mFiles = mFiles;
        this.isWithTakePic = isWithTakePic;
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
    }

    @Override
    public int getCount() {
        // With the camera cell the count is one more than the list, so 12 files give 13 cells, and
        // a null list still yields the single camera cell.
        if (isWithTakePic) {
            return mFiles == null ? 1 : 1 + mFiles.size();
        } else {
            return mFiles == null ? 0 : mFiles.size();
        }

    }

    @Override
    public UriFileBean getItem(int position) {
        // Position 0 of a grid with a camera cell has no file and returns null, so callers must
        // handle the camera cell before using the result.
        if (isWithTakePic) {
            return position != 0 ? mFiles.get(position - 1) : null;
        } else {
            return mFiles.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        //这个是用来加载一个View
        final ViewHolder viewHolder;
        // View holder reuse: a recycled view keeps its holder in its tag, so every field set below
        // must be reset on each bind, not only on first inflation.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.qq_style_item_picture_pick_photo_wall, null);
            viewHolder = new ViewHolder();
            viewHolder.imageView = convertView.findViewById(R.id.photo_wall_item_photo);
            viewHolder.tvNumber = convertView.findViewById(R.id.tv_number);
            viewHolder.tvNumberTop = convertView.findViewById(R.id.tv_number_top);
            viewHolder.tvVideoTime = convertView.findViewById(R.id.tv_video_time);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Listeners are reattached on every bind because they capture this call's position; a
        // recycled view would otherwise act on its old position.
        viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int newPosition = position;
                if (isWithTakePic) {
                    newPosition--;
                    // A tap on cell 0 ends in onTakePic only when the camera listener is set.
                    if (position == 0 && onTakePicSectedListener != null) {
                        onTakePicSectedListener.onTakePic();
                        return;
                    }
                }
                // type 3: video
                if (mFiles.get(newPosition).getType() == 3) {
                    // Videos cannot be mixed with picked pictures. With an empty selection the tap
                    // goes to the video listener, which gets the adapter position including the
                    // camera offset; otherwise a toast is shown. With no video listener the tap
                    // falls through to the preview.
                    if (JFPicturePickPhotoWallActivity.selectedPics.size() == 0) {
                        if (onVideoSelectedListener != null) {
                            onVideoSelectedListener.onVideoSelected(position);
                            return;
                        }

                    } else {
                        ToastUtils.showShort(R.string.wechatview_image_video_not_selected);
                        return;
                    }
                }
                Intent intent = new Intent(context, JFPicturePickBigPictureActivity.class);
                // A sticky post stays in EventBus after delivery, so the big-picture activity
                // still receives the full list and start index when it subscribes after launch;
                // the result comes back under request code 2897.
                EventBus.getDefault().postSticky(new ShowBigPictureEvent(mFiles, newPosition));
                ((Activity) context).startActivityForResult(intent, 2897);

            }
        });

        viewHolder.tvNumberTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int newPosition = position;
                if (isWithTakePic) {
                    newPosition--;
                    if (position == 0) {
                        return;
                    }
                }
                // type 1: image
                if (mFiles.get(newPosition).getType() == 1) {
                    // Selection is matched with indexOf, so it depends on UriFileBean equality; -1
                    // means the item is not selected yet.
                    int index = JFPicturePickPhotoWallActivity.selectedPics.indexOf(mFiles.get(newPosition));
                    if (index == -1) {
                        // A maxNum of 0 means no limit; otherwise, with maxNum 9 and nine items
                        // chosen, a tenth tap only shows the max toast formatted with 9.
                        if (JFPicturePickPhotoWallActivity.maxNum != 0
                                && JFPicturePickPhotoWallActivity.selectedPics.size() >= JFPicturePickPhotoWallActivity.maxNum) {
                            ToastUtils.showShort(String.format(ResStringUtil.getString(cn.bingoogolapple.photopicker.R.string.bga_pp_toast_photo_picker_max),
                                    JFPicturePickPhotoWallActivity.maxNum));
                            return;
                        }
                        viewHolder.imageView.setColorFilter(JfResourceUtil.getSkinColor(R.color.trans_black));
                        JFPicturePickPhotoWallActivity.selectedPics.add(mFiles.get(newPosition));
                        // The new item is last in the list, so its badge number is the list size;
                        // the third pick shows 3.
                        viewHolder.tvNumber.setText(JFPicturePickPhotoWallActivity.selectedPics.size() + "");
                    } else {
                        JFPicturePickPhotoWallActivity.selectedPics.remove(index);
                        viewHolder.tvNumber.setText("");
                        viewHolder.imageView.setColorFilter(null);
                    }
                    // Removing an item shifts every later one down, so the full redraw renumbers
                    // all visible badges from their new index + 1.
                    notifyDataSetChanged();
                    onPicSelectedChangedListener.onPicSelectedChanged();
                } else {
                    // Non-picture items go to the video listener only when nothing is selected;
                    // otherwise the same not-selectable toast is shown.
                    if (JFPicturePickPhotoWallActivity.selectedPics.size() == 0 && onVideoSelectedListener != null) {
                        onVideoSelectedListener.onVideoSelected(position);
                        return;
                    } else {
                        ToastUtils.showShort(R.string.wechatview_image_video_not_selected);
                    }
                }
            }
        });


        // Badges, overlays and padding are set on every bind because the view may be recycled from
        // the camera cell or from another item.
        int newPosition = position;
        if (isWithTakePic) {
            newPosition--;
        }
        if (isWithTakePic && position == 0) {
            viewHolder.tvNumber.setVisibility(View.GONE);
            viewHolder.tvVideoTime.setVisibility(View.GONE);
            viewHolder.tvNumberTop.setVisibility(View.GONE);
            // The camera cell shows a centered icon padded by 40dp on each side; the else branch
            // undoes this padding and scale type for recycled views.
            int padding = SizeUtils.dp2px(40);
            viewHolder.imageView.setPadding(padding, padding, padding, padding);
            viewHolder.imageView.setScaleType(ImageView.ScaleType.CENTER);
            GlideImageLoader.getInstance().displayImage(context, viewHolder.imageView, R.drawable.wechat_icon_camera);
        } else {
            UriFileBean uri = getItem(position);
            viewHolder.tvNumber.setVisibility(View.VISIBLE);
            viewHolder.tvVideoTime.setVisibility(View.VISIBLE);
            viewHolder.tvNumberTop.setVisibility(View.VISIBLE);
            viewHolder.imageView.setPadding(0, 0, 0, 0);
            viewHolder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideImageLoader.getInstance().displayImage(context, viewHolder.imageView, uri.getUri(), R.drawable.default_img, R.drawable.default_img);
            // The badge shows the item's 1-based place in selection order, so index 0 shows 1, and
            // the picture is dimmed with a translucent filter.
            int index = JFPicturePickPhotoWallActivity.selectedPics.indexOf(mFiles.get(newPosition));
            if (index != -1) {
                viewHolder.tvNumber.setBackground(context.getResources().getDrawable(
                        R.drawable.qq_style_circle_number_bg));
                viewHolder.imageView.setColorFilter(context.getResources().getColor(R.color.trans_black));
                //选择第几位置沿用这个数字
                viewHolder.tvNumber.setText(index + 1 + "");
            } else {
                viewHolder.tvNumber.setText("");
                viewHolder.tvNumber.setBackground(context.getResources().getDrawable(
                        R.drawable.jf_circle_no_number_bg));
                viewHolder.imageView.setColorFilter(null);
            }
            // Only videos show the duration label; type 3 marks a video throughout this adapter.
            if (mFiles.get(newPosition).getType() == 3) {
                viewHolder.tvVideoTime.setVisibility(View.VISIBLE);
                viewHolder.tvVideoTime.setText(mFiles.get(newPosition).getVideoDuration());
            } else {
                viewHolder.tvVideoTime.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    private class ViewHolder {
        ImageView imageView;
        TextView tvNumber;
        TextView tvNumberTop;
        TextView tvVideoTime;
    }


    /**
     * Returns the shared static selection list itself, so changes made through it show in this
     * grid and in the activity alike.
     */
    public LinkedList<UriFileBean> getSelectionMap() {
        return JFPicturePickPhotoWallActivity.selectedPics;
    }

    public void setOnPicSelectedChangedListener(OnPicSelectedChangedListener onPicSelectedChangedListener) {
        this.onPicSelectedChangedListener = onPicSelectedChangedListener;
    }

    public void setOnVideoSelectedListener(OnVideoSelectedListener onVideoSelectedListener) {
        this.onVideoSelectedListener = onVideoSelectedListener;
    }

    public void setOnTakePicSectedListener(OnTakePicSectedListener onTakePicSectedListener) {
        this.onTakePicSectedListener = onTakePicSectedListener;
    }

    public interface OnTakePicSectedListener {
        void onTakePic();
    }

    public interface OnPicSelectedChangedListener {
        void onPicSelectedChanged();
    }

    public interface OnVideoSelectedListener {
        /**
         * Receives the adapter position, not the mFiles index, so with a camera cell the value is
         * one above the list index.
         */
        void onVideoSelected(int select);
    }
}
