/*
 * Shows a paged, searchable list of regulation entries for one top-level category, whose code
 * arrives in the fragment arguments, and an optional sub-category filter that opens in a child
 * fragment. RegulationViewModel holds the page number, keywords and isFilter flag. The listeners
 * set currentPageNum and keyWords before each request. The LiveData observers then finish the
 * refresh or load-more, redraw the adapter and show empty or error states. initDataAndEvent builds
 * the views, then the adapter, then makes the first requests, and only then attaches listeners. A
 * chosen filter stores currentFKindCode and mFmc, and every later list or search request carries
 * them.
 */
package com.landalin.cscecstudy.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ef.base.mvvm.BaseMvvmFragment;
import com.ef.common.http.exception.ApiNetworkError;
import com.ef.model.LoadingViewState;
import com.ef.utils.ResStringUtil;
import com.landalin.cscecstudy.activity.CStudyRulesDetailsActivity;
import com.landalin.cscecstudy.adapter.RulesAdapter;
import com.landalin.cscecstudy.bean.CStudyFilterItemBean;
import com.landalin.cscecstudy.bean.CStudyRulsBean;
import com.landalin.cscecstudy.viewmodel.RegulationViewModel;
import com.landalin.mobilestudy.R;
import com.landalin.mobilestudy.databinding.CstudyFragmentRulsBinding;
import com.pf.utilcode.util.KeyboardUtils;
import com.pf.utilcode.util.StringUtils;
import com.pf.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.List;

public class CStudyRulesFragment extends BaseMvvmFragment<RegulationViewModel, CstudyFragmentRulsBinding> implements View.OnClickListener {

    private RulesAdapter rulesAdapter;
    /**
     * Argument key read in onCreate and also put into the bundle given to the filter list
     * fragment.
     */
    public static final String FF1CODE = "ff1_code";
    /**
     * Null until filterLiveData delivers, so a tap on the filter button before then opens nothing.
     */
    private List<CStudyFilterItemBean> filterDataList = null;
    /**
     * initView switches on this value, and a switch on a null String throws, so the arguments must
     * carry FF1CODE.
     */
    private String ff1Code = null;
    //当前选中的分类编号
    private String currentFKindCode = "";
    //当前选中的分类名称
    private String mFmc = "";
    /**
     * Position of the chosen filter item, or -1 before any choice; it is handed to the filter list
     * as "selected_index".
     */
    private int selectedIndex = -1;

