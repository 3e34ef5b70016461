/*
 * Shows a ranking for the unit and order passed in through arguments. The top three appear in a
 * podium header, ranks from four on appear in a paged list, and the current user's row appears in
 * a bottom bar. The view model fills three live data sources from requestList. The list adapter is
 * built over the view model's dataList, so list updates only need a notify. Pull to refresh resets
 * the page to 0 and load-more increments it, and both re-request with the same DWBH and ORDER.
 */
package com.landalin.cscecstudy.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ef.imageloader.GlideImageLoader;
import com.ef.view.EmptyImageView;
import com.landalin.cscecstudy.base.CStudyBaseMvvmFragment;
import com.landalin.cscecstudy.viewmodel.StudyRankListViewModel;
import com.landalin.cscecstudynews.model.JfRankBean;
import com.landalin.mobilestudy.R;
import com.landalin.mobilestudy.databinding.CstudyFragmentRunkListBinding;
import com.pf.utilcode.util.StringUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class CStudyRankListFragment extends CStudyBaseMvvmFragment<StudyRankListViewModel, CstudyFragmentRunkListBinding> {

    private RankListAdapter rankListAdapter;

    /**
     * Values read from the arguments in initDataAndEvent and passed to every requestList call.
     * ORDER also selects the score shown through getJf.
     */
    private String DWBH;
    private String ORDER;

    /**
     * Original pixel size of the rank text in the bottom bar, kept so it can be restored after the
     * smaller "not ranked" text.
     */
    private float rankingTextSizePx;

    /**
     * Create the fragment through this method, since initDataAndEvent reads both values from the
     * arguments and needs them there.
     */
    public static CStudyRankListFragment newInstance(String DWBH, String ORDER) {
        Bundle args = new Bundle();
        args.putString("DWBH", DWBH);
        args.putString("ORDER", ORDER);
        CStudyRankListFragment fragment = new CStudyRankListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.cstudy_fragment_runk_list;
    }

    @Override
    public int onBindVariableId() {
        return 0;
    }

    @Override
    public Class<StudyRankListViewModel> onBindViewModel() {
        return StudyRankListViewModel.class;
    }

    @Override
    public void initViewObservable() {
        // The emitted list is not read, because the adapter already wraps the view model's
        // dataList and a notify is enough. Load-more is ended with a 1000 ms delay.
        mViewModel.rankListLiveData.observe(this, rankListBeans -> {
            hideSkeleton();
            mBinding.srl.finishRefresh();
            mBinding.srl.finishLoadMore(1000);
            rankListAdapter.notifyDataSetChanged();
        });
        mViewModel.rankTopListLiveData.observe(this, rankTopListBeans -> {
            // An empty top list means there is no ranking at all, so the empty view replaces the
            // page.
            if (rankTopListBeans.size() == 0) {
                showEmptyView("暂无排行榜数据", null);
                return;
            }
            // 不足三名时用占位数据补齐
            for (int i = 0; i < 3; i++) {
                if (rankTopListBeans.size() <= i + 1) {
                    JfRankBean jfRankBean = new JfRankBean();
                    jfRankBean.setF_NAME("虚位以待");
                    jfRankBean.setF_FZ("0");
                    jfRankBean.setF_ZJF("0");
                    jfRankBean.setF_YJF("0");
                    jfRankBean.setF_DWMC("");
                    rankTopListBeans.add(jfRankBean);
                }
            }
            hideEmptyView();
            JfRankBean bean1st = rankTopListBeans.get(0);
            mBinding.tvName1st.setText(bean1st.getF_NAME());
            mBinding.tvDept.setText(bean1st.getF_DWMC());
            // Each score is whatever getJf returns for the current ORDER.
            mBinding.tv1stCount.setText(bean1st.getJf(ORDER));
            JfRankBean bean2nd = rankTopListBeans.get(1);
            mBinding.tvName2st.setText(bean2nd.getF_NAME());
            mBinding.tvDept2.setText(bean2nd.getF_DWMC());
            mBinding.tv2stCount.setText(bean2nd.getJf(ORDER));
            JfRankBean bean3rd = rankTopListBeans.get(2);
            mBinding.tvName3st.setText(bean3rd.getF_NAME());
            mBinding.tvDept3.setText(bean3rd.getF_DWMC());
            mBinding.tv3stCount.setText(bean3rd.getJf(ORDER));

            GlideImageLoader.getInstance().displayImage(getContext(), mBinding.ivAvatar1, bean1st.getIMG_ICON(), R.drawable.default_useravatar);
            GlideImageLoader.getInstance().displayImage(getContext(), mBinding.ivAvatar2, bean2nd.getIMG_ICON(), R.drawable.default_useravatar);
            GlideImageLoader.getInstance().displayImage(getContext(), mBinding.ivAvatar3, bean3rd.getIMG_ICON(), R.drawable.default_useravatar);
        });
        mViewModel.rankCurrentLiveData.observe(this, jfRankBean -> {
            // With no current-user row, or one with a blank F_RYID, the bottom bar is hidden.
            if (jfRankBean == null) {
                mBinding.clBottomLayout.setVisibility(View.GONE);
                return;
            }
            if (StringUtils.isTrimEmpty(jfRankBean.getF_RYID())) {
                mBinding.clBottomLayout.setVisibility(View.GONE);
                return;
            }
            mBinding.clBottomLayout.setVisibility(View.VISIBLE);
            // A score of "0" shows two-line text at 13 sp, since setTextSize(float) takes sp.
            // Otherwise the rank is shown and the captured pixel size is restored; without that,
            // the view would keep the smaller size from an earlier update.
            if ("0".equals(jfRankBean.getJf(ORDER))) {
                mBinding.tvRanking.setText("暂未\n上榜");
                mBinding.tvRanking.setTextSize(13);
            } else {
                mBinding.tvRanking.setText(jfRankBean.getF_RANK());
                mBinding.tvRanking.setTextSize(TypedValue.COMPLEX_UNIT_PX, rankingTextSizePx);
            }
            mBinding.tvTitle.setText(jfRankBean.getF_NAME());
            mBinding.tvSize.setText(jfRankBean.getF_DWMC());
            mBinding.tvPoint.setText(jfRankBean.getJf(ORDER));
            GlideImageLoader.getInstance().displayImage(getContext(), mBinding.ivAvatar, jfRankBean.getIMG_ICON(), R.drawable.default_useravatar);
        });
    }

    @Override
    protected void commonNetworkErrorListener(Throwable throwable) {
        super.commonNetworkErrorListener(throwable);
        mBinding.srl.finishRefresh();
        mBinding.srl.finishLoadMore();
        // The net-error page appears only when nothing is listed, so a failed load-more keeps the
        // rows already shown.
        if (rankListAdapter.getData().size() == 0) {
            showNetError();
        }
    }

    @Override
    protected void initDataAndEvent() {

        // The order here matters: the adapter must exist before loadData, because the observers
        // and the error listener use rankListAdapter.
        DWBH = getArguments().getString("DWBH");
        ORDER = getArguments().getString("ORDER");

        initView();

        // The scroll content starts hidden and is tied to the empty view through bindEmptyView.
        mBinding.nsr.setVisibility(View.GONE);
        bindEmptyView(mBinding.emptyView, mBinding.nsr);

        initAdpater();

        loadData();
    }

    private void initView() {
        mBinding.srl.setEnableLoadMore(true);
        // Captured before any update can change the text size.
        rankingTextSizePx = mBinding.tvRanking.getTextSize();
        mBinding.srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Pages count from 0 after a refresh, and each load-more requests the next page
                // with the same arguments.
                mViewModel.currentPageNum = ++mViewModel.currentPageNum;
                mViewModel.requestList(DWBH, ORDER);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mViewModel.currentPageNum = 0;
                mViewModel.requestList(DWBH, ORDER);
            }
        });
    }

    private void loadData() {
        // The skeleton covers the page until the first list result hides it.
        showViewSkeleton(mBinding.getRoot(), R.layout.skeleton_runk_list);
        mViewModel.requestList(DWBH, ORDER);
    }

    private void initAdpater() {
        // Built over mViewModel.dataList, so notifyDataSetChanged in the list observer shows
        // whatever the view model put there.
        rankListAdapter = new RankListAdapter(mViewModel.dataList);
        mBinding.rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.rvList.setAdapter(rankListAdapter);

        // Shown when the list has no rows: a no-more-data image with its text.
        EmptyImageView emptyImageView = new EmptyImageView(getActivity());
        emptyImageView.showNoData();
        emptyImageView.getQMUIEmptyView().show("没有更多排行数据了", "");
        emptyImageView.imageView.setVisibility(View.VISIBLE);
        emptyImageView.imageView.setImageResource(R.drawable.cs_icon_no_moredata);
        rankListAdapter.setEmptyView(emptyImageView);
    }

    private class RankListAdapter extends BaseQuickAdapter<JfRankBean, BaseViewHolder> {
        public RankListAdapter(List<JfRankBean> data) {
            super(R.layout.cstudy_item_runk, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, JfRankBean item) {
            // 前三名单独展示，列表从第四名开始
            helper.setText(R.id.tv_ranking, (helper.getAdapterPosition() + 4) + "");
            helper.setText(R.id.tv_title, item.getF_NAME());
            helper.setText(R.id.tv_size, item.getF_DWMC());
            helper.setText(R.id.tv_point, item.getJf(ORDER));

            GlideImageLoader.getInstance().displayImage(getContext(), helper.getView(R.id.iv_avatar), item.getIMG_ICON(), R.drawable.default_useravatar);
        }
    }
}
