/*
 * Binds each MenuBean to a cell that shows only its icon. The icon is loaded through Glide from a
 * local file in the app's unzipped menu image folder, and a bundled refresh drawable is passed
 * alongside the path.
 */
package com.ef.common.editmenu;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ef.frame.utils.GlobalAppPathManager;
import com.ef.imageloader.GlideImageLoader;
import com.ef.mobilecomps.R;

import java.util.List;

public class AssetAllAppTopAdapter extends BaseQuickAdapter<MenuBean, BaseViewHolder> {

    float itemSpacing;

    public AssetAllAppTopAdapter(int layoutResId, List<MenuBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, MenuBean item) {

        String imgUrl = GlobalAppPathManager.APP_ROOT + "/res/unzip_res/menuImage/" + item.getIcon();
        GlideImageLoader.getInstance().displayImage(getContext(), (ImageView) helper.getView(R.id.iv_menu_icon), "file://" + imgUrl, R.drawable.iframe_icon_refresh);
    }
}
