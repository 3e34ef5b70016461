/*
 * Builds a bottom tab bar from a list of menu entries. Entries the user lacks permission for are
 * dropped, at most five remain, and each gets an equal-width item view inside a padded horizontal
 * row under a one-pixel divider. An entry flagged topOut is laid out taller so it can stick out
 * above the bar, and that flag also decides the bar's own height, which is why
 * setNavagationLayoutParams runs after init. Clicks go through setCurrentTab: dialog-type entries
 * open a dialog fragment and leave the selection alone, a click on the current tab posts a
 * re-click event, and any other tab moves the selection and notifies the listener.
 */
package com.ef.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.core.xml.StubObject;
import com.ef.mobilecomps.R;
import com.ef.model.event.BottomTabReClickEvent;
import com.ef.util.SecurityManager;
import com.ef.utils.JfResourceUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.pf.utilcode.util.ActivityUtils;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.ReflectUtils;
import com.pf.utilcode.util.ScreenUtils;
import com.pf.utilcode.util.SizeUtils;
import com.pf.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 底部导航栏
 *
 */

public class EFBottomNavigationView extends LinearLayout {
    private static final String TAG = "EFBottomNavigationView";
    public static final String TOP_OUT = "topOut";

    /**
     * 默认 不允许多于5个item
     */
    public static int MAX_BOTTOM_ITEMS = 5;
    private final Context mContext;

    /**
     * 当前选中的标签角标属性
     */
    protected int mCurrentTabPosition = 0;

    /**
     * 默认的图标与顶部有点距离
     */
    protected static final int DEFAUL_LARGE_ICON_MARGIN_BOTTOM = 3;
    /**
     * 默认的距离左右的间距
     */
    protected static final int PADDING_LEFT_AND_RIGHT = 10;
    /**
     * 默认的距离分割线高度为1，单位px
     */
    protected static final int DEFAUL_NAVIGATION_DEIVDER_PX_HEIGHT = 1;
    /**
     * 默认的底部高度
     */
    protected static final int DEFAUL_BOTTOM_NAVAGATION_HEIGHT = 50;

    /**
     * 凸出与顶部的条目高度
     */
    protected static final int DEFAUL_BOTTOM_NAVAGATION_ITEM_WITH_TOP_HEIGHT = 60;

    private LinearLayout linearLayout;

    private OnCurrentTabChangedListener mTabChangedListener;

    private int menuTotalCount;

    private List<EFBottomNavigationItemView> itemViewList = new ArrayList<>();

    private List<StubObject> stubMenuList;
    /**
     * Index of the entry flagged topOut, or -1 when there is none; if several entries are flagged,
     * the last one wins because generateItemViews overwrites it on each match.
     */
    private int largePosition = -1;


    /**
     * 是否有凸出label的图标
     */
    private boolean hasLargerImage = false;

    public EFBottomNavigationView(@NonNull Context context, List<StubObject> menuList) {
        super(context);
        mContext = context;
        // The list is kept by reference, so the permission filtering in init removes entries from
        // the caller's list too.
        this.stubMenuList = menuList;
        init();
        setBackgroundColor(getResources().getColor(R.color.transparent));
        // Must follow init, because the height choice reads hasLargerImage, which
        // generateItemViews sets.
        setNavagationLayoutParams();

    }

    public void init() {
        setOrientation(LinearLayout.VERTICAL);
        // With clipping off, a taller top-out item can draw above this view's normal bounds.
        setClipChildren(false);
        setGravity(Gravity.BOTTOM);

        //去除权限为0的item
        for (Iterator<StubObject> iterator = stubMenuList.iterator(); iterator.hasNext(); ) {
            StubObject stubObject = iterator.next();
            //校验权限
            if (!SecurityManager.checkGNQXWithStub(mContext, stubObject)) iterator.remove();
        }

        //最多显示5个底部按钮
        if (stubMenuList.size() > MAX_BOTTOM_ITEMS) {
            LogUtils.e("导航栏菜单最多五个,当前菜单数为:" + stubMenuList.size());
            // subList returns a view of the first five entries rather than a copy.
            stubMenuList = stubMenuList.subList(0, 5);
        }
        menuTotalCount = stubMenuList.size();
        //没有菜单  什么都不显示
        if (menuTotalCount == 0) return;
        //平均宽度
        int barItemWidth = (ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(PADDING_LEFT_AND_RIGHT) * 2) / menuTotalCount;

        //添加顶部线
        addTopLineView();
        //添加放置所有item的布局
        addLinearLayout();
        //生成item的view
        generateItemViews(barItemWidth);
    }

