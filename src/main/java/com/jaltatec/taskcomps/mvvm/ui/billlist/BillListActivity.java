package com.jaltatec.taskcomps.mvvm.ui.billlist;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ef.base.mvvm.BaseMvvmActivity;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.taskcomps.R;
import com.jaltatec.taskcomps.databinding.TaskActivityTaskBillListBinding;
import com.jaltatec.taskcomps.mvvm.adapter.BillTaskListAdapter;
import com.jaltatec.taskcomps.mvvm.bean.TaskApproveRspBean;
import com.jaltatec.taskcomps.mvvm.bean.TaskListBean;
import com.jaltatec.taskcomps.mvvm.callback.PerformCallBack;
import com.jaltatec.taskcomps.mvvm.view.BillOperationPopView;
import com.jaltatec.taskcomps.mvvm.viewmodel.BillListViewModel;
import com.jaltatec.taskcomps.utils.QMToastUtils;
import com.pf.utilcode.util.GsonUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The bills of one task type (MissionTypeListClickImpl starts it with "status" and the "args"
 * map): pages of bills from BillListViewModel, each approved, returned or retaken from its row,
 * or many at once from the title bar's batch menu; a row opens the bill with its approval flow.
 */
public class BillListActivity extends BaseMvvmActivity<BillListViewModel, TaskActivityTaskBillListBinding>
        implements PerformCallBack {

    private String status;
    private Map<String, String> args;
    private String product;
    private BillTaskListAdapter adapter;
    private boolean selectedAll;

    @Override
    protected int getContentLayoutId() {
        return R.layout.task_activity_task_bill_list;
    }

    @Override
    protected Class<BillListViewModel> onBindViewModel() {
        return BillListViewModel.class;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        status = getIntent().getStringExtra("status");
        args = (Map<String, String>) getIntent().getSerializableExtra("args");
        if (args == null) {
            args = new HashMap<>();
        }
        product = EnvironmentVariable.getProperty("Product", "BusinessService");
        mBinding.commonTitleBar.getCenterTextView().setText(args.get("task_header"));
        adapter = new BillTaskListAdapter(new ArrayList<>(), this, status, product, args.get("task_flowId"));
        adapter.setPerformCallBack(this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(adapter);
        if ("pending".equals(status) && adapter.hasSPQX()) {
            mBinding.commonTitleBar.getRightTextView().setText(R.string.task_list_batch);
            mBinding.commonTitleBar.getRightTextView().setVisibility(View.VISIBLE);
            mBinding.commonTitleBar.getRightTextView().setOnClickListener(this::showBatchMenu);
        }
        mBinding.searchLayout.setOnSearchListener(() -> mBinding.smartrefreshLayout.autoRefresh());
        mBinding.smartrefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mViewModel.pageNum = 0;
                requestBills();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mViewModel.pageNum++;
                requestBills();
            }
        });
        mBinding.smartrefreshLayout.autoRefresh();
    }

    private void requestBills() {
        mViewModel.requestBillList(status, args.get("task_groupId"), args.get("task_flowId"),
                args.get("LoadMyBillType"), mBinding.searchLayout.getSearchEt().getText().toString(),
                mBinding.searchLayout.getMinnumEt().getText().toString(),
                mBinding.searchLayout.getMaxNumEt().getText().toString(),
                mBinding.searchLayout.getBillNumberEt().getText().toString(), args.get("BIZ_FLOW_CENTER"));
    }

    private void showBatchMenu(View anchor) {
        BillOperationPopView popView = new BillOperationPopView(this, selectedAll);
        popView.setOnMenuClickListener(new BillOperationPopView.OnMenuClickListener() {
            @Override
            public void onSelectAll() {
                select(true);
            }

            @Override
            public void onCancelSelectAll() {
                select(false);
            }

            @Override
            public void onBatchAgreed() {
                if (adapter.hasSelected()) {
                    adapter.showDialog(null, BillListViewModel.BATCH_SUBMIT, ResStringUtil.getString(R.string.task_list_agree));
                }
            }

            @Override
            public void onBatchBack() {
                if (adapter.hasSelected()) {
                    adapter.showDialog(null, BillListViewModel.BATCH_BACK, "");
                }
            }
        });
        popView.showAsDropDown(anchor, 0, 0, Gravity.END);
    }

    private void select(boolean all) {
        selectedAll = all;
        adapter.setStateCheckedMap(all);
        adapter.notifyAdapterDataSetChanged();
    }

    @Override
    public void initViewObservable() {
        mViewModel.billListMutableLiveData.observe(this, list -> {
            finishLoadAndRefresh();
            if (mViewModel.pageNum == 0) {
                adapter.setList(list);
            } else if (list != null) {
                adapter.addData(list);
            }
            mBinding.smartrefreshLayout.setEnableLoadMore(adapter.getData().size() < mViewModel.ALLCOUNT);
            mBinding.emptyView.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
        });
        mViewModel.errorStringLiveData.observe(this, message -> {
            finishLoadAndRefresh();
            QMToastUtils.showQMUIToast(this, message, 3);
        });
        mViewModel.qmuiToastLiveData.observe(this, message -> QMToastUtils.showQMUIToast(this, message, 3));
        mViewModel.spResultLiveData.observe(this, this::approvalDone);
    }

    /** An approval's answer: its first error is shown, else the list is loaded again. */
    private void approvalDone(Map<String, Object> result) {
        TaskApproveRspBean bean = GsonUtils.fromJson((String) result.get("response"), TaskApproveRspBean.class);
        if (bean != null && bean.getErrorList() != null && bean.getErrorList().size() > 0) {
            QMToastUtils.showQMUIToast(this, bean.getErrorList().get(0).getErrorString(), 3);
            return;
        }
        select(false);
        mBinding.smartrefreshLayout.autoRefresh();
    }

    private void finishLoadAndRefresh() {
        mBinding.smartrefreshLayout.finishRefresh();
        mBinding.smartrefreshLayout.finishLoadMore();
    }

    @Override
    public void toDetalisCallBack(int position) {
    }

    @Override
    public void resetCallBack(TaskListBean bean, String pc_url) {
        mViewModel.backBill(bean, product, pc_url);
    }

    @Override
    public void retakeCallBack(TaskListBean bean, String pc_url) {
        mViewModel.retakeBill(bean, product, pc_url);
    }

    @Override
    public void submitCallBack(TaskListBean bean, String resultState, String result, String condition) {
        mViewModel.commitBillAgree(bean, product, resultState);
    }

    @Override
    public void batchSubmitCallBack(String resultState) {
        mViewModel.batchAgreeBill(adapter.getCheckTastListBeanList(), product, resultState);
    }

    @Override
    public void batchResetCallBack(String pc_url) {
        mViewModel.batchResetBill(adapter.getCheckTastListBeanList(), product, pc_url);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && data.getBooleanExtra("needRefresh", false)) {
            mBinding.smartrefreshLayout.autoRefresh();
        }
    }
}