    public static CStudyRulesFragment newInstance(Bundle bundle) {
        CStudyRulesFragment fragment = new CStudyRulesFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments ff1Code stays null.
        if (getArguments() != null) {
            ff1Code = getArguments().getString(FF1CODE);
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.cstudy_fragment_ruls;
    }

    @Override
    public Class<RegulationViewModel> onBindViewModel() {
        return RegulationViewModel.class;
    }

    @Override
    public void initViewObservable() {
        mViewModel.regulationLiveData.observe(this, new Observer<List<CStudyRulsBean>>() {
            @Override
            public void onChanged(List<CStudyRulsBean> dataList) {
                hideSkeleton();
                hideEmptyView();
                // The adapter gets the current keywords before it is redrawn.
                rulesAdapter.setKeyWords(mViewModel.keyWords);
                mBinding.srl.finishRefresh();
                mBinding.srl.finishLoadMore();
                // dataList is never handed to the adapter here; it is only told to redraw.
                rulesAdapter.notifyDataSetChanged();
                // Only a first-page result jumps back to the top, so load-more keeps the scroll
                // position.
                if (mViewModel.currentPageNum == mViewModel.PAGE_START_NUMBER)
                    mBinding.recyclerview.scrollToPosition(0);
                // The empty view appears only when the first page is empty; an empty later page
                // leaves earlier rows on screen.
                if (mViewModel.currentPageNum == mViewModel.PAGE_START_NUMBER && dataList.size() == 0) {
                    showEmptyView(ResStringUtil.getString(R.string.common_text_no_more_data),null);
                }
            }
        });
        mViewModel.filterLiveData.observe(this, new Observer<List<CStudyFilterItemBean>>() {
            @Override
            public void onChanged(List<CStudyFilterItemBean> list) {
                filterDataList = list;
                // With no sub-categories the filter button is hidden, so the filter panel can't be
                // opened.
                if (filterDataList==null || filterDataList.size()==0) {
                    mBinding.filterType.setVisibility(View.GONE);
                }
            }
        });
        mViewModel.throwableLiveData.observe(this, new Observer<Throwable>() {
            @Override
            public void onChanged(Throwable throwable) {
                // Request failures reported here replace the list area with the error message.
                showEmptyView(throwable.getMessage(),null);
                mBinding.srl.finishRefresh();
                mBinding.srl.finishLoadMore();
            }
        });
    }

    @Override
    protected void commonNetworkErrorListener(Throwable throwable) {
        super.commonNetworkErrorListener(throwable);
        // Refresh and search ask for the first page, so a later one here is a load-more that
        // failed: the next load-more asks for it again.
        if (mViewModel.currentPageNum > mViewModel.PAGE_START_NUMBER) {
            mViewModel.currentPageNum--;
        }
        hideSkeleton();
        mBinding.srl.finishRefresh();
        mBinding.srl.finishLoadMore();
        // Example: a load-more of page 3 fails, the page drops back to 2, and rows are shown, so
        // only a toast appears. The full network-error view is used only when the first page
        // failed with nothing on screen.
        if (mViewModel.currentPageNum == mViewModel.PAGE_START_NUMBER && rulesAdapter.getData().size()==0) {
            showNetError(throwable);
        } else {
            ApiNetworkError.toastError(null, throwable);
        }
    }

    @Override
    protected void initDataAndEvent() {
        initView();
        initAdpater();
        loadData();
        initListener();
    }

    private void initListener() {
        // The keyboard search action always restarts at the first page; an empty query shows a
        // toast and sends nothing. Returning false lets the default editor handling continue.
        mBinding.cssearchview.getEtSearch().setOnEditorActionListener((v, actionId, event) -> {
            if (actionId== EditorInfo.IME_ACTION_SEARCH){
                KeyboardUtils.hideSoftInput(mBinding.cssearchview.getEtSearch());
                mViewModel.currentPageNum = mViewModel.PAGE_START_NUMBER;
                mViewModel.keyWords = mBinding.cssearchview.getEtSearch().getText().toString().trim();
                if (StringUtils.isEmpty(mViewModel.keyWords)) {
                    ToastUtils.showShort("请输入搜索内容");
                } else {
                    // Posts the loading view before the search, which this path alone does.
                    mViewModel.getUIChangeLiveData().getShowLoadViewEvent().postValue(LoadingViewState.show());
                    mViewModel.search(mViewModel.keyWords,ff1Code,currentFKindCode,mFmc);
                }
            }
            return false;
        });
        mBinding.srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is raised before the request; commonNetworkErrorListener lowers it
                // again if the request fails.
                mViewModel.currentPageNum ++;
                mViewModel.keyWords = mBinding.cssearchview.getEtSearch().getText().toString().trim();
                if (StringUtils.isEmpty(mViewModel.keyWords)) {
                    // Without keywords, paging goes through the plain list request, with the
                    // current sub-category.
                    mViewModel.requestListData(ff1Code, currentFKindCode, false);
                } else {
                    mViewModel.search(mViewModel.keyWords,ff1Code,currentFKindCode,mFmc);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh reloads from the first page and picks list or search the same
                // way load-more does.
                mViewModel.currentPageNum = mViewModel.PAGE_START_NUMBER;
                mViewModel.keyWords = mBinding.cssearchview.getEtSearch().getText().toString().trim();
                if (StringUtils.isEmpty(mViewModel.keyWords)) {
                    mViewModel.requestListData(ff1Code, currentFKindCode, false);
                } else {
                    mViewModel.search(mViewModel.keyWords,ff1Code,currentFKindCode,mFmc);
                }
            }
        });
        mBinding.cssearchview.getEtSearch().addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mViewModel.currentPageNum = mViewModel.PAGE_START_NUMBER;
                mViewModel.keyWords = mBinding.cssearchview.getEtSearch().getText().toString().trim();
                // onTextChanged runs on every edit, so each non-empty text starts a first-page
                // search as the user types.
                if (!StringUtils.isEmpty(mViewModel.keyWords)) {
                    mViewModel.search(mViewModel.keyWords,ff1Code,currentFKindCode,mFmc);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mViewModel.currentPageNum = mViewModel.PAGE_START_NUMBER;
                // When the text becomes empty, the unfiltered list is reloaded. isFilter skips
                // this once a filter has been chosen, since the filter click clears the text and
                // then makes its own request.
                if (StringUtils.isEmpty(s) && !mViewModel.isFilter) {
                    mViewModel.keyWords = "";
                    mViewModel.requestListData(ff1Code, currentFKindCode, true);
                }

            }
        });
        mBinding.filterType.setOnClickListener(this);
        mBinding.orderbyType.setOnClickListener(this);
    }

    private void initView() {
        bindEmptyView(mBinding.emptyView,mBinding.recyclerview);
        String searchHint = "";
        // Any other code leaves the hint empty.
        switch (ff1Code) {
            case "flfg":
                searchHint = "搜索法律法规";
                break;
            case "fgjd":
                searchHint = "搜索法规解读";
                break;
            case "bzgf":
                searchHint = "搜索标准规范";
                break;
        }
        mBinding.cssearchview.getEtSearch().setHint(searchHint);
        mBinding.cssearchview.setDefaultShowKeyBorard(false);
    }

    private void loadData() {
        showRecycleSkeleton(mBinding.recyclerview,rulesAdapter, R.layout.skeleton_common_list_item);
        // The start page is set to 1 before any request, and every first-page check in this class
        // compares against it.
        mViewModel.PAGE_START_NUMBER = 1;
        mViewModel.currentPageNum = mViewModel.PAGE_START_NUMBER;
        mViewModel.requestListData(ff1Code, currentFKindCode, true);
        // The sub-category list is fetched alongside the first page and arrives through
        // filterLiveData.
        mViewModel.getLawStandardFilterList(ff1Code);

    }

    private void initAdpater() {
        // Built on the view model's list; the observers only call notifyDataSetChanged.
        rulesAdapter = new RulesAdapter(mViewModel.dataList);
        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyclerview.setAdapter(rulesAdapter);
        rulesAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the details screen for the tapped row and passes the view model's M_MKFL
                // value with it.
                CStudyRulsBean bean = (CStudyRulsBean) adapter.getData().get(position);
                CStudyRulesDetailsActivity.start(getActivity(),mViewModel.M_MKFL,bean);
            }
        });
    }

    @Override
    public int onBindVariableId() {
        // Returns 0 as the variable id.
        return 0;
    }

    /**
     * Lets code outside this fragment reach the container that holds the filter list.
     */
    public FrameLayout getFilterListArea(){
        return  mBinding.filterListArea;
    }

    /**
     * Closes the filter panel and restores the white background that onClick turned grey.
     */
    public void hideFilterListArea(){
        mBinding.filterListArea.setVisibility(View.GONE);
        mBinding.rlList.setBackgroundColor(Color.parseColor("#ffffff"));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The condition reduces to id == R.id.filter_type, so only the filter button acts here.
        if (id != R.id.iv_content_search && id != R.id.iv_search_close && id == R.id.filter_type) {
            if (filterDataList != null && filterDataList.size() > 0) {
                mBinding.filterListArea.setVisibility(View.VISIBLE);
                // Each tap builds a new filter list fragment and replaces the previous one in
                // filter_list_area.
                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                Bundle b = new Bundle();
                b.putInt("selected_index", selectedIndex);
                b.putString(CStudyRulesFragment.FF1CODE, ff1Code);
                b.putSerializable("filter_data_list", (Serializable) filterDataList);
                CStudyFilterListFragment frag = CStudyFilterListFragment.newInstance(b);
                frag.setOnFilterItemClickListener(new CStudyFilterListFragment.OnFilterItemClickListener() {
                    @Override
                    public void onFilterItemClick(int index, CStudyFilterItemBean item) {
                        hideFilterListArea();
                        mViewModel.isFilter = true;
                        selectedIndex = index;
                        // Code and name of the chosen sub-category, reused by every later list and
                        // search request.
                        currentFKindCode = item.getF_BH();
                        mFmc = item.getF_MC();
                        mBinding.tvType.setText(item.getF_MC());
                        // Clearing the text fires the watcher. onTextChanged resets the page and
                        // finds no keywords, so it doesn't search. afterTextChanged resets the
                        // page again but skips its reload because isFilter is true. That leaves
                        // the next line as the only request.
                        mBinding.cssearchview.getEtSearch().setText("");
                        mViewModel.requestListData(ff1Code, currentFKindCode, true);
                    }
                });
                ft.replace(R.id.filter_list_area, frag);
                ft.commit();
                // Greys the list background while the filter panel is open.
                mBinding.rlList.setBackgroundColor(Color.parseColor("#9D9D9D"));
            }
        }
    }
}