    /**
     * 顶部线 add顶部线
     */
    protected void addTopLineView() {
        View line = new View(mContext);
        line.setBackgroundColor(JfResourceUtil.getSkinColor(com.ef.thirdpartycomps.R.color.common_line_color));
        // The height is a raw pixel value and is not converted from dp, so the divider stays one
        // physical pixel on every density.
        LayoutParams lineParams = new LayoutParams(LayoutParams.MATCH_PARENT, DEFAUL_NAVIGATION_DEIVDER_PX_HEIGHT);
        addView(line, lineParams);
    }

    /**
     * 添加linearLayout
     */
    private void addLinearLayout() {
        linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setBackgroundColor(JfResourceUtil.getSkinColor(com.ef.thirdpartycomps.R.color.common_tabar_bg_color));
        linearLayout.setGravity(Gravity.BOTTOM);
        LayoutParams linearLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, SizeUtils.dp2px(DEFAUL_BOTTOM_NAVAGATION_HEIGHT));
        //左右的padding 10dp
        int padding = SizeUtils.dp2px(PADDING_LEFT_AND_RIGHT);
        linearLayout.setPadding(padding, 0, padding, 0);
        // Turned off so child content can draw into the left and right padding.
        linearLayout.setClipToPadding(false);
        addView(linearLayout, linearLayoutParams);
    }

    private void generateItemViews(int barItemWidth) {
        //生成
        for (int index = 0; index < menuTotalCount; index++) {
            StubObject stubObject = stubMenuList.get(index);
            // Only the strings true or 1 count as set; a missing key reads as empty and leaves the
            // item normal.
            String topOut = stubObject.getString(TOP_OUT, "");
            //凸出显示
            if ("true".equals(topOut) || "1".equals(topOut)) {
                largePosition = index;
                hasLargerImage = true;
            }
            addItemView(stubObject, barItemWidth, index);

        }
    }


    /**
     * @param stubObject
     * @param barItemWidth
     * @param index
     */
    protected void addItemView(StubObject stubObject, int barItemWidth, final int index) {
        EFBottomNavigationItemView tabView;
        //添加单个的item
        tabView = EFBottomNavigationItemView.createItemView(getContext(), stubObject);
        itemViewList.add(tabView);
        //凸出的item且图标不居中
        if ((index == largePosition) && !(stubObject.getString("isIconCenter", "").equals("true") || stubObject.getString("isIconCenter", "").equals("1"))) {
            //凸出的够高
            LayoutParams largeItemlayoutParams = new LayoutParams(barItemWidth, SizeUtils.dp2px(DEFAUL_BOTTOM_NAVAGATION_ITEM_WITH_TOP_HEIGHT));
            linearLayout.addView(tabView, largeItemlayoutParams);

        } else {
            LayoutParams layoutParams = new LayoutParams(barItemWidth, LayoutParams.MATCH_PARENT);
            linearLayout.addView(tabView, layoutParams);
        }
        // Each listener captures its own index, which setCurrentTab later uses to look up both the
        // menu entry and the item view.
        tabView.setOnClickListener(new MenuItemClickListener(index));
    }


    private void setNavagationLayoutParams() {
        int height;
        if (hasLargerImage) {
            // Example at density 3: a 180 px item height plus 6 px plus a 9 px margin gives 195
            // px, and a 5 px top padding is added as well.
            height = SizeUtils.dp2px(DEFAUL_BOTTOM_NAVAGATION_ITEM_WITH_TOP_HEIGHT) + 6 + SizeUtils.dp2px(DEFAUL_LARGE_ICON_MARGIN_BOTTOM);
            setPadding(0, 5, 0, 0);
        } else {
            height = LayoutParams.WRAP_CONTENT;
        }
        // Assumes the parent is a FrameLayout; bottom gravity pins the bar to its base.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
        lp.gravity = Gravity.BOTTOM;
        setLayoutParams(lp);
    }


    private class MenuItemClickListener implements OnClickListener {
        private int position;

        public MenuItemClickListener(int index) {
            this.position = index;
        }

        @Override
        public void onClick(View view) {
            setCurrentTab(position);
        }
    }

    /**
     * 是否当前选中的item
     *
     * @param position
     * @return
     */
    public boolean isTabSelected(int position) {
        return mCurrentTabPosition == position;
    }

    public int getTopOutPosition() {
        return largePosition;
    }

    public StubObject getTopOutStubObject() {
        // Reads the entry at largePosition, so it is only meaningful when a top-out entry exists.
        return stubMenuList.get(largePosition);
    }

    /**
     * 点击事件
     *
     * @param position
     */
    private void setCurrentTab(int position) {
        // A dialog-type entry opens its dialog and returns early, so the selection and listener
        // stay untouched.
        if (ifIsDialogFragmentPosition(position)) {
            return;
        }
        // Clicking the tab that is already selected posts a BottomTabReClickEvent with its index
        // and entry instead of notifying the listener.
        if (mCurrentTabPosition == position) {
            // 新事件，发送哪个刷新哪个。
            EventBus.getDefault().post(new BottomTabReClickEvent(position, stubMenuList.get(position)));
        } else {
            setSelectedMenuPosition(position);
            if (mTabChangedListener != null) {
                // The listener gets the new index only after the item views have been updated.
                mTabChangedListener.onCurrentTabChanged(mCurrentTabPosition);
            }
        }
    }


    public void setSelectedMenuPosition(int position) {
        if (ifIsDialogFragmentPosition(position)) {
            return;
        }
        // Deselects the old item before recording and selecting the new one; with the current
        // position passed again, it clears and then sets the same item.
        itemViewList.get(mCurrentTabPosition).setMenuSelected(false);
        mCurrentTabPosition = position;
        itemViewList.get(position).setMenuSelected(true);
    }

    public void setOnCurrentTabChangedListener(OnCurrentTabChangedListener tabChangedListener) {
        mTabChangedListener = tabChangedListener;
    }

    /**
     * 判断是否显示对话框fragment
     */
    protected boolean ifIsDialogFragmentPosition(int position) {

        StubObject stubObject = stubMenuList.get(position);
        String pageType = stubObject.getString("pageType", "");
        String androidShow = stubObject.getString("AndroidShow", "");
        if (pageType.equals("dialog")) {
            // Casts the top activity to AppCompatActivity, so this path needs the foreground
            // screen to be one.
            AppCompatActivity compatActivity = (AppCompatActivity) ActivityUtils.getTopActivity();
            FragmentManager fragmentManager = compatActivity.getSupportFragmentManager();
            try {
                // AndroidShow names a class: its newInstance is called with the entry, then show
                // is called on the result with the fragment manager, using the class name as the
                // fragment tag.
                ReflectUtils.reflect(androidShow)
                        .method("newInstance", stubObject)
                        .method("show", fragmentManager, androidShow);
            } catch (Exception e) {
                ToastUtils.showLong("菜单页面初始化失败");
            }


            // Returns true even after a reflection failure, so a dialog entry never becomes the
            // selected tab.
            return true;
        }

        return false;
    }

    /*
     * 获取默认被显示的TAB
     */
    public int getDefaultSelectedTab() {

        // currentDisplayFrag holds an entry id; when it is set and matches an entry, that index is
        // returned at once.
        String currentDisplay = EnvironmentVariable.getProperty("currentDisplayFrag", "");
        int defaultSelechtedTab = 0;
        int size = stubMenuList.size();
        // Example: with entries A (defaultDisplay true) and B (id x), a currentDisplayFrag of x
        // returns 1, while an empty one returns 0.
        for (int i = 0; i < size; i++) {
            StubObject childStubObject = stubMenuList.get(i);
            Hashtable stubtable = childStubObject.getStubTable();
            if (!TextUtils.isEmpty(currentDisplay)) {
                if (childStubObject.getString("id", "").equals(currentDisplay)) {
                    return i;
                }
            }
            // Without an id match, the last entry whose defaultDisplay is true or 1 wins, and the
            // result falls back to 0.
            if (stubtable.containsKey("defaultDisplay")) {
                if ("true".equals(stubtable.get("defaultDisplay")) || "1".equals(stubtable.get("defaultDisplay"))) {
                    //如果此tab设置了默认显示
                    defaultSelechtedTab = i;
                }
            }
        }
        return defaultSelechtedTab;
    }


    public int getCurrentTabIndex() {
        return mCurrentTabPosition;
    }


    public EFBottomNavigationItemView getNavigationItemView(int position) {
        return itemViewList.get(position);
    }

    public interface OnCurrentTabChangedListener {
        void onCurrentTabChanged(int position);
    }

}
