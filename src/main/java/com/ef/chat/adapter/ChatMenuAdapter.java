/*
 * Binds ChatMenuModel items into the more-menu list, showing an icon and a name per row. The icon
 * comes from a local file through Glide when the model has a file path, and from a drawable
 * resource id otherwise.
 */
package com.ef.chat.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ef.chat.R;
import com.ef.chat.model.ChatMenuModel;
import com.ef.baseadapter.listview.CommonAdapter;
import com.ef.baseadapter.listview.ViewHolder;

import java.util.List;

/**
 * * 功能描述:更多菜单的adapter
 */

public class ChatMenuAdapter extends CommonAdapter {
    public ChatMenuAdapter(Context context, List datas, int layoutId) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder helper, Object item, int position) {
        ImageView menu_btn = helper.getView(R.id.btn);
        TextView menu_txt = helper.getView(R.id.text);
        ChatMenuModel menu = (ChatMenuModel) item;
        String iconPath = menu.getLocalIcon();
        //有本地图标时加载本地文件，否则使用资源图标
        if (iconPath != null) {
            Glide.with(mContext)
                    .load("file://" + iconPath)
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(false)
                    )
                    .into(menu_btn);
        } else {

            // Used only when getLocalIcon returns null, so the model must then carry a valid
            // drawable id.
            menu_btn.setImageResource(menu.getIcon());
        }
        menu_txt.setText(menu.getName());
    }
}
