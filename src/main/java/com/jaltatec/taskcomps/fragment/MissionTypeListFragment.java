/*
 * Shows a pull-to-refresh list of task type groups for one task status (pending, processed or
 * history), loaded by POSTing a JSON query and parsing the reply with Gson into the adapter.
 * initParams reads the arguments stored by newInstance, builds the adapter and starts the first
 * request, so intView must run before it. Pull-to-refresh, several EventBus events, the app going
 * to background and a resume more than 60 seconds after the last request all call getTaskData
 * again. After each reply the adapter items are summed into a badge count, which is stored in
 * EnvironmentVariable and, for the pending status, posted over EventBus.
 */
package com.jaltatec.taskcomps.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.xml.StubObject;
import com.ef.common.BaseRequestManager;
import com.ef.common.TCommonRequestManager;
import com.ef.model.event.CommonWebEvent;
import com.ef.model.event.TaskRefreshEvent;
import com.ef.utils.ResStringUtil;
import com.ef.view.EmptyImageView;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.taskcomps.R;
import com.jaltatec.taskcomps.adapter.TaskTypeNewListAdapter;
import com.jaltatec.taskcomps.event.HistoryTaskListSizeEvent;
import com.jaltatec.taskcomps.event.PendingTaskListSizeEvent;
import com.jaltatec.taskcomps.event.ProcessedTaskListSizeEvent;
import com.jaltatec.taskcomps.event.TaskNotifyEvent;
import com.jaltatec.taskcomps.event.ZJTaskCountEvent;
import com.jaltatec.taskcomps.mvvm.bean.TaskTypeItemBean;
import com.jaltatec.taskcomps.mvvm.bean.TaskTypeListResponse;
import com.jaltatec.taskcomps.utils.MissionTypeListClickImpl;
import com.jaltatec.taskcomps.utils.TaskConstant;
import com.jaltatec.taskcomps.utils.TaskUserUtils;
import com.google.gson.Gson;
import com.pf.utilcode.util.AppUtils;
import com.pf.utilcode.util.StringUtils;
import com.pf.utilcode.util.ToastUtils;
import com.pf.utilcode.util.Utils;
import com.pf.xmlparse.FormatCol;
import com.pf.xmlparse.FormatRow;
import com.pf.xmlparse.FormatTable;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 任务科目类型列表界面 fragment
 */
public class MissionTypeListFragment extends TaskBaseFragment {

    /**
     * The first three values are the statuses this class branches on when it chooses badge keys,
     * size events and request fields.
     */
    public static final String TASK_TYPE_PENDING = "pending";
    public static final String TASK_TYPE_PROCESSED = "processed";
    public static final String TASK_TYPE_COMPLETE = "history";
    public static final String TASK_NODE_START = "start";
    public static final String TASK_NODE_END = "end";
    public static final String TASK_REFRESH = "task_refresh";
    public static final String TASK_TYPE_MYBILL = "mybill";
    public static final String TASK_TYPE_PROCESSING = "processing";
    private EmptyImageView emptyImageView;

    private SmartRefreshLayout smartrefreshLayout;
    private RecyclerView mRecyclerView;

    private String status;

    /**
     * Read from the stub object and only handed to the item click handler, together with
     * addwhereProcessed.
     */
    private String addwherePending;

    private String addwhereProcessed;

    /**
     * Read once when the instance is built (default "BusinessService") and sent as the Product
     * field of every request.
     */
    private String Product = EnvironmentVariable.getProperty("Product", "BusinessService");

    private String LoadType = EnvironmentVariable.getProperty("LoadType", "USER2LIST");

    TaskTypeNewListAdapter taskTypeListAdapter;
    RelativeLayout includeLayout;
    /**
     * Stores the arguments under the keys that initParams reads back; stubObject must be non-null,
     * because initParams calls getString on it without a check.
     */
    public static MissionTypeListFragment newInstance(boolean isalone,String status, StubObject stubObject) {

        MissionTypeListFragment fragment = new MissionTypeListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("RESR_STATUS",status);
        bundle.putBoolean("IS_ALONE",isalone);
        bundle.putSerializable("stubObject",stubObject);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // intView must run before initParams, because initParams uses includeLayout and
        // smartrefreshLayout, which intView sets.
        super.onCreateView(inflater, container, savedInstanceState);
        View contentView = inflater.inflate(R.layout.task_fragment_mission_type_list, null);
        intView(contentView);
        initParams();
        EventBus.getDefault().register(this);
        if(TASK_TYPE_PENDING.equals(status)){
            // Only the pending list reloads on app background; onDestroyView unregisters this
            // listener for every status.
            AppUtils.registerAppStatusChangedListener(appStatusChangedListener);
        }
        return contentView;
    }


