/*
 * Entry page for courses, with a title bar holding a back button and a link to study progress, a
 * search box, and a pull-to-refresh list of course types. initDataAndEvent sets up the views and
 * listeners, then the vlayout adapter, then shows a skeleton and asks the view model for the list.
 * The adapter must exist before loadData, because both the skeleton and the result observer use
 * it. Results arrive through courseMainLiveData and fill CStudyClassTypeAdapter, and network
 * errors come back through commonNetworkErrorListener. A submitted search opens
 * CStudyClassMoreActivity in search mode with the query as its title.
 */
package com.landalin.cscecstudy.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.ef.common.http.exception.ApiNetworkError;
import com.landalin.cscecstudy.adapter.CStudyClassTypeAdapter;
import com.landalin.cscecstudy.base.StudyMvvmBaseActivity;
import com.landalin.cscecstudy.viewmodel.StudyCourseMainViewModel;
import com.landalin.mobilestudy.R;
import com.landalin.mobilestudy.databinding.CstudyActivityStudyCourseMainBinding;
import com.pf.utilcode.util.KeyboardUtils;
import com.pf.utilcode.util.StringUtils;
import com.pf.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 学习课程入库页面
 */

public class CStudyCourseMainActivity extends StudyMvvmBaseActivity<StudyCourseMainViewModel, CstudyActivityStudyCourseMainBinding> implements View.OnClickListener {
    private VirtualLayoutManager mVirtualLayoutManager;
    private DelegateAdapter mDelegateAdapter;
    private CStudyClassTypeAdapter mClassTypeAdapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CStudyCourseMainActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.cstudy_activity_study_course_main;
    }

    @Override
    protected Class<StudyCourseMainViewModel> onBindViewModel() {
        return StudyCourseMainViewModel.class;
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        initView();
        initAdpater();
        loadData();
    }

    private void initView(){
        mBinding.commonTitleBar.setCenterTextViewText("继续教育");
        mBinding.commonTitleBar.getRightTextView().setText("学习进度");
        mBinding.commonTitleBar.getLeftImageView().setOnClickListener(view -> finish());
        mBinding.commonTitleBar.getRightTextView().setOnClickListener(view ->
                CStudyProgressActivity.start(this));

        mBinding.cssearchview.setDefaultShowKeyBorard(false);
        // Only the keyboard search action is handled: a blank or whitespace-only query shows a
        // toast, and anything else opens the search results page. Returning false in every case
        // leaves the editor's default handling of the action in place.
        mBinding.cssearchview.getEtSearch().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if(i == EditorInfo.IME_ACTION_SEARCH){
                    KeyboardUtils.hideSoftInput(mBinding.cssearchview.getEtSearch());
                    String searchstr = mBinding.cssearchview.getEtSearch().getText().toString();
                    if (StringUtils.isTrimEmpty(searchstr)) {
                        ToastUtils.showShort("搜索内容不能为空");
                        return false;
                    }
                    CStudyClassMoreActivity.start(CStudyCourseMainActivity.this,searchstr,CStudyClassMoreActivity.TYPE_SEARCH);
                }
                return false;
            }
        });

        // Load-more is switched off here, so with this setup only the refresh callback fires.
        // Refresh sets the page number back to 0 before it requests.
        mBinding.srl.setEnableLoadMore(false);
        mBinding.srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page counter lives on the view model and is changed before each request is
                // made.
                mViewModel.currentPageNum ++;
                mViewModel.requestList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mViewModel.currentPageNum = 0;
                mViewModel.requestList();
            }
        });
    }

    private void loadData() {
        // Placeholder skeleton rows fill the list until the first result or error hides them.
        showRecycleSkeleton(mBinding.rvList,mDelegateAdapter, R.layout.skeleton_common_list_item2);
        mViewModel.requestList();
    }

    @Override
    public void initViewObservable() {
        // Both the refresh and load-more indicators stop on every result. An empty list shows the
        // empty view but leaves the adapter's earlier items untouched; a non-empty list replaces
        // them and redraws.
        mViewModel.courseMainLiveData.observe(this, list -> {
            hideEmptyView();
            hideSkeleton();
            mBinding.srl.finishRefresh();
            mBinding.srl.finishLoadMore();
            if (list.size() == 0) {
                showEmptyView("没有更多数据了", null);

            } else {
                mClassTypeAdapter.setList(list);
                mClassTypeAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected int onBindVariableId() {
        return 0;
    }

    @Override
    public void onClick(View v) {
    }

    private void initAdpater() {
        mVirtualLayoutManager = new VirtualLayoutManager(this);
        mDelegateAdapter = new DelegateAdapter(mVirtualLayoutManager, false);
        mBinding.rvList.setLayoutManager(mVirtualLayoutManager);
        mBinding.rvList.setAdapter(mDelegateAdapter);
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        mClassTypeAdapter = new CStudyClassTypeAdapter(linearLayoutHelper, null, this);
        mDelegateAdapter.addAdapter(mClassTypeAdapter);

        bindEmptyView(mBinding.emptyView, mBinding.rvList);
    }

    @Override
    protected void commonNetworkErrorListener(Throwable e) {
        super.commonNetworkErrorListener(e);
        mBinding.srl.finishRefresh();
        mBinding.srl.finishLoadMore();
        hideSkeleton();
        // With nothing listed yet, the full network-error view is shown; if items are already on
        // screen they stay, and only a toast reports the error.
        if (mClassTypeAdapter.getData().size() == 0) {
            showNetError(e);
        } else {
            ApiNetworkError.toastError(null, e);
        }
    }
}
