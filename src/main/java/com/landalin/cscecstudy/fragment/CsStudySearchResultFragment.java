/*
 * Shows one tab of search results for a keyword, where the tag argument picks courseware ("kj"),
 * course ("kc") or, for any other value, file results, along with the matching adapter, list
 * setter and click target. newInstance stores keyword, tag and tab position in the arguments;
 * initDataAndEvent reads them, builds the views and adapter, then requests the first page from the
 * view model. Each response arrives through the observer in initViewObservable, which routes by
 * tag to a setter that replaces the list on page 1 or appends on later pages, and reports the
 * server total to the host activity as a tab badge. The page number lives in the view model's
 * currentPageNum: load-more bumps it before the request, and revertLoadMorePage undoes that bump
 * on a null or failed response or a network error.
 */
package com.landalin.cscecstudy.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ef.common.http.exception.ApiNetworkError;
import com.ef.utils.ResStringUtil;
import com.landalin.cscecstudy.activity.CStudyCourseDetailsActivity;
import com.landalin.cscecstudy.activity.CStudyCoursewareDetailActivity;
import com.landalin.cscecstudy.activity.CStudyRulesDetailsActivity;
import com.landalin.cscecstudy.base.CStudyBaseMvvmFragment;
import com.landalin.cscecstudy.bean.CStudyRulsBean;
import com.landalin.cscecstudy.bean.CStudySearchListResultBean;
import com.landalin.cscecstudy.bean.CStudySearchResultCoursewareListItemBean;
import com.landalin.cscecstudy.bean.CStudySearchResultFileListItemBean;
import com.landalin.cscecstudy.bean.SearchReustCourseBean;
import com.landalin.cscecstudy.utils.CStudyUtils;
import com.landalin.cscecstudy.viewmodel.CStudySearchResultViewMode;
import com.landalin.cscecstudynews.adapter.CStudySearchResultCourseAdapter;
import com.landalin.cscecstudynews.adapter.CStudySearchResultCoursewareAdapter;
import com.landalin.cscecstudynews.adapter.CStudySearchResultFileAdapter;
import com.landalin.mobilestudy.R;
import com.landalin.mobilestudy.databinding.CstudyFragmentStudySearchResultBinding;
import com.pf.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * @description 学习中心搜索页结果展示
 */
public class CsStudySearchResultFragment extends CStudyBaseMvvmFragment<CStudySearchResultViewMode, CstudyFragmentStudySearchResultBinding> {

    private String searchWord;
    private String searchTag;
    /**
     * Concrete type depends on searchTag; it is raw, so the setters cast their typed lists to List
     * before appending.
     */
    private BaseQuickAdapter mAdapter;
    private int mPosition;
    /**
     * True only between a load-more request and its response; it tells revertLoadMorePage whether
     * currentPageNum was bumped and must be decremented.
     */
    private boolean mLoadingMore;
    /**
     * Set only when the host activity implements the interface; otherwise badge updates are
     * silently dropped.
     */
    private OnBadgeUpdateListener onBadgeUpdateListener;

    /**
     * The keys written here must match those read in initDataAndEvent; keeping the values in the
     * arguments bundle lets a re-created fragment get them back.
     */
    public static CsStudySearchResultFragment newInstance(String searchKW, String tag, int position) {
        CsStudySearchResultFragment f = new CsStudySearchResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString("search_tag", tag);
        bundle.putString("search_kw", searchKW);
        bundle.putInt("position", position);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof OnBadgeUpdateListener) {
            onBadgeUpdateListener = (OnBadgeUpdateListener) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.cstudy_fragment_study_search_result;
    }

    @Override
    public int onBindVariableId() {
        return 0;
    }

    @Override
    public Class<CStudySearchResultViewMode> onBindViewModel() {
        return CStudySearchResultViewMode.class;
    }

    @Override
    public void initViewObservable() {
        // Every response first clears the skeleton, the empty view and both refresh and load-more
        // spinners, so no branch below leaves a spinner running.
        mViewModel.searchResultViewMode.observe(this, responseBean -> {
            hideSkeleton();
            hideEmptyView();
            mBinding.srl.finishRefresh();
            mBinding.srl.finishLoadMore();
            if (responseBean == null) {
                revertLoadMorePage();
                mBinding.vLineContent.setVisibility(View.GONE);
                showNetError();
            } else {
                if (responseBean.isSuccess()) {
                    mLoadingMore = false;
                    CStudySearchListResultBean data = responseBean.getData();
                    // This routing must match initAdapter, since each setter hands its own item
                    // type to mAdapter.
                    if ("kj".equals(searchTag)){
                        setCoursewareListData(data);
                    }else if ("kc".equals(searchTag)){
                        setClassesData(data);
                    }else {
                        setFileListData(data);
                    }

                } else {
                    revertLoadMorePage();
                    ToastUtils.showShort(responseBean.getMessage());
                    showNetError();
                }
            }
        });
    }

