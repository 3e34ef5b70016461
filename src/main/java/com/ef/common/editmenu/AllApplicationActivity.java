/*
 * Shows every app entry under a root menu as a sectioned four-column grid, with a tab bar of
 * section names and a top strip of up to five chosen apps plus a "more" entry. getMenuList fills
 * tabMenus, the grid rows and the top strip from the registry and saved preferences, and
 * iniTabLayout builds one tab per section from tabMenus. Scrolling the grid selects the tab of the
 * section on screen, and tapping a tab scrolls to its header row. Tapping a grid app opens it, the
 * top strip and app bar open the editor, and a type 0 EventMenuBean reloads the lists.
 */
package com.ef.common.editmenu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.core.xml.StubObject;
import com.ef.base.PmBaseActivity;
import com.ef.mobilecomps.R;
import com.ef.util.AbFragmentManager;
import com.ef.util.MenuGnqxUtil;
import com.ef.view.CommonTitleBar;
import com.jaltatec.service.Registry;
import com.google.android.material.appbar.AppBarLayout;
import com.pf.utilcode.util.ConvertUtils;
import com.pf.utilcode.util.SPUtils;
import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITabView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ClassName: AllApplicationActivity
 * @Description: 全部应用界面，这里可以编辑应用
 */
public class AllApplicationActivity extends PmBaseActivity implements View.OnClickListener {
    private CommonTitleBar commonTitlebar;
    private AppBarLayout appbar;
    private RelativeLayout rl_title;
    private QMUITabSegment tabLayout;
    private RecyclerView rv_top;
    private RecyclerView recycler_view;
    /**
     * Section captions in registry order, where index i is tab i; only sections after the first
     * get a header row in tabItemBeans.
     */
    private String[] tabMenus;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<AllAppTabItemBean> tabItemBeans = new ArrayList<>();
    private AssetAllAppTopAdapter topAdapter;
    private AssetAllAppAdapter assetAllAppAdapter;
    /**
     * True while smoothMoveToPosition drives a scroll, so onScrolled skips syncing the tab until
     * scrolling settles.
     */
    private boolean isScroll = false;
    /**
     * Last target of smoothMoveToPosition, which returns at once when asked for the same position
     * again; manual scrolls and tab 0 reset it to 0.
     */
    private int firstPosition = -2;
    private String filePath = "";
    private String address = "";
    /**
     * Top-strip entries: saved or default apps, capped at five, followed by the "more" item that
     * getMenuList always appends.
     */
    private List<MenuBean> menuBeans = new ArrayList<>();
    private String rootMenu;
    /**
     * Passed on to EditApplicationActivity, and 14 when the extra is absent.
     */
    private int editCount;
    //是否已添加底部空布局
    private boolean isAddEmptyLayout;

