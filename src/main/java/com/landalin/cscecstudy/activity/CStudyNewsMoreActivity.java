/*
 * Shows a news screen made of a title bar with a back button, a tab strip and a ViewPager of news
 * list fragments, opening on the tab given by the launching intent. start packs the extras, and
 * initDataAndEvent reads them and wires the tabs to the pager through the inner adapter. That
 * adapter builds a fragment per page position and tracks it in the activity's fragments list.
 * initTabBg sizes two background views under the tabs once layout is done, then swaps their
 * drawables and stacking order as the pager scrolls.
 */
package com.landalin.cscecstudy.activity;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ef.base.mvvm.viewmodel.BaseViewModel;
import com.landalin.cscecstudy.base.StudyMvvmBaseActivity;
import com.landalin.cscecstudynews.ui.fragment.CStudyHotNewstemFragment;
import com.landalin.mobilestudy.R;
import com.landalin.mobilestudy.databinding.CstudyActivityNewsMoreBinding;
import com.pf.utilcode.util.ConvertUtils;

import java.util.ArrayList;

/**
 * 新闻更多页面
 */

public class CStudyNewsMoreActivity extends StudyMvvmBaseActivity<BaseViewModel, CstudyActivityNewsMoreBinding> {

    /**
     * Default tab index used when the intent carries no "selectType" extra, so the first tab
     * opens.
     */
    public static final int TYPE_MORE = 0;

    /**
     * Appended to in the adapter's getItem and trimmed in its destroyItem.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    private String mTitle;
    private int selectType;

    public static void start(Context context, String title, int selectType) {
        start(context, title, "", selectType);
    }

    public static void start(Context context, String title) {
        start(context, title, "", 0);
    }

    /**
     * The "title" and "selectType" keys must match the reads in initDataAndEvent.
     */
    public static void start(Context context, String title, String opUser, int selectType) {
        Intent intent = new Intent(context, CStudyNewsMoreActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("opUser", opUser);
        intent.putExtra("selectType", selectType);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.cstudy_activity_news_more;
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    protected int onBindVariableId() {
        return 0;
    }

    @Override
    protected Class<BaseViewModel> onBindViewModel() {
        return BaseViewModel.class;
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();

        selectType = getIntent().getIntExtra("selectType", TYPE_MORE);
        mTitle = getIntent().getStringExtra("title");

        mBinding.title.setCenterTextViewText(mTitle);

        mBinding.title.getLeftImageView().setOnClickListener(v -> finish());

        // The length of this array sets both the number of tabs added here and the adapter's page
        // count.
        String[] tabTitles = getResources().getStringArray(R.array.c_study_news_tab_titles);
        for (String tabText : tabTitles) {
            mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(tabText));
        }

        CStudyNewsPagerAdapter mPagerAdapter = new CStudyNewsPagerAdapter(getSupportFragmentManager(), tabTitles);

        mBinding.viewPager.setAdapter(mPagerAdapter);
        // Keeps up to three pages on each side of the current one attached, so nearby pages are
        // not destroyed while swiping.
        mBinding.viewPager.setOffscreenPageLimit(3);
        // From here the tab labels come from getPageTitle, and choosing a tab moves the pager.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
        // Done after linking, so selecting the tab also moves the pager to that page.
        mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(selectType));

        initTabBg();
    }

    private void initTabBg() {
        // Posted so the sizes are set after layout, when getWidth is no longer zero. For example,
        // a 1080 px container at a density of 3 gives each view 540 + 30 = 570 px, so together
        // they exceed the container by 20dp.
        mBinding.tabBgLay.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams leftParams = (RelativeLayout.LayoutParams) mBinding.tabBg0.getLayoutParams();
                leftParams.width = mBinding.tabBgLay.getWidth() / 2 + ConvertUtils.dp2px(10f);
                mBinding.tabBg0.setLayoutParams(leftParams);

                RelativeLayout.LayoutParams rightParams = (RelativeLayout.LayoutParams) mBinding.tabBg1.getLayoutParams();
                rightParams.width = mBinding.tabBgLay.getWidth() / 2 + ConvertUtils.dp2px(10f);
                mBinding.tabBg1.setLayoutParams(rightParams);
            }
        });
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the leftmost visible page, so while swiping from page 0 to page 1 it
                // stays 0 until page 1 settles. Any page other than 0 highlights the right
                // background. bringToFront puts the white view above the grey one where they
                // overlap.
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

    public class CStudyNewsPagerAdapter extends FragmentPagerAdapter {
        private String[] tabTitles;

        public CStudyNewsPagerAdapter(FragmentManager fm, String[] tabTitles) {
            // Only the visible fragment reaches the resumed state; the other pages stop at
            // started.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.tabTitles = tabTitles;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }


        @Override
        public Fragment getItem(int position) {
            CStudyHotNewstemFragment tmpFragment = null;
            // Page 0 uses the six-argument factory and page 1 uses the two-argument one.
            if (position == 0) {
                tmpFragment = CStudyHotNewstemFragment.newInstance("AQTT", "", "", "", "",false);
            } else if (position == 1) {
                tmpFragment = CStudyHotNewstemFragment.newInstance("AQQY", "");
            }
            // FragmentPagerAdapter calls getItem only when the manager holds no fragment for this
            // position yet, so entries are added once per creation.
            fragments.add(tmpFragment);
            return tmpFragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The bounds check prevents an index error when the list holds fewer entries than the
            // page position.
            if (position < fragments.size()) {
                fragments.remove(position);
            }
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            // The page count comes from the title array passed into the constructor.
            return tabTitles.length;
        }
    }
}
