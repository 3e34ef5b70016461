/*
 * Builds a tabbed screen from a list of second-level menu entries: each entry becomes one
 * ViewPager page, shown through a SegmentedTab strip, and the inner adapter gets each page's
 * fragment from AbFragmentManager. The constructor reads display flags from the entries and pulls
 * one entry out of the list to drive a separate top image. onCreateView turns the remaining
 * entries into tab titles, wires the adapter, tab strip and listeners, and registers with
 * EventBus. Every handler reads mSecondLevelMenus by page or tab position, so the list must hold
 * one entry per tab. EventBus events refresh tab badges and titles, and the top-right button
 * changes with the selected page.
 */
package com.ef.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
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
import com.ef.frame.utils.GlobalAppPathManager;
import com.ef.imageloader.GlideImageLoader;
import com.ef.interfaces.Ibadge;
import com.ef.mobilecomps.R;
import com.ef.model.event.CommonEvent;
import com.ef.model.event.NavarTabReselectedEvent;
import com.ef.model.event.RightTopMenuClickEvent;
import com.ef.model.event.UpdateBadgeViewEvent;
import com.ef.model.event.UpdatePageSlideTitleEvent;
import com.ef.util.AbFragmentManager;
import com.ef.util.MenuGnqxUtil;
import com.ef.utils.JfResourceUtil;
import com.ef.utils.ResStringUtil;
import com.ef.view.EFTextView;
import com.ef.view.NoScrollViewPager;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.util.StorageUtil;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.galvatro.android.widget.SegmentedTab;
import com.pf.resmanager.ResFileManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PagerSlidingTabQQFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Tab captions in page order; its length is the adapter's page count, so it must match the
     * size of mSecondLevelMenus.
     */
    String[] TITLES;
    private MyPagerAdapter adapter;
    private NoScrollViewPager myViewPager;
    private View rootView;
    /**
     * Set true at the end of onCreateView and reset only in onDestroy; onHiddenChanged passes
     * visibility to the current page only while it is true.
     */
    private boolean isViewCreated = false;
    private String ServerURL;
    private int tabColor = 0x1A000000;
    private ImageView leftImageView;
    private AbActivity activity;
    // 设置page标签
    private String CAPTION = "caption";
    /**
     * When true, initLeftImageView leaves the avatar image unloaded and without its drawer click
     * handler.
     */
    private boolean isShowBackImage = false;
    /*
     * 是否允许viewPager滑动
     * */
    private boolean viewPagerCanScroll = true;
    /**
     * Index of the page shown first; it is saved and restored because a fragment the system
     * recreates goes through the no-argument constructor.
     */
    private int firstShowItem = 0;
    private ImageView ivRightTopLeft;
    private StorageUtil storageUtil;
    private ImageView menu_moreIV;

    private ImageView progressBar;
    /**
     * The entry whose primaryMenu is "0", taken out of the tab list; when set, it shows the image
     * beside the top-right button and a click opens its page.
     */
    private StubObject rightTopLeftMenuObject;
    private List<StubObject> mSecondLevelMenus;
    private SegmentedTab mSegmentHorzontal;
    /**
     * Used when the system recreates the fragment; menus and flags then come only from the bundle
     * read in onCreateView.
     */
    public PagerSlidingTabQQFragment() {
        super();
    }

    /**
     * Reads display flags from the entries and changes the given list: each entry with primaryMenu
     * "0" is removed through the iterator, and the last such entry becomes rightTopLeftMenuObject.
     * A non-null list is expected to hold at least one entry, because get(0) is read first.
     */
    public PagerSlidingTabQQFragment(List<StubObject> mSecondLevelMenus) {
        super();
        this.mSecondLevelMenus = mSecondLevelMenus;
        setAlone(false);
        if (mSecondLevelMenus != null) {
            // Only the first entry decides showBackImg; the loop below can still set the flag from
            // a matching parent ID on any entry.
            if ("1".equals(mSecondLevelMenus.get(0).getStubTable().get("showBackImg"))) {
                isShowBackImage = true;
            }
            Iterator iter = mSecondLevelMenus.iterator();
            while (iter.hasNext()) {
                StubObject so = (StubObject) iter.next();
                Hashtable stubTable = so.getStubTable();
                String _parentID = (String) stubTable.get("_parentID");
                if (_parentID != null && (_parentID.equals("kaifa") || _parentID.equals("shengchan") || _parentID.equals("kantan"))) {
                    isShowBackImage = true;
                }
                // One entry with canScroll "0" is enough to stop swiping for the whole pager.
                if ("0".equals((String) stubTable.get("canScroll"))) {
                    viewPagerCanScroll = false;
                }
                // If several entries are marked, the last one wins; the index is the entry's
                // position in the list at the moment it is read.
                if ("1".equals(stubTable.get("currentShow"))) {
                    firstShowItem = mSecondLevelMenus.indexOf(so);
                }
                if (so.getString("primaryMenu", "").equals("0")) {
                    rightTopLeftMenuObject = so;
                    iter.remove();
                }

            }
        }

    }

    /**
     * Returns a new list holding the same StubObject instances, so removals from the copy leave
     * the source list alone while the entries stay shared.
     */
    private List<StubObject> copySubMenu(List<StubObject> mSecondLevelMenus) {
        List<StubObject> list = new ArrayList();
        list.addAll(mSecondLevelMenus);
        return list;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be an AbActivity; the drawer calls in initLeftImageView go through this
        // reference.
        this.activity = (AbActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_pager_sliding_qqtab, container, false);
        // Restores what the no-argument constructor cannot rebuild; the keys match the ones
        // written in onSaveInstanceState.
        if (savedInstanceState != null) {
            mSecondLevelMenus = (List<StubObject>) savedInstanceState.getSerializable("databack");
            rightTopLeftMenuObject = (StubObject) savedInstanceState.getSerializable("rightTopLeftMenu");
            viewPagerCanScroll = savedInstanceState.getBoolean("viewPagerCanScroll", true);
            firstShowItem = savedInstanceState.getInt("firstShowItem", 0);
            isShowBackImage = savedInstanceState.getBoolean("isShowBackImage", false);
        }

        MenuGnqxUtil.handleGNQX(mSecondLevelMenus);
        if (mSecondLevelMenus != null && mSecondLevelMenus.size() > 0) {
            // Example: three entries captioned A, B and C give TITLES {A, B, C} and three pages;
            // an entry without a caption gets an empty title.
            TITLES = new String[mSecondLevelMenus.size()];
            for (int i = 0; i < mSecondLevelMenus.size(); i++) {
                Object caption = mSecondLevelMenus.get(i)
                        .getObject(CAPTION, "");

                TITLES[i] = caption.toString();
            }
        } else {
            TITLES = new String[1];
            TITLES[0] = "配置文件出错";
            // The placeholder tab gets an empty menu of its own, so each lookup by tab position
            // finds one; a menu without a page shows the default page.
            mSecondLevelMenus = new ArrayList<>();
            mSecondLevelMenus.add(new StubObject());
        }

        ivRightTopLeft = (ImageView) rootView.findViewById(R.id.iv_right_top_left);
        // The badge is tied to the image view found just above, so it exists even while that view
        // stays hidden.
        rightTopLeftbadgeView = new BadgeView(getActivity(), ivRightTopLeft);
        mSegmentHorzontal = (SegmentedTab) rootView.findViewById(R.id.segment_control);
        progressBar = (ImageView) rootView.findViewById(R.id.loadProgressBar);
        myViewPager = (NoScrollViewPager) rootView.findViewById(R.id.pager);
        myViewPager.setNoScroll(!viewPagerCanScroll);
        // 初始化ViewPager的适配器，并设置给它,类的参数，由getChildFragmentManager获得
        getChildFragmentManager().popBackStackImmediate(
                "com.ef.fragment.PagerSlidingTabQQFragment", 1);
        // The adapter uses the child fragment manager, so page fragments are kept and restored
        // together with this fragment.
        adapter = new MyPagerAdapter(getChildFragmentManager());

        //设置适配器，与tabview关联是同一适配器
        myViewPager.setAdapter(adapter);
        // This listener is removed in onDestroyView; the one set through setOnPageChangeListener
        // further down stays, and both receive page changes.
        myViewPager.addOnPageChangeListener(onPageChangeListener);
        leftImageView = (ImageView) rootView.findViewById(R.id.ttip);
        //判断是否显示左侧背景头像（默认显示）
        initLeftImageView();
        if (TITLES.length != 1) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) progressBar
                    .getLayoutParams();

            progressBar.setLayoutParams(layoutParams);
        }
        List<String> list = new ArrayList<>();
        for (int i = 0; i < TITLES.length; i++) {
            list.add(TITLES[i]);
        }

        mSegmentHorzontal.setupWithViewPager(myViewPager);
        mSegmentHorzontal.setup(list);
        mSegmentHorzontal.addOnTabSelectedListener(onTabSelectedListener);

        // The arrow here and the icon at changeTopRightButton below are set directly for the first
        // page instead of waiting for a page-change callback, which may not come when the pager
        // stays on item 0.
        checkAndShowArrow(firstShowItem);

        myViewPager.setCurrentItem(firstShowItem);
        // EventBus throws if one subscriber registers twice, so registration is checked first;
        // because onCommonEvent is sticky, registering also delivers the last posted CommonEvent
        // at once.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        // 4 dp in pixels, for example 4 × 2.0 density = 8 pixels between pages.
        int pageMargin = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 4, getResources()
                        .getDisplayMetrics());
        // 设置各个Pagerview 间的边距
        myViewPager.setPageMargin(pageMargin);

        initMenuMore(rootView);
        changeTopRightButton(firstShowItem);
        isViewCreated = true;
        // Runs alongside onPageChangeListener and looks only at the first tab: if that tab's view
        // is an EFTextView it does nothing, otherwise it clears the selected state of the tab's
        // title text when the tab's inner group is not selected. Any exception, such as a tab
        // without a custom view, is printed and ignored.
        myViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {


            @Override
            public void onPageSelected(final int position) {
                try {
                    //首先第一列表项如果只有文字，直接返回，如果选中文字字体变大一些，检查选中未选中才去掉
                    final View selTxtTitle = ((ViewGroup) mSegmentHorzontal.getTabAt(0)
                            .getCustomView()).getChildAt(0);
                    if (selTxtTitle instanceof EFTextView) {
                        return;
                    }
                    if (!((ViewGroup) (((ViewGroup) mSegmentHorzontal.getTabAt(0)
                            .getCustomView())
                            .getChildAt(0))).isSelected()) {
                        ((TextView) ((ViewGroup) (((ViewGroup) mSegmentHorzontal.getTabAt(0)
                                .getCustomView()).getChildAt(0))).getChildAt(0)).setSelected(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        initTopRightLeft();
        return rootView;
    }

    /**
     * Shows the extra image only when the constructor or saved state supplied a primaryMenu "0"
     * entry; a click opens that entry's page, and a failed start is printed instead of thrown.
     */
    private void initTopRightLeft() {

        if (rightTopLeftMenuObject != null) {
            ivRightTopLeft.setVisibility(View.VISIBLE);
            ivRightTopLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AbFragmentManager abFragmentManager = new AbFragmentManager(getActivity());
                    try {
                        abFragmentManager.startActivity(rightTopLeftMenuObject, 0, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }


    }

    BadgeView rightTopLeftbadgeView;

    /**
     * Sticky with priority 1: registering in onCreateView delivers the last posted CommonEvent, so
     * badges load even if system init finished before this view existed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1, sticky = true)
    public void onCommonEvent(CommonEvent commonEvent) {
        if ("SystemInitOver".equals(commonEvent.msg)) {
            refreshBadgeCount();
        }
    }

    /**
     * For each entry with showBadge "true", asks BadgeManager for the count under the entry's id
     * and passes the tab position i as the last argument. The callback finds its tab through its
     * tabIndex argument and looks for an Ibadge in that tab's first child or, failing that, in the
     * child's own first child. A BadgeView is created only the first time and reused for later
     * counts.
     */
    private void refreshBadgeCount() {
        if (mSecondLevelMenus != null && mSecondLevelMenus.size() > 0) {

            for (int i = 0; i < mSecondLevelMenus.size(); i++) {
                final StubObject stubObject = mSecondLevelMenus.get(i);
                final String menuId = stubObject.getString("id", "");
                String showBadge = stubObject.getString("showBadge", "false");
                if (showBadge.equals("true")) {
                    BadgeManager.getInstance().getBadgeCount(getContext(), menuId, new BadgeCountChangeListener() {
                        @Override
                        public void onChange(int count, final int tabIndex) {

                            final View tabFirstChild = ((ViewGroup) mSegmentHorzontal.getTabAt(tabIndex)
                                    .getCustomView()).getChildAt(0);
                            View oldBadgeView = tabFirstChild;
                            // Example: a tab whose first child is a plain layout wrapping an
                            // Ibadge view uses the wrapped view; a first child that is neither an
                            // Ibadge nor a group gets no badge.
                            if (!(tabFirstChild instanceof Ibadge) && tabFirstChild instanceof ViewGroup) {
                                oldBadgeView = ((ViewGroup) tabFirstChild).getChildAt(0);
                            }
                            if (oldBadgeView instanceof Ibadge) {
                                Ibadge badgeView = (Ibadge) oldBadgeView;
                                if (badgeView.getBadgeView() == null) {
                                    final BadgeView newBadge = new BadgeView(getContext(), oldBadgeView);
                                    newBadge.setBadgeMargin(0, 0);
                                    newBadge.setTextSize(8);
                                    badgeView.initBadgeView(newBadge);
                                }
                                badgeView.setBadgeCount(count);
                            }


                        }
                    }, i);
                }
            }
        }
        // Runs even when no tab shows a badge, so the extra top image still gets its count.
        refreshRightTopLeftBadge();
    }

    /**
     * Recomputes every tab badge and the extra image badge on each update event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSolveMessageEvent(UpdateBadgeViewEvent event) {
        refreshBadgeCount();
        refreshRightTopLeftBadge();
    }

    /**
     * Does nothing without the image view or the extra menu entry. The count is read under the
     * fixed key "txl", and the badge shows only for a count above zero, so 0 hides it and 3 shows
     * "3".
     */
    private void refreshRightTopLeftBadge() {
        if (ivRightTopLeft != null && rightTopLeftMenuObject != null) {
            BadgeManager.getInstance().getBadgeCount(getContext(), "txl", new BadgeCountChangeListener() {
                @Override
                public void onChange(int count, int index) {
                    rightTopLeftbadgeView.setText(count + "");
                    rightTopLeftbadgeView.setTag("badge");
                    rightTopLeftbadgeView.setBadgeMargin(3);
                    rightTopLeftbadgeView.setBadgeBackgroundColor(JfResourceUtil.getSkinColor(com.ef.mobilemanager.R.color.chat_badge_color));
                    rightTopLeftbadgeView.setTextSize(7);
                    if (count > 0) {
                        rightTopLeftbadgeView.show();
                    } else {
                        rightTopLeftbadgeView.hide();
                    }

                }
            });

        }
    }

    /**
     * Called from onCreateView, onResume and onHiddenChanged, so a changed avatar setting shows
     * when the screen returns. Property isShowLeftAvatar "0" hides the image but keeps its space;
     * otherwise the image at chatAvatar is loaded and a click opens the left drawer.
     */
    private void initLeftImageView() {
        if ("0".equals(EnvironmentVariable.getProperty("isShowLeftAvatar"))) {
            leftImageView.setVisibility(View.INVISIBLE);
        } else {
            // 判断是否显示聊天背景界面的IV
            if (isShowBackImage)
                return;
            if (leftImageView != null) {
                GlideImageLoader.getInstance().displayImage(getActivity(),leftImageView,EnvironmentVariable.getProperty("chatAvatar", ""));
                leftImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A BaseMainHomeActivity host may refuse the drawer; any other host opens
                        // it without a check.
                        if (getActivity() != null && getActivity() instanceof BaseMainHomeActivity) {
                            if (((BaseMainHomeActivity) getActivity()).isAllowLeftDrawer()) {
                                activity.getDrawerLayout().openDrawer(Gravity.LEFT);
                            }
                        } else {
                            activity.getDrawerLayout().openDrawer(Gravity.LEFT);
                        }
                    }
                });

            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        initLeftImageView();
    }

    /**
     * Sets the top-right button from the fragment-wide right button type: a null or empty type
     * hides it, "import" and "star_asset_wallet_change" share one icon, "add" uses the add icon,
     * and any other type loads an image file. changeTopRightButton can replace this for each page.
     */
    private void initMenuMore(View contentView) {
        menu_moreIV = (ImageView) contentView
                .findViewById(R.id.menu_more);

        if (getRightButtonType() == null || getRightButtonType().equals("")) {
            menu_moreIV.setVisibility(View.GONE);
        } else {
            menu_moreIV.setVisibility(View.VISIBLE);
            menu_moreIV.setOnClickListener(new TopRightOnclickListener(getRightButtonType()));
        }
        if ("import".equals(getRightButtonType()) ||
                "star_asset_wallet_change".equals(getRightButtonType())) {
            menu_moreIV.setImageDrawable(JfResourceUtil.getSkinDrawable(R.drawable.right_top_import_menu));
        } else if ("add".equals(getRightButtonType())) {
            menu_moreIV.setImageDrawable(JfResourceUtil.getSkinDrawable(com.ef.mobilemanager.R.drawable.common_icon_add_gray));
        } else {
            // Example: icon name x.png gives IMAGE_DIR + "/x.png"; a null or empty name falls back
            // to the default drawable, which also serves as the placeholder and error image.
            Object iconUrl = ResFileManager.IMAGE_DIR + "/" + getRightTopButtonICon();
            if (getRightTopButtonICon() == null || "".equals(getRightTopButtonICon())) {
                iconUrl = JfResourceUtil.getSkinDrawable(R.drawable.right_top_import_menu);
            }
            GlideImageLoader.getInstance().displayImage(getActivity(), menu_moreIV, iconUrl, R.drawable.right_top_import_menu, R.drawable.right_top_import_menu);
        }
    }

    /**
     * Passes visibility to the page on screen in two ways: onVisible or onInvisible on the
     * fragment this adapter created for the current position, then onHiddenChanged on the
     * adapter's primary fragment.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (myViewPager != null) {
            int currentItem = myViewPager.getCurrentItem();
            // Null when the page at this position was not created through getItem by this adapter;
            // the instanceof checks below then skip it.
            Fragment currentFragment = adapter.getFragment(currentItem);
            StubObject mCurrentMainMenuObject = mSecondLevelMenus.get(currentItem);
            if (hidden) {
                if (isViewCreated &&currentFragment instanceof BaseFragment) {
                    ((BaseFragment) currentFragment).onInvisible();
                }
            }
            if (!hidden) {

                if (isViewCreated &&currentFragment instanceof BaseFragment) {
                    ((BaseFragment) currentFragment).onVisible();
                }
            }


        }
        initLeftImageView();
        if (adapter != null) {
            Fragment currentFragment = adapter.getCurrentFragment();
            if (currentFragment != null)
                currentFragment.onHiddenChanged(hidden);
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the listeners and EventBus registration added in onCreateView, so events stop
        // once the view is gone; onCreateView adds them again.
        mSegmentHorzontal.removeOnTabSelectedListener(onTabSelectedListener);
        myViewPager.removeOnPageChangeListener(onPageChangeListener);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        isViewCreated = false;
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The list is stored as a Serializable, so the list and its StubObjects must be
        // serializable for the bundle to accept them.
        outState.putSerializable("databack", (Serializable) mSecondLevelMenus);
        outState.putSerializable("rightTopLeftMenu", (Serializable) rightTopLeftMenuObject);
        outState.putBoolean("viewPagerCanScroll", viewPagerCanScroll);
        outState.putInt("firstShowItem", firstShowItem);
        outState.putBoolean("isShowBackImage", isShowBackImage);
    }

    /**
     * Builds one page per title. fragmentMap holds, by position, the fragments created in getItem
     * and drops them in destroyItem; currentFragment is the primary page the pager last reported.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        Map<Integer, Fragment> fragmentMap = new HashMap();
        private Fragment currentFragment;

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // The pager calls this with the page it treats as current, and getCurrentFragment
            // returns it.
            currentFragment = (Fragment) object;
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        /**
         * FragmentPagerAdapter calls this only when its manager holds no fragment for the
         * position, so fragments the manager restores or reattaches are not put into fragmentMap.
         */
        @Override
        public Fragment getItem(int position) {
            Fragment findFragment = null;
            if (mSecondLevelMenus != null) {
                // Whatever AbFragmentManager returns for a menu must be a BaseFragment, or the
                // casts below throw. onCreateView has given the list an entry for each tab.
                StubObject stubObject = mSecondLevelMenus.get(position);
                AbFragmentManager abFragmentManager = new AbFragmentManager(getActivity());
                findFragment = abFragmentManager.getFragment(stubObject);
                ((BaseFragment) findFragment).setAlone(false);
                ((BaseFragment) findFragment).setBadgeType(getBadgeType());
                if (findFragment instanceof SimpleWebFragmentNoRefreshNoForms) {
                    ((SimpleWebFragmentNoRefreshNoForms) findFragment).setTitleVisible(false);
                }
            }
            fragmentMap.put(position, findFragment);
            return findFragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The map entry goes away here while the base class only detaches the fragment, so
            // getFragment gives null for this position until getItem runs for it again.
            fragmentMap.remove(position);
            super.destroyItem(container, position, object);
        }

        public Fragment getFragment(int position) {
            return fragmentMap.get(position);
        }

        public Fragment getCurrentFragment() {
            return currentFragment;
        }

    }

    public MyPagerAdapter getAdapter() {
        return adapter;
    }

    /**
     * Rounds dp to the nearest pixel: 3 dp at density 1.5 gives 4.5 + 0.5 = 5.0, so 5 px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateTitle(UpdatePageSlideTitleEvent updateTitleEvent) {
        StubObject stubObject = updateTitleEvent.getStubObject();
        StubObject currStubObject = mSecondLevelMenus.get(myViewPager.getCurrentItem());
        if (currStubObject.getID().equals(stubObject.getID())) {
            //perform update title
            ((EFTextView) mSegmentHorzontal.getTabAt(myViewPager.getCurrentItem()).getCustomView()
                    .findViewById(R.id.txtTitle))
                    .setText(updateTitleEvent.getTitle());
        }

    }

    /**
     * Click handler for the top-right button, chosen by menu type: "share", "add", "import", or
     * any other type, which is handed on as an event.
     */
    private class TopRightOnclickListener implements View.OnClickListener {

        private String menuType;

        public TopRightOnclickListener(String menuType) {
            this.menuType = menuType;
        }

        @Override
        public void onClick(View view) {
            if ("share".equals(menuType)) {
                // 分享功能
                int currentItem = myViewPager.getCurrentItem();
                StubObject object = mSecondLevelMenus.get(currentItem);
                String forms = object.getObject("forms", "").toString();
                String caption = object.getObject(CAPTION, "").toString();
                storageUtil = new StorageUtil(getActivity(), "storage");
                String address = storageUtil.getString("address", "");
                String path = storageUtil.getString("path", "");
                String port = storageUtil.getString("port", "8080");
                Boolean isSafe = storageUtil.getBoolean("isSafe", true);

                String connectType = isSafe ? "https" : "http";
                ServerURL = connectType + "://" + address + "/"
                        + path;
                String shareUrl = ServerURL
                        + "/AndroidForm/" + forms
                        + ".html";
                System.out.println("分享的网址" + shareUrl);
                String title = GlobalAppPathManager.APP_ROOT;

            } else if ("add".equals(menuType)) {
                AddPopWindow addPopWindow = new AddPopWindow(activity);
                addPopWindow.showPopupWindow(menu_moreIV);

            } else if ("import".equals(menuType)) {
                // 导入朋友
                final CommonOtherPopWindow commonOtherPopWindow = new CommonOtherPopWindow(getActivity());
                // The popup offers one entry; its activity class name comes from a string resource
                // and is loaded by reflection, so a missing class is printed and the popup still
                // closes.
                commonOtherPopWindow.addMenuButton(ResStringUtil.getString(com.ef.thirdpartycomps.R.string.openplanet_title_import_fans),
                        R.drawable.open_plant_import_fans).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Class<?> activity = Class
                                    .forName(getResources()
                                            .getString(
                                                    R.string.pageslidetab_import_activity));
                            Intent intent = new Intent(
                                    getActivity(), activity);
                            intent.putExtra("number",
                                    EnvironmentVariable.getUserName());
                            intent.putExtra("hasRightButton", "false");
                            startActivity(intent);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                        commonOtherPopWindow.dismiss();
                    }
                });
                commonOtherPopWindow.showPopupWindow(menu_moreIV);
            } else {
                // Other types are left to subscribers: the event carries the button as an anchor
                // and the current page's menu entry.
                int currentItem = myViewPager.getCurrentItem();
                StubObject object = mSecondLevelMenus.get(currentItem);
                EventBus.getDefault().post(new RightTopMenuClickEvent(menu_moreIV, object));
            }
        }
    }

    /**
     * Mode 0 counts as light status mode and asks for light status bar text; any other mode asks
     * for dark text.
     */
    @Override
    public void initImmersionBar() {
        int mode = SwipeBackActivity.getStatusFontMode();
        boolean isLightStatusMode = (mode == 0);
        ImmersionBar.with(this)
                // 状态栏字体深色，false深色字体，true浅色字体
                .statusBarDarkFont(!isLightStatusMode)
                .init();
    }

    /**
     * Kept as a field so onDestroyView can remove the same instance.
     */
    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // showRightTopButton "0" makes the button INVISIBLE, keeping its space; a missing
            // value counts as "1".
            if (mSecondLevelMenus.get(myViewPager.getCurrentItem())
                    .getString("showRightTopButton", "1")
                    .equals("0")) {
                menu_moreIV.setVisibility(View.INVISIBLE);
            } else {
                menu_moreIV.setVisibility(View.VISIBLE);
            }

            changeTopRightButton(position);
        }
    };

    /**
     * Created without a Looper, so messages run on the thread that constructs the fragment; what 0
     * hides the loading image, 1 shows it, and any other value does nothing.
     */
    Handler initnetprogressdismissHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    progressBar.setVisibility(View.GONE);
                    break;
                case 1:
                    progressBar.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }


            super.handleMessage(msg);
        }
    };

    /**
     * Selecting a tab moves the dropdown arrow; reselecting a tab whose entry has hasArrow "1"
     * posts NavarTabReselectedEvent with the tab view, so a subscriber can place its dropdown
     * there.
     */
    private TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {

            checkAndShowArrow(tab.getPosition());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

            checkAndShowArrow(tab.getPosition());
            StubObject menuData = mSecondLevelMenus.get(tab.getPosition());
            if (menuData.getString("hasArrow", "0").equals("1")) {
                EventBus.getDefault().post(new NavarTabReselectedEvent(tab.getCustomView(), menuData));
            }
        }

    };

    /**
     * Hides all arrows first, so at most one tab, the given one, shows an arrow.
     */
    private void checkAndShowArrow(int position) {
        StubObject menuData = mSecondLevelMenus.get(position);
        mSegmentHorzontal.hideAllDropDownArrow();
        if (menuData.getString("hasArrow", "0").equals("1")) {
            mSegmentHorzontal.showArrow(position);
        }

    }

    /**
     * Acts only when the entry has an itemMenuType key; otherwise the icon and click handler from
     * the previous page or from initMenuMore stay. The icon choice follows the same types as
     * initMenuMore, with itemMenuIcon naming the image file.
     */
    private void changeTopRightButton(int position) {
        StubObject object = mSecondLevelMenus.get(position);
        if (object.getStubTable().containsKey("itemMenuType")) {
            String stringItenMenuType = object.getString("itemMenuType", "");
            if ("import".equals(stringItenMenuType) ||
                    "star_asset_wallet_change".equals(stringItenMenuType)) {
                menu_moreIV.setImageDrawable(JfResourceUtil.getSkinDrawable(R.drawable.right_top_import_menu));
            } else if ("add".equals(stringItenMenuType)) {
                menu_moreIV.setImageDrawable(JfResourceUtil.getSkinDrawable(com.ef.mobilemanager.R.drawable.common_icon_add_gray));
            } else {
                String stringItemIcon = object.getString("itemMenuIcon", "");
                Object iconUrl = ResFileManager.IMAGE_DIR + "/" + stringItemIcon;
                if ("".equals(stringItemIcon)) {
                    iconUrl = JfResourceUtil.getSkinDrawable(R.drawable.right_top_import_menu);
                }
                GlideImageLoader.getInstance().displayImage(getActivity(), menu_moreIV, iconUrl, R.drawable.right_top_import_menu, R.drawable.right_top_import_menu);
            }
            // The new listener takes this entry's type, so for example an "add" entry opens the
            // add popup while it is the current page.
            menu_moreIV.setOnClickListener(new TopRightOnclickListener(stringItenMenuType));
        }
    }
}
