/*
 * Screen for choosing which menu entries appear on the home page, up to editCount of them.
 * onCreate reads the root menu name and the limit from the intent. getMenuList then builds, from
 * the Registry, the tab captions and one flat list of section headers and menu beans, marking a
 * bean as shown when its caption matches a saved or default entry. The tabs, the top drag grid and
 * the listeners are set up afterwards because they read those lists. The two grids are linked by
 * bean name, and each toggle updates the top list and the isShow flags together. Tapping the right
 * title text writes the top list as JSON to SPUtils, posts EventMenuBean(0) and closes.
 */
package com.ef.common.editmenu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.core.xml.StubObject;
import com.ef.base.PmBaseActivity;
import com.ef.mobilecomps.R;
import com.ef.util.MenuGnqxUtil;
import com.ef.view.CommonTitleBar;
import com.jaltatec.service.Registry;
import com.pf.utilcode.util.ConvertUtils;
import com.pf.utilcode.util.SPUtils;
import com.pf.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITabView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EditApplicationActivity extends PmBaseActivity {

    private CommonTitleBar commonTitlebar;

    private QMUITabSegment tabLayout;


    private RecyclerView rv_top;
    private AssetEditAppDragAdapter topAdapter;

    /**
     * Flat data behind the full grid: a header item for each tab except the first, each followed
     * by that tab's menu beans. Click positions from assetAllAppAdapter are used as indexes into
     * this list.
     */
    private List<AllAppTabItemBean> tabItemBeans = new ArrayList<>();
    private RecyclerView recycler_view;
    private String[] tabMenus;
    private AssetAllAppAdapter assetAllAppAdapter;

    /**
     * While true, onScrolled skips tab syncing; it is cleared when scrolling goes idle and
     * mShouldScroll is false.
     */
    private boolean isScroll = false;
    private int firstPosition = -2;
    private int mToPosition;
    private boolean mShouldScroll;

    /**
     * Entries currently chosen for the home page; this list is handed to topAdapter as its data.
     */
    private List<MenuBean> menuBeans = new ArrayList<>();

    /**
     * Maximum size of the top list; it defaults to 14 when the intent carries no extra.
     */
    private int editCount;
    private String rootMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comps_activity_edit_application);
        rootMenu = getIntent().getStringExtra("rootMenu");
        editCount = getIntent().getIntExtra("editCount", 14);
        // getMenuList must run before iniTabLayout, which returns early while tabMenus is null,
        // and before initTopDragAdapter, which hands menuBeans to the adapter.
        initView();
        getMenuList();
        iniTabLayout();
        initTopDragAdapter();
        initListener();
    }


    private void initView() {
        commonTitlebar = (CommonTitleBar) findViewById(R.id.common_titlebar);
        commonTitlebar.setCenterTextViewText("应用编辑");
        commonTitlebar.getRightTextView().setText(getResources().getString(com.ef.thirdpartycomps.R.string.common_text_complete));
        tabLayout = findViewById(R.id.tab);
        rv_top = findViewById(R.id.rv_top);

        // Both grids use four columns; addBottomEmptyLayout assumes the same count when it
        // converts item counts into rows.
        rv_top.setLayoutManager(new GridLayoutManager(this, 4));

        recycler_view = findViewById(R.id.rv_menu_list);
        recycler_view.setLayoutManager(new GridLayoutManager(this, 4));
        // tabItemBeans is still empty here; getMenuList fills it later in onCreate, before the
        // first layout pass.
        assetAllAppAdapter = new AssetAllAppAdapter(R.layout.comps_item_edit_app_content_layout, R.layout.comps_item_all_app_header_layout, tabItemBeans, true);
        recycler_view.setAdapter(assetAllAppAdapter);

    }

    private void iniTabLayout() {
        tabLayout.reset();
        QMUITabBuilder tabBuilder = tabLayout.tabBuilder();

        // When the Registry had no entries for rootMenu, tabMenus stays null and the tab bar is
        // left empty after reset.
        if (tabMenus == null) {
            return;
        }
        for (String tabMenu : tabMenus) {
            tabLayout.addTab(tabBuilder
                    .setText(tabMenu)
                    .build(this));
        }
        tabLayout.setMode(0);
        tabLayout.setDefaultTextSize(ConvertUtils.dp2px(15), ConvertUtils.dp2px(15));
        tabLayout.notifyDataChanged();

    }

    public static void start(Context context, String rootMenuName, int count) {
        Intent intent = new Intent(context, EditApplicationActivity.class);
        intent.putExtra("rootMenu", rootMenuName);
        intent.putExtra("editCount", count);
        context.startActivity(intent);
    }


    private void getMenuList() {
        boolean isOldData = false;

        // A non-empty saved JSON list means the user saved before. Those beans seed menuBeans, and
        // isOldData then stops defaultShow flags from adding more.
        if (!SPUtils.getInstance(ReadConfigMenuListUtils.getAssetMenuKey()).getString(ReadConfigMenuListUtils.DEFAULT_SHOW_MENU, "").equals("")) {
            isOldData = true;
            List<MenuBean> tempMenuBeans = JSONArray.parseArray(SPUtils.getInstance(ReadConfigMenuListUtils.getAssetMenuKey()).getString(ReadConfigMenuListUtils.DEFAULT_SHOW_MENU, ""), MenuBean.class);

            menuBeans.addAll(tempMenuBeans);
        }

        // On a null list, tabMenus stays null and both grids stay as seeded.
        List<StubObject> list = Registry.getRegEntryList(rootMenu);
        if (list == null) {
            return;
        }

        tabMenus = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            StubObject rootStub = list.get(i);
            tabMenus[i] = rootStub.getCaption();

            // The first tab gets no header item, so its beans start at position 0; tabClick
            // scrolls to 0 for that tab instead of searching for a header.
            if (i != 0) {
                tabItemBeans.add(new AllAppTabItemBean(true, rootStub.getCaption()));
            }
            List<StubObject> menuList = Registry.getRegEntryList(rootStub.getID());
            List<StubObject> menuGnqxList = MenuGnqxUtil.handleGNQXWithNewList(menuList);

            if (menuGnqxList != null) {

                for (int j = 0; j < menuGnqxList.size(); j++) {
                    StubObject stubObject = menuGnqxList.get(j);

                    boolean isShow = false;
                    // A bean counts as shown when its caption equals the name of any entry already
                    // in menuBeans.
                    for (int k = 0; k < menuBeans.size(); k++) {
                        if (stubObject.getCaption().equals(menuBeans.get(k).getName())) {
                            isShow = true;
                        }
                    }
                    MenuBean mb = new MenuBean(stubObject.getString("icon", ""),
                            stubObject.getCaption(), stubObject.getString("AndroidShow", ""),
                            stubObject.getString("multiLanguageKey", ""), isShow);
                    mb.setStubObject(stubObject);
                    mb.setId(stubObject.getID());
                    tabItemBeans.add(new AllAppTabItemBean(mb));

                    // defaultShow "1" adds the bean to the chosen list only when there is no saved
                    // list. For example, on first launch with two flagged entries, both land in
                    // menuBeans in registry order. Because menuBeans grows inside this loop, a
                    // later bean with the same caption is marked shown too.
                    String defaultShow = (String) stubObject.getStubTable().get("defaultShow");
                    if (defaultShow != null && defaultShow.equals("1") && !isOldData) {
                        mb.setShow(true);
                        menuBeans.add(mb);
                    }

                }

            }
        }

    }

    /**
     * With drag enabled on topAdapter, the order of its data is what save later writes out;
     * isDragItem is true only between drag start and drag end.
     */
    private void initTopDragAdapter() {
        OnItemDragListener onItemDragListener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                isDragItem = true;
                BaseViewHolder holder = (BaseViewHolder) viewHolder;
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                isDragItem = false;
                BaseViewHolder holder = (BaseViewHolder) viewHolder;
            }
        };
        topAdapter = new AssetEditAppDragAdapter(R.layout.comps_item_edit_app_content_layout, menuBeans);

        topAdapter.getDraggableModule().setDragEnabled(true);
        topAdapter.getDraggableModule().setOnItemDragListener(onItemDragListener);

        rv_top.setAdapter(topAdapter);
    }

    private void initListener() {
        commonTitlebar.getRightTextView().setOnClickListener(new View.OnClickListener() {// 保存
            @Override
            public void onClick(View v) {
                save();
            }
        });

        commonTitlebar.getLeftImageView().setOnClickListener(new View.OnClickListener() {// 退出
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        topAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears isShow on the first full-grid bean with the same name so its button shows
                // a plus again, then removes the entry from the top list by position.
                if (view.getId() == R.id.iv_operation_app) {//删除
                    MenuBean bean = topAdapter.getData().get(position);
                    for (AllAppTabItemBean tabItemBean : tabItemBeans) {
                        if (tabItemBean.t != null) {
                            if (tabItemBean.t.getName().equals(bean.getName())) {
                                tabItemBean.t.setShow(false);
                                assetAllAppAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }

                    // The bean was read before this removal, so the name lookup above used the
                    // entry that is being removed.
                    topAdapter.getData().remove(position);
                    topAdapter.notifyDataSetChanged();
                    recycler_view.requestLayout();
                }
            }
        });

        assetAllAppAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {//添加
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes tabItemBeans directly, and header items carry a null t, so
                // this handler expects clicks from bean cells only.
                AllAppTabItemBean tabItemBean = tabItemBeans.get(position);
                // Toggles the bean. A shown bean is removed from the top list by name. An unshown
                // bean is appended only while the top list holds fewer than editCount entries. For
                // example, with editCount 14 and 14 entries, the add is refused and a short toast
                // including the limit appears.
                if (tabItemBean.t.isShow()) {
                    for (MenuBean topbean : topAdapter.getData()) {
                        if (tabItemBean.t.getName().equals(topbean.getName())) {
                            topAdapter.getData().remove(topbean);
                            break;
                        }
                    }
                    tabItemBean.t.setShow(false);
                } else {
                    if (topAdapter.getData().size()<editCount){
                        topAdapter.getData().add(tabItemBean.t);
                        tabItemBean.t.setShow(true);
                    }else {

                        ToastUtils.showShort("首页最多添加"+editCount+"个应用");

                    }
                }


                // Both adapters are refreshed because one toggle changes the top list and the
                // plus/minus state in the full grid.
                topAdapter.notifyDataSetChanged();
                assetAllAppAdapter.notifyDataSetChanged();
                recycler_view.requestLayout();

            }
        });

        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // isScroll is only reset when the list comes to rest and no pending scroll is
                // flagged.
                if (!mShouldScroll && RecyclerView.SCROLL_STATE_IDLE == newState) {
                    isScroll = false;
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (isScroll) {
                    return;
                }
                firstPosition = 0;

                // The grid uses a GridLayoutManager, a LinearLayoutManager subclass, so this cast
                // holds.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recycler_view.getLayoutManager();
                int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();

                View itemView = linearLayoutManager.findViewByPosition(firstItemPosition);
                // The first visible item's height is kept as the row height used later to size the
                // footer.
                itemHeight = itemView.getHeight();

                if (firstItemPosition >= tabItemBeans.size()) {
                    return;
                }

                AllAppTabItemBean firstItemBean = tabItemBeans.get(firstItemPosition);


                // At the top of the list, the first tab is selected and the footer is added once,
                // guarded by isAddEmptyLayout.
                if (firstItemPosition == 0) {
                    tabLayout.selectTab(0);
                    if (!isAddEmptyLayout) {
                        addBottomEmptyLayout(itemHeight);
                        isAddEmptyLayout = true;
                    }
                }

                // Tabs change only when a header is the first visible item; its text is compared
                // with each entry of tabMenus to find the tab index.
                if (firstItemBean.header == null) {
                    return;
                }
                for (int i = 0; i < tabMenus.length; i++) {
                    if (firstItemBean.header.equals(tabMenus[i])) {
                        tabLayout.selectTab(i);
                    }
                }


            }
        });


        // Tab clicks scroll the grid to the matching section through tabClick.
        tabLayout.setOnTabClickListener(new QMUIBasicTabSegment.OnTabClickListener() {
            @Override
            public boolean onTabClick(QMUITabView tab, int index) {
                tabClick(index);
                return true;
            }
        });
    }

    /**
     * Set after the first footer is added, so onScrolled does not rebuild it on every scroll.
     */
    private boolean isAddEmptyLayout = false;
    private int itemHeight;

    private void save() {
        // The top list is stored in its current order, including any drag reordering, under the
        // same key that getMenuList reads on the next launch.
        String json = JSONArray.toJSONString(topAdapter.getData());
        SPUtils.getInstance(ReadConfigMenuListUtils.getAssetMenuKey()).put(ReadConfigMenuListUtils.DEFAULT_SHOW_MENU, json);
        // Type 0 is the type ContainerMenuRecyclerview listens for to redraw its menu.
        EventBus.getDefault().post(new EventMenuBean(0));
        finish();
    }


    private boolean isDragItem;

    private void tabClick(int po) {
        // The first tab has no header item; its section begins at position 0.
        if (po == 0) {
            firstPosition = 0;
            recycler_view.scrollToPosition(0);
            return;
        }
        // Other tabs are matched by their text against header items, and moveToPosition brings
        // that header to the top.
        String selectStr = tabLayout.getTab(po).getText().toString();
        for (int i = 0; i < tabItemBeans.size(); i++) {
            AllAppTabItemBean tab = tabItemBeans.get(i);
            if (tab.header != null) {
                if (selectStr.equals(tab.header)) {
                    moveToPosition(i);
                }
            }
        }

    }

    // Adds a footer so that the last section can be scrolled up to the top
    private void addBottomEmptyLayout(int itemHeight) {

        // Counts the items after the last header by walking a reversed copy until the first header
        // appears, so tabItemBeans itself keeps its order.
        List<AllAppTabItemBean> tabItemBeans1 = new ArrayList<>();
        tabItemBeans1.addAll(tabItemBeans);
        Collections.reverse(tabItemBeans1);
        int emptyCount = 0;
        for (AllAppTabItemBean tabItemBean : tabItemBeans1) {
            if (tabItemBean.header != null) {
                break;
            }
            emptyCount++;
        }
        int emptyRow = 0;
        // Rows are emptyCount / 4 rounded up for the four-column grid. For example, 9 items leave
        // remainder 1 and give 3 rows, while 8 items give 2 rows.
        int remainder = emptyCount % 4;
        if (remainder > 0) {
            emptyRow = (emptyCount / 4) + 1;
        } else if (remainder == 0) {
            emptyRow = emptyCount / 4;
        }
        // Any earlier footer is removed first, so the adapter holds at most one.
        assetAllAppAdapter.removeAllFooterView();
        View view = LayoutInflater.from(this).inflate(R.layout.comps_item_header_total_layout, recycler_view, false);
        FrameLayout frameLayout = view.findViewById(R.id.fl_view);
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) frameLayout.getLayoutParams();

        // The footer height is the measured list height minus the last section's rows and 40dp.
        // For example, a 1200px list with 3 rows of 150px and 40dp equal to 120px at density 3
        // gives a 630px footer. The list must already be measured, which holds when this is called
        // from onScrolled.
        layoutParams.height = recycler_view.getMeasuredHeight() - (emptyRow * itemHeight) - ConvertUtils.dp2px(40);
        frameLayout.setLayoutParams(layoutParams);
        assetAllAppAdapter.addFooterView(view);
    }

    private void moveToPosition(int n) {
        // -1 is treated as no target. scrollToPositionWithOffset with offset 0 places item n at
        // the top edge rather than merely bringing it into view.
        if (n != -1) {
            recycler_view.scrollToPosition(n);
            ((LinearLayoutManager) recycler_view.getLayoutManager()).scrollToPositionWithOffset(n, 0);
        }
    }


}
