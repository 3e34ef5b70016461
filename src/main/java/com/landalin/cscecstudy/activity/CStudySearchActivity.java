/*
 * Runs the keyword search screen. The user can submit text from the keyboard's search action or
 * the search icon, or tap a hot or history keyword shown as wrapping buttons. Every path goes
 * through startSearch, which rejects empty text, records the keyword in the view model, clears the
 * field and opens the result screen. Hot and history lists arrive through two LiveData observers.
 * The observers refill the same list instances the adapters were built on, so initAdpater must
 * have run before data arrives.
 */
package com.landalin.cscecstudy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.gyf.immersionbar.ImmersionBar;
import com.landalin.cscecstudy.base.StudyMvvmBaseActivity;
import com.landalin.cscecstudy.viewmodel.SearchViewModel;
import com.landalin.cscecstudynews.model.AQ_XXQA_SSJL;
import com.landalin.mobilestudy.R;
import com.landalin.mobilestudy.databinding.CstudyActivitySearchNewBinding;
import com.pf.utilcode.util.KeyboardUtils;
import com.pf.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CStudySearchActivity extends StudyMvvmBaseActivity<SearchViewModel, CstudyActivitySearchNewBinding> implements View.OnClickListener {

    /**
     * Starts the screen with no extras, since it needs no input.
     */
    public static void start(Context ctx) {
        ctx.startActivity(new Intent(ctx, CStudySearchActivity.class));
    }

    /**
     * This list is the adapter's backing list. Observers clear and refill it in place, so it must
     * not be replaced with a new list.
     */
    private List<AQ_XXQA_SSJL> hotDataList;
    private List<AQ_XXQA_SSJL> historyDataList;
    private SearchAdapter hotSearchAdapter;
    private SearchAdapter historySearchAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.cstudy_activity_search_new;
    }

    @Override
    protected int onBindVariableId() {
        return 0;
    }

    @Override
    protected Class<SearchViewModel> onBindViewModel() {
        return SearchViewModel.class;
    }

    @Override
    protected void setStatusBarFontColor() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initDataAndEvent() {
        // Views and listeners are set up first and the adapters second; only then are the two
        // loads requested, so the backing lists exist before any result is delivered.
        initView();
        initAdpater();
        loadData();
    }

    private void initView() {
        mBinding.llSearch.getEtSearch().setFocusable(true);
        mBinding.llSearch.getEtSearch().setFocusableInTouchMode(true);
        // The listener returns false for every action, including search, so the editor's default
        // handling still runs after startSearch.
        mBinding.llSearch.getEtSearch().setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(mBinding.llSearch.getEtSearch());
                startSearch(mBinding.llSearch.getEtSearch().getText().toString());
            }
            return false;
        });
        mBinding.llSearch.getIvContentSearch().setOnClickListener(this);
        // Only the view model is asked to delete; the shown history changes only when
        // historySearchListLiveData emits.
        mBinding.ivDeleteHistory.setOnClickListener(v -> mViewModel.deleteLocalSearchHistory());
        mBinding.tvCancel.setOnClickListener(v -> {
            finish();
        });
        // Posting defers the keyboard request until after the layout pass, when the field is
        // attached and able to take focus.
        mBinding.llSearch.post(() -> {
            if(mBinding.llSearch.getEtSearch()!=null)
                KeyboardUtils.showSoftInput(mBinding.llSearch.getEtSearch());
        });
    }

    /**
     * Both requests return their results only through the LiveData observers in
     * initViewObservable.
     */
    private void loadData() {
        mViewModel.requestHotSearchList();
        mViewModel.loadHistorySearchList();
    }

    private void initAdpater() {
        hotDataList = new ArrayList<>();
        historyDataList = new ArrayList<>();
        hotSearchAdapter = new SearchAdapter(R.layout.cstudy_item_search_button, hotDataList);
        historySearchAdapter = new SearchAdapter(R.layout.cstudy_item_search_button, historyDataList);
        mBinding.recyclerviewHot.setLayoutManager(new FlexboxLayoutManager(this));
        mBinding.recyclerviewHsitory.setLayoutManager(new FlexboxLayoutManager(this));
        mBinding.recyclerviewHot.setAdapter(hotSearchAdapter);
        mBinding.recyclerviewHsitory.setAdapter(historySearchAdapter);
        // One listener serves both adapters. It reads the item from whichever adapter raised the
        // click, so a hot tag and a history tag search in the same way.
        OnItemClickListener itemClickListener = new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                AQ_XXQA_SSJL search = (AQ_XXQA_SSJL) adapter.getItem(position);
                startSearch(search.getF_SSGJC());
            }
        };
        historySearchAdapter.setOnItemClickListener(itemClickListener);
        hotSearchAdapter.setOnItemClickListener(itemClickListener);
    }


    /**
     * Binds only the keyword text into the button; the hot and history lists share this class and
     * item layout.
     */
    private static class SearchAdapter extends BaseQuickAdapter<AQ_XXQA_SSJL, BaseViewHolder> {

        public SearchAdapter(int layoutResId, @Nullable List<AQ_XXQA_SSJL> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, AQ_XXQA_SSJL item) {
            holder.setText(R.id.button, item.getF_SSGJC());
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_content_search) {//点击搜索
            startSearch(mBinding.llSearch.getEtSearch().getText().toString());
        } else if (viewId == R.id.tv_cancel) {
            finish();
        }
    }

    /**
     * TextUtils.isEmpty rejects only null or zero-length text, so a keyword of spaces such as "  "
     * is still recorded and searched.
     */
    private void startSearch(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showShort("搜索关键字不能为空");
            return;
        } else {
            // The keyword is stored before the result screen opens, so it can appear in history on
            // a later load.
            mViewModel.addSearchKeyWord(keyword);
        }
        // The keyword was already copied into the parameter, so clearing the field here does not
        // affect the search that follows.
        mBinding.llSearch.getEtSearch().setText("");
        CsStudySearchResultActivity.start(CStudySearchActivity.this, keyword, "",true);
    }

    @Override
    public void initViewObservable() {
        // Each emission replaces the whole hot list; an empty list leaves the section with no
        // buttons.
        mViewModel.hotSearchListLiveData.observe(this, new Observer<List<AQ_XXQA_SSJL>>() {
            @Override
            public void onChanged(List<AQ_XXQA_SSJL> listBeans) {
                hotDataList.clear();
                hotDataList.addAll(listBeans);
                hotSearchAdapter.notifyDataSetChanged();
            }
        });
        mViewModel.historySearchListLiveData.observe(this, new Observer<List<AQ_XXQA_SSJL>>() {
            @Override
            public void onChanged(List<AQ_XXQA_SSJL> listBeans) {
                historyDataList.clear();
                historyDataList.addAll(listBeans);
                historySearchAdapter.notifyDataSetChanged();
            }
        });
    }

}
