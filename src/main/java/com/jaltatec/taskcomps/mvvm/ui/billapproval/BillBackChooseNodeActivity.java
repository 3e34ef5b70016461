/*
 * Lets the user choose the workflow node a bill is sent back to, write an opinion, and submit the
 * return. A caller opens it through start with the task data, flow id and list position, which are
 * copied into the view model before the first automatic refresh asks it for nodes. Node lists,
 * errors and the submit outcome come back as view-model LiveData observed here, while the adapter
 * keeps track of the chosen node. After a successful submit, the list position is sent back with
 * RESULT_OK so the caller can update that row.
 */
package com.jaltatec.taskcomps.mvvm.ui.billapproval;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ef.base.mvvm.BaseMvvmActivity;
import com.ef.utils.ResStringUtil;
import com.jaltatec.taskcomps.R;
import com.jaltatec.taskcomps.bean.TaskBackBillBean;
import com.jaltatec.taskcomps.databinding.TaskActivityBillBackChooseNodeBinding;
import com.jaltatec.taskcomps.mvvm.adapter.BillBackChooseNodeAdapter;
import com.jaltatec.taskcomps.mvvm.bean.TaskDataBean;
import com.jaltatec.taskcomps.mvvm.viewmodel.BillBackChooseNodeViewModel;
import com.jaltatec.taskcomps.utils.QMToastUtils;
import com.jaltatec.taskcomps.utils.TaskStringUtil;
import com.pf.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 描述：退回时选择节点
 *
 */
public class BillBackChooseNodeActivity extends BaseMvvmActivity<BillBackChooseNodeViewModel, TaskActivityBillBackChooseNodeBinding> {

    private BillBackChooseNodeAdapter billBackChooseNodeAdapter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.task_activity_bill_back_choose_node;
    }

    @Override
    protected int onBindVariableId() {
        return 0;
    }

    @Override
    protected Class<BillBackChooseNodeViewModel> onBindViewModel() {
        return BillBackChooseNodeViewModel.class;
    }

    /**
     * The order matters. The adapter must exist before initEvent attaches its click listener. The
     * intent data must reach the view model before autoRefresh runs onRefresh, which calls
     * getData.
     */
    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        mBinding.commonTitleBar.getCenterTextView().setText(ResStringUtil.getString(R.string.task_select_back_node));
        initAdapter();
        initEvent();
        //在intent里获取信息
        initIntent();
        mBinding.smartrefreshLayout.autoRefresh();
    }

    /**
     * The context is cast to Activity so the result can be delivered, so passing any other Context
     * throws ClassCastException. The caller sees the result under request code 88.
     */
    public static void start(Context context, TaskDataBean taskDataBean, String taskFlowId, int position) {
        Intent intent = new Intent(context, BillBackChooseNodeActivity.class);
        intent.putExtra("TaskDataBean", taskDataBean);
        intent.putExtra("taskFlowId", taskFlowId);
        intent.putExtra("position", position);
        ((Activity) context).startActivityForResult(intent, 88);
    }


    @Override
    public void initViewObservable() {
        //观察异常提示
        mViewModel.errorStringLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String errMsg) {
                // Stops both refresh and load-more spinners, then shows the error text in the
                // empty view and as a toast.
                finishLoadAndRefresh();
                showNoDatas(errMsg);
                QMToastUtils.showQMUIToast(BillBackChooseNodeActivity.this, errMsg, 3);
            }
        });
        //观察退回成功
        mViewModel.isSuccessSubmit.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only true triggers the result; false or a repeated false value leaves the screen
                // open.
                if (aBoolean){
                    Intent intent = new Intent();
                    // This is the position received in the intent, or -1 if none was passed, so
                    // the caller can locate the returned bill.
                    intent.putExtra("position", mViewModel.positionInList);
                    setResult(Activity.RESULT_OK,intent);
                    finish();
                }
            }
        });
        //观察节点获取
        mViewModel.nodeList.observe(this, new Observer<List<TaskBackBillBean.NodeTagListBean>>() {
            @Override
            public void onChanged(List<TaskBackBillBean.NodeTagListBean> nodeTagList) {
                finishLoadAndRefresh();
                // An empty or null result keeps any nodes already shown. The empty view appears
                // only when the adapter holds nothing.
                if (nodeTagList == null || nodeTagList.size() <= 0) {
                    if (billBackChooseNodeAdapter.getData().size() == 0) {
                        showNoDatas();
                    }
                    return;
                }
                billBackChooseNodeAdapter.setList(nodeTagList);
            }
        });
    }

    private void finishLoadAndRefresh() {
        mBinding.smartrefreshLayout.finishRefresh();
        mBinding.smartrefreshLayout.finishLoadMore();
    }


    private void initIntent() {
        // If reading the extras throws, a blank TaskDataBean is used so later view-model calls
        // still have an object. Fields not yet assigned when the exception occurred keep their
        // previous values.
        try {
            mViewModel.taskDataBean = (TaskDataBean) getIntent().getSerializableExtra("TaskDataBean");
            mViewModel.taskFlowId = getIntent().getStringExtra("taskFlowId");
            mViewModel.positionInList = getIntent().getIntExtra("position", -1);
        } catch (Exception e) {
            mViewModel.taskDataBean = new TaskDataBean();
            e.printStackTrace();
        }
    }

    private void initEvent() {
        mBinding.commonTitleBar.getLeftImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.smartrefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //没分页，不存在上拉加载
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Hides the empty view left by an earlier failure or empty result before
                // reloading.
                hideEmptyView();
                mViewModel.getData();

            }
        });
        billBackChooseNodeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter holds the selection, and getSelectBean later reads it when
                // submitting.
                billBackChooseNodeAdapter.setSelectPos(position);

            }
        });
        //退回
        mBinding.tvBackBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Editable tv = mBinding.etYj.getText(); //输入的意见
                // An empty opinion blocks the return with a toast, and no dialog is shown.
                if ("".equals(TaskStringUtil.null2Length0(tv))) {
                    ToastUtils.showShort(ResStringUtil.getString(R.string.task_list_common_text_please_wright_yj));
                    return;
                }
                // The confirmation dialog repeats the opinion text. It cannot be dismissed by
                // tapping outside, so the user must confirm or cancel.
                new AlertDialog.Builder(BillBackChooseNodeActivity.this)
                        .setTitle(ResStringUtil.getString(R.string.task_list_common_text_back))
                        .setMessage(mBinding.etYj.getText().toString())
                        .setPositiveButton(
                                ResStringUtil.getString(R.string.task_list_common_text_back), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        // Sends the currently selected node and the opinion. The
                                        // result arrives later through isSuccessSubmit or
                                        // errorStringLiveData.
                                        mViewModel.submit(billBackChooseNodeAdapter.getSelectBean(),mBinding.etYj.getText().toString());

                                    }

                                })
                        .setNegativeButton(getResources().getString(com.ef.chat.R.string.common_text_cancel), new DialogInterface.OnClickListener() {
                            // Cancel only closes the dialog, and the typed opinion is kept.
                            public void onClick(DialogInterface dialog, int whichButton) {

                            }
                        }).setCancelable(false).create().show();
            }
        });
    }

    private void initAdapter() {
        // Starts with no data, and the first refresh fills the list. The empty view is bound to
        // this RecyclerView so the showNoDatas and hideEmptyView calls act on it.
        billBackChooseNodeAdapter = new BillBackChooseNodeAdapter(null);
        mBinding.rvNode.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvNode.setAdapter(billBackChooseNodeAdapter);
        bindEmptyView(mBinding.emptyView, mBinding.rvNode);
    }
}
