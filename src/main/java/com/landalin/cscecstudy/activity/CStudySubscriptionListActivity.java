/*
 * Shows the subscription accounts as a paged list with pull-to-refresh and load-more. The view
 * model's currentPageNum decides whether a delivered page replaces the rows (page 0) or is
 * appended to them. A short page turns load-more off. Tapping an item opens its detail screen, and
 * the subscribe button asks the view model to toggle that row, which then emits the row index so
 * the local isSub flag is flipped. On a network error the page number is stepped back and the
 * loading indicators are closed.
 */
package com.landalin.cscecstudy.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ef.base.mvvm.BaseMvvmActivity;
import com.ef.common.http.exception.ApiNetworkError;
import com.landalin.cscecstudy.adapter.StudySubscriptionListAdapter;
import com.landalin.cscecstudy.viewmodel.CStudySubscriptionListViewModel;
import com.landalin.mobilestudy.R;
import com.landalin.mobilestudy.databinding.CstudyActivitySubscriptionListBinding;
import com.pf.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class CStudySubscriptionListActivity extends BaseMvvmActivity<CStudySubscriptionListViewModel, CstudyActivitySubscriptionListBinding> {
    /**
     * Created empty in initAdapter and filled only by the listBeans observer.
     */
    private StudySubscriptionListAdapter mAdapter = null;
    private String param;

    public static void start(Context context) {
        Intent intent = new Intent(context, CStudySubscriptionListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.cstudy_activity_subscription_list;
    }

    @Override
    protected int onBindVariableId() {
        return 0;
    }

    @Override
    protected Class<CStudySubscriptionListViewModel> onBindViewModel() {
        return CStudySubscriptionListViewModel.class;
    }

    @Override
    public void initViewObservable() {
        // For example, with a pageSize of 10, page 0 returning 10 rows sets the list and leaves
        // load-more on. Page 1 returning 4 rows appends them, making 14 in all, and turns
        // load-more off.
        mViewModel.listBeans.observe(this, datas -> {

            hideSkeleton();
            
            hideEmptyView();
            mBinding.srl.finishRefresh();
            mBinding.srl.finishLoadMore();
            // The refresh and load-more listeners set currentPageNum before each request, so its
            // value here matches the page just delivered.
            if (mViewModel.currentPageNum == 0) {
                mAdapter.setList(datas);
            } else {
                mAdapter.addData(datas);
            }
            if (datas.size() < mViewModel.pageSize) {
                mBinding.srl.setEnableLoadMore(false);
            }else if(datas.size()>=mViewModel.pageSize){
                mBinding.srl.setEnableLoadMore(true);
            }
            // The empty view depends on the total rows, not on the last page, so an empty later
            // page keeps the existing rows on screen.
            if (mAdapter.getData().size() == 0) {
                showEmptyView("没有更多数据了", null);
            }
        });
        mViewModel.changePos.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // The emitted value is the adapter index passed to subscribeInList, so it must
                // still point at the same row when it arrives.
                mAdapter.getData().get(integer).setSub(!mAdapter.getData().get(integer).isSub());
                mAdapter.notifyDataSetChanged();
            }
        });

        mViewModel.errMsg.observe(this,(msg) -> {
            ToastUtils.showShort(msg);
        });
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        param = getIntent().getStringExtra("param");
        // initAdapter must run before loadData, because the listBeans observer calls into
        // mAdapter.
        initView();
        initAdapter();
        loadData();
    }

    private void initView() {
        mBinding.title.setCenterTextViewText("订阅号列表");
        mBinding.title.getLeftImageView().setOnClickListener(v -> finish());
        bindEmptyView(mBinding.emptyView, mBinding.rv);
        mBinding.srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, so the observer sees a non-zero page
                // and appends.
                mViewModel.currentPageNum++;
                mViewModel.getSubListData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 0 makes the observer replace the rows instead of appending a
                // duplicate first page.
                mViewModel.currentPageNum = 0;
                mViewModel.getSubListData();
            }
        });
    }

    private void loadData() {
        mViewModel.getSubListData();
    }

    private void initAdapter() {
        mAdapter = new StudySubscriptionListAdapter(null);
        mBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rv.setAdapter(mAdapter);
        // The skeleton stays until the first page arrives or an error occurs; both paths call
        // hideSkeleton.
        showRecycleSkeleton(mBinding.rv, mAdapter, R.layout.cstudy_item_subscription_skeleton);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The row's F_WHRDW becomes the userId of the detail screen.
            CStudySubscriptionDetailActivity.start(CStudySubscriptionListActivity.this, mAdapter.getItem(position).getF_WHRDW());
        });
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                int viewId = view.getId();
                if (viewId == R.id.btn_sub) {
                    //点击订阅，取消订阅
                    mViewModel.subscribeInList(mAdapter.getData().get(position),position);
                }
            }
        });
    }

    @Override
    protected void commonNetworkErrorListener(Throwable e) {
        super.commonNetworkErrorListener(e);

        // A failed load-more steps the page number back so the same page is requested again.
        if (mBinding.srl.isLoading()) {
            mViewModel.currentPageNum--;
        }
        // Both indicators are closed because the failed request may have come from either gesture.
        mBinding.srl.finishRefresh();
        mBinding.srl.finishLoadMore();
        hideSkeleton();
        // With no rows on screen the full network error view is shown; otherwise a toast leaves
        // the loaded rows visible.
        if (mAdapter.getData().size() == 0)
            showNetError(e);
        else
            ApiNetworkError.toastError(this, e);

    }
}
