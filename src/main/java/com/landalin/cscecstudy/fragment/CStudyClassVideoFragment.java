/*
 * Shows one category's courses as a paged two-column grid with pull-to-refresh, load-more and a
 * keyword search box that can be hidden. The adapter wraps the view model's dataList directly and
 * the observer only calls notifyDataSetChanged, so the list contents come from the view model.
 * Each request carries the title, class type and opUser from the arguments and the current
 * searchKey, while the page number is the view model's currentPageNum, reset to 1 by refresh and
 * search, raised by load-more and lowered again after a failed load-more. Tapping a course opens
 * its details by GUID.
 */
package com.landalin.cscecstudy.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ef.base.mvvm.BaseMvvmFragment;
import com.ef.common.http.exception.ApiNetworkError;
import com.ef.imageloader.GlideImageLoader;
import com.landalin.cscecstudy.activity.CStudyCourseDetailsActivity;
import com.landalin.cscecstudy.utils.CStudyUtils;
import com.landalin.cscecstudy.viewmodel.StudyClassVideoViewModel;
import com.landalin.cscecstudynews.model.AQ_XXQA_KCLB_DATA;
import com.landalin.mobilestudy.R;
import com.landalin.mobilestudy.databinding.CstudyFragmentClassMoreBinding;
import com.pf.utilcode.util.ConvertUtils;
import com.pf.utilcode.util.KeyboardUtils;
import com.pf.utilcode.util.StringUtils;
import com.pf.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.math.BigDecimal;
import java.util.List;

public class CStudyClassVideoFragment extends BaseMvvmFragment<StudyClassVideoViewModel, CstudyFragmentClassMoreBinding> {

    /**
     * Built in initView; the observer and the error handler read it, so they depend on initView
     * having run first.
     */
    private ClassAdapter mAdapter;
    private int mClassType;
    private String mTitle;
    private String opUser;
    /**
     * Only hides the search view; the search listeners are still attached, and searchKey stays
     * empty unless the box gets text.
     */
    private boolean hideSearchView;
    /**
     * Empty at first, so the initial request is unfiltered; edits and the keyboard search action
     * replace it.
     */
    private String searchKey = "";


    /**
     * All four values travel in the arguments Bundle, which Android keeps when it recreates the
     * fragment, and initDataAndEvent reads them back.
     */
    public static CStudyClassVideoFragment newInstance(String title, int classType, String opUser, boolean hideSearchView) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putInt("classType", classType);
        args.putString("opUser", opUser);
        args.putBoolean("hideSearchView", hideSearchView);
        CStudyClassVideoFragment fragment = new CStudyClassVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int onBindVariableId() {
        return 0;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.cstudy_fragment_class_more;
    }

    @Override
    public Class<StudyClassVideoViewModel> onBindViewModel() {
        return StudyClassVideoViewModel.class;
    }

    @Override
    public void initViewObservable() {
        // The emitted list itself is unused since the adapter shares the view model's dataList.
        // Both refresh and load-more indicators are finished because either may have started the
        // request.
        mViewModel.classLiveData.observe(this, list -> {
            mBinding.srl.finishLoadMore();
            mBinding.srl.finishRefresh();
            mAdapter.notifyDataSetChanged();

            hideSkeleton();
            // Checked after notifying, so an empty search result or empty first page shows the
            // empty view.
            if (mAdapter.getItemCount() == 0) {
                showEmptyView("没有更多数据了", null);
            } else {
                hideEmptyView();
            }
        });
    }

    @Override
    protected void initDataAndEvent() {
        // Expects arguments set by newInstance; a missing classType becomes 0.
        mClassType = getArguments().getInt("classType", 0);
        mTitle = getArguments().getString("title");
        opUser = getArguments().getString("opUser");
        hideSearchView = getArguments().getBoolean("hideSearchView");

        // Initial request before the views are set up, using the empty searchKey and the view
        // model's starting page.
        mViewModel.requestListData(mTitle, mClassType, opUser, searchKey);

        initView();
    }

