/*
 * Holds the state of a next-approver picker and submits a task to the chosen user. submitTask
 * copies the task data into JSON through Gson, adds the chosen user's code and name, and sends it
 * through TaskRequestUtils. The outcome comes back only through isSuccessSubmit or
 * errorStringLiveData. queryData filters the member list held in showClientBean, either by plain
 * substring on the name or by comparing ChineseCharacterUtils.getJianPin results.
 */
package com.jaltatec.taskcomps.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.ef.base.mvvm.viewmodel.BaseViewModel;
import com.ef.common.contacts.ChineseCharacterUtils;
import com.ef.utils.ResStringUtil;
import com.jaltatec.taskcomps.R;
import com.jaltatec.taskcomps.bean.TaskListDataBean.TaskListBean.ShowClientBean;
import com.jaltatec.taskcomps.mvvm.bean.TaskDataBean;
import com.jaltatec.taskcomps.utils.TaskRequestUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import net.sf.json.JSONObject;

public class BillSelectNextApproverViewModel extends BaseViewModel {
    private static final String TAG = "BillSelectNextApproverViewModel";

    /**
     * 数据
     */
    public TaskDataBean taskData;

    /**
     * 上次选中的position
     */
    public int selectPos = -1;

    /**
     * 成员 全部数据
     */
    public ShowClientBean showClientBean;

    /**
     * 成员 搜索结果
     */
    public ArrayList<ShowClientBean.UserMaskBean> searchResultList;

    /**
     * 待办在待办列表中的位置
     */
    public int positionInTaskList;

    /**
     * Passed unchanged to TaskRequestUtils.submitTask, so it should be set before submitTask is
     * called.
     */
    public String product;


    /**
     * Posts only true, and only when the response's errorCode is "0". A failure is never posted
     * here as false.
     */
    public MutableLiveData<Boolean> isSuccessSubmit = new MutableLiveData<>();
    /**
     * Carries the server's errorString when errorCode is not "0", otherwise the localized
     * submit-failed text.
     */
    public MutableLiveData<String> errorStringLiveData = new MutableLiveData<>();


    /**
     * 提交任务给选中的下一步审批人
     */
    public void submitTask(TaskDataBean taskData, String actionNote, String userCode, String userName){
        try {
            // Round-trips the bean through a Gson string into a net.sf.json object so that keys
            // the bean lacks can be added below.
            JSONObject jsonObject = JSONObject.fromObject(new Gson().toJson(taskData));
            jsonObject.put("userCode",userCode);
            jsonObject.put("userName",userName);
            TaskRequestUtils.submitTask(TAG,jsonObject, actionNote, product, new TaskRequestUtils.ProgressCallback() {
                @Override
                public void onSuccess(String result) {
                    try {
                        org.json.JSONObject resultJson = new org.json.JSONObject(result);
                        // If errorCode is absent, opt returns null and toString throws, which
                        // lands in the catch below as a generic submit failure.
                        if (resultJson.opt("errorCode").toString().equals("0")) {
                            isSuccessSubmit.postValue(true);
                        }else{
                            errorStringLiveData.postValue(resultJson.opt("errorString").toString());
                        }
                    } catch (Exception e) {
                        errorStringLiveData.postValue(ResStringUtil.getString(R.string.task_list_submit_failed));
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFail(String errorString) {
                    errorStringLiveData.postValue(ResStringUtil.getString(R.string.task_list_submit_failed));
                }

                @Override
                public void onDataError(String errorString) {
                    errorStringLiveData.postValue(ResStringUtil.getString(R.string.task_list_submit_failed));
                }
            });
        } catch (Exception e) {
            // Exceptions raised while building the request are only printed, so neither LiveData
            // receives a value.
            e.printStackTrace();
        }

    }

    /**
     * 拼音查询列表
     */
    public List<ShowClientBean.UserMaskBean> queryData(String pinyin) {
        List<ShowClientBean.UserMaskBean> queryData = new ArrayList<>();
        if (showClientBean != null && showClientBean.getUserMask() != null) {
            for (int i = 0; i < showClientBean.getUserMask().size(); i++) {
                // Clears the select flag on every member, matched or not, so each query resets any
                // earlier selection.
                showClientBean.getUserMask().get(i).setSelect(false);
                ShowClientBean.UserMaskBean usernmaskBean = showClientBean.getUserMask().get(i);
                String name = usernmaskBean.getUserName();
                // An empty query is contained in every name, so it returns the whole member list.
                if (name.contains(pinyin)) {
                    queryData.add(usernmaskBean);
                } else {
                    // 按简拼匹配
                    String pin = ChineseCharacterUtils.getJianPin(pinyin);
                    // A member still matches if the getJianPin result of its name contains the
                    // getJianPin result of the query.
                    String pinyin2 = ChineseCharacterUtils.getJianPin(name);
                    if (pinyin2.contains(pin))
                        queryData.add(usernmaskBean);
                }
            }
        }

        return queryData;
    }
}
