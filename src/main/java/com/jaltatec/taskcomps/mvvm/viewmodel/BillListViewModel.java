/*
 * Builds the task (bill) list request and the approval actions for one bill list screen, and
 * reports results through LiveData fields that the screen observes. requestBillList turns filter
 * arguments and the paging fields into a JSON query, posts it, and on reply updates ALLCOUNT,
 * billShowType and billListMutableLiveData, or errorStringLiveData. Failed list requests step
 * pageNum back by one through pageNumSub. The single and batch actions (submit, retake, back,
 * batch back, batch submit) all post a map to spResultLiveData tagged by spType, and report
 * failures through qmuiToastLiveData. Batch submit runs a compliance check on the first selected
 * item before it sends the approval.
 */
package com.jaltatec.taskcomps.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.ef.base.mvvm.viewmodel.BaseViewModel;
import com.ef.common.BaseRequestManager;
import com.ef.common.TCommonRequestManager;
import com.ef.model.LoadingViewState;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.taskcomps.R;
import com.jaltatec.taskcomps.mvvm.bean.TaskBillListResponse;
import com.jaltatec.taskcomps.mvvm.bean.TaskListBean;
import com.jaltatec.taskcomps.utils.TaskConstant;
import com.jaltatec.taskcomps.utils.TaskRequestUtils;
import com.jaltatec.taskcomps.utils.TaskUserUtils;
import com.jaltatec.util.AppContext;
import com.google.gson.Gson;
import com.pf.utilcode.util.StringUtils;
import com.pf.utilcode.util.TimeUtils;
import com.pf.utilcode.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 单据列表的ViewModel, 处理相关数据请求和逻辑处理
 */
public class BillListViewModel extends BaseViewModel {
    private final static String TAG = "BillListActivity";
    /**
     * Values for billShowType; the field starts at 0, which is SHOW_BILLDATA.
     */
    public final static int SHOW_BILLDATA = 0;
    public final static int SHOW_FLOWDATA = 1;
    /**
     * spType tags put into each spResultLiveData map, so one observer can tell which action
     * finished and what type the "data" entry holds.
     */
    public static final String SUBMIT = "submit";
    public static final String BATCH_SUBMIT = "batchSubmit";
    public static final String BATCH_BACK = "batchBack";
    public static final String RETAKE = "retake";
    public static final String BACK = "back";

    /**
     * pageNum is sent as PAGING_START and pageSize as PAGING_SHOWNUM; ALLCOUNT is overwritten with
     * the server's total after each successful list request.
     */
    public int pageNum = 0,pageSize=4,ALLCOUNT = 0;
    //单据展示类型
    public int billShowType;

    /**
     * Receives only the page returned by the latest successful request, not a merged list.
     */
    public MutableLiveData<List<TaskListBean>> billListMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<String> errorStringLiveData = new MutableLiveData<>();
    public MutableLiveData<String> qmuiToastLiveData = new MutableLiveData<>();
    /**
     * Each map holds spType, the raw response string and data: a single TaskListBean for submit,
     * retake and back, or the whole List<TaskListBean> for the two batch actions.
     */
    public MutableLiveData<Map<String, Object>> spResultLiveData = new MutableLiveData<>();



