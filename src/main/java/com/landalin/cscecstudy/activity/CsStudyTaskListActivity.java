/*
 * Shows the user's study tasks as a paged, pull-to-refresh list and opens the matching detail
 * screen when a task is tapped. The view model holds the requested page in currentPageNum and
 * publishes each response on liveData. initViewObservable renders that response, replacing the
 * list for page 0 and appending it for later pages. mLoadedPageNum remembers the last page that
 * loaded successfully, so a failed request rolls currentPageNum back to it, whether the failure
 * comes through liveData or commonNetworkErrorListener.
 */
package com.landalin.cscecstudy.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ef.base.mvvm.BaseMvvmActivity;
import com.ef.common.http.exception.ApiNetworkError;
import com.landalin.cscecstudy.adapter.CsStudyTaskAdapter;
import com.landalin.cscecstudy.bean.CStudyRulsBean;
import com.landalin.cscecstudy.bean.CsStudyTaskItemBean;
import com.landalin.cscecstudy.utils.CStudyUtils;
import com.landalin.cscecstudy.viewmodel.CsStudyTaskModel;
import com.landalin.cscecstudynews.ui.activity.CStudyNewsDetailsActivity;
import com.landalin.mobilestudy.R;
import com.landalin.mobilestudy.databinding.CstudyActivityTaskListBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Iterator;

public class CsStudyTaskListActivity extends BaseMvvmActivity<CsStudyTaskModel, CstudyActivityTaskListBinding> {
    private CsStudyTaskAdapter mAdapter = null;
    /**
     * Index of the last page that loaded successfully; the rollback target after a failed request.
     */
    private int mLoadedPageNum = 0;

    public static void start(Context context) {
        Intent intent = new Intent(context, CsStudyTaskListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int onBindVariableId() {
        return 0;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.cstudy_activity_task_list;
    }

    @Override
    protected Class<CsStudyTaskModel> onBindViewModel() {
        return CsStudyTaskModel.class;
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        initView();
        initAdapter();
        loadData();
    }

    private void initView() {
        mBinding.title.setCenterTextViewText("学习任务");
        mBinding.title.getLeftImageView().setOnClickListener(v -> finish());
        bindEmptyView(mBinding.emptyView, mBinding.rv);
        mBinding.srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is raised before the request, so the observer can tell an
                // appended page from a first page by checking for zero.
                mViewModel.currentPageNum++;
                mViewModel.getTaskList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 0 makes the observer replace the whole list instead of
                // appending.
                mViewModel.currentPageNum = 0;
                mViewModel.getTaskList();
            }
        });
    }

    private void initAdapter() {
        mAdapter = new CsStudyTaskAdapter(null);
        mBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rv.setAdapter(mAdapter);
        // The skeleton placeholder rows stay until the first response or error arrives, when
        // hideSkeleton runs.
        showRecycleSkeleton(mBinding.rv, mAdapter, R.layout.cstudy_item_task_skenton_layout);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            CsStudyTaskItemBean bean = (CsStudyTaskItemBean) adapter.getData().get(position);
            startActivityByBean(bean, this);
        });
    }

    private void loadData() {
        mViewModel.getTaskList();
    }

    @Override
    public void initViewObservable() {
        mViewModel.liveData.observe(this, response -> {
            hideSkeleton();
            hideEmptyView();
            mBinding.srl.finishRefresh();
            mBinding.srl.finishLoadMore();
            if (response == null) {
                // A null response counts as a failure. For example, if page 3 fails after page 2
                // loaded, currentPageNum goes back to 2, so the next load-more asks for page 3
                // again.
                mViewModel.currentPageNum = mLoadedPageNum;
                showNetError();
                return;
            }
            if (response.isSuccess()) {
                mLoadedPageNum = mViewModel.currentPageNum;
                // Only an empty first page clears the list; an empty later page just appends
                // nothing.
                if (mViewModel.currentPageNum == 0 && response.getData().size() == 0) {
                    mAdapter.setList(null);
                    showEmptyView("没有更多数据了", null);
                } else {
                    // 过滤掉知识内容为空的
                    Iterator<CsStudyTaskItemBean> it = response.getData().iterator();
                    // Tasks without XX entries are dropped because startActivityByBean opens the
                    // GUID of the first XX entry.
                    while (it.hasNext()) {
                        CsStudyTaskItemBean task = it.next();
                        if (task.getXX() == null || task.getXX().isEmpty()) {
                            it.remove();
                        }
                    }

                    if (mViewModel.currentPageNum == 0) {
                        mAdapter.setList(response.getData());
                    } else {
                        mAdapter.addData(response.getData());
                    }
                    // Filtering can empty a page that was not empty, so this check looks at the
                    // adapter's content rather than the raw response.
                    if (mAdapter.getData().size() == 0) {
                        showEmptyView("没有更多数据了", null);
                    }
                }
            } else {
                mViewModel.currentPageNum = mLoadedPageNum;
                showNetError();
            }
        });
    }

    /**
     * Routes by module code: the three rule codes go to the rules detail screen, the two news
     * codes to the news detail screen and PC_KCGL to the course detail screen. Any other code does
     * nothing.
     */
    public void startActivityByBean(CsStudyTaskItemBean taskItemBean, Context context) {
        switch (taskItemBean.getF_MKID()) {
            case "PC_BZGF":
            case "PC_FLFG":
            case "PC_ZDWJ":
                startRuleDetailActivity(taskItemBean.getF_MKID(), taskItemBean.getXX().get(0).getF_GUID(), context);
                break;
            case "PC_JZCM":
            case "PC_AQQY":
                CStudyNewsDetailsActivity.start(context, taskItemBean.getXX().get(0).getF_GUID());
                break;
            case "PC_KCGL":
                CStudyCourseDetailsActivity.starter(context, taskItemBean.getXX().get(0).getF_GUID());
                break;
        }
    }

    private void startRuleDetailActivity(String type, String guid, Context context) {
        CStudyRulsBean bean = new CStudyRulsBean();
        bean.setF_GUID(guid);
        bean.setFGMK(CStudyUtils.getByBHType(type));
        // PC_ZDWJ opens in "M_ZDWJ" mode; PC_BZGF and PC_FLFG open in "M_FGBZ" mode.
        CStudyRulesDetailsActivity.start(context, type.equals("PC_ZDWJ") ? "M_ZDWJ" : "M_FGBZ", bean);
    }

    @Override
    protected void commonNetworkErrorListener(Throwable throwable) {
        super.commonNetworkErrorListener(throwable);
        mViewModel.currentPageNum = mLoadedPageNum;
        mBinding.srl.finishRefresh();
        mBinding.srl.finishLoadMore();
        hideSkeleton();
        // With items already on screen, a toast reports the error and keeps them visible; with an
        // empty list, the full network error view is shown instead.
        if (mAdapter.getData().size() != 0) {
            ApiNetworkError.toastError(this, throwable);
        } else {
            showNetError(throwable);
        }
    }
}
