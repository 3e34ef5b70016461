/*
 * Inflates a screen holding a tab strip and a view pager, backs the pager with a
 * StudyNewsViewPagerAdapter, and links the tabs to the pager so that tabs and pages select each
 * other. onCreateView stores the inflated view in mView before initView runs, because initView
 * looks up both widgets through it.
 */
package com.landalin.cscecstudynews.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.ef.frame.baseui.BaseFragment;
import com.google.android.material.tabs.TabLayout;
import com.landalin.cscecstudynews.adapter.StudyNewsViewPagerAdapter;
import com.landalin.mobilestudy.R;

/**
 * 新闻信息
 */
public class StudyNewsFragment extends BaseFragment {
    private View mView;

    /**
     * The params argument is not read, so every instance gets an empty arguments bundle.
     */
    public static StudyNewsFragment newInstance(String params) {
        StudyNewsFragment fragment = new StudyNewsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.study_fragment_study_news, container, false);
        initView();
        return mView;
    }

    private void initView() {
        TabLayout mStudyNewsTb = (TabLayout) mView.findViewById(R.id.tb_study_news);
        ViewPager mStudyNewsVp = (ViewPager) mView.findViewById(R.id.vp_study_news);
        // The child fragment manager makes the pager's pages nested fragments owned by this
        // fragment.
        StudyNewsViewPagerAdapter newsViewPagerAdapter = new StudyNewsViewPagerAdapter(getChildFragmentManager(),this.getActivity());
        mStudyNewsVp.setAdapter(newsViewPagerAdapter);
        // This must follow setAdapter, since the tabs are built from the adapter's pages.
        mStudyNewsTb.setupWithViewPager(mStudyNewsVp);
    }
}
