/*
 * Binds the sectioned app grid: header rows show the section caption, and item rows show the app
 * name, an icon from the unzipped menu image folder and an add or remove badge. The constructor's
 * isShow decides whether the badge appears at all. The item's own isShow picks minus for apps
 * already added and plus for the rest. Taps on the badge arrive as child clicks.
 */
package com.ef.common.editmenu;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ef.frame.utils.GlobalAppPathManager;
import com.ef.imageloader.GlideImageLoader;
import com.ef.mobilecomps.R;

import java.util.List;

/**
 * @ClassName: AssetAllAppAdapter
 * @Description: 轻应用全部 适配器
 */
public class AssetAllAppAdapter extends BaseSectionQuickAdapter<AllAppTabItemBean, BaseViewHolder> {
    private boolean isShow;

    /**
     * The section head layout goes to the superclass constructor, and the item layout is set
     * through setNormalLayout.
     */
    public AssetAllAppAdapter(int layoutResId, int sectionHeadResId, List<AllAppTabItemBean> data, boolean isShow) {
        super(sectionHeadResId, data);
        setNormalLayout(layoutResId);
        this.isShow = isShow;
        addChildClickViewIds(R.id.iv_operation_app);
    }

    @Override
    protected void convertHeader(BaseViewHolder holder, AllAppTabItemBean item) {
        holder.setText(R.id.tv_title, item.header);

    }

    @Override
    protected void convert(BaseViewHolder holder, AllAppTabItemBean item) {
        holder.setText(R.id.tv_title, item.t.getName());
        String url = GlobalAppPathManager.APP_ROOT + "/res/unzip_res/menuImage/" + item.t.getIcon();
        GlideImageLoader.getInstance().displayImage(getContext(), (ImageView) holder.getView(R.id.iv_pic), "file://" + url, R.drawable.iframe_icon_refresh);
        if (isShow) {//全部应用不显示
            holder.setGone(R.id.iv_operation_app, false);
        } else {
            holder.setGone(R.id.iv_operation_app, true);
        }
        if (item.t.isShow()) {//添加过的应用 就显示减号
            holder.setImageResource(R.id.iv_operation_app, R.drawable.comps_ic_edit_app_minus);
        } else {
            holder.setImageResource(R.id.iv_operation_app, R.drawable.comps_ic_edit_app_add);
        }
    }
}
