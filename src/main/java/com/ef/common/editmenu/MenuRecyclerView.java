/*
 * Shows a grid of home menu entries read through ReadConfigMenuListUtils, followed by a trailing
 * "more" entry that opens AllApplicationActivity. Nothing is shown until setRecyclerViewData runs:
 * it sets the grid layout, builds the adapter and fills the list, and notifyItemChange later
 * rebuilds the list from the registry and the saved order. The adapter and initMenuList share the
 * single menuBeanList instance. A tap goes to OnMenuItemClickListener first, and if there is no
 * listener or it returns false, the entry's StubObject is opened through AbFragmentManager.
 */
package com.ef.common.editmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.core.xml.StubObject;
import com.ef.frame.utils.GlobalAppPathManager;
import com.ef.imageloader.GlideImageLoader;
import com.ef.mobilecomps.R;
import com.ef.util.AbFragmentManager;
import com.ef.utils.ResStringUtil;
import com.pf.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * @Description: 首页menu RecyclerView 这里只是一个显示的UI，具体的编辑操作
 * 交给了onMenuItemClickListener 来实现
 */
public class MenuRecyclerView extends RecyclerView {

    /**
     * Created by initAdapter, so it is null until setRecyclerViewData has run; initMenuList
     * depends on it.
     */
    private BaseQuickAdapter mAdapter;
    private List<MenuBean> menuBeanList = new ArrayList<>();
    /**
     * Number of grid cells left for real menu entries, because the last cell is kept for the
     * "more" entry.
     */
    private int editCount;
    private OnMenuItemClickListener onMenuItemClickListener;
    private String rootMenu;
    /**
     * Icon name for the "more" entry, resolved like every other icon against the unpacked
     * menuImage folder.
     */
    private String moreMenuIcon = "cs_ic_more";

    public MenuRecyclerView(Context context) {
        this(context, null);
    }

    public MenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    private void initAdapter() {
        mAdapter = new BaseQuickAdapter<MenuBean, BaseViewHolder>(R.layout.comps_item_home_menu, menuBeanList) {

            @Override
            protected void convert(BaseViewHolder holder, MenuBean item) {
                holder.setText(R.id.tv_title, item.getName());
                // Icons are read from the app's unpacked resource folder and loaded as a file URL,
                // with the refresh drawable as the placeholder.
                String url = GlobalAppPathManager.APP_ROOT + "/res/unzip_res/menuImage/" + item.getIcon();
                ImageView iv = holder.getView(R.id.iv_img);
                GlideImageLoader.getInstance().displayImage(getContext(),iv,"file://" +url, R.drawable.iframe_icon_refresh);
            }
        };
        setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //handle ItemClick
                MenuBean menuBean = (MenuBean) adapter.getData().get(position);
                if (onMenuItemClickListener != null) {
                    // Returning true stops the default navigation, and false lets the entry open
                    // as if no listener were set.
                    boolean handled = onMenuItemClickListener.OnMenuItemClick(view, menuBean, position);
                    if (!handled) {
                        try {
                            AbFragmentManager abFragmentManager = new AbFragmentManager(getContext());
                            // Failures while opening the entry are only printed, so a bad stub
                            // never breaks the grid.
                            abFragmentManager.startActivity(menuBean.getStubObject(), 0, 0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    try {
                        AbFragmentManager abFragmentManager = new AbFragmentManager(getContext());
                        abFragmentManager.startActivity(menuBean.getStubObject(), 0, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 设置menuList 数据 跟editCount 数据
     *
     * @param rootMenu
     * @param columnCount
     * @param rowCount
     */
    public void setRecyclerViewData(String rootMenu, int columnCount, int rowCount) {
        this.rootMenu = rootMenu;
        // For example, 4 columns and 2 rows give 8 cells, so editCount is 7 and the eighth cell
        // holds "more".
        this.editCount = columnCount * rowCount - 1;
        setNestedScrollingEnabled(false);
        setLayoutManager(new GridLayoutManager(getContext(), columnCount));
        // The adapter has to exist before initMenuList, which ends by calling mAdapter.setList.
        initAdapter();
        initMenuList();
    }

    private void initMenuList() {
        // Cleared first so repeated calls from notifyItemChange rebuild the list instead of
        // appending to it.
        menuBeanList.clear();
        List<MenuBean> allMenuList = ReadConfigMenuListUtils.getMenuList(rootMenu);
        List<MenuBean> gnqxList = new ArrayList<>();

        // The list is capped only when it is longer than editCount; shorter lists are kept whole
        // and their show flags are left untouched.
        if (allMenuList != null && allMenuList.size() > editCount) {
            for (int i = 0; i < allMenuList.size(); i++) {
                // With 10 entries and editCount 7, indexes 0 to 6 are marked shown and kept, and 7
                // to 9 are collected for removal.
                if (i >= editCount) {
                    gnqxList.add(allMenuList.get(i));
                } else {
                    allMenuList.get(i).setShow(true);
                }
            }
            allMenuList.removeAll(gnqxList);
        }
        menuBeanList.addAll(allMenuList);
        //如果本地保存的顺序为空
        if (SPUtils.getInstance(ReadConfigMenuListUtils.getAssetMenuKey()).getString(ReadConfigMenuListUtils.DEFAULT_SHOW_MENU, "").equals("")) {
            // Serialized before the "more" entry is added, so the saved list holds only the capped
            // real entries.
            String jsonStrAllMenu = JSONArray.toJSONString(menuBeanList);
            SPUtils.getInstance(ReadConfigMenuListUtils.getAssetMenuKey())
                    .put(ReadConfigMenuListUtils.DEFAULT_SHOW_MENU, jsonStrAllMenu);
        }
        //添加"更多" item
        StubObject stubObject = new StubObject();
        Hashtable stubTable = new Hashtable();
        stubTable.put("AndroidShow", AllApplicationActivity.class.getCanonicalName());
        stubTable.put("id", "id_more");
        stubTable.put("icon", moreMenuIcon);
        stubTable.put("caption", ResStringUtil.getString(com.ef.thirdpartycomps.R.string.common_more));
        stubTable.put("rootMenu", rootMenu);
        // The stub carries rootMenu and editCount along with the target class name into the "more"
        // entry.
        stubTable.put("editCount", editCount);
        stubObject.setStubTable(stubTable);
        MenuBean menuBean = new MenuBean("id_more", moreMenuIcon, ResStringUtil.getString(com.ef.thirdpartycomps.R.string.common_more)
                , AllApplicationActivity.class.getCanonicalName(), stubObject, true);
        menuBeanList.add(menuBean);

        // Passes the same list the adapter was built with.
        mAdapter.setList(menuBeanList);
    }

    public void notifyItemChange() {
        initMenuList();
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    public String getMoreMenuIcon() {
        return moreMenuIcon;
    }

    public void setMoreMenuIcon(String moreMenuIcon) {
        // A new icon takes effect on the next initMenuList, through notifyItemChange.
        this.moreMenuIcon = moreMenuIcon;
    }

    //暴露Item 被点击的回调
    public interface OnMenuItemClickListener {
        /**
         * Return true when the tap was handled, which stops the default opening of the entry's
         * StubObject.
         */
        boolean OnMenuItemClick(View view, MenuBean menuBean, int position);
    }
}
