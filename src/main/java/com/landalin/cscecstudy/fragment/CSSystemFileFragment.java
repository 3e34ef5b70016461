/*
 * Shows a paged, pull-to-refresh list of system documents from SystemDocumentViewModel, and opens
 * the rule detail screen for a tapped row. The isDy argument picks requestDyListData when it is 2
 * and requestListData otherwise, but paging starts at page 1 either way. Refresh and load-more
 * only move currentPageNum and repeat the request. Data arrives through dataLiveData, while
 * failures from throwableLiveData and the network-error hook both end in
 * commonNetworkErrorListener. That method steps the page back and chooses between a full-page
 * error and a toast.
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
import com.landalin.cscecstudy.activity.CStudyRulesDetailsActivity;
import com.landalin.cscecstudy.activity.CStudySystemDocumentActivity;
import com.landalin.cscecstudy.bean.CStudyRulsBean;
import com.landalin.cscecstudy.viewmodel.SystemDocumentViewModel;
import com.landalin.mobilestudy.R;
import com.landalin.mobilestudy.databinding.CstudyFragmentSystemFileBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class CSSystemFileFragment extends BaseMvvmFragment<SystemDocumentViewModel, CstudyFragmentSystemFileBinding> {

    /**
     * Leaves isDy out, so loadData reads the Bundle default of 0, and requestListData is used.
     */
    public static CSSystemFileFragment newInstance(String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        CSSystemFileFragment fragment = new CSSystemFileFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static CSSystemFileFragment newInstance(String userId, int isDy) {
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putInt("isDy", isDy);
        CSSystemFileFragment fragment = new CSSystemFileFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        bindEmptyView(mBinding.emptyView, mBinding.recyclerView);
        // The adapter must exist before loadData, whose skeleton is shown over it.
        initAdapter();
        loadData();
        initListener();
    }

    private void initListener() {
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the next page; a failure steps it back in commonNetworkErrorListener.
                ++mViewModel.currentPageNum;
                requestSystemFileData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 is the start for both request kinds here, unlike the rule list, which can
                // start at 0.
                mViewModel.currentPageNum = 1;
                requestSystemFileData();
            }
        });
    }

    private void loadData() {
        mViewModel.userId = getArguments().getString("userId");
        mViewModel.isDy = getArguments().getInt("isDy");

        showRecycleSkeleton(mBinding.recyclerView, systemFileListAdapter, R.layout.skeleton_common_list_item);
        requestSystemFileData();
    }

    private void requestSystemFileData() {
        // Neither call is given a page, so callers set currentPageNum first.
        if (2 == mViewModel.isDy) {
            mViewModel.requestDyListData();
        } else {
            mViewModel.requestListData("");
        }
    }

    private CStudySystemDocumentActivity.SystemFileListAdapter systemFileListAdapter;

    private void initAdapter() {
        // The nested adapter of CStudySystemDocumentActivity is reused here on the view model's
        // dataList, and the observers only notify it.
        systemFileListAdapter = new CStudySystemDocumentActivity.SystemFileListAdapter(mViewModel.dataList);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mBinding.recyclerView.setAdapter(systemFileListAdapter);

        systemFileListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows are cast to CStudyRulsBean and open the same rule detail screen, with the
                // view model's M_MKFL.
                CStudyRulsBean cStudyRulsBean = (CStudyRulsBean) adapter.getData().get(position);
                CStudyRulesDetailsActivity.start(_mActivity,mViewModel.M_MKFL, cStudyRulsBean);
            }
        });
    }

    @Override
    protected void commonNetworkErrorListener(Throwable throwable) {
        super.commonNetworkErrorListener(throwable);
        // Refresh asks for the first page, so a later one here is a load-more that failed: the
        // next load-more asks for it again.
        if (mViewModel.currentPageNum > 1) {
            mViewModel.currentPageNum--;
        }
        hideSkeleton();
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();
        // Redraws the rows from dataList before the error is shown.
        systemFileListAdapter.notifyDataSetChanged();

        // Example: a first-page failure with nothing listed shows the full network error, while a
        // failed load-more of page 4 drops back to 3, leaves the rows on screen and only toasts.
        if (mViewModel.currentPageNum == 1 && systemFileListAdapter.getData().size() == 0) {
            showNetError(throwable);
        }else{
            ApiNetworkError.toastError(null,throwable);
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.cstudy_fragment_system_file;
    }

    @Override
    public Class onBindViewModel() {
        return SystemDocumentViewModel.class;
    }

    @Override
    public void initViewObservable() {
        // A failed answer ends the refresh and shows its message as a network error does.
        mViewModel.throwableLiveData.observe(this, this::commonNetworkErrorListener);
        mViewModel.dataLiveData.observe(this, new Observer<List<CStudyRulsBean>>() {
            @Override
            public void onChanged(List<CStudyRulsBean> list) {
                hideSkeleton();

                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                systemFileListAdapter.notifyDataSetChanged();
                // The empty view is shown only for an empty first page and is hidden for any other
                // result, so a refresh that returns rows clears an earlier empty view.
                if (mViewModel.currentPageNum == 1 && list.size() == 0) {
                    showEmptyView("没有更多数据了", null);
                } else {
                    hideEmptyView();
                }
            }
        });
    }

    @Override
    public int onBindVariableId() {
        return 0;
    }
}
