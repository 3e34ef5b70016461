/*
 * Shows one subscription account's content as swipeable tabs, with the TabLayout linked to the
 * ViewPager. The account id comes from the "userId" extra, and every tab fragment is built with
 * it. The number of tabs and their titles come from the view model's channelList. The fragment for
 * each tab is chosen by its position in getItem.
 */
package com.landalin.cscecstudy.activity;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ef.base.mvvm.BaseMvvmActivity;
import com.landalin.cscecstudy.fragment.CSRuleFragment;
import com.landalin.cscecstudy.fragment.CSSystemFileFragment;
import com.landalin.cscecstudy.fragment.CStudyClassVideoFragment;
import com.landalin.cscecstudy.viewmodel.CStudySubscriptionDetailViewModel;
import com.landalin.cscecstudynews.ui.fragment.CStudyHotNewstemFragment;
import com.landalin.mobilestudy.R;
import com.landalin.mobilestudy.databinding.CstudyActivitySubscriptionDetailBinding;
import com.pf.utilcode.util.StringUtils;

public class CStudySubscriptionDetailActivity extends BaseMvvmActivity<CStudySubscriptionDetailViewModel, CstudyActivitySubscriptionDetailBinding> {

    /**
     * Read in initDataAndEvent before initView, because the pager adapter reads it when it creates
     * each page.
     */
    private String userId;

    public static void start(Context context, String userId) {
        Intent intent = new Intent(context, CStudySubscriptionDetailActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.cstudy_activity_subscription_detail;
    }

    @Override
    protected int onBindVariableId() {
        return 0;
    }

    @Override
    protected Class<CStudySubscriptionDetailViewModel> onBindViewModel() {
        return CStudySubscriptionDetailViewModel.class;
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        // This must run before initView; if the adapter were set first, early pages could be built
        // with a null id.
        userId = getIntent().getStringExtra("userId");
        initView();
        loadData();
    }

    private void initView() {
        mBinding.title.setCenterTextViewText("订阅号内容列表");
        mBinding.title.getLeftImageView().setOnClickListener(v -> finish());
        ChannelPagerAdapter adapter = new ChannelPagerAdapter(getSupportFragmentManager());
        mBinding.vPager.setAdapter(adapter);
        mBinding.tablayout.setupWithViewPager(mBinding.vPager);
    }

    private void loadData() {

    }


    @Override
    protected void commonNetworkErrorListener(Throwable e) {

    }

    @Override
    public void initViewObservable() {

    }

    public class ChannelPagerAdapter extends FragmentPagerAdapter {

        public ChannelPagerAdapter(FragmentManager fm) {
            // With this behaviour only the visible page reaches RESUMED; pages created beside it
            // stay at STARTED.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Positions 0 to 4 each map to a fixed fragment, and all of them pass 2 and the
            // account id.
            switch (position) {
                case 0:
                    return CStudyHotNewstemFragment.newInstance("AQQY", "", "", "SPTG", userId, 2);
                case 1:
                    return CSRuleFragment.newInstance(userId, 2);
                case 2:
                    return CSSystemFileFragment.newInstance(userId, 2);
                case 3:
                    return CStudyHotNewstemFragment.newInstance("JZCM", "", "", "SPTG", userId, 2);
                case 4:
                    return CStudyClassVideoFragment.newInstance("继续教育", 2, userId,false);
                default:
                    // Positions past 4 fall back to the JZCM list with an empty id. For example, a
                    // sixth channel at position 5 would show content without the account filter.
                    return CStudyHotNewstemFragment.newInstance("JZCM", "", "", "SPTG", "", 2);
            }
        }

        @Override
        public int getCount() {
            // The tab count follows channelList, so a longer array reaches the default branch in
            // getItem.
            return mViewModel.channelList.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // A null entry in channelList becomes an empty title instead of being passed to the
            // tab as null.
            return StringUtils.null2Length0(mViewModel.channelList[position]);
        }
    }
}
