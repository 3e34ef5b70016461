/*
 * Shows a list of courses in one of three modes picked by the launching intent: more courses,
 * subscriptions or search results. The static start overloads put the title, mode, opUser and tab
 * choice into extras, and initDataAndEvent reads them back to set the title bar and build the
 * tabs. More and subscribe modes take their tab titles from a string array and show a video page
 * and a PDF page. Search mode hides the tab strip and shows one video page. Every page fragment
 * gets the same title, mode and opUser, and a page listener swaps the two overlapping tab
 * backgrounds.
 */
package com.landalin.cscecstudy.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ef.base.mvvm.BaseMvvmFragment;
import com.ef.base.mvvm.viewmodel.BaseViewModel;
import com.landalin.cscecstudy.base.StudyMvvmBaseActivity;
import com.landalin.cscecstudy.fragment.CStudyClassPdfFragment;
import com.landalin.cscecstudy.fragment.CStudyClassVideoFragment;
import com.landalin.mobilestudy.R;
import com.landalin.mobilestudy.databinding.CstudyActivityClassMoreBinding;
import com.pf.utilcode.util.ConvertUtils;
import com.pf.utilcode.util.StringUtils;

import java.util.ArrayList;

public class CStudyClassMoreActivity extends StudyMvvmBaseActivity<BaseViewModel, CstudyActivityClassMoreBinding> {
    private String opUser;
    /**
     * The pager adapter adds to this list as it creates pages and trims it as it destroys them;
     * nothing else in this class reads it.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private int mClassType;
    /**
     * Used directly as the index of the tab to select, so 0 picks the first tab and 1 the second.
     */
    private int selectType;//视频或PDF选择
    private String mTitle;

    /**
     * 类型 更多课程
     */
    public static final int TYPE_MORE = 0;
    /**
     * 类型 搜索结果
     */
    public static final int TYPE_SEARCH = 1;
    /**
     * 类型 订阅
     */
    public static final int TYPE_SUBSCRIBE = 2;

    /**
     * Opens with an empty opUser, and selectType picks the first tab shown.
     */
    public static void start(Context context, String title, int classType,int selectType) {
        start(context, title, classType,"",selectType);
    }

    /**
     * Passes TYPE_MORE (0) as selectType, so the first tab is selected.
     */
    public static void start(Context context, String title, int classType) {
        start(context, title, classType,"",TYPE_MORE);
    }

