/*
 * Lists download entries delivered by the view model's listBeans LiveData and lets the user manage
 * them. Each emission replaces the adapter's whole list, closes the refresh indicators and shows
 * the empty view when nothing remains. A long press on a row opens the operation bar, whose
 * visibility serves as the edit-mode flag. initCheckBox keeps the per-row select icons and the
 * beans' selected flags in step with that flag. Delete, start-all and pause-all act through the
 * "LocalDownload" SPUtils store or DownloadUtil, then ask the view model to reload.
 */
package com.landalin.cscecstudy.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ef.base.mvvm.BaseMvvmActivity;
import com.landalin.cscecstudy.adapter.StudyDownloadListAdapter;
import com.landalin.cscecstudy.viewmodel.CStudyDownloadDetailViewModel;
import com.landalin.cscecstudynews.model.CStudyDownloadBean;
import com.landalin.cscecstudynews.utils.DownloadUtil;
import com.landalin.mobilestudy.R;
import com.landalin.mobilestudy.databinding.CstudyActivityDownloadDetailBinding;
import com.pf.utilcode.util.SPUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Objects;

public class CStudyDownloadDetailActivity extends BaseMvvmActivity<CStudyDownloadDetailViewModel, CstudyActivityDownloadDetailBinding> {

    private StudyDownloadListAdapter mAdapter;

    public static void start(Context context) {
        Intent starter = new Intent(context, CStudyDownloadDetailActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int onBindVariableId() {
        return 0;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.cstudy_activity_download_detail;
    }

    @Override
    protected Class<CStudyDownloadDetailViewModel> onBindViewModel() {
        return CStudyDownloadDetailViewModel.class;
    }

    @Override
    protected void commonNetworkErrorListener(Throwable e) {

    }

    @Override
    public void initViewObservable() {
        // Every emission is treated as the complete list, not a page, so load-more is switched off
        // each time. The empty check reads the adapter's data after setList, so an empty emission
        // clears the rows and shows the message.
        mViewModel.listBeans.observe(this, cStudyDownloadBeans -> {
            hideSkeleton();
            hideEmptyView();
            mBinding.srl.finishRefresh();
            mBinding.srl.finishLoadMore();
            mAdapter.setList(cStudyDownloadBeans);
            mAdapter.notifyDataSetChanged();
            mBinding.srl.setEnableLoadMore(false);

            if (mAdapter.getData().size() == 0) {
                showEmptyView("没有更多数据了", null);
            }
        });
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        initView();
        initAdapter();
        // initAdapter runs before loadData, so mAdapter already exists when the observer receives
        // the first results.
        loadData();
    }

    private void initView() {
        mBinding.title.setCenterTextViewText("下载中");
        mBinding.title.getLeftImageView().setOnClickListener(v -> {
            finish();
        });
        mBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        bindEmptyView(mBinding.emptyView, mBinding.rv);
        mBinding.srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads the whole list through the view model. The observer
                // above then replaces the adapter contents and ends the refresh animation.
                mViewModel.loadData();
            }
        });
    }

    private void initAdapter() {
        mAdapter = new StudyDownloadListAdapter(null);
        mBinding.rv.setAdapter(mAdapter);
        showRecycleSkeleton(mBinding.rv, mAdapter, R.layout.cstudy_item_download_skeleton);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            CStudyDownloadBean downloadBean = mAdapter.getItem(position);
            // getViewByPosition finds only rows that are currently bound, and requireNonNull
            // throws NullPointerException when the select icon cannot be found.
            ImageView selectView = (ImageView) Objects.requireNonNull(adapter.getViewByPosition(position, R.id.iv_select));
            // Taps toggle selection only while the row's icon is visible, that is, in edit mode.
            // The bean flag and the icon image are changed together, so the delete handler can
            // rely on isSelected matching what the user sees.
            if (selectView.getVisibility() == View.VISIBLE) {
                if (!downloadBean.isSelected()) {
                    downloadBean.setSelected(true);
                    selectView.setImageResource(R.drawable.csdownload_selected);
                } else {
                    downloadBean.setSelected(false);
                    selectView.setImageResource(R.drawable.csdownload_unselected);
                }
            }
        });
        //点击完成按钮
        mAdapter.addChildClickViewIds(R.id.autoComplete);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.autoComplete) {
                // Removes the row from the adapter only. The "LocalDownload" store is left
                // unchanged, so the next loadData can bring the row back if the view model reads
                // from that store.
                mAdapter.remove(mAdapter.getItem(position));
            }
        });
        //长按显示编辑按钮组，可以开始、暂停、删除
        mAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            // A long press on any row enters edit mode. Returning true marks the long press as
            // handled.
            mBinding.opButtons.setVisibility(View.VISIBLE);
            initCheckBox();
            return true;
        });
        //取消多选状态
        mBinding.cstudyDownloadCancel.setOnClickListener(v -> {
            // Flags are cleared here for every item, bound or not. The bar is hidden before
            // initCheckBox, so that call takes its hide branch and resets the icons.
            for (int i = 0; i < mAdapter.getItemCount(); i++) {
                CStudyDownloadBean downloadBean = mAdapter.getItem(i);
                downloadBean.setSelected(false);
            }
            mBinding.opButtons.setVisibility(View.GONE);
            initCheckBox();
        });
        //删除选中项
        mBinding.cstudyDownloadDelete.setOnClickListener(v -> {
            // The key removed from the store is the bean's URL. The i-- offsets the shift after
            // each removal: with rows A(selected), B(selected), C, removing A at i=0 moves B to 0,
            // and i-- then i++ checks index 0 again. Without it, B would be skipped.
            for (int i = 0; i < mAdapter.getItemCount(); i++) {
                CStudyDownloadBean downloadBean = mAdapter.getItem(i);
                if (downloadBean.isSelected()) {
                    SPUtils.getInstance("LocalDownload").remove(downloadBean.getUrl());
                    mAdapter.remove(downloadBean);
                    i--;
                }
            }
            mBinding.opButtons.setVisibility(View.GONE);
            initCheckBox();
            // Reloading after the local removals makes the list match whatever the view model now
            // reads.
            mViewModel.loadData();
        });
        //开始所有任务
        mBinding.cstudyDownloadStartAll.setOnClickListener(v -> {
            DownloadUtil.startAllTask(CStudyDownloadDetailActivity.this, true);
            mViewModel.loadData();
        });
        //暂停所有任务
        mBinding.cstudyDownloadPauseAll.setOnClickListener(v -> {
            DownloadUtil.pauseAllTask();
            mViewModel.loadData();
        });
    }

    //根据编辑按钮组的显示状态显示或隐藏选择框
    private void initCheckBox() {
        // Callers must set opButtons visibility before calling this method. Rows with no bound
        // view return null and get no icon change. In the hide branch, every bean's selected flag
        // is still cleared, so hidden state and model agree.
        if (mBinding.opButtons.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < mAdapter.getItemCount(); i++) {
                ImageView imageView = (ImageView) mAdapter.getViewByPosition(i, R.id.iv_select);
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            for (int i = 0; i < mAdapter.getItemCount(); i++) {
                ImageView imageView = (ImageView) mAdapter.getViewByPosition(i, R.id.iv_select);
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.csdownload_unselected);
                    imageView.setVisibility(View.GONE);
                }
                mAdapter.getItem(i).setSelected(false);
            }
        }
    }

    private void loadData() {
        mViewModel.loadData();
    }
}