    /**
     *
     * @param requestTypeCode 请求数据类型
     * @param businessCategory 业务单元 建材 资金等等
     * @param flowId 流程id 形态id
     * @param loadMyBillType  是否在请求已办事宜时传递参数，2表示已办，3表示近一月
     * @param businessModule  业务部门
     * @param minMoney  最小金额
     * @param maxMoney  最大金额
     * @param bizDjbh   业务单据编号
     * @param bizFlowCenter   业务流水号
     */
    public void requestBillList(String requestTypeCode, String businessCategory,
                                String flowId, String loadMyBillType, String businessModule, String minMoney, String maxMoney,
                                String bizDjbh, String bizFlowCenter){

        // Fixed query flags come first; the optional filters below are added only when non-empty,
        // so an empty filter is left out rather than sent as "".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("isLoadDifProduct", "1");
            jsonObject.put("LoadHistoryFlow", "0");
            jsonObject.put("LoadImageInfo", "0");
            jsonObject.put("LoadAffixInfo", "0");
            jsonObject.put("RESR_STATUS", requestTypeCode);
            jsonObject.put("IS_PAGING", "1");
            //查询的是那个用户的资源
            jsonObject.put("UserName", TaskUserUtils.getInstance().getTaskUserId());
            //字段已办事宜，待办资源过滤重复单据
            jsonObject.put("LoadHistoryFlow", "0");
            jsonObject.put("isLoadUserZZJGInfo", "0");
            jsonObject.put("isLoadFKMC", "1");
            jsonObject.put("isRemoveDuplicate","1");
            //当有业务单元时
            if (!StringUtils.isEmpty(businessCategory)) {
                jsonObject.put("BUSINESS_CATEGORY", businessCategory);
            }else{ //   有业务单元查询全部，否则查询某一业务单元
                jsonObject.put("FLOW_ID", flowId);
            }
            // Requests other than "mybill" take LoadType from the environment, with "USER2LIST" as
            // the default. "mybill" requests use LoadMyBillType, so loadMyBillType must not be
            // null in that case, because equals is called on it.
            if (!"mybill".equals(requestTypeCode)){
                if (!StringUtils.isEmpty(businessCategory)) {
                    jsonObject.put("BUSINESS_CATEGORY", businessCategory);
                }
                jsonObject.put("LoadType", EnvironmentVariable.getProperty("LoadType", "USER2LIST"));
            } else {
                if (!StringUtils.isEmpty(flowId)) {
                    jsonObject.put("FLOW_ID", flowId);
                }
                jsonObject.put("LoadMyBillType", loadMyBillType);
                // Type "3" limits the query to the last 30 days. StartDate is now minus
                // 30*24*60*60*1000 = 2,592,000,000 ms, formatted yyyyMMdd, and EndDate is today.
                // The L suffix keeps that product in long, since it is larger than
                // Integer.MAX_VALUE (2,147,483,647).
                if (loadMyBillType.equals("3")) {
                    String time = TimeUtils.getNowString(new SimpleDateFormat("yyyyMMdd"));
                     String nowDateBefore30 = TimeUtils.date2String(new Date(System.currentTimeMillis() - 30L * 24 * 60 * 60 * 1000),new SimpleDateFormat("yyyyMMdd"));
                    jsonObject.put("StartDate", nowDateBefore30);
                    jsonObject.put("EndDate", time);
                }
            }
            // Only the "processed" list asks for reset and rolled-back tasks and filters out tasks
            // at the last node.
            if ("processed".equals(requestTypeCode)) {
                jsonObject.put("ShowResetTask", "1");
                jsonObject.put("ShowRollBackTask", "1");
                jsonObject.put("DispNodeTask", "end;Cend");
                jsonObject.put("notExists", "0");
                //过滤最后一个节点的任务
                jsonObject.put("FilterLastTask", "1");
            }
            jsonObject.put("loadStartTask","0");
            //业务部门
            if (!StringUtils.isEmpty(businessModule)) {
                jsonObject.put("F_YWSY", businessModule);
            }
            //最小金额
            if (!StringUtils.isEmpty(minMoney)) {
                jsonObject.put("MIN_JE", minMoney);
            }
            //最大金额
            if (!StringUtils.isEmpty(maxMoney)) {
                jsonObject.put("MAX_JE", maxMoney);
            }
            //单据编号
            if (!StringUtils.isEmpty(bizDjbh)) {
                jsonObject.put("BIZ_DJBH", bizDjbh);
            }
            //业务单据开始页
            //当前页码记录
            jsonObject.put("PAGING_START", pageNum);
            //每页多少条展示
            jsonObject.put("PAGING_SHOWNUM", pageSize);
            //业务流水号
            if (!StringUtils.isEmpty(bizFlowCenter)) {
                jsonObject.put("BIZ_FLOW_CENTER",bizFlowCenter);
            }


        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showLong("调用接口出现异常，参数错误");
        }
        TCommonRequestManager.getInstance().requestPostByAsyncWithJSON(TAG
                , TaskConstant.getRestfulTaskListUrl(),
                jsonObject.toString(),new BaseRequestManager.ReqFullCallBack<String>(){

                    @Override
                    public void onReqSuccess(String result) {
                        // The loading view is dismissed before parsing, so it closes on every path
                        // of a successful reply, including the error returns below.
                        getUIChangeLiveData().getShowLoadViewEvent().postValue(LoadingViewState.dismiss()); //结束加载弹窗
                        //请求结束
                        try {

                            TaskBillListResponse taskBillListResponse =
                                    new Gson().fromJson(result, TaskBillListResponse.class);
                            // Gson yields null for an empty body. The page is then rolled back and
                            // a generic failure string is shown.
                            if(taskBillListResponse==null){
                                pageNumSub();
                                errorStringLiveData.postValue(ResStringUtil.getString(R.string.common_text_http_request_fail_abnormal));
                                return;
                            }
                            // Any code other than "0" is a server-side failure. The server's
                            // message is used, or a local fallback if it is empty.
                            if (!"0".equals(taskBillListResponse.getCode())) {
                                pageNumSub();
                                String errorMessage =
                                        StringUtils.isEmpty(taskBillListResponse.getMessage()) ?
                                                AppContext.getInstance().getResources().getString(R.string.task_get_info_failed) :
                                                taskBillListResponse.getMessage();
                                errorStringLiveData.postValue(errorMessage);
                                return;
                            }

                            //判断单据展示的方式
                            if (!StringUtils.isEmpty(taskBillListResponse.getMblTaskLoadBill()) && taskBillListResponse.getMblTaskLoadBill().equals("0")) {
                                billShowType = SHOW_FLOWDATA;
                            }
                            ALLCOUNT = taskBillListResponse.getALLCOUNT();

                            billListMutableLiveData.postValue(taskBillListResponse.getTaskList());
                        }catch (Exception e){
                            e.printStackTrace();
                            pageNumSub();
                            errorStringLiveData.postValue("数据解析异常，服务器错误");
                        }

                    }

                    @Override
                    public void onReqFailedWithError(int errorType, Throwable throwable, String responseString) {
                        // Transport failure: roll back the page, close the loading view and hand
                        // the throwable to the shared network error event.
                        pageNumSub();
                        getUIChangeLiveData().getShowLoadViewEvent().postValue(LoadingViewState.dismiss()); //结束加载弹窗
                        getUIChangeLiveData().getNetworkErrorEvent().postValue(throwable);

                    }

                    @Override
                    public void onReqFailed(String errorResponse) {

                    }
                });

    }

    /**
     * 页码回到请求前，即-1
     */
    private void pageNumSub(){
        // Clamped at 0, so a failed first page leaves pageNum at 0 instead of -1. For example,
        // pageNum 2 fails and becomes 1, so retrying requests page 1 again.
        if (pageNum>0){
            pageNum--;
        }
    }

    /**
     * 提交待办事宜
     * @param taskDataBean 单条待办数据的封装
     * @param agree 同意还是不同意
     * @param message
     */
    public void commitBillAgree(TaskListBean taskDataBean, String agree,String message){

        // The bean's task data goes through Gson to a JSON string and is then parsed into a
        // net.sf.json JSONObject, which is the form TaskRequestUtils takes. Success is reported
        // only through spResultLiveData, tagged SUBMIT.
        TaskRequestUtils.submitTask(TAG,
                net.sf.json.JSONObject.fromObject(new Gson().toJson(taskDataBean.getTaskData())), message, agree, new TaskRequestUtils.ProgressCallback() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            Map<String, Object> map = new HashMap<>();
                            map.put("spType", SUBMIT);
                            map.put("response", result);
                            //该数据可能为多条待办中的一条
                            map.put("data", taskDataBean);
                            spResultLiveData.postValue(map);

                        } catch (Exception e) {
                            qmuiToastLiveData.postValue(ResStringUtil.getString(R.string.task_list_submit_failed));
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(String erroMsg) {
                        qmuiToastLiveData.postValue(ResStringUtil.getString(R.string.task_list_submit_failed));
                    }

                    @Override
                    public void onDataError(String dataError) {
                        // Data errors show the raw detail after a fixed prefix, unlike onFail,
                        // which shows only the localized failure string.
                        qmuiToastLiveData.postValue("数据解析错误" + dataError);
                    }
                });

    }

    /**
     * 重提申请
     * @param taskDataBean 单条待办数据的封装
     * @param agree 同意还是不同意
     * @param message
     */
    public void retakeBill(TaskListBean taskDataBean, String agree,String message){

        // Same flow as commitBillAgree but through retakeTask, tagged RETAKE, with retake-failure
        // messages.
        TaskRequestUtils.retakeTask(TAG,
                net.sf.json.JSONObject.fromObject(new Gson().toJson(taskDataBean.getTaskData())), message, agree, new TaskRequestUtils.ProgressCallback() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            Map<String, Object> map = new HashMap<>();
                            map.put("spType", RETAKE);
                            map.put("response", result);
                            //该数据可能为多条待办中的一条
                            map.put("data", taskDataBean);
                            spResultLiveData.postValue(map);

                        } catch (Exception e) {
                            qmuiToastLiveData.postValue(ResStringUtil.getString(R.string.task_list_retake_failed));
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(String erroMsg) {
                        qmuiToastLiveData.postValue(ResStringUtil.getString(R.string.task_list_retake_failed));
                    }

                    @Override
                    public void onDataError(String dataError) {
                        qmuiToastLiveData.postValue("数据解析错误" + dataError);
                    }
                });

    }

    /**
     * 退回申请
     * @param taskDataBean
     * @param agree
     * @param message
     */
    public void backBill(TaskListBean taskDataBean, String agree,String message){

        // Same flow as commitBillAgree but through backTask, tagged BACK, with back-failure
        // messages.
        TaskRequestUtils.backTask(TAG,
                net.sf.json.JSONObject.fromObject(new Gson().toJson(taskDataBean.getTaskData())), message, agree, new TaskRequestUtils.ProgressCallback() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            Map<String, Object> map = new HashMap<>();
                            map.put("spType", BACK);
                            map.put("response", result);
                            //该数据可能为多条待办中的一条
                            map.put("data", taskDataBean);
                            spResultLiveData.postValue(map);

                        } catch (Exception e) {
                            qmuiToastLiveData.postValue(ResStringUtil.getString(R.string.task_list_back_failed));
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(String erroMsg) {
                        qmuiToastLiveData.postValue(ResStringUtil.getString(R.string.task_list_back_failed));
                    }

                    @Override
                    public void onDataError(String dataError) {
                        qmuiToastLiveData.postValue("数据解析错误" + dataError);
                    }
                });
    }

    /**
     * 提交多条数据退回申请
     * @param taskDatas    选中的多条待办数据
     * @param signatureData
     * @param agree
     */
    public void batchResetBill(List<TaskListBean> taskDatas,String signatureData,String agree){

        // Sends every selected item in one call to the reset URL. All failure paths, including
        // data errors, show the same back-failure string.
        TaskRequestUtils.sendApproveData(TaskConstant.getTaskApprovalResetUrl(), TAG,
                taskDatas, agree,signatureData, new TaskRequestUtils.ProgressCallback() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            Map<String, Object> map = new HashMap<>();
                            map.put("spType", BATCH_BACK);
                            map.put("response", result);
                            // data is the whole selected list, so an observer of BATCH_BACK must
                            // treat it as a List<TaskListBean>.
                            map.put("data", taskDatas);
                            spResultLiveData.postValue(map);

                        } catch (Exception e) {
                            qmuiToastLiveData.postValue(ResStringUtil.getString(R.string.task_list_back_failed));
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(String erroMsg) {
                        qmuiToastLiveData.postValue(ResStringUtil.getString(R.string.task_list_back_failed));
                    }

                    @Override
                    public void onDataError(String dataError) {
                        qmuiToastLiveData.postValue(ResStringUtil.getString(R.string.task_list_back_failed));
                    }
                });

    }

    /**
     * 提交多条数据待办申请
     * @param taskDatas   选中的多条待办数据
     * @param signatureData
     * @param agree
     */
    public void batchAgreeBill(List<TaskListBean> taskDatas,String signatureData,String agree){

        //合规审查传递第一条数据
        TaskRequestUtils.loadNodeCompliance(taskDatas.get(0).getTaskData(), new TaskRequestUtils.ProgressCallback() {
            @Override
            public void onSuccess(String result) {
                //发起请求
                TaskRequestUtils.sendApproveData(TaskConstant.getTaskApprovalSubmitUrl(),TAG, taskDatas, agree, signatureData,
                        new TaskRequestUtils.ProgressCallback() {
                            @Override
                            public void onSuccess(String result) {
                                try {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("spType", BATCH_SUBMIT);
                                    map.put("response", result);
                                    map.put("data", taskDatas);
                                    spResultLiveData.postValue(map);

                                } catch (Exception e) {
                                    qmuiToastLiveData.postValue(ResStringUtil.getString(R.string.task_list_submit_failed));
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFail(String erroMsg) {
                               qmuiToastLiveData.postValue(ResStringUtil.getString(R.string.task_list_submit_failed));
                            }

                            @Override
                            public void onDataError(String dataError) {
                                qmuiToastLiveData.postValue(ResStringUtil.getString(R.string.task_list_submit_failed));
                            }
                        });
            }

            @Override
            public void onDataError(String dataError) {
            }

            @Override
            public void onFail(String erroMsg) {
            }
        });
    }
}
