/*
 * Backs a GridView of StubObject menu entries. Each cell shows the entry's caption and an icon
 * loaded by Glide from its menuIcon file in the resource image directory, with iframe_icon_refresh
 * as both placeholder and error image.
 */
package com.ef.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.xml.StubObject;
import com.ef.imageloader.GlideImageLoader;
import com.ef.mobilecomps.R;
import com.pf.resmanager.ResFileManager;

import java.util.List;

public class WorkGridViewAdapter extends BaseAdapter{
    private List<StubObject> mList;
    private Context mContext;
    /**
     * Holds the entry bound most recently by getView and is reassigned on every call.
     */
    private StubObject list;

    public WorkGridViewAdapter(Context mContext, List<StubObject> mList){
        this.mContext = mContext;
        this.mList = mList;
    }
    @Override
    public int getCount() {
        // mList must be non-null.
        return mList.size();
    }

    @Override
    public StubObject getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewholder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.grid_item_currency_group,null);
            // The ViewHolder constructor stores itself as the view's tag, so its result need not
            // be kept. The tag is read back below for both new and recycled views.
            new ViewHolder(convertView);
        }
        String menuIcon = mList.get(i).getString("menuIcon", "");
        String url = "file://" + ResFileManager.IMAGE_DIR + "/" + menuIcon;
        viewholder = (ViewHolder) convertView.getTag();
        list = getItem(i);
        /**设置名称*/
        viewholder.tvText.setText(list.getCaption());
        GlideImageLoader.getInstance().displayImage(mContext, viewholder.ivItemImage, url,
                R.drawable.iframe_icon_refresh, R.drawable.iframe_icon_refresh);
        return convertView;
    }
    /**
     * Looks up the cell's image and caption views once and attaches itself to the cell as its tag.
     */
    class ViewHolder{
        private ImageView ivItemImage;
        private TextView tvText;

        public ViewHolder(View view) {
            ivItemImage=view.findViewById(R.id.itemImage);
            tvText=view.findViewById(R.id.tv_work_produce);
            view.setTag(this);
        }
    }
}
