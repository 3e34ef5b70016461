/*
 * Lets the user pick an area by drilling down a hierarchy and returns the chosen entry to the
 * caller. The ff1_code and parent_code extras are read once and sent with every request to the
 * view model. Each list the view model emits replaces the displayed rows. Tapping a row whose F_MX
 * is "0" requests that row's children by its F_DQBHBF. Any other row is returned with RESULT_OK
 * under "result_f_kind_code", while the back icon returns RESULT_CANCELED.
 */
package com.landalin.cscecstudy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ef.common.http.exception.ApiNetworkError;
import com.landalin.cscecstudy.base.StudyMvvmBaseActivity;
import com.landalin.cscecstudy.bean.CStudyFilterItemBean;
import com.landalin.cscecstudy.viewmodel.CStudyAreaModel;
import com.landalin.mobilestudy.R;
import com.landalin.mobilestudy.databinding.CstudyActivitySelectAreaBinding;

import java.util.List;

public class CStudySelectAreaActivity extends StudyMvvmBaseActivity<CStudyAreaModel, CstudyActivitySelectAreaBinding> {

    /**
     * Both codes stay fixed for every drill-down level; only the third argument of getAreaData
     * changes.
     */
    private String ff1Code = null;
    private String parentCode = null;
    /**
     * Holds the most recent emission, so each level replaces the previous one rather than being
     * appended.
     */
    private List<CStudyFilterItemBean> areaListData = null;

    private AreaAdapter mAreaAdapter;
    /**
     * Holds the same key that loadData reads as the parent code extra.
     */
    public static final String PARENT_CODE = "parent_code";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.cstudy_activity_select_area;
    }

    @Override
    protected int onBindVariableId() {
        return 0;
    }

    @Override
    protected Class<CStudyAreaModel> onBindViewModel() {
        return CStudyAreaModel.class;
    }

    @Override
    public void initViewObservable() {
        mViewModel.areaListLiveData.observe(this, new Observer<List<CStudyFilterItemBean>>() {
            @Override
            public void onChanged(List<CStudyFilterItemBean> listBeans) {
                // The first emission builds the adapter; later ones, such as each drill-down
                // level, only swap its data.
                areaListData = listBeans;
                initAdapter();
            }
        });
    }

    @Override
    protected void commonNetworkErrorListener(Throwable e) {
        // Network errors only show a toast; the screen stays open and keeps whatever list it
        // already shows.
        ApiNetworkError.toastError(null, e);
    }

    @Override
    protected void initDataAndEvent() {
        initView();
        loadData();
    }

    private void initView() {
        mBinding.commonTitleBar.setCenterTextViewText("选择城市");
        mBinding.commonTitleBar.getLeftImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The result intent carries no extras, so callers can tell a cancel apart by the
                // result code alone.
                setResult(Activity.RESULT_CANCELED, intent);
                finish();
            }
        });
    }

    private void loadData() {
        Intent intent = getIntent();
        if (intent != null) {
            ff1Code = intent.getStringExtra("ff1_code");
            parentCode = intent.getStringExtra("parent_code");
        }
        // An empty third argument asks for the top level. Drill-down clicks pass the tapped row's
        // F_DQBHBF instead.
        mViewModel.getAreaData(ff1Code, parentCode, "");
    }

    private void initAdapter() {
        // The layout manager, divider and click listener are attached only once. Repeating them on
        // every level would stack extra dividers.
        if (mAreaAdapter == null) {
            mAreaAdapter = new AreaAdapter(areaListData);
            mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
            DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            mBinding.recyclerview.addItemDecoration(decoration);
            mBinding.recyclerview.setAdapter(mAreaAdapter);

            mAreaAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    CStudyFilterItemBean bean = (CStudyFilterItemBean) adapter.getData().get(position);
                    // A row with F_MX "0" has children. For example, tapping such a row reloads
                    // the list with that row's F_DQBHBF, while a row with F_MX "1" or null ends
                    // the selection.
                    if (bean.getF_MX() != null && "0".equals(bean.getF_MX())) {
                        mViewModel.getAreaData(ff1Code, parentCode, bean.getF_DQBHBF());
                    }else {
                        Intent intent = new Intent();
                        intent.putExtra("result_f_kind_code", bean);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                }
            });
        } else {
            // setList swaps the rows for the new level; the click listener attached on the first
            // pass stays in place.
            mAreaAdapter.setList(areaListData);
            mAreaAdapter.notifyDataSetChanged();
        }

    }

    public class AreaAdapter extends BaseQuickAdapter<CStudyFilterItemBean, BaseViewHolder> {

        public AreaAdapter(List<CStudyFilterItemBean> data) {
            super(R.layout.cstudy_simple_title_with_arrow, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CStudyFilterItemBean item) {
            helper.setText(R.id.title, item.getF_MC());
            // The arrow shows only for "0" rows, the same test the click listener uses to drill
            // down rather than return.
            if (item.getF_MX() != null && "0".equals(item.getF_MX()))
                helper.setGone(R.id.right_arrow, false);
            else
                helper.setGone(R.id.right_arrow, true);
        }
    }
}
