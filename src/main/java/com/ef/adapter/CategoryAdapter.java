/*
 * Flattens a list of Category groups into one ListView: each group's rows follow the previous
 * group's, and the first row of every group is a header. getCount sums each group's item count.
 * getItem and getItemViewType both walk the groups and subtract a running start offset to find the
 * group and the index inside it. Header rows are disabled and show a string. Other rows show a
 * Category.ChildModel's title, its badge, and an icon from the resource image directory, falling
 * back to a bundled blank drawable.
 */
package com.ef.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ef.mobilecomps.R;
import com.ef.model.Category;
import com.ef.util.ImageLoaderUtil;
import com.pf.resmanager.ResFileManager;

import java.io.File;
import java.util.ArrayList;

public class CategoryAdapter extends BaseAdapter {
    private ArrayList<Category> mListData;
    private LayoutInflater mInflater;
    private Context mContext;

    public CategoryAdapter(Context context, ArrayList<Category> data) {
        mListData = data;
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    @Override
    public int getCount() {
        // The header sits at index 0 of each group's items, so each group contributes its header
        // plus its children. For example, groups of 3 and 2 give 5 rows, and a null list gives 0.
        int count = 0;
        if (mListData != null) {
            for (Category category : mListData) {
                count = count + category.getItemCount();
            }
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        Object item = null;
        if (mListData != null && (position >= 0 && position <= getCount())) {
            // listPos is the flat position where the current group starts. With groups of 3 and 2,
            // position 4 has offset 4 in the first group, which is not below 3. listPos then
            // becomes 3, so the second group sees offset 1 and returns its item at index 1.
            int listPos = 0;
            for (Category category : mListData) {
                int itemCount = category.getItemCount();
                int categoryItemPosition = position - listPos;
                // A position beyond the last group matches no group and leaves item null.
                if (categoryItemPosition < itemCount) {
                    item = category.getItem(categoryItemPosition);
                    break;
                }
                listPos = listPos + itemCount;
            }
        }
        return item;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Header rows and child rows are recycled in separate pools, matching the two TYPE
        // constants.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        int type = TYPE_ITEM;
        if (mListData != null && (position >= 0 && position <= getCount())) {
            int listPos = 0;
            for (Category category : mListData) {
                int itemCount = category.getItemCount();
                int categoryItemPosition = position - listPos;
                // Offset 0 within a group marks its header, and TYPE_CATEGORY_ITEM is 0. With
                // groups of 3 and 2, positions 0 and 3 are headers. Position 4 reaches offset 1 in
                // the second group and stays TYPE_ITEM.
                if (categoryItemPosition == TYPE_CATEGORY_ITEM) {
                    type = TYPE_CATEGORY_ITEM;
                    break;
                }
                listPos = listPos + itemCount;
            }
        }
        return type;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Returning false makes the list ask isEnabled for each row, so header rows cannot be
        // clicked or selected.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return getItemViewType(position) != TYPE_CATEGORY_ITEM;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // The recycled view passed in comes from the same type's pool, so each branch can reuse it
        // without checking its layout.
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_CATEGORY_ITEM:
                // For header rows, getItem returns the group's String at offset 0, which is cast
                // directly.
                if (view == null) {
                    view = mInflater.inflate(R.layout.listview_item_header, null);
                }
                ((TextView) view.findViewById(R.id.header)).setText((String) getItem(position));
                break;
            case TYPE_ITEM:
                ViewHolder holder = null;
                if (view == null) {
                    holder = new ViewHolder();
                    view = mInflater.inflate(R.layout.list_view_item, null);
                    holder.content = (TextView) view.findViewById(R.id.content);
                    holder.contentIcon = (ImageView) view.findViewById(R.id.content_icon);
                    // 角标
                    holder.badgeView = (TextView) view.findViewById(R.id.wode_badge_view);
                    view.setTag(holder);
                } else {
                    holder = (ViewHolder) view.getTag();
                }
                Category.ChildModel item = (Category.ChildModel) getItem(position);
                holder.content.setText(item.getTitle());
                // 角标
                int num = item.getBadgeNum();
                // A badge count above 0, or exactly -1, is shown as its number. Zero and other
                // negatives hide the badge but keep its space, because INVISIBLE is used rather
                // than GONE.
                if(num > 0 || num == -1){
                    holder.badgeView.setText(num + "");
                    holder.badgeView.setVisibility(View.VISIBLE);
                }else{
                    holder.badgeView.setVisibility(View.INVISIBLE);
                }
                // The icon file name is resolved inside ResFileManager.IMAGE_DIR. If the file is
                // absent or the loader returns null, the drawable named ic_blank_white is decoded
                // instead, so a recycled row does not keep the previous row's icon.
                String path = ResFileManager.IMAGE_DIR + "/" + ((Category.ChildModel) getItem(position)).getMenuIcon();
                File file = new File(path);
                Bitmap bm = null;
                if(file.exists()){
                    bm = ImageLoaderUtil.getBitmapfromFilewithoutfixes(path,1);
                }
                if(bm == null){
                    ApplicationInfo appInfo = mContext.getApplicationInfo();
                    int resID = mContext.getResources().getIdentifier("ic_blank_white","drawable", appInfo.packageName);
                    bm = BitmapFactory.decodeResource(mContext.getResources(), resID);
                }
                holder.contentIcon.setImageBitmap(bm);
                break;
        }

        return view;
    }

    /**
     * Caches a child row's views in the view tag, so recycled rows skip findViewById.
     */
    private class ViewHolder {
        TextView content;
        ImageView contentIcon;
        TextView badgeView;
    }

    /**
     * TYPE_CATEGORY_ITEM must stay 0, because getItemViewType compares the in-group offset against
     * it. Both values must also lie in 0..getViewTypeCount()-1.
     */
    private static final int TYPE_CATEGORY_ITEM = 0;
    private static final int TYPE_ITEM = 1;
}
