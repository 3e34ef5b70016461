/*
 * Abstract base screen that shows a bill's header and entry data together with its approval
 * actions. initDataAndEvent reads navigation data from the Intent (an OA map, a "params" JSON
 * string, or a task-center StubObject) and looks up the local XML form table for flowId. Only when
 * that table exists does it ask the view model for the bill detail. The view model's header and
 * entry LiveData are cached in fields and then passed to abstract loaders that subclasses
 * implement. initXmlFormTableByBillData, initTopRightButton and initBottomOperationButton read
 * billDataObject, billStatus and taskDataBean, which this class never assigns, so they only work
 * after a subclass has filled those fields.
 */
package com.jaltatec.taskcomps.mvvm.ui.billapproval;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.core.xml.StubObject;
import com.ef.base.mvvm.BaseMvvmActivity;
import com.ef.imsdklib.message.core.struct.IMStruct002;
import com.ef.util.HomeRouteUtil;
import com.ef.utils.GsonUtil;
import com.ef.utils.ResStringUtil;
import com.jaltatec.taskcomps.R;
import com.jaltatec.taskcomps.activity.TaskBillEditActivity;
import com.jaltatec.taskcomps.databinding.TaskActivityBillDetailWithApprovalBinding;
import com.jaltatec.taskcomps.mvvm.bean.AffixDataBean;
import com.jaltatec.taskcomps.mvvm.bean.BillFenluResponse;
import com.jaltatec.taskcomps.mvvm.bean.HistoryTaskDataBean;
import com.jaltatec.taskcomps.mvvm.bean.ImageDataBean;
import com.jaltatec.taskcomps.bean.TaskListDataBean.TaskListBean.ShowClientBean;
import com.jaltatec.taskcomps.mvvm.bean.TaskBillDetailResponse;
import com.jaltatec.taskcomps.mvvm.bean.TaskDataBean;
import com.jaltatec.taskcomps.mvvm.bean.TaskListBean;
import com.jaltatec.taskcomps.mvvm.viewmodel.BillDetailWithApprovalViewModel;
import com.jaltatec.taskcomps.utils.QMToastUtils;
import com.jaltatec.taskcomps.utils.TaskDownloadUtils;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.ToastUtils;
import com.pf.xmlparse.FormatTable;
import com.pf.xmlparse.MobileFormatUtil;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONObject;

/**
 * 单据详情抽取了共用部分的代码，该类实现了动态加载表头的功能，默认展示前4行表头数据
 * 用于：
 * 口单据详情
 * 口个人待办
 * 口个人已办
 */
public abstract class BillDetailWithApprovalBaseActivity extends BaseMvvmActivity<BillDetailWithApprovalViewModel, TaskActivityBillDetailWithApprovalBinding> implements View.OnClickListener {
    //表单来自列表传递的params参数
    public static final int TYPE_COMMON = 1;
    //表单来自个人任务中心待办已办筛选
    public static final int TYPE_TASK_CENTER = 2;
    //表单来自oa跳转
    public static final int TYPE_OTHER = 3;

    /**
     * Request code for the assistant selection screen; onActivityResult treats a RESULT_OK under
     * this code the same way as under 99 and 88.
     */
    public static final int PAGE_TYPE_SELECT_ASSIST = 202;

    //导航参数
    protected String flowId;
    protected String objGuid;
    protected String opId;
    protected String product;
    /**
     * Holds one of the TYPE_* values set by initIntent; it stays 0 when the task-center path finds
     * no extras. On the other two paths it is set before JSON parsing, so it is kept even if
     * parsing fails.
     */
    protected int openType;

    //单据状态，mybill 我的单据，pending 待办，processed 已办,history 历史
    protected String billStatus;

