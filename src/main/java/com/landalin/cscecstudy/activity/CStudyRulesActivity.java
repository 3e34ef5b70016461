/*
 * Shows a titled screen whose tabs, labelled from the c_study_tab_titles array, each hold a
 * CStudyRulesFragment given a code that depends on its page position. The pager adapter records
 * each fragment it creates or reattaches in the fragments list at its page index and clears that
 * slot when the page is destroyed. dispatchTouchEvent reads that list for the current page. While
 * that fragment's filter list area is visible, any touch outside the area closes it and is
 * consumed.
 */
package com.landalin.cscecstudy.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.landalin.cscecstudy.base.StudyMvvmBaseActivity;
import com.landalin.cscecstudy.fragment.CStudyRulesFragment;
import com.landalin.cscecstudy.viewmodel.CStudyViewModel;
import com.landalin.mobilestudy.R;
import com.landalin.mobilestudy.databinding.CstudyActivityRulsBinding;

import java.util.ArrayList;

/**
 * 法规标准
 */
public class CStudyRulesActivity extends StudyMvvmBaseActivity<CStudyViewModel, CstudyActivityRulsBinding> {

    /**
     * Indexed by page position; a slot is null for a page not yet created or already destroyed.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.cstudy_activity_ruls;
    }

    @Nullable
    @Override
    protected Class<CStudyViewModel> onBindViewModel() {
        return CStudyViewModel.class;
    }

    @Override
    protected void commonNetworkErrorListener(Throwable e) {
        super.commonNetworkErrorListener(e);
    }

    @Override
    protected void initDataAndEvent() {
        initView();
    }

    private void initView() {
        mBinding.commonTitleBar.setCenterTextViewText("法规标准");
        mBinding.commonTitleBar.getLeftImageView().setOnClickListener(v -> finish());
        // setupWithViewPager below rebuilds the tabs from the adapter's getPageTitle, which
        // returns these same titles.
        String[] cStudyTabTitles = getResources().getStringArray(R.array.c_study_tab_titles);
        for (String title : cStudyTabTitles) {
            mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(title));
        }
        CStudyPagerAdapter cStudyPagerAdapter = new CStudyPagerAdapter(getSupportFragmentManager(), cStudyTabTitles);
        mBinding.viewPager.setAdapter(cStudyPagerAdapter);
        // A limit of 3 keeps up to three pages on each side of the current one attached.
        mBinding.viewPager.setOffscreenPageLimit(3);
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);

    }


    @Override
    public void initViewObservable() {

    }

    @Override
    protected int onBindVariableId() {
        return 0;
    }

    public class CStudyPagerAdapter extends FragmentPagerAdapter {

        private String[] tabTitles;

        public CStudyPagerAdapter(FragmentManager fm, String[] tabTitles) {
            // With this behaviour only the current page's fragment is resumed, and the others are
            // held at started.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.tabTitles = tabTitles;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            // Positions 0 to 2 each get a code; any further position gets an empty bundle.
            if (position == 0) {
                bundle.putString("ff1_code", "flfg");
            } else if (position == 1) {
                bundle.putString("ff1_code", "fgjd");
            } else if (position == 2) {
                bundle.putString("ff1_code", "bzgf");
            }
            Fragment fragment = CStudyRulesFragment.newInstance(bundle);
            // dispatchTouchEvent indexes this list by the current page, so each fragment is
            // stored at its page position.
            putFragment(position, fragment);
            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentPagerAdapter reuses a fragment the FragmentManager already holds instead of
            // calling getItem, so recording it here keeps the list right after fragments are
            // reattached, for example after the activity is recreated.
            Object item = super.instantiateItem(container, position);
            putFragment(position, (Fragment) item);
            return item;
        }

        private void putFragment(int position, Fragment fragment) {
            // Pads with nulls so that set can reach the position even when pages are instantiated
            // out of order.
            while (fragments.size() <= position) {
                fragments.add(null);
            }
            fragments.set(position, fragment);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (position < fragments.size()) {
                // Clearing the slot keeps the later entries at their page positions.
                fragments.set(position, null);
            }
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // 点击筛选列表区域外关闭
        if (fragments.size() > mBinding.viewPager.getCurrentItem()) {
            // The cast holds because only CStudyRulesFragment instances are stored; the size check
            // above covers a slot that was never filled.
            CStudyRulesFragment fragment = (CStudyRulesFragment) fragments.get(mBinding.viewPager.getCurrentItem());
            if (fragment != null) {
                FrameLayout filterListArea = fragment.getFilterListArea();
                if (filterListArea != null && filterListArea.getVisibility() == View.VISIBLE) {
                    // This runs for every touch event, moves included; returning true consumes the
                    // event, so the filter list closes without the touch reaching the views
                    // beneath.
                    if (!touchWithinBounds(filterListArea, event)) {
                        fragment.hideFilterListArea();
                        return true;
                    }
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    private boolean touchWithinBounds(View view, MotionEvent motionEvent) {
        // A view with no size yet counts as not touched, so the filter area gets closed.
        if (motionEvent == null || view == null || view.getWidth() == 0 || view.getHeight() == 0)
            return false;
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Bounds are inclusive, in screen pixels, and compared with raw coordinates: a view at x
        // 100 with width 200 accepts raw x from 100 to 299.
        int right = location[0] + view.getWidth() - 1;
        int bottom = location[1] + view.getHeight() - 1;
        return motionEvent.getRawX() <= right && motionEvent.getRawX() >= location[0] && motionEvent.getRawY() <= bottom && motionEvent.getRawY() >= location[1];
    }


}
