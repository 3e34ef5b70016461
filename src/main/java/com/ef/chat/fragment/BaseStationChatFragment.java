package com.ef.chat.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.core.xml.StubObject;
import com.ef.chat.activity.ChatLocalSearchActivity;
import com.ef.common.badge.BadgeManager;
import com.ef.frame.baseui.BaseFragment;
import com.ef.model.event.CommonEvent;
import com.ef.model.event.NavarTabReselectedEvent;
import com.ef.model.event.UpdateBadgeViewEvent;
import com.ef.util.AbFragmentManager;
import com.ef.utils.JfResourceUtil;
import com.jaltatec.service.Registry;
import com.pf.utilcode.util.ConvertUtils;
import com.pf.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 基站分类Fragment
 */
@Deprecated
public class BaseStationChatFragment extends BaseFragment {
    private MagicIndicator mMagicIndicator;
    private ImageView mIvEarch;
    private ViewPager mViewpager;
    private CommonNavigator commonNavigator;
    private MyAdapter myAdapter;
    private List<StubObject> menuList;

    private AbFragmentManager abFragmentManager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(com.ef.chat.R.layout.fragment_base_station_chat, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initArgument();
        initViewPager();
        initMagicIndicator();
        //必须，否则不弹出气泡点击框
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        mMagicIndicator = getView().findViewById(com.ef.chat.R.id.magicIndicator);
        mIvEarch = getView().findViewById(com.ef.chat.R.id.iv_earch);
        mViewpager = getView().findViewById(com.ef.chat.R.id.viewpager);

        mIvEarch.setOnClickListener(v -> ChatLocalSearchActivity.start(getActivity()));
    }

    private void initArgument() {
        StubObject arguStub = (StubObject) getArguments().getSerializable("stubObject");
        menuList = Registry.getRegEntryList(arguStub.getID().toString());
        if(menuList == null){
            LogUtils.e("未读取到菜单");
            menuList = new ArrayList<>();
        }
        abFragmentManager = new AbFragmentManager(getActivity());
    }


    private void initViewPager() {
        myAdapter = new MyAdapter(getChildFragmentManager());
        mViewpager.setAdapter(myAdapter);
    }


    private void initMagicIndicator() {
        commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return  menuList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);

                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(menuList.get(index).getCaption());
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                simplePagerTitleView.setNormalColor(JfResourceUtil.getSkinColor(com.ef.thirdpartycomps.R.color.common_level4_base_color));
                simplePagerTitleView.setSelectedColor(JfResourceUtil.getSkinColor(com.ef.thirdpartycomps.R.color.common_navtabs_select_text_color));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewpager.setCurrentItem(index);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);

                TextView badgeTextView = (TextView) LayoutInflater.from(context).inflate(com.ef.thirdpartycomps.R.layout.common_badge_textview_layout, null);
                badgePagerTitleView.setBadgeView(badgeTextView);
                badgePagerTitleView.setAutoCancelBadge(false);

                badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, UIUtil.dip2px(context, -7)));
                badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, UIUtil.dip2px(context, -10)));

                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                indicator.setFillColor(Color.parseColor("#33284987"));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mMagicIndicator, mViewpager);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showPopMenu(NavarTabReselectedEvent event){
       StubObject stubObject = event.getStubObject();
       if(stubObject.getString("AndroidShow","").equals("com.ef.chat.fragment.BaseStationChatFragment")){
           new BaseStationListDialogFragment().show(getChildFragmentManager(),"BaseStationListDialogFragment");

       }
    }

    @Subscribe(priority = 1, sticky = true, threadMode = ThreadMode.MAIN)
    public void onCommonEvent(CommonEvent commonEvent) {
        if ("SystemInitOver".equals(commonEvent.msg)) {
            refreshBadgeCount();
        }
    }

    /**
     * 刷新红点数字
     */
    protected void refreshBadgeCount() {
        if(menuList!=null&&menuList.size()>0){
            for (int i=0;i<menuList.size();i++){
                StubObject stub=menuList.get(i);
                String menuID =stub.getString("id","");
                String showBadge = stub.getString("showBadge", "0");

                BadgePagerTitleView badgePagerTitleView= (BadgePagerTitleView) commonNavigator.getPagerTitleView(i);
                TextView badgeView = (TextView) badgePagerTitleView.getBadgeView();
                badgeView.setMinWidth(ConvertUtils.dp2px(17));
                if ("true".equals(showBadge) || "1".equals(showBadge)) {
                    BadgeManager.getInstance().getBadgeCount(getContext(), menuID,
                            (count, extra) -> {
                                if (count > 0) {
                                    badgeView.setVisibility(View.VISIBLE);
                                    if (count >= 100) {
                                        badgeView.setText("99+");
                                    } else {
                                        badgeView.setText("" + count);
                                    }
                                } else {
                                    badgeView.setVisibility(View.GONE);
                                }
                            });
                } else {
                    badgeView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 收到未读消息更新事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSolveMessageEvent(UpdateBadgeViewEvent event) {
        refreshBadgeCount();
    }

    private class MyAdapter extends FragmentStatePagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            BaseFragment baseFragment=abFragmentManager.getFragment(menuList.get(position));
            baseFragment.getArguments().putSerializable("showSearchLayout",false);
            return baseFragment;
        }

        @Override
        public int getCount() {
            return menuList.size();
        }

    }
}