    private void initView() {
        mAdapter = new ClassAdapter(mViewModel.dataList);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Reads the tapped row from the adapter, whose data is the view model's dataList.
            AQ_XXQA_KCLB_DATA item = mAdapter.getItem(position);
            CStudyCourseDetailsActivity.starter(getContext(), item.getF_GUID());
        });
        mBinding.rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Positions 0 and 1 make up the first row of the two-column grid; only they get a
                // 10dp top offset, giving a margin above the grid and none between rows.
                if (parent.getChildAdapterPosition(view) < 2) {
                    outRect.top = ConvertUtils.dp2px(10f);
                }
            }
        });
        mBinding.rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mBinding.rv.setAdapter(mAdapter);

        bindEmptyView(mBinding.emptView, mBinding.rv);

        // Placeholder rows show until the first observer callback calls hideSkeleton.
        showRecycleSkeleton(mBinding.rv, mAdapter, R.layout.skeleton_list_class_more);

        mBinding.srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request; a failure makes commonNetworkErrorListener lower it
                // again so the same page is requested next time.
                mViewModel.currentPageNum++;
                mViewModel.requestListData(mTitle, mClassType, opUser, searchKey);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mViewModel.currentPageNum = 1;
                mViewModel.requestListData(mTitle, mClassType, opUser, searchKey);
            }
        });
        initSearch();
    }

    private void initSearch() {
        mBinding.cssearchview.setDefaultShowKeyBorard(false);
        mBinding.cssearchview.getEtSearch().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(mBinding.cssearchview.getEtSearch());
                    String s = mBinding.cssearchview.getEtSearch().getText().toString();
                    // Blank text gets a toast and no request. Non-blank text has already been
                    // requested by the text watcher below, so this hides the keyboard and repeats
                    // that query from page 1.
                    if (StringUtils.isTrimEmpty(s)) {
                        ToastUtils.showShort("搜索内容不能为空");
                        return false;
                    }
                    searchKey = s;
                    mViewModel.currentPageNum = 1;
                    mViewModel.requestListData(mTitle, mClassType, opUser, searchKey);
                }
                return false;
            }
        });
        mBinding.cssearchview.getEtSearch().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit requests page 1 immediately; an emptied box sends an empty key, which
                // brings back the unfiltered list.
                searchKey = mBinding.cssearchview.getEtSearch().getText().toString();
                mViewModel.currentPageNum = 1;
                mViewModel.requestListData(mTitle, mClassType, opUser, searchKey);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Applied after the listeners are attached, so hiding the box leaves them in place on a
        // view the user cannot reach.
        if(hideSearchView){
            mBinding.cssearchview.setVisibility(View.GONE);
        }
    }

    /**
     * 请求错误
     */
    @Override
    protected void commonNetworkErrorListener(Throwable e) {
        super.commonNetworkErrorListener(e);
        // Refresh and search ask for the first page, so a later one here is a load-more that
        // failed: the next load-more asks for it again.
        if (mViewModel.currentPageNum > 1) {
            mViewModel.currentPageNum--;
        }
        mBinding.srl.finishLoadMore();
        mBinding.srl.finishRefresh();

        // The whole-screen error view is used only when there is nothing to show; with items
        // loaded, a toast keeps them visible.
        if (mAdapter.getData().size() == 0) {
            showNetError(e);
        } else {
            ApiNetworkError.toastError(null, e);
        }
    }

    private static class ClassAdapter extends BaseQuickAdapter<AQ_XXQA_KCLB_DATA, BaseViewHolder> {

        public ClassAdapter(@Nullable List<AQ_XXQA_KCLB_DATA> data) {
            super(R.layout.cstudy_item_class_more, data);
        }

        /**
         * Fewer than four characters pass through unchanged ("850"). Longer values are divided by
         * 10000 to two decimals, rounding half up, and trailing zeros are stripped: "56789" gives
         * 5.68 and "5.68w", "30000" gives "3w". A value that is not a number makes the BigDecimal
         * constructor throw NumberFormatException.
         */
        public String bigNumberFormat(String number) {
            if (StringUtils.isTrimEmpty(number)) {
                return "0";
            } else {
                if (number.length() < 4) {
                    return number;
                } else {
                    BigDecimal bigDecimal = new BigDecimal(number);
                    BigDecimal bigDecimal1 = new BigDecimal("10000");
                    bigDecimal = bigDecimal.divide(bigDecimal1, 2, BigDecimal.ROUND_HALF_UP);
                    return bigDecimal.setScale(2, BigDecimal.ROUND_UP).stripTrailingZeros().toPlainString() + "w";

                }
            }
        }

        @Override
        protected void convert(BaseViewHolder holder, AQ_XXQA_KCLB_DATA item) {
            holder.setText(R.id.tv_title, item.getF_KCMC());
            holder.setText(R.id.tv_study_num, bigNumberFormat(item.getXXCS()) + "次");
            holder.setText(R.id.tv_collection_num, item.getSCCS());
            // The collection icon switches between pressed and normal drawables according to isSc,
            // while the count beside it is shown as received.
            if (item.isSc()) {
                holder.setImageResource(R.id.iv_ic_colection, R.drawable.cstudy_ic_collection_press);
            } else {
                holder.setImageResource(R.id.iv_ic_colection, R.drawable.cstudy_ic_collection_normal);
            }
            // Uses the first affix whose EXT_STR02 is "image"; if there is none, the url stays
            // empty and the default drawable is all the loader gets.
            String image = "";
            if (item.getAFFIX() != null && item.getAFFIX().size() > 0) {
                for (int i = 0; i < item.getAFFIX().size(); i++) {
                    if ("image".equals(item.getAFFIX().get(i).getEXT_STR02())) {
                        image = CStudyUtils.getFastdfsMediaUrl(item.getAFFIX().get(i), "image");
                        break;
                    }
                }
            }
            GlideImageLoader.getInstance().displayImage(getContext(), holder.getView(R.id.iv_image), image, R.drawable.cs_default_image, R.drawable.cs_default_image);
        }
    }

}
