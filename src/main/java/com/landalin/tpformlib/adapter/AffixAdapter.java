/*
 * Binds attachment entries into list cells, showing each file's name, its size text and an icon
 * chosen from the file's extension. For image files the icon is replaced by a thumbnail loaded
 * through GlideImageLoader, from the local path first and the URL second. Each bind wires the
 * cell's delete button and the whole row to the single OnItemClickListener. The listener then
 * receives the view and the holder's current layout position.
 */
package com.landalin.tpformlib.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ef.imageloader.GlideImageLoader;
import com.jaltatec.util.StringUtil;
import com.landalin.tpformlib.R;
import com.landalin.tpformlib.bean.AffixResultBean;
import com.pf.utilcode.util.FileUtils;

import java.util.List;

/**
 * The generic T lets any list be passed in, but only AffixResultBean items fill in the cell; any
 * other type binds empty name and size strings.
 */
public class AffixAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public AffixAdapter(List<T> data) {
        super(R.layout.cell_item_affix, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, T bean) {
        String name = "";
        String url = "";
        String filePath = "";
        String size ="";

        if (bean instanceof AffixResultBean) {
            AffixResultBean affixResultBean = (AffixResultBean) bean;
            name = affixResultBean.getFileName();
            url = affixResultBean.getFileUrl();
            filePath = affixResultBean.getFilePath();
            size = affixResultBean.getFileSize();
        }

        holder.setText(R.id.tv_name, name);
        holder.setText(R.id.tv_describe, size);

        // Matching below is case-sensitive, so "JPG" falls to the default icon. A null extension
        // returns early, which leaves the icon as last set on this holder and skips wiring both
        // click listeners.
        String fileExtension = FileUtils.getFileExtension(name);
        if (fileExtension == null) return;
        switch (fileExtension) {
            case "wav":
            case "mp4":
                holder.setImageResource(R.id.iv_yx, R.drawable.filetype_video);
                break;
            case "pdf":
                holder.setImageResource(R.id.iv_yx, R.drawable.filetype_pdf);
                break;
            case "doc":
            case "docx":
                holder.setImageResource(R.id.iv_yx, R.drawable.filetype_word);
                break;
            case "xlt":
            case "xlsm":
            case "xlsx":
            case "xls":
                holder.setImageResource(R.id.iv_yx, R.drawable.filetype_excel);
                break;
            case "txt":
                holder.setImageResource(R.id.iv_yx, R.drawable.filetype_txt);
                break;
            case "ppt":
            case "pptx":
                holder.setImageResource(R.id.iv_yx, R.drawable.filetype_ppt);
                break;
            case "bmp":
            case "jpg":
            case "png":
            case "jpeg":
                // A local path wins over the URL, for example a freshly picked file that has no
                // URL yet; with neither, a static image-type icon is shown.
                if (!StringUtil.isEmpty(filePath)) {
                    GlideImageLoader.getInstance().displayImage(getContext(), (ImageView) holder.getView(R.id.iv_yx), filePath, 0, 0, false);
                } else if (!StringUtil.isEmpty(url)) {
                    GlideImageLoader.getInstance().displayImage(getContext(), (ImageView) holder.getView(R.id.iv_yx), url, 0, 0, false);
                } else {
                    holder.setImageResource(R.id.iv_yx, R.drawable.filetype_imgaes);
                }
                break;
            case "mp3":
                holder.setImageResource(R.id.iv_yx, R.drawable.filetype_vudio);
                break;
            default:
                holder.setImageResource(R.id.iv_yx, R.drawable.filetyle_none);
                break;
        }

        // Both listeners read getLayoutPosition at click time rather than capturing a bind-time
        // index, so a tap reports the row's current place even after items above it were inserted
        // or removed.
        View imageButton = holder.getView(R.id.ib_delect);
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onClickDelete(v, holder.getLayoutPosition());
            }
        });
        View linearLayout = holder.getView(R.id.ll_item);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onClickItem(v, holder.getLayoutPosition());
            }
        });
    }

    /**
     * The one receiver for both delete and row taps, assigned through setOnItemClickListener.
     */
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onClickDelete(View view, int position);

        void onClickItem(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.mOnItemClickListener = clickListener;
    }

}
