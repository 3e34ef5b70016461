/*
 * Loads the workflow nodes that a task can be sent back to, and then submits a send-back of the
 * task to the node the user picks. Callers must set taskFlowId and taskDataBean before calling
 * getData, and taskDataBean before calling submit, because both methods read these fields. Results
 * reach observers only through the LiveData fields: nodeList gets a non-empty node list,
 * isSuccessSubmit gets true after a send-back succeeds, and errorStringLiveData gets the server's
 * message or a fallback resource string. Every update uses postValue, so the request callbacks can
 * deliver results from any thread.
 */
package com.jaltatec.taskcomps.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.ef.base.mvvm.viewmodel.BaseViewModel;
import com.ef.common.BaseRequestManager;
import com.ef.common.TCommonRequestManager;
import com.ef.model.LoadingViewState;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.taskcomps.R;
import com.jaltatec.taskcomps.bean.TaskBackBillBean;
import com.jaltatec.taskcomps.mvvm.bean.TaskDataBean;
import com.jaltatec.taskcomps.utils.TaskConstant;
import com.jaltatec.taskcomps.utils.TaskRequestUtils;
import com.jaltatec.taskcomps.utils.TaskStringUtil;
import com.google.gson.Gson;
import com.pf.xmlparse.MobileFormatUtil;

import java.util.List;

public class BillBackChooseNodeViewModel extends BaseViewModel {
    private static final String TAG = "BillBackChooseNodeViewModel";
    public int positionInList = -1;
    public MutableLiveData<List<TaskBackBillBean.NodeTagListBean>> nodeList = new MutableLiveData<>();
    public MutableLiveData<String> errorStringLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> isSuccessSubmit = new MutableLiveData<>();
    //record the billTable Type
    public String taskFlowId;//表单类型
    public TaskDataBean taskDataBean;


    /**
     * 获取数据
     */
    public void getData() {
        // The showVirtualTask setting is read from the format table whose id is taskFlowId, so
        // that table must exist for the request to be built.
        String showVirtualTask = TaskStringUtil.null2Length0(MobileFormatUtil.getInstance()
                .getFormatSet().getFormatTableById(taskFlowId).getFieldMap().get("showVirtualTask"));
        JSONObject postDataObj = new JSONObject();
        postDataObj.put("FLOW_ID", taskDataBean.getFLOW_ID());
        // An empty setting is sent as "0", so the server always gets a value; for example ""
        // becomes "0" and "1" passes through unchanged.
        postDataObj.put("showVirtualTask", "".equals(showVirtualTask) ? "0" : showVirtualTask);
        // NODE_ID carries the task's current NODE_TAG, which is the node the send-back starts
        // from.
        postDataObj.put("NODE_ID", taskDataBean.getNODE_TAG());
        postDataObj.put("OBJ_GUID", taskDataBean.getOBJ_GUID());
        postDataObj.put("FORM_SERVER", taskDataBean.getFORM_SERVER());
        String postData = postDataObj.toString();
        // The request is sent asynchronously and this method returns at once; all results arrive
        // later in the callback below.
        TCommonRequestManager.getInstance().requestPostByAsyncWithJSON(TAG,
                TaskConstant.getTaskBackNodeUrl(), postData, new BaseRequestManager.ReqCallBack<String>() {
                    @Override
                    public void onReqSuccess(String result) {
                        try {
                            TaskBackBillBean taskBackBillBean = new Gson().fromJson(result, TaskBackBillBean.class);

                            // A code of 0 means success. A missing or empty node list then posts
                            // nothing at all, so observers get neither a list nor an error.
                            if (taskBackBillBean.getCode() == 0) {
                                if (taskBackBillBean.getNodeTagList() != null && taskBackBillBean.getNodeTagList().size() > 0) {
                                    nodeList.postValue(taskBackBillBean.getNodeTagList());
                                }

                            } else {
                                // For a non-zero code, the server message is shown if there is
                                // one; otherwise the generic "no data, please refresh" string is
                                // shown.
                                String errorString = TaskStringUtil.null2Length0(taskBackBillBean.getMessage());

                                errorStringLiveData.postValue("".equals(errorString) ? ResStringUtil.getString(R.string.task_request_no_data_please_refresh) : errorString);
                            }

                        } catch (Exception e) {
                            // Bad JSON or a null bean leads here and is reported as the same "no
                            // data" message.
                            e.printStackTrace();
                            errorStringLiveData.postValue(ResStringUtil.getString(R.string.task_request_no_data_please_refresh));

                        }

                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        // The network-failure text joins two resource strings: "search failed"
                        // followed by "please check the network".
                        String errorStr = ResStringUtil.getString(R.string.task_search_failed) + ResStringUtil.getString(R.string.task_search_please_check_net);
                        errorStringLiveData.postValue(errorStr);
                    }
                });

    }

