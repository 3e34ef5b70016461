/*
 * Shows the current user's bills of one bill type as a pull-to-refresh list. The type comes from
 * the "taskBillType" argument and is read back in onCreateView, which also builds the adapter and
 * registers for EventBus. The first time the fragment becomes visible it calls autoRefresh, which
 * runs the same refresh listener as a manual pull: show a skeleton, then getTaskData. getTaskData
 * posts a JSON body to the my-bill URL. Its callbacks end the refresh through requestFinished,
 * then fill the adapter or show an empty or error state. A TaskRefreshEvent reloads the list, and
 * the subscription is dropped in onDestroyView.
 */
package com.jaltatec.taskcomps.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ef.common.BaseRequestManager;
import com.ef.common.TCommonRequestManager;
import com.ef.model.event.TaskRefreshEvent;
import com.ef.utils.GsonUtil;
import com.ef.view.EmptyImageView;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.taskcomps.R;
import com.jaltatec.taskcomps.adapter.TaskTypeNewListAdapter;
import com.jaltatec.taskcomps.mvvm.bean.TaskTypeItemBean;
import com.jaltatec.taskcomps.mvvm.bean.TaskTypeListResponse;
import com.jaltatec.taskcomps.utils.MissionTypeListClickImpl;
import com.jaltatec.taskcomps.utils.TaskConstant;
import com.jaltatec.taskcomps.utils.TaskUserUtils;
import com.pf.utilcode.util.TimeUtils;
import com.pf.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class TaskMyBillListFragment extends TaskBaseFragment {

    private RecyclerView recyclerview;
    private SmartRefreshLayout refreshlayout;
    private TaskTypeNewListAdapter mListAdapter;
    private EmptyImageView emptyView;
    // 根据商业对象过滤数据
    private String Product = EnvironmentVariable.getProperty("Product", "BusinessService");
    // 指定加载商业对象的类型
    private String LoadType = EnvironmentVariable.getProperty("LoadType", "USER2LIST");
    // 是否第一次进入加载数据
    private boolean isFristRequst = true;
    // 是否显示待审批单据
    private boolean isShowNotSubmit = true;
    /**
     * Holds "0" until onCreateView replaces it with the argument. "0" turns isShowNotSubmit on,
     * and "3" adds a 30-day date range to the request.
     */
    private String loadMyBillType = "0";
    /**
     * The type is kept in the arguments Bundle rather than a field, because Android restores
     * fragment arguments when it recreates the fragment.
     */
    public static TaskMyBillListFragment newInstance(String loadMyBillType) {
        Bundle args = new Bundle();
        args.putString("taskBillType", loadMyBillType);

        TaskMyBillListFragment fragment = new TaskMyBillListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View contentView = inflater.inflate(R.layout.task_fragment_task_mybill_item, null);
        initView(contentView);
        // Registered per created view and unregistered in onDestroyView. EventBus rejects a second
        // registration of the same subscriber, so the two calls must stay paired.
        EventBus.getDefault().register(this);
        Bundle param = getArguments();
        loadMyBillType = param.getString("taskBillType");

        // The match ignores case, so only "0" in any case shows not-submitted bills. Any other
        // value, such as "3", turns that off.
        if (loadMyBillType.equalsIgnoreCase("0")) {
            isShowNotSubmit = true;
        } else {
            isShowNotSubmit = false;
        }
        initAdapter();
        // Reset for each new view, so a recreated view loads again on its first onVisible.
        isFristRequst = true;
        return contentView;
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Loads only once per created view on becoming visible. Later loads come from pull-to-refresh or events.
        if (isVisibleState && isFristRequst) {
            requestData();
        }
    }

    private void initView(View contentView) {
        refreshlayout = contentView.findViewById(R.id.refreshlayout);
        recyclerview = contentView.findViewById(R.id.recyclerview);
        // The server returns the whole list in one response, so only pull-to-refresh is enabled.
        refreshlayout.setEnableLoadMore(false);
        refreshlayout.setEnableAutoLoadMore(false);
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The skeleton is shown before the request starts, and requestFinished hides it
                // again on both the success and the error path.
                showRecycleSkeleton(recyclerview, mListAdapter, R.layout.task_item_task_type_list_shimmer);
                getTaskData();
            }
        });
        emptyView = contentView.findViewById(R.id.emptyView);
        bindEmptyView(emptyView, recyclerview);
    }


    private void initAdapter() {
        mListAdapter = new TaskTypeNewListAdapter(null);
        mListAdapter.setStatus("mybill");
        // The click handler gets the same "mybill" tag and bill type that the request uses, so
        // tapped items are handled in this list's context.
        mListAdapter.setOnItemClickListener(new MissionTypeListClickImpl(getContext(), "mybill", "", "", loadMyBillType));
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setAdapter(mListAdapter);
    }


    private void requestData() {
        // autoRefresh plays the refresh animation and fires the onRefresh listener set in
        // initView, so the first load and manual pulls share one code path.
        refreshlayout.autoRefresh();
    }

    /**
     * Every finishing callback calls this, so the loading dialog, the refresh spinner and the
     * skeleton never stay on screen after a response.
     */
    private void requestFinished() {
        dismissLoading();
        refreshlayout.finishRefresh();
        refreshlayout.finishLoadMore();
        hideSkeleton();
    }


    private void getTaskData() {
        // Cleared before the request is sent, so a failed first load is not retried by later
        // onVisible calls; only a pull or an event reloads the list.
        isFristRequst = false;
        hideEmptyView();
        Map<String, String> params = new HashMap<>();
        // 创建请求内容
        final JSONObject param = new JSONObject();
        JSONObject paramTemp = new JSONObject();
        try {
            param.put("Product", Product);
            param.put("RESR_STATUS", "mybill");
            param.put("loadStartTask", "0");

            param.put("LoadType", LoadType);
            param.put("LoadMyBillType", loadMyBillType);
            if (loadMyBillType.equals("3")) {
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");

                // 最近30天
                String today = TimeUtils.getNowString(format);
                // 30 × 24 × 60 × 60 × 1000 = 2,592,000,000 ms, which is above the int maximum of
                // 2,147,483,647. The 30L keeps the whole product in long arithmetic.
                String preDate = TimeUtils.date2String(new Date(System.currentTimeMillis() - 30L * 24 * 60 * 60 * 1000), format);
                param.put("StartDate", preDate);
                param.put("EndDate", today);
            }
            param.put("UserName", TaskUserUtils.getInstance().getTaskUserId());
            //去重
            param.put("isRemoveDuplicate", "1");
            paramTemp.put("Param", param);
            params.put("RequestParam", paramTemp.toString());
        } catch (Exception e) {
            e.printStackTrace();

        }
        String url = TaskConstant.getMyBillUrl();
        // 发送请求
        TCommonRequestManager.getInstance().requestPostByAsyncWithJSON(TAG, url, param.toString(), new BaseRequestManager.ReqFullCallBack<String>() {
            @Override
            public void onReqSuccess(String taskData) {

                // A null result is handled the same way as a server error just below.
                final TaskTypeListResponse typeBean = GsonUtil.gsonToBean(taskData, TaskTypeListResponse.class);
                requestFinished();
                // Two checks, in order: a missing bean or a non-zero errorCode is a server error;
                // after that, the string code must also be "0".
                if (typeBean == null || typeBean.getErrorCode() != 0) {
                    showNoDatas(typeBean == null ? "服务器出错了" : typeBean.getErrorString());
                    ToastUtils.showShort(typeBean != null ? typeBean.getErrorString() : "服务器出错了");
                    return;
                }
                if (!typeBean.getCode().equals("0")) {
                    showNoDatas(typeBean.getErrorString());
                    ToastUtils.showShort(typeBean.getMessage());
                    return;
                }

                // A null task list leaves the previous rows in place, so the empty check below
                // looks at the adapter's data, not at the response.
                if (typeBean.getTaskList() != null) {
                    mListAdapter.setNewData(typeBean.getTaskList());
                }
                if (mListAdapter.getData().size() == 0) {
                    showNoDatas("没有更多数据了");
                }

            }

            @Override
            public void onReqFailed(String errorMsg) {

            }

            @Override
            public void onReqFailedWithError(int statuCode, Throwable error, String errorMsg) {

                // Network failures end the refresh the same way as success, then show the error
                // view built from the Throwable.
                requestFinished();
                showNetError(error);
            }
        });

    }

    /**
     * 消息事件
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onSolveEventMessage(TaskRefreshEvent eventAffix) {
        getTaskData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns the list the adapter holds right now, cast to ArrayList.
     */
    public ArrayList<TaskTypeItemBean> getData() {
        return (ArrayList<TaskTypeItemBean>) mListAdapter.getData();
    }
}
