/*
 * Binds album rows in a BaseQuickAdapter list: each row shows the album's first image through the
 * Glide image loader and a label made of the folder's last path segment plus its file count.
 */
package com.ef.common.photo;

import android.net.Uri;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ef.imageloader.GlideImageLoader;
import com.ef.mobilecomps.R;

import java.io.File;
import java.util.List;

public class JFPickPhotoAlbumAdapter extends BaseQuickAdapter<PhotoAlbumLVItem, BaseViewHolder> {

    public JFPickPhotoAlbumAdapter(List<PhotoAlbumLVItem> photosLVItems) {
        super(R.layout.qq_style_item_picture_pick_photo_album, photosLVItems);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhotoAlbumLVItem item) {
        // The divider's visibility depends only on whether the row sits at position 0.
        boolean showTopLine = helper.getLayoutPosition() != 0;
        helper.setGone(R.id.top_line, showTopLine);
        Uri firstImageUri = item.getFirstImageUri();
        ImageView iv = helper.getView(R.id.select_img_gridView_img);
        GlideImageLoader.getInstance().displayImage(getContext(), iv, firstImageUri);
        helper.setText(R.id.select_img_gridView_path, getPathNameToShow(item));
    }

    /**
     * 得到应该显示的名称：路径的最后一段加上文件数量
     *
     * @param gridViewItemBean
     * @return
     */
    private String getPathNameToShow(PhotoAlbumLVItem gridViewItemBean) {
        String pathName = gridViewItemBean.getPathName();
        // lastIndexOf returns -1 when there is no separator, so the whole name is kept; a path
        // ending in /DCIM with 12 files shows DCIM(12).
        String toShowString = pathName.substring(pathName.lastIndexOf(File.separator) + 1);

        StringBuilder sb = new StringBuilder();
        sb.append(toShowString).append("(").append(gridViewItemBean.getFileCount()).append(")");
        return sb.toString();
    }

}