    /**
     * 驳回到 指定节点
     *
     * @param nodeTagListBean
     * @param remark
     */
    public void submit(TaskBackBillBean.NodeTagListBean nodeTagListBean, String remark) {
        // The whole task bean is written out with Gson and read back into a net.sf.json object.
        // This keeps every task field in the payload and lets the two target keys be added next to
        // them.
        Gson gson = new Gson();
        String jsonText = gson.toJson(taskDataBean);
        net.sf.json.JSONObject jsonObject = net.sf.json.JSONObject.fromObject(jsonText);
        // RollBack2Node and RollBack2Flow name the node and the flow that the task is sent back
        // to, taken from the chosen list entry.
        jsonObject.put("RollBack2Node", nodeTagListBean.getNODE_TAG());
        jsonObject.put("RollBack2Flow", nodeTagListBean.getFLOW_ID());

        // The endpoint is the OSPTaskURL property, or an empty string if unset, followed by the
        // TaskApprovalNewResetUrl property. The remark is passed along with the task payload.
        TaskRequestUtils.sendApproveData(EnvironmentVariable.getProperty("OSPTaskURL", "")
                         + EnvironmentVariable.getProperty("TaskApprovalNewResetUrl"),
                TAG, jsonObject, remark, "", new TaskRequestUtils.ProgressCallback() {

                    @Override
                    public void onSuccess(String result) {
                        //关闭加载动画
                        getUIChangeLiveData().getShowLoadViewEvent().postValue(LoadingViewState.dismiss());

                        // The loading view is dismissed before parsing, so it closes whether
                        // parsing succeeds, fails or throws.
                        try {
                            org.json.JSONObject jsonResult = new org.json.JSONObject(result);

                            // Success needs both an errorCode of 0 and a non-empty SuccessList. A
                            // missing errorCode defaults to -1, so it counts as a failure.
                            if (jsonResult.optInt("errorCode", -1) == 0
                                    && jsonResult.optJSONArray("SuccessList").length() > 0) {
                                isSuccessSubmit.postValue(true);
                            } else {
                                String errorString = jsonResult.optString("errorString");
                                // When ErrorList has entries, the errorString of its first entry
                                // replaces the top-level errorString.
                                if (jsonResult.optJSONArray("ErrorList") != null
                                        && jsonResult.optJSONArray("ErrorList").length() > 0) {
                                    errorString = jsonResult.optJSONArray("ErrorList").optJSONObject(0).optString("errorString");
                                }


                                // If neither source gives a message, the generic "send-back
                                // failed" string is used.
                                errorString = "".equals(errorString) ? ResStringUtil.getString(R.string.task_list_back_failed) : errorString;
                                errorStringLiveData.postValue(errorString);
                            }

                        } catch (Exception e) {
                            // Any parsing exception is reported as the generic "send-back failed"
                            // message.
                            errorStringLiveData.postValue(ResStringUtil.getString(R.string.task_list_back_failed));
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFail(String e) {
                        // Transport failures and data errors both show the same generic "send-back
                        // failed" text.
                        errorStringLiveData.postValue(ResStringUtil.getString(R.string.task_list_back_failed));

                    }

                    @Override
                    public void onDataError(String e) {
                        errorStringLiveData.postValue(ResStringUtil.getString(R.string.task_list_back_failed));

                    }
                });


    }


}
