/*
 * Shows the "my downloads" screen as a ViewPager with tabs, filled by StudyDownloadMineAdapter
 * from the support fragment manager. The title bar's right icon opens
 * CStudyDownloadDetailActivity. As a CStudydownloadFragment.OnBadgeUpdateListener, the activity
 * receives counts through badgeUpdate and shows them on a badge attached to that same right icon.
 */
package com.landalin.cscecstudy.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.ImageView;

import com.ef.base.mvvm.BaseMvvmActivity;
import com.ef.chat.widget.BadgeView;
import com.landalin.cscecstudy.adapter.StudyDownloadMineAdapter;
import com.landalin.cscecstudy.fragment.CStudydownloadFragment;
import com.landalin.cscecstudy.viewmodel.CStudyDownloadListViewModel;
import com.landalin.mobilestudy.R;
import com.landalin.mobilestudy.databinding.CstudyActivityDownloadMineBinding;

public class CStudyDownloadListActivity extends BaseMvvmActivity<CStudyDownloadListViewModel, CstudyActivityDownloadMineBinding> implements CStudydownloadFragment.OnBadgeUpdateListener {

    private StudyDownloadMineAdapter mAdapter = null;
    /**
     * Created on the first badgeUpdate call and reused after that, so repeated updates change a
     * single badge attached to the right icon.
     */
    private BadgeView badgeTextView = null;

    public static void start(Context context) {
        Intent starter = new Intent(context, CStudyDownloadListActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int onBindVariableId() {
        return 0;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.cstudy_activity_download_mine;
    }

    @Override
    protected Class<CStudyDownloadListViewModel> onBindViewModel() {
        return CStudyDownloadListViewModel.class;
    }

    @Override
    protected void commonNetworkErrorListener(Throwable e) {

    }

    @Override
    public void initViewObservable() {

    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        initView();
        initAdapter();
    }

    private void initView() {
        mBinding.title.setCenterTextViewText("我的下载");
        mBinding.title.getLeftImageView().setOnClickListener(v -> {
            finish();
        });
        mBinding.title.getRightImageView().setScaleType(ImageView.ScaleType.CENTER);
        mBinding.title.getRightImageView().setImageResource(R.drawable.cstudy_downloading);
        mBinding.title.getRightImageView().setOnClickListener(v -> {
            CStudyDownloadDetailActivity.start(this);
        });

    }

    private void initAdapter() {
        mAdapter = new StudyDownloadMineAdapter(getSupportFragmentManager());
        mBinding.vPager.setAdapter(mAdapter);
        mBinding.tabLayout.setTabMode(1);
        // setupWithViewPager builds the tabs from the pager adapter, so the adapter must be set on
        // vPager first.
        mBinding.tabLayout.setupWithViewPager(mBinding.vPager);
    }

    @Override
    public void badgeUpdate(int count) {
        if (badgeTextView == null) {
            badgeTextView = new BadgeView(this, mBinding.title.getRightImageView());
        }
        // Any count above zero is shown as text on the badge. Zero or a negative count hides the
        // badge, which keeps its last text and style for the next time it is shown.
        if (count > 0) {
            badgeTextView.setText(String.valueOf(count));
            badgeTextView.setBadgeBackgroundColor(Color.RED);//小圆点的背景颜色
            badgeTextView.setBadgePosition(2);//圆点位置
            badgeTextView.setTextSize(10);//消息文本大小
            badgeTextView.setTextColor(Color.WHITE);//消息text颜色
            badgeTextView.show();
        } else {
            badgeTextView.hide();
        }
    }
}
