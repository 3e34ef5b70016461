/*
 * Shows one level of a filter tree as a list and reports the chosen leaf to a registered listener.
 * The starting list, the row to highlight and the ff1 code arrive through arguments read in
 * onCreate. initAdapter builds the list once and afterwards only swaps its data. Tapping a row
 * with F_MX "0" either asks the view model for the next level, which returns through
 * filterLiveData into initAdapter, or, for the local-regulation row under the "flfg" code, opens
 * area selection, whose result returns in onActivityResult. Other rows go straight to the
 * listener.
 */
package com.landalin.cscecstudy.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ef.base.mvvm.BaseMvvmFragment;
import com.ef.common.http.exception.ApiNetworkError;
import com.landalin.cscecstudy.activity.CStudySelectAreaActivity;
import com.landalin.cscecstudy.bean.CStudyFilterItemBean;
import com.landalin.cscecstudy.viewmodel.CSFilterListViewModel;
import com.landalin.mobilestudy.R;
import com.landalin.mobilestudy.databinding.CstudyFragmentFilterListBinding;

import java.util.ArrayList;
import java.util.List;

public class CStudyFilterListFragment extends BaseMvvmFragment<CSFilterListViewModel, CstudyFragmentFilterListBinding> {

    /**
     * Request code checked in onActivityResult, so only the area-selection result is forwarded to
     * the listener.
     */
    public static final int REQUEST_SELECT_AREA_CODE = 623;
    /**
     * Extra key under which the area-selection screen returns the chosen bean.
     */
    public static final String RESULT_F_KIND_CODE = "result_f_kind_code";
    /**
     * Argument keys read in onCreate: FILTER_DATA_LIST must hold a serialized list of filter
     * beans, and SELECTED_INDEX holds the row to highlight.
     */
    public static final String FILTER_DATA_LIST = "filter_data_list";
    public static final String SELECTED_INDEX = "selected_index";
    private String ff1Code = null;
    private List<CStudyFilterItemBean> filterDataList = new ArrayList<>();
    /**
     * Position of the first tapped row. It is set once and then passed unchanged with every later
     * callback, including picks from deeper levels and from area selection.
     */
    private int selectIndex = -1;
    private FilterListAdapter mFilterListAdapter;
    /**
     * Row to highlight, taken from the arguments. It stays -1 only when there are no arguments,
     * because Bundle.getInt gives 0 for a missing key, so row 0 would then be highlighted.
     */
    private int selectedIndex = -1;
    private OnFilterItemClickListener mOnFilterItemClickListener = null;

    /**
     * The bundle is expected to carry the argument keys above plus "ff1_code".
     */
    public static CStudyFilterListFragment newInstance(Bundle bundle) {
        CStudyFilterListFragment cStudyFilterListFragment = new CStudyFilterListFragment();
        cStudyFilterListFragment.setArguments(bundle);
        return cStudyFilterListFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            selectedIndex = arguments.getInt(SELECTED_INDEX);
            ff1Code = arguments.getString("ff1_code");
            // Cleared first so the list holds exactly the argument contents.
            filterDataList.clear();
            filterDataList.addAll((List<CStudyFilterItemBean>)arguments.getSerializable(FILTER_DATA_LIST));
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.cstudy_fragment_filter_list;
    }

    @Override
    public int onBindVariableId() {
        return 0;
    }

    @Override
    public Class<CSFilterListViewModel> onBindViewModel() {
        return CSFilterListViewModel.class;
    }

    @Override
    public void initViewObservable() {
        // 获取到数据
        mViewModel.filterLiveData.observe(this, new Observer<List<CStudyFilterItemBean>>() {
            @Override
            public void onChanged(List<CStudyFilterItemBean> itemBeans) {
                hideSkeleton();
                filterDataList = itemBeans;
                initAdapter();
            }
        });

        // 错误信息提示
        mViewModel.throwableLiveData.observe(this, new Observer<Throwable>() {
            @Override
            public void onChanged(Throwable throwable) {
                // Errors from the view model replace the list with the empty view showing the
                // exception message.
                showEmptyView(throwable.getMessage(), null);
            }
        });
    }

    @Override
    protected void commonNetworkErrorListener(Throwable throwable) {
        super.commonNetworkErrorListener(throwable);
        hideSkeleton();
        // Network errors hide the skeleton and show a toast, leaving any list already on screen.
        ApiNetworkError.toastError(null, throwable);
    }

    @Override
    protected void initDataAndEvent() {
        // 没有值的话，就不给显示了。
        if (filterDataList != null && filterDataList.size() != 0) {
            initAdapter();
            loadData();
        }
    }