    /**
     * The second operand is only reached when getFile() is non-null, so its page-1 clause is
     * always true and the test reduces to: file null, result null, or an empty result while the
     * adapter is also empty. Example: page 3 returns an empty list while the adapter holds 20
     * items, which takes the else branch, appends nothing and keeps the count. A null result list
     * takes the empty branch on any page.
     */
    private void setFileListData(CStudySearchListResultBean data) {

        if (data.getFile() == null
                || (!(mViewModel.currentPageNum == 1 && data.getFile() == null)
                && (data.getFile().getResult() == null
                || (data.getFile().getResult().size() == 0
                && mAdapter.getData().size() == 0)))) {
            setNumViewStatus(mBinding.vLineContent, View.GONE, mBinding.tvResultNum);
            // Load-more stays off until onRefresh re-enables it.
            mBinding.srl.setEnableLoadMore(false);
            showEmptyView(ResStringUtil.getString(R.string.cstudy_no_more_search_result), null);
            updateTabBadge(0);
        } else {
            setNumViewStatus(mBinding.tvResultNum, View.VISIBLE, mBinding.vLineContent);
            if (mViewModel.currentPageNum == 1) {
                mAdapter.setList(data.getFile().getResult());
            } else {
                mAdapter.addData((List) data.getFile().getResult());
            }
            // The count shows the server total, not the number of items loaded so far.
            mBinding.tvResultNum.setText(String.format("为您找到相关结果为%d个", data.getFile().getTotal()));
            updateTabBadge(data.getFile().getTotal());
        }
    }

    /**
     * Same empty rule as the file setter. An empty later page does not disable load-more, so it
     * stays on until a null list arrives or a refresh that finds nothing.
     */
    private void setCoursewareListData(CStudySearchListResultBean data) {
        if (data.getCourseware() == null || data.getCourseware().getResult() == null ||
                (data.getCourseware().getResult().size() == 0
                        && mAdapter.getData().size() == 0)) {
            setNumViewStatus(mBinding.tvResultNum, View.GONE, mBinding.vLineContent);
            mBinding.srl.setEnableLoadMore(false);
            showEmptyView(ResStringUtil.getString(R.string.cstudy_no_more_search_result), null);
            updateTabBadge(0);
        } else {
            List<CStudySearchResultCoursewareListItemBean> dataList = data.getCourseware().getResult();
            setNumViewStatus(mBinding.tvResultNum, View.VISIBLE, mBinding.vLineContent);
            if (mViewModel.currentPageNum == 1) {
                mAdapter.setList(dataList);
            } else {
                mAdapter.addData((List) dataList);
            }
            mBinding.tvResultNum.setText(String.format("为您找到相关结果为%d个", data.getCourseware().getTotal()));
            updateTabBadge(data.getCourseware().getTotal());
        }
    }


    /**
     * Same empty and page rules as the other two setters, applied to course items.
     */
    private void setClassesData(CStudySearchListResultBean data) {
        if (data.getCourse() == null || data.getCourse().getResult() == null || (data.getCourse().getResult().size() == 0
                && mAdapter.getData().size() == 0)) {
            setNumViewStatus(mBinding.tvResultNum, View.GONE, mBinding.vLineContent);
            mBinding.srl.setEnableLoadMore(false);
            showEmptyView(ResStringUtil.getString(R.string.cstudy_no_more_search_result), null);
            updateTabBadge(0);
        } else {
            List<SearchReustCourseBean.SearchCourseItemBean> dataList = data.getCourse().getResult();
            setNumViewStatus(mBinding.tvResultNum, View.VISIBLE, mBinding.vLineContent);
            if (mViewModel.currentPageNum == 1) {
                mAdapter.setList(dataList);
            } else {
                mAdapter.addData((List) dataList);
            }
            updateTabBadge(data.getCourse().getTotal());
            mBinding.tvResultNum.setText(String.format("为您找到相关结果为%d个", data.getCourse().getTotal()));
        }
    }


    /**
     * 设置基础view的状态
     *
     * @param visibleView
     * @param status
     * @param otherView
     */
    private void setNumViewStatus(View visibleView, int status, View otherView) {
        visibleView.setVisibility(status);
        otherView.setVisibility(status);
    }

    /**
     * Reports the count for this fragment's tab position; does nothing when no listener was
     * attached.
     */
    public void updateTabBadge(int num) {
        if (onBadgeUpdateListener != null) {
            onBadgeUpdateListener.badgeUpdate(mPosition, num);
        }
    }