    public static void start(Context context, String title,int classType, String opUser,int selectType) {
        Intent intent = new Intent(context, CStudyClassMoreActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("classType", classType);
        intent.putExtra("opUser", opUser);
        intent.putExtra("selectType", selectType);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.cstudy_activity_class_more;
    }

    @Override
    protected Class<BaseViewModel> onBindViewModel() {
        return BaseViewModel.class;
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        // Missing extras fall back to 0, which means TYPE_MORE for the mode and the first tab for
        // the selection.
        mClassType = getIntent().getIntExtra("classType", TYPE_MORE);
        selectType = getIntent().getIntExtra("selectType", TYPE_MORE);
        mTitle = getIntent().getStringExtra("title");
        opUser = getIntent().getStringExtra("opUser");

        // In more mode a blank title falls back to the label that subscribe mode uses, and one
        // particular incoming title is shown under a different label; any other title shows as
        // given. Search mode shows a fixed label instead of the query, but the query still reaches
        // the fragments through mTitle.
        if (mClassType == TYPE_MORE) {
            mBinding.title.setCenterTextViewText(StringUtils.isTrimEmpty(mTitle) ? "继续教育" : "热门课程".equals(mTitle) ? "全部课程" : mTitle);
        } else if (mClassType == TYPE_SUBSCRIBE) {
            mBinding.title.setCenterTextViewText("继续教育");
        } else {
            mBinding.title.setCenterTextViewText("搜索结果");
        }

        mBinding.title.getLeftImageView().setOnClickListener(view -> finish());

        String[] tabTitles;
        if (mClassType == TYPE_MORE || mClassType == TYPE_SUBSCRIBE) {
            tabTitles = getResources().getStringArray(R.array.c_study_class_tab_titles);
        } else {
            // A single blank tab keeps the adapter count at 1, which getItem reads as the
            // video-only case; the tab strip is hidden because there is nothing to switch between.
            tabTitles = new String[]{""};
            mBinding.tabContainer.setVisibility(View.GONE);
        }
        for (int i = 0; i < tabTitles.length; i++) {
            mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(tabTitles[i]));
        }

        CStudyClassPagerAdapter pagerAdapter = new CStudyClassPagerAdapter(getSupportFragmentManager(), tabTitles);
        mBinding.viewPager.setAdapter(pagerAdapter);
        mBinding.viewPager.setOffscreenPageLimit(3);
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
        // The selection runs after the tab strip is linked to the pager, so the pager moves to the
        // chosen tab.
        mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(selectType));
        initTabBg();
    }

    /**
     * Makes each of the two tab backgrounds half the container width plus 10dp, so they overlap by
     * 20dp in the middle. On scroll it makes the page-0 background white and brings it to the
     * front when position is 0; otherwise it does the same for the page-1 background.
     */
    private void initTabBg() {
        // Posted so the sizes are set after layout, when getWidth returns the measured width
        // instead of 0.
        mBinding.tabBgLay.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams layoutParams0 = (RelativeLayout.LayoutParams) mBinding.tabBg0.getLayoutParams();
                // For example, a 720px container on a 3x-density screen gives 360 + 30 = 390px for
                // each background.
                layoutParams0.width = mBinding.tabBgLay.getWidth() / 2 + ConvertUtils.dp2px(10);
                mBinding.tabBg0.setLayoutParams(layoutParams0);
                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) mBinding.tabBg1.getLayoutParams();
                layoutParams1.width = mBinding.tabBgLay.getWidth() / 2 + ConvertUtils.dp2px(10);
                mBinding.tabBg1.setLayoutParams(layoutParams1);
            }
        });
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the leftmost visible page, so during a drag between the pages it
                // stays 0; the second background comes forward only once page 1 is fully in view.
                if (position == 0) {
                    mBinding.tabBg0.setBackgroundResource(R.drawable.left_irregular_white);
                    mBinding.tabBg1.setBackgroundResource(R.drawable.right_irregular_grey);
                    mBinding.tabBg0.bringToFront();
                } else {
                    mBinding.tabBg0.setBackgroundResource(R.drawable.left_irregular_grey);
                    mBinding.tabBg1.setBackgroundResource(R.drawable.right_irregular_white);
                    mBinding.tabBg1.bringToFront();
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    protected int onBindVariableId() {
        return 0;
    }

    /**
     * Pages follow tabTitles: the page count is its length and each page title is the matching
     * entry. Only the fragment of the current page is resumed.
     */
    public class CStudyClassPagerAdapter extends FragmentPagerAdapter {
        private String[] tabTitles;
        public CStudyClassPagerAdapter(@NonNull FragmentManager fm, String[] tabTitles) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.tabTitles = tabTitles;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            BaseMvvmFragment fragment = null;
            // Only positions 0 and 1 are mapped. With two tabs, position 0 is a video page and
            // position 1 a PDF page. With one tab, the video page is created with its flag set to
            // true.
            if (position == 0) {
                //第一个
                if (tabTitles.length == 1) {
                    //只有一个视频TAB
                    fragment = CStudyClassVideoFragment.newInstance(mTitle, mClassType, opUser,true);
                } else {
                    fragment = CStudyClassVideoFragment.newInstance(mTitle, mClassType, opUser,false);
                }
            } else if (position == 1) {
                //第二个
                fragment = CStudyClassPdfFragment.newInstance(mTitle, mClassType, opUser);
            }
            fragments.add(fragment);
            return fragment;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes by position only when that index exists in fragments, then lets the base
            // class take the fragment down.
            if (position < fragments.size()) {
                fragments.remove(position);
            }
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }
    }
}