    private void initAdapter() {
        if (mFilterListAdapter == null) {
            // The highlight is applied only when the adapter is first built and the index is in
            // range. For example, selectedIndex 2 with 5 items clears every flag and then marks
            // item 2, while selectedIndex 5 with 5 items leaves the flags as received.
            if (selectedIndex != -1 && selectedIndex < filterDataList.size()) {
                for (int i = 0; i < filterDataList.size(); i++) {
                    filterDataList.get(i).setSelected(false);
                }
                filterDataList.get(selectedIndex).setSelected(true);
            }
            mFilterListAdapter = new FilterListAdapter(filterDataList);
            mBinding.filterListView.setLayoutManager(new LinearLayoutManager(getActivity()));
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
            mBinding.filterListView.addItemDecoration(dividerItemDecoration);
            mBinding.filterListView.setAdapter(mFilterListAdapter);
            mFilterListAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    CStudyFilterItemBean item = (CStudyFilterItemBean)adapter.getData().get(position);
                    // Only the first tap records its position; later taps, on this level or on
                    // deeper ones, keep it.
                    if (selectIndex == -1) {
                        selectIndex = position;
                    }
                    // F_MX "0" marks a row with a next level, matching the arrow shown in convert.
                    if (item.getF_MX() != null && "0".equals(item.getF_MX())) {
                        // 法律法规下的地方性法规需要先选择地区
                        if (ff1Code != null && ff1Code.equals("flfg") && "地方性法规".equals(item.getF_MC())) {
                            startAreaSelect(item.getF_BH());
                        } else {
                            // The next level replaces this list in the same fragment through
                            // filterLiveData instead of opening a new screen.
                            mViewModel.getLawStandardFilterList2(ff1Code, item.getF_BH());
                        }
                    } else {
                        if (mOnFilterItemClickListener != null) {
                            mOnFilterItemClickListener.onFilterItemClick(selectIndex, item);
                        }
                    }
                }
            });
        } else {
            // 更新数据
            mFilterListAdapter.setList(filterDataList);
            mFilterListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 启动地区选择
     *
     * @param parentCode
     */
    private void startAreaSelect(String parentCode) {
        // The area screen receives the current ff1 code and the tapped row's F_BH as its parent
        // code.
        Intent selectAreaActivity = new Intent(getActivity(), CStudySelectAreaActivity.class);
        selectAreaActivity.putExtra("ff1_code", ff1Code);
        selectAreaActivity.putExtra("parent_code", parentCode);
        startActivityForResult(selectAreaActivity, REQUEST_SELECT_AREA_CODE);
    }

    /**
     * 注册数据选择点击事件监听器。
     *
     * @param onFilterItemClickListener
     */
    public void setOnFilterItemClickListener(OnFilterItemClickListener onFilterItemClickListener) {
        this.mOnFilterItemClickListener = onFilterItemClickListener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A successful area result is forwarded with the first tapped position, just as leaf rows
        // are.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_SELECT_AREA_CODE) {
            CStudyFilterItemBean item = (CStudyFilterItemBean)data.getSerializableExtra(RESULT_F_KIND_CODE);
            if (mOnFilterItemClickListener != null) {
                mOnFilterItemClickListener.onFilterItemClick(selectIndex, item);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void loadData() {
    }

    public class FilterListAdapter extends BaseQuickAdapter<CStudyFilterItemBean, BaseViewHolder> {

        public FilterListAdapter(List<CStudyFilterItemBean> data) {
            // Each row uses the title-with-arrow layout.
            super(R.layout.cstudy_simple_title_with_arrow, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, CStudyFilterItemBean item) {
            holder.setText(R.id.title, item.getF_MC());
            // Rows with a next level show the arrow, never the check mark, and turn the title
            // light blue when selected. Leaf rows hide the arrow and show the check mark only when
            // selected.
            if (item.getF_MX() != null && "0".equals(item.getF_MX())) { // 可以点击下一级
                holder.setGone(R.id.right_arrow, false);
                holder.setGone(R.id.is_checked, true);
                if (item.isSelected()) {
                    holder.setTextColor(R.id.title, getResources().getColor(R.color.cstudy_light_blue));
                } else {
                    holder.setTextColor(R.id.title, getResources().getColor(R.color.cstudy_tab_title));
                }
            } else {
                if (item.isSelected()) {
                    holder.setTextColor(R.id.title, getResources().getColor(R.color.cstudy_light_blue));
                    holder.setGone(R.id.is_checked, false);
                } else {
                    holder.setTextColor(R.id.title, getResources().getColor(R.color.cstudy_tab_title));
                    holder.setGone(R.id.is_checked, true);
                }
                holder.setGone(R.id.right_arrow, true);
            }
        }
    }

    /**
     * Callback for a chosen leaf. selIndex is the first position tapped in this fragment, and
     * pItem is either a tapped row or the area-selection result.
     */
    public interface OnFilterItemClickListener {

        void onFilterItemClick(int selIndex, CStudyFilterItemBean pItem);
    }
}