    /**
     * Order matters: the arguments must be read before initAdapter, which picks the adapter and
     * keyword highlighting from searchTag and searchWord, and the adapter must exist before
     * loadData, because the setters read mAdapter.getData(). Without arguments the tag stays null
     * and the file adapter is used.
     */
    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        if (getArguments() != null) {
            searchWord = getArguments().getString("search_kw");
            searchTag = getArguments().getString("search_tag");
            this.mPosition = getArguments().getInt("position");
        }
        initView();
        initAdapter();
        loadData();
    }

    private void initView() {
        // The count stays hidden until a non-empty result arrives.
        this.mBinding.tvResultNum.setVisibility(View.GONE);
        bindEmptyView(mBinding.emptyView, mBinding.rv);
        mBinding.srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The flag and the page increment are set before the request so that a failure can
                // roll the page back.
                mLoadingMore = true;
                mViewModel.currentPageNum++;
                mViewModel.getSearchResult(searchWord, searchTag);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mLoadingMore = false;
                // A refresh restarts at page 1 and turns load-more back on, undoing what the empty
                // branches did.
                mViewModel.currentPageNum = 1;
                mViewModel.getSearchResult(searchWord, searchTag);
                mBinding.srl.setEnableLoadMore(true);
            }
        });
    }

    private void loadData() {
        mViewModel.getSearchResult(searchWord, searchTag);
    }


    private void initAdapter() {

        //课件
        if ("kj".equals(searchTag)) {
            // Each adapter starts with no data; the first page fills it through setList.
            mAdapter = new CStudySearchResultCoursewareAdapter(null);
            CStudySearchResultCoursewareAdapter rulslAdapter = (CStudySearchResultCoursewareAdapter) mAdapter;
            rulslAdapter.setKeyWords(searchWord);
        } else if ("kc".equals(searchTag)) {
            mAdapter = new CStudySearchResultCourseAdapter(null);
            CStudySearchResultCourseAdapter courseAdapter = (CStudySearchResultCourseAdapter) mAdapter;
            courseAdapter.setKeyWords(searchWord);
        } else {
            mAdapter = new CStudySearchResultFileAdapter(null);
            CStudySearchResultFileAdapter fileAdapter = (CStudySearchResultFileAdapter) mAdapter;
            fileAdapter.setKeyWords(searchWord);
        }
        mBinding.rv.setLayoutManager(new LinearLayoutManager(_mActivity));
        mBinding.rv.setAdapter(mAdapter);
        // The placeholder rows stay until the observer's hideSkeleton runs on the first response.
        super.showRecycleSkeleton(mBinding.rv, mAdapter, R.layout.cstudy_skenton_item_search_result);

        if ("kj".equals(searchTag)) {
            mAdapter.setOnItemClickListener((BaseQuickAdapter<?, ?> adapter, View view, int position) -> {
                if (adapter.getItemViewType(position) != 1) {
                    adapter.getItemViewType(position);
                }
                CStudyCoursewareDetailActivity.starter(getActivity(), (CStudySearchResultCoursewareListItemBean) adapter.getData().get(position), "");
            });

        } else if ("kc".equals(searchTag)) {
            mAdapter.setOnItemClickListener((BaseQuickAdapter<?, ?> adapter, View view, int position) -> {
                // A course opens its detail page by F_GUID alone.
                CStudyCourseDetailsActivity.starter(getActivity(), ((SearchReustCourseBean.SearchCourseItemBean) adapter.getData().get(position)).getF_GUID());
            });

        } else {
            mAdapter.setOnItemClickListener((BaseQuickAdapter<?, ?> adapter, View view, int position)
                    -> fileItemStartActivity(position));
        }
    }

    /**
     * 搜索列表的item点击回调，跳转到详情页
     *
     * @param position
     */
    private void fileItemStartActivity(int position) {
        CStudySearchResultFileListItemBean fileListItemBean = (CStudySearchResultFileListItemBean) mAdapter.getData().get(position);
        CStudyRulsBean ruleBean = new CStudyRulsBean();
        ruleBean.setF_GUID(fileListItemBean.getFile_guid());
        ruleBean.setFGMK(CStudyUtils.getByF_flType(fileListItemBean.getF_fl().get(0)));
        String moduleFileType = null;
        if (fileListItemBean.getF_fl().get(0).equals("zdwj")) {
            moduleFileType = "M_ZDWJ";
        } else {
            moduleFileType = "M_FGBZ";
        }
        CStudyRulesDetailsActivity.start(_mActivity, moduleFileType, ruleBean);
    }

    /**
     * Network failures skip the observer, so this hook has to do its own page rollback and spinner
     * cleanup. A full error page and a zero badge appear only when nothing is loaded yet;
     * otherwise the loaded items stay and a toast is shown.
     */
    @Override
    protected void commonNetworkErrorListener(Throwable e) {
        super.commonNetworkErrorListener(e);
        revertLoadMorePage();
        mBinding.vLineContent.setVisibility(View.GONE);
        mBinding.srl.finishRefresh();
        mBinding.srl.finishLoadMore();
        if (mAdapter.getData().size() == 0) {
            showNetError(e);
            updateTabBadge(0);
            setNumViewStatus(mBinding.tvResultNum, View.GONE, mBinding.vLineContent);
        } else {
            ApiNetworkError.toastError(_mActivity, e);
        }
    }

    /**
     * Example: page 2 is loaded, load-more bumps to 3 and fails, and this restores 2 so the next
     * load-more asks for 3 again. Clearing the flag keeps a second call from decrementing twice.
     */
    private void revertLoadMorePage() {
        if (mLoadingMore) {
            mLoadingMore = false;
            mViewModel.currentPageNum--;
        }
    }

    /**
     * position is the tab index given to newInstance; num is the server total, or 0 for empty or
     * failed results.
     */
    public interface OnBadgeUpdateListener {
        void badgeUpdate(int position, int num);
    }
}
