/*
 * Runs one approval request for an ApprovalTaskBean on a worker thread and writes the outcome back
 * onto that bean. doInBackground posts the bean's params as JSON to its URL and parses the reply
 * into TaskApproveRspBean. Each callback sets the bean's state and message, then reports to
 * TaskApprovalManager through dispatchSuccess or dispatchFail. For a queue-type bean, every
 * completed callback then calls excuteNextApprovalTask, so batch tasks run strictly one after
 * another.
 */
package com.jaltatec.taskcomps.taskapproval;

import com.ef.common.OkHttpClientManager;
import com.jaltatec.taskcomps.mvvm.bean.TaskApproveRspBean;
import com.google.gson.Gson;
import com.pf.utilcode.util.GsonUtils;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.ThreadUtils;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 待办任务处理
 * */
public class ApprovalTask extends ThreadUtils.Task<TaskApproveRspBean>{

    /**
     * The same bean object is mutated by the callbacks and may be kept in the manager's error
     * list.
     */
    private ApprovalTaskBean paramsData;

    public ApprovalTask(ApprovalTaskBean paramsData){
        this.paramsData = paramsData;
    }

    public ApprovalTaskBean getCurrentTaskBean(){
        return paramsData;
    }
    @Override
    public TaskApproveRspBean doInBackground() throws Throwable {
        LogUtils.e("执行审批操作："+paramsData.getTaskId());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(paramsData.getParams()));
        Request request = new Request.Builder()
                .url(paramsData.getApprovalUrl())
                .post(requestBody)
                .tag("ApprovalTask")
                .addHeader("UserAgent", System.getProperty("http.agent"))
                .build();
        Response response = OkHttpClientManager.getInstance().getOkHttpClient().newCall(request).execute();
        // A non-success HTTP status closes the response and throws, which routes to onFail with
        // the HTTP message as the task's state message.
        if(!response.isSuccessful()){
            response.close();
            throw new Exception(response.message());
        }
        return GsonUtils.fromJson(response.body().string(),TaskApproveRspBean.class);
    }

    @Override
    public void onSuccess(TaskApproveRspBean result) {
        // Sets the state and message, notifies listeners of the failure and chains the queue before returning.
        if(result == null) {
            paramsData.setTaskState(TaskApprovalUtils.TASK_STATE_FAIL);
            paramsData.setTaskStateMsg("审批失败：审批信息返回异常！");
            TaskApprovalManager.getInstance().dispatchFail(null,paramsData);
            if(paramsData.getOperationType() == TaskApprovalUtils.TASK_OPERATION_QUEUE) {
                TaskApprovalManager.getInstance().excuteNextApprovalTask();
            }
            return;
        }
        // Any non-empty error list counts as failure, and only the first entry's errorString
        // becomes the state message.
        if(result.getErrorList() != null && result.getErrorList().size() > 0) {
            paramsData.setTaskState(TaskApprovalUtils.TASK_STATE_FAIL);
            paramsData.setTaskStateMsg(result.getErrorList().get(0).getErrorString());
            TaskApprovalManager.getInstance().dispatchFail(result,paramsData);
        } else {
            paramsData.setTaskState(TaskApprovalUtils.TASK_STATE_SUCCESS);
            paramsData.setTaskStateMsg("审批成功");
            TaskApprovalManager.getInstance().dispatchSuccess(result,paramsData);
        }
        // The chain advances whether the task succeeded or failed. Single-operation tasks never
        // advance it.
        if(paramsData.getOperationType() == TaskApprovalUtils.TASK_OPERATION_QUEUE) {
            TaskApprovalManager.getInstance().excuteNextApprovalTask();
        }
    }

    @Override
    public void onFail(Throwable t) {
        LogUtils.e("审批操作执行失败："+paramsData.getTaskId());
        paramsData.setTaskState(TaskApprovalUtils.TASK_STATE_FAIL);
        paramsData.setTaskStateMsg(t.getMessage());
        TaskApprovalManager.getInstance().dispatchFail(null,paramsData);
        if(paramsData.getOperationType() == TaskApprovalUtils.TASK_OPERATION_QUEUE) {
            TaskApprovalManager.getInstance().excuteNextApprovalTask();
        }
    }

    /**
     * Cancelling changes no state and does not advance the queue.
     */
    @Override
    public void onCancel() {

    }
}
