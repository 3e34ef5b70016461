/*
 * Displays bill attachment groups in a vlayout linear section. Each ImageDataBean becomes a row
 * holding a horizontal nested RecyclerView of its files and a "more" link. The nested
 * BillImageListAdapter picks an icon by file extension and loads a rounded Glide thumbnail for
 * image types. Taps on a file name go to the OnImageItemClickListener set through setCallBack; if
 * none is set, the taps are ignored. The "more" link opens BillAffixListActivity with the group's
 * whole file list passed as a Serializable extra.
 */
package com.jaltatec.taskcomps.mvvm.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ef.baseadapter.vlayout.BaseVlayoutAdapter;
import com.ef.imageloader.GlideImageLoader;
import com.jaltatec.taskcomps.R;
import com.jaltatec.taskcomps.mvvm.bean.ImageDataBean;
import com.jaltatec.taskcomps.mvvm.ui.affixlist.BillAffixListActivity;
import com.jaltatec.taskcomps.utils.TaskImageAffixUtils;
import com.pf.utilcode.util.FileUtils;
import com.pf.utilcode.util.StringUtils;
import com.pf.utilcode.util.ToastUtils;

import java.io.Serializable;
import java.util.List;

public class BillImageAdpater extends BaseVlayoutAdapter<ImageDataBean>{

    /**
     * Listener shared by every nested file list. It may be null, in which case file-name taps do
     * nothing.
     */
    private OnImageItemClickListener callBack;



    public BillImageAdpater(List<ImageDataBean> mediaDatas) {
        super(new LinearLayoutHelper(), R.layout.task_item_bill_image, mediaDatas);
    }

    public void setCallBack(OnImageItemClickListener callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void convert(BaseViewHolder holder, ImageDataBean item, int position, int viewType) {
        TextView tvYx = holder.getView(R.id.tv_yx);
        RecyclerView rvYx = holder.getView(R.id.rv_yx);
        TextView tvMore = holder.getView(R.id.tv_more);
        // A new layout manager and adapter are built on each bind, so a recycled row shows the
        // current group's files and not those of a previous group.
        rvYx.setLayoutManager(new LinearLayoutManager(rvYx.getContext(), LinearLayoutManager.HORIZONTAL,false));
        rvYx.setAdapter(new BillImageListAdapter(item.getImageListBeans()));

        tvMore.setOnClickListener(v -> {
            // Any exception while building or starting the intent, including a failed cast of the
            // list to Serializable, is printed and shown as the no-image toast.
            try {
                // Only a non-empty list opens the activity; an empty group makes the tap do
                // nothing.
                if(item.getImageListBeans().size()>0){
                    Intent fileResourceActivity = new Intent(holder.itemView.getContext(), BillAffixListActivity.class);
                    fileResourceActivity.putExtra("mediaList", (Serializable) item.getImageListBeans());
                    fileResourceActivity.putExtra("isAffix", false);
                    holder.itemView.getContext().startActivity(fileResourceActivity);
                }
            }catch (Exception e){
                e.printStackTrace();
                ToastUtils.showShort(R.string.task_bill_no_image);
            }
        });
    }

    /**
     * Inner, non-static class so it can reach the outer adapter's callBack and mContext.
     */
    public class BillImageListAdapter extends BaseQuickAdapter<ImageDataBean.ImageListItemBean,BaseViewHolder> {

        public BillImageListAdapter(List<ImageDataBean.ImageListItemBean> data) {
            super(R.layout.task_item_bill_image_item, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, ImageDataBean.ImageListItemBean item) {
            String f_mc = item.getF_MC();
            holder.setText(R.id.tv_yxmc, StringUtils.null2Length0(f_mc));
            // The extension comes from the file name F_MC, not from the URL. A null is turned into
            // "", because a switch on a null String would throw; a name with no extension gets the
            // default icon.
            String fileType = StringUtils.null2Length0(FileUtils.getFileExtension(f_mc));
            // The URL is computed for every file but is only used by the image cases.
            String fileUrl = TaskImageAffixUtils.getImageUrl(item,true);
            String suffixName = StringUtils.null2Length0(fileType);
            // Matching is case-sensitive, e.g. "JPG" falls through to the default icon.
            switch (suffixName) {
                case "doc":
                case "docx":
                    holder.setImageResource(R.id.iv_yx, R.drawable.filetype_word);
                    break;
                case "xls":
                case "xlt":
                case "xlsx":
                case "xlsm":
                    holder.setImageResource(R.id.iv_yx, R.drawable.filetype_excel);
                    break;
                case "ppt":
                case "pptx":
                    holder.setImageResource(R.id.iv_yx, R.drawable.filetype_ppt);
                    break;
                case "pdf":
                    holder.setImageResource(R.id.iv_yx, R.drawable.filetype_pdf);
                    break;
                case "png":
                case "bmp":
                case "jpg":
                case "jpeg":
                    // Images load as thumbnails with a corner radius of 4, using the generic image
                    // icon as both placeholder and error image.
                    GlideImageLoader.getInstance().displayRoundCornerImage(BillImageAdpater.this.mContext, (ImageView) holder.getView(R.id.iv_yx), fileUrl.toString(), R.drawable.filetype_imgaes, R.drawable.filetype_imgaes, 4);
                    break;
                case "mp3":
                    holder.setImageResource(R.id.iv_yx, R.drawable.filetype_vudio);
                    break;
                case "wav":
                case "mp4":
                    holder.setImageResource(R.id.iv_yx, R.drawable.filetype_video);
                    break;
                case "txt":
                    holder.setImageResource(R.id.iv_yx, R.drawable.filetype_txt);
                    break;
                default:
                    holder.setImageResource(R.id.iv_yx, R.drawable.filetyle_none);
                    break;
            }
            // Only the name text reacts to taps; the icon has no listener here.
            holder.getView(R.id.tv_yxmc).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(callBack!=null){
                        // The position passed is the file's index within its own group's list, not
                        // the group's position in the outer adapter.
                        callBack.onclick(holder.getPosition());
                    }
                }
            });
        }
    }

    /**
     * Callback for taps on a file name, receiving that file's position within its group.
     */
    public interface OnImageItemClickListener {

        void onclick(int position);
    }


}
