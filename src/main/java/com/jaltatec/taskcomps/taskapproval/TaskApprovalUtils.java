/*
 * Builds ApprovalTaskBean objects from task-list data and reads back the queue that
 * TaskApprovalManager.stopAllTask saved. The single-task overload marks beans as single
 * operations. The list overload marks them as queue operations, so they chain when added to the
 * manager. initParamsData copies task fields into a one-entry TaskApproveReqBean with session
 * environment data, and picks the URL by approval type.
 */
package com.jaltatec.taskcomps.taskapproval;

import com.jaltatec.constant.EnvironmentVariable;
import com.jaltatec.taskcomps.mvvm.bean.TaskApproveReqBean;
import com.jaltatec.taskcomps.mvvm.bean.TaskDataBean;
import com.jaltatec.taskcomps.mvvm.bean.TaskListBean;
import com.jaltatec.taskcomps.utils.TaskConstant;
import com.jaltatec.util.DateUtil;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.pf.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

public class TaskApprovalUtils {
    /**
     * Approval types. getApprovalUrl maps each one to its endpoint.
     */
    public static final int APPROVAL_SUBMIT = 1;
    public static final int APPROVAL_SUBMIT_ASSIGN = 2;
    public static final int APPROVAL_RESET= 3;
    public static final int APPROVAL_RETAKE = 4;

    /**
     * Submission modes. A QUEUE bean makes ApprovalTask call excuteNextApprovalTask when it
     * finishes.
     */
    public static final int TASK_OPERATION_SINGLE = 1;
    public static final int TASK_OPERATION_QUEUE = 2;

    /**
     * Run states written onto the bean. ApprovalTask sets SUCCESS or FAIL.
     */
    public static final int TASK_STATE_QUEUE = 1;
    public static final int TASK_STATE_SUCCESS = 2;
    public static final int TASK_STATE_FAIL = 3;

    /**
     * 获取单个任务数据
     * @param taskData 列表传入单个待办数据
     * @param actionNote 审批意见
     * @param approvalType 审批类型
     */
    public static ApprovalTaskBean getTaskApprovalData(TaskDataBean taskData,String actionNote, int approvalType){
        // A SUBMIT on a task whose TASK_TYPE is "2" is promoted to SUBMIT_ASSIGN. For example, (1,
        // "2") becomes 2 and uses the assign-submit URL. Other types pass through unchanged.
        // Passing SINGLE (1) as the operation gives OpResource "APP_SINGLE".
        ApprovalTaskBean approvalTaskBean = initParamsData(taskData,actionNote,(approvalType == TaskApprovalUtils.APPROVAL_SUBMIT
                && !StringUtils.isEmpty(taskData.getTASK_TYPE()) && taskData.getTASK_TYPE().equals("2"))?TaskApprovalUtils.APPROVAL_SUBMIT_ASSIGN:approvalType,TaskApprovalUtils.TASK_OPERATION_SINGLE);
        approvalTaskBean.setOperationType(TaskApprovalUtils.TASK_OPERATION_SINGLE);
       return approvalTaskBean;
    }

    /**
     * 获取多个任务数据
     * @param taskList     列表传入多个待办数据
     * @param actionNote 审批意见
     * @param approvalType 审批类型
     */
    public static List<ApprovalTaskBean> getTaskApprovalData(List<TaskListBean> taskList,String actionNote,int approvalType){
        // Returns null, not an empty list, for null or empty input.
        if (taskList == null || taskList.size() == 0)
            return null;
        List<ApprovalTaskBean> beanList = new ArrayList<>();
        for(TaskListBean taskBean:taskList){
            // Operation 0 makes OpResource "APP_BATCH". Entries without task data are skipped, so
            // the result can be shorter than the input or empty.
            ApprovalTaskBean approvalTaskBean = initParamsData(taskBean.getTaskData(),actionNote,approvalType,0);
            if (approvalTaskBean == null)
                continue;
            approvalTaskBean.setOperationType(TaskApprovalUtils.TASK_OPERATION_QUEUE);
            beanList.add(approvalTaskBean);
        }
        return beanList;
    }

