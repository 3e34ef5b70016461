/*
 * Shows news lists split into channels, with one ViewPager page and one tab per channel.
 * initDataAndEvent binds the empty view and wires the title bar, channel button and tabs, then
 * asks the view model for channels. Each channel-list emission builds a fresh pager adapter over
 * mViewModel.channelList. The channel button opens a manager dialog that can reorder channels
 * through updateChannelList or jump the pager to a tapped channel. Network errors show the
 * net-error view.
 */
package com.landalin.cscecstudy.activity;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.landalin.cscecstudy.base.StudyMvvmBaseActivity;
import com.landalin.cscecstudy.fragment.StudyChannelManagerFragment;
import com.landalin.cscecstudy.viewmodel.CStudyWarningViewModel;
import com.landalin.cscecstudynews.model.AQ_XXQA_JZCM_FL;
import com.landalin.cscecstudynews.ui.fragment.CStudyHotNewstemFragment;
import com.landalin.mobilestudy.R;
import com.landalin.mobilestudy.databinding.CstudyActivityWarningBinding;
import com.pf.utilcode.util.StringUtils;

public class CStudyWarningActivity extends StudyMvvmBaseActivity<CStudyWarningViewModel, CstudyActivityWarningBinding> {

    private ChannelPagerAdapter channelPagerAdapter;

    public static void start(Context context, int pos, String title) {
        Intent intent = new Intent(context, CStudyWarningActivity.class);
        intent.putExtra("pos", pos);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int onBindVariableId() {
        return 0;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.cstudy_activity_warning;
    }

    @Override
    protected Class<CStudyWarningViewModel> onBindViewModel() {
        return CStudyWarningViewModel.class;
    }

    @Override
    public void initViewObservable() {
        // The emitted value is not read. The adapter takes everything from mViewModel.channelList,
        // so that field must already hold the channels when the LiveData emits.
        mViewModel.channelListLiveData.observe(this, aq_xxqa_jzcm_fls -> {
            hideEmptyView();
            channelPagerAdapter = new ChannelPagerAdapter(getSupportFragmentManager());
            mBinding.vPager.setAdapter(channelPagerAdapter);
        });
    }

    @Override
    protected void initDataAndEvent() {
        bindEmptyView(mBinding.emptyView, mBinding.llContainer);
        initData();
        loadData();
    }


    private void initData() {
        mBinding.commonTitleBar.setCenterTextViewText(getIntent().getStringExtra("title"));
        mBinding.commonTitleBar.getLeftImageView().setOnClickListener(view -> finish());
        // The dialog gets the current list. A reorder goes back to the view model, while a tap
        // only moves the pager to that position.
        mBinding.ivChannel.setOnClickListener(v -> {
            StudyChannelManagerFragment fragment = StudyChannelManagerFragment.newInstance(mViewModel.channelList);
            fragment.setOnChannelMoveListener(list -> mViewModel.updateChannelList(list));
            fragment.setOnChannelClickListener(position -> mBinding.vPager.setCurrentItem(position));
            fragment.show(getSupportFragmentManager(), "StudyChannelManagerFragment");
        });
        // The tabs take their labels from getPageTitle of whichever adapter the pager holds.
        mBinding.tablayout.setupWithViewPager(mBinding.vPager);
    }

    private void loadData() {
        mViewModel.requestChannelList();
    }





    @Override
    protected void commonNetworkErrorListener(Throwable e) {
        showNetError();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }



    public class ChannelPagerAdapter extends FragmentPagerAdapter {

        public ChannelPagerAdapter(@NonNull FragmentManager fm) {
            // With this behaviour only the visible page reaches the resumed state, and
            // neighbouring pages stay started.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Each page is a news list for the JZCM type, filtered by the channel's F_BH.
            return CStudyHotNewstemFragment.newInstance("JZCM",mViewModel.channelList.get(position).getF_BH());
        }

        @Override
        public int getCount() {
            return mViewModel.channelList.size();
        }


        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // A null channel name becomes an empty tab title.
            return StringUtils.null2Length0(mViewModel.channelList.get(position).getF_MC());
        }

        /**
         * FragmentPagerAdapter puts this id in the fragment tag, so a numeric F_BH keeps a channel
         * tied to its fragment after reordering. For example, F_BH "12" gives id 12 at any
         * position. A non-numeric or null value throws and falls back to the default, which is the
         * position itself.
         */
        @Override
        public long getItemId(int position) {
            AQ_XXQA_JZCM_FL channel = mViewModel.channelList.get(position);
            try {
                return Long.parseLong(channel.getF_BH());
            } catch (Exception e) {
                return super.getItemId(position);
            }
        }
    }
}