    protected TaskDownloadUtils taskDownloadUtils;
    //请求结果全局变量
    protected TaskBillDetailResponse taskBillDetailResponse;
    protected BillFenluResponse billFenluResponse;
    protected HistoryTaskDataBean historyTaskDataBean;
    protected TaskDataBean taskDataBean;
    protected AffixDataBean affixDataBean;
    protected ImageDataBean imageDataBean;
    protected ShowClientBean showClientBean;
    protected TaskListBean taskListBean;
    /**
     * initXmlFormTableByBillData reads the business-type value from this object to pick an alias
     * form table.
     */
    protected JSONObject billDataObject;


    //公共变量
    protected String formType = "";
    protected String opIMUserId;

    //表头数据
    protected FormatTable billHeadFormatTable;  //表头数据的xml配置
    protected FormatTable billFenluFormatTable; //分录数据的xml配置

    //Vlayout的配置管理器对象
    protected VirtualLayoutManager mVirtualLayoutManager;
    //VirtualLayout入口的代理适配器
    protected DelegateAdapter mDelegateAdapter;

    protected TaskDownloadUtils.DownloadCallback downloadFileCallback;

    /**
     * Bound to the main looper; onDestroy removes all of its pending callbacks and messages.
     */
    protected Handler handler = new Handler(Looper.getMainLooper());

    //表头默认显示的行数
    protected int billHeadShowRowCount = 4;

    //在列表中的位置
    protected int currentPositionInList = -1;

    @Override
    protected int getContentLayoutId() {
        return R.layout.task_activity_bill_detail_with_approval;
    }

    @Override
    protected Class<BillDetailWithApprovalViewModel> onBindViewModel() {
        return BillDetailWithApprovalViewModel.class;
    }

    @Override
    protected int onBindVariableId() {
        return 0;
    }