    private static ApprovalTaskBean initParamsData(TaskDataBean taskData,String actionNote,int approvalType,int operation){
        if(taskData == null)
            return null;
        ApprovalTaskBean approvalTaskBean = new ApprovalTaskBean();
        TaskApproveReqBean approvalReqBean = new TaskApproveReqBean();
        TaskApproveReqBean.EnvRoot envData = new TaskApproveReqBean.EnvRoot();
        TaskApproveReqBean.ParamsData paramsData = new TaskApproveReqBean.ParamsData();
        //选择接口地址
        approvalTaskBean.setApprovalType(approvalType);
        // An unknown approval type leaves the URL null.
        approvalTaskBean.setApprovalUrl(getApprovalUrl(approvalType));
        //环境对象
        TaskApproveReqBean.EnvRoot rootBean = new TaskApproveReqBean.EnvRoot();
        // The environment comes from session properties. The login date uses yyyyMMdd, and
        // OpStartTime is epoch milliseconds.
        rootBean.setUserName(EnvironmentVariable.getProperty("UserName",""));
        rootBean.setUserCaption(EnvironmentVariable.getProperty("UserCaption",""));
        rootBean.setIMUserId(EnvironmentVariable.getProperty("chatUserId"));
        rootBean.setLoginDate(DateUtil.getCurrentDate("yyyyMMdd"));
        rootBean.setProduct(taskData.getFORM_SERVER());
        // Only 0 means batch. Any other value is reported as "APP_SINGLE".
        rootBean.setOpResource(operation ==0?"APP_BATCH":"APP_SINGLE");
        rootBean.setOpStartTime(String.valueOf(new Date().getTime()));
        approvalReqBean.setEnv(rootBean);
        // OP_LEVEL defaults to "0" when the task has none.
        String opLevel = "0";
        if(!StringUtils.isEmpty(taskData.getOP_LEVEL())){
            opLevel = taskData.getOP_LEVEL();
        }
        //待办提交类型
        paramsData.setOP_PROC_NOTE(actionNote);
        paramsData.setFLOW_ID(taskData.getFLOW_ID());
        paramsData.setNODE_TAG(taskData.getNODE_TAG());
        paramsData.setOBJ_GUID(taskData.getOBJ_GUID());
        paramsData.setMDL_ID(taskData.getMDL_ID());
        // MDL_ID fills both MDL_ID and BIZ_MDL. Likewise, NODE_TAG fills NODE_ID and BIZ_UNIT
        // fills BIZ_LOGIN_UNIT below.
        paramsData.setBIZ_MDL(taskData.getMDL_ID());
        paramsData.setBIZ_UNIT(taskData.getBIZ_UNIT());
        paramsData.setBIZ_DATE(taskData.getBIZ_DATE());
        paramsData.setBIZ_DJBH(taskData.getBIZ_DJBH());
        paramsData.setOP_ID(taskData.getOP_ID());
        paramsData.setTASK_UNIT(taskData.getTASK_UNIT());
        paramsData.setFLEX_PROCESS_FORM(taskData.getFLEX_PROCESS_FORM());
        paramsData.setGWT_PROCESS_FORM(taskData.getGWT_PROCESS_FORM());
        paramsData.setFORM_SERVER(taskData.getFORM_SERVER());
        paramsData.setOP_USER(taskData.getOP_USER());
        paramsData.setOP_USER_NAME(taskData.getOP_USER_NAME());
        paramsData.setPFLOW_EDGE_ID(taskData.getPFLOW_EDGE_ID());
        // Falls back to FROMFLOW_ID when PFLOW_ID is empty.
        paramsData.setPFLOW_ID(StringUtils.isEmpty(taskData.getPFLOW_ID())?taskData.getFROMFLOW_ID():taskData.getPFLOW_ID());
        paramsData.setPFLOW_NODE_ID(taskData.getPFLOW_NODE_ID());
        paramsData.setNODE_ID(taskData.getNODE_TAG());
        paramsData.setBIZ_LOGIN_UNIT(taskData.getBIZ_UNIT());
        paramsData.setBREAK_TASK_TYPE(0);
        paramsData.setOP_LEVEL(opLevel);
        paramsData.setTASK_NAME(taskData.getTASK_NAME());
        paramsData.setTASK_UNIT_NAME(taskData.getTASK_UNIT_NAME());
        paramsData.setFLOW_NAME(taskData.getFLOW_NAME());
        paramsData.setLOOP_ID(taskData.getLOOP_ID());
        paramsData.setPOP_ID(taskData.getPOP_ID());
        // The target user for the N2N fields comes from userCode and userName on the task data.
        paramsData.setN2N_TASK_TO_USER(taskData.getUserCode());
        paramsData.setN2N_TASK_TO_USER_NAME(taskData.getUserName());
        // The entry is added before setParams so that setParams can derive taskId from its
        // BIZ_DJBH.
        approvalReqBean.getData().add(paramsData);
        approvalTaskBean.setParams(approvalReqBean);
        return approvalTaskBean;

    }

    private static String getApprovalUrl(int approvalType) {
        switch (approvalType) {
            case APPROVAL_SUBMIT:
                return TaskConstant.getTaskApprovalSubmitUrl();
            case APPROVAL_SUBMIT_ASSIGN:
                return TaskConstant.getTaskApprovalSubmitAssignTaskUrl();
            case APPROVAL_RESET:
                return TaskConstant.getTaskApprovalResetUrl();
            case APPROVAL_RETAKE:
                return TaskConstant.getTaskApprovalRetakeUrl();
            default:
                return null;
        }
    }

    public static List<ApprovalTaskBean> getSavedTask(){
        try {
            String taskStr = EnvironmentVariable.getProperty("ApprovalTaskQueue");
            // Returns null when nothing was saved.
            if(StringUtils.isEmpty(taskStr)) return null;
            JSONObject jsonObject = JSONObject.fromObject(taskStr);
            String taskUser = jsonObject.optString("TaskUser");
            //不是当前用户的任务列表，不恢复
            if(!taskUser.equals(EnvironmentVariable.getProperty("UserName"))){
                    return null;
            }
            JSONArray jsonArray = jsonObject.optJSONArray("TaskQueue");
            if(jsonArray !=null && jsonArray.size() >0) {
                // Guava's TypeToken supplies the generic List type to Gson. Restored beans keep
                // their saved state, message and operationType.
                return new Gson().fromJson(jsonArray.toString(), new TypeToken<List<ApprovalTaskBean>>() {
                }.getType());
            }
        } catch (Exception e) {
            // Unparseable saved data is printed and treated as no saved tasks.
            e.printStackTrace();
        }
        return null;
    }

}
