/*
 * A mutable record of one approval job: request parameters, target URL, approval type, submission
 * mode and the latest run state and message. The whole object is turned into JSON when the manager
 * saves pending tasks, and rebuilt by Gson when they are restored.
 */
package com.jaltatec.taskcomps.taskapproval;

import com.jaltatec.taskcomps.mvvm.bean.TaskApproveReqBean;

public class ApprovalTaskBean {//任务信息体，包括执行状态，参数，结果等信息
    private String taskId;//任务ID
    private TaskApproveReqBean params;//任务参数
    private int approvalType;//任务类型：1：提交；2：指派提交；3：重置；4：取回
    private String  approvalUrl;//任务执行URL
    private int taskState;//任务执行状态：1：加入执行队列；2：执行成功；3：执行失败
    private String taskStateMsg;//执行状态 成功、失败、结果返回信息
    private int operationType;//任务提交方式：1：手动单次提交；2：批量顺序提交

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public TaskApproveReqBean getParams() {
        return params;
    }

    /**
     * Setting params also derives taskId from BIZ_DJBH of the first data entry. This overwrites
     * any id set earlier. A null params or empty data list leaves taskId unchanged. The manager
     * matches error-list entries by this id.
     */
    public void setParams(TaskApproveReqBean params) {
        this.params = params;
        if(params != null && params.getData() !=null && params.getData().size() >0)
        this.setTaskId(params.getData().get(0).getBIZ_DJBH());
    }

    public int getApprovalType() {
        return approvalType;
    }

    public void setApprovalType(int approvalType) {
        this.approvalType = approvalType;
    }

    public String getApprovalUrl() {
        return approvalUrl;
    }

    public void setApprovalUrl(String approvalUrl) {
        this.approvalUrl = approvalUrl;
    }

    public int getTaskState() {
        return taskState;
    }

    public void setTaskState(int taskState) {
        this.taskState = taskState;
    }

    public String getTaskStateMsg() {
        return taskStateMsg;
    }

    public void setTaskStateMsg(String taskStateMsg) {
        this.taskStateMsg = taskStateMsg;
    }

    public int getOperationType() {
        return operationType;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }
}