    /**
     * A caller may instead pass a serializable "stubObject" extra, whose table values then
     * override these two.
     */
    public static void start(Context context, String rootMenu, int editCount) {
        Intent intent = new Intent(context, AllApplicationActivity.class);
        intent.putExtra("rootMenu", rootMenu);
        intent.putExtra("editCount", editCount);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comps_activity_all_application);
        rootMenu = getIntent().getStringExtra("rootMenu");
        editCount = getIntent().getIntExtra("editCount", 14);
        // The stub object's "rootMenu" and "editCount" entries take precedence over the plain
        // extras.
        StubObject stubObject = (StubObject) getIntent().getSerializableExtra("stubObject");
        if (stubObject != null) {
            rootMenu = (String) stubObject.getStubTable().get("rootMenu");
            editCount = (int) stubObject.getStubTable().get("editCount");
        }
        // Registered here and unregistered in onDestroy, so refreshTopMenu receives menu events
        // only while this screen exists.
        EventBus.getDefault().register(this);
        // initView must come first because getMenuList notifies the adapters it creates, and
        // iniTabLayout needs the tabMenus that getMenuList fills.
        initView();
        getMenuList();
        iniTabLayout();
        initListener();
    }

    private void initListener() {
        // Any tap on the top strip, including the "more" entry, opens the editor.
        topAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EditApplicationActivity.start(AllApplicationActivity.this, rootMenu, editCount);
            }
        });
        assetAllAppAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Header rows carry no menu, so handleIntent gets null for them and does nothing.
                AllAppTabItemBean tabItemBean = assetAllAppAdapter.getData().get(position);
                handleIntent(tabItemBean.t);
            }
        });
        // Keeps the tab bar in step with the grid: while a tab-driven smooth scroll has set
        // isScroll, onScrolled leaves the tabs alone, and the flag clears once scrolling goes idle
        // with no pending scroll.
        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // newState是滚动状态，这是当滚动停止时
                if (!mShouldScroll && RecyclerView.SCROLL_STATE_IDLE == newState) {
                    isScroll = false;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isScroll) {
                    return;
                }
                // Any manual scroll forgets the last smooth-scroll target.
                firstPosition = 0;
                LinearLayoutManager layoutManager = (LinearLayoutManager) recycler_view.getLayoutManager();
                int position = layoutManager.findFirstVisibleItemPosition();
                // The height of the first visible row is used as the row height when the bottom
                // spacer is sized.
                int height = layoutManager.findViewByPosition(position).getHeight();

                // Guards positions past the data, such as the footer spacer.
                if (position >= tabItemBeans.size()) return;
                AllAppTabItemBean tabItemBean = tabItemBeans.get(position);
                // At the top the first tab is selected, and on the first such pass the bottom
                // spacer is added, now that a real row height can be measured.
                if (position == 0) {
                    tabLayout.selectTab(0);
                    if (!isAddEmptyLayout) {
                        addBottomEmptyLayout(height);
                        isAddEmptyLayout = true;
                    }
                }
                // Rows inside a section take the tab of the nearest header above them.
                int headerPos = position;
                while (headerPos >= 0 && tabItemBeans.get(headerPos).header == null) headerPos--;
                // Rows before the first header belong to the first section, which has no header
                // row, so tab 0 is selected.
                if (headerPos < 0) {
                    tabLayout.selectTab(0);
                    return;
                }
                tabItemBean = tabItemBeans.get(headerPos);
                // Matches by caption without breaking, so if captions repeat, the last matching
                // tab wins.
                for (int i = 0; i < tabMenus.length; i++) {
                    if (tabItemBean.header.equals(tabMenus[i])) {
                        tabLayout.selectTab(i);
                    }
                }
            }
        });
        tabLayout.setOnTabClickListener(new QMUIBasicTabSegment.OnTabClickListener() {
            @Override
            public boolean onTabClick(QMUITabView qmuiTabView, int index) {
                // Collapses the app bar so the grid has its full height before the jump.
                appbar.setExpanded(false);
                // Tab 0 has no header row, so tapping it scrolls to the very top instead.
                if (index == 0) {
                    firstPosition = 0;
                    recycler_view.scrollToPosition(0);
                    return true;
                }
                String tab = tabLayout.getTab(index).getText().toString();
                // Looks for header rows whose caption equals the tab text; if several match, each
                // is scrolled to in turn and the last one stays.
                for (int i = 0; i < tabItemBeans.size(); i++) {
                    AllAppTabItemBean tabItemBean = tabItemBeans.get(i);
                    if (tabItemBean.header == null) continue;
                    if (tab.equals(tabItemBean.header)) {
                        moveToPosition(i);
                    }
                }
                return true;
            }
        });
    }

    //解决最后一个tab不滚动问题
    private void addBottomEmptyLayout(int height) {
        // Counts the rows of the last section by walking a reversed copy back to its header; for
        // example, 6 items give 6 % 4 = 2, so 6 / 4 + 1 = 2 grid rows.
        List<AllAppTabItemBean> list = new ArrayList<>();
        list.addAll(tabItemBeans);
        Collections.reverse(list);
        int count = 0;
        for (AllAppTabItemBean tabItemBean : list) {
            if (tabItemBean.header == null) {
                count++;
            } else {
                break;
            }
        }
        int len = 0;
        int mod = count % 4;
        if (mod > 0) {
            len = count / 4 + 1;
        } else if (mod == 0) {
            len = count / 4;
        } else if (mod < 0) {
            len = 0;
        }
        // Clears any earlier footer so only one spacer exists.
        assetAllAppAdapter.removeAllFooterView();
        View view = LayoutInflater.from(this).inflate(R.layout.comps_item_header_total_layout, recycler_view, false);
        FrameLayout fl_view = view.findViewById(R.id.fl_view);
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) fl_view.getLayoutParams();
        int top = ConvertUtils.dp2px(40);
        // The spacer fills the grid below the last section so its header can reach the top. For
        // example, a measured height of 1200 px, a row height of 200 px and 40 dp at 3x (120 px)
        // give 1200 - 2 * 200 - 120 = 680 px.
        params.height = recycler_view.getMeasuredHeight() - len * height - top;
        fl_view.setLayoutParams(params);
        assetAllAppAdapter.addFooterView(view);
    }

    /**
     * Jumps without animation; scrollToPositionWithOffset with offset 0 puts row i at the top
     * edge, where scrollToPosition alone would stop as soon as the row is visible.
     */
    private void moveToPosition(int i) {
        if (i != -1) {
            recycler_view.scrollToPosition(i);
            LinearLayoutManager manager = (LinearLayoutManager) recycler_view.getLayoutManager();
            manager.scrollToPositionWithOffset(i, 0);
        }
    }

    /**
     * Set when smoothMoveToPosition targets a row below the visible ones; while it is true, going
     * idle does not clear isScroll.
     */
    private boolean mShouldScroll;
    /**
     * Target saved together with mShouldScroll.
     */
    private int mToPosition;

    /**
     * RecyclerView 移动到当前位置，
     *
     * @param mRecyclerView 当前的RecyclerView
     * @param n             要跳转的位置
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int n) {
        // 第一个可见位子
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位子
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));

        // A repeated request for the same target is ignored.
        if (firstPosition == n) return;
        firstPosition = n;
        isScroll = true;
        // Rows above or below the screen use smoothScrollToPosition. A visible row is scrolled by
        // its own top offset so it lands at the top; for example, firstItem 10 and n 14 scroll by
        // the top of child 4.
        if (n < firstItem) {
            mRecyclerView.smoothScrollToPosition(n);
        } else if (n <= lastItem) {
            int top = n - firstItem;
            if (top >= 0 && top < mRecyclerView.getChildCount()) {
                int topOffset = mRecyclerView.getChildAt(top).getTop();
                mRecyclerView.smoothScrollBy(0, topOffset);
            }
        } else {
            mRecyclerView.smoothScrollToPosition(n);
            mToPosition = n;
            mShouldScroll = true;
        }
    }

    private void initView() {
        commonTitlebar = findViewById(R.id.common_titlebar);
        commonTitlebar.setCenterTextViewText("全部应用");
        appbar = findViewById(R.id.appbar);
        rl_title = findViewById(R.id.title);
        tabLayout = findViewById(R.id.tabSegment);
        rv_top = findViewById(R.id.rv_top);
        appbar.setOnClickListener(this);
        // The top strip uses six columns and the grid four; addBottomEmptyLayout relies on four
        // when it turns item counts into rows.
        rv_top.setLayoutManager(new GridLayoutManager(this, 6));
        topAdapter = new AssetAllAppTopAdapter(R.layout.comps_item_all_app_top_list, menuBeans);
        rv_top.setAdapter(topAdapter);
        recycler_view = findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new GridLayoutManager(this, 4));
        // Passes false for isShow, so the add/remove badge on each app stays hidden on this
        // screen.
        assetAllAppAdapter = new AssetAllAppAdapter(R.layout.comps_item_all_app_content_layout, R.layout.comps_item_all_app_header_layout, tabItemBeans, false);
        recycler_view.setAdapter(assetAllAppAdapter);
    }

    private void iniTabLayout() {
        // No tabs are built when the root menu had no registry entries.
        if (tabMenus == null) return;
        tabLayout.reset();
        //添加tab
        QMUITabBuilder tabBuilder = tabLayout.tabBuilder();
        for (int i = 0; i < tabMenus.length; i++) {
            tabLayout.addTab(tabBuilder.setText(tabMenus[i]).build(this));
        }
        tabLayout.setMode(0);
        tabLayout.setDefaultTextSize(ConvertUtils.dp2px(15), ConvertUtils.dp2px(15));

        tabLayout.notifyDataChanged();
    }

    private void getMenuList() {

        // Both lists are cleared and refilled in place because the adapters hold them.
        tabItemBeans.clear();
        menuBeans.clear();
        List<StubObject> menuList = Registry.getRegEntryList(rootMenu);
        // An empty saved top-menu string counts as no user choice, and then defaultShow entries
        // fill the strip; otherwise the saved list is loaded.
        boolean isDefaultMenu = SPUtils.getInstance(ReadConfigMenuListUtils.getAssetMenuKey()).getString(ReadConfigMenuListUtils.DEFAULT_SHOW_MENU, "").equals("");
        if (!isDefaultMenu) {
            //加载缓存菜单
            loadCacheMenuData();
        }
        if (menuList != null) {
            tabMenus = new String[menuList.size()];
            for (int i = 0; i < menuList.size(); i++) {
                StubObject subMenu = menuList.get(i);
                tabMenus[i] = subMenu.getCaption();
                // The first section gets no header row, and the scroll and tab code depend on
                // that.
                if (i != 0) {
                    tabItemBeans.add(new AllAppTabItemBean(true, subMenu.getCaption()));
                }
                //子菜单有权限设置的时候就去除无权限的子菜单
                List<StubObject> subMenuList = MenuGnqxUtil.handleGNQXWithNewList(Registry.getRegEntryList(subMenu.getID()));
                // Entries come from the sub-menu list after MenuGnqxUtil.handleGNQXWithNewList has
                // removed those the user has no rights to.
                if (subMenuList != null) {
                    for (int j = 0; j < subMenuList.size(); j++) {
                        StubObject stubObject = subMenuList.get(j);
                        MenuBean menuBean = new MenuBean(stubObject.getString("icon", ""), stubObject.getCaption(), stubObject.getString("AndroidShow", ""), stubObject.getString("multiLanguageKey", ""));
                        menuBean.setStubObject(stubObject);
                        menuBean.setId(stubObject.getID());
                        tabItemBeans.add(new AllAppTabItemBean(menuBean));
                        String defaultShow = (String) stubObject.getStubTable().get("defaultShow");
                        // An entry with defaultShow "1" joins the strip only when no saved menu
                        // exists, and only up to five entries.
                        if (defaultShow != null && defaultShow.equals("1") && isDefaultMenu && menuBeans.size() < 5) {
                            menuBeans.add(menuBean);

                        }
                    }

                }
            }
        }
        // The "more" entry goes after the five, so the strip holds at most six items.
        menuBeans.add(new MenuBean("id_more", "cs_ic_more", "更多", "", null, true));
        topAdapter.notifyDataSetChanged();
        assetAllAppAdapter.notifyDataSetChanged();
    }

    /**
     * 加载缓存菜单
     */
    private void loadCacheMenuData() {
        // Reads the saved JSON array of MenuBean and adds only its first five entries, indexes 0
        // to 4.
        String json = SPUtils.getInstance(ReadConfigMenuListUtils.getAssetMenuKey()).getString(ReadConfigMenuListUtils.DEFAULT_SHOW_MENU, "");
        List<MenuBean> cacheMenuList = JSONArray.parseArray(json, MenuBean.class);
        for (int i = 0; i < cacheMenuList.size(); i++) {
            if (i > 4) return;
            menuBeans.add(cacheMenuList.get(i));
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.appbar) {
            //跳转到编辑菜单的界面

            EditApplicationActivity.start(this, rootMenu, editCount);
        }
    }

    private void handleIntent(MenuBean menuBean) {
        if (menuBean == null) return;

        String className = menuBean.getClassName();
        try {

            // Entries whose class name is "tx" are not opened; all others are started from their
            // stub object.
            if (!"tx".equals(className)) {

                AbFragmentManager abFragmentManager = new AbFragmentManager(this);
                abFragmentManager.startActivity(menuBean.getStubObject(), 0, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshTopMenu(EventMenuBean eventMenuBean) {
        if (eventMenuBean == null) return;
        // type 为0时重新加载菜单
        if (eventMenuBean.type == 0) {
            getMenuList();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
