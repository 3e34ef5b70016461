/*
 * Loads a paged, searchable list of users for an assist assignment, then assigns the current task
 * to the chosen user. taskData must be set before either call: getUserList reads its FLOW_ID,
 * BIZ_UNIT and FORM_SERVER, and submitTask copies its identifying fields. Each page of users is
 * posted to userListBeans. The screen sets selectPos into that list before submitTask, which sends
 * the task with type FUNCTION_TYPE_HJQ and posts true to isSuccessSubmit on a "0" reply. Errors go
 * to errorStringLiveData, except a transport failure on submit, which shows a toast.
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
import com.jaltatec.taskcomps.bean.SelectAssistUserBean;
import com.jaltatec.taskcomps.mvvm.bean.TaskDataBean;
import com.jaltatec.taskcomps.utils.TaskUserUtils;
import com.jaltatec.util.StringUtil;
import com.google.gson.Gson;
import com.pf.utilcode.util.StringUtils;
import com.pf.utilcode.util.ToastUtils;
import com.pf.xmlparse.FormatTable;
import com.pf.xmlparse.MobileFormatUtil;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 选择协助人页的viewmodel
 */
public class BillSelectAssistViewModel extends BaseViewModel {

    private final static String TAG = BillSelectAssistViewModel.class.getSimpleName();
    /**
     * Sent as CONDITION in the user query; the screen sets it before calling getUserList.
     */
    public String searchText;
    //选择协助人页面类型
    public static final int PAGE_TYPE_SELECT_ASSIST = 202;
    //加签类型
    public static final int FUNCTION_TYPE_QJQ = 2;
    public static final int FUNCTION_TYPE_HJQ = 5;

    /**
     * selectPos is an index into userListBeans' current list, with -1 meaning nothing is chosen.
     * page is the PAGING_START sent with each query, and pageSize is 20 users.
     */
    public int selectPos = -1,page = 0,pageSize = 20;
    public TaskDataBean taskData;



    //协助人列表
    public MutableLiveData<List<SelectAssistUserBean.USERLISTBean>> userListBeans = new MutableLiveData<>();
    public MutableLiveData<String> errorStringLiveData = new MutableLiveData<>();
    //提交成功
    public MutableLiveData<Boolean> isSuccessSubmit = new MutableLiveData<>();

