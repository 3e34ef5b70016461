/*
 * The activity reads flow data from the intent and builds a title bar, a MagicIndicator tab strip
 * and a ViewPager, with one CStudyHotNewItemExamineFragment per tab. initView must run first
 * because it looks up viewPager and magicIndicator, which initTabLayout and initViewPager use. The
 * tab strip and the pager take their page count from the same titles array, so the two stay
 * aligned. ViewPagerHelper keeps the indicator in step with pager scrolling, and tapping a tab
 * title moves the pager to that index.
 */
package com.landalin.cscecstudy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.core.xml.StubObject;
import com.ef.view.CommonTitleBar;
import com.ef.view.titlebar.ScaleTransitionPagerTitleView;
import com.landalin.cscecstudy.base.StudyBaseActivity;
import com.landalin.cscecstudynews.ui.fragment.CStudyHotNewItemExamineFragment;
import com.landalin.mobilestudy.R;
import com.pf.utilcode.util.SizeUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Two tabs, to-do and done, for one flow. The flow id, product and title are read from the
 * "stubObject" extra; the flow id may also come from the "FLOW_ID" extra.
 */
public class CStudyHotNewsExamineActivity extends StudyBaseActivity {
    private CommonTitleBar commonTitleBar;
    private MagicIndicator magicIndicator;
    private ViewPager viewPager;
    private CSHotNewsFragmentAdapter fragmentAdapter;
    private String title;

    /**
     * The order defines page positions: 0 is the to-do list and 1 the done list. Each fragment
     * receives that position.
     */
    private String[] titles = new String[]{ "待办列表", "已办列表"};
    private String FLOW_ID;
    private String product;

    /**
     * Only FLOW_ID is passed here, with no "stubObject" extra, so onCreate leaves product and
     * title null.
     */
    public static void start(Context context, String FLOW_ID){
        Intent starter = new Intent(context, CStudyHotNewsExamineActivity.class);
        starter.putExtra("FLOW_ID",FLOW_ID);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cstudy_activity_hot_news_examine);
        // A missing extra or wrong value types are caught and logged. The fields not yet set then
        // stay null, and the screen is still built with a null title.
        FLOW_ID = getIntent().getStringExtra("FLOW_ID");
        try {
            StubObject stubObject = (StubObject) getIntent().getSerializableExtra("stubObject");
            FLOW_ID = (String) stubObject.getStubTable().get("flowId");
            product = (String) stubObject.getStubTable().get("formServer");
            title = (String) stubObject.getStubTable().get("flowName");
        }catch (Exception e){
            e.printStackTrace();
        }
        initView();
        initTabLayout();
        initViewPager();
    }

    private void initViewPager() {
        fragmentAdapter = new CSHotNewsFragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(fragmentAdapter);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });
    }

    private void initTabLayout() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the navigator's width instead of letting the strip
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simpleTitleView = new ScaleTransitionPagerTitleView(context);
                simpleTitleView.setText(titles[index]);
                // dp2px turns 16dp into pixels, which is why the unit passed is COMPLEX_UNIT_PX.
                // The text therefore renders at 16dp on any screen density.
                simpleTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px(16));
                simpleTitleView.setNormalColor(getResources().getColor(R.color.common_tabs_text_color));
                simpleTitleView.setSelectedColor(getResources().getColor(R.color.common_tabs_select_text_color));

                simpleTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final and captured per title, so each title selects its own
                        // page.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simpleTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In wrap-content mode the line under the selected tab matches the width of the
                // title text, not the whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.common_tabs_indicator_color));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }

    private void initView() {
        commonTitleBar = findViewById(R.id.commonTitleBar);
        commonTitleBar.setCenterTextViewText(title);
        commonTitleBar.getLeftImageView().setOnClickListener(v -> {
            finish();
        });
        viewPager = findViewById(R.id.viewPager);
        magicIndicator = (MagicIndicator) findViewById(R.id.magic_indecator);
    }

    /**
     * The state adapter destroys pages that move out of range and keeps their saved state. getItem
     * reads FLOW_ID and product when it is called, so each recreated page gets the current values.
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed state.
     */
    private class CSHotNewsFragmentAdapter extends FragmentStatePagerAdapter {
        public CSHotNewsFragmentAdapter(FragmentManager fragmentManager) {
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }
        @Override
        public Fragment getItem(int position) {
            return CStudyHotNewItemExamineFragment.newInstance(position, FLOW_ID, product);
        }
        @Override
        public int getCount() {
            // This count matches the navigator's getCount, so every tab has a page. Position 1,
            // for example, creates the done-list fragment.
            return titles.length;
        }
    }
}
