/*
 * Lists the browsing records page by page, with pull-to-refresh and load-more. Refresh resets the
 * view model's currentPageNum to 1 and load-more increments it, each before calling
 * getBrowseRecordList. The observer then replaces the list for page 1 and appends for later pages.
 * Any failure, whether a null result, a non-zero code or a network error, rolls the page number
 * back so the next load-more asks for the same page again. Tapping a row hands its bean to the
 * list helper, which opens the matching screen.
 */
package com.landalin.cscecstudy.activity;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ef.base.mvvm.BaseMvvmActivity;
import com.ef.common.http.exception.ApiNetworkError;
import com.landalin.cscecstudy.adapter.CsCollectionAndBrowserAdapter;
import com.landalin.cscecstudy.bean.CsMineCollecctoinBrowserBean;
import com.landalin.cscecstudy.utils.CsCollectionBrowserRecordListUtil;
import com.landalin.cscecstudy.viewmodel.CsMineBrowseRecordsModel;
import com.landalin.mobilestudy.R;
import com.landalin.mobilestudy.databinding.CstudyActivityBrowseRecordsListBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 浏览记录列表
 */
public class CsBrowseRecordsListActivity extends BaseMvvmActivity<CsMineBrowseRecordsModel, CstudyActivityBrowseRecordsListBinding> {

    private CsCollectionAndBrowserAdapter mAdapter = null;
    /**
     * Used by the row click, which opens a screen for a bean, and by the observer, which passes
     * each successful page to traverseData before it is shown.
     */
    private CsCollectionBrowserRecordListUtil mUtil = new CsCollectionBrowserRecordListUtil();

    public CsBrowseRecordsListActivity() {
    }

    /**
     * 入口
     */
    public static void start(Context ctx) {
        final Intent intent = new Intent(ctx, CsBrowseRecordsListActivity.class);
        ctx.startActivity(intent);
    }

    @Override
    protected int onBindVariableId() {
        return 0;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.cstudy_activity_browse_records_list;
    }

    @Override
    protected Class<CsMineBrowseRecordsModel> onBindViewModel() {
        return CsMineBrowseRecordsModel.class;
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();

        initView();
        initAdapter();
        loadData();
    }

    private void initView() {

        mBinding.title.setCenterTextViewText("浏览记录");
        mBinding.title.getLeftImageView().setOnClickListener(v -> finish());
        bindEmptyView(mBinding.emptyView, mBinding.rv);

        // currentPageNum lives in the view model and is changed here before each request. The
        // observer and the error listener undo a failed increment.
        mBinding.srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mViewModel.currentPageNum++;
                mViewModel.getBrowseRecordList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mViewModel.currentPageNum = 1;
                mViewModel.getBrowseRecordList();
            }
        });

    }

    private void initAdapter() {
        mAdapter = new CsCollectionAndBrowserAdapter(null,2);

        mBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rv.setAdapter(mAdapter);

        // Placeholder rows stand in until the first response or error, both of which call
        // hideSkeleton.
        showRecycleSkeleton(mBinding.rv, mAdapter,R.layout.cstudy_item_licensed_skenton_layout);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            CsMineCollecctoinBrowserBean.ResultBean bean = (CsMineCollecctoinBrowserBean.ResultBean) adapter.getData().get(position);
            mUtil.startActivityByBean(bean,this);
        });
    }

    private void loadData() {
        mViewModel.getBrowseRecordList();
    }



    @Override
    public void initViewObservable() {
        // Both the refresh and load-more indicators are stopped on every emission, because the
        // observer cannot tell which gesture started the request.
        mViewModel.browseRecordsData.observe(this, bean -> {
            hideSkeleton();
            hideEmptyView();
            mBinding.srl.finishRefresh();
            mBinding.srl.finishLoadMore();
            if (bean == null) {
                // For example, load-more moves page 2 to 3; if that fails, the page drops back to
                // 2, so the next load-more retries page 3. Page 1 is never lowered.
                if (mViewModel.currentPageNum > 1) mViewModel.currentPageNum--;
                showNetError();
            } else if (bean.getCode() != 0) {
                if (mViewModel.currentPageNum > 1) mViewModel.currentPageNum--;
                showNetError();
            } else {
                // An empty first page clears the list and shows the empty view, while an empty
                // later page just appends nothing.
                if (mViewModel.currentPageNum == 1 && bean.getResult().size() == 0) {
                    mAdapter.setList(null);
                    showEmptyView("没有更多数据了", null);
                } else {
                    mUtil.traverseData(bean);

                    // Page 1 replaces the rows, so a refresh drops earlier pages; later pages are
                    // appended.
                    if (mViewModel.currentPageNum == 1) {
                        mAdapter.setList(bean.getResult());
                    } else {
                        mAdapter.addData(bean.getResult());
                    }

                    if (mAdapter.getData().size() == 0) {
                        showEmptyView("没有更多数据了", null);
                    }
                }
            }
        });

    }





    /**
     * Rolls back the page the same way the observer does. With no rows loaded the full error view
     * is shown; otherwise only a toast appears, so rows already on screen stay visible.
     */
    @Override
    protected void commonNetworkErrorListener(Throwable e) {
        super.commonNetworkErrorListener(e);
        if (mViewModel.currentPageNum > 1) mViewModel.currentPageNum--;
        mBinding.srl.finishRefresh();
        mBinding.srl.finishLoadMore();
        hideSkeleton();
        if (mAdapter.getData().size() == 0) {
            showNetError(e);
        } else {
            ApiNetworkError.toastError(this, e);
        }
    }
}
