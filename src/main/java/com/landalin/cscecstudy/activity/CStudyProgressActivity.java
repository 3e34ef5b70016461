/*
 * Shows a paged list of the user's course study progress, with the data loaded through
 * StudyProgressViewModel. The adapter is built on the view model's dataList, so when
 * studyProgressLiveData emits, the activity only calls notifyDataSetChanged. The view model's
 * currentPageNum is the paging cursor: load-more increments it, refresh resets it to 0, and a
 * failed load-more rolls it back. Tapping a row opens course details for that course's F_GUID.
 */
package com.landalin.cscecstudy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ef.common.http.exception.ApiNetworkError;
import com.ef.imageloader.GlideImageLoader;
import com.landalin.cscecstudy.base.StudyMvvmBaseActivity;
import com.landalin.cscecstudy.viewmodel.StudyProgressViewModel;
import com.landalin.cscecstudynews.model.AQ_XXQA_XXJD;
import com.landalin.mobilestudy.R;
import com.landalin.mobilestudy.databinding.CstudyActivityStudyProgressBinding;
import com.pf.utilcode.util.StringUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.math.BigDecimal;
import java.util.List;

public class CStudyProgressActivity extends StudyMvvmBaseActivity<StudyProgressViewModel, CstudyActivityStudyProgressBinding> {


    private StudyProgressAdapter studyProgressAdapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CStudyProgressActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.cstudy_activity_study_progress;
    }

    @Override
    protected Class<StudyProgressViewModel> onBindViewModel() {
        return StudyProgressViewModel.class;
    }

    @Override
    protected int onBindVariableId() {
        return 0;
    }

    @Override
    protected void initDataAndEvent() {
        // The adapter must exist before loadData, because loadData passes it to the skeleton.
        initView();
        initAdpater();
        loadData();
    }

    private void initView() {
        //处理标题栏
        mBinding.commonTitleBar.setCenterTextViewText("学习进度");
        mBinding.commonTitleBar.getLeftImageView().setOnClickListener(v -> finish());

        mBinding.refrshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; commonNetworkErrorListener undoes this
                // if the request fails.
                mViewModel.currentPageNum++;
                mViewModel.requestList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mViewModel.currentPageNum = 0;
                mViewModel.requestList();
            }
        });
    }

    private void loadData() {
        // The skeleton covers the list until the first LiveData emission calls hideSkeleton.
        showRecycleSkeleton(mBinding.recyclerView, studyProgressAdapter, R.layout.skeleton_common_list_item1);
        mViewModel.requestList();
    }

    private void initAdpater() {
        // The adapter uses the view model's own list, so rows the view model adds appear after
        // notifyDataSetChanged without being passed in again.
        studyProgressAdapter = new StudyProgressAdapter(mViewModel.dataList);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(studyProgressAdapter);
        bindEmptyView(mBinding.emptyView, mBinding.recyclerView);
        studyProgressAdapter.setOnItemClickListener((adapter, view, position) -> {
            CStudyCourseDetailsActivity.starter(this, studyProgressAdapter.getItem(position).getF_GUID());
        });

    }

    @Override
    protected void commonNetworkErrorListener(Throwable e) {
        super.commonNetworkErrorListener(e);
        // Refresh resets the page to 0, so a page above 0 here means a load-more failed.
        if (mViewModel.currentPageNum > 0) {
            mViewModel.currentPageNum--;
        }
        // Both finishers run because the failed request may have come from either refresh or
        // load-more.
        mBinding.refrshLayout.finishRefresh();
        mBinding.refrshLayout.finishLoadMore();
        // A full error view appears only when the list is empty; otherwise a toast keeps the
        // loaded rows visible.
        if (studyProgressAdapter.getData().size() == 0) {
            showNetError(e);
        } else {
            ApiNetworkError.toastError(null,e);
        }
    }

    @Override
    public void initViewObservable() {
        mViewModel.studyProgressLiveData.observe(this, new Observer<List<AQ_XXQA_XXJD>>() {
            @Override
            public void onChanged(List<AQ_XXQA_XXJD> data) {
                hideSkeleton();
                hideEmptyView();
                mBinding.refrshLayout.finishRefresh();
                mBinding.refrshLayout.finishLoadMore();
                // No list is handed over here; the emitted data is only used for the empty check
                // below.
                studyProgressAdapter.notifyDataSetChanged();
                // The empty placeholder appears only when page 0 comes back empty; an empty later
                // page just ends load-more.
                if (mViewModel.currentPageNum == 0 && data.size() == 0) {
                    showEmptyView("没有更多数据了", null);
                }
            }
        });

    }

    private static class StudyProgressAdapter extends BaseQuickAdapter<AQ_XXQA_XXJD, BaseViewHolder> {
        public StudyProgressAdapter(List<AQ_XXQA_XXJD> data) {
            super(R.layout.study_item_study_progress, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, AQ_XXQA_XXJD item) {
            // The thumbnail is loaded through GlideImageLoader into the row's image view.
            GlideImageLoader.getInstance().displayImage(getContext(), (ImageView) holder.getView(R.id.iv_image), item.getThumbnailUrl());
            holder.setText(R.id.tv_title, StringUtils.null2Length0(item.getF_KCMC()));
            // F_XXJD is scaled by 100 and cut to 2 decimal places by ROUND_DOWN, e.g. 0.12345
            // gives "12.34%".
            BigDecimal money = new BigDecimal(item.getF_XXJD()).multiply(new BigDecimal("100"));
            String s = money.setScale(2, BigDecimal.ROUND_DOWN).toString();
            holder.setText(R.id.tv_has_study_process, s + "%");
            // With a blank chapter name the chapter row is made INVISIBLE rather than GONE, so the
            // row keeps its height.
            if (StringUtils.isTrimEmpty(item.getZjmc())) {
                holder.getView(R.id.ll_xxjd).setVisibility(View.INVISIBLE);
            } else {
                holder.getView(R.id.ll_xxjd).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_now_class_name, item.getZjmc());
            }
        }
    }
}
