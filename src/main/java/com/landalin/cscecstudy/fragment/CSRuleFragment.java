/*
 * Shows a paged, pull-to-refresh list of rule entries held by RegulationViewModel, and opens a
 * detail screen when a row is tapped. The arguments from newInstance set the view model's userId
 * and isDy. An isDy of 2 selects requesDytListData with a start page of 0, and any other value
 * selects requestListData with a start page of 1. Refresh and load-more only move currentPageNum
 * and repeat the request. Results and errors come back through the view model's LiveData and the
 * network-error hook, which compare the page with pageStartNum to choose between a full-page view
 * and keeping the rows already shown.
 */
package com.landalin.cscecstudy.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ef.base.mvvm.BaseMvvmFragment;
import com.ef.common.http.exception.ApiNetworkError;
import com.ef.utils.ResStringUtil;
import com.landalin.cscecstudy.activity.CStudyRulesDetailsActivity;
import com.landalin.cscecstudy.adapter.RulesAdapter;
import com.landalin.cscecstudy.bean.CStudyRulsBean;
import com.landalin.cscecstudy.viewmodel.RegulationViewModel;
import com.landalin.mobilestudy.R;
import com.landalin.mobilestudy.databinding.CstudyFragmentRuleBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class CSRuleFragment extends BaseMvvmFragment<RegulationViewModel, CstudyFragmentRuleBinding> {


    /**
     * Stores no isDy, so loadData reads the Bundle default of 0, and the list uses requestListData
     * with paging from 1.
     */
    public static CSRuleFragment newInstance(String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        CSRuleFragment fragment = new CSRuleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static CSRuleFragment newInstance(String userId, int isDy) {
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putInt("isDy", isDy);
        CSRuleFragment fragment = new CSRuleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        bindEmptyView(mBinding.emptyView, mBinding.recyclerView);
        // The adapter is created before loadData because the skeleton is shown over it, and the
        // refresh listener is attached only after the first request has started.
        initAdapter();
        loadData();
        initListener();
    }

    private void initListener() {
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next page before asking; a failed request steps it back in
                // commonNetworkErrorListener.
                ++mViewModel.currentPageNum;
                loadRuleData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Goes back to the start page chosen in loadData, 0 or 1, rather than to a fixed
                // number.
                mViewModel.currentPageNum = mViewModel.pageStartNum;
                loadRuleData();
            }
        });
    }

    private void loadData() {
        // Both values must be set before the first request, since the start page and the choice of
        // request depend on isDy.
        mViewModel.userId = getArguments().getString("userId");
        mViewModel.isDy = getArguments().getInt("isDy");

        showRecycleSkeleton(mBinding.recyclerView, rulesAdapter, R.layout.skeleton_common_list_item);
        // paging starts at page 0 when isDy is 2, otherwise at page 1
        if (2 == mViewModel.isDy) {
            // The start page is kept in this list's own view model, so other lists do not overwrite it.
            mViewModel.pageStartNum = 0;
        } else {
            mViewModel.pageStartNum = 1;
        }
        // Set after the start page so the first request and the empty checks both see the same
        // start page.
        mViewModel.currentPageNum = mViewModel.pageStartNum;
        loadRuleData();
    }

    private void loadRuleData() {
        // Picks the request by isDy only; neither call is given a page, so callers set
        // currentPageNum first.
        if (2 == mViewModel.isDy) {
            mViewModel.requesDytListData();
        } else {
            mViewModel.requestListData();
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.cstudy_fragment_rule;
    }

    @Override
    public Class<RegulationViewModel> onBindViewModel() {
        return RegulationViewModel.class;
    }

    private RulesAdapter rulesAdapter;

    private void initAdapter() {
        // The adapter is built on the view model's dataList, and the observers only notify it, so
        // the rows are whatever that list holds.
        rulesAdapter = new RulesAdapter(mViewModel.dataList);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mBinding.recyclerView.setAdapter(rulesAdapter);

        rulesAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's bean and the view model's M_MKFL are passed to the detail
                // screen.
                CStudyRulsBean cStudyRulsBean = (CStudyRulsBean) adapter.getData().get(position);
                CStudyRulesDetailsActivity.start(_mActivity,mViewModel.M_MKFL, cStudyRulsBean);
            }
        });
    }

    @Override
    public void initViewObservable() {
        mViewModel.regulationLiveData.observe(this, new Observer<List<CStudyRulsBean>>() {
            @Override
            public void onChanged(List<CStudyRulsBean> list) {
                hideSkeleton();
                hideEmptyView();
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                rulesAdapter.notifyDataSetChanged();
                // Example: with isDy 2, a refresh asks for page 0, and an empty answer matches
                // pageStartNum 0, so the empty view appears; an empty page 3 from load-more leaves
                // the earlier rows on screen.
                if (mViewModel.currentPageNum == mViewModel.pageStartNum && list.size() == 0) {
                    showEmptyView(ResStringUtil.getString(R.string.common_text_no_more_data), null);
                }
            }
        });

        mViewModel.throwableLiveData.observe(this, new Observer<Throwable>() {
            @Override
            public void onChanged(Throwable t) {
                mBinding.refreshLayout.finishRefresh();
                // Marks the footer as having no more data; the message fills the empty view only
                // when nothing is listed on the start page.
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                if (mViewModel.currentPageNum == mViewModel.pageStartNum && rulesAdapter.getData().size() == 0) {
                    showEmptyView(t.getMessage(),null);
                }
            }
        });
    }

    @Override
    protected void commonNetworkErrorListener(Throwable throwable) {
        super.commonNetworkErrorListener(throwable);
        // Refresh asks for the first page, so a later one here is a load-more that failed: the
        // next load-more asks for it again.
        if (mViewModel.currentPageNum > mViewModel.pageStartNum) {
            // Example: a load-more of page 3 fails, the page drops back to 2, and the next
            // load-more asks for 3 again.
            mViewModel.currentPageNum--;
        }
        hideSkeleton();
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();
        // With no rows on the start page, the whole list is replaced by the network error;
        // otherwise the rows stay and the error is only toasted.
        if (mViewModel.currentPageNum == mViewModel.pageStartNum && rulesAdapter.getData().size() == 0) {
            showNetError(throwable);
        }else{
            ApiNetworkError.toastError(null,throwable);
        }
    }

    @Override
    public int onBindVariableId() {
        return 0;
    }
}