    @Override
    protected void initBaseViewObservable() {
        super.initBaseViewObservable();
        // The response is stored in the field before the loader is called, so subclass code can
        // read the field during loading.
        mViewModel.billHeaderLiveData.observe(this, new Observer<TaskBillDetailResponse>() {
            @Override
            public void onChanged(TaskBillDetailResponse taskBillDetailResponse) {
                BillDetailWithApprovalBaseActivity.this.taskBillDetailResponse = taskBillDetailResponse;
                loadBillInfoResult(taskBillDetailResponse);
            }

        });
        mViewModel.billFenluLiveData.observe(this, new Observer<BillFenluResponse>() {
            @Override
            public void onChanged(BillFenluResponse billFenluResponse) {
                // Must be stored first, because filterFenluBilldata reads this field rather than
                // taking a parameter.
                BillDetailWithApprovalBaseActivity.this.billFenluResponse = billFenluResponse;
                loadBillFenluResult(billFenluResponse);
            }
        });

        // A request error replaces the content with the empty view and also shows the message as a
        // toast.
        mViewModel.errorStringLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                showEmptyView("请求失败", s);
                QMToastUtils.showQMUIToast(BillDetailWithApprovalBaseActivity.this,s,0);
            }
        });
    }

    @Override
    protected void commonNetworkErrorListener(Throwable throwable) {
        super.commonNetworkErrorListener(throwable);
        showNetError(throwable);
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        initTitle();
        initIntent();
        initApdater();
        bindEmptyView(mBinding.emptyView, mBinding.recyclerView);
        //加载表头
        boolean result = loadLocalFormTable();
        if (result) {
            requestBillData();
        } else {
            showEmptyView("未配置该流程资源文件", "请在PC端处理或者联系管理员");
        }

        // The callback is reused for every file download started from this screen; both the
        // success and failure paths hide the loading dialog.
        taskDownloadUtils = new TaskDownloadUtils(this,TAG);
        downloadFileCallback = new TaskDownloadUtils.DownloadCallback(){

            @Override
            public void downloadSuccess(String path) {
                dismissLoading();
                TaskDownloadUtils.openFile(BillDetailWithApprovalBaseActivity.this,path);
            }

            @Override
            public void downloadOnProgress() {
            }

            @Override
            public void downloadFiled() {
                dismissLoading();
                QMToastUtils.showQMUIToast(BillDetailWithApprovalBaseActivity.this, ResStringUtil.getString(R.string.common_text_download_failed),3);
            }
        };
    }

    /**
     * 加载本地的表格，如果没有返回false
     * 失败没必要请求网络
     */
    private boolean loadLocalFormTable() {
        // A null flowId, as on a task-center launch without extras, leaves an empty FormatTable so
        // billHeadFormatTable is never null after this method.
        if (flowId == null) {
            billHeadFormatTable = new FormatTable();
            return false;
        }
        // The id is the flow id on its own; the alias and "_Tab" variants are resolved later in
        // initXmlFormTableByBillData.
        billHeadFormatTable = MobileFormatUtil.getInstance().getFormatSet().getFormatTableById(flowId);
        if (billHeadFormatTable == null) {
            billHeadFormatTable = new FormatTable();
            return false;
        }
        return true;
    }

    protected void requestBillData() {
        mViewModel.requestBillDetail(opId,objGuid,product);
    }

    /**
     * 初始化Intent传递的参数
     */
    public void initIntent() {
        Intent intent = getIntent();
        // Launches from OA carry a serialized map. On this path product is not read, so it stays
        // null.
        if ("oa".equals(intent.getStringExtra("from"))) {
            Map<String, String> map = (Map<String, String>) intent
                    .getSerializableExtra("map");
            flowId = map.get("FLOW_ID");
            objGuid = map.get("OBJ_GUID");
            opId = map.get("opid");
            openType = TYPE_OTHER;
        } else {
            String params = intent.getStringExtra("params");
            if (params != null) {
                try {
                    openType = TYPE_COMMON;
                    JSONObject jsonObject = JSONObject.fromObject(params);
                    formType = jsonObject.optString("status");
                    JSONObject taskData = jsonObject.getJSONObject("TaskData");
                    // PFLOW_ID wins when it is non-empty. Example: {"PFLOW_ID":"","FLOW_ID":"F1"}
                    // gives flowId "F1", because json-lib's optString returns "" for a missing
                    // key.
                    if(!"".equals(taskData.optString("PFLOW_ID"))){
                        flowId = taskData.optString("PFLOW_ID");
                    }else{
                        flowId = taskData.optString("FLOW_ID");
                    }
                    opId = taskData.optString("OP_ID");
                    objGuid = taskData.optString("OBJ_GUID");
                    product = taskData.optString("FORM_SERVER");
                    //记录在列表的位置
                    currentPositionInList = intent.getIntExtra("position",-1);
                } catch (Exception e) {
                    QMToastUtils.showQMUIToast(BillDetailWithApprovalBaseActivity.this, ResStringUtil.getString(R.string.common_text_app_is_wrong), 0);
                    e.printStackTrace();
                }
            }else {
                Bundle extras = getIntent().getExtras();
                if (extras == null){
                    ToastUtils.showShort("获取任务中心参数失败，请重试");
                    // Returning here leaves flowId null, so the screen ends in the empty view and
                    // no request is sent.
                    return;
                }
                StubObject stubObject = (StubObject) extras
                        .get("stubObject");
                // The task-center stub carries TaskData as a JSON string, which is parsed the same
                // way as the "params" path but has no status or position.
                String data = (String) stubObject.getStubTable().get("TaskData");
                openType = TYPE_TASK_CENTER;
                try {
                    JSONObject taskData = JSONObject.fromObject(data);
                    if(!"".equals(taskData.optString("PFLOW_ID"))){
                        flowId = taskData.optString("PFLOW_ID");
                    }else{
                        flowId = taskData.optString("FLOW_ID");
                    }
                    product = taskData.optString("FORM_SERVER");
                    opId = taskData.optString("OP_ID");
                    objGuid = taskData.optString("OBJ_GUID");
                } catch (Exception e) {
                    QMToastUtils.showQMUIToast(BillDetailWithApprovalBaseActivity.this, ResStringUtil.getString(R.string.common_text_app_is_wrong), 0);
                    e.printStackTrace();
                    // When parsing fails and the stub holds an IMStruct002, its message is
                    // reported to Bugly as a caught exception so the bad payload can be traced.
                    if (stubObject.getStubTable() != null) {
                        if (stubObject.getStubTable().contains("imStruct002")) {
                            try {
                                IMStruct002 imStruct002 = (IMStruct002) stubObject.getStubTable().get("imStruct002");
                                CrashReport.postCatchedException(new Throwable(imStruct002.getMessage()));
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                        }
                    }
                }
            }
        }

    }


    /**
     * 初始化头部
     */
    protected void initTitle() {
        mBinding.commonTitleBar.setCenterTextViewText(ResStringUtil.getString(R.string.task_task_details));
        // The left arrow finishes the screen directly. It does not go through back(), so the OA
        // stay-or-leave dialog is not shown here.
        mBinding.commonTitleBar.getLeftImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }




    /**
     * 初始化适配器
     */
    protected void initApdater() {
        //创建VirtualLayoutManager对象
        mVirtualLayoutManager = new VirtualLayoutManager(this);
        //创建DelegateAdapter
        mDelegateAdapter = new DelegateAdapter(mVirtualLayoutManager, false);
        //设置RecyclerView的LayoutManager
        mBinding.recyclerView.setLayoutManager(mVirtualLayoutManager);
        //设置RecyclerView的Adapter
        mBinding.recyclerView.setAdapter(mDelegateAdapter);
        // The same empty-view binding is also applied in initDataAndEvent right after this method.
        bindEmptyView(mBinding.emptyView, mBinding.recyclerView);
    }

    /**
     * 根据单据数据确定表头及分录的xml配置，并读取表头默认显示行数
     */
    protected void initXmlFormTableByBillData() {
        // With hasAlias "true" and a YWLX entry, the key is flowId plus "_" plus the bill field
        // named by YWLX. Example: flowId "F1", YWLX "BIZ_TYPE", bill BIZ_TYPE "A" gives header
        // "F1_A" and entry "F1_A_Tab". Otherwise the entry table is simply "F1_Tab".
        Map<String, String> headMap = billHeadFormatTable.getFieldMap();
        try {
            //判断是否有多个xml配置
            if (Boolean.parseBoolean(headMap.get("hasAlias")) && headMap.containsKey("YWLX")) {
                String key = flowId + "_" + billDataObject.optString(headMap.get("YWLX"));
                billHeadFormatTable = MobileFormatUtil.getInstance().getFormatSet().getFormatTableById(key);
                // A missing alias table leaves billHeadFormatTable null, skips the row-count read
                // below, and makes isEditable and isConfigrationAssistant return false.
                if (billHeadFormatTable == null) {
                    ToastUtils.showShort("未查询到分录配置信息：" + key);
                    return;
                }
                billFenluFormatTable =  MobileFormatUtil.getInstance().getFormatSet().getFormatTableById(key + "_Tab");
            } else {
                billFenluFormatTable = MobileFormatUtil.getInstance().getFormatSet().getFormatTableById(flowId + "_Tab");
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("分录或者表头的xml配置读取失败");
        }

        if (billHeadFormatTable != null) {
            //读取表头默认显示行数
            try {
                // A value that is not numeric throws and is ignored, keeping the previous count (4
                // by default).
                if (billHeadFormatTable.getFieldMap().get("defaultRowNum") != null) {
                    billHeadShowRowCount = Integer.parseInt(billHeadFormatTable.getFieldMap().get("defaultRowNum"));
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * 过滤empty
     */
    public List<com.alibaba.fastjson.JSONObject> filterFenluBilldata(){
        List<com.alibaba.fastjson.JSONObject> billDatas = new ArrayList<>();
        try {
            Set<String> keys = billFenluResponse.getBillDataJSONObject().keySet();
            for (String key : keys) {
                com.alibaba.fastjson.JSONObject object = (com.alibaba.fastjson.JSONObject) billFenluResponse.getBillDataJSONObject().get(key);
                if ("{}".equals(object.toString())) {
                    continue;
                }
                billDatas.add(object);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("过滤分录数据失败");
        }
        return billDatas;
    }

    /**
     * Called from the header observer after taskBillDetailResponse has been stored.
     */
    protected abstract void loadBillInfoResult(TaskBillDetailResponse taskBillDetailResponse);
    /**
     * 分录数据请求返回
     */
    protected abstract void loadBillFenluResult(BillFenluResponse billFenluResponse);


    protected void initTopRightButton(){
        //右上角显示编辑按钮，（单据详情、待办详情）
        if ("mybill".equals(billStatus)) {
            if (isEditable()) {
                mBinding.commonTitleBar.getRightTextView().setVisibility(View.VISIBLE);
            } else {
                mBinding.commonTitleBar.getRightTextView().setVisibility(View.GONE);
            }
            mBinding.commonTitleBar.getRightTextView().setText(R.string.common_text_edit);
        } else if ("pending".equals(billStatus)) {//待办详情
            if (isConfigrationAssistant()) {
                mBinding.commonTitleBar.getRightTextView().setVisibility(View.VISIBLE);
                mBinding.commonTitleBar.getRightTextView().setText(ResStringUtil.getString(R.string.task_list_common_text_jq));
            } else {
                mBinding.commonTitleBar.getRightTextView().setVisibility(View.GONE);
            }
        } else {//历史记录单据详情
            mBinding.commonTitleBar.getRightTextView().setVisibility(View.GONE);
        }
        // The listener is attached for every status but only acts for "mybill" and "pending", and
        // it needs taskDataBean to be loaded first.
        mBinding.commonTitleBar.getRightTextView().setOnClickListener(v -> {
            if (taskDataBean == null) {
                ToastUtils.showShort("任务信息加载失败，无法操作");
                return;
            }
            //我的单据
            if ("mybill".equals(billStatus)) {
                // The edit screen is opened at the "start" node with flowId passed as FLOW_ID.
                String opID = flowId;
                StubObject stubObject = new StubObject();
                stubObject.setString("NODE_ID", "start");
                stubObject.setString("GUID", taskDataBean.getOBJ_GUID());
                stubObject.setString("FLOW_ID", opID);
                stubObject.setString("MDL_ID", taskDataBean.getMDL_ID());
                stubObject.setString("Product", product);
                stubObject.setString("F_DJBH", taskDataBean.getBIZ_DJBH());
                stubObject.setString("F_BILL_TITLE",taskDataBean.getEXT_STR02());
                //附件 图片数据
                stubObject.setString("affixData",GsonUtil.gsonString(affixDataBean));
                if(imageDataBean != null && imageDataBean.getImageListBeans().size() > 0) {
                    stubObject.setString("imageData", GsonUtil.gsonString(imageDataBean));
                }

                stubObject.setString("Product", product);
                TaskBillEditActivity.start(this, stubObject);
            }else if ("pending".equals(billStatus)){//待办详情
                Intent intent = new Intent(this,BillSelectAssistUserActivity.class);
                intent.putExtra("product",product);
                intent.putExtra("taskdata", taskDataBean);
                // The result comes back under PAGE_TYPE_SELECT_ASSIST and ends this screen with a
                // refresh flag.
                startActivityForResult(intent,PAGE_TYPE_SELECT_ASSIST);
            }
        });
    }




    /**
     * Clicks on the three buttons go to this activity's onClick, which subclasses must provide.
     * The bar is hidden for "mybill" and "history". "processed" from a list shows retake and hides
     * confirm; "processed" from another source leaves both as the layout has them. Every other
     * status shows confirm and hides retake.
     */
    protected void initBottomOperationButton(){//处理待办隐藏底部
        //切换底部按钮，单据详情与待办详情，单据详情隐藏
        mBinding.tvRetake.setOnClickListener(this);
        mBinding.tvConfirm.setOnClickListener(this);
        mBinding.tvBack.setOnClickListener(this);
        if ("mybill".equals(billStatus) ||"history".equals(billStatus)) {
            mBinding.rlBottomLayout.setVisibility(View.GONE);
        } else {
            mBinding.rlBottomLayout.setVisibility(View.VISIBLE);
        }
        if ("processed".equals(billStatus)) {//已办
            if (openType == TYPE_COMMON) {//来自列表，已办
                mBinding.llRetake.setVisibility(View.VISIBLE);
                mBinding.llConfirm.setVisibility(View.GONE);

            }
        } else {//待办，确定可编辑
            mBinding.llConfirm.setVisibility(View.VISIBLE);
            mBinding.llRetake.setVisibility(View.GONE);

        }
    }


    /**
     * 表头配置中是否开启了协办人选择（showAssistant）
     */
    private boolean isConfigrationAssistant() {
        // Any exception, or a missing table or map, counts as "assistant not configured".
        try {
            if (billHeadFormatTable != null){
                if (billHeadFormatTable.getFieldMap() != null){
                    return Boolean.parseBoolean(billHeadFormatTable.getFieldMap().get("showAssistant")) ;
                }
            }
        }catch (Exception e){

        }
        return false;
    }

    private boolean isEditable() {
        try {
            if (billHeadFormatTable != null){
                if (billHeadFormatTable.getFieldMap() != null){
                    // All four must hold: isEditable "true", RESR_STATUS "pending", NODE_TAG
                    // "start", and an empty PFLOW_ID. A null PFLOW_ID becomes "null" and fails the
                    // check. A null taskDataBean throws and yields false.
                    if (Boolean.parseBoolean(billHeadFormatTable.getFieldMap().get("isEditable")) && "pending".equals(taskDataBean.getRESR_STATUS())
                            && "start".equals(taskDataBean.getNODE_TAG()) && "".equals(taskDataBean.getPFLOW_ID() + "")) {
                        return true;
                    }
                }
            }
        }catch (Exception e){

        }
        return false;
    }




    @Override
    public void back(View view) {
        //返回前app，弹出对话框
        if (openType == BillDetailWithApprovalBaseActivity.TYPE_OTHER) {
            new AlertDialog.Builder(BillDetailWithApprovalBaseActivity.this)
                    .setCancelable(false)
                    .setMessage(ResStringUtil.getString(R.string.task_weather_stay_this_app))
                    .setTitle(ResStringUtil.getString(R.string.common_text_hint))
                    .setPositiveButton(R.string.common_text_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            try {
                                HomeRouteUtil.routeToHomeActivity(BillDetailWithApprovalBaseActivity.this,
                                        true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            finish();
                        }
                    })
                    .setNegativeButton(R.string.common_text_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    })
                    .show();

        } else {
            finish();
        }
    }

    /**
     * 子页面返回，需要刷新时带回列表位置并关闭当前页
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 99, PAGE_TYPE_SELECT_ASSIST and 88 with RESULT_OK all return
        // needRefresh=true plus the original list position. The result code is RESULT_CANCELED, so
        // the caller has to read the extras rather than the code.
        if (requestCode == 99 && resultCode == RESULT_OK) {
            Intent intent = new Intent();
            intent.putExtra("needRefresh",true);
            intent.putExtra("position",getIntent().getIntExtra("position",-1));
            setResult(RESULT_CANCELED,intent);
            finish();
        }
        //选择协办人返回
        if(requestCode == PAGE_TYPE_SELECT_ASSIST && resultCode == RESULT_OK ){
            Intent intent = new Intent();
            intent.putExtra("needRefresh",true);
            intent.putExtra("position",getIntent().getIntExtra("position",-1));
            setResult(RESULT_CANCELED,intent);
            finish();
        }
        if (requestCode == 88 && resultCode == RESULT_OK) {
            Intent intent = new Intent();
            intent.putExtra("needRefresh",true);
            intent.putExtra("position",getIntent().getIntExtra("position",-1));
            setResult(RESULT_CANCELED,intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the handler and cancelling the download keeps posted work and download
        // callbacks from touching the destroyed activity.
        if (handler != null){
            handler.removeCallbacksAndMessages(null);
        }
        if (taskDownloadUtils != null){
            taskDownloadUtils.cancelDownLoad();
        }
    }
}
