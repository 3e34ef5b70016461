/*
 * Shows the user's saved collections as a paged list with pull-to-refresh and an edit mode for
 * deleting several items at once. initDataAndEvent registers for EventBus events, builds the
 * adapter, wires the clicks and asks the view model for the first page. The collectionData
 * observer puts each page into the adapter, or shows the empty or error view. Selected F_ID values
 * gather in listGuids and go to removeCollections, and a successful removeResult triggers a
 * refresh. isChecked (edit mode), listGuids and mViewModel.currentPageNum are shared across these
 * callbacks. The page number is raised before a load-more and lowered again on every failure path.
 */
package com.landalin.cscecstudy.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ef.base.mvvm.BaseMvvmActivity;
import com.ef.common.http.exception.ApiNetworkError;
import com.landalin.cscecstudy.adapter.CsCollectionAndBrowserAdapter;
import com.landalin.cscecstudy.bean.CsMineCollecctoinBrowserBean;
import com.landalin.cscecstudy.bean.CsRemoveCollectionParam;
import com.landalin.cscecstudy.utils.CsCollectionBrowserRecordListUtil;
import com.landalin.cscecstudy.viewmodel.CsMineCollectionModel;
import com.landalin.cscecstudynews.model.DyScStateBean;
import com.landalin.mobilestudy.R;
import com.landalin.mobilestudy.databinding.CstudyActivityCollectionListBinding;
import com.pf.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的收藏
 */
public class CsCollectionListActivity extends BaseMvvmActivity<CsMineCollectionModel, CstudyActivityCollectionListBinding> {

    /**
     * Assigned only in initAdapter, so anything that touches it (doClick, the observers) must run
     * after that call.
     */
    private CsCollectionAndBrowserAdapter mAdapter = null;

    /**
     * Prepares each loaded page with traverseData and opens the matching screen when a row is
     * tapped.
     */
    private CsCollectionBrowserRecordListUtil mUtil = new CsCollectionBrowserRecordListUtil();

    /**
     * 判断是否处于编辑状态
     */
    private boolean isChecked = false;

