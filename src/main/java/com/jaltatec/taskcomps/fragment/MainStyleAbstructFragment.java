/*
 * Builds a home screen from registry menu entries: a collapsing header, a card holding a grid of
 * shortcut menus, and a tabbed pager of child fragments. onCreateView runs the setup in a fixed
 * order. initView binds the views, getMenuList loads the "middle_grid_menu" and "bottom_tab_menu"
 * entries, and initAdapter then wires the grid, the pager and the tab indicator from those lists.
 * After getMenuList, neither list is null. The grid list is one instance shared with its adapter,
 * so a GnqxRefreshEvent with code 1 refills it in place and redraws the grid.
 */
package com.jaltatec.taskcomps.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.core.xml.StubObject;
import com.ef.baseadapter.listview.CommonAdapter;
import com.ef.baseadapter.listview.ViewHolder;
import com.ef.frame.baseui.BaseFragment;
import com.ef.frame.utils.GlobalAppPathManager;
import com.ef.frame.widget.EFExpandedGridView;
import com.ef.imageloader.GlideImageLoader;
import com.ef.mobile.event.GnqxRefreshEvent;
import com.ef.model.Task;
import com.ef.util.AbFragmentManager;
import com.ef.util.MenuGnqxUtil;
import com.ef.utils.JfResourceUtil;
import com.ef.utils.ResStringUtil;
import com.jaltatec.service.Registry;
import com.jaltatec.taskcomps.R;
import com.jaltatec.taskcomps.event.ZJTaskCountEvent;
import com.jaltatec.taskcomps.utils.AppBarStateChangeListener;
import com.jaltatec.taskcomps.view.TaskScalePagerTitleView;
import com.jaltatec.util.ToastUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.pf.utilcode.util.CollectionUtils;
import com.utilcode.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainStyleAbstructFragment extends TaskBaseFragment {
    private LinearLayout llTop;
    private CardView cardView;
    private EFExpandedGridView gridView;
    public ViewPager viewPager;
    private MagicIndicator magicIndicator;
    private CommonNavigator commonNavigator;
    private ImageView mIv_top_bg;
    private Toolbar mToolbar;

    private MainStyleGridViewAdapter mainStyleGridViewAdapter;
    private MainFragmentAdapter mainFragmentAdapter;

    /**
     * After getMenuList this list is never null. The same instance is handed to
     * MainStyleGridViewAdapter, so refreshMenuList changes its contents rather than reassigning
     * the field.
     */
    private List<StubObject> gridMenuList;
    /**
     * Its size is the tab count for both the pager adapter and the navigator adapter.
     */
    private List<StubObject> viewPagerMenuList;
    public AppBarLayout ablBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.task_fragment_main, container, false);
        initView(mainView);
        // Must run before initAdapter. Otherwise the navigator's getCount would dereference a null
        // viewPagerMenuList.
        getMenuList();
        initAdapter();
        return mainView;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initView(View mainView) {
        ablBar = mainView.findViewById(R.id.abl_bar);
        llTop = mainView.findViewById(R.id.ll_top);
        cardView = mainView.findViewById(R.id.cardview);
        gridView = mainView.findViewById(R.id.grid_menu);
        viewPager = mainView.findViewById(R.id.viewpager);
        magicIndicator = mainView.findViewById(R.id.magic_indicator);
        mIv_top_bg = mainView.findViewById(R.id.iv_top_bg);
        mToolbar = mainView.findViewById(R.id.toolbar);
        //将toolbar的高度设为状态栏的高度
        ViewGroup.LayoutParams layoutParam = mToolbar.getLayoutParams();
        layoutParam.height = StatusBarUtil.getStatusBarHeight(getContext());
        mToolbar.setLayoutParams(layoutParam);
        // Only EXPANDED and IDLE change the toolbar background: transparent when fully expanded,
        // the navbar colour in between. Any other state leaves the colour that was last set.
        ablBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if(state == State.EXPANDED) {
                    // 展开状态
                    mToolbar.setBackgroundResource(R.color.transparent);
                }else if(state == State.IDLE) {
                    // 中间状态
                    mToolbar.setBackgroundResource(R.color.common_navbar_bg_color);
                }
            }
        });

    }

    private void initAdapter() {
        // The card holding the grid is hidden when there are no grid entries. The grid adapter is
        // still created and attached either way.
        if (CollectionUtils.isEmpty(gridMenuList)) {
            cardView.setVisibility(View.GONE);
        } else {
            cardView.setVisibility(View.VISIBLE);
        }
        mainStyleGridViewAdapter = new MainStyleGridViewAdapter(getActivity(), R.layout.task_common_item_main_gridview, gridMenuList);
        gridView.setAdapter(mainStyleGridViewAdapter);

        mainFragmentAdapter = new MainFragmentAdapter(getActivity(), getChildFragmentManager(), viewPagerMenuList);
        viewPager.setAdapter(mainFragmentAdapter);

        commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode makes the tab titles share the indicator's width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return viewPagerMenuList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Each tab is a BadgePagerTitleView wrapping a TaskScalePagerTitleView. The badge
                // TextView starts hidden, and setAutoCancelBadge(false) keeps it from being
                // cleared when its tab is selected.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new TaskScalePagerTitleView(context);
                simplePagerTitleView.setNormalColor(JfResourceUtil.getSkinColor(R.color.common_level4_base_color));
                simplePagerTitleView.setSelectedColor(JfResourceUtil.getSkinColor(R.color.common_level2_base_color));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                simplePagerTitleView.setText(viewPagerMenuList.get(index).getString("caption", ""));
                // Tapping a title jumps the pager to that index. ViewPagerHelper.bind at the end
                // of this method keeps the indicator in step with swipes.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击事件
                        viewPager.setCurrentItem(index);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);

                TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.simple_count_badge_layout, null);
                textView.setVisibility(View.GONE);
                textView.setPadding(5, 0, 5, 0);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                badgePagerTitleView.setBadgeView(textView);
                // Places the badge at the title text's top-right corner: x is anchored to the
                // content's right edge shifted 5dp left, and y to the content's top shifted 2dp
                // up.
                badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, UIUtil.dip2px(context, -5)));
                badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, -UIUtil.dip2px(context, 2)));
                badgePagerTitleView.setAutoCancelBadge(false);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(JfResourceUtil.getSkinColor(R.color.common_primary_color));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // With a limit of 2, pages up to two positions either side of the current one stay alive.
        // With three tabs, for example, all three fragments are kept.
        viewPager.setOffscreenPageLimit(2);//默认是1
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private void getMenuList() {
        gridMenuList = Registry.getRegEntryList("middle_grid_menu");
        // Grid entries pass through MenuGnqxUtil.handleGNQXWithNewList, and a null result is
        // replaced with an empty list. Tab entries below are used as registered, without that
        // step.
        gridMenuList =MenuGnqxUtil.handleGNQXWithNewList(gridMenuList);
        if(gridMenuList==null){
            gridMenuList = new ArrayList<>();
        }
        viewPagerMenuList = Registry.getRegEntryList("bottom_tab_menu");
        if (viewPagerMenuList == null) {
            viewPagerMenuList = new ArrayList<>();
        }
    }

    /**
     * Expose the header layout and the background image bound in initView. Both are null until
     * onCreateView has run.
     */
    public LinearLayout getTopLayout() {
        return llTop;
    }

    public ImageView getTopBgView() {
        return mIv_top_bg;
    }


    /**
     * Shows each grid entry as an icon and caption and launches the entry's screen on tap. One
     * AbFragmentManager per adapter is reused for every launch.
     */
    private static class MainStyleGridViewAdapter extends CommonAdapter<StubObject> {
        private Context mContext;
        private AbFragmentManager abFragmentManager;

        public MainStyleGridViewAdapter(Context context, int layoutId, List<StubObject> datas) {
            super(context, layoutId, datas);
            abFragmentManager = new AbFragmentManager(context);
            this.mContext = context;
        }

        @Override
        protected void convert(ViewHolder holder, StubObject stubObject, int position) {
            ImageView imageView = holder.getView(R.id.img);
            TextView textView = holder.getView(R.id.text);
            String menuIcon= stubObject.getString("menuIcon", "");
			  // 判断menuIcon是否为本地图片或者网络获取
            if(menuIcon.toLowerCase().startsWith("http")){
                GlideImageLoader.getInstance().displayImage(imageView.getContext(), imageView, menuIcon);
            }else {
            // 建立文件路径
            String imgPath = GlobalAppPathManager.APP_ROOT + "/res/unzip_res/Image/" + stubObject.getString("menuIcon", "");
            // 加载本地图片
            GlideImageLoader.getInstance().displayImage(imageView.getContext(), imageView,"file://" + imgPath);
            }
            textView.setText(stubObject.getString("caption", ""));
            // A new listener is set on each bind, so a recycled row always launches the entry it
            // currently shows. A missing class or any other failure shows the same failure toast.
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        abFragmentManager.startActivity(stubObject, 0, 0);
                    } catch (ClassNotFoundException e) {
                        ToastUtil.showToast(mContext, ResStringUtil.getString(R.string.task_failed_show_page));
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.showToast(mContext, ResStringUtil.getString(R.string.task_failed_show_page));
                    }
                }
            });

        }

    }

    /**
     * Creates one child fragment per tab entry through AbFragmentManager. As a
     * FragmentStatePagerAdapter it may drop fragments that fall outside the offscreen limit and
     * call getItem again later.
     */
    public static class MainFragmentAdapter extends FragmentStatePagerAdapter {
        private FragmentManager fragmentManager;
        private List<StubObject> stubObjectList;
        private AbFragmentManager abFragmentManager;

        public MainFragmentAdapter(Context context, FragmentManager fm, List<StubObject> stubObjectList) {
            super(fm);
            this.fragmentManager = fm;
            this.stubObjectList = stubObjectList;
            abFragmentManager = new AbFragmentManager(context);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            StubObject stubObject = stubObjectList.get(position);
            return stubObject.getString("caption", "");
        }

        @Override
        public Fragment getItem(int position) {
            StubObject stubObjectChild = stubObjectList.get(position);
            // Builds a new fragment on every call, without caching, so each recreation yields a
            // fresh instance.
            BaseFragment fragment = abFragmentManager.getFragment(stubObjectChild);
            fragment.setAlone(false);
            return fragment;
        }

        public List<Task> getDataList() {
            return new ArrayList<>();
        }

        @Override
        public int getCount() {
            return stubObjectList.size();
        }
    }

    /**
     * Runs on the main thread, and only code 1 triggers a reload. The grid list is cleared and
     * refilled in place from the registry through the same handleGNQXWithNewList step; a null
     * result leaves the grid empty. notifyDataSetChanged then redraws the grid, but the card's
     * visibility is not recomputed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMenuList(GnqxRefreshEvent event) {
        if (event.getCode() == 1) {
            // gridMenuList is null only if the event arrives before getMenuList has run.
            if (gridMenuList != null) {
                gridMenuList.clear();
                List<StubObject> filteredList = MenuGnqxUtil.handleGNQXWithNewList(Registry.getRegEntryList("middle_grid_menu"));
                if (filteredList != null) {
                    gridMenuList.addAll(filteredList);
                }
            }
            if(mainStyleGridViewAdapter!=null){
                mainStyleGridViewAdapter.notifyDataSetChanged();
            }

        }

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshBadge(ZJTaskCountEvent event) {
    }


}
