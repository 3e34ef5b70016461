/*
 * Shows a paged, searchable list of rule documents, together with a tab strip that tracks the
 * organization path currently used as a filter. Typing, the search key, pull-to-refresh, load-more
 * and organization changes all set the view model's currentPageNum, keyword, GLDWBH or ZD_BJ first
 * and then call requestListData. The results come back through the view model's LiveData, and the
 * observers update the list, the empty or error views and the animated file count. Tapping a tab
 * opens a tree dialog of organizations. Picking a node there rebuilds classifyList as a root-first
 * path and refreshes the list.
 */
package com.landalin.cscecstudy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ef.common.http.exception.ApiNetworkError;
import com.ef.model.LoadingViewState;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;
import com.landalin.cscecstudy.base.StudyMvvmBaseActivity;
import com.landalin.cscecstudy.bean.CStudyRulsBean;
import com.landalin.cscecstudy.bean.CStudySearchListResultBean;
import com.landalin.cscecstudy.dialog.CStudyTreeDeptDialogFragment;
import com.landalin.cscecstudy.utils.CStudyUtils;
import com.landalin.cscecstudy.utils.FlexBoxLayoutItem;
import com.landalin.cscecstudy.viewmodel.SystemDocumentViewModel;
import com.landalin.cscecstudynews.model.OrganizationDictBean;
import com.landalin.mobilestudy.R;
import com.landalin.mobilestudy.databinding.CstudyActivitySystemDocumentBinding;
import com.pf.utilcode.util.KeyboardUtils;
import com.pf.utilcode.util.StringUtils;
import com.pf.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.tree.bean.TreeNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Wires the view model's LiveData to the list, the search box, the refresh layout, the tab strip
 * and the organization dialog. The view model holds all paging and filter state.
 */
public class CStudySystemDocumentActivity extends StudyMvvmBaseActivity<SystemDocumentViewModel, CstudyActivitySystemDocumentBinding> {

    /**
     * Built on the view model's dataList. The data observer only calls notifyDataSetChanged, so
     * the rows shown depend on that list being updated in place.
     */
    private SystemFileListAdapter systemFileListAdapter;
    /**
     * Stays null until a tab is first tapped. The organization observers check for null so they do
     * nothing before the dialog exists.
     */
    private CStudyTreeDeptDialogFragment deptListDialogFragment;