    /**
     * 最终选中的列表数据
     */
    private List<String> listGuids = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, CsCollectionListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.cstudy_activity_collection_list;
    }

    @Override
    protected int onBindVariableId() {
        return 0;
    }

    @Override
    protected Class<CsMineCollectionModel> onBindViewModel() {
        return CsMineCollectionModel.class;
    }

    @Override
    protected void initDataAndEvent() {
        // The order matters: doClick sets listeners on mAdapter, which stays null until
        // initAdapter has run.
        super.initDataAndEvent();
        initView();
        initAdapter();
        doClick();
        loadData();
    }

    private void initView() {
        // Paired with the unregister in onDestroy so that collectionState receives DyScStateBean
        // events only while this screen exists.
        EventBus.getDefault().register(this);
        mBinding.title.setCenterTextViewText("我的收藏");
        // The edit toggle starts blank and only gets its "编辑" label once the observer sees a
        // non-empty list.
        mBinding.title.setRightText("");
        mBinding.title.getLeftImageView().setOnClickListener(view -> finish());
        bindEmptyView(mBinding.emptyView, mBinding.rv);
    }

    private void doClick(){
        // The toggle does nothing while the list is empty; each switch clears listGuids, so a
        // selection never carries over from one edit session to the next.
        mBinding.title.getRightTextView().setOnClickListener(view -> {
            if(!mAdapter.getData().isEmpty()){
                if(isChecked)
                {
                    mBinding.title.setRightText("编辑");
                    isChecked = false;
                    listGuids.clear();
                    mBinding.qmuiRemove.setVisibility(View.GONE);
                    // Leaving edit mode closes every row and unchecks it, so no stale checkbox
                    // state shows when edit mode is entered again.
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        mAdapter.getData().get(i).setOpen(false);
                        mAdapter.getData().get(i).setChecked(false);
                        mAdapter.notifyDataSetChanged();
                    }
                }
                else
                {
                    mBinding.title.setRightText("取消编辑");
                    isChecked = true;
                    listGuids.clear();
                    // Entering edit mode only opens the rows; their checked flags were already
                    // cleared when edit mode was last left.
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        mAdapter.getData().get(i).setOpen(true);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        // Sends one DeletecollectionsBean per selected F_ID in listGuids; the outcome arrives
        // through removeResult, not here.
        mBinding.qmuiRemove.setOnClickListener(view -> {
            CsRemoveCollectionParam param = new CsRemoveCollectionParam();
            List<CsRemoveCollectionParam.DeletecollectionsBean> list = new ArrayList<>();
            for (int i = 0; i < listGuids.size(); i++) {
                CsRemoveCollectionParam.DeletecollectionsBean bean = new CsRemoveCollectionParam.DeletecollectionsBean();
                bean.setF_ID(listGuids.get(i));
                list.add(bean);
            }
            param.setDeletecollections(list);
            mViewModel.removeCollections(param);

        });
        //绑定适配器内部Item点击事件
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A plain row tap always opens the item through mUtil, whether or not edit mode is on.
            CsMineCollecctoinBrowserBean.ResultBean bean = (CsMineCollecctoinBrowserBean.ResultBean) adapter.getData().get(position);
            mUtil.startActivityByBean(bean, this);
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // view is the clicked child, so findViewById returns that view itself when it is
            // cb_edit; for other child ids the result is never used.
            CheckBox mRadioButton = view.findViewById(R.id.cb_edit);
            CsMineCollecctoinBrowserBean.ResultBean bean = (CsMineCollecctoinBrowserBean.ResultBean) adapter.getData().get(position);
            if (view.getId() == R.id.cb_edit) {
                bean.setChecked(mRadioButton.isChecked());
                if (mRadioButton.isChecked()){
                    // Selection follows the checkbox state: checking adds the row's F_ID and
                    // unchecking removes it. For example, checking two rows then unchecking one
                    // leaves one id, and the remove button stays visible.
                    listGuids.add(bean.getF_ID());
                }else{
                    listGuids.remove(bean.getF_ID());
                }
            }
            // The remove button is visible exactly while at least one id is selected, and this is
            // checked again after every child click.
            if(listGuids.isEmpty()){
                mBinding.qmuiRemove.setVisibility(View.GONE);
            }else{
                mBinding.qmuiRemove.setVisibility(View.VISIBLE);
            }
        });
    }

    private void initAdapter() {
        // The adapter starts with no data and fills only when the first response arrives.
        mAdapter = new CsCollectionAndBrowserAdapter(null, 1);
        mBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rv.setAdapter(mAdapter);
        // The skeleton stays until the observer or the network-error handler calls hideSkeleton.
        showRecycleSkeleton(mBinding.rv, mAdapter, R.layout.cstudy_item_licensed_skenton_layout);
        mBinding.srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request and lowered again on failure. For example,
                // 2 becomes 3, the load fails, and it goes back to 2, so the next load-more asks
                // for page 3 again.
                mViewModel.currentPageNum++;
                mViewModel.getCollectionList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh drops the selection but keeps isChecked, so edit mode survives and
                // doTraverseListData opens the freshly loaded rows.
                listGuids.clear();
                mBinding.qmuiRemove.setVisibility(View.GONE);
                mViewModel.currentPageNum = 1;
                mViewModel.getCollectionList();
            }
        });
    }

    private void loadData() {
        mViewModel.getCollectionList();
    }

    @Override
    public void initViewObservable() {
        // All outcomes first end the refresh and load-more animations, so the refresh layout never
        // stays spinning.
        mViewModel.collectionData.observe(this, collecctoinBrowserBean -> {
            hideSkeleton();
            hideEmptyView();
            mBinding.srl.finishRefresh();
            mBinding.srl.finishLoadMore();
            // A null response counts as a failure, just like a non-zero code below.
            if (collecctoinBrowserBean == null) {
                if (mViewModel.currentPageNum > 1) {
                    mViewModel.currentPageNum--;
                }
                showNetError();

            } else {
                if (collecctoinBrowserBean.getCode() == 0) {
                    // Only an empty first page clears the list; an empty later page reaches the
                    // else branch and appends nothing.
                    if (mViewModel.currentPageNum == 1 && collecctoinBrowserBean.getResult().size() == 0) {
                        mAdapter.setList(new ArrayList<>());
                        showEmptyView("没有更多数据了", null);
                    } else {
                        mUtil.traverseData(collecctoinBrowserBean);
                        // Page 1 replaces the list and later pages append to it; in both cases the
                        // rows are opened first if edit mode is active.
                        if (mViewModel.currentPageNum == 1) {
                            doTraverseListData(collecctoinBrowserBean);
                            mAdapter.setList(collecctoinBrowserBean.getResult());
                        } else {
                            doTraverseListData(collecctoinBrowserBean);
                            mAdapter.addData(collecctoinBrowserBean.getResult());
                        }
                        // Hides the edit toggle whenever the merged list is empty, so edit mode
                        // can't be entered with nothing to select.
                        if (mAdapter.getData().size() == 0){
                            mBinding.title.getRightTextView().setVisibility(View.GONE);
                            showEmptyView("没有更多数据了", null);
                        }else{
                            mBinding.title.getRightTextView().setVisibility(View.VISIBLE);
                            // Keeps the toggle label in step with isChecked, because a refresh can
                            // arrive while edit mode is on.
                            if(isChecked){
                                mBinding.title.setRightText("取消编辑");
                            }else {
                                mBinding.title.setRightText("编辑");
                            }
                        }
                    }
                } else {
                    if (mViewModel.currentPageNum > 1) {
                        mViewModel.currentPageNum--;
                    }
                    showNetError();
                }
            }
        });
        mViewModel.removeResult.observe(this, csBasicBeanBaseResponse -> {
            // The server message is shown on success and on failure; only success resets the
            // screen.
            ToastUtils.showShort(csBasicBeanBaseResponse.getMessage());
            if(csBasicBeanBaseResponse.isSuccess()){
                mBinding.qmuiRemove.setVisibility(View.GONE);
                // The toggle stays hidden until the refresh result shows it again. isChecked is
                // set to false first, so the reloaded rows come back closed.
                mBinding.title.getRightTextView().setVisibility(View.GONE);
                isChecked = false;
                listGuids.clear();
                mBinding.srl.autoRefresh();
            }
        });
    }

    /**
     * Does nothing outside edit mode, so rows keep whatever open flag the loaded data carries.
     */
    private void doTraverseListData(CsMineCollecctoinBrowserBean collecctoinBrowserBean){
        if(isChecked){
            for (int i = 0; i < collecctoinBrowserBean.getResult().size(); i++) {
                collecctoinBrowserBean.getResult().get(i).setOpen(true);
            }
        }
    }

    @Override
    protected void commonNetworkErrorListener(Throwable throwable) {
        super.commonNetworkErrorListener(throwable);
        // Rolls back a page that was raised for load-more, matching the observer's failure paths.
        if (mViewModel.currentPageNum > 1) {
            mViewModel.currentPageNum--;
        }
        mBinding.srl.finishRefresh();
        mBinding.srl.finishLoadMore();
        hideSkeleton();
        // Uses a full-screen error only when nothing is displayed; otherwise it keeps the loaded
        // rows and shows a toast.
        if (mAdapter.getData().size() == 0) {
            showNetError(throwable);
        } else {
            ApiNetworkError.toastError(CsCollectionListActivity.this, throwable);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void collectionState(DyScStateBean bean) {
        // Any non-null DyScStateBean reloads from page 1; the event's contents are not read.
        if (bean != null){
            mBinding.srl.autoRefresh();
        }
    }

    @Override
    protected  void onDestroy(){
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