    /**
     * 从服务器获取人员列表
     * @param isRefresh
     */
    public void getUserList(boolean isRefresh){
        JSONObject jsObj = new JSONObject();
        // A refresh restarts at page 0. Loading more advances page before sending, so a failed
        // load-more must undo that increment.
        if (isRefresh) {
            page = 0;
        } else {
            page ++;
        }
        try {
            // The organization filter comes from the flow's form definition field "assistantZZJG".
            // If the form, its field map or that value is missing or empty, it falls back to the
            // task's BIZ_UNIT.
            FormatTable formatTable = MobileFormatUtil.getInstance().getFormatSet().getFormatTableById(taskData.getFLOW_ID());
            //根据taskData里面的FLOW_ID获取单据表单信息
            String assistZZJG = "";
            if(formatTable != null){
                Map<String, String> map = formatTable.getFieldMap();
                if (map != null){
                    assistZZJG = map.get("assistantZZJG");
                }
            }
            if (StringUtil.isEmpty(assistZZJG)){
                assistZZJG = taskData.getBIZ_UNIT();
            }
            jsObj.put("IS_PAGING", "1");
            jsObj.put("PAGING_START", page);
            jsObj.put("PAGING_SHOWNUM", pageSize);
            jsObj.put("CONDITION",searchText);
            jsObj.put("F_ZZJG", assistZZJG);
            jsObj.put("FORM_SERVER",taskData.getFORM_SERVER());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        TCommonRequestManager.getInstance().requestPostByAsyncWithJSON(TAG
                , EnvironmentVariable.getProperty("csBZCreateBillServerUrl") + "/rest/load/LoadAppointorFromUserTab",
                jsObj.toString(),
                new BaseRequestManager.ReqCallBack<String>() {
                    @Override
                    public void onReqSuccess(String result) {
                        try {

                        // An empty body makes Gson return null, so getCode throws and the catch
                        // below reports "数据异常".
                        SelectAssistUserBean assistBean = new Gson().fromJson(result, SelectAssistUserBean.class);
                        if ("0".equals(assistBean.getCode())) {
                            // Posts only the returned page; merging pages is left to the observer.
                            userListBeans.postValue(assistBean.getUSERLIST());
                        } else {
                            String msg =
                                    StringUtils.isEmpty(assistBean.getMessage()) ?
                                            "请求失败，请联系工作人员" :
                                            assistBean.getMessage();
                            errorStringLiveData.postValue(msg);
                            // Only load-more rolls back, because a refresh set page to 0 instead
                            // of incrementing it.
                            if (!isRefresh) {
                                rollbackPage();//回退
                            }
                        }
                        }catch (Exception e){
                            errorStringLiveData.postValue("数据异常");
                            if (!isRefresh) {
                                rollbackPage();//回退
                            }
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        if(!isRefresh){
                            rollbackPage();//回退
                        }
                        errorStringLiveData.postValue(errorMsg);
                    }
                });
    }

    /**
     * 出现了异常，数据或异常还原回请求之前
     */
    private void rollbackPage()
    {
        // No lower bound is needed here, because it is only called after page++ and so returns
        // page to its value before the request.
        page--;
    }

    /**
     * 提交任务
     */
    public void submitTask(String note){
        // The loading view opens before the request is built, and each callback below closes it.
        getUIChangeLiveData().getShowLoadViewEvent().postValue(LoadingViewState.show(ResStringUtil.getString(R.string.task_list_common_text_is_processing)));
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("FLOW_ID", taskData.getFLOW_ID());
            jsObj.put("BIZ_DJBH", taskData.getBIZ_DJBH());
            jsObj.put("BIZ_UNIT", taskData.getBIZ_UNIT());
            jsObj.put("BIZ_DATE", taskData.getBIZ_DATE());
            jsObj.put("MDL_ID", taskData.getMDL_ID());
            jsObj.put("NODE_ID", taskData.getNODE_TAG());
            jsObj.put("OBJ_GUID", taskData.getOBJ_GUID());
            jsObj.put("BIZ_MDL", taskData.getMDL_ID());
            jsObj.put("OP_ID",taskData.getOP_ID());
            jsObj.put("OP_RESOURCE","Android");
            jsObj.put("FORM_SERVER",taskData.getFORM_SERVER());
            // Sent as type 5 (FUNCTION_TYPE_HJQ); FUNCTION_TYPE_QJQ is not used in this method.
            jsObj.put("TASK_TYPE", FUNCTION_TYPE_HJQ);
            // An empty note is replaced by "同意". A null note does not equal "" and is passed as
            // is.
            jsObj.put("OP_PROC_NOTE", "".equals(note) ? "同意" : note);
            // selectPos must be a valid index into a loaded list. Otherwise the exception is
            // caught below and only logged, and the request is sent without the assignee fields.
            jsObj.put("TASK_TO_USER", userListBeans.getValue().get(selectPos).getF_BH());
            jsObj.put("TASK_TO_USER_NAME", userListBeans.getValue().get(selectPos).getF_MC());
            jsObj.put("UserCaption", EnvironmentVariable.getProperty("UserCaption"));
            jsObj.put("UserName", TaskUserUtils.getInstance().getTaskUserId());
            jsObj.put("IMUserId","");
        } catch (Exception e) {
            e.printStackTrace();
        }

        TCommonRequestManager.getInstance().requestPostByAsyncWithJSON(TAG, EnvironmentVariable.getProperty("OSPTaskURL") + "/rest/do/AssignTask",
                jsObj.toString(), new BaseRequestManager.ReqCallBack<String>() {

                    @Override
                    public void onReqSuccess(String result) {
                        getUIChangeLiveData().getShowLoadViewEvent().postValue(LoadingViewState.dismiss());
                        try {
                            JSONObject json = new JSONObject(result);
                            // Any code other than "0" is a failure. optString returns "" when
                            // "message" is missing, which selects the local fallback text.
                            if (!"0".equals(json.getString("code"))) {
                                String msg = "".equals(json.optString("message")) ?
                                        ResStringUtil.getString(R.string.task_list_jq_failed) :
                                        json.optString("message");
                                errorStringLiveData.postValue(msg);
                                return;
                            }
                            isSuccessSubmit.postValue(true);

                        } catch (Exception e) {
                            errorStringLiveData.postValue(ResStringUtil.getString(R.string.task_list_jq_failed));
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        // Transport failure closes the loading view and shows a toast directly,
                        // not through errorStringLiveData.
                        getUIChangeLiveData().getShowLoadViewEvent().postValue(LoadingViewState.dismiss());
                        ToastUtils.showShort(ResStringUtil.getString(R.string.task_list_submit_failed));
                    }
                });

    }
}
