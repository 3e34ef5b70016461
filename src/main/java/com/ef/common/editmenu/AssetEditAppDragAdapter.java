/*
 * Binds the chosen-menu grid on the edit screen. Each cell shows a title, a local icon and an
 * operation button whose image is a minus when the bean is shown and a plus otherwise. The class
 * implements DraggableModule so the host can turn on drag reordering. It also registers the button
 * for child clicks so the host's listener can remove entries.
 */
package com.ef.common.editmenu;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ef.frame.utils.GlobalAppPathManager;
import com.ef.imageloader.GlideImageLoader;
import com.ef.mobilecomps.R;

import java.util.List;

public class AssetEditAppDragAdapter extends BaseQuickAdapter<MenuBean, BaseViewHolder> implements DraggableModule {
    public AssetEditAppDragAdapter(int layoutResId, List<MenuBean> data) {
        super(layoutResId, data);
        // Registering this id is what routes taps on the operation button to the
        // OnItemChildClickListener set by EditApplicationActivity.
        addChildClickViewIds(R.id.iv_operation_app);

    }

    @Override
    protected void convert(BaseViewHolder helper, MenuBean item) {
        helper.setText(R.id.tv_title, item.getName());

        String imgUrl = GlobalAppPathManager.APP_ROOT + "/res/unzip_res/menuImage/" + item.getIcon();

        GlideImageLoader.getInstance().displayImage(getContext(), (ImageView) helper.getView(R.id.iv_pic), "file://" + imgUrl, R.drawable.iframe_icon_refresh);

        helper.setGone(R.id.iv_operation_app, true);

        // The image follows isShow. Beans in the chosen list normally have it set, so they get the
        // minus image.
        if (item.isShow()) {
            helper.setImageResource(R.id.iv_operation_app, R.drawable.comps_ic_edit_app_minus);
        } else {
            helper.setImageResource(R.id.iv_operation_app, R.drawable.comps_ic_edit_app_add);
        }
    }
}