    @Override
    public void onVisible() {

    }

    @Override
    public void onResume() {
        super.onResume();
        //距上次请求超过60秒时自动刷新
        if((System.currentTimeMillis() - requestTime) > 60*1000 && TASK_TYPE_PENDING.equals(status)){
            smartrefreshLayout.autoRefresh();
        }
    }

    private void intView(View contentView) {
        includeLayout = (RelativeLayout) contentView.findViewById(R.id.include);
        TextView textView = (TextView)contentView.findViewById(R.id.fragmenttitle);
        textView.setText("任务中心");
        LinearLayout leftbacklayout = (LinearLayout)contentView.findViewById(R.id.leftbacklayout);
        leftbacklayout.setVisibility(View.VISIBLE);
        leftbacklayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        Button closeButton = (Button)contentView.findViewById(R.id.closeButton);
        // INVISIBLE hides the button but keeps its space in the title bar layout.
        closeButton.setVisibility(View.INVISIBLE);
        closeButton.setBackgroundResource(R.drawable.rightmenu);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        mRecyclerView = (RecyclerView)contentView.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);

        //空页面处理
        emptyImageView = contentView.findViewById(R.id.empty_view);
        bindEmptyView(emptyImageView, mRecyclerView);


        smartrefreshLayout = (SmartRefreshLayout)contentView.findViewById(R.id.smartrefreshLayout);
        smartrefreshLayout.setEnableAutoLoadMore(false);

    }



    private void initParams(){
        if(getArguments() != null){
           status = getArguments().getString("RESR_STATUS");
           setAlone(getArguments().getBoolean("IS_ALONE"));
           StubObject mStubObject = (StubObject) getArguments().getSerializable("stubObject");
           addwhereProcessed = mStubObject.getString("ADDWHERE_PROCESSED","");
           addwherePending = mStubObject.getString("ADDWHERE_PENDING","");
        }
        // Only a standalone screen shows its own title bar with the back button that finishes the
        // activity.
        if(isAlone()){
            includeLayout.setVisibility(View.VISIBLE);
        }else{
            includeLayout.setVisibility(View.GONE);
        }
        // Resets the stored badge to zero before any data arrives; for pending this also posts
        // zero counts to listeners.
        caculateBadgeNum("0");
        taskTypeListAdapter = new TaskTypeNewListAdapter(null);
        taskTypeListAdapter.setStatus(status);
        // The click handler receives the status and both filter strings, so those must be read
        // before this line.
        taskTypeListAdapter.setOnItemClickListener(new MissionTypeListClickImpl(getContext(),status,addwhereProcessed,addwherePending));

        smartrefreshLayout.setEnableLoadMore(false);
        smartrefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getTaskData();
            }
        });

        //添加骨架屏
        showRecycleSkeleton(mRecyclerView,taskTypeListAdapter,R.layout.task_item_task_type_list_shimmer);

        getTaskData();
    }
    /**
     * 计算badge数量,更新任务红点
     * @param resultnum
     */
    private void caculateBadgeNum(String resultnum){

        //给标签赋值
        if(null != status) {
            if (status.equals(TASK_TYPE_PROCESSED)) {
                EnvironmentVariable.setProperty("Badge_Task_Processed", resultnum);
            } else if (status.equals(TASK_TYPE_PENDING)) {
                EnvironmentVariable.setProperty("Badge_Task_Pending", resultnum);
            } else if (status.equals(TASK_TYPE_COMPLETE)) {
                EnvironmentVariable.setProperty("Badge_Task_History", resultnum);
            }
        }

        //向底部tab栏加小圆点中发送消息，通知更改badge数量
        if (TASK_TYPE_PENDING.equals(status)) {
            // Two events carry the same count: one for the tab badge, one with a leading 0
            // argument.
            EventBus.getDefault().post(new TaskNotifyEvent(Integer.valueOf(resultnum), TaskNotifyEvent.TYPE_AGENDA_COUNT));
        }
        if (TASK_TYPE_PENDING.equals(status)) {
            EventBus.getDefault().post(new ZJTaskCountEvent(0, Integer.valueOf(resultnum)));
        }
    }

    /**
     * 将格式表转换为包含行列信息的Map
     */
    public static Map getFMT(FormatTable fmt){
        Map<String,Object> mMap = new HashMap<>();
        List<FormatRow> list = fmt.getFormatRowList();
        //获取明细table的所有列信息
        List<List<Map<String,Object>>> colList = new ArrayList<>();
        //明细表的每行对应的列信息
        for (int i = 0;i < list.size();i++){
            List<FormatCol> rowList = list.get(i).getList();
            List<Map<String,Object>> row = new ArrayList<>();
            for (int j = 0 ; j < rowList.size(); j++){
                Map<String,Object> colInfoMap = new HashMap<>();
                colInfoMap.put("caption", rowList.get(j).getCaption());
                colInfoMap.put("dataSetColID", rowList.get(j).getDataSetColID());
                colInfoMap.put("columnType", rowList.get(j).getColumnType());
                colInfoMap.put("numberPrecision", rowList.get(j).getNumberPrecision());
                colInfoMap.put("textAlign", rowList.get(j).getTextAlign());
                colInfoMap.put("textFormat", rowList.get(j).getTextFormat());
                colInfoMap.put("dateFormat", rowList.get(j).getDateFormat());
                colInfoMap.put("mask", rowList.get(j).getMask());
                row.add(colInfoMap);
            }
            colList.add(row);
        }

        mMap.put("detailCol", fmt.getDetailCol());
        mMap.put("detailName", fmt.getDetailName());
        mMap.put("rows", list.size());
        mMap.put("cols", colList);
        return mMap;
    }
    //上次请求时间
    private long requestTime;
    /**
     * 使用异步请求获取数据
     */
    private void getTaskData() {
        requestTime = System.currentTimeMillis();
        hideEmptyView();
        HashMap paramMap = new HashMap();
        JSONObject taskObject = new JSONObject();
        JSONObject paramObject = new JSONObject();
        // A failure here, such as a JSONException or an error from the user lookup, is printed and
        // the request still goes out with the fields set so far.
        try {
            taskObject.put("Product", Product);
            taskObject.put("RESR_STATUS", status);
            taskObject.put("loadStartTask", "0");
            taskObject.put("LoadType", LoadType);
            taskObject.put("UserName", TaskUserUtils.getInstance().getTaskUserId());
            taskObject.put("F_SSZZJG", TaskUserUtils.getInstance().getCurrentUserOrg().getCS_ZZJG());
            // Only the processed list asks the server to filter to the last task.
            if (TASK_TYPE_PROCESSED.equals(status)) {
                taskObject.put("FilterLastTask", "1");
            }
            taskObject.put("isRemoveDuplicate","1");

            paramObject.put("Param", taskObject);
            paramMap.put("RequestParam", paramObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = TaskConstant.getNewTaskDBTypeListUrl();
        // Tagging the request with TAG lets TaskBaseFragment.onDestroyView cancel it by that tag.
        TCommonRequestManager.getInstance().requestPostByAsyncWithJSON(TAG, url, taskObject.toString(), new BaseRequestManager.ReqFullCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                // Stops the skeleton, loading dialog and refresh spinner before parsing, so they
                // end even if parsing throws.
                requestFinished();
                try {
                    Gson gson = new Gson();
                    TaskTypeListResponse taskTypeListResponse = gson.fromJson(result, TaskTypeListResponse.class);
                    requestSuccess(taskTypeListResponse, true);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse error, or an exception thrown in requestSuccess (for example a null
                    // code), is shown in the empty view with a pull-to-refresh hint.
                    showEmptyView(e.getMessage(), "下拉可进行刷新");
                }
            }

            @Override
            public void onReqFailedWithError(int errorNo, Throwable e, String strMsg) {
                requestFailed(e);
            }

            @Override
            public void onReqFailed(String errorMsg) {

            }
        });
    }

    /**
     * 请求网络成功
     * @param taskListResponse
     */
    private void requestSuccess(TaskTypeListResponse taskListResponse, boolean isCodeResponse) {
        // Gson returns null for an empty body; in that case nothing changes, not even the badge.
        if (taskListResponse == null) {
            return;
        }
        // true checks the string code field for "0"; false checks the numeric errorCode for 0.
        // getTaskData always passes true.
        if(isCodeResponse){
            if (!taskListResponse.getCode().equals("0")) {
                showEmptyView(taskListResponse.getMessage(), "下拉可进行刷新");
                ToastUtils.showShort(taskListResponse.getMessage());
                return;
            }
        }else{
            if (taskListResponse.getErrorCode() != 0) {
                showEmptyView(taskListResponse.getErrorString(), "下拉可进行刷新");
                ToastUtils.showShort(taskListResponse.getErrorString());
                return;
            }
        }


        // A reply without a task list keeps the adapter's previous items, so the badge below is
        // counted from the old data.
        if (taskListResponse.getTaskList() != null ) {
            taskTypeListAdapter.setList(taskListResponse.getTaskList());
        }
        // Checks the adapter's data rather than the reply, so this also covers an empty previous
        // list kept above.
        if(taskTypeListAdapter.getData().size() == 0){
            showNoDatas(ResStringUtil.getString(R.string.common_text_no_more_data));
        }
            //重新计算角标
        caculateBadgeNum("" + getBadgeNum());
    }

    /**
     * 网络请求失败
     * @param e
     */
    private void requestFailed(Throwable e) {
        requestFinished();
        // The network error view is skipped for one APPID value; the list is still cleared below.
        if (!"OSPMobileLiveApp".equals(EnvironmentVariable.getProperty("APPID", ""))) {
            showNetError(e);
        }
        // Clearing the list makes getBadgeNum return 0, so a failed request resets the badge.
        taskTypeListAdapter.setList(null);
        //重新计算角标
        caculateBadgeNum("" + getBadgeNum());
    }

    /**
     * 请求结束
     */
    private void requestFinished() {
        hideSkeleton();
        dismissLoading();
        smartrefreshLayout.finishRefresh();
        smartrefreshLayout.finishLoadMore();
    }

    /**
     * 取得Badge的数量
     * @return
     */
    private int getBadgeNum() {
        int badgeNum = 0;

        List<TaskTypeItemBean> data = taskTypeListAdapter.getData();
        if(TASK_TYPE_PENDING.equals(status)){
            EventBus.getDefault().post(new PendingTaskListSizeEvent(data.size(), data));
        }else if(TASK_TYPE_PROCESSED.equals(status)) {
            EventBus.getDefault().post(new ProcessedTaskListSizeEvent(data.size(), data));
        }else if(TASK_TYPE_COMPLETE.equals(status)){
            EventBus.getDefault().post(new HistoryTaskListSizeEvent(data.size(), data));
        }
        for (int i = 0; i < data.size(); i++) {
            badgeNum += data.get(i).getTodoNum(status);
        }
        return badgeNum;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AppUtils.unregisterAppStatusChangedListener(appStatusChangedListener);
        EventBus.getDefault().unregister(this);
    }
    /**
     * 接收最新任务列表
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onSolveEventMessage(TaskRefreshEvent incidentRefeashEvent) {
        getTaskData();
    }

    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * 接收最新任务列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshDataEventMessage(String msg) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getTaskData();
            }
        },200);
    }
    /**
     * 接收最新任务列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshDataEventFromWeb(CommonWebEvent commonWebEvent) {
        // Only the pending list reacts, and only to the "TaskPendingRefresh" event type; an empty
        // type is ignored.
        if(status.equals(TASK_TYPE_PENDING)) {
            if(!StringUtils.isEmpty(commonWebEvent.getEventType()) && commonWebEvent.getEventType().equals("TaskPendingRefresh")) {
                getTaskData();
            }
        }
    }
    private boolean hasLoadData = false;
    /**
     *前后台切换监听
     */
    Utils.OnAppStatusChangedListener appStatusChangedListener = new Utils.OnAppStatusChangedListener() {
        @Override
        public void onForeground(Activity activity) {
        }

        @Override
        public void onBackground(Activity activity) {
            // Going to background reloads the data; coming to foreground does nothing here.
            getTaskData();
        }
    };


}