    public static void start(Context context) {
        Intent intent = new Intent(context, CStudySystemDocumentActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.cstudy_activity_system_document;
    }

    @Override
    protected int onBindVariableId() {

        return 0;
    }

    @Override
    protected Class<SystemDocumentViewModel> onBindViewModel() {
        return SystemDocumentViewModel.class;
    }

    @Override
    public void initViewObservable() {
        // The observer cannot tell whether a refresh or a load-more produced the update, so it
        // stops both indicators every time.
        mViewModel.dataLiveData.observe(this, new Observer<List<CStudyRulsBean>>() {
            @Override
            public void onChanged(List<CStudyRulsBean> cStudyRulsBeans) {
                hideSkeleton();
                hideEmptyView();
                mBinding.srl.finishRefresh();
                mBinding.srl.finishLoadMore();
                // RecyclerView throws IllegalStateException if it is notified while computing a
                // layout, so the notify call is skipped in that state.
                if (!mBinding.recyclerview.isComputingLayout()) {
                    systemFileListAdapter.notifyDataSetChanged();
                }

                if (mViewModel.currentPageNum == 1) {
                    mBinding.recyclerview.scrollToPosition(0);
                }

                // The empty view appears only when the first page comes back empty. An empty later
                // page leaves the rows already loaded on screen.
                if (mViewModel.currentPageNum == 1 && cStudyRulsBeans.size() == 0) {
                    showEmptyView("没有更多数据了", null);
                }
            }
        });

        mViewModel.searchListLiveData.observe(this, new Observer<CStudySearchListResultBean>() {
            @Override
            public void onChanged(CStudySearchListResultBean cStudySearchListResultBean) {
            }
        });

        // Reads deptDataList from the view model rather than the emitted list. It posts the update
        // so the dialog is fed on the main thread after the current frame.
        mViewModel.deptListLiveData.observe(this, new Observer<List<OrganizationDictBean>>() {
            @Override
            public void onChanged(List<OrganizationDictBean> deptList) {
                if (mViewModel.deptDataList != null) {
                    mBinding.cssearchview.post(new Runnable() {
                        @Override
                        public void run() {
                            if (deptListDialogFragment != null) {
                                deptListDialogFragment.setDeptList(mViewModel.deptDataList, false);
                            }
                        }
                    });
                }
            }
        });
        mViewModel.throwableLiveData.observe(this, new Observer<Throwable>() {
            @Override
            public void onChanged(Throwable throwable) {
                mBinding.srl.finishRefresh();
                mBinding.srl.finishLoadMore();
                // An error shows in the empty view only when nothing is listed yet. Otherwise it
                // just stops the refresh indicators.
                if (mViewModel.currentPageNum == 1 && systemFileListAdapter.getData().size() == 0) {
                    showEmptyView(throwable.getMessage(), null);
                }
            }
        });
        // The count only animates when the value differs from the stored fileNum. The stored value
        // is updated first, so an equal value that arrives again does nothing.
        mViewModel.fileNumLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                //防止没有初始值，导致变成0
                if (integer == null) {
                    return;
                }
                if (mViewModel.fileNum != integer) {
                    mViewModel.fileNum = integer;
                    mBinding.tvDocumentCount.setDuration(1000);
                    mBinding.tvDocumentCount.setNumberString(mViewModel.fileNum + "");
                }
            }
        });
        mViewModel.organizationThrowable.observe(this, new Observer<Throwable>() {
            @Override
            public void onChanged(Throwable throwable) {
                if (deptListDialogFragment != null) {
                    ApiNetworkError.toastError(null, throwable);
                }
            }
        });
    }

    /**
     * Load-more raises the page number before it requests. So on failure the number drops back by
     * one, and the next load-more asks for the same page again. For example, if page 3 fails,
     * currentPageNum returns to 2 and the next pull requests 3.
     */
    @Override
    protected void commonNetworkErrorListener(Throwable throwable) {
        super.commonNetworkErrorListener(throwable);
        hideSkeleton();
        mBinding.srl.finishRefresh();
        mBinding.srl.finishLoadMore();
        systemFileListAdapter.notifyDataSetChanged();
        if (mViewModel.currentPageNum == 1 && systemFileListAdapter.getData().size() == 0) {
            showNetError(throwable);
        } else {
            ApiNetworkError.toastError(null, throwable);
        }
        if (mViewModel.currentPageNum > 1) {
            mViewModel.currentPageNum--;
        }
    }

    /**
     * initAdpater must run before loadData, because loadData shows the skeleton through the
     * adapter. loadData calls setClassifyListData(0) before setTabLayout builds tabs from
     * classifyList.
     */
    @Override
    protected void initDataAndEvent() {
        initView();
        initAdpater();
        loadData();
        initListener();
        setTabLayout();
    }

    private void initListener() {
        // Drops the deepest organization level and filters by the new last entry's F_GSBM. For
        // example, [root, A, B] becomes [root, A] with GLDWBH set to A's code. When only one entry
        // remains, ZD_BJ goes back to its initial value and the close icon is hidden.
        mBinding.ivClassifyClose.setOnClickListener(v -> {
            mViewModel.classifyList.remove(mViewModel.classifyList.size() - 1);
            if (mViewModel.classifyList.size() == 1) {
                mViewModel.ZD_BJ = mViewModel.ZD_BJ_INIT;
                mBinding.ivClassifyClose.setVisibility(View.GONE);
            }
            setTabLayout();
            mViewModel.GLDWBH = mViewModel.classifyList.get(mViewModel.classifyList.size() - 1).getF_GSBM();
            refreshData();
        });
        mBinding.cssearchview.getEtSearch().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Clearing the box resets to page 1, stops any refresh animation and reloads the list
            // with an empty keyword.
            @Override
            public void afterTextChanged(Editable s) {
                mViewModel.currentPageNum = 1;
                if (StringUtils.isEmpty(s)) {
                    mBinding.srl.finishRefresh();
                    mBinding.srl.finishLoadMore();
                    mViewModel.requestListData("");
                }
            }
        });
    }

    /**
     * A new dialog is made on each call and replaces the field, so the LiveData observers always
     * feed the dialog opened most recently.
     */
    private void onShowDeptDialog() {
        deptListDialogFragment = CStudyTreeDeptDialogFragment.newInstance(true);
        deptListDialogFragment.setOnDeptChooseListener(new CStudyTreeDeptDialogFragment.OnDeptChooseListener() {
            @Override
            public void onDeptChoose(TreeNode selectTreeNode, boolean isLeaf) {
                //加载下一级数据
                mViewModel.requestDeptData(selectTreeNode.getId(), "XJQX");
            }

            @Override
            public void requestData(TreeNode selectTreeNode) {
                mViewModel.ZD_BJ = mViewModel.ZD_BJ_QUERY;
                mViewModel.GLDWBH = selectTreeNode.getId();
                treeNodeList.clear();
                getTreeNode(selectTreeNode);
                Collections.reverse(treeNodeList);
                mViewModel.setClassifyListData(0);
                for (TreeNode treeNode : treeNodeList) {
                    OrganizationDictBean bean = new OrganizationDictBean();
                    bean.setF_GSBM(treeNode.getId());
                    bean.setF_MC(treeNode.getName());
                    mViewModel.classifyList.add(bean);
                }
                mBinding.ivClassifyClose.setVisibility(View.VISIBLE);
                setTabLayout();
                refreshData();
            }

            /**
             * 查询组织架构
             */
            @Override
            public void onSerachDept(String key, int selectLev) {
                // A blank search key reloads the top-level tree from stockCompanyGSNM instead of
                // searching.
                if (!StringUtils.isEmpty(key)) {
                    mViewModel.requestSearchDeptData(key, "QUERY", selectLev);
                } else {
                    mViewModel.requestDeptData(mViewModel.stockCompanyGSNM, "QX");
                }
            }
        });
        deptListDialogFragment.show(getSupportFragmentManager(), "deptChoose");
    }

    /**
     * A scratch list filled by getTreeNode. requestData clears it before each use so paths from
     * earlier selections do not build up.
     */
    private List<TreeNode> treeNodeList = new ArrayList<>();

    /**
     * Recurses through getParent, adding each node until the parent is null. The selected node
     * ends up first and the root last. The result lives in treeNodeList, and the return value is
     * always null.
     */
    private TreeNode getTreeNode(TreeNode treeNode) {
        if (treeNode != null) {
            treeNodeList.add(treeNode);
            return getTreeNode(treeNode.getParent());
        }
        return null;
    }

    /**
     * Rebuilds every tab from classifyList, giving each a custom view through getTabView.
     */
    private void setTabLayout() {
        mBinding.tabLayout.removeAllTabs();
        for (int i = 0; i < mViewModel.classifyList.size(); i++) {
            mBinding.tabLayout.addTab(mBinding.tabLayout.newTab());
        }
        for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
            mBinding.tabLayout.getTabAt(i).setCustomView(getTabView(i));
        }
        // Selecting and scrolling are delayed by 50 ms so they run after the new tabs are laid
        // out. This keeps the deepest level selected and in view.
        mBinding.tabLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                int tabCount = mBinding.tabLayout.getTabCount();
                TabLayout.Tab tabAt = mBinding.tabLayout.getTabAt(tabCount - 1);
                mBinding.tabLayout.selectTab(tabAt);
                mBinding.tabLayout.setScrollPosition(tabCount - 1, 0f, true);
            }
        }, 50);
    }

    private void initView() {
        bindEmptyView(mBinding.emptyView, mBinding.recyclerview);
        mBinding.commonTitleBar.setCenterTextViewText("制度文件库");
        mBinding.commonTitleBar.getLeftImageView().setOnClickListener(v -> {
            finish();
        });
        mBinding.cssearchview.getEtSearch().setHint("搜索制度文件库");
        mBinding.cssearchview.setDefaultShowKeyBorard(false);
        // An empty trimmed keyword only shows a toast. Otherwise the loading view is shown and
        // page 1 is requested. Returning false leaves the editor's default action handling in
        // place.
        mBinding.cssearchview.getEtSearch().setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(mBinding.cssearchview.getEtSearch());
                mViewModel.keyword = mBinding.cssearchview.getEtSearch().getText().toString().trim();
                if (StringUtils.isEmpty(mViewModel.keyword)) {
                    ToastUtils.showShort("请输入搜索内容");
                } else {
                    mViewModel.currentPageNum = 1;
                    mViewModel.getUIChangeLiveData().getShowLoadViewEvent().postValue(LoadingViewState.show());
                    mViewModel.requestListData(mViewModel.keyword);
                }
            }
            return false;
        });
        mBinding.cssearchview.getEtSearch().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke stores the trimmed text as keyword and requests page 1 again.
                mViewModel.keyword = mBinding.cssearchview.getEtSearch().getText().toString().trim();
                mViewModel.currentPageNum = 1;
                mViewModel.requestListData(mViewModel.keyword);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mBinding.srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            //上拉加载更多
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Raises the page before requesting. commonNetworkErrorListener lowers it again if
                // the request fails.
                mViewModel.currentPageNum = mViewModel.currentPageNum + 1;
                mViewModel.keyword = mBinding.cssearchview.getEtSearch().getText().toString().trim();
                mViewModel.requestListData(mViewModel.keyword);
            }

            //下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData();
            }
        });
    }

    /**
     * Restarts from page 1 and keeps whatever keyword is in the search box, so refreshing does not
     * clear a search.
     */
    private void refreshData() {
        mViewModel.currentPageNum = 1;
        mViewModel.keyword = mBinding.cssearchview.getEtSearch().getText().toString().trim();
        mViewModel.requestListData(mViewModel.keyword);
    }

    /**
     * Shows a skeleton over the list before the first request with an empty keyword. The skeleton
     * is hidden by the data observer or by commonNetworkErrorListener.
     */
    private void loadData() {
        mViewModel.setClassifyListData(0);
        showRecycleSkeleton(mBinding.recyclerview, systemFileListAdapter, R.layout.skeleton_common_list_item);
        mViewModel.requestListData("");
    }

    private void initAdpater() {
        systemFileListAdapter = new SystemFileListAdapter(mViewModel.dataList);
        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerview.setAdapter(systemFileListAdapter);
        // Opens the detail screen for the tapped row and passes the view model's M_MKFL along.
        systemFileListAdapter.setOnItemClickListener((adapter, view, position) -> {
            CStudyRulsBean cStudyRulsBean = (CStudyRulsBean) adapter.getData().get(position);
            CStudyRulesDetailsActivity.start(this, mViewModel.M_MKFL, cStudyRulsBean);
        });
    }

    /**
     * Binds each document row: tags, title, start time, publisher and highlighted excerpt.
     */
    public static class SystemFileListAdapter extends BaseQuickAdapter<CStudyRulsBean, BaseViewHolder> {
        public SystemFileListAdapter(List<CStudyRulsBean> data) {
            super(R.layout.cstudy_item_rules_file_lib, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, CStudyRulsBean cStudyRulsBean) {
            FlexboxLayout flexboxLayout = holder.getView(R.id.fbl);
            // Holders are reused, so old tag views are removed before this row's tags are added.
            // Otherwise tags from an earlier row would stay.
            flexboxLayout.removeAllViews();
            if (cStudyRulsBean.getF_BQMC() != null) {
                for (String tag : cStudyRulsBean.getF_BQMC()) {
                    View view = FlexBoxLayoutItem.getInstance().create(tag, getContext());
                    flexboxLayout.addView(view);
                }
            }
            holder.setText(R.id.tv_title, cStudyRulsBean.getF_BT());
            // null2Length0 turns a missing time into empty text, so the label then shows only its
            // prefix.
            holder.setText(R.id.tv_time, "实施时间 " + StringUtils.null2Length0(cStudyRulsBean.getF_SSSJ()));
            holder.setText(R.id.tv_name, cStudyRulsBean.getF_FBDWJC());
            // The publisher line is hidden when it is empty so it takes no space.
            if (StringUtils.isEmpty(cStudyRulsBean.getF_FBDWJC())) {
                holder.setGone(R.id.tv_name, true);
            } else {
                holder.setGone(R.id.tv_name, false);
            }
            TextView tv_content = holder.getView(R.id.tv_content);
            // The highlight text is converted and then rendered as HTML. From API 24 the flagged
            // fromHtml overload is used, and older devices use the one-argument form. The view is
            // hidden when the converted text is empty.
            String content = CStudyUtils.convertHtmlText(cStudyRulsBean.getDoc_highlight());
            if (StringUtils.isEmpty(content)) {
                tv_content.setVisibility(View.GONE);
            } else {
                tv_content.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tv_content.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    tv_content.setText(Html.fromHtml(content));
                }
            }
        }
    }

    /**
     * Holds the position of the tab tapped last, set in getTabView's click handler.
     */
    private int index;

    /**
     * Each tab shows the F_MC name of its classifyList entry. Tapping any tab opens the
     * organization dialog and requests the top-level tree ("QX") from stockCompanyGSNM.
     */
    public View getTabView(final int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.cstudy_view_system_document_classify, null);
        TextView txt_title = (TextView) view.findViewById(R.id.iv_tab_text);
        txt_title.setText(mViewModel.classifyList.get(position).getF_MC());
        view.setOnClickListener(v -> {
            onShowDeptDialog();
            index = position;
            mViewModel.requestDeptData(mViewModel.stockCompanyGSNM, "QX");
        });
        return view;
    }
}
