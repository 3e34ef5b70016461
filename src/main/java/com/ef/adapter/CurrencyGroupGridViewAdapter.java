/*
 * Shows a RecyclerView of currency groups. Each row has a title, an icon loaded through Glide from
 * a file URL in the resource image directory, and a nested GridView of StubObject menu entries.
 * Every bind builds a new WorkGridViewAdapter for that group's grid list and installs a click
 * listener that opens the tapped entry through AbFragmentManager. The divider line is hidden only
 * above the first group.
 */
package com.ef.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.core.xml.StubObject;
import com.ef.imageloader.GlideImageLoader;
import com.ef.mobilecomps.R;
import com.ef.model.CurrencyGroupBean;
import com.ef.util.AbFragmentManager;
import com.pf.resmanager.ResFileManager;

import java.util.List;

public class CurrencyGroupGridViewAdapter extends RecyclerView.Adapter<CurrencyGroupGridViewAdapter.MyHolder> {
    private List<CurrencyGroupBean> mList;
    /**
     * Holds the grid list of the group bound most recently. It is overwritten on every bind and
     * only used within that bind.
     */
    private List<StubObject> fourMenuList;
    private Context mContext;
    /**
     * Created once per adapter and shared by every row's click listener to launch the tapped menu
     * entry.
     */
    private AbFragmentManager abFragmentManager;

    /**
     * Also replaced on each bind, while each row's GridView keeps the adapter instance it was
     * given.
     */
    private WorkGridViewAdapter mWorkGridViewAdapter;
    public CurrencyGroupGridViewAdapter(Context mContext,List<CurrencyGroupBean> list){
        this.mContext = mContext;
        this.mList = list;
        abFragmentManager = new AbFragmentManager(mContext);
    }
    @Override
    public int getItemViewType(int position) {
        // Defers to the default, so every row uses the single item_list_currency_group layout.
        return super.getItemViewType(position);
    }
    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_list_currency_group, parent, false);
        MyHolder holder = new MyHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        if (position==0){
            holder.grayLine.setVisibility(View.GONE);
        } else {
            holder.grayLine.setVisibility(View.VISIBLE);
        }
        CurrencyGroupBean currencyGroupBean = mList.get(position);
        holder.tvTitle.setText(currencyGroupBean.getTitle());
        String menuIcon = currencyGroupBean.getMenuIcon();
        String url = "file://" + ResFileManager.IMAGE_DIR + "/" + menuIcon;
        GlideImageLoader.getInstance().displayImage(mContext, holder.ivMenuIcon, url,
                R.drawable.left_line, R.drawable.left_line);
        fourMenuList = mList.get(position).getGridView();
        // A group without a grid list clears the adapter, so a recycled row does not show the
        // previous group's entries.
        if (fourMenuList != null){
            mWorkGridViewAdapter = new WorkGridViewAdapter(mContext, fourMenuList);
            holder.gvWork.setAdapter(mWorkGridViewAdapter);
        } else {
            holder.gvWork.setAdapter(null);
        }
        /** gridView item 的点击监听 */
        holder.gvWork.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                // position is the row this listener was bound for, and position1 is the tapped
                // grid cell. The entry is looked up again from mList. Exceptions from launching
                // are caught and printed, so one failing entry does not end the app.
                if (parent == holder.gvWork) {
                    try {
                        abFragmentManager.startActivity(mList.get(position).getGridView().get
                                (position1),0,0);//gridView的子项页面
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // mList must be non-null, and its size is the row count.
        return mList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private ImageView ivMenuIcon;
        private TextView tvTitle;
        private GridView gvWork;
        private View grayLine;

        public MyHolder(View itemView) {
            super(itemView);
            ivMenuIcon=itemView.findViewById(R.id.iv_menu_icon);
            tvTitle=itemView.findViewById(R.id.tv_title);
            gvWork=itemView.findViewById(R.id.gv_work);
            grayLine = itemView.findViewById(R.id.gray_line);
        }
    }

}
