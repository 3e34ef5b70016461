/*
 * Shows a tabbed page whose tabs come from a serialized list of StubObject menu entries passed in
 * the arguments, each tab backed by a child fragment in a ViewPager with a MagicIndicator tab
 * strip above it. onCreateView runs a fixed sequence: find views, parse the menus into
 * stubMenuList, titleList and display flags, apply title-bar state, build the tab strip, attach
 * the pager, set up the top-right menus, then load badge counts and register for EventBus.
 * stubMenuList and titleList stay index-aligned, so a tab position indexes both, and the navigator
 * and adapter both size themselves from titleList. Page changes, tab clicks and EventBus events
 * then update the top-right button, the badges and the avatar.
 */
package com.ef.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.core.xml.StubObject;
import com.ef.activity.AbActivity;
import com.ef.activity.BaseMainHomeActivity;
import com.ef.chat.widget.BadgeView;
import com.ef.common.badge.BadgeCountChangeListener;
import com.ef.common.badge.BadgeManager;
import com.ef.common.popwindow.AddPopWindow;
import com.ef.common.popwindow.CommonOtherPopWindow;
import com.ef.frame.baseui.BaseFragment;
import com.ef.imageloader.GlideImageLoader;
import com.ef.model.event.AccountChangeEvent;
import com.ef.model.event.CommonEvent;
import com.ef.model.event.NavarTabReselectedEvent;
import com.ef.model.event.RightTopMenuClickEvent;
import com.ef.model.event.UpdateBadgeViewEvent;
import com.ef.util.AbFragmentManager;
import com.ef.util.MenuGnqxUtil;
import com.ef.util.PageSlideTabHelper;
import com.ef.utils.JfResourceUtil;
import com.ef.utils.ResStringUtil;
import com.ef.widget.RoundImageView;
import com.jaltatec.constant.EnvironmentVariable;
import com.gyf.immersionbar.ImmersionBar;
import com.pf.resmanager.ResFileManager;
import com.pf.utilcode.util.ConvertUtils;
import com.pf.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PagerSlidingTab3Fragment extends BaseFragment {

    private ImageView ivRight;
    private LinearLayout llTitleLayout;

    /**
     * Filtered menu entries, one per tab, in the same order as titleList; entries flagged as the
     * top-left-of-right menu are removed from it.
     */
    protected List<StubObject> stubMenuList;
    protected StubObject parentStubObject;
    private RoundImageView ivLeftImageView;

    private ImageView ivBackView;
    /**
     * Tab captions built in initData; its size is the tab count for both the navigator and the
     * pager adapter.
     */
    protected List<String> titleList = new ArrayList<String>();
    protected boolean isShowBackImage = false;
    protected boolean isHideTitleLayout = false;
    /**
     * Set when any tab has hasArrow "1"; it then makes every tab reserve space for the arrow icons
     * and use the wider badge offset.
     */
    protected boolean isSupportArrowDown = false;

    private MagicIndicator magicIndicator;
    private View bottomLineView;

    private ViewPager viewPager;
    private CommonNavigator commonNavigator;
    private MyViewPager2Adapter myViewPager2Adapter;
    private View rootView;
    private ImageView ivLoading;
    /**
     * Page to show first, then tracked by onPageSelected so the top-right click handler knows
     * which tab's menu entry to report.
     */
    private int currentShowItemPosition=0;
    //顶部左侧菜单
    private ImageView ivRightTopLeft;
    private FrameLayout flRightTopLeft;
    private BadgeView rightTopLeftbadgeView;
    /**
     * Entry with primaryMenu "0", taken out of the tab list in initData; when several entries
     * carry that flag, the last one wins. Null means no such menu, which turns off its badge
     * refresh.
     */
    private StubObject rightTopLeftMenuObject;
    private ImageView ivLeftTopRight;
    // 控制加载视图的显示与隐藏
    protected Handler loadingViewHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    ivLoading.setVisibility(View.INVISIBLE);
                    break;
                case 1:
                    ivLoading.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }

            super.handleMessage(msg);
        }
    };

    public PagerSlidingTab3Fragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The order below matters: initData must fill titleList before initTabLayout and
        // initViewPager2 size themselves from it, and refreshBadgeCount reads title views the
        // navigator creates once it has an adapter.
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(com.ef.mobilecomps.R.layout.fragment_pager_sliding_tab3,
                container, false);
        initView();
        initData();
        updateView();
        initTabLayout();
        initViewPager2();
        updateRightTopLeft();
        PageSlideTabHelper.updatecommonNavigatorAdjustMode(parentStubObject,commonNavigator);
        refreshBadgeCount();
        // EventBus throws if the same subscriber registers twice, so the check guards against a
        // second onCreateView for this instance; onDestroyView undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return rootView;

    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the title bar and reloads the avatar each time the page returns, so a changed
        // avatar property shows without rebuilding the view.
        updateView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the showing case refreshes the title bar, and only after onCreateView has produced
        // rootView.
        if (hidden) {
            //如果fragment隐藏时调用
        } else {
            //如果fragment显示时调用
            if (rootView != null) {
                this.updateView();
            }
        }
        // 当前Pager
        if (viewPager != null) {
            // Hide and show are passed on to the child fragment that the adapter's getItem returns
            // for the current position, and only once this fragment's view exists.
            int currentItem = viewPager.getCurrentItem();
            // 当前Pager的Fragment
            Fragment currentFragment = myViewPager2Adapter.getItem(currentItem);
            if (this.isViewCreated && currentFragment instanceof BaseFragment) {
                BaseFragment baseFragment = (BaseFragment) currentFragment;
                if (hidden) {
                    baseFragment.onInvisible();
                } else {
                    baseFragment.onVisible();
                }
            }
        }

    }

    @Override
    public void initImmersionBar() {
        // No status-bar styling happens when the title layout is hidden. A status font mode of 0
        // gives light status-bar text, and any other value gives dark text.
        if (!isHideTitleLayout) {
            boolean statuFontMode = SwipeBackActivity.getStatusFontMode() == 0;
            ImmersionBar.with(this).statusBarDarkFont(!statuFontMode).init();
        }
    }

    protected void initView() {
        llTitleLayout = (LinearLayout) rootView
                .findViewById(com.ef.mobilecomps.R.id.ll_title_layout);
        ivLeftImageView = rootView
                .findViewById(com.ef.mobilecomps.R.id.iv_left_image_view);
        ivLoading = (ImageView) rootView.findViewById(com.ef.mobilecomps.R.id.iv_loading);
        ivBackView = (ImageView) rootView.findViewById(com.ef.mobilecomps.R.id.iv_back_view);
        ivRight = (ImageView) rootView.findViewById(com.ef.mobilecomps.R.id.iv_right);
        magicIndicator = rootView.findViewById(com.ef.mobilecomps.R.id.magicIndicator);
        bottomLineView = rootView.findViewById(com.ef.mobilecomps.R.id.bottom_line_view);
        viewPager = (ViewPager) rootView.findViewById(com.ef.mobilecomps.R.id.view_pager);

        ivRightTopLeft = rootView.findViewById(com.ef.mobilecomps.R.id.iv_right_top_left);
        flRightTopLeft = rootView.findViewById(com.ef.mobilecomps.R.id.fl_right_top_left);
        // The badge is attached to the top-right-left icon here, so refreshRightTopLeftBadge can
        // update it without creating views.
        rightTopLeftbadgeView = new BadgeView(getActivity(),ivRightTopLeft);
        // Placeholder view handed to PageSlideTabHelper together with the top-right-left icon and
        // its frame.
        ivLeftTopRight = rootView.findViewById(com.ef.mobilecomps.R.id.view_placeholder);

    }

    @SuppressWarnings("deprecation")
    protected void initData() {
        // Marks the page as embedded rather than standalone before the menus are read.
        setAlone(false); //表示为非独立页面
        //获取参数获得Menus数据
        List list = (List) getArguments().getSerializable("stubObjects");
        stubMenuList = new ArrayList<StubObject>();
        if (list != null) {
            stubMenuList.addAll(list);
        }
        // The menu list is passed through MenuGnqxUtil, and the returned list replaces the copy,
        // so every later index refers to the filtered list.
        stubMenuList = MenuGnqxUtil.handleGNQXWithNewList(stubMenuList);
        Iterator<StubObject> stubobjectIt = stubMenuList.iterator();
        while (stubobjectIt.hasNext()) {
            StubObject stubObject = stubobjectIt.next();

            // indexOf runs on the list as it shrinks, and the iterator only ever removes the entry
            // it is on, so for a kept entry this equals its final tab position. For example
            // [A(primaryMenu 0), B, C(currentShow 1)] drops A, gives B index 0 and C index 1, so
            // currentShowItemPosition becomes 1.
            int index = this.stubMenuList.indexOf(stubObject);
            String primaryMenu = stubObject.getString("primaryMenu", "");
            // An entry with primaryMenu "0" becomes the top-right-left menu and gets no tab or
            // title, which keeps titleList aligned with stubMenuList.
            if(primaryMenu.equals("0")){
                rightTopLeftMenuObject = stubObject;
                stubobjectIt.remove();
                continue;
            }
            String hasArrow = stubObject.getString("hasArrow","0");
            if(hasArrow.equals("1")){
                isSupportArrowDown = true;
            }
            String title = stubObject.getString("caption", "");
            this.titleList.add(title);
            String currentShowFlag = stubObject.getString("currentShow", "");
            String defaultDisplay = stubObject.getString("defaultDisplay", "");
            // Either flag selects the starting tab; when several entries carry one, the last of
            // them wins.
            if ("1".equals(currentShowFlag)||"1".equals(defaultDisplay)) {
                currentShowItemPosition = index;
            }
            // 隐藏顶部导航条
            if ("1".equals(stubObject.getString("hideTitle", ""))) {
                // A single entry with hideTitle "1" hides the title bar for the whole page. If the
                // title layout view was not found, parsing stops here and parentStubObject is left
                // unset.
                isHideTitleLayout = true;
                if (this.llTitleLayout == null) {
                    return;
                }
            }
            //页面左侧显示返回箭头
            if (index == 0){
                //默认只处理第一页
                if ("1".equals(stubObject.getStubTable().get("showBackImg"))) {
                    isShowBackImage = true;
                }

            }
            //这些父ID下的页面左侧也显示返回箭头
            String pID = stubObject.getString("_parentID", "");
            if (pID != null) {
                // Entries whose parent id is one of these three values also turn on the back
                // arrow, from any tab position.
                if (pID.equals("kaifa") || pID.equals("shengchan") || pID.equals("kantan")) {
                    isShowBackImage = true;
                }
            }
        }
        this.parentStubObject = (StubObject) getArguments().getSerializable("parentStubObject");
    }

    private void updateView() {
        // The title layout is only ever hidden here, never shown again, so the hideTitle flag
        // lasts for the life of the fragment.
        if (isHideTitleLayout) {
            if (llTitleLayout.getVisibility() == View.VISIBLE) {
                llTitleLayout.setVisibility(View.GONE);
            }
        }

        // The back arrow and the avatar take the same slot: with the arrow shown the avatar is
        // GONE, otherwise the avatar shows.
        if (isShowBackImage) {
            ivBackView.setVisibility(View.VISIBLE);
            ivBackView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
            ivLeftImageView.setVisibility(View.GONE);
        } else {
            ivBackView.setVisibility(View.GONE);
            ivLeftImageView.setVisibility(View.VISIBLE);
        }

        // 按配置隐藏左上角的头像
        if ("0".equals(EnvironmentVariable.getProperty("isShowLeftAvatar"))) {
            ivLeftImageView.setVisibility(View.INVISIBLE);
        } else {
            try {
                GlideImageLoader.getInstance().displayImage(getActivity(), ivLeftImageView,
                        EnvironmentVariable.getProperty("chatAvatar", ""), com.ef.mobilecomps.R.drawable.default_useravatar, com.ef.mobilecomps.R.drawable.default_useravatar);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ivLeftImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 打开侧滑菜单
                    if (getActivity() != null && getActivity() instanceof BaseMainHomeActivity) {
                        // In the main home activity the drawer opens only when that activity
                        // allows it; any other host is cast to AbActivity and its drawer opened
                        // without a check.
                        if (((BaseMainHomeActivity) getActivity()).isAllowLeftDrawer()) {// 判断是否允许使用侧边栏手势
                            // 打开侧边栏
                            ((BaseMainHomeActivity) getActivity()).getDrawerLayout().openDrawer(Gravity.LEFT);
                        }
                    } else {
                        ((AbActivity) getActivity()).getDrawerLayout().openDrawer(Gravity.LEFT);
                    }
                }
            });
        }
    }

    protected void initTabLayout() {
        // An empty ViewPagerLimit keeps the ViewPager's default offscreen limit; a non-numeric
        // value makes Integer.valueOf throw NumberFormatException.
        String viewPagerLimit = EnvironmentVariable.getProperty("ViewPagerLimit", "");
        if (!viewPagerLimit.equals("")) {
            int limit = Integer.valueOf(viewPagerLimit);
            viewPager.setOffscreenPageLimit(limit);
        }
        //初始化NavigationLayout

        commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(
                new CommonNavigatorAdapter() {
                    @Override
                    public int getCount() {
                        return titleList == null ? 0 : titleList.size();
                    }

                    @Override
                    public IPagerTitleView getTitleView(Context context, final int index) {
                        // Each tab is a BadgePagerTitleView wrapping a CommonPagerTitleView that
                        // holds the custom title-and-arrow layout, so a badge can float over the
                        // title.
                        BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                        final CommonPagerTitleView commonTitleView = new CommonPagerTitleView(context);
                        // 加载复杂的标题布局(title + 小箭头)
                        View customLayout = LayoutInflater.from(context).inflate(com.ef.mobilecomps.R.layout.custom_pageslide_tab_view, null);

                        final TextView titleText = (TextView) customLayout.findViewById(com.ef.mobilecomps.R.id.title_text);
                        final ImageView ivArrow = (ImageView) customLayout.findViewById(com.ef.mobilecomps.R.id.iv_arrow);
                        final ImageView ivArrowLeft = (ImageView) customLayout.findViewById(com.ef.mobilecomps.R.id.iv_arrow_left);
                        titleText.setText(titleList.get(index));
                        // Without arrow support both arrow icons are removed and the text gets 6dp
                        // of padding on each side instead.
                        if(!isSupportArrowDown){
                            ivArrowLeft.setVisibility(View.GONE);
                            ivArrow.setVisibility(View.GONE);
                            titleText.setPadding(SizeUtils.dp2px(6),0,SizeUtils.dp2px(6),0);
                        }

                        commonTitleView.setContentView(customLayout);
                        commonTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                            @Override
                            public void onSelected(int index, int totalCount) {
                                //单tab时使用标题颜色
                                if(titleList.size() == 1){
                                    titleText.setTextColor(JfResourceUtil.getSkinColor(com.ef.thirdpartycomps.R.color.common_navbar_title_color));
                                }else {
                                    titleText.setTextColor(JfResourceUtil.getSkinColor(com.ef.thirdpartycomps.R.color.common_navtabs_select_text_color));
                                    StubObject stubObject = stubMenuList.get(index);
                                    String hasArrow = stubObject.getString("hasArrow","0");
                                    if(hasArrow.equals("1")){
                                        ivArrow.setVisibility(View.VISIBLE);
                                    }
                                }

                            }

                            @Override
                            public void onDeselected(int index, int totalCount) {
                                titleText.setTextColor(JfResourceUtil.getSkinColor(com.ef.thirdpartycomps.R.color.common_navtabs_text_color));
                                // GONE frees the arrow's space when no tab uses arrows; INVISIBLE
                                // keeps the space so a title does not shift as its arrow hides and
                                // shows.
                                if(!isSupportArrowDown) {
                                    //防止闪一下
                                    ivArrow.setVisibility(View.GONE);
                                }else {
                                    ivArrow.setVisibility(View.INVISIBLE);
                                }
                            }

                            @Override
                            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                            }

                            @Override
                            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                            }
                        });

                        commonTitleView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A click on the tab already showing does not change page; it
                                // posts NavarTabReselectedEvent with the clicked view and the
                                // entry, and only for entries with hasArrow "1". A click on
                                // another tab switches the page, which fires onPageSelected.
                                if (viewPager.getCurrentItem() == index) {
                                    //发送二次点击的事件
                                    StubObject stubObject = stubMenuList.get(index);
                                    String hasArrow = stubObject.getString("hasArrow","0");
                                    if(hasArrow.equals("1")){
                                        EventBus.getDefault().post(new NavarTabReselectedEvent(v,stubObject));
                                    }
                                    return;
                                }
                                viewPager.setCurrentItem(index);
                            }

                        });

                        //为了在commonTitleView外层加一个Badge
                        badgePagerTitleView.setInnerPagerTitleView(commonTitleView);
                        LayoutInflater layoutInflater = LayoutInflater.from(context);
                        TextView badgeTextView = (TextView) layoutInflater.inflate(com.ef.thirdpartycomps.R.layout.common_badge_textview_layout, null);
                        // The badge text starts hidden; refreshBadgeCount later finds it through
                        // getBadgeView and decides whether to show it.
                        badgeTextView.setVisibility(View.GONE);
                        // setBadgeView  一定要调用,不然会在初始化会true in getBadgeView
                        badgePagerTitleView.setBadgeView(badgeTextView);

                        //设置badge右上角坐标，有小箭头时偏移更多
                        if(isSupportArrowDown) {
                            badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -UIUtil.dip2px(context, 24)));
                            badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, UIUtil.dip2px(context, 6)));
                        }else {
                            badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -UIUtil.dip2px(context, 20)));
                            badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, UIUtil.dip2px(context, 6)));
                        }


                        // Keeps the badge visible when its tab is selected; only refreshBadgeCount
                        // hides it.
                        badgePagerTitleView.setAutoCancelBadge(false);

                        return badgePagerTitleView;
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        LinePagerIndicator indicator = new LinePagerIndicator(context);
                        //如果titleList的size=1 则将indicator的height设为0
                        if(titleList.size() > 1){
                            indicator.setLineHeight(PageSlideTabHelper.getTabIndicatorHeight(parentStubObject));
                        }else {
                            indicator.setLineHeight(0);
                        }

                        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                        indicator.setLineWidth( PageSlideTabHelper.getTabIndicatorWidth(parentStubObject));
                        indicator.setColors(PageSlideTabHelper.getTabIndicatorColor(parentStubObject));
                        return indicator;
                    }
                });
        magicIndicator.setNavigator(commonNavigator);

    }

    private void initViewPager2() {
        // The listener is added before setCurrentItem so a jump to a later tab reaches
        // onPageSelected and updates the top-right button.
        viewPager.addOnPageChangeListener(new MyOnPageChangeListener());
        myViewPager2Adapter = new MyViewPager2Adapter(getChildFragmentManager());
        viewPager.setAdapter(myViewPager2Adapter);
        // Binds the tab strip to the pager so swipes move the indicator and select titles.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // 设置要显示的Item
        viewPager.setCurrentItem(currentShowItemPosition);
        // Called directly because selecting position 0, which is already current, raises no
        // onPageSelected.
        updateRightTopMenuView(currentShowItemPosition);


    }

    /**
     * Supplies one child fragment per tab, built from the tab's menu entry by AbFragmentManager.
     */
    private class MyViewPager2Adapter extends FragmentStatePagerAdapter {

        private AbFragmentManager abFragmentManager;

        public MyViewPager2Adapter(FragmentManager fm) {
            // With BEHAVIOR_SET_USER_VISIBLE_HINT the pager reports page visibility to child
            // fragments through setUserVisibleHint.
            super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
            abFragmentManager = new AbFragmentManager(getActivity());
        }

        @Override
        public int getCount() {
            return titleList.size();
        }

        @Override
        public Fragment getItem(int position) {
            StubObject subObject = stubMenuList.get(position);
            BaseFragment fragment = abFragmentManager.getFragment(subObject);
            // A child counts as standalone only when it is the sole tab, and it takes this
            // fragment's badge type.
            if (titleList.size() > 1) {
                fragment.setAlone(false);
            } else {
                fragment.setAlone(true);
            }
            fragment.setBadgeType(getBadgeType());

            // Web child fragments have their own title turned off, leaving the tab strip as the
            // page header.
            if(fragment instanceof SimpleWebFragmentNoRefreshNoForms){
                //不显示标题
                ((SimpleWebFragmentNoRefreshNoForms)fragment).setTitleVisible(false);
            }
            return fragment;
        }
    }


    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Records the page before updating the button, because the top-right click handler
            // reads this field when it runs.
            currentShowItemPosition = position;
            updateRightTopMenuView(currentShowItemPosition);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    protected void updateRightTopLeft(){
        // The helper receives the top-right-left entry, which may be null, and the tab count.
        PageSlideTabHelper.updateRightTopLeftMenu(getActivity(), rightTopLeftMenuObject,
                ivRightTopLeft,flRightTopLeft,ivLeftTopRight,stubMenuList.size());
    }

    /**
     * Position must be a valid index into stubMenuList; an empty list returns at once. Per-entry
     * itemMenuType or itemMenuIcon take precedence over getRightButtonType.
     */
    protected void updateRightTopMenuView(int position){
        if (stubMenuList.isEmpty()) {
            return;
        }
        StubObject currentStubObject = stubMenuList.get(position);
        String currentShowRightTopButton = currentStubObject.getString("showRightTopButton", "1");
        // showRightTopButton defaults to "1"; "0" hides the button but keeps its space and leaves
        // the old click listener attached.
        if (currentShowRightTopButton.equals("0")) {
            ivRight.setVisibility(View.INVISIBLE);
            return;
        }
        ivRight.setVisibility(View.VISIBLE);
        String rightButtonType = getRightButtonType() == null ? "" : getRightButtonType();
        // Padding and scale type are reset on every call because the icon branch below may add
        // padding, which would otherwise stay for later tabs.
        ivRight.setPadding(0,0,0,0);
        ivRight.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (currentStubObject.getStubTable().containsKey("itemMenuType")
                || currentStubObject.getStubTable().containsKey("itemMenuIcon")) {
            String itemMenuType = currentStubObject.getString("itemMenuType", "");
            if ("import".equals(itemMenuType) || "star_asset_wallet_change".equals(itemMenuType)) {
                ivRight.setImageDrawable(JfResourceUtil.getSkinDrawable(com.ef.mobilecomps.R.drawable.right_top_import_menu));
            } else if ("add".equals(itemMenuType)) {
                ivRight.setImageDrawable(JfResourceUtil.getSkinDrawable(com.ef.mobilemanager.R.drawable.common_icon_add_gray));
            } else {
                // A custom icon is a path under ResFileManager.IMAGE_DIR, e.g. itemMenuIcon
                // "menu.png" loads IMAGE_DIR + "/menu.png"; an empty name uses the import
                // drawable.
                String iconString = currentStubObject.getString("itemMenuIcon", "");
                Object iconValue = ResFileManager.IMAGE_DIR + "/" + iconString;
                if ("".equals(iconString)) {
                    iconValue = JfResourceUtil.getSkinDrawable(com.ef.mobilecomps.R.drawable.right_top_import_menu);
                }
                // iconAddPadding "1" insets a custom icon by 8dp on each side.
                if(EnvironmentVariable.getProperty("iconAddPadding","").equals("1")){
                    int padding = SizeUtils.dp2px(8);
                    ivRight.setPadding(padding,padding,padding,padding);
                }
                GlideImageLoader.getInstance().displayImage(getActivity(), ivRight, iconValue, com.ef.mobilecomps.R.drawable.right_top_import_menu);
            }
            // The listener gets itemMenuType, which is "" when only itemMenuIcon is set, so such a
            // click posts RightTopMenuClickEvent.
            ivRight.setOnClickListener(new TopRightclickListener(itemMenuType));
        } else {
            // The type from getRightButtonType, with null treated as "", picks the icon.
            // "star_asset_wallet_change" shows the import icon, but its click falls through to
            // RightTopMenuClickEvent.
            if ("import".equals(rightButtonType) || "star_asset_wallet_change".equals(rightButtonType)) {
                ivRight.setImageDrawable(JfResourceUtil.getSkinDrawable(com.ef.mobilecomps.R.drawable.right_top_import_menu));
            } else if ("add".equals(rightButtonType)) {
                ivRight.setImageDrawable(JfResourceUtil.getSkinDrawable(com.ef.mobilemanager.R.drawable.common_icon_add_gray));
            } else {
                ivRight.setImageDrawable(JfResourceUtil.getSkinDrawable(com.ef.mobilecomps.R.drawable.right_top_import_menu));
            }
            ivRight.setOnClickListener(new TopRightclickListener(rightButtonType));
        }
    }

    /**
     * Sticky delivery means a "SystemInitOver" event posted before this fragment registers is
     * still handed over at register time, which comes after the navigator is built.
     */
    @Subscribe(priority = 1, sticky = true, threadMode = ThreadMode.MAIN)
    public void onCommonEvent(CommonEvent commonEvent) {
        String msg = commonEvent.msg;
        if ("SystemInitOver".equals(msg)) {
            //初始化小红点
            refreshBadgeCount();
        }
    }

    /**
     * 重新登陆之后改变控件及数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountChanged(AccountChangeEvent accountChangeEvent) {
        // After an account change the avatar and title bar are reloaded from the current
        // environment properties.
        updateView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSolveMessageEvent(UpdateBadgeViewEvent event) {
        refreshBadgeCount();
    }

    protected void refreshBadgeCount() {
        
        // Precondition: commonNavigator must already have created its title views, because
        // getPagerTitleView and getBadgeView are used without null checks.
        if(stubMenuList!=null&&stubMenuList.size()>0){
            for (int i = 0; i < stubMenuList.size(); i++) {
                StubObject stubObject = stubMenuList.get(i);
                String id = stubObject.getString("id", "");
                //获取此item需不需要展示badge
                String showBadge = stubObject.getString("showBadge","0");
                BadgePagerTitleView badgePagerTitleView = (BadgePagerTitleView) commonNavigator.getPagerTitleView(i);
                //在没有BadgeView的情况下 badgePagerTitleView.getBadgeView()会为null
                final TextView badgeView = (TextView) badgePagerTitleView.getBadgeView();
                badgeView.setMinWidth(ConvertUtils.dp2px(17));
                // showBadge "true" or "1" asks BadgeManager for the count by the entry's id and
                // updates the badge in the callback; any other value hides it. Counts from 100 up
                // read "99+", so 120 shows "99+", 7 shows "7" and 0 hides the badge.
                if("true".equals(showBadge)||"1".equals(showBadge)) {
                    BadgeManager.getInstance().getBadgeCount(getContext(), id, new BadgeCountChangeListener() {
                        @Override
                        public void onChange(int badgeCount, int unreadMessageCount) {
                            if (badgeCount > 0) {
                                badgeView.setVisibility(View.VISIBLE);
                                badgeView.setText(badgeCount + "");
                                if (badgeCount>=100){
                                    badgeView.setText("99+");
                                }
                            } else {
                                badgeView.setVisibility(View.GONE);
                            }
                        }
                    });
                }else {
                    badgeView.setVisibility(View.GONE);
                }
            }
        }
        // The top-right-left badge is refreshed on every call, whether or not any tab has badges.
        refreshRightTopLeftBadge();

    }
    /**
     * 刷新右上角顶部左侧菜单的小红点
     */
    private void refreshRightTopLeftBadge() {
        // Runs only when the icon view exists and a primaryMenu "0" entry was found, and reads the
        // count under the fixed id "txl".
        if (ivRightTopLeft != null && rightTopLeftMenuObject != null) {
            BadgeManager.getInstance().getBadgeCount(getContext(), "txl", new BadgeCountChangeListener() {

                @Override
                public void onChange(int badgeCount, int unreadMessageCount) {
                    // Text and styling are reapplied on each callback; the badge shows only for
                    // counts above zero.
                    rightTopLeftbadgeView.setText(badgeCount + "");
                    rightTopLeftbadgeView.setTag("badge");
                    rightTopLeftbadgeView.setBadgeMargin(10, 0);
                    rightTopLeftbadgeView.setBadgeBackgroundColor(JfResourceUtil.getSkinColor(com.ef.mobilemanager.R.color.chat_badge_color));
                    rightTopLeftbadgeView.setTextSize(7);
                    if (badgeCount > 0) {
                        rightTopLeftbadgeView.show();
                    } else {
                        rightTopLeftbadgeView.hide();
                    }
                }
            });
        }
    }

    /**
     * Dispatches a click on the top-right button by the menu type captured when the button was
     * last set up.
     */
    private  class  TopRightclickListener implements View.OnClickListener {

        private String menuType;
        public TopRightclickListener(String menuType){
            this.menuType = menuType;
        }

        @Override
        public void onClick(View v) {
            // "add" opens AddPopWindow and "import" opens a one-item menu, both anchored on the
            // button; every other type, "" included, posts RightTopMenuClickEvent with the current
            // tab's entry.
            if("add".equals(menuType)){
                AddPopWindow addPopWindow = new AddPopWindow(getActivity());
                addPopWindow.showPopupWindow(ivRight);

            }else if ("import".equals(menuType)){
                final CommonOtherPopWindow commonOtherPopWindow = new CommonOtherPopWindow(getActivity());
                commonOtherPopWindow.addMenuButton(ResStringUtil.getString(com.ef.thirdpartycomps.R.string.openplanet_title_import_fans), com.ef.mobilecomps.R.drawable.open_plant_import_fans).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // The target activity class name comes from a string resource; any
                            // failure, such as an unknown class, is printed, and the popup is
                            // dismissed either way.
                            Class activityClass = Class.forName(getResources().getString(com.ef.mobilecomps.R.string.pageslidetab_import_activity));
                            Intent wifiIntent = new Intent(getActivity(), activityClass);
                            wifiIntent.putExtra("number", EnvironmentVariable.getUserName());
                            wifiIntent.putExtra("hasRightButton", "false");
                            startActivity(wifiIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        commonOtherPopWindow.dismiss();
                    }
                });
                commonOtherPopWindow.showPopupWindow(ivRight);

            }else {
                //发送右上角的菜单
                int index = currentShowItemPosition;
                StubObject stubObject = stubMenuList.get(index);
                EventBus.getDefault().post(new RightTopMenuClickEvent(ivRight,stubObject));
            }
        }
    }

}
